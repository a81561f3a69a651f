/*
 * Loads the login page given in the "url" extra inside a WebView and checks every navigation for a
 * user_id query parameter. Pages without it keep loading in the same view. The first page with it
 * closes the screen, and broadcasts uid and nick within the app only when is_success is "T".
 */
package com.dortavel;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.GAUtils;

/**
 * 支付宝快捷登录：打开服务器给的支付宝授权页（AliPayLoginUrl 返回的 url），用户在支付宝登录后
 * 页面跳回带 user_id、user_name 的返回地址，把它们以 "com.dortavel.AlipayActivity" 广播（uid、nick）
 * 交给登录页做联合登录，然后关闭
 */
@SuppressLint("SetJavaScriptEnabled")
public class AlipayActivity extends MainActivity {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setTitle("支付宝登录");
		setBackBtn(-1, -1, 0);
		webView = (WebView) findViewById(R.id.webpayWebView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Uri uri = Uri.parse(url);
				// getQueryParameter throws on opaque URIs such as mailto:, so those are treated as
				// having no user_id.
				String uid = uri.isHierarchical() ? uri.getQueryParameter("user_id") : null;
				if (uid == null || uid.length() == 0) {
					view.loadUrl(url);
					return true;
				}
				// 授权返回：is_success 为 T 时交给登录页
				if ("T".equals(uri.getQueryParameter("is_success"))) {
					Intent intent = new Intent("com.dortavel.AlipayActivity");
					// setPackage limits delivery to receivers in this app's package.
					intent.setPackage(getPackageName());
					intent.putExtra("uid", uid);
					intent.putExtra("nick", uri.getQueryParameter("user_name"));
					sendBroadcast(intent);
				}
				// Any return URL that carries a user_id closes the screen, whether or not the
				// login succeeded.
				finish();
				return true;
			}
		});
		webView.loadUrl(getIntent().getStringExtra("url"));
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		GAUtils.setScreenName(this, R.string.AlipayActivity);
	}

	@Override
	public int setLayoutId() {
		return R.layout.web_alipay;
	}
}
