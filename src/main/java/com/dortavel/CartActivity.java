/*
 * Hosts CartFragment as a standalone screen and forwards the base class's hooks to it: reloads,
 * handler messages and activity results all go to the fragment. The fragment is added in onCreate
 * and kept in the field, so the forwards rely on onCreate having run.
 */
package com.dortavel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.dortavel.fragment.CartFragment;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;

/**
 * 单独打开的购物车页(商品详情、特卖等页面的购物车按钮)，内容就是 CartFragment
 */
public class CartActivity extends MainActivity {

	private CartFragment cartFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cartFragment = new CartFragment(this, 1);
		getSupportFragmentManager().beginTransaction()
				.add(R.id.cart_activity_container, cartFragment).commit();
		ExitApplication.getInstance().addActivity(this);
	}

	/** 标题栏在 CartFragment 里 */
	@Override
	protected int setTitleLayoutId() {
		return -1;
	}

	@Override
	protected int setLayoutId() {
		return R.layout.carts;
	}

	@Override
	public void loadData(int pageNumberToQuery, boolean flag) {
		// Both arguments are ignored; the fragment always reloads with false.
		cartFragment.loadData(false);
	}

	@Override
	protected void dealWithMessage(Message msg) {
		super.dealWithMessage(msg);
		// Every message reaches the fragment after the base class has handled it.
		cartFragment.dealWithMessage(msg);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Lets the fragment react to results from screens it started through this activity.
		cartFragment.onActivityResult(requestCode, resultCode, data);
	}
}
