/*
 * Turns the "SpecPriceList" array in a response's "Data" into IndexPbBean product entries.
 * parseData hands the array to analyProList, which builds a fresh list and calls analyItem for
 * each object element to copy prices, stock, media and time-window fields. The constructor shares
 * productReturn through pubBean.Data. productlist stays null when the array is missing or empty.
 */
package com.dortavel.parser;

import com.dortavel.bean.IndexPbBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProMobListParser extends JsonParser {
	
	ProductReturn productReturn = new ProductReturn();
	
	
	
	
	
	public static class ProductReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public ArrayList<IndexPbBean> productlist;
	}

	public ProMobListParser() {
		 pubBean.Data = productReturn;
	}
	
	/**
	 * @return the productReturn
	 */
	public ProductReturn getProductReturn() {
		return productReturn;
	}
	
	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {  
			JSONArray garray=data.optJSONArray("SpecPriceList");
			analyProList(garray);
		} 
	}
	
	private void analyProList(JSONArray garray) {
		// The length is guarded because optJSONArray returns null when the key is absent or not an
		// array.
		int len = garray == null ? 0 : garray.length();
		 
		if(garray != null  && len > 0) {
			productReturn.productlist = new ArrayList<IndexPbBean>();
			for(int i = 0 ; i < len ;i++) {
				JSONObject product = garray.optJSONObject(i);
				// Elements that are not JSON objects are left out of the list.
				if(product != null) {
					productReturn.productlist.add(analyItem(product));
				}
			}
		}
	}
	
	private IndexPbBean analyItem(JSONObject jObject) {
		IndexPbBean item = new IndexPbBean();
		item.DataId = jObject.optInt("DataId");
		item.ProductName = jObject.optString("ProductName");
		item.Title = jObject.optString("Title");
		// Prices use optDouble, so a missing price is NaN rather than 0.
		item.Price = jObject.optDouble("Price");
		item.OriginalPrice = jObject.optDouble("OriginalPrice");
		item.MarketPrice= jObject.optDouble("MarketPrice");
		item.Stock = jObject.optInt("Stock");
		item.Url = jObject.optString("Url");
		item.RefreshCache= jObject.optString("RefreshCache");
		item.MediaType= jObject.optInt("MediaType");
		item.MediaUrl= jObject.optString("MediaUrl");
		item.StartTime= jObject.optString("StartTime");
		item.EndTime= jObject.optString("EndTime");
		// Discount is kept as text rather than a number.
		item.Discount= jObject.optString("Discount"); 
		item.PromId = jObject.optInt("PromId");
		return item;
	}

}
