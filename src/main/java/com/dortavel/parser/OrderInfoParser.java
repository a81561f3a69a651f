/*
 * Reads an order-info response into one OrderInfoReturn, which the constructor also places in the
 * inherited pubBean.Data. The Data object's PayInfo string is copied, and each element of its
 * OrderInfo array becomes an OrderBean. parseData calls analyOrderBeans, which calls
 * analyOrderBean for each element.
 */
package com.dortavel.parser;

import com.dortavel.bean.OrderBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderInfoParser extends JsonParser {
	/**
	 * This is the shared result: getOrderInfoReturn and pubBean.Data refer to this same object, so
	 * results are read from it after parseData.
	 */
	OrderInfoReturn orderInfoReturn = new OrderInfoReturn();
	
	int type;
	public static class OrderInfoReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public String PayInfo;
		public String paySign;
		public ArrayList<OrderBean> orderBeans;
	}

	public OrderInfoParser(int type) {
		super();
		this.pubBean.Data = orderInfoReturn;
		this.type = type;
	}

	public OrderInfoReturn getOrderInfoReturn() {
		return orderInfoReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		// With Data missing or empty, PayInfo and orderBeans stay as they were, which is null on a
		// fresh parser.
		if (data != null && data.length() > 0) {
			// data.PayInfo
			orderInfoReturn.PayInfo = data.optString("PayInfo");
			// data.OrderInfo
			JSONArray array = data.optJSONArray("OrderInfo");
			analyOrderBeans(array);
		}
	}

	/**
	 * orderBeans becomes a new list only when the array has entries; with no array or an empty one
	 * it keeps its prior value. Elements that are not JSON objects are skipped, so the list can be
	 * shorter than the array.
	 */
	private void analyOrderBeans(JSONArray array) {
		if (array != null && array.length() > 0) {
			int len = array.length();
			orderInfoReturn.orderBeans = new ArrayList<OrderBean>();
			for (int i = 0; i < len; i++) {
				JSONObject obj = array.optJSONObject(i);
				if (obj != null) {
					orderInfoReturn.orderBeans.add(analyOrderBean(obj));
				}
			}
		}
	}

	/**
	 * Keys map to fields of the same name. Absent ints read as 0, doubles as NaN, booleans as
	 * false and strings as empty text.
	 */
	private OrderBean analyOrderBean(JSONObject obj) {
		OrderBean orderBean = new OrderBean();
		orderBean.OrderId = obj.optInt("OrderId"); // 订单号
		orderBean.OrderCode = obj.optString("OrderCode"); // 订单号
		orderBean.StatusId = obj.optInt("StatusId"); // 订单状态id
		orderBean.TotalFee = obj.optDouble("TotalFee");
		orderBean.TotalFreight = obj.optDouble("TotalFreight");
		orderBean.Payment = obj.optDouble("Payment");
		orderBean.DiscountFee = obj.optDouble("DiscountFee");
		orderBean.AdjustFee = obj.optDouble("AdjustFee");
		orderBean.AfterSalesFee = obj.optDouble("AfterSalesFee");
		orderBean.ModifyTime = obj.optString("ModifyTime");
		orderBean.BuyerNick = obj.optString("BuyerNick");
		orderBean.BuyerUid = obj.optString("BuyerUid");
		orderBean.CreateTime = obj.optString("CreateTime");
		orderBean.TimeoutAction = obj.optString("TimeoutAction");
		orderBean.BuyerRate = obj.optBoolean("BuyerRate");
		orderBean.PayType = obj.optString("PayType");
		orderBean.PayId = obj.optInt("PayId");

		orderBean.PayTypeId = obj.optInt("PayTypeId");
		orderBean.DeliveryType = obj.optString("DeliveryType");
		orderBean.DeliveryTime = obj.optString("DeliveryTime");
		orderBean.OrderTotal = obj.optDouble("OrderTotal");
		orderBean.Status = obj.optString("Status");
		orderBean.PayStatus = obj.optString("PayStatus");// "PayStatus":"等待支付",
		orderBean.PayStatusId = obj.optInt("PayStatusId"); // 支付状态
		orderBean.OrderType = obj.optInt("OrderType"); // 订单类型

		return orderBean;
	}
}
