/*
 * Turns a coupon-list response into three lists of CouponBean: coupons that can be used, used
 * coupons and expired coupons. The constructor creates the three empty lists and hands the same
 * CouponReturn to pubBean.Data, so parseData fills the object that callers later read through
 * getCouponReturn. parseData walks each of the three arrays under Data and builds one bean per
 * entry with analyCouponItem, appending in array order.
 */
package com.dortavel.parser;

import com.dortavel.bean.CouponBean;
import com.dortavel.util.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CouponParser extends JsonParser {
	
	/**
	 * Created once per parser and only ever appended to, so its lists keep growing if parseData
	 * runs more than once on the same parser.
	 */
	CouponReturn couponReturn = new CouponReturn();

	public CouponParser() {
		super();
		couponReturn.canusecoupons = new ArrayList<CouponBean>();
		couponReturn.usecoupons = new ArrayList<CouponBean>();
		couponReturn.expiredcoupons = new ArrayList<CouponBean>();
		// Assigned after the lists exist, so pubBean.Data refers to a holder whose lists are
		// already non-null.
		pubBean.Data = couponReturn;
	}

	public CouponReturn getCouponReturn() {
		return couponReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		// A missing or empty Data object leaves all three lists empty rather than null.
		if ( data != null && data.length() > 0)
		{
			JSONArray content = data.optJSONArray("CanUseCoupons");
			if ( content != null && content.length() > 0)
			{
				for ( int i = 0 ; i < content.length() ; i++)
				{
					// optJSONObject gives null for a non-object entry; analyCouponItem then
					// returns a blank bean, so each list still gets one element per array slot.
					JSONObject sub = content.optJSONObject(i);
					couponReturn.canusecoupons.add(analyCouponItem(sub));
				}
			}
			JSONArray usecoupons = data.optJSONArray("UseCoupons");
			if ( usecoupons != null && usecoupons.length() > 0)
			{
				for ( int i = 0 ; i < usecoupons.length() ; i++)
				{
					JSONObject sub = usecoupons.optJSONObject(i);
					couponReturn.usecoupons.add(analyCouponItem(sub));
				}
			}
			JSONArray expiredcoupons = data.optJSONArray("ExpiredCoupons");
			if ( expiredcoupons != null && expiredcoupons.length() > 0)
			{
				for ( int i = 0 ; i < expiredcoupons.length() ; i++)
				{
					JSONObject sub = expiredcoupons.optJSONObject(i);
					couponReturn.expiredcoupons.add(analyCouponItem(sub));
				}
			}
		}
	}

	/**
	 * Maps one coupon object onto a new CouponBean; a null or empty object returns a bean with
	 * only its default values. With org.json, absent ints and longs read 0, absent doubles NaN,
	 * absent booleans false and absent strings the empty string.
	 */
	private CouponBean analyCouponItem(JSONObject jsonObject) {
		/*
		"BeginTime": null,
		"BillNo": null,
		"CanCombine": false,
		"CanCutPostFee": false,
		"CouponDescription": null,
		"CouponKey": null,
		"CouponName": null,
		"CreateDateTime": null,
		"CreateUser": null,
		"CutPostFee": 0,
		"EndTime": null,
		"ExclCouponId": null,
		"ExclPromId": null,
		"ExclProductId": null,
		"FillMoney": 0, 
		"FinishedTime": null,
		"FirstCategory": null,
		"FirstWebCategory": null,
		"Id": 0,
		"IsEnable": false,
		"MaxAmount": 0,
		"MaxAmountCompany": null,
		"MemberNo": null,
		"Remark": “无”,
		"RemaindQuantity": 0,
		"SecondCategory": null,
		"SecondWebCategory": null,
		"ShopLabel": null,
		"Status": 0,
		"SubMoney": 0,
		"SubType": false,
		"Subtract": 0,
		"SubtractCompany":
		 "StrSubtract": 0,
		"StrSubtractCompany": "无",
		"ThreeCategory": null,
		"ThreeWebCategory": null,
		"UsePlatform": null,
		"Used": true,
		"Validate": true
		*/
		CouponBean bean = new CouponBean();
		if ( jsonObject != null && jsonObject.length() > 0)
		{
			bean.CouponKey = jsonObject.optString("CouponKey");
			bean.Id = jsonObject.optInt("Id");
			bean.CouponId = jsonObject.optInt("CouponId");
			bean.CouponName = jsonObject.optString("CouponName");
			bean.remark = jsonObject.optString("Remark");
			bean.IsEnable = jsonObject.optBoolean("IsEnable");
			bean.UseOrderCode = jsonObject.optInt("MemberNo");
			
			// BeginTime is taken as seconds and multiplied by 1000 to get milliseconds, e.g.
			// 1500000000 becomes 1500000000000 before formatting; zero, negative or absent values
			// leave StartDate unset.
			long begintime = jsonObject.optLong("BeginTime");
			if (begintime > 0) {
				bean.StartDate = DateUtils.getFormatData(begintime * 1000,
						"yyyy-MM-dd HH:mm");
			}
			// Same seconds-to-milliseconds step as BeginTime; an EndTime of 0 or missing leaves
			// EndDate unset.
			long endtime = jsonObject.optLong("EndTime");
			if (endtime > 0) {
				bean.EndDate = DateUtils.getFormatData(endtime * 1000,
						"yyyy-MM-dd HH:mm");
			}
		
			bean.useplatform = jsonObject.optString("UsePlatform");
			bean.coupondescription = jsonObject.optString("CouponDescription");
			// Builds the display text from the two fields just read, as "备注：" (remark) +
			// description + "(使用平台：" (platform) + platform + ")"; description "A" and platform
			// "App" give "备注：A(使用平台：App)".
			bean.CouponDes = "备注：" + bean.coupondescription + "(" + "使用平台：" + bean.useplatform + ")";
			// FillMoney and SubMoney come back as NaN, not 0, when the keys are absent.
			bean.FillMoney = jsonObject.optDouble("FillMoney");
			bean.SubMoney = jsonObject.optDouble("SubMoney");
			bean.CouponType = jsonObject.optInt("CouponType");
			bean.FirstCategory = jsonObject.optString("FirstCategory");
			bean.SecondCategory = jsonObject.optString("SecondCategory");
			bean.ThreeCategory = jsonObject.optString("ThreeCategory");
			bean.ExclProductId = jsonObject.optString("ExclProductId");
			bean.ExclPromId = jsonObject.optString("ExclPromId");
			bean.Status = jsonObject.optInt("Status");
			bean.CreateUser = jsonObject.optString("CreateUser");
			bean.CreateDateTime = jsonObject.optString("CreateDateTime");
			bean.FirstWebCategory = jsonObject.optString("FirstWebCategory");
			bean.SecondWebCategory = jsonObject.optString("SecondWebCategory");
			bean.ThreeWebCategory = jsonObject.optString("ThreeWebCategory");
			bean.Used = jsonObject.optBoolean("Used");
			bean.StrSubtract = jsonObject.optDouble("StrSubtract");
			bean.StrSubtractCompany = jsonObject.optString("StrSubtractCompany");
		}
		return bean;
	}

	/**
	 * Holder exposed through pubBean.Data; its three lists are only created by the CouponParser
	 * constructor, so a CouponReturn made elsewhere starts with null lists.
	 */
	public static class CouponReturn implements Serializable { 
		private static final long serialVersionUID = 1L;
		public ArrayList<CouponBean> canusecoupons;
		public ArrayList<CouponBean> usecoupons;
		public ArrayList<CouponBean> expiredcoupons;
	}
}
