/*
 * Feeds an endless image carousel. getCount reports Integer.MAX_VALUE whenever there are images,
 * and getItem and getView map any position onto the list with a modulo. Each newly inflated item
 * is sized to the full screen width with a fixed height ratio and is filled by the shared
 * ImageLoader. The isChanged flag, reset through updataChangeState, lets the next view built
 * report its wrapped slide index to a hosting SaleActivity.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dortavel.R;
import com.dortavel.SaleActivity;
import com.dortavel.bean.IndexPbBean;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

public class SaleLunboImageAdapter extends BaseAdapter {
    private Context   context;
    private int       mWidth, type;
    private boolean   isChanged = false;
    private LayoutInflater inflater;
    /**
     * Static, so every instance shares this one field, and each constructor call replaces the list
     * that all instances read.
     */
    public static ArrayList<IndexPbBean> imgVOs;
    private int minWidth, minHeight, imageWidth, imageHeight;

    private class ViewHolder {
        ImageView imageView;
    }

    public SaleLunboImageAdapter(Context context, ArrayList<IndexPbBean> imgVOs, int type) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.imgVOs = imgVOs;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Screen width in pixels, read once here and reused as the width of every item view.
        mWidth = dm.widthPixels;
        this.type = type;
    }

    /**
     * Passing false makes the next getView call send its wrapped index to changePointView once,
     * after which the flag is set again.
     */
    public void updataChangeState(boolean isChanged) {
        this.isChanged = isChanged;
    }

    @Override
    public int getCount() {
        // Returns 0 for a null or empty list, so getView, which takes a modulo by the list size,
        // is not asked for a view in that case.
        if (imgVOs == null || imgVOs.size() <= 0 || imgVOs.size() == 0)
            return 0;
        else
            return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        if (imgVOs != null && imgVOs.size() > 0)
            return imgVOs.get(position % imgVOs.size());
        else
            return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        IndexPbBean vo = imgVOs.get(position % imgVOs.size());
        if (null == convertView) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.hot_top_img, null);
            // Below, the image view is sized to mWidth by (int) (mWidth * 0.32777777F); on a 1000
            // px wide screen that gives a height of (int) 327.77777 = 327.
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.hot_top_image);
            // 获取控件布局参数
            ViewGroup.LayoutParams params = viewHolder.imageView.getLayoutParams();
            // 设置控件宽度
            params.width = mWidth;
            // 设置控件高度
            params.height = (int) (mWidth * 0.32777777F);
            // 设置参数
            viewHolder.imageView.setLayoutParams(params);
            convertView.setTag(imgVOs);
            FontsManager.changeFonts(convertView);
        }
        // Loading is skipped when MediaUrl is null. Otherwise the view is tagged with the item's
        // DataId and passed to the shared ImageLoader, with the 360x180 downloading drawable in
        // its options.
        if (vo.MediaUrl != null) {
            viewHolder.imageView.setTag(vo.DataId);
            ImageLoader.getInstance()
                    .displayImage(vo.MediaUrl, viewHolder.imageView, OptionUtils.getImageOptions(R.drawable.default_downloading_360x180, Util.dp2px(context, 0), 1), AnimateFirstDisplayListener.getInstance());
        }
        // Only the first view built after the flag is cleared updates the page indicator; in the
        // main screen's sale tab the fragment's own timer moves the dots.
        if (!isChanged) {
            // The index sent is the wrapped one, so position 7 with 3 images reports 1. Hosts
            // other than SaleActivity get no callback, but the flag is still set.
            if (context instanceof SaleActivity)
                ((SaleActivity) context).changePointView(position % imgVOs.size());
            isChanged = true;
        }
        return convertView;
    }
}
