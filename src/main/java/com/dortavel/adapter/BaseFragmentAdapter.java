/*
 * Gives a ViewPager one Fragment per list entry, chosen by position.
 */
package com.dortavel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * ViewPager 的 Fragment 适配器：按列表顺序一页一个 Fragment（浏览记录、我的收藏的“商品 / 文章”两页）。
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
	private ArrayList<Fragment> list;

	public BaseFragmentAdapter(FragmentManager fm, ArrayList<Fragment> list) {
		super(fm);
		// The list is kept as given, not copied; a null list reports 0 pages.
		this.list = list;
	}

	@Override
	public Fragment getItem(int position) {
		return list.get(position);
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}
}
