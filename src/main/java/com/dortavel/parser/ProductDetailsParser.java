/*
 * Copies the Data object's ProDetail string into the one ProductDetailsReturn shared through
 * pubBean.Data and getProductDetailsReturn; when Data is missing or has no keys, ProDetail keeps
 * its previous value.
 */
package com.dortavel.parser;

import java.io.Serializable;

import org.json.JSONObject;

public class ProductDetailsParser extends JsonParser{
	ProductDetailsReturn productDetailsReturn = new ProductDetailsReturn();
	public ProductDetailsParser(){
		pubBean.Data = productDetailsReturn;
	}
	public static class ProductDetailsReturn implements Serializable{

		private static final long serialVersionUID = 1L;
		public String ProDetail;
	}
	
	public ProductDetailsReturn getProductDetailsReturn() {
		return productDetailsReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length()>0) {
			productDetailsReturn.ProDetail = data.optString("ProDetail");
		}
	}
}
