/*
 * Shows a web page in a WebView and turns some links it opens into native screens. The page
 * address arrives as the "url" extra and is read once in initView. Every onResume loads it again,
 * after the analytics calls. For shop addresses, jumpWeb adds signed user details from shared
 * preferences to the query string. shouldOverrideUrlLoading handles login, register, product and
 * promotion links.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.Config;
import com.dortavel.util.GAUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.Util;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class LuckyMondayActivity extends MainActivity implements View.OnClickListener {

	private WebView promwebview;
	private Context mContext;
	/**
	 * Read from the launching intent in initView. If it is null or empty, jumpWeb loads nothing.
	 */
	private String jumpUrl = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = LuckyMondayActivity.this;
		setTitle(getString(R.string.lucky_monday_text));
		setBackBtn(-1, -1, 0);
		initHeader();
		initView();
		ExitApplication.getInstance().addActivity(this);

	}

	@Override
	public int setLayoutId() {
		return R.layout.promlist;
	}

	@Override
	protected int setBottomLayoutId() {
		return -1;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs on each resume, so the page reloads when the user comes back, for example from the
		// login screen.
		jumpWeb();

		GAUtils.setScreenName(this, R.string.LuckyMondayActivity);
		MobclickAgent.onResume(mContext);
	}

	@Override
	protected void onPause() {
		super.onPause();

		MobclickAgent.onPause(mContext);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	private void initHeader() {

	}

	private void initView() {
		// Must run before jumpWeb, which onResume calls after onCreate.
		jumpUrl = getIntent().getStringExtra("url");
		promwebview = (WebView) findViewById(R.id.promwebview);
		WebSettings webSettings = promwebview.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setDomStorageEnabled(true);

		promwebview.setWebViewClient(viewClient);
		promwebview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// The login and register branches open a screen but do not return true, so they
				// fall through to return false and the WebView also loads the URL.
				if (url.equals("myzj://login")) {
					Intent intent = new Intent("com.dortavel.LoginActivity");
					// Passes the page address so the login screen has the address this page was
					// opened with.
					intent.putExtra("url", jumpUrl);
					startActivity(intent);
				}

				if (url.equals("myzj://login?regtype=mobile")) {
					Intent it = new Intent(
							"com.dortavel.RegisterMobileActivity");
					it.putExtra("resourceUrl", mContext.getResources().getString(R.string.myzj_webview));
					startActivity(it);
				}
				// A product link opens the native detail screen only when an id can be parsed.
				// Otherwise the WebView loads the link itself.
				if (url.startsWith("http://m.muyingzhijia.com/Goods/")) {
					String proId = parserProId(url);
					if (proId != null && !"".equals(proId)) {
						Intent intent = new Intent(
								"com.dortavel.ProductDetailsActivity");
						intent.putExtra("product_id", proId);
						intent.putExtra("fromprom", "0");
						startActivity(intent);
						return true;
					}

				}
				// Reloads promotion pages through the WebView itself so the "myzj" header carrying
				// the Android version is sent with them.
				if (url.startsWith("http://m.muyingzhijia.com/Promotion/ActivityPage")) {
					Map<String, String> header = new HashMap<String, String>();
					header.put("myzj", Util.getAndroidSystemVersion());
					promwebview.loadUrl(url, header);
					return true;
				}
				return false;
			}
		});

	}

	private WebViewClient viewClient = new WebViewClient() {
		@Override
		public void onFormResubmission(WebView view, Message dontResend,
				Message resend) {
		}
	};

	private void jumpWeb() {
		// Each stored value is URL-encoded before it is signed. A missing UserId falls back to 0
		// and becomes "0".
		if (jumpUrl != null && !"".equals(jumpUrl)) {
			String ucode;
			try {
				ucode = URLEncoder.encode(
						SharedprefUtil.get(mContext, "UserCode", ""), "UTF-8");
				String userid = URLEncoder
						.encode(""
								+ SharedprefUtil.get(mContext, "UserId", 0),
								"UTF-8");
				String secretkey = URLEncoder.encode(
						SharedprefUtil.get(mContext, "Secretkey", ""), "UTF-8");
				String serverTime = URLEncoder.encode(
						SharedprefUtil.get(mContext, "ServerTime", ""), "UTF-8")
						.toLowerCase();
				// Encoding "/" gives "%2F", and lowercasing makes it "%2f".
				String url = URLEncoder.encode("/", "UTF-8").toLowerCase();
				Map<String, String> header = new HashMap<String, String>();
				header.put("myzj", Util.getAndroidSystemVersion());
				// Builds the fields in alphabetical key order. The same string becomes the query
				// and the input to Util.md5_code.
				String signUrl = "secretkey=" + secretkey + "&timespamp="
						+ serverTime + "&ucode=" + ucode + "&url=" + url
						+ "&userid=" + userid;
				String sign = Util.md5_code(signUrl);
				// Non-shop addresses load unchanged, with no user fields or sign. Only the header
				// is added.
				String jurl = Config.isShopUrl(mContext, jumpUrl) ? jumpUrl + "?" + signUrl + "&sign=" + sign : jumpUrl;

				promwebview.loadUrl(jurl, header);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Takes the text between the last "/" and the last ".". For ".../Goods/12345.html" this
	 * returns "12345". For a null or empty url it returns "".
	 */
	private String parserProId(String url) {
		String proId = "";
		if (url != null && !"".equals(url)) {
			int start = url.lastIndexOf("/");
			int end = url.lastIndexOf(".");
			proId = url.substring(start + 1, end);
		}
		return proId;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		}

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
