package com.dortavel.util;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 商品详情等 HTML 片段的显示：WebView 的设置和包裹片段的页面模板。
 */
public class HtmlUtils {

	/**
	 * 详情 WebView 的通用设置：允许脚本，UTF-8，按屏幕宽度排版，不显示缩放按钮。
	 */
	public static void initWebView(Context context, WebView webView) {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDefaultTextEncodingName("UTF-8");
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setUseWideViewPort(false);
		settings.setSupportZoom(false);
		settings.setBuiltInZoomControls(false);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
	}

	/**
	 * 把服务器给的 HTML 片段放进完整的页面：图片和表格不超过屏幕宽度。
	 */
	public static String setHtmlTemplate(String content) {
		StringBuilder html = new StringBuilder();
		html.append("<!DOCTYPE html><html><head><meta charset=\"UTF-8\">");
		html.append("<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=no\">");
		html.append("<style>body{margin:0;padding:0;word-wrap:break-word;}");
		html.append("img{max-width:100%;height:auto;display:block;}table{max-width:100%;}</style>");
		html.append("</head><body>");
		html.append(content == null ? "" : content);
		html.append("</body></html>");
		return html.toString();
	}
}
