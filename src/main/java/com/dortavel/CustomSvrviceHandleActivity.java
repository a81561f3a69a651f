/*
 * Shows one after-sales request and lets the user enter a carrier and a waybill number for sending
 * goods back. onCreate reads the return order number from the intent, then loadData posts
 * ReturnOrderInfo. The reply arrives in dealWithMessage, is kept in detailBean and is drawn by
 * refreshUI. submit posts UpdateReturnOrder using detailBean's bill number, so it depends on that
 * first reply having arrived; on success it reloads the detail, and refreshUI then locks the mail
 * fields. The scan icon starts a barcode activity, and onActivityResult puts its result into the
 * waybill field.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.adapter.ServicePicHandleAdapter;
import com.dortavel.bean.OrderDetailService;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.ServiceReturnOrderBean;
import com.dortavel.bean.ServiceReturnProductBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.CustomServiceDetailsParser;
import com.dortavel.parser.OrderDetailCustomerParse;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.GAUtils;
import com.dortavel.util.Util;
import com.dortavel.view.MyGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 售后处理
 */
public class CustomSvrviceHandleActivity extends MainActivity {
	/**
	 * Picture list handed to the adapter at construction; refreshUI clears it before adding each
	 * loaded set of pictures.
	 */
	private ArrayList<String> imagePath = new ArrayList<String>();
	private ServicePicHandleAdapter adapter;
	private Context mContext;
	/**
	 * Read from the "returnOrderNo" intent extra and sent as the key for every ReturnOrderInfo
	 * load.
	 */
	private String returnOrderNo;
	/**
	 * Tags on the three replies handled in dealWithMessage: this detail load, the after-sales
	 * check (MSG_CUSTOM_) and the mail submission (UPDATE_RETURN_STATUS_MSGID).
	 */
	public static final int APPLY_INFO_MSGID = 12452;
	/**
	 * Set only by a successful ReturnOrderInfo reply and null until then; submit reads its bill
	 * number.
	 */
	private ServiceReturnOrderBean detailBean;
	/**
	 * Product passed in the "custom_bean" extra; only its name is shown, and only when the extra
	 * is present.
	 */
	private ServiceReturnProductBean mServiceReturnProductBean;
	private TextView progressText;
	private TextView serviceReasonText;
	private TextView serviceDesText;
	private TextView invoicesText;
	private TextView testReportText;
	private TextView deliveryText;
	private View mailLayout;
	private View mailLine;
	private EditText emsNameEdit;
	private EditText emsCodeEdit;
	private ImageView qrCodeIcon;
	private LinearLayout productLayout;
	private MyGridView picGridview;
	/** 退款金额 */
	private TextView mTxtRefundAmountPrice;
	private TextView mTxtGoodsPrice;
	/** 售后服务提示信息 */
	private TextView mTxtOrderHint;
	private LinearLayout mLLRefundPrice;

	/** 售后校验信息 */
	public static final int MSG_CUSTOM_ = 8483;
	/**
	 * Intent key for the serialized product bean read in onCreate.
	 */
	public static final String PARAMS_CUSTOM_BEAN = "custom_bean";

	/** 提交 */
	private Button submitBtn;
	/** 更新售后处理信息 */
	public static final int UPDATE_RETURN_STATUS_MSGID = 12432;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/** 统一顶部菜单栏 */
		setBackBtn(-1, -1, 0);
		setTitle(getString(R.string.custom_service_handle));

		if (getIntent() != null) {
			mServiceReturnProductBean = (ServiceReturnProductBean) getIntent().getSerializableExtra(
					PARAMS_CUSTOM_BEAN);
		}
		/** 退货单号 */
		returnOrderNo = getIntent().getStringExtra("returnOrderNo");

