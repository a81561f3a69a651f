/*
 * Parses grouped payment data. Each element of "OrderGroups" becomes an OrderGroupBean carrying
 * its pay-button flag, COD value, amount and prompt, plus two child lists: paserOrderPayBean
 * builds one from "Orders" and paserOrderPayTypeBean builds one from "OrderPayTypes". Groups are
 * appended to payListsReturn.orderLists, which is created with the holder and exposed through
 * pubBean.Data by the constructor. Missing child arrays give empty lists, not null.
 */
package com.dortavel.parser;

import com.dortavel.bean.OrderGroupBean;
import com.dortavel.bean.OrderPayBean;
import com.dortavel.bean.OrderPayTypesBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayListsParser extends JsonParser{

	public PayListsReturn payListsReturn = new PayListsReturn();
	
	/**
	 * Declared as an inner, non-static class, so each instance keeps a reference to its enclosing
	 * parser.
	 */
	public class PayListsReturn implements Serializable {
		public List<OrderGroupBean> orderLists = new ArrayList<OrderGroupBean>();
	}
	
	public PayListsParser() {
		pubBean.Data = payListsReturn;
	}
	
	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {
			JSONArray obj = data.optJSONArray("OrderGroups");
			// The null check sits in the loop condition, so a missing "OrderGroups" array simply
			// runs zero iterations.
			for (int i= 0 ; obj != null && i < obj.length() ;i++) {
				OrderGroupBean orderGroupBean = new OrderGroupBean();
				JSONObject jsonObj = obj.optJSONObject(i);
				orderGroupBean.IsShowPayBtn = jsonObj.optBoolean("IsShowPayBtn");
				// IsCod is read as an integer, 0 when absent.
				orderGroupBean.IsCod = jsonObj.optInt("IsCod");
				orderGroupBean.PayReceAmount = jsonObj.optDouble("PayReceAmount");
				orderGroupBean.PromptMessage = jsonObj.optString("PromptMessage");
				JSONArray jsonArrOrder = jsonObj.optJSONArray("Orders");
				orderGroupBean.orders = paserOrderPayBean(jsonArrOrder);
				JSONArray jsonObjTypes = jsonObj.optJSONArray("OrderPayTypes");
				orderGroupBean.orderPayTypes = paserOrderPayTypeBean(jsonObjTypes);
				payListsReturn.orderLists.add(orderGroupBean);
			}
		}
	}
	
	/**
	 * Maps each order to its code, receivable amount, payment name and delivery name, and returns
	 * an empty list for null input.
	 */
	private ArrayList<OrderPayBean> paserOrderPayBean(JSONArray jsonArr) {
		ArrayList<OrderPayBean>arrList = new ArrayList<OrderPayBean>();
		if(jsonArr != null) {
			for (int i= 0 ; i < jsonArr.length() ;i++) {
				JSONObject jsonObj = jsonArr.optJSONObject(i);
				OrderPayBean order = new OrderPayBean();
				order.orderCode = jsonObj.optString("OrderCode");
				order.ReceAmount = jsonObj.optDouble("ReceAmount");
				order.PayName = jsonObj.optString("PayName");
				order.DeliveryName = jsonObj.optString("DeliveryName");
				arrList.add(order);
			}
		}
		return arrList;
	}
	
	private ArrayList<OrderPayTypesBean> paserOrderPayTypeBean(JSONArray jsonArr) {
		ArrayList<OrderPayTypesBean>arrList = new ArrayList<OrderPayTypesBean>();
		if(jsonArr != null) {
			for (int i= 0 ; i < jsonArr.length() ;i++) {
				JSONObject jsonObj = jsonArr.optJSONObject(i);
				OrderPayTypesBean bean = new OrderPayTypesBean();
				// PayId is read as a string here, whereas PayListParser and PayParser read the
				// same key as an integer.
				bean.PayId = jsonObj.optString("PayId");
				bean.PayName = jsonObj.optString("PayName");
				bean.PayDesc = jsonObj.optString("PayDesc");
				bean.PicAddr = jsonObj.optString("PicAddr");
				bean.PromotionDesc = jsonObj.optString("PromotionDesc");
				arrList.add(bean);
			}
		}
		return arrList;
	}


}
