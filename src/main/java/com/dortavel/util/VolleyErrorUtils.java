/*
 * Builds a Volley error listener that always logs the error and, when a context was given, shows a
 * short Toast whose text getMessage picks from the error's class.
 */
package com.dortavel.util;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * Volley 请求的通用失败处理：记日志，并按失败原因给用户一句提示。
 */
public class VolleyErrorUtils {

	private static final String TAG = "VolleyErrorUtils";

	public static Response.ErrorListener getErrorListener(final Context context) {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				LogUtils.e(TAG, String.valueOf(error));
				if (context != null) {
					Toast.makeText(context, getMessage(error), Toast.LENGTH_SHORT).show();
				}
			}
		};
	}

	private static String getMessage(VolleyError error) {
		// An error that matches none of the checked classes, such as AuthFailureError or a bare
		// VolleyError, falls through to the generic message.
		if (error instanceof TimeoutError) {
			return "网络连接超时，请稍后重试";
		}
		if (error instanceof NoConnectionError || error instanceof NetworkError) {
			return "网络异常，请在正常网络后重新尝试...";
		}
		if (error instanceof ServerError || error instanceof ParseError) {
			return "服务端异常,稍后重试";
		}
		return "请求失败，请稍后重试";
	}
}
