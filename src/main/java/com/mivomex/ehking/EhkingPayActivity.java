/*
 * Shows a payment page in a WebView and reports the outcome once the page flow ends. onCreate
 * reads the intent extras set by EhkingPayUtil.pay, then builds a layout with a thin progress bar
 * above the WebView and loads the page. MyWebViewClient checks each URL. A URL starting with the
 * callback address sets statusCode to 0, while a URL matching the error-page pattern or a load
 * error sets it to 1. Either way backToActivity finishes the activity and passes statusCode to
 * HandleMessage. Leaving by key press when the WebView has no history reports the current
 * statusCode, which starts at 1.
 */
package com.mivomex.ehking;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class EhkingPayActivity extends Activity {

	/** 响应数据中跳转地址的键 **/
	static final String URL = "redirectUrl";
	/**
	 * Page to load: the redirectUrl value from the response JSON, or the raw response string when
	 * that key is absent.
	 */
	private String webUrl;
	/** 回调地址 **/
	private String cellBackUrl;
	/** 0- 成功 1-失败 **/
	private int statusCode = 1;

	private WebView urlWv;
	private ProgressBar progressBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initCustomData();
		initCustomView();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {

			// Teardown runs in one try block, so an exception stops the remaining steps and leaves
			// urlWv non-null; the error is only printed.
			urlWv.loadUrl("about:blank");
			urlWv.stopLoading();
			urlWv.freeMemory();
			urlWv.clearCache(true);
			urlWv.clearFormData();
			urlWv.setWebChromeClient(null);
			urlWv.setWebViewClient(null);
			urlWv.clearHistory();
			urlWv.destroy();
			urlWv = null;

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Finishes first, then posts the result; the message reaches a Handler only if one is still
	 * registered in EhkingPayUtil.
	 */
	private void backToActivity() {
		EhkingPayActivity.this.finish();
		HandleMessage.sendExceptionMessage(statusCode);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initCustomView() {
		// Pixel height of the bar, reused as the WebView's top margin so the page starts just
		// below the bar.
		int progressbarHeight = 10;
		// WebView上面加个进度条显示加载进度
		RelativeLayout relativeLayout = new RelativeLayout(this);
		LayoutParams relativeLayoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		relativeLayout.setLayoutParams(relativeLayoutParams);

		progressBar = new ProgressBar(this, null,
				android.R.attr.progressBarStyleHorizontal);
		progressBar.setMax(100);
		LayoutParams progressbarlayoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, progressbarHeight);
		progressBar.setLayoutParams(progressbarlayoutParams);

		relativeLayout.addView(progressBar);
		urlWv = new WebView(this);
		LayoutParams layoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		layoutParams.topMargin = progressbarHeight;
		urlWv.setLayoutParams(layoutParams);

		relativeLayout.addView(urlWv);
		setContentView(relativeLayout);

		WebSettings webSettings = urlWv.getSettings();
		// Never serves the page from cache, so each payment loads fresh content.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		webSettings.setSupportZoom(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setDefaultTextEncodingName("UTF-8");
		urlWv.setWebChromeClient(webChromeClient);
		urlWv.loadUrl(webUrl);
		urlWv.setWebViewClient(new MyWebViewClient());
	}

	private void initCustomData() {
		try {
			// The raw response stays as the URL only if the JSON below parses but has no
			// redirectUrl; unparsable JSON throws and ends in backToActivity with the default
			// statusCode 1.
			webUrl = getIntent().getStringExtra(EhkingPayUtil.PAY_RESPONSE_DATA);
			cellBackUrl = getIntent().getStringExtra(
					EhkingPayUtil.PAY_CELLBACK_URL);
			String response = getIntent().getStringExtra(
					EhkingPayUtil.PAY_RESPONSE_DATA);
			
			JSONObject object= new JSONObject(response);
			if(object != null && object.has(URL)){
				webUrl = object.getString(URL);
			}
			// Either value missing or empty ends the activity with the default failure status.
			if (webUrl == null || "".equals(webUrl)
					|| cellBackUrl == null || "".equals(cellBackUrl)) {
				backToActivity();
			}
		} catch (Exception e) {
			backToActivity();
		}

	}

	private class MyWebViewClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// The callback prefix is tested before the error pattern, so a callback URL that also
			// ends in /error/page/... counts as success.
			if (!TextUtils.isEmpty(url)) {
				if (url.startsWith(cellBackUrl)) { // 到达回调地址
					statusCode = 0;
					backToActivity();
				} else {

					boolean flag = matcherUrl(url);
					if (flag) { // 错误页面
						statusCode = 1;
						backToActivity();
					}

				}
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			// Any page load error is treated as a failed payment.
			super.onReceivedError(view, errorCode, description, failingUrl);
			statusCode = 1;
			backToActivity();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Same URL checks as onPageStarted, applied before navigation; returning true stops
			// the WebView's default handling, and other URLs are loaded in this same WebView.
			if (!TextUtils.isEmpty(url)) {
				if (url.startsWith(cellBackUrl)) { // 到达回调地址
					statusCode = 0;
					backToActivity();
					return true;
				}

				boolean flag = matcherUrl(url);

				if (flag) { // 错误页面
					statusCode = 1;
					backToActivity();
					return true;
				}

			}
			view.loadUrl(url);
			return true;
		}

	}

	private WebChromeClient webChromeClient = new WebChromeClient() {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// At 100 the bar is hidden; a later load below 100 shows it again before setting the
			// value.
			if (newProgress >= 100) {
				progressBar.setVisibility(View.GONE);
			} else {
				if (progressBar.getVisibility() == View.GONE) {
					progressBar.setVisibility(View.VISIBLE);
				}
				progressBar.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
		}
	};

	private boolean matcherUrl(String url) {
		String regex = ".+/error/page/[0-9a-zA-Z]+$";
		Pattern pattern = null;
		Matcher matcher = null;
		pattern = Pattern.compile(regex);
		matcher = pattern.matcher(url);
		return matcher.matches();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back walks the WebView history first; with no history, or for any other key, the
		// activity finishes and reports the current statusCode.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && urlWv.canGoBack()) {
			urlWv.goBack();
			return true;
		} else {
			backToActivity();
		}
		return super.onKeyDown(keyCode, event);
	}

}
