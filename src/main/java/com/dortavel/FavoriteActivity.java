/*
 * Hosts two favorites tabs, products and posts, in a ViewPager linked to a NewHomeTabBar, and both
 * tabs share one top-right edit button. mFragment tracks the visible tab. A page change copies
 * that tab's index and total into the activity's currentPage and recordCount and syncs isEdit from
 * the tab's adapter. Edit toggles and loadData calls go to whichever fragment mFragment holds, and
 * the post tab fetches its first page only when it is first selected.
 */
package com.dortavel;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dortavel.adapter.BaseFragmentAdapter;
import com.dortavel.bean.FavoriteBean;
import com.dortavel.custom.NewHomeTabBar;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.GAUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class FavoriteActivity extends MainActivity {

	private Context mContext;
	/**
	 * Mirrors the current tab's adapter isEdit, since each tab keeps its own edit state.
	 */
	private boolean isEdit;
	private FavoriteProductFragment productFragment;
	private Fragment mFragment;
	private FavoritePostFragment postFragment;
	public ArrayList<Fragment> mFragmentList;
	private NewHomeTabBar newTabBar;
	private ViewPager mViewPager;
	private FavoriteBean deleteFavorite;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setTitle(getString(R.string.myhome_item_my_enshrine));
		setBackBtn(-1, -1, 0);
		setRightOneBtn(-1, R.string.edit, 0, 0);
		initView();
		addPageFragment();
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	public int setLayoutId() {
		return R.layout.favorite;
	}

	private void initView() {
		newTabBar = (NewHomeTabBar) findViewById(R.id.favorite_channel_bar);
		mViewPager = (ViewPager) findViewById(R.id.favorite_pager);
		// A tab tap moves the pager and relabels the shared button.
		newTabBar.setOnTabbarCallBack(new NewHomeTabBar.OnClickTabbarCallBack() {
			@Override
			public void operationCurrnetPage(int position) {
				mViewPager.setCurrentItem(position);
				changeRightBtn();
			}
		});
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			public void onPageScrollStateChanged(int arg0) {
			}

			public void onPageSelected(int position) {
				mFragment = mFragmentList.get(position);
				// With two pages the modulo leaves position as 0 or 1.
				newTabBar.selectTab(position % mFragmentList.size());
				changeRightBtn();
				if (mFragment == productFragment) {
					currentPage = productFragment.index;
					recordCount = productFragment.total;
				} else if (mFragment == postFragment) {
					currentPage = postFragment.index;
					recordCount = postFragment.total;
					// isLoad is set only after a non-empty page, so an empty first result is
					// requested again on each later selection.
					if (!postFragment.isLoad) {
						showProgress();
						postFragment.loadData(0);
					}
				}
			}
		});

	}

	private void changeRightBtn() {
		if (mFragment == productFragment) {
			isEdit = productFragment.listAdapter.isEdit;
		} else if (mFragment == postFragment) {
			isEdit = postFragment.listAdapter.isEdit;
		}
		setRightOneBtn(-1, getCurrentTitleString(), 0, 0);
	}

	/**
	 * Must run after initView, since it uses newTabBar and mViewPager. Labels are added in
	 * fragment order, so index 0 is products and index 1 is posts.
	 */
	private void addPageFragment() {

		ArrayList<String> list = new ArrayList<String>();
		list.add("商品");
		list.add("文章");
		newTabBar.SetData(list);
		mFragmentList = new ArrayList<Fragment>();
		productFragment = new FavoriteProductFragment(mContext);
		postFragment = new FavoritePostFragment(mContext);
		mFragmentList.add(productFragment);
		mFragmentList.add(postFragment);
		mViewPager.setAdapter(new BaseFragmentAdapter(
				getSupportFragmentManager(), mFragmentList));
		// Makes the product tab current before any page change occurs.
		mFragment = productFragment;

	}

	public String getCurrentTitleString() {
		return isEdit ? "确定" : "编辑";
	}

	@Override
	public void oneTopRightClick(View view) {
		// Flips the shared flag, pushes it into the current tab's adapter and redraws its rows.
		isEdit = !isEdit;
		setRightOneBtn(-1, getCurrentTitleString(), 0, 0);
		if (mFragment == productFragment) {
			productFragment.listAdapter.isEdit = isEdit;
			productFragment.listAdapter.notifyDataSetChanged();
		} else if (mFragment == postFragment) {
			postFragment.listAdapter.isEdit = isEdit;
			postFragment.listAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void loadData(int pageNumberToQuery, boolean isForward) {
		if (mFragment == productFragment) {
			productFragment.loadData(pageNumberToQuery, isForward);
		} else if (mFragment == postFragment) {
			postFragment.loadData(pageNumberToQuery);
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
		GAUtils.setScreenName(this, R.string.FavoriteActivity);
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
