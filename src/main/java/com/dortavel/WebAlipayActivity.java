/*
 * Shows a WAP payment page in a WebView. On creation it posts the order code and pay id from the
 * launching Intent to "UnifiedPaymentRequest", and dealWithMessage renders the HTML form that
 * comes back. The WebViewClient checks every navigation: a success callback URL goes to
 * resultHandler, which requests that URL on a background thread, returns the paid order code with
 * result code 4 and finishes. The flag field is cleared on the first intercepted navigation, after
 * which an about:blank page closes the screen. Back presses step through WebView history before
 * reaching the base class.
 */
package com.dortavel;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import com.dortavel.parser.WebPayHtmlParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.GAUtils;
import com.dortavel.util.Util;
import com.umeng.analytics.MobclickAgent;

/**
 * 支付宝WAP手机网站支付
 */
@SuppressLint({ "HandlerLeak", "SetJavaScriptEnabled" })
public class WebAlipayActivity extends MainActivity {

	//msgid
	private static final int WEB_PATY_MSGID = 1316;
	
	private WebView webpayWebView;
	private String orderCode;
	private String payId;
	private Toast toast;
	// Cleared in shouldOverrideUrlLoading on any navigation; while it is still true, an
	// about:blank page start does not close the screen.
	private boolean flag = true;//判断要不要关闭当前页面
	// Set from the out_trade_no query value only on a success callback, then returned to the
	// caller as "orderCode"; otherwise it stays empty.
	private String payedOrderCode = "";//支付成功url所包含的订单号
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setTitle("支付宝网页支付");
		setBackBtn(-1,-1,0);
		toast = new Toast(this);
		//获取订单号和支付方式
		orderCode = getIntent().getStringExtra("orderCode");
		payId = getIntent().getStringExtra("payId");
		//初始化控件
		initView();
		//加载数据
		loadPayWebData();
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		GAUtils.setScreenName(this,R.string.WebAlipayActivity);
		MobclickAgent.onResume(this);
	}
	
	/**
	 * 初始化控件
	 */
	private void initView(){
		webpayWebView = (WebView) findViewById(R.id.webpayWebView);
		initWebView();
	}
	
	@SuppressLint("NewApi")
	private void initWebView(){
		webpayWebView.setTag(false);
		// Scale 1 together with the wide viewport and overview mode below makes the page start
		// zoomed out to fit the screen width.
		webpayWebView.setInitialScale(1);
		//支付结果回调
		webpayWebView.setWebViewClient(new WebViewClient() {
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				System.out.println("=----webpay------url-----------" + url);
				// Any intercepted navigation counts as leaving the first page, which enables the
				// blank-page close in onPageStarted.
				flag = false;
				// The merchant callback closes the screen with no result set, unless the same URL
				// is also the cashier login page.
				if (url.contains("/paycallback/alipaymerchant") && !url.contains("cashier/wapcashier_pure_login.htm")) {
					WebAlipayActivity.this.finish();
				}else if (url.contains("/AliPayWebCallBack")) {//支付结果页面
					//检索result字段
					int start = url.indexOf("result=") + "result=".length();
					// The value ends at the next '&' or at the end of the URL; for example,
					// "...AliPayWebCallBack?result=success&out_trade_no=A1" gives start just after
					// "result=" and end at the '&', so result is "success".
					int end = url.indexOf("&", start);
					if (end < 0) {
						end = url.length();
					}
					String result = url.substring(start, end);
					if ("success".equals(result)) {//判断结果，如果成功，检索订单号
						start = url.indexOf("out_trade_no=") + "out_trade_no=".length();
						end = url.indexOf("&",start);
						if (end < 0) {
							end = url.length();
						}
						// In the example above this yields "A1".
						payedOrderCode = url.substring(start,end);
						// Passing the URL to resultHandler lets the callback request run on a
						// worker thread.
						Message msg = resultHandler.obtainMessage();
						msg.obj = url;
						msg.sendToTarget();
					}else {
						// A result other than success is loaded in the same WebView, so the result
						// page is shown.
						view.loadUrl(url);
					}
				}else {
					view.loadUrl(url);
				}
				// Returning true means the WebView never follows a link by itself; each URL is
				// either loaded explicitly here or dropped.
				return true;
			}
			
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				//页面跳转后出现空白页时关闭当前页面
				if (!flag&&"about:blank".equals(url)) {
					WebAlipayActivity.this.finish();
				}
			}
			
			@Override
			public void onReceivedSslError(WebView view,SslErrorHandler handler, SslError error) {  
	            // Any certificate error stops the load, so such a page is never shown.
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
	
	// Starts cls and copies in the bundle's extras; a null bundle adds none.
	private void startActivity(Class<?>cls,Bundle bundle){
		Intent intent = new Intent();
		intent.setClass(this, cls);
		if (bundle!=null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}
	
	@Override
	public int setLayoutId() {
		// The layout must contain the webpayWebView id that initView looks up.
		return R.layout.web_alipay;
	}
	
	/**
	 * 加载支付宝网页支付form表单数据
	 */
	private void loadPayWebData(){
		showProgress();
		RequestParams params = new RequestParams();
		params.addBodyParameter("orderCode", orderCode);
		params.addBodyParameter("payId", payId);
		// The parsed reply arrives in dealWithMessage with what WEB_PATY_MSGID, which is where the
		// progress shown above is cancelled.
		NetWorkUtils.request(this, params, new WebPayHtmlParser(),handler, 
				"UnifiedPaymentRequest", WEB_PATY_MSGID, 6);
	}
	
	/**
	 * 将从服务器端获取的数据以网页形式展示
	 */
	@Override
	public void dealWithMessage(Message msg) {
		switch (msg.what) {
		case WEB_PATY_MSGID:
			cancelProgress();
			// A null reply leaves the page blank and shows no message.
			if (msg.obj != null) {
				PubBean pubBean = (PubBean) msg.obj;
				if (pubBean.Success) {
					WebPayHtmlParser.WebPayHtmlReturn payHtmlReturn = (WebPayHtmlParser.WebPayHtmlReturn) pubBean.Data;
					if (payHtmlReturn != null) {
						String content = payHtmlReturn.PayInfo;
						// A null or empty PayInfo skips loading, so the WebView stays blank.
						if (content!=null&&!"".equals(content)) {
							webpayWebView.loadDataWithBaseURL(null, content, "text/html","utf-8", null);
						}
					}else {
						DialogUtils.showCustomToastNoImg(WebAlipayActivity.this, toast, this, R.id.toast_show_text, pubBean.ErrorMsg);
					}
				}else {
					DialogUtils.showCustomToastNoImg(WebAlipayActivity.this, toast, this, R.id.toast_show_text, pubBean.ErrorMsg);
				}
			}
			break;

		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            // A back press walks WebView history first, and reaches the base class only once there
            // is no page to go back to.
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
	
	/**
	 * 请求支付结果地址，然后finish当前界面
	 */
	private Handler resultHandler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			// obj is the callback URL set in shouldOverrideUrlLoading.
			final String content = (String) msg.obj;
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					// A blocking GET of the callback URL, which is why it runs on this thread; its
					// return value is not read.
					Util.httpGet(content);
					Intent intent = new Intent();
					intent.putExtra("orderCode", payedOrderCode);
					// Result code 4 with the "orderCode" extra tells the starting activity which
					// order was paid.
					WebAlipayActivity.this.setResult(4, intent);
					WebAlipayActivity.this.finish();
				}
			}).start();
		}
	};
	
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
}
