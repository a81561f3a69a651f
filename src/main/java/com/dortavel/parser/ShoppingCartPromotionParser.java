/*
 * Parses the cart promotions response into two lists of PromotionBuyCartBean, ExchangeList and
 * GiftList, plus the ExchangeCheckCount and GiftCheckCount values. Each promotion is copied by
 * analyPromInfoItem, which also turns its ProductContexts array into ShoppingCartEntityBean items
 * through analyProductItem. The holder is placed in pubBean.Data by the constructor and returned
 * by getBuyCartReturn.
 */
package com.dortavel.parser;

import com.dortavel.bean.PromotionBuyCartBean;
import com.dortavel.bean.ShoppingCartEntityBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车促销活动解析器
 * 
 * 
 */
public class ShoppingCartPromotionParser extends JsonParser {
	ShoppingCartPromotionReturn shoppingCartPromotionReturn = new ShoppingCartPromotionReturn();

	public ShoppingCartPromotionReturn getBuyCartReturn() {
		return shoppingCartPromotionReturn;
	}

	public ShoppingCartPromotionParser() {
		this.pubBean.Data = shoppingCartPromotionReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {
			// 赠品列表 换购列表

			JSONArray exchangeList = data.optJSONArray("ExchangeList");
			// A list is created only for a non-empty array, so ExchangeList and GiftList stay null
			// when their arrays are missing or empty.
			if (exchangeList != null && exchangeList.length() > 0) {
				shoppingCartPromotionReturn.ExchangeList = new ArrayList<PromotionBuyCartBean>();
				for (int i = 0; i < exchangeList.length(); i++) {
					// optJSONObject gives null for a non-object element, and analyPromInfoItem
					// then returns null. That null is still added, so the list can hold null
					// entries.
					shoppingCartPromotionReturn.ExchangeList
							.add(analyPromInfoItem(exchangeList.optJSONObject(i)));
				}
			}
			// Read whenever Data is non-empty, whether or not ExchangeList had entries; 0 when
			// absent.
			shoppingCartPromotionReturn.ExchangeCheckCount = data
					.optInt("ExchangeCheckCount");
			JSONArray giftList = data.optJSONArray("GiftList");
			if (giftList != null && giftList.length() > 0) {
				shoppingCartPromotionReturn.GiftList = new ArrayList<PromotionBuyCartBean>();
				for (int i = 0; i < giftList.length(); i++) {
					shoppingCartPromotionReturn.GiftList
							.add(analyPromInfoItem(giftList.optJSONObject(i)));
				}
				// Unlike ExchangeCheckCount, GiftCheckCount is read only inside this branch. It
				// keeps its previous value, 0 on a fresh parser, when GiftList is missing or
				// empty.
				shoppingCartPromotionReturn.GiftCheckCount = data
						.optInt("GiftCheckCount");
			}
		}
	}

	private PromotionBuyCartBean analyPromInfoItem(JSONObject pro) { // 活动
		PromotionBuyCartBean item = null;
		if (pro != null && pro.length() > 0) {
			item = new PromotionBuyCartBean();
			item.PromSysNo = pro.optInt("PromSysNo");
			item.PromName = pro.optString("PromName");
			item.PromotionShortName = pro.optString("PromotionShortName");
			item.PromTypeSysNo = pro.optInt("PromTypeSysNo");
			item.StartDate = pro.optString("StartDate");
			item.EndDate = pro.optString("EndDate");
			item.PromotionCount = pro.optInt("PromotionCount");
			item.PromShowMessage = pro.optString("PromShowMessage");
			JSONArray proArray = pro.optJSONArray("ProductContexts");
			if (proArray != null && proArray.length() > 0) {
				item.ProductContexts = new ArrayList<ShoppingCartEntityBean>();
				for (int i = 0; i < proArray.length(); i++) {
					try {
						// getJSONObject throws for a non-object element. The catch prints the
						// trace and the loop moves on, so that element is dropped while the rest
						// are kept.
						JSONObject prod = proArray.getJSONObject(i);
						if (prod != null) {
							item.ProductContexts.add(analyProductItem(prod));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return item;
	}

	private ShoppingCartEntityBean analyProductItem(JSONObject pro) {
		// Booleans such as IsChecked and IsStock default to false and the prices to NaN when their
		// keys are absent. SpecialShowId is read as a long.
		ShoppingCartEntityBean item = new ShoppingCartEntityBean();
		item.ShopCartId = pro.optInt("ShopCartId");
		item.UserId = pro.optInt("UserId");
		item.ProductId = pro.optInt("ProductId");
		item.FromSaleQty = pro.optInt("FromSaleQty");
		item.SpecialShowId = pro.optLong("SpecialShowId");
		item.BuyCount = pro.optInt("BuyCount");
		item.OrgPrice = pro.optDouble("OrgPrice");
		item.Score = pro.optInt("Score");
		item.SalePrice = pro.optDouble("SalePrice");
		item.ProductName = pro.optString("ProductName");
		item.PicUrl = pro.optString("PicUrl");
		item.Weight = pro.optInt("Weight");
		item.CoponCode = pro.optString("CoponCode");
		item.ProductType = pro.optInt("ProductType");
		item.MarketPrice = pro.optDouble("MarketPrice");
		item.IsChecked = pro.optBoolean("IsChecked");
		item.Stock = pro.optInt("Stock");
		item.NormalStock = pro.optInt("NormalStock");
		item.PresellCount = pro.optInt("PresellCount");
		item.LeaveStoreDay = pro.optInt("LeaveStoreDay");
		item.IsStock = pro.optBoolean("IsStock");
		item.IsSaleState = pro.optBoolean("IsSaleState");
		item.PromSysNos = pro.optString("PromSysNos");
		item.DeleveryHouseId = pro.optInt("DeleveryHouseId");
		item.SeaMarkId = pro.optInt("SeaMarkId");
		item.ProductSKUID = pro.optInt("ProductSKUID");
		return item;
	}
	
	public static class ShoppingCartPromotionReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public ArrayList<PromotionBuyCartBean> ExchangeList; // 换购
		public int ExchangeCheckCount; // 换购选择
		public ArrayList<PromotionBuyCartBean> GiftList; // 赠品 购买
		public int GiftCheckCount; // 赠品 选择
	}
}
