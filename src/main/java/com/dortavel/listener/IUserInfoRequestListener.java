/*
 * Request callback delivering the user-info result as a string.
 */
package com.dortavel.listener;

public interface IUserInfoRequestListener extends IBaseRequestListener {

	public void userinfoOnComplete(String jsonData);

}
