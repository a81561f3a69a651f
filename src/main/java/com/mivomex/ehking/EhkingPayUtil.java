/*
 * Starts the payment screen and relays its result to the caller's Handler. getInstance keeps one
 * shared instance but swaps in the latest Activity on each call. pay then uses that Activity to
 * launch EhkingPayActivity with the response data and callback URL as extras. The Handler is held
 * in a static field, so one registration applies to every caller until removeHandleCallback clears
 * it.
 */
package com.mivomex.ehking;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * 异步支付 
 */
public class EhkingPayUtil {
	static final String PAY_RESPONSE_DATA = "responseData";
	static final String PAY_CELLBACK_URL = "pay_cellback_url";
	private Activity context;
	private static EhkingPayUtil payUtil;
	private static final String lock = "lock";
	private static Handler handler;

	/**
	 * Double-checked creation locks on a string constant; context is reassigned outside the lock
	 * on every call.
	 */
	public static EhkingPayUtil getInstance(Activity mContext) {
		if (payUtil == null) {
			synchronized (lock) {
				if (payUtil == null) {
					payUtil = new EhkingPayUtil(mContext);
				}
			}
		}
		payUtil.context = mContext;
		return payUtil;
	}

	private EhkingPayUtil(Activity context) {
		this.context = context;
	}

	/**
	 * 注册回调函数
	 */
	public void registerHandleCallback(Handler mHandler) {
		handler = mHandler;
	}

	public void removeHandleCallback() {
		handler = null;
	}

	/**
	 * 发起Ehking支付 <strong>在主线程运行</strong>
	 * 
	 * @param data
	 *            服务端返回的数据
	 * @param cellbackUrl
	 *            回调地址
	 */
	public void pay(String data, String cellbackUrl) {
		try {
			// Missing or empty input reports FAIL through the Handler without opening the screen.
			if (data == null || "".equals(data) || cellbackUrl == null
					|| "".equals(cellbackUrl)) {
				HandleMessage.sendExceptionMessage(HandleMessage.FAIL);
				return;
			}

			Intent intent = new Intent();
			intent.setClass(context, EhkingPayActivity.class);
			intent.putExtra(PAY_CELLBACK_URL, cellbackUrl);
			intent.putExtra(PAY_RESPONSE_DATA, data);
			context.startActivity(intent);

		} catch (Exception e) {
			HandleMessage.sendExceptionMessage(HandleMessage.FAIL);
		}

	}

	/**
	 * 回调函数
	 */
	static void sendMessage(Message message) {
		// 回调已移除时丢弃消息
		if (handler != null) {
			handler.sendMessage(message);
		}
	}

}
