/*
 * Stand-in for the UnionPay (UPPay) SDK (com.unionpay.UPPayAssistEx, not served on Maven Central).
 * The phone has the UnionPay plug-in but no phone pay of its own: getSEPayInfo answers onError.
 * startPay/startSEPay return 0 (plug-in ready) and, as the plug-in does when it closes, hand the
 * result to the paying activity's onActivityResult (request code 10, posted on the main thread)
 * with the extra pay_result: "cancel" (the user cancelled) unless a test set the next answer with
 * setNextAnswer ("success", "fail" or "cancel").
 */
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class UPPayAssistEx {

	/** 支付控件的请求码 */
	private static final int REQUEST_CODE = 10;
	private static final int PLUGIN_VALID = 0;

	private static String nextAnswer;

	private UPPayAssistEx() {
	}

	/** 测试用：下一次支付的结果 pay_result */
	public static synchronized void setNextAnswer(String payResult) {
		nextAnswer = payResult;
	}

	private static synchronized String takeAnswer() {
		String answer = nextAnswer != null ? nextAnswer : "cancel";
		nextAnswer = null;
		return answer;
	}

	public static void getSEPayInfo(Context context, final UPQuerySEPayInfoCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onError("", "", "02", "手机不支持手机Pay");
			}
		});
	}

	public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo,
			String mode) {
		// Ignores the tn (orderInfo) and the mode, which the UnionPay plug-in uses to fetch the
		// order and pick the live ("00") or test ("01") environment.
		return pay(activity);
	}

	public static int startSEPay(Activity activity, String spId, String sysProvider, String orderInfo,
			String mode, String seType) {
		return pay(activity);
	}

	/** 控件已安装，无需安装 */
	public static void installUPPayPlugin(Context context) {
	}

	private static int pay(final Activity activity) {
		final Intent data = new Intent();
		data.putExtra("pay_result", takeAnswer());
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				try {
					Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
							int.class, int.class, Intent.class);
					onActivityResult.setAccessible(true);
					onActivityResult.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, data);
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
		});
		return PLUGIN_VALID;
	}
}
