/*
 * Hosts one SaleFragment and forwards to it the page loading, server replies and touch events that
 * MainActivity routes to the activity. The fragment is created in onCreate, so every forwarder
 * checks for null first.
 */
package com.dortavel;

import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;

import com.dortavel.fragment.SaleFragment;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;

/**
 * 特卖首页（myzj://sales、商品详情的菜单）：整页就是 SaleFragment（不带底部导航），
 * 它自带标题栏；列表翻页、服务器回复和触摸都交给它，轮播图翻页时由轮播适配器调 changePointView。
 */
public class SaleActivity extends MainActivity {

	private SaleFragment saleFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		saleFragment = new SaleFragment(this, 0);
		getSupportFragmentManager().beginTransaction().add(R.id.sale_fragment_container, saleFragment).commit();
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	protected int setLayoutId() {
		return R.layout.sale_activity;
	}

	/** SaleFragment 有自己的标题栏 */
	@Override
	protected int setTitleLayoutId() {
		return -1;
	}

	/** 轮播图换页时移动指示点 */
	public void changePointView(int cur) {
		if (saleFragment != null) {
			saleFragment.changePointView(cur);
		}
	}

	@Override
	public void loadData(int pageNumberToQuery, boolean flag) {
		if (saleFragment != null) {
			saleFragment.loadData(pageNumberToQuery, flag);
		}
	}

	@Override
	protected void dealWithMessage(Message msg) {
		// MainActivity handles the message first, and then the fragment sees every message as
		// well.
		super.dealWithMessage(msg);
		if (saleFragment != null) {
			saleFragment.dealWithMessage(msg);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (saleFragment != null) {
			// The fragment sees each event first; its return value is ignored and normal dispatch
			// always follows.
			saleFragment.dispatchTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}
}
