/*
 * Shows the orders just submitted and lets the user pick a payment method and pay. onCreate reads
 * the intent extras, then requests the payment list ("Paylist") and the cart count; replies come
 * back through dealWithMessage keyed by message id. A successful payment list reveals the content
 * area, builds the order rows (which also sets orderBean) and fills the adapter, whose first entry
 * a layout listener preselects once. The pay button sends the chosen type through loadPayWebData:
 * type 6 requests a payment string and hands it to "com.dortavel.HaiTaoAlipayActivity", while type
 * 5 opens WebYhjActivity for a result. A "true" result from that activity opens
 * SubmitAlipayResultActivity with the orders.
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
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.adapter.PayHtListAdapter;
import com.dortavel.bean.NewOrderBean;
import com.dortavel.bean.PayTypeBean;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.CartNumParser;
import com.dortavel.parser.HaitaoPayTypeUrlParser;
import com.dortavel.parser.PayListParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.GAUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交交易结果页
 * 
 */
public class SubmitHtResultActivity extends MainActivity {
	/**
	 * Read from the extra "orderHtBeans" and forwarded under the key "orderBeans" to the payment
	 * and result screens.
	 */
	private ArrayList<NewOrderBean> orderHtBeans = null;
	/**
	 * Assigned during createContentViews, so it stays null until the payment list has loaded and
	 * then holds the last order.
	 */
	private NewOrderBean orderBean = null;

	private String orderType = null;
	/**
	 * Read in initView; loadData sends it as "ordercode", so initView must run first.
	 */
	private String orderCode = null;

	private LinearLayout htOrdersLayout;

	private LayoutInflater inflater;

	private Button pay_button;

	private Context mContext;

	private Toast toast;

	/**
	 * Ids that route network replies to the cases in dealWithMessage.
	 */
	private static final int LIANLIAN_PAY_MSGID = 1316;
	private static final int INTL_ALIPAY_MSGID = 1317;
	private static final int PAY_LIST_MSGID = 1315;

	/**
	 * Id for the cart-count reply, whose quantity is saved under "cart_num_flag".
	 */
	private static final int GETCARTOVER_MSGID = 23265;

	// ListView
	private ListView payListView;
	private PayHtListAdapter adapter;

	public ArrayList<PayTypeBean> payListData = new ArrayList<PayTypeBean>();

	// 网页支付请求码
	public static final int PAY_WEB_REQUEST_CODE = 3;
	public static final int PAY_WEB_RESULT_CODE = 4;
	/**
	 * Stops the layout listener from preselecting more than once, since global layout fires on
	 * every layout pass.
	 */
	private boolean isMesured = false;
	/**
	 * Value the adapter's getPayType is compared against to detect that no method is chosen.
	 */
	public static final int PAY_DEFAULT_VALUE = -1;

	/**
	 * When true (also the default), back navigation opens the home action instead of just
	 * finishing.
	 */
	private boolean comFrom = true;

	private View contentContainerLayout;
	private LinearLayout save_linear_remember;

	/**
	 * Sent as "payId" to WebYhjActivity for payment type 5.
	 */
	public static final int PAY_YHJ = 20059;

	/**
	 * Sent as "payId" in the "UnifiedPaymentRequest" for payment type 6.
	 */
	public static final int PAY_GUOJI = 20060;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mContext = this;
		// One Toast instance handed to DialogUtils for every error message on this page.
		toast = new Toast(mContext);

		setTitle("提交成功");

		setBackBtn(-1, -1, 0);
		setRightOneBtn(-1, R.string.my_order, 0, 0);

		initView();
		loadData();

		loadBuyCartNumData();
		
