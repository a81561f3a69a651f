/*
 * Shows a web payment page in a WebView whose starting URL comes from the launching Intent's
 * "PayInfo" extra and is loaded right after the view is set up. When the pay type is 6 and a page
 * whose URL contains "v1/AliPayIntlReturn" finishes loading, the orders are reported to the goods
 * event tracker and the payment success screen is opened with the order codes. Server replies
 * delivered to dealWithMessage can load a new payment URL into the same WebView. The isLived flag,
 * shared by the page callback and the lifecycle methods, keeps that success handling to a single
 * run.
 */
package com.dortavel;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.dortavel.bean.NewOrderBean;
import com.dortavel.bean.PubBean;
import com.dortavel.parser.HaitaoPayTypeUrlParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.GAUtils;
import com.dortavel.util.click.EventGoodsImpl;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 支付宝支付界面
 */
@SuppressLint("HandlerLeak")
public class HaiTaoAlipayActivity extends MainActivity {

    /**
     * Message ids routed through dealWithMessage; both are handled the same way by
     * handleOwnMessage.
     */
    private static final int LIANLIAN_PAY_MSGID = 1316; // 连连支付
    private static final int INTL_ALIPAY_MSGID = 1317; // 支付宝支付

    /**
     * Intent extra key for the pay type: 6 and 5 pick the title, and a missing value reads as -1,
     * which closes the screen.
     */
    public static final String PAY_TYPE = "pay_type";
    private WebView webpayWebView;
    private int payType;
    private Toast toast;
    private ProgressBar mProgressBar;
    
	/**  交易的订单  */
	private ArrayList<NewOrderBean> orderBeans = null;
	private String orderCodes;//订单号
	
	private boolean isFistPagFirstLoad = true;
	
	/**
	 * True from onCreate until the success screen is launched or the activity is destroyed, so
	 * handlerLoadingURL acts on the return page at most once.
	 */
	private boolean isLived = false;

    private String payInfo = null;
	private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBackBtn(-1, -1, 0);

        // Passed to DialogUtils to show the server's error text from replies.
        toast = new Toast(this);
        isLived = true;
        
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        
        payType = getIntent().getIntExtra(PAY_TYPE, -1);

        payInfo = getIntent().getStringExtra("PayInfo");

        orderCodes = getIntent().getStringExtra("orderCodes");
        
        if (payType == -1) {
            finish();
        }

        // Order list from the caller that getOrderIds turns into the id string sent with the pay
        // event; a missing extra leaves it null, which gives an empty string.
        orderBeans = (ArrayList<NewOrderBean>) getIntent().getSerializableExtra("orderBeans");
        
        if (payType == 6) { // 支付宝
            setTitle("支付宝支付");
        } else if (payType == 5){ // 易汇金
            setTitle("易汇金支付");
        }

        initView();

        // initView has already installed the WebView client, so page-finished callbacks for this
        // load reach handlerLoadingURL.
        webpayWebView.loadUrl(payInfo);
        
