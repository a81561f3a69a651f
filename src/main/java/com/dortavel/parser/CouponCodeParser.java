/*
 * Parses promotion codes from Data.PromCodeList into CouponCodeReturn.couponCodes, turning each
 * element into a CouponCodeBean whose PromProduct entries are mapped by analyPromProductItem. The
 * list is created once in the constructor and exposed through pubBean.Data, so each parse call
 * appends to it rather than replacing it.
 */
package com.dortavel.parser;

import com.dortavel.bean.CouponCodeBean;
import com.dortavel.bean.PromProduct;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CouponCodeParser extends JsonParser {

	CouponCodeReturn couponCodeReturn = new CouponCodeReturn();

	public CouponCodeParser() {
		super();
		// Creating the list here means couponCodes is an empty list, not null, both before parsing
		// and after an empty response. A second parseData call on the same parser adds to the
		// earlier entries.
		couponCodeReturn.couponCodes = new ArrayList<CouponCodeBean>();
		pubBean.Data = couponCodeReturn;
	}

	public CouponCodeReturn getCouponCodeReturn() {
		return couponCodeReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {
			JSONArray content = data.optJSONArray("PromCodeList");
			// The null check sits in the loop condition, so a missing PromCodeList runs zero
			// iterations.
			for (int i = 0; content != null && i < content.length(); i++) {
				JSONObject sub = content.optJSONObject(i);
				couponCodeReturn.couponCodes.add(analyCouponCodeItem(sub));
			}
		}
	}

	private CouponCodeBean analyCouponCodeItem(JSONObject jsonObject) {
		CouponCodeBean bean = new CouponCodeBean();
		
		// PromProduct is set on every bean, so a code without products has an empty list.
		bean.PromProduct = new ArrayList<PromProduct>();
		bean.PromCodeId = jsonObject.optInt("PromCodeId");
		bean.PromCodeName = jsonObject.optString("PromCodeName");
		bean.PromCode = jsonObject.optString("PromCode");
		bean.PromId = jsonObject.optInt("PromId");
		bean.PromTypeId = jsonObject.optInt("PromTypeId");
		bean.Memo = jsonObject.optString("Memo");
		bean.LimitedQty = jsonObject.optInt("LimitedQty");
		bean.IsUsed = jsonObject.optBoolean("IsUsed");
		bean.StartTime = jsonObject.optString("StartTime");
		bean.EndTime = jsonObject.optString("EndTime");
		// Status is read with optBoolean and IsEnable with optInt, so missing keys give false and
		// 0 respectively.
		bean.Status = jsonObject.optBoolean("Status");
		bean.OrderCode = jsonObject.optString("OrderCode");
		bean.Remark = jsonObject.optString("Remark");
		bean.ChannelId = jsonObject.optInt("ChannelId");
		bean.IsEnable = jsonObject.optInt("IsEnable");
		
		JSONArray proProductContent = jsonObject.optJSONArray("PromProduct");
		for (int i = 0; proProductContent != null && i<proProductContent.length(); i++) {
			JSONObject sub = proProductContent.optJSONObject(i);
			bean.PromProduct.add(analyPromProductItem(sub));
		}
		
		return bean;
	}

	private PromProduct analyPromProductItem(JSONObject jsonObject) {
		PromProduct bean = new PromProduct();
		bean.ProductId = jsonObject.optInt("ProductId");
		bean.ProductName = jsonObject.optString("ProductName");
		bean.ProductCode = jsonObject.optString("ProductCode");
		// Prices use optDouble, so a missing PromoPrice, SalePrice or VipPrice becomes NaN rather
		// than 0.
		bean.PromoPrice = jsonObject.optDouble("PromoPrice");
		bean.SalePrice = jsonObject.optDouble("SalePrice");
		bean.VipPrice = jsonObject.optDouble("VipPrice");
		bean.BuyCount = jsonObject.optInt("BuyCount");
		bean.CanBuyCount = jsonObject.optInt("CanBuyCount");
		bean.LimitedQty = jsonObject.optInt("LimitedQty");		
		bean.PicUrl = jsonObject.optString("PicUrl");
		bean.IsChecked = jsonObject.optBoolean("IsChecked");
		return bean;
	}

	public static class CouponCodeReturn implements Serializable {

		private static final long serialVersionUID = 1L;
		
		public ArrayList<CouponCodeBean> couponCodes;
		
	}

}
