/*
 * Builds a screen in code: an address field and an open button above a WebView. It also turns on
 * WebView remote debugging for the app process where the platform supports it. Tapping the button
 * loads the typed address, and back walks the WebView's history first.
 */
package com.dortavel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 网页调试（调试信息页的“网页调试”按钮打开）：打开 WebView 远程调试，
 * 输入地址后在本页的 WebView 里加载，便于调试 H5 页面。
 */
public class WebDebugActivity extends Activity implements View.OnClickListener {
	private EditText mUrl;
	private WebView mWebView;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("网页调试");
		// setWebContentsDebuggingEnabled exists only from KitKat (API 19), so older devices skip
		// it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			WebView.setWebContentsDebuggingEnabled(true);
		}
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);

		LinearLayout bar = new LinearLayout(this);
		bar.setOrientation(LinearLayout.HORIZONTAL);
		mUrl = new EditText(this);
		mUrl.setSingleLine(true);
		mUrl.setHint("http://");
		// Width 0 with weight 1 lets the field take whatever space the button leaves.
		bar.addView(mUrl, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		Button open = new Button(this);
		open.setText("打开");
		open.setOnClickListener(this);
		bar.addView(open, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		mWebView = new WebView(this);
		mWebView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView.
		mWebView.setWebViewClient(new WebViewClient());
		// Height 0 with weight 1 gives the WebView all the height below the bar.
		root.addView(mWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);
	}

	@Override
	public void onClick(View v) {
		String url = mUrl.getText().toString().trim();
		// Empty input is ignored; otherwise the text is loaded exactly as typed, with no scheme
		// added.
		if (url.length() > 0) {
			mWebView.loadUrl(url);
		}
	}

	@Override
	public void onBackPressed() {
		if (mWebView.canGoBack()) {
			mWebView.goBack();
		} else {
			super.onBackPressed();
		}
	}
}
