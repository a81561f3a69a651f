/*
 * Fetches the payment methods available for an order with GetOrderPaymentReq and lists them in
 * BankAdapter. Confirming only returns RESULT_OK; the choice itself never travels in the result
 * intent.
 */
package com.dortavel;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.adapter.BankAdapter;
import com.dortavel.bean.PayBean;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.PayParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;

import java.util.ArrayList;

/**
 * 确认订单选支付方式(在线支付、货到付款)：选中的 PayId 由 BankAdapter 存进 "pay_method_flag"，
 * 确定后返回 SettlementActivity，它从设置里读出
 */
public class BankActivity extends MainActivity {

	private static final int GET_PAY_METHOD_MSGID = 2471;

	private BankAdapter adapter;
	/**
	 * Also handed to the adapter through setData after each load.
	 */
	private final ArrayList<PayBean> payBeans = new ArrayList<PayBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.bank_title));
		setBackBtn(-1, -1, 0);
		ListView listView = (ListView) findViewById(R.id.bank_listview);
		adapter = new BankAdapter(this, payBeans);
		listView.setAdapter(adapter);
		Button confirm = (Button) findViewById(R.id.bank_confirm_btn);
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_OK);
				finish();
			}
		});
		showProgress();
		RequestParams params = new RequestParams();
		// Sent as "true" or "false"; a missing extra sends "false".
		params.addBodyParameter("isOnlyPayPal", "" + getIntent().getBooleanExtra("IsOnlyPayPal", false));
		// A missing AddressId extra leaves this value null.
		params.addBodyParameter("AddressId", getIntent().getStringExtra("AddressId"));
		NetWorkUtils.request(this, params, new PayParser(), handler,
				"GetOrderPaymentReq", GET_PAY_METHOD_MSGID, 6);
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	protected int setLayoutId() {
		return R.layout.payway;
	}

	@Override
	protected void dealWithMessage(Message msg) {
		if (msg.what == GET_PAY_METHOD_MSGID) {
			cancelProgress();
			PubBean pubBean = (PubBean) msg.obj;
			if (pubBean != null && pubBean.Success) {
				PayParser.PayReturn payReturn = (PayParser.PayReturn) pubBean.Data;
				// Cleared even when the reply holds no payment list, so the screen then shows an
				// empty list.
				payBeans.clear();
				if (payReturn != null && payReturn.payBeans != null) {
					payBeans.addAll(payReturn.payBeans);
				}
				adapter.setData(payBeans);
				adapter.notifyDataSetChanged();
			} else if (pubBean != null) {
				showToast(pubBean.ErrorMsg);
			}
		}
	}
}
