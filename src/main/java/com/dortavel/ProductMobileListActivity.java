/*
 * Loads the special-price product list from the "SpecPriceList" service and shows it with a
 * countdown panel. loadData sends the request through NetWorkUtils, and the reply returns to
 * dealWithMessage under GETLIST_MSGID. dealWithMessage fills ProMobListAdapter and then calls
 * setTime. setTime reads the remaining seconds from the "time" intent extra and shows them as
 * hours, minutes and seconds. chandler then posts itself every 1000 ms, lowering the shared time
 * field, until it reaches zero and hides the panel; tapping an item opens its detail screen and
 * logs a GA event.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.adapter.ProMobListAdapter;
import com.dortavel.bean.BrandPropPriceBean;
import com.dortavel.bean.IndexPbBean;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.ProMobListParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.GAUtils;
import com.dortavel.util.MbItemClickListener;
import com.dortavel.view.FloatHeadListView;
import com.umeng.analytics.MobclickAgent;

public class ProductMobileListActivity extends MainActivity {

	private FloatHeadListView searchResultListView = null;
	private ProMobListAdapter listAdapter;
	private Context mContext;
	private RelativeLayout special_price_relative;
	private TextView special_price_time_hour;
	private TextView special_price_time_minite;
	private TextView special_price_time_miao;
	/**
	 * Remaining seconds shared by setTime and chandler; each tick subtracts one.
	 */
	private int time = 0;
	private BrandPropPriceBean mBrandPropPriceBean;

	/**
	 * The what value that ties the network reply to this request in dealWithMessage.
	 */
	private static final int GETLIST_MSGID = 321354;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setTitle("今日特价");
		setBackBtn(-1,-1, 0);
		initView();
		loadData(1, true);
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	public int setLayoutId() {
		return R.layout.productmobilelist;
	}

	private void initView() {
		special_price_relative = (RelativeLayout) findViewById(R.id.special_price_relative);
		special_price_time_hour = (TextView) findViewById(R.id.special_price_time_hour);
		special_price_time_minite = (TextView) findViewById(R.id.special_price_time_minite);
		special_price_time_miao = (TextView) findViewById(R.id.special_price_time_miao);
		// Stays hidden until setTime finds a positive remaining time.
		special_price_relative.setVisibility(View.GONE);
		searchResultListView = (FloatHeadListView) findViewById(R.id.pull_refresh_listview);
		searchResultListView.setFastScrollEnabled(true);
		listAdapter = new ProMobListAdapter(this, clickListener);
		setUpListView(searchResultListView, listAdapter);

	}

	@Override
	public void loadData(int pageNumberToQuery, boolean isShowProgress) {
		// Sends the SpecPriceList request with empty params. The parsed PubBean arrives as the obj
		// of a GETLIST_MSGID message.
		showProgress();
		ProMobListParser listJson = new ProMobListParser();
		RequestParams params = new RequestParams();
		NetWorkUtils.request(mContext, params, listJson, handler,
				"SpecPriceList", GETLIST_MSGID);

	}

	@Override
	public void dealWithMessage(Message mesg) {
		switch (mesg.what) {
		case GETLIST_MSGID:
			cancelProgress();
			// A null obj means no parsed reply, so the list is refreshed from the current page
			// state instead. Cast or parse errors are only printed.
			if (mesg.obj != null) {
				try {
					PubBean pubBean = (PubBean) mesg.obj;
					ProMobListParser.ProductReturn result = (ProMobListParser.ProductReturn) pubBean.Data;
					if (result != null) {
						listAdapter.addData(result.productlist);
						listAdapter.notifyDataSetChanged();
						// Runs after each successful load, so every load reads the extra again and
						// restarts the countdown from it.
						setTime();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				refreshListView(searchResultListView, listAdapter, currentPage,
						recordCount, true);
			}
			break;
		}
	}

	private MbItemClickListener clickListener = new MbItemClickListener() {

		public void itemClick(IndexPbBean bean, int clickType, ImageView imageView, int index) {
			if (clickType == 1) {
				Intent intent = new Intent(mContext, ProductDetailsActivity.class);
				intent.putExtra("storenum", "" + bean.Stock);
				intent.putExtra("product_id", "" + bean.DataId);
				intent.putExtra("promId", "" + bean.PromId);
				intent.putExtra("comFromRec", getString(R.string.ProductMobileListActivity));
				ActivityUtils.jump(mContext, intent);
				
				// The event id includes the tapped index; for example, index 3 gives "_special_3".
				String eventId = "_special_" + (index);
				GAUtils.staticEvent(ProductMobileListActivity.this, eventId,"m_product",bean.Title);

				
			}

		}

	};

	private void setTime() {
		String timeTemp = getIntent().getStringExtra("time");
		// A missing or empty extra leaves time unchanged. A non-numeric value makes parseInt throw
		// NumberFormatException, which the catch in dealWithMessage prints.
		if (timeTemp != null && !timeTemp.equals("")) {
			time = Integer.parseInt(timeTemp);
		}
		if (time > 0) {
			time--;
			// Integer division already truncates, so floor changes nothing. Example: an extra of
			// 3725 becomes 3724 after the decrement, giving hour 1, minutes (3724 - 3600) / 60 = 2
			// and seconds 4, shown as 01, 02 and 04.
			int hour = (int) Math.floor(time / (60 * 60));
			int minter = (int) Math.floor((time - hour * 60 * 60) / 60);
			int mtie = time - hour * 60 * 60 - minter * 60;
			special_price_time_hour.setText((hour < 10 ? ("0" + hour) : hour)
					+ "");
			special_price_time_minite
					.setText((minter < 10 ? ("0" + minter) : minter) + "");
			special_price_time_miao.setText((mtie < 10 ? ("0" + mtie) : mtie)
					+ "");
			// The panel appears and the first tick is queued 1000 ms later only while time is
			// still above zero.
			if (time > 0) {
				special_price_relative.setVisibility(View.VISIBLE);
				Message message = chandler.obtainMessage(1);
				chandler.sendMessageDelayed(message, 1000);
			} else {
				special_price_relative.setVisibility(View.GONE);
			}
		}
	}

	private Handler chandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				// Each tick repeats setTime's split and queues the next tick, so the countdown
				// continues until time reaches zero and the panel is hidden.
				time--;
				int hour = (int) Math.floor(time / (60 * 60));
				int minter = (int) Math.floor((time - hour * 60 * 60) / 60);
				int mtie = time - hour * 60 * 60 - minter * 60;
				special_price_time_hour
						.setText((hour < 10 ? ("0" + hour) : hour) + "");
				special_price_time_minite
						.setText((minter < 10 ? ("0" + minter) : minter) + "");
				special_price_time_miao.setText((mtie < 10 ? ("0" + mtie)
						: mtie)
						+ "");

				if (time > 0) {
					Message message = chandler.obtainMessage(1);
					chandler.sendMessageDelayed(message, 1000);
				} else {
					special_price_relative.setVisibility(View.GONE);
				}
				break;
			}
			super.handleMessage(msg);
		};
	};

	protected void onPause() {
		super.onPause();
		// Pairs with MobclickAgent.onResume so the analytics session covers the time this screen
		// is visible.
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		GAUtils.setScreenName(this, R.string.ProductMobileListActivity);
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
