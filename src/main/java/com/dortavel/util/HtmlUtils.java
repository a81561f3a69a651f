package com.dortavel.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页详情的工具：WebView的统一设置，以及把接口给的HTML片段包成一个完整的页面
 */
public class HtmlUtils {

	/**
	 * 打开脚本，网页内的跳转留在这个WebView里，按屏幕宽度显示
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public static void initWebView(Activity activity, WebView webView) {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDefaultTextEncodingName("UTF-8");
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSupportZoom(false);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
	}

	/**
	 * 商品详情HTML片段套上页面模板：适配屏幕宽度，图片不超过屏宽
	 */
	public static String setHtmlTemplate(String content) {
		StringBuilder html = new StringBuilder();
		html.append("<!DOCTYPE html><html><head><meta charset=\"UTF-8\">");
		html.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">");
		html.append("<style>body{margin:0;padding:0 8px;font-size:14px;color:#333333;word-wrap:break-word;}");
		html.append("img{max-width:100%;height:auto;display:block;}</style></head><body>");
		html.append(content == null ? "" : content);
		html.append("</body></html>");
		return html.toString();
	}
}
