/*
 * Two-tab screen that swaps a product-list fragment and a show fragment inside
 * R.id.fragment_container, driven by the tab bar's operationCurrnetPage callback. mContent tracks
 * the visible fragment, and switchTab adds a fragment on first use, then only hides and shows it.
 * dispatchTouchEvent follows the vertical drag direction and tells the KayView whether the list
 * should take control.
 */
package com.dortavel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;

import com.dortavel.fragment.BbsMotherShowFragment;
import com.dortavel.fragment.BbsProductListFragment;
import com.dortavel.listener.TabbarCallBack;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.GAUtils;
import com.dortavel.view.KayView;
import com.dortavel.view.TabBarCommunity;
import com.umeng.analytics.MobclickAgent;

public class BbsLabelDetailsActivity extends MainActivity implements
		TabbarCallBack {
	private Fragment mContent;
	private FragmentManager fm;
	/**
	 * Order matches operationCurrnetPage: index 0 is the product list and index 1 the show
	 * fragment.
	 */
	private final String[] tabTitles = { "商品", "麻麻秀" };
	private TabBarCommunity tabBar;
	int lastY = -1;
	private KayView moveLayout;
	boolean isDown = false;
	private BbsProductListFragment mBbsProductListFragment;
	private BbsMotherShowFragment mMotherShowFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBgColor(getResources().getColor(R.color.bbs_bg));
		setTitleColor(getResources().getColor(R.color.bbs_black));
		setRightTitleBgColor(getResources().getColor(R.color.bbs_bg));
		setTitle(getString(R.string.bbs_label));
		setBackBtn(-1, -1, 0);
		mMotherShowFragment = new BbsMotherShowFragment();
		mBbsProductListFragment = new BbsProductListFragment();
		// mContent starts as the show fragment so that the following switch to the product list is
		// not skipped, since switchTab ignores a target equal to mContent.
		mContent = mMotherShowFragment;
		fm = getSupportFragmentManager();
		switchTab(mContent, mBbsProductListFragment);

		initView();

		ExitApplication.getInstance().addActivity(this);
	}

	private void initView() {
		tabBar = (TabBarCommunity) findViewById(R.id.tabLayout);
		tabBar.initView(tabTitles.length);
		tabBar.setCallBack(this);
		tabBar.setCurrentPostion(0);
		tabBar.setTabTitle(tabTitles);
		findViewById(R.id.topLayout).setOnClickListener(this);
		moveLayout = (KayView) findViewById(R.id.moveLayout);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			lastY = (int) ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			// A rising y means the finger is moving down: if the product list is showing and
			// scrolled past its first row, the list keeps control, while at row 0 or on the show
			// tab control goes to the KayView.
			if ((int) ev.getY() > lastY) {
				isDown = true;
				int firstVisiablePosition = 0;
				if (mContent == mBbsProductListFragment) {
					firstVisiablePosition = mBbsProductListFragment
							.getFirstVisiablePosition();
				}
				if(firstVisiablePosition == 0){
					moveLayout.setListControl(false);
				} else {
					moveLayout.setListControl(true);
				}
			} else {
				isDown = false;
			}
			lastY = (int) ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			// Lifting the finger clears the direction flag and resets lastY to -1.
			isDown = false;
			lastY = -1;
		}
		return super.dispatchTouchEvent(ev);
	}

	private void switchTab(Fragment from, Fragment to) {
		// Selecting the tab already shown does nothing.
		if (to != mContent) {
			mContent = to;
			// The first visit adds the fragment; later visits only hide and show, so each fragment
			// keeps its state.
			if (!to.isAdded()) {
				fm.beginTransaction().add(R.id.fragment_container, to)
						.hide(from).show(to).commit();
			} else {
				fm.beginTransaction().hide(from).show(to).commit();
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.topLayout:

			break;
		}
	}

	@Override
	protected int setLayoutId() {
		return R.layout.bbs_label;
	}

	@Override
	public void operationCurrnetPage(int position) {
		switch (position) {
		case 0:
			switchTab(mContent, mBbsProductListFragment);
			break;
		case 1:
			switchTab(mContent, mMotherShowFragment);
			break;

		}

	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
    @Override
    protected void onResume() {
    	super.onResume();
		GAUtils.setScreenName(this, R.string.BbsLabelDetailsActivity);
		MobclickAgent.onResume(this);
    }
}
