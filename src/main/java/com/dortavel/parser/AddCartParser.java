/*
 * Reads the cart id from a response's Data object into one AddCartReturn. The constructor has
 * already placed that object in the inherited pubBean.Data, so readers of pubBean see the value
 * that parseData fills in.
 */
package com.dortavel.parser;

import java.io.Serializable;

import org.json.JSONObject;

public class AddCartParser extends JsonParser{
	AddCartReturn addCartReturn = new AddCartReturn();
	
	public static class AddCartReturn implements Serializable {
		private static final long serialVersionUID = 1L;

		public int CartId;
	}

	public AddCartParser() {
		pubBean.Data = addCartReturn;
	}

	public AddCartReturn getAddressAddReturn() {
		return addCartReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		// A missing or empty Data returns early and leaves CartId at its previous value, which is
		// 0 on a fresh parser.
		if (data == null || data.length() <= 0)
			return;
		addCartReturn.CartId = data.optInt("CartId");
	}
}
