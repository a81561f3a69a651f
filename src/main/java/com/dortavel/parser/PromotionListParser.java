/*
 * Turns an activity list response into a PromotionReturn that the constructor places in
 * pubBean.Data and getPromotionReturn also hands out. parseData finds Data.PromList and passes
 * only a non-empty array to analyProType, which builds one PromotionInfoBean per object entry
 * through analyItem. When type is non-zero, analyItem also fills each activity's PromProducts via
 * analyGoodsItem. Absent keys take org.json defaults (0, empty string, false, NaN for prices).
 */
package com.dortavel.parser;

import com.dortavel.bean.PromProductBean;
import com.dortavel.bean.PromotionInfoBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取活动列表的结果
 */
public class PromotionListParser extends JsonParser {
	/**
	 * The same instance is reused across parses; only its promotionlist field is replaced.
	 */
	PromotionReturn promotionReturn = new PromotionReturn();

	/**
	 * 0 means the activity fields only; any other value also reads the nested PromProducts array.
	 */
	public int type;

	public PromotionListParser(int type) {
		// Installing the result up front leaves pubBean.Data non-null with a null promotionlist
		// when the response holds no activities.
		pubBean.Data = promotionReturn;
		this.type = type;
	}

	public PromotionReturn getPromotionReturn() {
		return promotionReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {
			JSONArray parray = data.optJSONArray("PromList");// 获得活动信息
			// A null or empty PromList is filtered out here, so analyProType is only ever reached
			// with a non-empty array.
			if (parray != null && parray.length() > 0) {
				analyProType(parray);
			}
		}
	}

	// 分析活动列表
	private void analyProType(JSONArray parray) {
		int len = parray.length();
		if (parray != null && len > 0) {
			promotionReturn.promotionlist = new ArrayList<PromotionInfoBean>();
			for (int i = 0; i < len; i++) {
				JSONObject prom = parray.optJSONObject(i);
				// Both branches drop non-object entries and keep the array order; the type switch
				// only matters inside analyItem.
				if (type == 0) {
					if (prom != null) {
						promotionReturn.promotionlist.add(analyItem(prom, type, i));// 分析优惠活动项
					}
				} else {
					if (prom != null)
					promotionReturn.promotionlist.add(analyItem(prom, type, i));// 分析优惠活动项
				}

			}
		}
	}

	// 处理优惠活动数据
	private PromotionInfoBean analyItem(JSONObject jObject, int type, int position) {
		PromotionInfoBean item = new PromotionInfoBean();
		item.PromId = jObject.optInt("PromId");
		item.PromName = jObject.optString("PromName");
		item.PromShortName = jObject.optString("PromShortName");
		item.PromTypeId = jObject.optInt("PromTypeId");
		item.PromTypeName = jObject.optString("PromTypeName");
		item.PromTypeCode = jObject.optString("PromTypeCode");
		item.PromDes = jObject.optString("PromDes");
		item.PromShortDes = jObject.optString("PromShortDes");
		item.PromImgUrl = jObject.optString("PromImgUrl");
		item.PromJumpType = jObject.optInt("PromJumpType");
		item.PromWebSiteUrl = jObject.optString("PromWebSiteUrl");
		item.Start = jObject.optString("Start");
		item.End = jObject.optString("End");

		// With type 0, PromProducts is never assigned, so callers of the lighter parse must not
		// read it.
		if (type != 0) {
			JSONArray parray = jObject.optJSONArray("PromProducts");// 获得优惠活动商品列表
			int len = parray != null ? parray.length() : 0;
			if (parray != null && len > 0) {
				item.PromProducts = new ArrayList<PromProductBean>();
				for (int i = 0; i < len; i++) {
					JSONObject promp = parray.optJSONObject(i);
					item.PromProducts.add(analyGoodsItem(promp));// 分析优惠活动商品项
				}

			}
		}

		return item;
	}

	// 处理商品项数据
	private PromProductBean analyGoodsItem(JSONObject jObject) {
		PromProductBean item = new PromProductBean();
		item.ProductId = jObject.optInt("ProductId");
		item.ProductName = jObject.optString("ProductName");
		// Missing prices come back as NaN from optDouble rather than 0.
		item.PromoPrice = jObject.optDouble("PromoPrice");
		item.SalePrice = jObject.optDouble("SalePrice");
		item.VipPrice = jObject.optDouble("VipPrice");
		item.ProductCode = jObject.optString("ProductCode");
		item.PicUrl = jObject.optString("PicUrl");
		item.LimitedQty = jObject.optInt("LimitedQty");
		item.CanBuyCount = jObject.optInt("CanBuyCount");
		item.BuyCount = jObject.optInt("BuyCount");
		item.IsChecked = jObject.optBoolean("IsChecked");
		return item;
	}

	/**
	 * 活动列表返回结果
	 */
	public static class PromotionReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Null when PromList is missing or empty.
		 */
		public ArrayList<PromotionInfoBean> promotionlist;
	}

}
