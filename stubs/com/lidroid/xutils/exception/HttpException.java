// Stand-in for xUtils 2's com.lidroid.xutils.exception.HttpException: a failed request; the code is
// the HTTP status of a refused reply, 0 when no reply came (connection error, timeout).
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

	private static final long serialVersionUID = 1L;

	private int exceptionCode;

	public HttpException(int exceptionCode, String detailMessage) {
		super(detailMessage);
		this.exceptionCode = exceptionCode;
	}

	public HttpException(Throwable throwable) {
		super(throwable.getMessage(), throwable);
	}

	public int getExceptionCode() {
		return exceptionCode;
	}
}
