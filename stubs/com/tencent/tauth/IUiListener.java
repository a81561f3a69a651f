/*
 * Stand-in for the Tencent QQ open SDK (com.tencent.tauth, not served on Maven Central): the
 * callback of a QQ sign-in, user-info or share call.
 */
package com.tencent.tauth;

public interface IUiListener {

	void onComplete(Object response);

	void onError(UiError e);

	void onCancel();
}
