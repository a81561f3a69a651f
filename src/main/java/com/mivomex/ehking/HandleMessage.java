/*
 * Builds the JSON result string and message code for a status and hands the message to
 * EhkingPayUtil.sendMessage.
 */
package com.mivomex.ehking;

import android.os.Message;

import org.json.JSONObject;

/**
 * 用于发送回调消息 JSONObject 属性status，值 SUCCESS-成功 FAIL-失败
 * exceptionCode string
 * message string，描述
 */
public class HandleMessage {
	static final int SUCCESS = 0;
	static final int FAIL = 1;
	/**
	 * Indexed by status: SUCCESS gives what 0, FAIL gives what 10001.
	 */
	static final int[] errorCodes = { 0, 10001 };

	static void sendExceptionMessage(int statusCode) {
		JSONObject responseData = new JSONObject();
		Message msg = Message.obtain();
		switch (statusCode) {
		case SUCCESS:// 成功
			try {
				responseData.put("status", "SUCCESS");
				responseData.put("exceptionCode", "SUCCESS");
				responseData.put("message", "操作成功");
				msg.what = errorCodes[SUCCESS];
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case FAIL:// 失败

			try {
				responseData.put("status", "FAIL");
				responseData.put("exceptionCode", "fail");
				responseData.put("message", "操作失败");
				msg.what = errorCodes[FAIL];
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		// Any other status sends an empty JSON object with what left as obtained.
		default:
			break;
		}
		msg.obj = responseData.toString();
		EhkingPayUtil.sendMessage(msg);
	}

}