		ExitApplication.getInstance().addActivity(this);
	}

	private void loadData() {
		showProgress();
		RequestParams params = new RequestParams();
		params.addBodyParameter("ordercode", orderCode);
		NetWorkUtils.request(mContext, params, new PayListParser(), handler,
				"Paylist", PAY_LIST_MSGID, 6);
	}

	@Override
	public int setLayoutId() {
		return R.layout.submit_htresult;
	}

	@Override
	public void oneTopRightClick(View view) {
		intoMyOrderByPostion(0);
	}

	/**
	 * 进入订单
	 * 
	 * @param postion
	 */
	private void intoMyOrderByPostion(int postion) {
		// Position 0 and comFrom=true go to OrderActivity as extras.
		Bundle bundle = new Bundle();
		bundle.putInt("postion", postion);
		bundle.putBoolean("comFrom", true);
		Intent intent = new Intent();
		intent.setClass(SubmitHtResultActivity.this, OrderActivity.class);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	private void initView() {
		inflater = LayoutInflater.from(this);
		orderHtBeans = (ArrayList<NewOrderBean>) this.getIntent()
				.getSerializableExtra("orderHtBeans");
		comFrom = getIntent().getBooleanExtra("comFrom", true);
		orderType = getIntent().getStringExtra("orderType");
		orderCode = getIntent().getStringExtra("orderCode");

		htOrdersLayout = (LinearLayout) findViewById(R.id.payOrderLinearlayout);
		save_linear_remember = (LinearLayout) findViewById(R.id.save_linear_remember);
		pay_button = (Button) findViewById(R.id.pay_button);

		contentContainerLayout = findViewById(R.id.contentContainerLayout);
		// Hidden until a non-empty payment list arrives in dealWithMessage.
		contentContainerLayout.setVisibility(View.GONE);

		payListView = (ListView) findViewById(R.id.alipayListView);

		adapter = new PayHtListAdapter(payListData, this);
		payListView.setAdapter(adapter);

		// 监听listview是否绘制完成
		payListView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						// Waits until the adapter holds data, then selects its first entry exactly
						// once.
						if (adapter.getPayList() != null
								&& adapter.getPayList().size() > 0
								&& !isMesured) {
							isMesured = true;
							PayTypeBean bean = (PayTypeBean) adapter.getPayList().get(0);
							adapter.initPayType(bean);
							adapter.resetSelected();
							adapter.setSelected(0);
						}
					}
				});

		// 支付按钮
		pay_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int payType = adapter.getPayType();

				// With nothing selected only a toast shows; otherwise the type is stored on
				// orderBean and the request is sent, and nothing happens while orderBean is null.
				if (payType == PAY_DEFAULT_VALUE) {
					ToastUtil.show(mContext, "请选择支付方式");
				} else {
					if (orderBean != null) {
						orderBean.PayTypeId = payType;
						loadPayWebData(orderBean.PayTypeId);
					}
				}

			}
		});

	}

	private void loadPayWebData(int payType) {
		showProgress();
		RequestParams params = new RequestParams();
		params.addBodyParameter("orderCode", getOrderCode());
		// Type 6 goes through the network and handleOwnMessage; type 5 opens a web page whose
		// outcome returns in onActivityResult; other values only show the progress.
		if (payType == 6) {
			params.addBodyParameter("payId", String.valueOf(PAY_GUOJI));
			NetWorkUtils.request(this, params, new HaitaoPayTypeUrlParser(1),
					handler, "UnifiedPaymentRequest", INTL_ALIPAY_MSGID, 6);
		} else if (payType == 5) {
			Intent intent = new Intent();
			intent.putExtra("orderCode", getOrderCode());
			intent.putExtra("payId", String.valueOf(PAY_YHJ));
			intent.setClass(SubmitHtResultActivity.this,
					WebYhjActivity.class);
			startActivityForResult(intent, PAY_WEB_REQUEST_CODE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results from the type-5 web page are handled; "true" moves to the success page and
		// finishes, the other known strings show a toast.
		if (requestCode == PAY_WEB_REQUEST_CODE && data != null) {
			Bundle exteas = data.getExtras();
			if (exteas != null) {
				String str = exteas.getString("pay_result");
				if (str.equalsIgnoreCase("true")) {
					Intent intent = new Intent();
					intent.setClass(SubmitHtResultActivity.this,
							SubmitAlipayResultActivity.class);
					intent.putExtra("orderBeans", orderHtBeans);
					startActivity(intent);
					finish();
				} else if (str.equalsIgnoreCase("fail")) {
					ToastUtil.show(mContext, "支付失败！");
				} else if (str.equalsIgnoreCase("cancel")) {
					ToastUtil.show(mContext, "你已取消了本次订单的支付！");
				} else if (str.equalsIgnoreCase("false")) {
					ToastUtil.show(mContext, "支付失败！");
				}
			}
		}
	}

	/**
	 * 获取多个订单编号
	 * 
	 * @return
	 */
	private String getOrderCode() {
		// Joins every OrderNo with commas and cuts the trailing one: orders "A1" and "B2" build
		// "A1,B2," and give "A1,B2". Returns null for a null or empty list.
		String s = null;
		if (orderHtBeans != null && orderHtBeans.size() > 0) {
			StringBuffer orderCode = new StringBuffer();
			for (int i = 0; i < orderHtBeans.size(); i++) {
				orderCode.append(orderHtBeans.get(i).OrderNo).append(",");
			}
			s = orderCode.substring(0, orderCode.lastIndexOf(","));
		}
		return s;
	}

	/**
	 * 数据源
	 */
	private void showOrders() {
		// Clears first so the rows are not duplicated if the list loads again.
		htOrdersLayout.removeAllViews();
		List<View> comboViews = createContentViews(orderHtBeans);// 订单商品
		for (View comboView : comboViews) {
			htOrdersLayout.addView(comboView);

			View dividerView = new View(this);
			dividerView.setBackgroundColor(Color.parseColor("#f8f8f8"));
			htOrdersLayout.addView(dividerView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// Applies the font helper to each order row after it is added.
			FontsManager.changeFonts(comboView);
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
		if (orderInfo == null || orderInfo.size() == 0) {
			return contentViews;
		}
		final int size = orderInfo.size();
		for (int i = 0; i < size; ++i) {
			NewOrderBean order = orderInfo.get(i);
			orderBean = order;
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

		// OrderType 2 selects the str3 prompt; any other value gets str1.
		if (orderBean.OrderType == 2) {
			orderTips
					.setText(mContext.getResources().getString(
							R.string.order_submit_title_str3));
		} else {
			orderTips.setText(mContext.getResources().getString(
					R.string.order_submit_title_str1));
		}

		return comboItem;
	}

	private void loadBuyCartNumData() {
		RequestParams params = new RequestParams();
		NetWorkUtils.request(mContext, params, new CartNumParser(), handler,
				"GetShoppingCartQtyReq", GETCARTOVER_MSGID);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_layout:
			if (comFrom) {
				Intent intent = new Intent("com.dortavel.MainHomeActivity");
				startActivity(intent);
				finish();
			} else {
				finish();
			}
			break;

		default:
			break;
		}
		super.onClick(v);
	}

	@Override
	public void dealWithMessage(Message msg) {
		switch (msg.what) {
		// Any failure path (unsuccessful reply, missing Data or empty list) shows pubBean.ErrorMsg
		// and leaves the content hidden.
		case PAY_LIST_MSGID:
			cancelProgress();
			if (msg.obj != null) {
				PubBean pubBean = (PubBean) msg.obj;

				if (pubBean.Success) {
					PayListParser.PayListReturn payListReturn = (PayListParser.PayListReturn) pubBean.Data;
					if (payListReturn != null) {
						ArrayList<PayTypeBean> data = payListReturn.payList;
						if (data != null && data.size() != 0) {
							contentContainerLayout.setVisibility(View.VISIBLE);
							// showOrders must run before the adapter is filled so orderBean is set
							// when the pay button is used.
							showOrders();
							adapter.addData(data);
							save_linear_remember.setVisibility(View.VISIBLE);
						} else {
							DialogUtils.showCustomToastNoImg(mContext, toast,
									this, R.id.toast_show_text,
									pubBean.ErrorMsg);
						}
					} else {
						DialogUtils.showCustomToastNoImg(mContext, toast, this,
								R.id.toast_show_text, pubBean.ErrorMsg);
					}
				} else {
					DialogUtils.showCustomToastNoImg(mContext, toast, this,
							R.id.toast_show_text, pubBean.ErrorMsg);
				}
			}
			break;
		// Both payment replies share one handler that expects a WebPayURLReturn.
		case LIANLIAN_PAY_MSGID:
			handleOwnMessage(msg);
			break;
		case INTL_ALIPAY_MSGID:
			handleOwnMessage(msg);
			break;
		case GETCARTOVER_MSGID:
			if (msg.obj != null) {
				PubBean pubBean = (PubBean) msg.obj;
				if (pubBean.Success) {
					CartNumParser.CartNumReturn cartReturn = (CartNumParser.CartNumReturn) pubBean.Data;
					// A successful reply without cartOverView saves nothing; a zero or negative
					// Qty saves 0.
					if (cartReturn.cartOverView != null) {
						if (cartReturn.cartOverView.Qty > 0) {
							SharedprefUtil.save(mContext, "cart_num_flag",
									cartReturn.cartOverView.Qty);
						} else {
							SharedprefUtil.save(mContext, "cart_num_flag", 0);
						}
					}
				} else {
					SharedprefUtil.save(mContext, "cart_num_flag", 0);
				}
			}
			break;
		}
	}

	/**
	 * 处理支付信息返回
	 * 
	 * @param msg
	 */
	private void handleOwnMessage(Message msg) {
		cancelProgress();
		if (msg.obj != null) {
			PubBean pubBean = (PubBean) msg.obj;
			if (pubBean.Success) {
				HaitaoPayTypeUrlParser.WebPayURLReturn webPayHtmlReturn = (HaitaoPayTypeUrlParser.WebPayURLReturn) pubBean.Data;
				if (webPayHtmlReturn != null) {
					String PayInfo = webPayHtmlReturn.PayInfo;
					// An empty or null PayInfo ends here without any message.
					if (PayInfo == null || "".equals(PayInfo)) {
						return;
					}
					if (orderBean != null) {
						int payType = orderBean.PayTypeId;
						// Carries the chosen type, the joined order codes, the orders and the
						// payment string to the payment screen.
						Intent intent = new Intent(
								"com.dortavel.HaiTaoAlipayActivity");
						intent.putExtra("pay_type",
								payType);
						intent.putExtra("orderCodes", getOrderCode());
						intent.putExtra("orderBeans", orderHtBeans);
						intent.putExtra("PayInfo", PayInfo);
						startActivity(intent);
					}
				} else {
					DialogUtils.showCustomToastNoImg(mContext, toast, this,
							R.id.toast_show_text, pubBean.ErrorMsg);
				}
			} else {
				DialogUtils.showCustomToastNoImg(mContext, toast, this,
						R.id.toast_show_text, pubBean.ErrorMsg);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		GAUtils.setScreenName(SubmitHtResultActivity.this,
				R.string.SubmitHtResultActivity);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onBackPressed() {
		// Same rule as the title back button: home when comFrom is true, otherwise just finish.
		if (comFrom) {
			Intent intent = new Intent("com.dortavel.MainHomeActivity");
			startActivity(intent);
			finish();
		} else {
			finish();
		}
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
