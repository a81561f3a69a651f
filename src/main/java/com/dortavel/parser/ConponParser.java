/*
 * Maps Data.CouponList into CouponReturn.couponlist, one CouponBean per element through analyItem.
 * The constructor publishes the return object through pubBean.Data.
 */
package com.dortavel.parser;

import com.dortavel.bean.CouponBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConponParser extends JsonParser {
	
	CouponReturn couponReturn = new CouponReturn();

	public ConponParser() {
		super();
		pubBean.Data = couponReturn;
	}
	
	public CouponReturn getCouponReturn() {
		return couponReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {			
			JSONArray garray = data.optJSONArray("CouponList");
			// This check already excludes a null or empty array, so couponlist is created only
			// when there is at least one element; otherwise it stays null.
			if (garray != null && garray.length() > 0) {
				analyCouponType(garray);
			}	
		}	
	}
	
	private void analyCouponType(JSONArray garray) {
		int len = garray.length();
		if (garray != null && len > 0) {			
			couponReturn.couponlist = new ArrayList<CouponBean>();
			for (int i = 0; i < len; i++) {
				// Elements that are not JSON objects are skipped, so couponlist can be shorter
				// than CouponList.
				JSONObject cate = garray.optJSONObject(i);
				if (cate != null) {
					couponReturn.couponlist.add(analyItem(cate));
				}
			}
		}
	}
	/**
	 * FillMoney and SubMoney use optDouble, which yields NaN when the key is missing. A coupon
	 * sent without FillMoney therefore carries NaN, and every comparison with NaN is false.
	 */
	private CouponBean analyItem(JSONObject jObject) {
		CouponBean item = new CouponBean();
		item.CouponId = jObject.optInt("CouponId");
		item.CouponName = jObject.optString("CouponName");
		item.CouponDes = jObject.optString("CouponDes");
		item.StartDate = jObject.optString("StartDate");
		item.EndDate = jObject.optString("EndDate");
		item.FillMoney = jObject.optDouble("FillMoney");
		item.SubMoney = jObject.optDouble("SubMoney");
		item.CouponType = jObject.optInt("CouponType");
		// When absent, boolean fields fall back to false and int fields, including UseOrderCode,
		// fall back to 0.
		item.IsEnable = jObject.optBoolean("IsEnable");
		item.FirstCategory = jObject.optString("FirstCategory");
		item.SecondCategory = jObject.optString("SecondCategory");
		item.ThreeCategory = jObject.optString("ThreeCategory");
		item.ExclProductId = jObject.optString("ExclProductId");
		item.ExclPromId = jObject.optString("ExclPromId");
		item.Status = jObject.optInt("Status");
		item.CreateUser = jObject.optString("CreateUser");
		item.CreateDateTime = jObject.optString("CreateDateTime");
		item.Type = jObject.optInt("Type");	
		item.FirstWebCategory = jObject.optString("FirstWebCategory");
		item.SecondWebCategory = jObject.optString("SecondWebCategory");
		item.ThreeWebCategory = jObject.optString("ThreeWebCategory");
		item.Used = jObject.optBoolean("Used");
		item.UseOrderCode = jObject.optInt("UseOrderCode");
		return item;
	}
	
	public static class CouponReturn implements Serializable {
		private static final long serialVersionUID = 2610361432007811854L;
		public ArrayList<CouponBean> couponlist;
	}
}
