/*
 * Shows brand images that stretch to the full screen width, each image half as tall as it is wide.
 * The constructor reads the display width once. getView uses it to size the image view only when a
 * row is first inflated, because a recycled row keeps the size it already has. Each image is then
 * loaded asynchronously by the shared ImageLoader from the bean's MediaUrl.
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
import com.dortavel.bean.IndexPbBean;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

public class OtherBrandAdapter extends BaseAdapter {
    private ArrayList<IndexPbBean> pbBeans;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Screen width in pixels, read once at construction. It does not change if the display is
     * later resized or rotated.
     */
    private int mWidth;


    public OtherBrandAdapter(Context context, ArrayList<IndexPbBean> objects) {
        this.pbBeans = objects;
        this.context = context;
        inflater = LayoutInflater.from(context);

        WindowManager wManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wManager.getDefaultDisplay().getMetrics(outMetrics);
        mWidth = outMetrics.widthPixels;
    }

    @Override
    public int getCount() {
        return pbBeans.size();
    }

    @Override
    public Object getItem(int position) {

        // Returns the position itself rather than the bean, so a caller must index pbBeans to get
        // the data.
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The modulo keeps the index inside the list. With 5 beans, position 3 stays 3 and
        // position 7 would wrap to 2. Since getCount returns the list size, normal positions are
        // unchanged by it.
        IndexPbBean item = pbBeans.get(position % pbBeans.size());
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater
                    .inflate(R.layout.other_brand_item, parent, false);
            holder.imageView = (ImageView) convertView.findViewById(R.id.brand_image1);
            ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
            params.width = mWidth;
            // On a 1080 px wide screen the image becomes 1080 by 540.
            params.height = (int) (mWidth * 0.5f);
            holder.imageView.setLayoutParams(params);
            convertView.setTag(holder);
            FontsManager.changeFonts(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
            ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
        }
        if (item.MediaUrl != null) {
            // Tags the image view with its URL so that the image view records which picture it was
            // last asked to show.
            holder.imageView.setTag(item.MediaUrl);
            ImageLoader.getInstance().displayImage(item.MediaUrl, holder.imageView, OptionUtils.getImageOptions(R.drawable.default_downloading_360x180,
                    Util.dp2px(context, 0f), 1), AnimateFirstDisplayListener.getInstance());
        }

        return convertView;
    }

    private class ViewHolder {
        ImageView imageView;


    }
}
