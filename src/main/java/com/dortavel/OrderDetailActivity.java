/*
 * Loads one order by its number and renders it. onCreate reads OrderCode, initView hides the
 * content, and loadDetail posts OrderDetails, whose reply arrives in dealWithMessage under
 * GET_ORDER_DETAIL_MSGID. showDetail fills every field, builds one text row per product plus an
 * after-sale button when CanReturn is set, and shows the pay and confirm buttons only as the
 * server flags allow. detailBean keeps the last loaded order for the pay button. Confirming
 * receipt posts SetOrderState; on success it broadcasts a change and reloads, so the new status
 * and buttons replace the old ones.
 */
package com.dortavel;

import java.util.ArrayList;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.bean.NewOrderBean;
import com.dortavel.bean.OrderDetailBean;
import com.dortavel.bean.ProductInfo;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.OrderDetailParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.DateUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;

/**
 * 订单详情：extra "OrderCode" 的订单（OrderDetails）：状态、下单时间、收货人、商品、金额、支付方式、发票、备注；
 * 待付款的订单可以去支付（SubmitResultActivity），待收货的订单可以确认收货（SetOrderState），
 * 已付款的订单每件商品可以申请售后（CustomApplyServiceActivity）。
 */
public class OrderDetailActivity extends MainActivity implements View.OnClickListener {

	private static final int GET_ORDER_DETAIL_MSGID = 23601;
	private static final int CONFIRM_RECEIPT_MSGID = 23602;
	/** 确认收货时提交的订单状态（与订单列表相同） */
	private static final int ORDER_STATUS_RECEIVED = 128;

	private String orderCode;
	private OrderDetailBean detailBean;

	private View scrollView;
	private TextView orderCodeText, orderStateText, orderTimeText;
	private TextView addressNameText, addressMobileText, addressDetailText;
	private LinearLayout productLinear;
	private TextView goodsAmountText, freightText, discountText, totalAmountText;
	private TextView payNameText, invoiceText, remarkText;
	private Button payBtn, confirmBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBackBtn(-1, -1, View.VISIBLE);
		setTitle(R.string.order_details);
		orderCode = getIntent().getStringExtra("OrderCode");
		// Views are bound before the check; with no order number the screen closes without sending
		// any request.
		initView();
		if (TextUtils.isEmpty(orderCode)) {
			showToast("订单号为空");
			finish();
			return;
		}
		loadDetail();
		// The activity is registered only when an order number exists.
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	protected int setLayoutId() {
		return R.layout.order_detail;
	}

	private void initView() {
		scrollView = findViewById(R.id.order_detail_scroll);
		orderCodeText = (TextView) findViewById(R.id.order_code);
		orderStateText = (TextView) findViewById(R.id.order_state);
		orderTimeText = (TextView) findViewById(R.id.order_time_text);
		addressNameText = (TextView) findViewById(R.id.order_address_name);
		addressMobileText = (TextView) findViewById(R.id.order_address_mobile);
		addressDetailText = (TextView) findViewById(R.id.order_address_detail);
		productLinear = (LinearLayout) findViewById(R.id.order_product_info_linear);
		goodsAmountText = (TextView) findViewById(R.id.order_money);
		freightText = (TextView) findViewById(R.id.order_amount);
		discountText = (TextView) findViewById(R.id.order_price);
		totalAmountText = (TextView) findViewById(R.id.order_total_amount);
		payNameText = (TextView) findViewById(R.id.order_pay_name);
		invoiceText = (TextView) findViewById(R.id.order_fp_name);
		remarkText = (TextView) findViewById(R.id.order_remark_name);
		payBtn = (Button) findViewById(R.id.btn_pay);
		confirmBtn = (Button) findViewById(R.id.btnConfirm);
		payBtn.setOnClickListener(this);
		confirmBtn.setOnClickListener(this);
		// Hidden until data arrives so empty fields are never shown; INVISIBLE keeps the layout's
		// size.
		scrollView.setVisibility(View.INVISIBLE);
	}

	private void loadDetail() {
		showProgress();
		RequestParams params = new RequestParams();
		params.addBodyParameter("OrderNo", orderCode);
		NetWorkUtils.request(this, params, new OrderDetailParser(), handler,
				"OrderDetails", GET_ORDER_DETAIL_MSGID, 6);
	}

	@Override
	protected void dealWithMessage(Message msg) {
		switch (msg.what) {
		case GET_ORDER_DETAIL_MSGID:
			cancelProgress();
			PubBean bean = (PubBean) msg.obj;
			// The instanceof test also rejects Data of another type; on failure the content stays
			// hidden and ErrorMsg or the generic error is shown.
			if (bean != null && bean.Success && bean.Data instanceof OrderDetailBean) {
				detailBean = (OrderDetailBean) bean.Data;
				showDetail(detailBean);
			} else {
				showToast(bean != null && !TextUtils.isEmpty(bean.ErrorMsg) ? bean.ErrorMsg : getString(R.string.load_exception));
			}
			break;
		case CONFIRM_RECEIPT_MSGID:
			cancelProgress();
			PubBean result = (PubBean) msg.obj;
			if (result != null && result.Success) {
				ToastUtil.show(this, "已确认收货");
				// The broadcast tells other screens that order counts changed; the reload then
				// brings in the new status.
				sendBroadcast(new Intent("com.dortavel.order_goods_num"));
				loadDetail();
			} else if (result != null) {
				ToastUtil.show(this, result.ErrorMsg);
			}
			break;
		}
	}

