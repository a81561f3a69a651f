/*
 * Shows the payment page for an order in a WebView and then queries whether the order was paid. On
 * creation the order code and pay id go to "UnifiedPaymentRequest", and dealWithMessage loads the
 * URL that PayYhjParser returns. When the page navigates to an "/EHKingPayReturn" URL, its
 * requestId is sent once to "StateOfPayRequest", and a successful answer opens PaySuccessActivity.
 * flag guards that query, and once it is cleared an about:blank page closes the screen. Back
 * presses go through WebView history first.
 */
package com.dortavel;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.PayYhjParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 易汇金支付网页
 */
public class WebYhjActivity extends MainActivity {
	//msgid
	private static final int PAY_YHJ_MSGID = 1319;
	/**
	 * Equals 1320, one above PAY_YHJ_MSGID, so dealWithMessage can tell the state-query reply
	 * apart from the page-load reply.
	 */
	protected static final int RESULT_YHJ_MSGID = PAY_YHJ_MSGID + 1;
	
	private WebView webpayWebView;
	private String orderCode;
	private String payId;
	private Toast toast;
	/**
	 * Holds the latest state-query reply; the page-load case uses a local variable of the same
	 * name.
	 */
	private PubBean pubBean;
	private boolean flag = true;//判断是否尚未请求支付结果
	/**
	 * 本页面所属订单的支付金额
	 */
	private double pay_amout;
	
	@Override
	public int setLayoutId() {
		return R.layout.web_alipay;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setTitle("易汇金支付");
		setBackBtn(-1,-1,0);
		toast = new Toast(this);
		//获取订单号和支付方式
		orderCode = getIntent().getStringExtra("orderCode");
		payId = getIntent().getStringExtra("payId");
		//接收订单支付金额
		pay_amout = getIntent().getDoubleExtra("pay_amout", 0);
		//初始化控件
		initView();
		//加载数据
		loadPayWebData();
		ExitApplication.getInstance().addActivity(this);
	}
	
	/**
	 * 加载易汇金支付form表单数据
	 */
	private void loadPayWebData(){
		showProgress();
		RequestParams params = new RequestParams();
		params.addBodyParameter("orderCode", orderCode);
		params.addBodyParameter("payId", payId);
		// The reply arrives in dealWithMessage as PAY_YHJ_MSGID, which cancels the progress shown
		// above.
		NetWorkUtils.request(this, params, new PayYhjParser(),handler, 
				"UnifiedPaymentRequest", PAY_YHJ_MSGID, 6);
	}
	
	/**
	 * 初始化控件
	 */
	private void initView(){
		webpayWebView = (WebView) findViewById(R.id.webpayWebView);
		initWebView();
	}
	
	private void initWebView(){
		webpayWebView.setTag(false);
		// Scale 1 together with the wide viewport and overview mode starts the page zoomed out to
		// fit the screen width.
		webpayWebView.setInitialScale(1);
		webpayWebView.setWebViewClient(new WebViewClient() {
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				System.out.println("===========YHJurl==========" + url);
				// The return URL is never loaded in the WebView; it only triggers the state query.
				if (url.contains("/EHKingPayReturn")) {
					// The query runs only once, even if the return URL is reached again.
					if (flag) {
						android.net.Uri uri = Uri.parse(url);
						// The requestId, not the stored orderCode, is sent as "orderCode"; if the
						// parameter is absent, getQueryParameter returns null.
						String requestId = uri.getQueryParameter("requestId");
						//查询支付结果
						RequestParams params = new RequestParams();
						params.addBodyParameter("orderCode",requestId);
						params.addBodyParameter("payId", payId);
						NetWorkUtils.request(WebYhjActivity.this,params, new PayYhjParser(), handler, "StateOfPayRequest", 
								RESULT_YHJ_MSGID, 6);
						// Clearing flag after sending also arms the about:blank close in
						// onPageStarted.
						flag = false;
					}
				}else {
					view.loadUrl(url);
				}
				// Every URL is consumed here; the others are reloaded explicitly through loadUrl.
				return true;
			}
			
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				if (!flag&&"about:blank".equals(url)) {
					finish();
				}
			}
			
			@Override
			public void onReceivedSslError(WebView view,SslErrorHandler handler, SslError error) {  
	            // Any certificate error stops the load.
	            handler.cancel();  
	        }  
		});
		
		WebSettings settings = webpayWebView.getSettings();
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE); //覆盖网络缓存，重新加载页面
		settings.setSupportZoom(false);//不支持缩放
		settings.setBuiltInZoomControls(true); //设置显示缩放按钮  
        settings.setDefaultTextEncodingName("UTF-8"); //设置字符编码
        settings.setJavaScriptEnabled(true); //设置可以支持Javascript
        settings.setDomStorageEnabled(true); //设置适应Html5的一些方法
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //禁用缩放控制按钮
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			settings.setDisplayZoomControls(false);
		}
        //键盘弹出时调整布局，初始隐藏键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}
	@Override
	protected void dealWithMessage(Message msg) {
		// Base handling runs before the payment cases.
		super.dealWithMessage(msg);
		switch (msg.what) {
		case PAY_YHJ_MSGID:
			cancelProgress();
			if (msg.obj != null) {
				PubBean pubBean = (PubBean) msg.obj;
				if (pubBean.Success) {
					PayYhjParser.PayYhjReturn payYhjReturn = (PayYhjParser.PayYhjReturn) pubBean.Data;
					if (payYhjReturn != null) {
						String content = payYhjReturn.payInfo;
						if (content!=null&&!"".equals(content)) {
							// PayInfo is a URL loaded directly, unlike WebAlipayActivity, which
							// renders an HTML form.
							webpayWebView.loadUrl(content);
						}
					}else {
						DialogUtils.showCustomToastNoImg(WebYhjActivity.this, toast, this, R.id.toast_show_text, pubBean.ErrorMsg);
					}
				}else {
					DialogUtils.showCustomToastNoImg(WebYhjActivity.this, toast, this, R.id.toast_show_text, pubBean.ErrorMsg);
				}
			}
			break;
			
		case RESULT_YHJ_MSGID:
			// A null reply is ignored and the screen stays open.
			if (msg.obj != null) {
				pubBean = (PubBean)msg.obj;
				// This stays -1 when Success is false and becomes 1 when it is true.
				int pay_success = -1;//是否支付成功
				if (pubBean.Success) {
					pay_success = 1;
					showSuccessInfo();
				}
				// Records order code, pay id, outcome and amount; for example, a failed query with
				// no "pay_amout" extra gives success -1 and pay_amout 0.0.
				JSONObject obj = new JSONObject();
				try {
					obj.put("order_no_str", orderCode);
					obj.put("pay_type_str", payId);
					obj.put("success", pay_success);
					obj.put("pay_amout", pay_amout);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * 去成功页面
	 */
	private void showSuccessInfo(){
		// The order code is passed under the key "orderCodes", and this screen is not finished, so
		// it stays underneath.
		Intent intent = new Intent(this, PaySuccessActivity.class);
		intent.putExtra("orderCodes", orderCode);
		startActivity(intent);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            // A back press walks WebView history first, and reaches the base class only when there
            // is nothing to go back to.
            if (webpayWebView.canGoBack()) {
            	webpayWebView.goBack();
                handled = true;
            }
        }
        if (!handled) {
            handled = super.onKeyDown(keyCode, event);
        }
       return handled;
	}
	
}
