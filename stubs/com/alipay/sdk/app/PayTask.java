/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask, not served on Maven Central). pay()
 * answers in Alipay's result format, resultStatus={..};memo={..};result={..}: the user cancelled
 * (6001) unless a test set the next answer with setNextAnswer (9000 paid, 8000 being confirmed,
 * 4000 failed, 6001 cancelled, 6002 network error). A paid answer's result is the order string
 * with success="true", as Alipay hands it back.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	private static String nextAnswer;

	/**
	 * The activity is ignored here; the real PayTask shows Alipay's payment screen over it.
	 */
	public PayTask(Activity activity) {
	}

	/** 测试用：下一次支付的 resultStatus */
	public static synchronized void setNextAnswer(String resultStatus) {
		nextAnswer = resultStatus;
	}

	private static synchronized String takeAnswer() {
		String answer = nextAnswer != null ? nextAnswer : "6001";
		nextAnswer = null;
		return answer;
	}

	/** 支付，返回支付结果字符串 */
	public String pay(String orderInfo) {
		String status = takeAnswer();
		String memo;
		String result = "";
		if ("9000".equals(status)) {
			memo = "";
			result = orderInfo + "&success=\"true\"";
		} else if ("8000".equals(status)) {
			memo = "正在处理中";
		} else if ("4000".equals(status)) {
			memo = "订单支付失败";
		} else if ("6002".equals(status)) {
			memo = "网络连接出错";
		} else {
			memo = "用户中途取消";
		}
		return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
	}
}
