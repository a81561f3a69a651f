/*
 * Builds BbsProductBean items from the Data.Orders array into productList and records a Total
 * count. Both sit in the ProductReturn that pubBean.Data references, which getFavoriteReturn also
 * returns.
 */
package com.dortavel.parser;

import com.dortavel.bean.BbsProductBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BbsAllBuyProductParser extends JsonParser {
 ProductReturn productReturn = new ProductReturn();
	
	public static class ProductReturn implements Serializable {

		private static final long serialVersionUID = 1L;

		public ArrayList<BbsProductBean> productList;
		public int Total;
	}
	
	public BbsAllBuyProductParser() {
		pubBean.Data = productReturn;
	}
	

	public ProductReturn getFavoriteReturn() {
		return productReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data == null || data.length() <= 0)
			return;
		
		// Count is read from the top-level response object, not from Data.
		productReturn.Total = jsonObject.optInt("Count");
		// A fresh list is made on each parse that has non-empty Data, even when Orders is missing.
		// productList is then non-null and holds only this response's items.
		productReturn.productList = new ArrayList<BbsProductBean>();

		JSONArray array = data.optJSONArray("Orders");
		if (array != null && array.length() > 0) {
			for (int i = 0; i < array.length(); ++i) {
				JSONObject obj = array.optJSONObject(i);
				BbsProductBean item = analyProductItem(obj);
				productReturn.productList.add(item);
			}
		}

	}
	

	/**
	 * Ids default to 0 and strings default to empty when their keys are absent.
	 */
	private BbsProductBean analyProductItem(JSONObject jObject) {
		BbsProductBean item = new BbsProductBean();
		item.ProductId = jObject.optInt("ProductId");
		item.ProductName = jObject.optString("ProductName");
		item.BrandId = jObject.optInt("BrandId");
		item.BrandName = jObject.optString("BrandName");
		item.ProductImage = jObject.optString("ProductImage");
		return item;
	}

	
}
