/*
 * Fetches the service agreement text from the server and renders it in a WebView. onCreate calls
 * initView, which configures the WebView and then calls loadUrl to send a "GetServiceAgreement"
 * request tagged with GETPAYMENT_MSGID. The reply comes back through handler into dealWithMessage,
 * which stops the progress indicator and loads the agreement as HTML wrapped in a font tag. While
 * the page renders, MyWebChromeClient drives the progress bar until loading completes.
 */
package com.dortavel;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.RegistProtocolParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;

public class RegistProtocolActivity extends MainActivity
{
	/**
	 * Ties the request in loadUrl to its case in dealWithMessage; the two must stay equal.
	 */
	private static final int GETPAYMENT_MSGID = 2432;
	private ProgressBar progressBar;
	private WebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.regist_protocol));
		setBackBtn(-1, -1, 0);
		initView();
		ExitApplication.getInstance().addActivity(this);
	}
	
	private void initView()
	{
		webView = (WebView) findViewById(R.id.webView);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		initWebView();
		loadUrl();
	}
	
	private void loadUrl()
	{
		// Paired with cancelProgress in dealWithMessage once the reply arrives.
		showProgress();
		RequestParams params = new RequestParams();
		NetWorkUtils.request(this, params, new RegistProtocolParser(), handler, "GetServiceAgreement", GETPAYMENT_MSGID);
	}

	@Override
	public void dealWithMessage(Message msg)
	{
		switch (msg.what)
		{
		case GETPAYMENT_MSGID:
			// Runs before any checks, so the indicator is cleared even when the reply is null,
			// unsuccessful or empty.
			cancelProgress();
			if (msg.obj!=null) 
			{
				PubBean pubBean = (PubBean) msg.obj;
				if (pubBean.Success)
				{
					RegistProtocolParser.RegistProtocolReturn registProtocolReturn = (RegistProtocolParser.RegistProtocolReturn) pubBean.Data;
					if (registProtocolReturn!=null) 
					{
						String content = registProtocolReturn.Agreement;
						if (content!=null&&!"".equals(content)) 
						{
							// Loads the text as inline HTML with no base URL. An empty or missing
							// agreement leaves the WebView blank.
							webView.loadDataWithBaseURL(null, "<font size='17'>"+content+"</font>", "text/html", "utf-8", null);
						}
					}
				}
			}
			break;
		}
	}

	@Override
	protected int setLayoutId()
	{
		return R.layout.regist_protocol;
	}
	
	@SuppressWarnings("deprecation")
	@SuppressLint({ "NewApi", "JavascriptInterface", "SetJavaScriptEnabled" })
	private void initWebView()
	{
		webView.setTag(false);
		webView.setInitialScale(1);
		WebSettings webSettings = webView.getSettings(); // 得到设置属性的对象
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
		// 不支持缩放
		webSettings.setSupportZoom(false);

		webSettings.setBuiltInZoomControls(false);

		webSettings.setDefaultTextEncodingName("UTF-8");
		webSettings.setJavaScriptEnabled(true); 
		webSettings.setDomStorageEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// 链接在当前WebView中打开
		webView.setWebViewClient(new WebViewClient()
		{
			// Returning true after loadUrl keeps every followed link inside this WebView.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				view.loadUrl(url);
				return true;
			}
		});
		// 显示加载进度
		webView.setWebChromeClient(new MyWebChromeClient());
		
		// Low density maps to CLOSE and high density to FAR. Medium and any other density, for
		// example 320 dpi, keep MEDIUM.
		int densityDpi = getResources().getDisplayMetrics().densityDpi;//分辨率不同，缩放不同
		WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
		
		switch (densityDpi) {
		case DisplayMetrics.DENSITY_LOW:
			zoomDensity = WebSettings.ZoomDensity.CLOSE;
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			zoomDensity = WebSettings.ZoomDensity.MEDIUM;
			break;
		case DisplayMetrics.DENSITY_HIGH:
			zoomDensity = WebSettings.ZoomDensity.FAR;
			break;
			default:
				break;
		}
		
		webSettings.setDefaultZoom(zoomDensity);
		
		// setDisplayZoomControls is only available above API level 10, so older devices skip it.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			webSettings.setDisplayZoomControls(false);
		}
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}
	
	private class MyWebChromeClient extends WebChromeClient 
	{
		@Override
		public void onProgressChanged(WebView view, int newProgress)
		{
			progressBar.setProgress(newProgress);
			// Hides the bar once loading reaches 100 percent.
			if (newProgress == 100)
				progressBar.setVisibility(View.INVISIBLE);
			super.onProgressChanged(view, newProgress);
		}
	}
	
}
