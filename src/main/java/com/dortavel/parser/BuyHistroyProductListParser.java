/*
 * Turns a paged purchase-history response into a BuyHistroyProductReturn. The constructor exposes
 * that object through the inherited pubBean.Data. parseData copies the paging counters from the
 * Data object, and analyProType converts each GoodsList element into a HistroyProductBean through
 * analyItem. Every parse writes into this one return object, so it holds the results of the most
 * recent parse.
 */
package com.dortavel.parser;

import com.dortavel.bean.HistroyProductBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BuyHistroyProductListParser extends JsonParser {
	
	BuyHistroyProductReturn productReturn = new BuyHistroyProductReturn();

	public BuyHistroyProductListParser() {
		super();
		pubBean.Data = productReturn;
	}
	
	public BuyHistroyProductReturn getProductReturn() {
		return productReturn;
	}
	
	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		// An absent or empty Data object leaves every field untouched: the counters stay 0 and
		// productlist stays null.
		if (data != null && data.length() > 0) {			
			productReturn.PageSize = data.optInt("PageSize",0);
			productReturn.PageIndex = data.optInt("PageIndex",0);				
			productReturn.TotalCount = data.optInt("TotalCount",0);				
			JSONArray garray = data.optJSONArray("GoodsList");
			// productlist is created only when GoodsList has at least one element, so an empty
			// GoodsList arrives as a null productlist, not an empty ArrayList.
			if (garray != null && garray.length() > 0) {
				analyProType(garray);
			}
		}	
	}

	private void analyProType(JSONArray garray) {
		int len = garray.length();
		if (garray != null && len > 0) {
			productReturn.productlist = new ArrayList<HistroyProductBean>();
			for (int i = 0; i < len; i++) {
				// optJSONObject returns null for elements that are not objects, and those are
				// skipped, so productlist can be shorter than GoodsList.
				JSONObject product = garray.optJSONObject(i);
				if (product != null) {
					productReturn.productlist.add(analyItem(product));
				}
			}
		}
	}
	
	/**
	 * Missing keys fall back to org.json defaults: 0 for optInt and optLong, false for optBoolean,
	 * "" for optString and NaN for optDouble. A product sent without total therefore has total =
	 * NaN, not 0.
	 */
	private HistroyProductBean analyItem(JSONObject jObject) {
		HistroyProductBean item = new HistroyProductBean();
		item.IsEvaluate = jObject.optBoolean("IsEvaluate");
		item.ProductComment = jObject.optString("ProductComment");
		item.id = jObject.optLong("id");
		item.meal_id = jObject.optLong("meal_id");
		item.meal_name = jObject.optString("meal_name");
		item.num = jObject.optInt("num");
		item.total = jObject.optDouble("total");
		item.gid = jObject.optLong("gid");
		item.marketprice = jObject.optDouble("marketprice");
		item.pic_url = jObject.optString("pic_url");
		item.price = jObject.optDouble("price");
		item.productcode = jObject.optString("productcode");
		item.score = jObject.optInt("score");
		item.title = jObject.optString("title");
		return item;
	}
	
	public static class BuyHistroyProductReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public ArrayList<HistroyProductBean> productlist;
		public int PageSize;
		public int PageIndex;
		public int TotalCount;
		
	}
	
}
