/*
 * Shows the payment-success page for the orders passed in the intent extra "orderBeans". initView
 * reads that list and calls showOrders, which clears the order container and adds one inflated row
 * per order from createContentViews, each followed by a divider. The title back button, the pay
 * button and the system back key all open the action "com.dortavel.MainHomeActivity" and finish
 * this page. onCreate registers the activity with ExitApplication, and onPause/onResume report to
 * the analytics libraries. dealWithMessage handles the reply that loadTradeWarn requests and may
 * show a risk-tip dialog.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.bean.NewOrderBean;
import com.dortavel.bean.PubBean;
import com.dortavel.commonutils.CommonRiskTipUtils;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.TradeWarnParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.GAUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交交易结果页
 *
 */
public class SubmitAlipayResultActivity extends MainActivity {
	/**
	 * Read from the intent extra "orderBeans" in initView; stays null when the extra is absent.
	 */
	private ArrayList<NewOrderBean> orderBeans = null;
	/**
	 * Set by createContentViews to each list element in turn, so after a build it holds the last
	 * element, which may be null.
	 */
	private NewOrderBean orderBean = null;

	private LinearLayout htOrdersLayout;

	private LayoutInflater inflater;

	private Button back_index;

	private Context mContext;
	/**
	 * Message id passed to NetWorkUtils so that the "ShowPayMsgReq" reply reaches the matching
	 * case in dealWithMessage.
	 */
	private static final int TRADE_WARN_TIP = 21412;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle("支付成功");

		setBackBtn(-1, -1, 0);

		mContext = this;

		initView();
		
		ExitApplication.getInstance().addActivity(this);
	}
	
	private void loadTradeWarn(){
		// The progress shown here is cancelled only in the TRADE_WARN_TIP case of dealWithMessage.
		showProgress();
		RequestParams params = new RequestParams();
		NetWorkUtils.request(mContext, params, new TradeWarnParser(), handler,"ShowPayMsgReq" , TRADE_WARN_TIP);
	}

	@Override
	public void dealWithMessage(Message msg) {
		switch (msg.what) {
		case TRADE_WARN_TIP:
			cancelProgress();
			if (msg.obj != null) {
				PubBean pubBean=(PubBean)msg.obj;
				
				// The dialog opens only when the reply succeeded and Data really is a
				// TradeWarnReturn; any other reply just ends the progress.
				if (pubBean.Success
						&& pubBean.Data instanceof TradeWarnParser.TradeWarnReturn) {
					TradeWarnParser.TradeWarnReturn mTradeWarnReturn=(TradeWarnParser.TradeWarnReturn) pubBean.Data;
					CommonRiskTipUtils.showRiskTipDialog(SubmitAlipayResultActivity.this,mTradeWarnReturn.Url,"");
				}
			}
			break;
		}
	}

	@Override
	public int setLayoutId() {
		return R.layout.submit_htresult;
	}

	private void initView() {
		inflater = LayoutInflater.from(this);
		orderBeans = (ArrayList<NewOrderBean>) this.getIntent()
				.getSerializableExtra("orderBeans");
		htOrdersLayout = (LinearLayout) findViewById(R.id.payOrderLinearlayout);
		LinearLayout save_linear_remember = (LinearLayout) findViewById(R.id.save_linear_remember);
		back_index = (Button) findViewById(R.id.pay_button);
		// The remember layout and the "返回首页" label apply only when there is at least one order;
		// with a null or empty list the layout's defaults stay.
		if (orderBeans != null) {
			if (orderBeans.size() > 0) {
				save_linear_remember.setVisibility(View.VISIBLE);
				back_index.setText("返回首页");
			}
		}
		showOrders();

		back_index.setOnClickListener(this);
	}

	/**
	 * 数据源
	 */
	private void showOrders() {
		// Clearing first keeps a second call from adding rows twice.
		htOrdersLayout.removeAllViews();
		List<View> comboViews = createContentViews(orderBeans);// 订单商品
		for (View comboView : comboViews) {
			htOrdersLayout.addView(comboView);

			// A divider follows every row, including the last: two orders give row, divider, row,
			// divider.
			View dividerView = new View(this);
			dividerView.setBackgroundColor(Color.parseColor("#f8f8f8"));
			htOrdersLayout.addView(dividerView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}

	/**
	 * 创建订单相关数据
	 * 
	 * @param orderInfo
	 * @return
	 */
	private List<View> createContentViews(List<NewOrderBean> orderInfo) {
		List<View> contentViews = new ArrayList<View>();
		// A null or empty list yields an empty list, so showOrders then adds nothing.
		if (orderInfo == null || orderInfo.size() == 0) {
			return contentViews;
		}
		final int size = orderInfo.size();
		for (int i = 0; i < size; ++i) {
			NewOrderBean order = orderInfo.get(i);
			orderBean = order;
			// Null entries are skipped, so the result can be shorter than the input.
			if (order != null) {
				View promInfoItem = createOrderInfoItem(order);
				contentViews.add(promInfoItem);
			}
		}
		return contentViews;
	}

	/**
	 * 显示订单条目
	 */
	private View createOrderInfoItem(NewOrderBean orderBean) {
		// Inflated without a parent; addView in showOrders attaches it.
		View comboItem = inflater.inflate(R.layout.order_htsubmit_list_item,
				null);

		TextView orderTips = (TextView) comboItem
				.findViewById(R.id.order_submit_success_promt);
		TextView orderNumber = (TextView) comboItem
				.findViewById(R.id.order_number_textView);// 订单
		TextView orderMoney = (TextView) comboItem
				.findViewById(R.id.order_money);// 金额
		TextView orderPay = (TextView) comboItem.findViewById(R.id.order_pay);// 支付方式
		TextView orderSendMtd = (TextView) comboItem
				.findViewById(R.id.order_send_method);// 送货方式

		orderNumber.setText(orderBean.OrderNo);
		orderMoney.setText("￥" + orderBean.PayPrice);
		orderPay.setText(orderBean.PayType);
		orderSendMtd.setText(orderBean.DeliveryShow);
		
		// The same prompt string is shown for every order.
		orderTips.setText(mContext.getResources().getString(R.string.order_submit_title_str2));

		return comboItem;
	}

	@Override
	public void onClick(View v) {
		// super.onClick still runs after either case.
		switch (v.getId()) {
		case R.id.title_back_layout:
			Intent intent = new Intent("com.dortavel.MainHomeActivity");
			startActivity(intent);
			finish();
			break;
		case R.id.pay_button:
			Intent i = new Intent("com.dortavel.MainHomeActivity");
			startActivity(i);
			finish();
			break;
		default:
			break;
		}
		super.onClick(v);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		GAUtils.setScreenName(SubmitAlipayResultActivity.this,
				R.string.SubmitAlipayResultActivity);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onBackPressed() {
		// Goes home and finishes before the default back handling runs.
		Intent intent = new Intent("com.dortavel.MainHomeActivity");
		startActivity(intent);
		finish();
		super.onBackPressed();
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
