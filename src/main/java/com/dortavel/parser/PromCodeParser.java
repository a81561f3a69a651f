/*
 * Turns a promo-code list response into a PromCodeReturn, which the constructor has already
 * installed as pubBean.Data, so callers can read it through pubBean or through getPromotionReturn.
 * parseData drills into Data.PromCodeList, analyProType walks the array, and analyPromCodeItem
 * copies each code's fields. When type is non-zero, each code's PromProducts are also read through
 * analyGoodsItem. Missing keys fall back to org.json defaults: 0 for ints, empty string for
 * strings, false for booleans and NaN for doubles.
 */
package com.dortavel.parser;

import com.dortavel.bean.PromCodeInfoBean;
import com.dortavel.bean.PromProductBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取优惠码列表的结果
 */
public class PromCodeParser extends JsonParser {
	/**
	 * One result object lives for the parser's whole lifetime; parsing replaces its list field but
	 * never the object, so the reference placed in pubBean.Data stays valid.
	 */
	PromCodeReturn promCodeReturn = new PromCodeReturn();

	/**
	 * Selects the parse depth: 0 reads only the code fields, and any other value also reads each
	 * code's PromProducts array.
	 */
	public int type;

	public PromCodeParser(int type) {
		// Wiring the result in at construction keeps pubBean.Data non-null even when the response
		// has no Data; promcodelist simply stays null then.
		pubBean.Data = promCodeReturn;
		this.type = type;
	}

	public PromCodeReturn getPromotionReturn() {
		return promCodeReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		// An empty Data object is treated like a missing one, so promcodelist stays null.
		if (data != null && data.length() > 0) {
			JSONArray parray = data.optJSONArray("PromCodeList");// 获得优惠码信息
			analyProType(parray);
		}
	}

	// 分析优惠码列表
	private void analyProType(JSONArray parray) {
		int len = parray != null ? parray.length() : 0;
		// A null or empty array creates no list, so callers must expect promcodelist to be null; a
		// non-empty array always creates one, which is empty if every entry is a non-object.
		if (parray != null && len > 0) {
			promCodeReturn.promcodelist = new ArrayList<PromCodeInfoBean>();
			for (int i = 0; i < len; i++) {
				JSONObject prom = parray.optJSONObject(i);
				// Both branches skip non-object entries and add the rest in array order; type only
				// changes behaviour inside analyPromCodeItem.
				if (type == 0) {
					if (prom != null) {
						promCodeReturn.promcodelist.add(analyPromCodeItem(prom, type, i));// 分析优惠码项
					}
				} else {
					if (prom != null)
						promCodeReturn.promcodelist.add(analyPromCodeItem(prom, type, i));// 分析优惠码项
				}

			}
		}
	}

	// 处理优惠码数据
	private PromCodeInfoBean analyPromCodeItem(JSONObject jObject, int type, int position) {
		PromCodeInfoBean item = new PromCodeInfoBean();

		item.PromCodeId = jObject.optInt("PromCodeId");
		item.PromCodeName = jObject.optString("PromCodeName");
		item.PromCode = jObject.optString("PromCode");
		item.PromId = jObject.optInt("PromId");
		item.PromTypeId = jObject.optInt("PromTypeId");
		item.Memo = jObject.optString("Memo");
		item.IsUsed = jObject.optBoolean("IsUsed");
		item.StartTime = jObject.optString("StartTime");
		item.EndTime = jObject.optString("EndTime");
		item.Status = jObject.optBoolean("Status");
		item.OrderCode = jObject.optString("OrderCode");
		item.Remark = jObject.optString("Remark");
		item.ChannelId = jObject.optInt("ChannelId");
		item.IsEnable = jObject.optInt("IsEnable");
		item.LimitedQty = jObject.optInt("LimitedQty");

		// For type 0 the PromProducts key is never read and item.PromProducts is not assigned.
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
		// optDouble yields NaN, not 0, when a price key is absent, so arithmetic on these prices
		// must expect NaN.
		item.PromoPrice = jObject.optDouble("PromoPrice");
		item.SalePrice = jObject.optDouble("SalePrice");
		item.VipPrice = jObject.optDouble("VipPrice");
		item.ProductCode = jObject.optString("ProductCode");
		item.ProductType = jObject.optInt("ProductType");
		item.PicUrl = jObject.optString("PicUrl");
		item.LimitedQty = jObject.optInt("LimitedQty");
		item.CanBuyCount = jObject.optInt("CanBuyCount");
		item.BuyCount = jObject.optInt("BuyCount");
		item.IsChecked = jObject.optBoolean("IsChecked");
		return item;
	}

	/**
	 * 优惠码列表返回结果
	 */
	public static class PromCodeReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Null until a non-empty PromCodeList has been parsed.
		 */
		public ArrayList<PromCodeInfoBean> promcodelist;
	}

}
