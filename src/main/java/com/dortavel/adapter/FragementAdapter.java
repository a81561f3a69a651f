package com.dortavel.adapter;

import java.util.List;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 页面里 ViewPager 的 Fragment 适配器：一页一个 Fragment，按列表顺序。
 */
public class FragementAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;

	public FragementAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments == null ? 0 : fragments.size();
	}
}
