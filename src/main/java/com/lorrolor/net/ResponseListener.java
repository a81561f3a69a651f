package com.lorrolor.net;

/**
 * 网络请求的回调：onParse 在工作线程解析应答，onSuccess/onFailure 回到发起请求的线程
 */
public interface ResponseListener {
	/** 解析服务器应答，应答表示失败时抛出异常 */
	Object onParse(String response) throws Exception;

	/** 请求成功，result 为 onParse 的结果 */
	void onSuccess(Object result);

	/** 网络错误或服务器应答失败 */
	void onFailure(Exception error);
}
