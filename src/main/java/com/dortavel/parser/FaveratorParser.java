/*
 * Parses a paged favorites response into FavoriteReturn, shared through pubBean.Data and returned
 * by getFavoriteReturn. parseData copies the paging numbers from Data and builds one FavoriteBean
 * per FavoriteList entry with analyFavoriteItem, in array order.
 */
package com.dortavel.parser;

import com.dortavel.bean.FavoriteBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FaveratorParser extends JsonParser{

	FavoriteReturn favoriteReturn = new FavoriteReturn();
	
	public FaveratorParser() {
		super();
		pubBean.Data = favoriteReturn;
	}

	public FavoriteReturn getFavoriteReturn() {
		return favoriteReturn;
	}
	
	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		// If Data is absent or empty, the paging fields stay 0 and favoritelist stays null rather
		// than empty.
		if (data != null && data.length() > 0) {
			favoriteReturn.PageSize = data.optInt("PageSize");
			favoriteReturn.PageIndex = data.optInt("PageIndex");
			favoriteReturn.TotalCount = data.optInt("TotalCount");
			// A fresh list on each call replaces any list left by an earlier parse; it stays empty
			// when FavoriteList is missing.
			favoriteReturn.favoritelist = new ArrayList<FavoriteBean>();
			JSONArray array = data.optJSONArray("FavoriteList");
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject obj = array.optJSONObject(i);
					favoriteReturn.favoritelist.add(analyFavoriteItem(obj));
				}
			}
		}
	}

	/**
	 * Copies each field by key; absent ids read 0, absent prices read NaN and absent strings read
	 * empty. The entry must be an object, as it is read without a null check.
	 */
	private FavoriteBean analyFavoriteItem(JSONObject jObject)
	{
		FavoriteBean item = new FavoriteBean();
		item.FavoriteProductId = jObject.optInt("FavoriteProductId");
		item.FavoriteId = jObject.optInt("FavoriteId");
		item.WebType = jObject.optInt("WebType");
		item.Price = jObject.optDouble("Price");
		item.VipPrice = jObject.optDouble("VipPrice");
		item.ProductId = jObject.optInt("ProductId");
		item.ProductName = jObject.optString("ProductName");
		item.PromotionId = jObject.optInt("PromotionId");
		item.ProductPicUrl = jObject.optString("ProductPicUrl");
		item.FavTime = jObject.optString("FavTime");
		item.UserId = jObject.optInt("UserId");
		item.MarketPrice = jObject.optDouble("MarketPrice");
		item.CateId = jObject.optInt("CateId");
		item.CateName = jObject.optString("CateName");
		return item;
	}
	
	public static class FavoriteReturn implements Serializable
	{
		private static final long serialVersionUID = 1L;
		public int PageSize;
		public int PageIndex;
		public int TotalCount;
		public ArrayList<FavoriteBean> favoritelist;
	}
	
}
