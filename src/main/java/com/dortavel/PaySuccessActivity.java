/*
 * Shows the screen after an order is paid: it fetches the paid orders named by the "orderCodes"
 * extra, lists them, and pages in recommended products below them. The order request goes through
 * NetWorkUtils and comes back into dealWithMessage under PAY_MSGID, which fills the prompt text
 * and builds one clickable row per order. Recommendations use a Volley GsonRequest: onCreate
 * requests the first page, and each time the scroll view reaches the bottom the next page is
 * requested, with recommentIndex and isLoadRecomment shared between the scroll listener and the
 * response listener. The on-screen back button and the hardware back key follow one exit rule:
 * open the "gobackurl" target when both it and "gobacktitle" are set, otherwise go to the home
 * activity.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.lidroid.xutils.http.RequestParams;
import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.adapter.CartRecommendAdapter;
import com.dortavel.bean.OrderPayBean;
import com.dortavel.bean.ProductRecommendBean;
import com.dortavel.bean.PubBean;
import com.dortavel.commonutils.CommonRiskTipUtils;
import com.dortavel.custom.MyScrollView;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.PaySuccessParser;
import com.dortavel.parser.PayWarnParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.Config;
import com.dortavel.util.FontsManager;
import com.dortavel.util.MobileUtils;
import com.dortavel.util.ModuleUtils;
import com.dortavel.util.StringUtils;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.VolleyErrorUtils;
import com.dortavel.view.CommonGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付成功
 * 
 * 
 */
public class PaySuccessActivity extends MainActivity {

	/**
	 * Message id under which the paid-order reply reaches dealWithMessage; TRADE_WARN_TIP plays
	 * the same role for the trade warning reply.
	 */
	private static final int PAY_MSGID = 1;

	private String orderCodes;
	private TextView alert;
	private LinearLayout orderViews;
	private Context mContext;
	private LayoutInflater inflater;
	private ArrayList<OrderPayBean> orders;
	/**
	 * Reassigned for each order while rows are built, so click handlers must not read it; they
	 * capture a final copy instead.
	 */
	private OrderPayBean orderBean;
	CommonGridView gv_recommend;
	LinearLayout gv_recommend_layout;
	CartRecommendAdapter cartRecommendAdapter;
	MyScrollView pay_success_scrollview;
	private TextView recomment_text;
	String goBackUrl;
	String goBackTitle;
	/**
	 * True only when both the back URL and back title extras are non-empty; decides where both
	 * back paths lead.
	 */
	private boolean isBackTitle = false;
	/**
	 * Guards against overlapping page requests from repeated bottom-of-scroll events; cleared when
	 * a recommendation response arrives.
	 */
	boolean isLoadRecomment = false;
	/**
	 * Next recommendation page to request, starting at 1; it grows by one only after a page
	 * returns at least one item, and the value 1 tells the response listener to create the adapter
	 * rather than append.
	 */
	private int recommentIndex = 1;
	private final static int TRADE_WARN_TIP = 21412;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mContext = this;
		orderCodes = getIntent().getStringExtra("orderCodes");
		setTitle("支付成功");
		setRightOneBtn(-1, "订单", 0, 0);

		MobclickAgent.onEvent(this, "OrderFinish");

