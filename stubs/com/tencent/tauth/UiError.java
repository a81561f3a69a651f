/*
 * Stand-in for the Tencent QQ open SDK (com.tencent.tauth, not served on Maven Central): the error
 * a failed QQ call hands to IUiListener.onError.
 */
package com.tencent.tauth;

public class UiError {

	public int errorCode;
	public String errorMessage;
	public String errorDetail;

	public UiError(int errorCode, String errorMessage, String errorDetail) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		this.errorDetail = errorDetail;
	}
}
