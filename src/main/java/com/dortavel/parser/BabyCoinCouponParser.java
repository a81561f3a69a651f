/*
 * Builds BabyCoinCouponBean items from the Data.MBabyCoinCouponRelationExt array. They are
 * appended to couponList inside the BabyCoinCouponReturn that pubBean.Data refers to. parseData
 * only locates the array, and analyItem does the mapping for each element.
 */
package com.dortavel.parser;

import com.dortavel.bean.BabyCoinCouponBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 宝币优惠券解析
 * 
 */
public class BabyCoinCouponParser extends JsonParser {

	public BabyCoinCouponReturn babyCoinCouponReturn = new BabyCoinCouponReturn();

	public static class BabyCoinCouponReturn {
		/**
		 * Initialised once and never cleared, so items from successive parses on the same parser
		 * accumulate.
		 */
		public ArrayList<BabyCoinCouponBean> couponList = new ArrayList<BabyCoinCouponBean>();
	}

	public BabyCoinCouponParser() {
		pubBean.Data = babyCoinCouponReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {
			JSONArray jsonArray = data
					.optJSONArray("MBabyCoinCouponRelationExt");
			analyItem(jsonArray);
		}
	}

	private void analyItem(JSONArray jsonArray) {
		// A missing array adds nothing, and an empty one runs zero iterations.
		if (jsonArray != null) {
			for (int i = 0; i < jsonArray.length(); i++) {
				// The try sits inside the loop, so a JSONException from get skips only that
				// element and the loop moves on to the next index.
				try {
					JSONObject object = (JSONObject) jsonArray.get(i);
					if (object != null) {
						BabyCoinCouponBean couponBean = new BabyCoinCouponBean();
						couponBean.ExchangeId = object.optInt("ExchangeId");
						couponBean.CouponId = object.optString("CouponId");
						couponBean.BabycoiNnum = object.optInt("BabycoiNnum");
						couponBean.CouponName = object.optString("CouponName");
						couponBean.CouponDescription = object
								.optString("CouponDescription");
						couponBean.ExpiryDateTime = object
								.optString("ExpiryDateTime");
						// The two money fields are doubles read with optDouble, so they are NaN
						// when the key is absent.
						couponBean.FillMoney = object.optDouble("FillMoney");
						couponBean.SubtractMoney = object
								.optDouble("SubtractMoney");
						babyCoinCouponReturn.couponList.add(couponBean);

					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}
	}
}
