/*
 * Adapts the shared banner pager to CategoryBanner items, using each item's MediaUrl as the page's
 * image address.
 */
package com.dortavel.adapter;

import android.content.Context;

import com.dortavel.bean.CategoryBanner;

import java.util.List;

public class CategoryBannerAdapter extends CommonBannerPagerAdatper<CategoryBanner> {


    public CategoryBannerAdapter(Context mContext, List<CategoryBanner> list) {
        super(mContext, list);
    }

    @Override
    protected String getImgUrl(int postion) {
        return getT().get(postion).MediaUrl;
    }
}
