/*
 * Copies the Data object's ProDetail string into the single DetailReturn that the constructor
 * places in pubBean.Data and getDetailReturn returns; a missing Data object, or one with no keys,
 * leaves the field unchanged.
 */
package com.dortavel.parser;

import java.io.Serializable;

import org.json.JSONObject;

public class ProductDetailParser extends JsonParser{
	DetailReturn detailReturn = new DetailReturn();
	public ProductDetailParser(){
		pubBean.Data = detailReturn;
	}
	
	public static class DetailReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public String productDetail;//商品明细
	}
	
	public DetailReturn getDetailReturn() {
		return detailReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length()>0) {
			detailReturn.productDetail = data.optString("ProDetail");
		}
	}

}
