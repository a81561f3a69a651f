// Stand-in for com.android.volley.VolleyUtil, a helper the app kept inside Volley's package (Volley
// 1.0.19 has no such class): GsonRequest stores here, from Volley's network thread, the text of the
// last reply it could not parse (the body itself, or a general "server error" message).
package com.android.volley;

public class VolleyUtil {

	private static volatile String mErrorInfo;

	public static void setmErrorInfo(String errorInfo) {
		mErrorInfo = errorInfo;
	}
}
