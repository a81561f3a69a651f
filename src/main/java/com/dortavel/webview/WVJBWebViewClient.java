package com.dortavel.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.HashMap;
import java.util.Map;

/**
 * H5 与原生互相调用的桥（WebViewJavascriptBridge 的做法）：
 * 页面用 WebViewJavascriptBridge.callHandler(name, data, callback) 调原生里 registerHandler 注册的方法，
 * 原生用 callHandler(name, data, callback) 调页面里注册的方法；消息为
 * {handlerName, data, callbackId} 或 {responseId, responseData}。
 * 页面里的链接交给 PromClickListener.shouldOverrideUrlLoad 决定是否由原生打开。
 */
public class WVJBWebViewClient extends WebViewClient {

	/** 页面链接由原生处理时返回 true */
	public interface PromClickListener {
		boolean shouldOverrideUrlLoad(String url);
	}

	/** 原生注册给 H5 调用的方法 */
	public interface WVJBHandler {
		void request(Object data, WVJBResponseCallback callback);
	}

	/** 调用的结果回调 */
	public interface WVJBResponseCallback {
		void callback(Object data);
	}

	private static final String INTERFACE = "WVJBInterface";
	private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
			+ "var handlers={},callbacks={},uid=0;"
			+ "function send(m,cb){if(cb){var id='js_'+(++uid);callbacks[id]=cb;m.callbackId=id;}" + INTERFACE + ".send(JSON.stringify(m));}"
			+ "window.WebViewJavascriptBridge={registerHandler:function(n,h){handlers[n]=h;},"
			+ "callHandler:function(n,d,cb){send({handlerName:n,data:d},cb);},"
			+ "_handleMessageFromJava:function(m){if(m.responseId){var cb=callbacks[m.responseId];delete callbacks[m.responseId];if(cb)cb(m.responseData);return;}"
			+ "var h=handlers[m.handlerName];var r=m.callbackId?function(d){send({responseId:m.callbackId,responseData:d});}:function(){};if(h)h(m.data,r);}};"
			+ "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);})();";

	private final WebView webView;
	private final Map<String, WVJBHandler> handlers = new HashMap<String, WVJBHandler>();
	private final Map<String, WVJBResponseCallback> callbacks = new HashMap<String, WVJBResponseCallback>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private PromClickListener mPromClickListener;
	private long uniqueId = 0;

	@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
	public WVJBWebViewClient(Context context, WebView webView) {
		this.webView = webView;
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new Bridge(), INTERFACE);
	}

	public void setmPromClickListener(PromClickListener listener) {
		this.mPromClickListener = listener;
	}

	public void registerHandler(String handlerName, WVJBHandler handler) {
		if (handlerName != null && handler != null) {
			handlers.put(handlerName, handler);
		}
	}

	/** 调用页面里注册的 handlerName，页面回应时回调 callback */
	public void callHandler(String handlerName, Object data, WVJBResponseCallback callback) {
		JSONObject message = new JSONObject();
		try {
			message.put("handlerName", handlerName);
			if (data != null) {
				message.put("data", data);
			}
			if (callback != null) {
				String callbackId = "java_cb_" + (++uniqueId);
				callbacks.put(callbackId, callback);
				message.put("callbackId", callbackId);
			}
		} catch (JSONException e) {
			return;
		}
		dispatch(message);
	}

	private void dispatch(JSONObject message) {
		webView.loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromJava(" + message.toString() + ");");
	}

	/** 页面发来的一条消息（主线程）：回应则交给等待的回调，否则调用注册的方法 */
	void handleMessage(String json) {
		JSONObject message;
		try {
			message = new JSONObject(json);
		} catch (JSONException e) {
			return;
		}
		if (message.has("responseId")) {
			WVJBResponseCallback callback = callbacks.remove(message.optString("responseId"));
			if (callback != null) {
				callback.callback(message.opt("responseData"));
			}
			return;
		}
		WVJBHandler handler = handlers.get(message.optString("handlerName"));
		if (handler == null) {
			return;
		}
		final String callbackId = message.optString("callbackId", null);
		Object data = message.opt("data");
		if (data instanceof String) {
			// 页面常把 JSON 对象以字符串传来
			try {
				Object parsed = new JSONTokener((String) data).nextValue();
				if (parsed instanceof JSONObject) {
					data = parsed;
				}
			} catch (JSONException e) {
				// 普通字符串
			}
		}
		handler.request(data, new WVJBResponseCallback() {
			@Override
			public void callback(Object responseData) {
				if (callbackId == null) {
					return;
				}
				JSONObject response = new JSONObject();
				try {
					response.put("responseId", callbackId);
					response.put("responseData", responseData == null ? JSONObject.NULL : responseData);
				} catch (JSONException e) {
					return;
				}
				dispatch(response);
			}
		});
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (mPromClickListener != null && mPromClickListener.shouldOverrideUrlLoad(url)) {
			return true;
		}
		return super.shouldOverrideUrlLoading(view, url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		view.loadUrl("javascript:" + BRIDGE_JS);
	}

	private class Bridge {
		@JavascriptInterface
		public void send(final String json) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					handleMessage(json);
				}
			});
		}
	}
}
