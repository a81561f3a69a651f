/*
 * Shows a web page whose address arrives as the "oneKeyShop" intent extra, in a WebView set up by
 * HtmlUtils. The back key steps through the page history before leaving the screen.
 */
package com.dortavel;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.dortavel.pubactivity.MainActivity;
import com.dortavel.util.HtmlUtils;

public class KillProductActivity extends MainActivity {

	public WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		loadWebData();
	}

	@Override
	protected int setTitleLayoutId() {
		return -1;
	}

	private void loadWebData() {
		String oneKeyShop = getIntent().getStringExtra("oneKeyShop");
		// A missing or empty extra leaves the WebView blank.
		if (oneKeyShop != null && oneKeyShop.length() > 0) {
			webView.loadUrl(oneKeyShop);
		}

	}

	private void initView() {

		webView = (WebView) findViewById(R.id.webpayWebView);
		HtmlUtils.initWebView(this, webView);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed = false;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Only a back key-down is intercepted. While history exists, it goes back one page and
			// counts as consumed; otherwise the activity's own handling runs.
			if (webView.canGoBack()) {
				webView.goBack();
				consumed = true;
			} else {
				consumed = super.onKeyDown(keyCode, event);
			}
		} else {
			consumed = super.onKeyDown(keyCode, event);
		}
		return consumed;
	}

	@Override
	protected int setLayoutId() {
		return R.layout.web_alipay;
	}

}
