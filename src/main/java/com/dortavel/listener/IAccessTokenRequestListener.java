/*
 * Request callback adding delivery of an access token to the error hook.
 */
package com.dortavel.listener;

public interface IAccessTokenRequestListener extends IBaseRequestListener {
	public void accessOnComplete(String access_token);
}