		mContext = this;
		// The loading view stays up until a successful detail reply calls dissmissProgressLoding;
		// a failed reply goes to updateErrorGUI instead.
		showProgressLoading(false);
		initViews();
		loadData();
		ExitApplication.getInstance().addActivity(this);
	}

	private void initViews() {
		picGridview = (MyGridView) findViewById(R.id.picGridview);
		adapter = new ServicePicHandleAdapter(this, imagePath, 4);
		picGridview.setAdapter(adapter);
		progressText = (TextView) findViewById(R.id.progressText);
		serviceReasonText = (TextView) findViewById(R.id.serviceReasonText);
		serviceDesText = (TextView) findViewById(R.id.serviceDesText);
		invoicesText = (TextView) findViewById(R.id.invoicesText);
		testReportText = (TextView) findViewById(R.id.testReportText);
		deliveryText = (TextView) findViewById(R.id.deliveryText);
		emsNameEdit = (EditText) findViewById(R.id.emsNameEdit);
		submitBtn = (Button) findViewById(R.id.submitBtn);
		emsCodeEdit = (EditText) findViewById(R.id.emsCodeEdit);
		qrCodeIcon = (ImageView) findViewById(R.id.qrCodeIcon);
		productLayout = (LinearLayout) findViewById(R.id.productLayout);
		mailLayout = (View) findViewById(R.id.mailLayout);
		mailLine = (View) findViewById(R.id.mailLine);

		mLLRefundPrice = (LinearLayout) findViewById(R.id.llRefundPrice);
		mTxtRefundAmountPrice = (TextView) findViewById(R.id.txtRefundAmount);
		mTxtOrderHint = (TextView) findViewById(R.id.pointText);
		TextView txtGoodSName = (TextView) findViewById(R.id.txtGoodsName);
		mTxtOrderHint.setText(Html.fromHtml(this.getResources().getString(R.string.order_customer_service_hint)));
		if (mServiceReturnProductBean != null) {
			txtGoodSName.setText(mServiceReturnProductBean.ProductName);
		}
		mTxtGoodsPrice = (TextView) findViewById(R.id.txtCommodityAmount);

		// Focus starts in the carrier field; refreshUI later makes it unfocusable once both a
		// carrier and a waybill are on record.
		emsNameEdit.setFocusable(true);
		emsNameEdit.setFocusableInTouchMode(true);
		emsNameEdit.requestFocus();

		// The mail section stays hidden unless the loaded BillStatus is 1.
		mailLayout.setVisibility(View.GONE);
		mailLine.setVisibility(View.GONE);

		qrCodeIcon.setOnClickListener(this);
		submitBtn.setOnClickListener(this);
	}

	/**
	 * 加载售后处理详细信息数据
	 */
	private void loadData() {
		// Requests the detail for returnOrderNo; the reply is tagged APPLY_INFO_MSGID, and a
		// successful submit calls this again to redraw.
		RequestParams params = new RequestParams();
		params.addBodyParameter("returnOrderNo", returnOrderNo);
		CustomServiceDetailsParser listJson = new CustomServiceDetailsParser();
		NetWorkUtils.request(mContext, params, listJson, handler, "ReturnOrderInfo", APPLY_INFO_MSGID);
	}

	/**
	 * 加载订单信息
	 */
	private void requestCustomInfo(String OrderCode, String Pid, String orderType) {
		// Posts CheckAfterSales with order code, product id and order type; the reply, tagged
		// MSG_CUSTOM_, either fills the refund amount or hides the hint and the refund row.
		RequestParams paras = new RequestParams();
		paras.addBodyParameter("orderCode", OrderCode);
		paras.addBodyParameter("pid", Pid);
		paras.addBodyParameter("orderType", orderType);
		OrderDetailCustomerParse json = new OrderDetailCustomerParse();
		NetWorkUtils.request(mContext, paras, json, handler, "CheckAfterSales",
				MSG_CUSTOM_, 6);
	}

	@Override
	public void dealWithMessage(Message msg) {
		// A null message leaves nothing to show, so progress is cancelled and a load-failure toast
		// appears.
		if (msg == null) {
			cancelProgress();
			showToast("加载失败!");
		} else {
			switch (msg.what) {
			case APPLY_INFO_MSGID:
				if (msg.obj != null) {
					PubBean pubBean = (PubBean) msg.obj;
					// Only a successful reply with data replaces detailBean; otherwise the
					// previous bean stays and updateErrorGUI runs.
					if (pubBean != null && pubBean.Success && pubBean.Data != null) {
						detailBean = (ServiceReturnOrderBean) pubBean.Data;
						refreshUI();
						dissmissProgressLoding();
					} else {
						updateErrorGUI();
					}
				} else {
					updateErrorGUI();
				}

				break;
			case UPDATE_RETURN_STATUS_MSGID:
				cancelProgress();
				if (msg.obj != null) {
					PubBean pubBean = (PubBean) msg.obj;
					if (pubBean != null) {
						if (pubBean.Success) {
							showToast("提交成功!");
							// The reload redraws the page; with carrier and waybill now stored,
							// refreshUI locks both fields and hides the submit button.
							loadData();
						} else {
							// The server's error text is shown as given; a missing reply falls
							// back to a generic failure toast.
							showToast(pubBean.ErrorMsg);
						}
					} else {
						showToast("提交失败!");
					}

				} else {
					showToast("提交失败!");
				}

				break;
			case MSG_CUSTOM_:
				PubBean bean = (PubBean) msg.obj;
				if (bean.Success) {
					/** 设置退款价格 */
					OrderDetailService orderService = (OrderDetailService) bean.Data;
					// sumprice is passed through Util.getFormatPoint before it is shown.
					mTxtRefundAmountPrice.setText(String.valueOf(Util.getFormatPoint(orderService.sumprice)));
				} else {
					/** 隐藏提示文字 */
					mTxtOrderHint.setVisibility(View.GONE);
					/** 隐藏退款价格 */
					mLLRefundPrice.setVisibility(View.GONE);
				}

				break;
			default:
				// Tags not handled here go to the base activity's handling.
				super.dealWithMessage(msg);
				break;
			}
		}
	}

	private void refreshUI() {
		if (detailBean != null) {
			// imagePath is the same list given to the adapter's constructor; it is cleared here so
			// each refresh starts from the newly loaded pictures.
			imagePath.clear();
			adapter.addData(detailBean.pics);
			String progressStr = "";
			// Each status builds the progress line from string resources, and unknown codes are
			// shown as new. Only status 1 appends the send-back address and reveals the mail
			// fields.
			switch (detailBean.BillStatus) {
			case -1:// 已取消
				// The regex "\n*" removes every line break, e.g. "A\nB" becomes "AB"; the status-1
				// strings keep their line breaks.
				progressStr += getString(R.string.return_statu_canceled).replaceAll("\n*", "");
				break;
			case 0:// 新建
				progressStr += getString(R.string.return_statu_new).replaceAll("\n*", "");
				break;
			case 1:// 已审核
				progressStr += getString(R.string.return_statu_audited);
				progressStr += getString(R.string.return_statu_post_add);
				progressStr += detailBean.SendBackAddressDetail;
				mailLayout.setVisibility(View.VISIBLE);
				mailLine.setVisibility(View.VISIBLE);
				break;
			case 2:// 已完成
				progressStr += getString(R.string.return_statu_complite).replaceAll("\n*", "");
				break;

			default:
				progressStr += getString(R.string.return_statu_new).replaceAll("\n*", "");
				break;
			}
			progressText.setText(progressStr);

			/** 显示退款金额 */
			if (!TextUtils.isEmpty(detailBean.DeductReceiptAmtShow)) {
				// The amount arrives as text, and Double.parseDouble turns it into a number for
				// formatting; non-numeric text throws NumberFormatException. Empty text hides the
				// amount view instead.
				mTxtRefundAmountPrice.setText(Util.getFormatPoint(Double.parseDouble(detailBean.DeductReceiptAmtShow)));
			} else
				mTxtRefundAmountPrice.setVisibility(View.GONE);

			/** 追加商品原价 */
			if (!TextUtils.isEmpty(detailBean.TotalAmountShow)) {
				// The original goods price follows the same rule: parsed and formatted when
				// present, hidden when empty.
				mTxtGoodsPrice.setText(Util.getFormatPoint(Double.parseDouble(detailBean.TotalAmountShow)));
			} else
				mTxtGoodsPrice.setVisibility(View.GONE);

			// Reason codes 1 and 2 each pick a text, and any other code leaves the layout's text
			// untouched; the invoice, report and pickup-method blocks below follow the same
			// pattern.
			if (detailBean.ApplyReasonTypeSysNo == 1) {
				serviceReasonText.setText(getString(R.string.return_reason_quality));
			} else if (detailBean.ApplyReasonTypeSysNo == 2) {
				serviceReasonText.setText(getString(R.string.return_reason_not_quality));
			}

			// Values 1 and 0 select different invoice strings; the resource names are used as they
			// stand.
			if (detailBean.HasInvoice == 1) {
				invoicesText.setText(getString(R.string.invoices_exit_not));
			} else if (detailBean.HasInvoice == 0) {
				invoicesText.setText(getString(R.string.invoices_exit));
			}

			if (detailBean.HasCheckReport == 1) {
				testReportText.setText(getString(R.string.report_exit_not));
			} else if (detailBean.HasCheckReport == 0) {
				testReportText.setText(getString(R.string.report_exit));
			}

			// Only codes 1, 2 and 4 are mapped; 3 or any other value keeps the layout's text.
			if (detailBean.TakeGoodTypeSysNo == 1) {
				deliveryText.setText(getString(R.string.return_delivery_door));
			} else if (detailBean.TakeGoodTypeSysNo == 2) {
				deliveryText.setText(getString(R.string.return_delivery_auto_sendback));
			} else if (detailBean.TakeGoodTypeSysNo == 4) {
				deliveryText.setText(getString(R.string.return_delivery_delivery_back));
			}

			// An empty description is replaced by a default text.
			if (detailBean.DetailDescription.equals("")) {
				serviceDesText.setText(getString(R.string.service_des_default));
			} else {
				serviceDesText.setText(detailBean.DetailDescription);
			}

			// The fields are locked only when both carrier and waybill are non-empty; if either is
			// empty they stay editable so the user can submit.
			if (detailBean.RnCarrierName.equals("") || detailBean.RnWayBillNo.equals("")) {
			} else {
				emsNameEdit.setFocusable(false);
				emsNameEdit.setClickable(false);
				emsNameEdit.setCursorVisible(false);
				emsCodeEdit.setFocusable(false);
				emsCodeEdit.setClickable(false);
				emsCodeEdit.setCursorVisible(false);
				qrCodeIcon.setClickable(false);
				emsNameEdit.setText(detailBean.RnCarrierName);
				emsCodeEdit.setText(detailBean.RnWayBillNo);
				submitBtn.setVisibility(View.GONE);
			}
		}
	}

	private void displayProductList() {
		// Nothing is added for a missing or empty product list; otherwise one row per product is
		// appended to productLayout after any rows already there.
		if (detailBean.products == null || detailBean.products.size() == 0) {
			return;
		}
		for (int i = 0; i < detailBean.products.size(); i++) {
			productLayout.addView(createProductBeanLayout(detailBean.products.get(i), i));
		}
	}

	/**
	 * Builds a vertical block: a row padded 15dp on each side that holds the title and quantity
	 * texts, then a 1dp gray divider beneath it.
	 */
	private LinearLayout createProductBeanLayout(ServiceReturnProductBean bean, int i) {
		LinearLayout mLinearLayout = new LinearLayout(this);
		mLinearLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout subLayout = new RelativeLayout(this);
		LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		subLayout.setLayoutParams(params);
		subLayout.setPadding(Util.dp2px(this, 15), Util.dp2px(this, 15), Util.dp2px(this, 15), Util.dp2px(this, 15));
		mLinearLayout.addView(subLayout);

		mLinearLayout.addView(getGrayViewLine());

		subLayout.addView(createNumTextView(bean));
		subLayout.addView(createTitleTextView(bean));

		return mLinearLayout;
	}

	private TextView createNumTextView(ServiceReturnProductBean bean) {
		TextView numText = new TextView(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The quantity sits at the right edge, e.g. Quantity 3 shows "3件".
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		numText.setLayoutParams(params);
		numText.setTextColor(getResources().getColor(R.color.temai_search_list_key_color));
		numText.setTextSize(16);
		numText.setText(bean.Quantity + "件");
		return numText;
	}

	private TextView createTitleTextView(ServiceReturnProductBean bean) {
		TextView titleText = new TextView(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		// The 25dp right margin leaves room toward the right edge, where the quantity text is
		// drawn; the text reads "Cupx2" for ProductName "Cup" and Quantity 2.
		params.rightMargin = Util.dp2px(this, 25);
		titleText.setLayoutParams(params);
		titleText.setTextColor(getResources().getColor(R.color.temai_search_list_key_color));
		titleText.setTextSize(16);
		titleText.setText(bean.ProductName + "x" + bean.Quantity);
		return titleText;
	}

	private View getGrayViewLine() {
		View view = new View(this);
		// Full-width divider, one dp high.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				Util.dp2px(this, 1));
		view.setBackgroundColor(getResources().getColor(R.color.gray));
		view.setLayoutParams(params);
		return view;
	}

	@Override
	public int setLayoutId() {
		return R.layout.service_handle;
	}

	@Override
	public void oneTopRightClick(View v) {
		// The confirmation dialog's button only dismisses the dialog.
		createDialog("确认取消?", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				disMissDialog();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submitBtn:
			submit();
			break;
		case R.id.qrCodeIcon:
			// Starts the scanner by action name with extra:isreturn set to true; request code 1 is
			// matched in onActivityResult.
			Intent intent = new Intent("com.lib.dortavel.scan.CaptureActivity");
			Bundle bundle = new Bundle();
			bundle.putBoolean("extra:isreturn", true);
			intent.putExtras(bundle);
			startActivityForResult(intent, 1);
			break;

		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Only request code 1 with result code 2 counts as a scan; the text under "extra:code"
		// replaces the waybill field.
		if (requestCode == 1 && resultCode == 2) {

			Bundle bundle = data.getExtras();

			if (bundle != null) {

				if (bundle.containsKey("extra:code")) {
					String barCode = bundle.getString("extra:code");
					emsCodeEdit.setText(barCode);
				}
			}

		}

	}

	/**
	 * 邮寄填写提交
	 */
	private void submit() {
		// Both inputs are trimmed, so entries of only whitespace count as empty; the carrier name
		// is checked before the waybill number.
		String emsName = emsNameEdit.getText().toString().trim();
		String emsCode = emsCodeEdit.getText().toString().trim();
		if ("".equals(emsName)) {
			showToast(R.string.service_handle_ems_name);
		} else if ("".equals(emsCode)) {
			showToast(R.string.service_handle_ems_num);
		} else {
			showProgress();
			RequestParams params = new RequestParams();
			params.addBodyParameter("RnCarrierName", emsName);
			params.addBodyParameter("RnWayBillNo", emsCode);
			// detailBean must already be loaded here, because its ReturnApplyBillNo identifies the
			// request being updated.
			params.addBodyParameter("ReturnApplyBillNo", detailBean.ReturnApplyBillNo);
			CustomServiceDetailsParser listJson = new CustomServiceDetailsParser();
			// The reply is tagged UPDATE_RETURN_STATUS_MSGID; its handler cancels progress and
			// reloads the detail on success.
			NetWorkUtils.request(mContext, params, listJson, handler, "UpdateReturnOrder",
					UPDATE_RETURN_STATUS_MSGID);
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
		// Screen tracking and session start, paired with MobclickAgent.onPause in onPause.
		GAUtils.setScreenName(this, R.string.CustomSvrviceHandleActivity);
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
