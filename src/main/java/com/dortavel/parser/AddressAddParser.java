/*
 * Pulls the new address id out of a response's Data into an AddressAddReturn that pubBean.Data
 * already references.
 */
package com.dortavel.parser;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 添加收货地址解析类
 * 
 */
public class AddressAddParser extends JsonParser {
	AddressAddReturn addressAddReturn = new AddressAddReturn();

	public static class AddressAddReturn implements Serializable {

		private static final long serialVersionUID = 1L;

		public int AddrId;
	}

	public AddressAddParser() {
		pubBean.Data = addressAddReturn;
	}

	public AddressAddReturn getAddressAddReturn() {
		return addressAddReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		// With no usable Data, AddrId stays as it was, which is 0 if it was never set.
		if (data == null || data.length() <= 0)
			return;
		addressAddReturn.AddrId = data.optInt("AddrId");
	}
}
