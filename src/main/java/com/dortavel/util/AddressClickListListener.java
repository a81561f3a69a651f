/*
 * Click callback; the two constants give the values for its type argument.
 */
package com.dortavel.util;

public interface AddressClickListListener {

	public final static int EDITTYPE = 1;
	public final static int ITEMTYPE = 2;
	public void click(int type, int area, int position);
}
