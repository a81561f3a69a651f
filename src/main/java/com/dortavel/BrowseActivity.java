/*
 * Shows browsing history as two swipeable pages, products then posts, each a fragment in a
 * ViewPager, with a tab bar kept in step with the pager both ways. onCreate sets up the title bar
 * with a top-right clear button, wires the tab bar and pager, then fills them with labels and
 * fragments. mFragment tracks the page on screen, and the clear button uses it to ask the matching
 * fragment to wipe its own history. The fragments call back into this activity for dialogs and the
 * top-right button.
 */
package com.dortavel;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dortavel.adapter.BaseFragmentAdapter;
import com.dortavel.custom.NewHomeTabBar;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.GAUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class BrowseActivity extends MainActivity {
	public ArrayList<Fragment> mFragmentList;
	private BrowsePorductFragment productFragment;
	private BrowsePostFragment postFragment;
	private NewHomeTabBar newTabBar;
	private Context mContext;
	private ViewPager mViewPager;
	private Fragment mFragment;
	private boolean isEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setTitle(getString(R.string.myhome_item_history));
		setBackBtn(-1, -1, 0);
		setRightOneBtn(-1, R.string.myhome_browse_clear, 0, 0);
		initView();
		// Runs after initView because it uses the tab bar and pager that initView looks up.
		addPageFragment();

		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	public int setLayoutId() {
		return R.layout.browsw_history;
	}
	/**
	 * 初始化
	 */
	private void initView() {
		newTabBar = (NewHomeTabBar) findViewById(R.id.browsw_history_channel_bar);
		mViewPager = (ViewPager) findViewById(R.id.browsw_history_pager);
		// A tab tap moves the pager, and the pager then reports the new page and reselects the
		// tab, so either side drives the other.
		newTabBar.setOnTabbarCallBack(new NewHomeTabBar.OnClickTabbarCallBack() {

			@Override
			public void operationCurrnetPage(int position) {
					/* 设置当前页面 */

				mViewPager.setCurrentItem(position);
			}
		});

		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				/** 改变标题  */
				mFragment = mFragmentList.get(position);
				// mFragment is what tells oneTopRightClick which tab to clear, so it must always
				// follow the selected page. With two fragments, position % 2 is the same as position.
				newTabBar.selectTab(position % mFragmentList.size());
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});

	}

	/**
	 * 添加碎片
	 */
	private void addPageFragment() {
		// Label order must match the order the fragments are added below, since a tab index is
		// used directly as a pager position.
		ArrayList<String> list=new ArrayList<String>();
		list.add("商品");
		list.add("文章");

		newTabBar.SetData(list);

		mFragmentList = new ArrayList<Fragment>();
		productFragment =  new BrowsePorductFragment(mContext);
		postFragment =   new BrowsePostFragment(mContext);
		mFragmentList.add(productFragment);
		mFragmentList.add(postFragment);
		// The first page is set by hand because ViewPager does not report the initial page through
		// onPageSelected.
		mFragment=productFragment;
		mViewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), mFragmentList));
	}

	@Override
	public void oneTopRightClick(View v) {
		// mFragment is compared by identity; if it matches neither fragment, the click does
		// nothing.
		if(mFragment==productFragment){
			productFragment.removeAllProducts();
		}else if(mFragment==postFragment){
			postFragment.removeAllPost();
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
		GAUtils.setScreenName(this,R.string.FavoriteActivity);
		MobclickAgent.onResume(this);

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
