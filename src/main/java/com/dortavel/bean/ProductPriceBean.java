/*
 * Holds an integer price range as MaxPrice and MinPrice.
 */
package com.dortavel.bean;

import java.io.Serializable;

public class ProductPriceBean  implements Serializable{
	public int  MaxPrice;
	public int  MinPrice;
	private static final long serialVersionUID = 1L;
}
