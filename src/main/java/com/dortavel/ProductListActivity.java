/*
 * Shows a list of products handed over in the "productlist" extra and opens a product's detail
 * screen when one is tapped. initView reads the extra and gives it to ProductListAdapter together
 * with clickListener. It then binds the adapter to the list view through setUpListView. The
 * activity registers itself with ExitApplication, reports pause and resume to Umeng, and sets a GA
 * screen name on resume.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.dortavel.adapter.ProductListAdapter;
import com.dortavel.bean.HandlerProductBean;
import com.dortavel.bean.ProductBean;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.GAUtils;
import com.dortavel.util.ItemClickListener;
import com.dortavel.view.FloatHeadListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ProductListActivity extends MainActivity {
	private com.dortavel.view.FloatHeadListView searchResultListView = null;
	private ProductListAdapter listAdapter;
	private Context mContext;
	private ArrayList<HandlerProductBean> productlist = new ArrayList<HandlerProductBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setTitle("商品列表");
		setBackBtn(-1,-1, 0);
		initView();
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	public int setLayoutId() {
		return R.layout.productlist;
	}

	private void initView() {
		// Nothing is loaded from the network here; the list holds exactly what the caller passed.
		productlist = (ArrayList<HandlerProductBean>) this.getIntent()
				.getSerializableExtra("productlist");
		searchResultListView = (FloatHeadListView) findViewById(R.id.pull_refresh_listview);
		searchResultListView.setFastScrollEnabled(true);
		listAdapter = new ProductListAdapter(this, clickListener);
		listAdapter.addData(productlist);
		setUpListView(searchResultListView, listAdapter);
	}

	private ItemClickListener clickListener = new ItemClickListener() {

		public void itemClick(ProductBean bean, int clickType, int position, ImageView imageView) {
			// Only click type 1 opens the detail screen. The extras carry stock and id as strings,
			// the product code, a "0" fromprom flag, this screen's name as the source and the
			// current time in milliseconds.
			if (clickType == 1) {
				Intent intent = new Intent(mContext, ProductDetailsActivity.class);
				intent.putExtra("storenum", "" + bean.Stock);
				intent.putExtra("product_id", "" + bean.ID);
				intent.putExtra("productCode", bean.ProductCode);
				intent.putExtra("fromprom", "0");
				intent.putExtra("comFromRec", getString(R.string.ProductListActivity));
				intent.putExtra("time", System.currentTimeMillis());
				ActivityUtils.jump(mContext, intent);
				
			}

		}

	};

	protected void onPause() {
		super.onPause();
		// Pairs with MobclickAgent.onResume so the analytics session covers the time this screen
		// is visible.
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		GAUtils.setScreenName(this, R.string.ProductListActivity);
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
