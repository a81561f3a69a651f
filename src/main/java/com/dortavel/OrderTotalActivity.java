/*
 * Shows every order regardless of status by requesting OrderCenter page by page with qtype 0 and
 * appending each page to one list. Every server reply arrives in dealWithMessage and is told apart
 * by msg.what. This includes replies to requests that OrderAdapter sends through the handler
 * passed to it. Cancelling takes two steps: the adapter's reason request returns a list, the user
 * picks one reason in a dialog, and then CancleOrder is sent. A successful cancel or receipt
 * confirmation discards the list and reloads from page 1.
 */
package com.dortavel;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.adapter.CancelMsgParser;
import com.dortavel.adapter.OrderAdapter;
import com.dortavel.bean.CancelReasonBean;
import com.dortavel.bean.NewOrderBean;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.CancelOrderParser;
import com.dortavel.parser.NewOrderParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.ToastUtil;

/**
 * 全部订单：不分状态的订单列表（OrderCenter，qtype 0），滚到底加载下一页；
 * 每行的按钮由订单自己的分组（OrderGroupMark）决定，取消订单先选原因，确认收货后重新加载。
 */
public class OrderTotalActivity extends MainActivity {

	private static final int GET_ORDERLIST_MSGID = 23140;
	/** OrderAdapter 在本页发出的取消原因请求 */
	private static final int CANCEL_MESSAGE_ID = 23141;
	/** OrderAdapter 在本页发出的确认收货请求 */
	private static final int ORDER_STATE_MSGID = 23341;
	/**
	 * Reply id for the CancleOrder request sent from the reason dialog.
	 */
	private static final int CANCEL_ORDER_MSGID = 23142;

	private ListView orderListView;
	private View emptyView;
	private OrderAdapter orderAdapter;
	/**
	 * Handed to the adapter once in onCreate; after that it is only cleared or appended to, never
	 * replaced.
	 */
	private final ArrayList<NewOrderBean> orders = new ArrayList<NewOrderBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBackBtn(-1, -1, View.VISIBLE);
		setTitle(R.string.my_order);
		orderListView = (ListView) findViewById(R.id.lv_order_all);
		emptyView = findViewById(R.id.myorder_null_linear);
		orderAdapter = new OrderAdapter(this, handler);
		orderAdapter.addList(orders);
		setUpListView(orderListView, orderAdapter);
		reload();
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	protected int setLayoutId() {
		return R.layout.order_all;
	}

	/**
	 * Empties the list and notifies the adapter at once, so stale rows vanish before the progress
	 * indicator shows, then asks for page 1.
	 */
	private void reload() {
		orders.clear();
		orderAdapter.notifyDataSetChanged();
		showProgress();
		loadData(1, true);
	}

	@Override
	public void loadData(int pageNumberToQuery, boolean flag) {
		// Recorded in the inherited currentPage before the request goes out.
		currentPage = pageNumberToQuery;
		RequestParams params = new RequestParams();
		params.addBodyParameter("pageindex", pageNumberToQuery + "");
		params.addBodyParameter("pagesize", pageSize + "");
		params.addBodyParameter("qtype", "0");
		NetWorkUtils.request(this, params, new NewOrderParser(), handler, "OrderCenter", GET_ORDERLIST_MSGID, 6);
	}

	@Override
	protected void dealWithMessage(Message msg) {
		// The instanceof test turns any other kind of msg.obj, including null, into null, so every
		// branch below checks bean before using it.
		PubBean bean = msg.obj instanceof PubBean ? (PubBean) msg.obj : null;
		switch (msg.what) {
		case GET_ORDERLIST_MSGID:
			cancelProgress();
			if (bean != null && bean.Success && bean.Data != null) {
				NewOrderParser.NewOrderReturn result = (NewOrderParser.NewOrderReturn) bean.Data;
				// A page-1 reply starts the list over, whether it came from reload or from any
				// other call of loadData(1, ...), so rows are never duplicated; later pages only
				// append.
				if (result.pageIndex <= 1) {
					orders.clear();
				}
				if (result.orders != null) {
					orders.addAll(result.orders);
				}
				refreshListView(orderListView, orderAdapter, result.pageIndex, result.count, true);
			} else {
				// refreshListView is skipped on failure, so the loading flag is cleared here
				// instead.
				isLoading = false;
				if (bean != null) {
					ToastUtil.show(this, bean.ErrorMsg);
				}
			}
			// Runs after both success and failure, so a failed first load that keeps nothing still
			// shows the empty view.
			emptyView.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
			break;
		case CANCEL_MESSAGE_ID:
			cancelProgress();
			if (bean != null && bean.Success) {
				// The reasons from the reply are paired with the order returned by
				// orderAdapter.getData().
				chooseCancelReason(orderAdapter.getData(), ((CancelMsgParser.CancelMsgReturn) bean.Data).cancelList);
			} else if (bean != null) {
				ToastUtil.show(this, bean.ErrorMsg);
			}
			break;
		case CANCEL_ORDER_MSGID:
		case ORDER_STATE_MSGID:
			cancelProgress();
			if (bean != null && bean.Success) {
				ToastUtil.show(this, msg.what == CANCEL_ORDER_MSGID ? "订单取消成功" : "已确认收货");
				sendBroadcast(new Intent("com.dortavel.order_goods_num"));
				// Reloads from page 1 so the changed order's new state comes from the server
				// rather than being patched locally.
				reload();
			} else if (bean != null) {
				ToastUtil.show(this, bean.ErrorMsg);
			}
			break;
		}
	}

	/** 选一个取消原因后取消订单 */
	private void chooseCancelReason(final NewOrderBean order, final ArrayList<CancelReasonBean> reasons) {
		// With no order or no reasons there is nothing to choose, so only a toast is shown.
		if (order == null || reasons == null || reasons.isEmpty()) {
			ToastUtil.show(this, "网络异常,请稍后~");
			return;
		}
		String[] items = new String[reasons.size()];
		for (int i = 0; i < items.length; i++) {
			items[i] = reasons.get(i).Reason;
		}
		new AlertDialog.Builder(this).setTitle("请选择取消原因").setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				showProgress();
				RequestParams params = new RequestParams();
				params.addBodyParameter("orderCode", order.OrderNo);
				// which is the tapped row, and items was filled in the same order as reasons, so
				// tapping the third entry sends the SysNo of reasons.get(2).
				params.addBodyParameter("CancelReasonTypeIdCsv", reasons.get(which).SysNo + "");
				NetWorkUtils.request(OrderTotalActivity.this, params, new CancelOrderParser(), handler, "CancleOrder", CANCEL_ORDER_MSGID);
			}
		}).setNegativeButton("放弃", null).show();
	}
}
