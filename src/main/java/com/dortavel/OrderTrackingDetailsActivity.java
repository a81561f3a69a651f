/*
 * Fetches the logistics of the order named by the "orderCode" extra once, in onCreate, and fills a
 * header and a single list from the reply. The list joins the carrier's records with those from
 * track.progress. When there is no carrier, the header says the order has not shipped yet.
 */
package com.dortavel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.adapter.OrderTrackingAdapter;
import com.dortavel.bean.DeliveryInfo;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.TrackInfo;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.OrderTrackingParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.ConstMethod;

import java.util.ArrayList;

/**
 * 订单跟踪（订单列表的“订单跟踪”）：extra "orderCode" 的订单的物流（GetOrderLogisticsReq）：
 * 已发货时显示快递公司和运单号，下面是快递和商城的处理记录，新的在前。
 */
public class OrderTrackingDetailsActivity extends MainActivity {

	private static final int GET_TRACKING_MSGID = 23801;

	private String orderCode;
	private TextView nameText, noText;
	private ListView trackListView;
	private View emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBackBtn(-1, -1, View.VISIBLE);
		setTitle(R.string.logisticstrack);
		orderCode = getIntent().getStringExtra("orderCode");
		nameText = (TextView) findViewById(R.id.order_tracking_name);
		noText = (TextView) findViewById(R.id.order_tracking_no);
		trackListView = (ListView) findViewById(R.id.order_tracking_listview);
		emptyView = findViewById(R.id.order_tracking_empty);
		showProgress();
		RequestParams params = new RequestParams();
		params.addBodyParameter("orderCode", orderCode);
		NetWorkUtils.request(this, params, new OrderTrackingParser(), handler, ConstMethod.ORDER_TRACKING, GET_TRACKING_MSGID, 6);
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	protected int setLayoutId() {
		return R.layout.order_tracking_details;
	}

	@Override
	protected void dealWithMessage(Message msg) {
		// Replies with any other id go to MainActivity unchanged.
		if (msg.what != GET_TRACKING_MSGID) {
			super.dealWithMessage(msg);
			return;
		}
		cancelProgress();
		PubBean bean = (PubBean) msg.obj;
		if (bean == null || !bean.Success) {
			// Falls back to load_exception when there is no reply or its ErrorMsg is empty.
			showToast(bean != null && !TextUtils.isEmpty(bean.ErrorMsg) ? bean.ErrorMsg : getString(R.string.load_exception));
			return;
		}
		OrderTrackingParser.OrderTrack track = (OrderTrackingParser.OrderTrack) bean.Data;
		// 第三方快递优先，其次商城自己的派送
		DeliveryInfo carrier = track.out != null ? track.out : track.inner;
		// Carrier records come first, then progress records, each in the order its source gives
		// them.
		ArrayList<TrackInfo> tracks = new ArrayList<TrackInfo>();
		if (carrier != null) {
			nameText.setText("快递公司：" + carrier.LogisticsName);
			noText.setText("运单号：" + carrier.LogisticsNo);
			tracks.addAll(carrier.Tracks);
		} else {
			nameText.setText("快递公司：暂未发货");
			// Without a carrier there is no waybill, so that line is hidden rather than left
			// blank.
			noText.setVisibility(View.GONE);
		}
		if (track.progress != null) {
			tracks.addAll(track.progress.Tracks);
		}
		// A new adapter is built from the combined list for each reply.
		trackListView.setAdapter(new OrderTrackingAdapter(this, tracks));
		// Shown when neither source had any record, even if the header names a carrier.
		emptyView.setVisibility(tracks.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