    	ExitApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GAUtils.setScreenName(this, R.string.HaiTaoAlipayActivity);
        //umeng
        MobclickAgent.onResume(this);
    }

    private void initView() {
        webpayWebView = (WebView)findViewById(R.id.webpayWebView);
        initWebView();
    }

    //页面跳转
    protected void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
    
    /**
     * 获取订单号,多个用","隔开
     */
    private String getOrderIds(ArrayList<NewOrderBean> orderBeans) {
		// Each order number is followed by a comma, so orders A and B give "A,B,"; a null list
		// gives an empty string.
		String orderNos = "";
		if (orderBeans != null) {
			for (NewOrderBean bean : orderBeans) {
				orderNos += bean.OrderNo + ",";
			}
		}
		return orderNos;
	}
    
    private void handlerLoadingURL(WebView  view, String url) {		

		if(payType == 6) {//支付宝
			
			// Matched by substring, so extra prefixes or query parameters on the return URL still
			// count.
			if(url.contains("v1/AliPayIntlReturn")){
				System.out.println("----------------------------" +url);
				
				// onPageFinished can fire more than once for the same URL, for example on a
				// reload, so the flag is cleared after the first launch to avoid a second pay
				// event and a second success screen.
				if (isLived) {
					EventGoodsImpl.getInstatnce().orderPay(getOrderIds(orderBeans), getTime());
					Intent intent = new Intent();
					intent.setClass(this, PaySuccessActivity.class);
					intent.putExtra("orderCodes", orderCodes);
					startActivity(intent);
					isLived = false;
				}
				
			}
		}
    }

    private void handlerPageStartURL(WebView  view, String url) {
        if (payType == 6) {
        }
    }

    // 初始化webview
    @SuppressLint("NewApi")
	private void initWebView() {
        webpayWebView.setTag(false);
        // Scale 1, together with the wide viewport and overview mode set below, makes the page
        // open zoomed out to the screen width.
        webpayWebView.setInitialScale(1);

        webpayWebView.setWebViewClient(new WebViewClient() {
			@Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
				System.out.println("zfbgj===========" +url);
                // Returning false lets the WebView load every link itself, so redirects in the
                // payment flow stay in this view and still reach onPageFinished.
                return false;
            }

            @Override
            public void onPageStarted(WebView	view, String	url, Bitmap	favicon){
            	
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView  view, String  url){
                super.onPageFinished(view, url);
                // Success is detected only after a page has finished loading, not when it starts.
                handlerLoadingURL(view, url);
            }
            
            @Override
   		 public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
   		  // 证书校验失败时取消加载
   		  handler.cancel();
   		 }
        });

        webpayWebView.setWebChromeClient(new MyWebChromeClient());

        WebSettings webSettings = webpayWebView.getSettings();
        // Pages are always fetched from the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setSupportZoom(false);          // 不支持缩放
        webSettings.setBuiltInZoomControls(true);   // 启用内置缩放装置
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptEnabled(true); // 启用JS脚本

		webSettings.setDomStorageEnabled(true); // 启用dom storage api

		webSettings.setUseWideViewPort(true); // 自适应屏幕

		webSettings.setLoadWithOverviewMode(true); // 概览模式

		// setDisplayZoomControls exists only from API level 11, so older devices skip it.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			webSettings.setDisplayZoomControls(false); // 隐藏webview缩放按钮
		}
        
    }

    @Override
    public int setLayoutId() {
        return R.layout.web_alipay;
    }

    @Override
    public void dealWithMessage(Message msg) {
        // The progress indicator is dismissed for every message, including ids this screen does
        // not handle.
        cancelProgress();

        switch(msg.what) {
            case LIANLIAN_PAY_MSGID : // 连连支付
                handleOwnMessage(msg);
                break;
            case INTL_ALIPAY_MSGID : // 支付宝
                handleOwnMessage(msg);
                break;

            default:
                break;
        }
    }

    /**
     * A successful reply carrying a non-empty PayInfo replaces the current page; a failed reply or
     * one with no data shows ErrorMsg, while success with an empty PayInfo does nothing.
     */
    private void handleOwnMessage(Message msg) {
        if (msg.obj != null) {
            PubBean bean = (PubBean) msg.obj;
            if (bean.Success) {
                HaitaoPayTypeUrlParser.WebPayURLReturn URLReturn = (HaitaoPayTypeUrlParser.WebPayURLReturn) bean.Data;
                if (URLReturn != null) {
                	String PayInfo = URLReturn.PayInfo;
                	if (PayInfo != null && !"".equals(PayInfo)) {
                		webpayWebView.loadUrl(PayInfo);
                	}
                } else {
                    DialogUtils.showCustomToastNoImg(this, toast, HaiTaoAlipayActivity.this, R.id.toast_show_text, bean.ErrorMsg);
                }
            } else {
                DialogUtils.showCustomToastNoImg(this, toast, HaiTaoAlipayActivity.this, R.id.toast_show_text, bean.ErrorMsg);
            }
        }
    }
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// The back key first steps back through the payment pages and falls through to the
			// default handling only when there is no history.
			if (webpayWebView.canGoBack()) {
				webpayWebView.goBack();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);

	}
        
    private class MyWebChromeClient extends WebChromeClient{
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// Progress runs from 0 to 100, and the bar is hidden once a page reports 100.
			mProgressBar.setProgress(newProgress);
			if (newProgress == 100) {
				mProgressBar.setVisibility(View.GONE);
			}
			super.onProgressChanged(view, newProgress);
		}
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared so a page that finishes after destruction does not open the success screen.
		isLived = false;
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
