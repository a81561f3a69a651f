package com.dortavel.pubactivity;

import android.content.Intent;
import android.os.Message;
import android.view.View;

/**
 * Base for order screens. It offers a confirm dialog for cancelling an order, starts a progress
 * indicator before a signing request, and can launch a payment intent with signed order info.
 * dealWithMessage stops the progress indicator for the cancel, detail and sign replies, and shows
 * a toast when a cancel or sign reply carries no object.
 */
public abstract class BaseOrderActivity extends MainActivity {

	/** 取消订单 */
	private static final int CANCELORDER_MSGID = 223;
	/** 获取订单详情 */
	protected static final int GETORDERDETAIL_MSGID =122323;
	/** 获取订单签名 */
	protected static final int GET_ORDERSIGN_MSGID = 23123;

	private static final int ALIPAY_REQUEST_CODE = 1112;

	/** 无订单 */
	protected void haveNoOrder() {

	}

	/**
	 * 取消布局
	 * 
	 **/
	protected void cancelLayout() {
		createDialog("确定要取消订单吗？", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog is dismissed only when a network is available; otherwise it stays
				// open and a toast explains why.
				if (isConnectNet()) {
					disMissDialog();
				} else {
					showToast("网络异常,请检查网络");
				}
			}
		});
	}

	/**
	 * 获取订单签名
	 * 
	 */
	protected void getOrderSign() {
		showProgress();
	}

	// 调用支付宝支付
	private void performPay(String signinfo) {
		Intent intent = new Intent();
		// setPackage limits intent resolution to this app's own package, so only a component
		// declared here can handle the action. Its result comes back with ALIPAY_REQUEST_CODE.
		intent.setPackage(getPackageName());
		intent.setAction("com.alipay.mobilepay.android");
		intent.putExtra("order_info", signinfo);
		startActivityForResult(intent, ALIPAY_REQUEST_CODE);
	}

	@Override
	protected void dealWithMessage(Message msg) {
		switch (msg.what) {
		case CANCELORDER_MSGID:
			cancelProgress();
			// A null obj counts as failure; a non-null reply needs no further handling in this
			// branch.
			if (msg.obj == null) {
				showToast("请求失败！");
			}
			break;
		/**获取订单详情*/
		case GETORDERDETAIL_MSGID:
			cancelProgress();
			break;
			
		case GET_ORDERSIGN_MSGID://获取支付商户信息
			cancelProgress();
			if(msg.obj==null){
				showToast("请求失败!");
			}
			break;
		}
	}

	protected void initData() {
	}
	
	
}
