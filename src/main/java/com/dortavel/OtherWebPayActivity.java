/*
 * Asks the server for the payment page of one order and payment method, shows it in a WebView, and
 * lets the user pay there. The reply is either an address or HTML markup. When the page navigates
 * to one of the return addresses, the WebView stops and the server is asked for the order's
 * payment state. A paid order sets PAY_WEB_RESULT_CODE with the launching intent, and the screen
 * always closes after that check.
 */
package com.dortavel;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.PayYhjParser;
import com.dortavel.parser.WebPayHtmlParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.StringUtils;

/**
 * 其它网页支付方式：按订单号和支付方式取支付页(网页表单或地址)在页面里支付，
 * 支付页跳回商户地址时向服务器查询支付状态，已支付则以 PAY_WEB_RESULT_CODE 返回 SubmitResultActivity
 */
@SuppressLint("SetJavaScriptEnabled")
public class OtherWebPayActivity extends MainActivity {

	private static final int WEB_PAY_MSGID = 1317;
	private static final int PAY_STATE_MSGID = 1318;

	private WebView webpayWebView;
	/**
	 * Taken from the launching intent and reused for the payment state check.
	 */
	private String orderCode;
	private String payId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.other_web_pay_title));
		setBackBtn(-1, -1, 0);
		orderCode = getIntent().getStringExtra(SubmitResultActivity.ORDER_CODE_VALUE);
		payId = getIntent().getStringExtra("payId");
		webpayWebView = (WebView) findViewById(R.id.webpayWebView);
		webpayWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// 支付页跳回商户地址即支付流程结束，以服务器的支付状态为准
				if (url.contains("/AliPayWebCallBack") || url.contains("/EHKingPayReturn")) {
					loadPayState();
					// Returning true keeps the WebView from loading the return page itself; any
					// other address returns false and loads normally.
					return true;
				}
				return false;
			}
		});
		WebSettings settings = webpayWebView.getSettings();
		// JavaScript is on for the payment page, and caching is off so a fresh copy is fetched
		// each time.
		settings.setJavaScriptEnabled(true);
		settings.setDefaultTextEncodingName("UTF-8");
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		loadPayWebData();
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	protected int setLayoutId() {
		return R.layout.web_alipay;
	}

	private void loadPayWebData() {
		showProgress();
		RequestParams params = new RequestParams();
		params.addBodyParameter("orderCode", orderCode);
		params.addBodyParameter("payId", payId);
		NetWorkUtils.request(this, params, new WebPayHtmlParser(), handler,
				"UnifiedPaymentRequest", WEB_PAY_MSGID, 6);
	}

	private void loadPayState() {
		showProgress();
		RequestParams params = new RequestParams();
		params.addBodyParameter("orderCode", orderCode);
		NetWorkUtils.request(this, params, new PayYhjParser(), handler,
				"StateOfPayRequest", PAY_STATE_MSGID, 6);
	}

	@Override
	protected void dealWithMessage(Message msg) {
		switch (msg.what) {
		case WEB_PAY_MSGID: {
			cancelProgress();
			PubBean pubBean = (PubBean) msg.obj;
			if (pubBean != null && pubBean.Success && pubBean.Data != null) {
				String content = ((WebPayHtmlParser.WebPayHtmlReturn) pubBean.Data).PayInfo;
				if (StringUtils.isEmpty(content)) {
					// A reply marked successful but with an empty PayInfo still shows the server's
					// ErrorMsg.
					showToast(pubBean.ErrorMsg);
				} else if (content.startsWith("http")) {
					webpayWebView.loadUrl(content);
				} else {
					webpayWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
				}
			} else if (pubBean != null) {
				showToast(pubBean.ErrorMsg);
			}
			break;
		}
		case PAY_STATE_MSGID: {
			cancelProgress();
			PubBean pubBean = (PubBean) msg.obj;
			if (pubBean != null && pubBean.Success) {
				// The launching intent is returned as the result data, so its extras go back along
				// with the result code.
				setResult(SubmitResultActivity.PAY_WEB_RESULT_CODE, getIntent());
			} else if (pubBean != null) {
				showToast(pubBean.ErrorMsg);
			}
			// Closes whether the order is paid, unpaid or the reply is missing; only a successful
			// reply sets a result.
			finish();
			break;
		}
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the WebView's history and leaves the screen only when there is no
		// earlier page.
		if (keyCode == KeyEvent.KEYCODE_BACK && webpayWebView.canGoBack()) {
			webpayWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
