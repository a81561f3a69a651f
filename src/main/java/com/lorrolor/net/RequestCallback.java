package com.lorrolor.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 把请求结果送回发起请求的线程（没有 Looper 的线程送回主线程）
 */
public class RequestCallback extends Handler {
	private static final int WHAT_SUCCESS = 1;
	private static final int WHAT_FAILURE = 2;
	private final ResponseListener listener;

	public RequestCallback(ResponseListener listener) {
		super(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
		this.listener = listener;
	}

	void deliverSuccess(Object result) {
		obtainMessage(WHAT_SUCCESS, result).sendToTarget();
	}

	void deliverFailure(Exception error) {
		obtainMessage(WHAT_FAILURE, error).sendToTarget();
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == WHAT_SUCCESS)
			listener.onSuccess(msg.obj);
		else if (msg.what == WHAT_FAILURE)
			listener.onFailure((Exception) msg.obj);
	}
}
