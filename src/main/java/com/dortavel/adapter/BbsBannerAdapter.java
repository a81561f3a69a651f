/*
 * Supplies ViewPager pages for a banner of project items. Each page is built on demand from the
 * list entry at position modulo the list size, so positions past the end wrap back to the start.
 * An item with at least one image becomes a center-cropped ImageView, and its first image URL is
 * loaded asynchronously behind a placeholder. An item without images becomes a horizontal row
 * holding an arrow icon and a narrow text label. The returned view is also the page key, which
 * isViewFromObject and destroyItem rely on.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.BbsProjectBean;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.List;

/**
 * banner适配器
 */
public class BbsBannerAdapter extends PagerAdapter {
    /**
     * Backing list, held by reference; its size is both the page count and the divisor used to
     * wrap positions.
     */
    private List<BbsProjectBean> mList;
    private Context mContext;
    /**
     * Last resolved list index, overwritten on every instantiateItem call.
     */
    private int mIndex;

    public BbsBannerAdapter(Context context, List<BbsProjectBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view, so an identity comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Example: with 3 items, position 4 maps to index 1. The list must be non-empty here, or
        // the modulo divides by zero.
        mIndex = position % mList.size();
        BbsProjectBean mBbsMother = mList.get(mIndex);

        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (mBbsMother != null) {
            if (mBbsMother.Images != null && mBbsMother.Images.size() > 0) {
                // Only the first image of the item is shown, and the downloading drawable stands
                // in while that URL loads.
                ImageLoader.getInstance().displayImage(mBbsMother.Images.get(0).ImageUrl, imageView, OptionUtils.getImageOptions(R.drawable.default_downloading_360x180,
                        Util.dp2px(mContext, 0), 1), AnimateFirstDisplayListener.getInstance());
                ((ViewPager) container).addView(imageView);
                return imageView;
            } else {
                LinearLayout arrowLayout = new LinearLayout(mContext);
                arrowLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                arrowLayout.setOrientation(LinearLayout.HORIZONTAL);
                arrowLayout.setGravity(Gravity.CENTER_VERTICAL);

                ImageView arrowImage = new ImageView(mContext);
                arrowImage.setImageResource(R.drawable.common_border_right_arrow);
                arrowImage.setPadding(15, 0, 15, 0);
                arrowLayout.addView(arrowImage);
                TextView text = new TextView(mContext);
                text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // One em wide, so the label wraps to about one character per line and reads as a
                // vertical column beside the arrow.
                text.setEms(1);
                text.setText("释放跳转到更多专题");
                arrowLayout.addView(text);
                try {
                    imageView.setImageResource(R.drawable.img_bbs_more_project);
                } catch (Exception e) {
                    System.gc();
                    e.printStackTrace();
                }
                ((ViewPager) container).addView(arrowLayout);
                return arrowLayout;
            }
        }
        return imageView;
    }

    /**
     * The object is the page view itself, so it is removed from the pager directly.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    /**
     * Callback contract for banner clicks by position and for raw touch events paired with a
     * source point.
     */
    public interface BannerImageClickListener {
        void onclick(int position);

        boolean onTouch(MotionEvent motionEvent, PointF SrcPt);
    }
}
