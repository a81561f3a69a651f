/*
 * Callback given an integer position to act on as the current page.
 */
package com.dortavel.listener;

public interface TabbarCallBack {
	public void operationCurrnetPage(int postion);
}