	private void showDetail(OrderDetailBean bean) {
		scrollView.setVisibility(View.VISIBLE);
		orderCodeText.setText("订单编号：" + bean.OrderCode);
		orderStateText.setText(bean.Status);
		// Created is in seconds and is multiplied by 1000 to get milliseconds; the long literal
		// keeps the product from overflowing int.
		orderTimeText.setText("下单时间：" + DateUtils.getFormatData(bean.Created * 1000L, "yyyy-MM-dd HH:mm"));
		addressNameText.setText(bean.ContactName);
		addressMobileText.setText(bean.Mobile);
		addressDetailText.setText(bean.Addr);

		// Cleared first so the reload after confirming receipt does not duplicate rows.
		productLinear.removeAllViews();
		if (bean.ProductList != null) {
			for (ProductInfo info : bean.ProductList) {
				TextView item = new TextView(this);
				StringBuilder text = new StringBuilder(info.ProTitle == null ? "" : info.ProTitle);
				if (!TextUtils.isEmpty(info.ProductSpec)) {
					text.append("  ").append(info.ProductSpec);
				}
				// A row reads "title  spec" on the first line and, on the second, the price
				// followed by " x2" for a quantity of 2.
				text.append("\n").append(Util.getPriceString(info.ProPrice)).append(" x").append(info.Num);
				item.setText(text);
				item.setPadding(0, Util.dp2px(this, 5), 0, Util.dp2px(this, 5));
				productLinear.addView(item);
				// Each product row is followed by its own after-sale button when the order allows
				// returns.
				if (bean.CanReturn) {
					productLinear.addView(returnButton(bean, info));
				}
			}
		}
		FontsManager.changeFonts(productLinear);

		goodsAmountText.setText("商品金额：" + Util.getPriceString(bean.TotalFee));
		freightText.setText("运费：" + Util.getPriceString(bean.TotalFreight));
		discountText.setText("优惠：-" + Util.getPriceString(bean.DiscountFee));
		totalAmountText.setText("实付款：" + Util.getPriceString(bean.TotalOrder));
		payNameText.setText("支付方式：" + (bean.PayType == null ? "" : bean.PayType));
		// The invoice title comes first, then the invoice type text, then an empty string.
		invoiceText.setText("发票：" + (TextUtils.isEmpty(bean.InvoiceTitle) ? (bean.InvoiceTypeShow == null ? "" : bean.InvoiceTypeShow) : bean.InvoiceTitle));
		remarkText.setText("备注：" + (bean.Remark == null ? "" : bean.Remark));

		// Visibility is recomputed on every load, so the confirm button disappears after the
		// post-confirm reload once the server clears the flag.
		payBtn.setVisibility(bean.IsShowPay ? View.VISIBLE : View.GONE);
		confirmBtn.setVisibility(bean.confirmReceipt ? View.VISIBLE : View.GONE);
	}

	/** 已付款的订单每件商品可以申请售后（CustomApplyServiceActivity） */
	private Button returnButton(final OrderDetailBean bean, final ProductInfo info) {
		Button button = new Button(this);
		button.setText(R.string.apply_service);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(OrderDetailActivity.this, CustomApplyServiceActivity.class);
				intent.putExtra("extra:code", bean.OrderCode);
				intent.putExtra("extra:proid", info.ProId);
				intent.putExtra("extra:orderid", bean.OrderId);
				intent.putExtra("extra:order_type", bean.OrderType);
				intent.putExtra("extra:return_num", info.Num);
				intent.putExtra("extra:pro_skuid", info.ProductSkuId);
				intent.putExtra("extra:order_name", info.ProTitle);
				intent.putExtra("extra_order_price", info.ProPrice);
				startActivity(intent);
			}
		});
		return button;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_pay) {
			// Nothing happens when no detail has loaded yet.
			if (detailBean != null && detailBean.IsShowPay) {
				// 与订单列表的“去支付”一样，交给支付页
				NewOrderBean order = new NewOrderBean();
				order.OrderNo = detailBean.OrderCode;
				order.OrderType = detailBean.OrderType;
				ArrayList<NewOrderBean> orderBeans = new ArrayList<NewOrderBean>();
				orderBeans.add(order);
				Intent intent = new Intent(this, SubmitResultActivity.class);
				intent.putExtra("orderBeans", orderBeans);
				startActivity(intent);
			}
		} else if (v.getId() == R.id.btnConfirm) {
			// Asks for confirmation first; the dialog is dismissed before the request starts.
			createDialog(getString(R.string.please_check_receive_product), new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					disMissDialog();
					confirmReceipt();
				}
			});
		} else {
			super.onClick(v);
		}
	}

	private void confirmReceipt() {
		showProgress();
		RequestParams params = new RequestParams();
		params.addBodyParameter("OrderNo", orderCode);
		// The status is sent as a string body field.
		params.addBodyParameter("OrderStatus", ORDER_STATUS_RECEIVED + "");
		// The reply is parsed with OrderDetailParser, but dealWithMessage reads only Success and
		// ErrorMsg from it.
		NetWorkUtils.request(this, params, new OrderDetailParser(), handler,
				"SetOrderState", CONFIRM_RECEIPT_MSGID);
	}
}
