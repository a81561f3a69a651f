/*
 * Declares two generic void methods; one takes no arguments, the other three strings.
 */
package com.calsavia.net.api;

public interface IProductApi {
	<T> void getProductDefaultAddress();
	<T> void getProductDelivery(String productId, String provinceCode, String pName);
}
