/*
 * Gives each banner page position its image URL, taken from the MediaUrl of the IndexPbBean at
 * that position in getT().
 */
package com.dortavel.adapter;

import android.content.Context;

import com.dortavel.bean.IndexPbBean;

import java.util.ArrayList;

public class HomeBannerPagerAdapter<T> extends CommonBannerPagerAdatper<IndexPbBean> {

	public HomeBannerPagerAdapter(Context context,ArrayList<IndexPbBean> arrayList) {
		super(context,arrayList);
	}

	@Override
	protected String getImgUrl(int postion) {
		return getT().get(postion).MediaUrl;
	}

}
