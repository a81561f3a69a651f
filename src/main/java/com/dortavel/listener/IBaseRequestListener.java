/*
 * Base request callback, extended by the access-token and user-info listeners.
 */
package com.dortavel.listener;

public interface IBaseRequestListener {
	public void error();
}