		initView();
		showOrders();
		// Requests page 1 directly while recommentIndex is still 1, so the first non-empty
		// response builds the adapter.
		loadRecommendData(1);
		inflater = LayoutInflater.from(this);
		ExitApplication.getInstance().addActivity(this);
	}

	public void oneTopRightClick(View view) {
		Intent it=new Intent(mContext,OrderActivity.class);
		it.putExtra("postion", 0);
		startActivity(it);
	}

	private void loadTradeWarn() {

		showProgress();
		RequestParams params = new RequestParams();
		NetWorkUtils.request(this, params, new PayWarnParser(), handler,
				"ShowPayMsgReq", TRADE_WARN_TIP, 6);
	}

	private void showOrders() {
		// Re-reads the extra; when it is null or empty no request is sent and no progress dialog
		// appears, so the order area stays as laid out.
		orderCodes = getIntent().getStringExtra("orderCodes");
		if (orderCodes != null && orderCodes.length() > 0) {
			showProgress();
			RequestParams params = new RequestParams();
			params.addBodyParameter("OrderCodes", orderCodes);
			NetWorkUtils.request(this, params, new PaySuccessParser(), handler,
					"GetPayOrderReq", PAY_MSGID, 6);
		}
	}

	private void initView() {
		pay_success_scrollview = (MyScrollView) findViewById(R.id.pay_success_scrollview);
		alert = (TextView) findViewById(R.id.order_submit_success_promt);
		orderViews = (LinearLayout) findViewById(R.id.ll_order);
		gv_recommend = (CommonGridView) findViewById(R.id.pay_success_gv_recommend);
		gv_recommend_layout = (LinearLayout) findViewById(R.id.pay_success_gv_recommend_layout);
		recomment_text = (TextView) findViewById(R.id.pay_success_no_recomment_text);
		Button backBtn = (Button) findViewById(R.id.back_index);
		Intent it=getIntent();
		if(it!=null){
			goBackUrl=it.getStringExtra("gobackurl");
			goBackTitle=it.getStringExtra("gobacktitle");
		}
		// Both values must be non-empty; with either one missing, the button keeps its layout text
		// and leads home.
		if(!StringUtils.isEmpty(goBackUrl)&&!StringUtils.isEmpty(goBackTitle)){
			backBtn.setText(goBackTitle);
			isBackTitle=true;
		}
		backBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (isBackTitle) {
					
					ModuleUtils moduleUtils = new ModuleUtils(mContext);
					// Hands the back URL to ModuleUtils for navigation, then finishes so this
					// screen does not stay on the back stack.
					moduleUtils.jumpOtherActivity(PaySuccessActivity.this,
							goBackUrl, goBackUrl, null, null, 0, 0, 0, null,
							-1, -1, null, null, null, -1);
					finish();
				} else {

					Intent intent = new Intent(PaySuccessActivity.this, MainHomeActivity.class);
					// PageSelect is a static field on MainHomeActivity; it is set before
					// startActivity so the value is already in place when that activity starts.
					MainHomeActivity.PageSelect = 2;
					startActivity(intent);
					finish();
				}
			}
		});
		pay_success_scrollview
				.setScanScrollChangedListener(new MyScrollView.ISmartScrollChangedListener() {

					public void onScrolledToTop() {
					}

					public void onScrolledToBottom() {

						// Only one page request runs at a time; further bottom events are ignored
						// until the response listener clears the flag.
						if (!isLoadRecomment) {
							isLoadRecomment = true;
							loadRecommendData(recommentIndex);
						}
					}

				});
	}

	private void loadRecommendData(int Index) {

		final String url = Config.getUrl(mContext, 6,
				"QueryRecomSku", "gateway/");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pageindex", Index);
		params.put("Type", "4");
		params.put("DiviceIdentity", MobileUtils.getImei(mContext));

		GsonRequest<ProductRecommendBean> request = new GsonRequest<ProductRecommendBean>(
				mContext, Request.Method.POST, url, ProductRecommendBean.class, params,
				getRecommendListener(), VolleyErrorUtils.getErrorListener(mContext));
		// Queued on the application-wide Volley queue; the reply arrives through
		// getRecommendListener.
		MyzjApplication.getInstance().addToRequestQueue(request);
	}

	private Response.Listener<ProductRecommendBean> getRecommendListener() {

		Response.Listener<ProductRecommendBean> Listener = new Response.Listener<ProductRecommendBean>() {

			@Override
			public void onResponse(ProductRecommendBean respons) {
				// Cleared first so the next bottom scroll can request again, whatever this
				// response contains.
				isLoadRecomment = false;

				if (respons != null) {
					if (respons.Success && respons.Data != null) {

						List<ProductRecommendBean.DataBean.SkuRecommendInfoListBean> skuRecommendInfoList = respons.Data.SkuRecommendInfoList;
						if (skuRecommendInfoList != null
								&& skuRecommendInfoList.size() > 0) {
							gv_recommend_layout.setVisibility(View.VISIBLE);
							recomment_text.setVisibility(View.GONE);
							// Page 1 replaces the adapter with a new one; later pages append to
							// the existing adapter and refresh the grid.
							if (recommentIndex == 1) {
								cartRecommendAdapter = new CartRecommendAdapter(
										mContext, skuRecommendInfoList, "", "");
								gv_recommend.setAdapter(cartRecommendAdapter);
							} else {
								cartRecommendAdapter
										.addList(skuRecommendInfoList);
								cartRecommendAdapter.notifyDataSetChanged();
							}
							// Advances only on a non-empty page, so after an empty reply a later
							// scroll asks for the same page again.
							recommentIndex++;
						} else {
							// An empty page after rows are already shown reveals recomment_text
							// below them; an empty result with no rows hides the whole
							// recommendation section.
							if (cartRecommendAdapter != null
									&& cartRecommendAdapter.getCount() != 0) {
								recomment_text.setVisibility(View.VISIBLE);
							} else {
								gv_recommend_layout.setVisibility(View.GONE);
								recomment_text.setVisibility(View.GONE);
							}
						}
					} else {
						// A failed response shows the server's ErrorMsg; a null response does
						// nothing.
						ToastUtil.show(mContext, respons.ErrorMsg);
					}
				}
			}
		};
		return Listener;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Only the first event of a held back key is handled, so a long press does not navigate
		// repeatedly.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isBackTitle) {
                ModuleUtils moduleUtils = new ModuleUtils(mContext);
                moduleUtils.jumpOtherActivity(PaySuccessActivity.this,
                        goBackUrl, goBackUrl, null, null, 0, 0, 0, null, -1,
                        -1, null, null, null, -1);
                finish();
            } else {
                Intent intent = new Intent( PaySuccessActivity.this , MainHomeActivity.class);
                MainHomeActivity.PageSelect = 2;
                startActivity(intent);
                finish();
            }
            // Consuming the event keeps MainActivity's default back handling from also running.
            return true;
        }

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected int setLayoutId() {
		return R.layout.pay_success;
	}

	@Override
	protected void dealWithMessage(Message msg) {

		switch (msg.what) {

		case TRADE_WARN_TIP:
			cancelProgress();
			// A null reply is ignored; the risk dialog opens only when the parsed warning has
			// isShow set.
			if (msg.obj != null) {
				PubBean bean = (PubBean) msg.obj;
				if (bean.Success) {
					if (bean.Data instanceof PayWarnParser.PayWarnReturn) {
						PayWarnParser.PayWarnReturn payWarnReturn = (PayWarnParser.PayWarnReturn) bean.Data;
						if (payWarnReturn.payWarnBean.isShow) {
							CommonRiskTipUtils.showPayTipDialog(this,
									payWarnReturn.payWarnBean.Url);
						}
					}
				}
			}
			break;
		case PAY_MSGID:
			cancelProgress();
			// This branch expects msg.obj to hold a PubBean whose Data is a PaySuccessReturn
			// whenever Success is true.
			PubBean paySuccessPubBean = (PubBean) msg.obj;
			if (paySuccessPubBean.Success) {
				PaySuccessParser.PaySuccessReturn paySuccessRetrun = (PaySuccessParser.PaySuccessReturn) paySuccessPubBean.Data;
				// A null or empty prompt keeps the text already in the layout.
				if (paySuccessRetrun.PromptMessage != null
						&& paySuccessRetrun.PromptMessage.length() > 0) {
					alert.setText(paySuccessRetrun.PromptMessage);
				}
				// Clearing before adding means a repeated reply replaces the rows instead of
				// duplicating them.
				if (orderViews != null)
					orderViews.removeAllViews();
				if (paySuccessRetrun.orderInfo != null
						&& paySuccessRetrun.orderInfo.size() > 0) {
					for (int i = 0; i < paySuccessRetrun.orderInfo.size(); i++) {
						orderBean = paySuccessRetrun.orderInfo.get(i);
						if (orderBean != null) {
							// Final copy for the click handler; orderBean itself is overwritten on
							// the next loop pass.
							final OrderPayBean clickedOrder = orderBean;
							View orderView = createOrderView(orderBean);
							orderView.setOnClickListener(new View.OnClickListener() {

								public void onClick(View v) {
									Intent intent = new Intent();
									intent.putExtra("OrderCode",
											clickedOrder.orderCode);
									intent.setClass(PaySuccessActivity.this,
											OrderDetailActivity.class);
									startActivity(intent);

								}
							});
							orderViews.addView(orderView);

							FontsManager.changeFonts(orderView);
						}
					}
				}
			}
			break;
		}
	}

	/**
	 * 创建订单视图
	 * */
	private View createOrderView(OrderPayBean order) {
		// Inflated without a parent, because the caller adds it to orderViews; it relies on the
		// inflater that onCreate sets.
		View view = inflater.inflate(R.layout.order_succes_item, null);
		TextView orderCode = (TextView) view.findViewById(R.id.orderCode);
		TextView fhArea = (TextView) view.findViewById(R.id.fhArea);
		TextView totalPrice = (TextView) view.findViewById(R.id.total_amount);

		orderCode.setText("订单号： " + order.orderCode);
		fhArea.setText(order.DeliveryName);
		// ReceAmount is shown as received, after the yuan sign, with no number formatting.
		totalPrice.setText("¥ " + order.ReceAmount);

		return view;
	}

}
