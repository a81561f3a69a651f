/*
 * Adds nothing to BaseFragmentAdapter; it passes the fragment manager and list straight to its
 * constructor.
 */
package com.dortavel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * 社区首页各标签页（广场、朋友圈）的 Fragment 适配器：就是 BaseFragmentAdapter，用社区首页调用的名字。
 */
public class BBSFramgentAdapter extends BaseFragmentAdapter {

	public BBSFramgentAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
		super(fm, fragmentList);
	}
}
