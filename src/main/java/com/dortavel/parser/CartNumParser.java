/*
 * Extracts the cart item count from a response's Data object. The constructor publishes
 * CartNumReturn through pubBean.Data, and parseData fills its cartOverView.
 */
package com.dortavel.parser;

import com.dortavel.bean.CartOverViewBean;

import java.io.Serializable;

import org.json.JSONObject;

public class CartNumParser extends JsonParser {
	
	CartNumReturn cartNumReturn = new CartNumReturn();
	
	public CartNumParser() {
		super();
		pubBean.Data = cartNumReturn;
	}
	
	public CartNumReturn getCartNumReturn() {
		return cartNumReturn;
	}
	
	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {
			analyCartOverView(data);
		}	
	}
	/**
	 * Each call builds a fresh CartOverViewBean, and a missing Qty key gives 0. An absent or empty
	 * Data never reaches this method, so cartOverView stays null in that case.
	 */
	private void analyCartOverView(JSONObject object) {
		cartNumReturn.cartOverView = new CartOverViewBean();
		cartNumReturn.cartOverView.Qty = object.optInt("Qty");
	}
	
	public static class CartNumReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public CartOverViewBean cartOverView;
	}
}
