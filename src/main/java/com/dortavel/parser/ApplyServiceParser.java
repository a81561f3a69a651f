/*
 * Fills one ApplyCustomServiceBean from a response's Data: two strings, an optional Product
 * converted by analyProductInfo, and four optional arrays. The arrays are ReturnType, serviceType,
 * ReasonType and TakeType, and analyReasonTypeBean turns each one into a list of ReasonTypeBean.
 * The constructor creates the bean with the parser and registers it in pubBean.Data, so parseData
 * fills the object callers already hold. A list is made only when its array has elements, so an
 * absent or empty array leaves that field as it was.
 */
package com.dortavel.parser;

import com.dortavel.bean.ApplyCustomServiceBean;
import com.dortavel.bean.ProductInfo;
import com.dortavel.bean.ReasonTypeBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApplyServiceParser extends JsonParser {

	ApplyCustomServiceBean detailBean = new ApplyCustomServiceBean();

	public ApplyServiceParser() {
		pubBean.Data = detailBean;
	}

	public ApplyCustomServiceBean getApplyCustomServiceBean() {
		return detailBean;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		// No Data, or an empty one, returns before anything is written.
		if (data == null || data.length() <= 0)
			return;

		detailBean.OrderCode = data.optString("OrderCode");
		detailBean.ReturnTips = data.optString("ReturnTips");
		JSONObject Product = data.optJSONObject("Product");
		if (Product != null && Product.length() > 0) {

			detailBean.mProductInfo = analyProductInfo(Product);

		}

		JSONArray ReturnType = data.optJSONArray("ReturnType");
		if (ReturnType != null && ReturnType.length() > 0) {
			// A new list is built on each call, so a repeated parse replaces this list rather than
			// appending to it. The same holds for the three lists below.
			detailBean.ReturnType = new ArrayList<ReasonTypeBean>();
			for (int i = 0; i < ReturnType.length(); i++) {
				JSONObject sub = ReturnType.optJSONObject(i);

				detailBean.ReturnType.add(analyReasonTypeBean(sub));
			}
		}

		// org.json keys are case-sensitive, so only a key spelled exactly serviceType, with a
		// lowercase first letter, is picked up here.
		JSONArray serviceType = data.optJSONArray("serviceType");
		if (serviceType != null && serviceType.length() > 0) {
			detailBean.serviceType = new ArrayList<ReasonTypeBean>();
			for (int i = 0; i < serviceType.length(); i++) {
				JSONObject sub = serviceType.optJSONObject(i);

				detailBean.serviceType.add(analyReasonTypeBean(sub));
			}
		}

		JSONArray ReasonType = data.optJSONArray("ReasonType");
		if (ReasonType != null && ReasonType.length() > 0) {
			detailBean.ReasonType = new ArrayList<ReasonTypeBean>();
			for (int i = 0; i < ReasonType.length(); i++) {
				JSONObject sub = ReasonType.optJSONObject(i);

				detailBean.ReasonType.add(analyReasonTypeBean(sub));
			}
		}

		JSONArray TakeType = data.optJSONArray("TakeType");
		if (TakeType != null && TakeType.length() > 0) {
			detailBean.TakeType = new ArrayList<ReasonTypeBean>();
			for (int i = 0; i < TakeType.length(); i++) {
				JSONObject sub = TakeType.optJSONObject(i);

				detailBean.TakeType.add(analyReasonTypeBean(sub));
			}
		}

	}

	/**
	 * Maps an Id and Name pair. The same shape serves all four option lists; a missing Id reads as
	 * 0.
	 */
	private ReasonTypeBean analyReasonTypeBean(JSONObject jsonObject) {
		ReasonTypeBean bean = new ReasonTypeBean();
		bean.Id = jsonObject.optInt("Id");
		bean.Name = jsonObject.optString("Name");
		return bean;
	}

	/**
	 * Prices are read with optDouble, which gives NaN rather than 0 when the key is missing. Ids
	 * and counts use optInt and default to 0.
	 */
	private ProductInfo analyProductInfo(JSONObject jsonObject) {
		ProductInfo bean = new ProductInfo();
		bean.ProId = jsonObject.optInt("ProId");
		bean.ProTitle = jsonObject.optString("ProTitle");
		bean.ProPic = jsonObject.optString("ProPic");
		bean.ProPrice = jsonObject.optDouble("ProPrice");
		bean.MarketPrice = jsonObject.optDouble("MarketPrice");
		bean.ProCode = jsonObject.optString("ProCode");
		bean.ProScore = jsonObject.optInt("ProScore");
		bean.MealId = jsonObject.optInt("MealId");
		bean.MealName = jsonObject.optString("MealName");
		bean.Num = jsonObject.optInt("Num");
		bean.ProductSkuId = jsonObject.optInt("ProductSkuId");
		bean.CanReturnNum = jsonObject.optInt("CanReturnNum");
		// ProTotalFee is read with optDouble, so a fractional fee such as 12.5 is kept.
		bean.ProTotalFee = jsonObject.optDouble("ProTotalFee");
		bean.DetailId = jsonObject.optInt("DetailId");
		return bean;
	}

}
