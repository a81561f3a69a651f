/*
 * Parses one page of an order-list response: the paging numbers, plus each OrderInfoList entry as
 * an OrderBean with its products. The constructor creates the OrderReturn with an empty orders
 * list and places it in the inherited pubBean.Data. parseData appends to that list through
 * analyOrderItem, which calls analyProItem for each ProductList entry. The list is created once
 * and only appended to, so parsing two pages with the same parser accumulates the orders of both.
 */
package com.dortavel.parser;

import com.dortavel.bean.OrderBean;
import com.dortavel.bean.ProductInfo;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderParser extends JsonParser{

	/**
	 * Created in the constructor with an orders list already attached, so getOrderReturn gives an
	 * empty, non-null list before any parse.
	 */
	OrderReturn orderReturn;
	
	public OrderParser() {
		super();
		orderReturn=new OrderReturn();
		orderReturn.orders=new ArrayList<OrderBean>();
		this.pubBean.Data = orderReturn;	
	}
	public OrderReturn getOrderReturn() {
		return orderReturn;
	}
	@Override
	public void parseData(JSONObject jsonObject) {

		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null) {
			JSONArray content = data.optJSONArray("OrderInfoList");
			// Paging values are read only when the page has orders. An absent or empty
			// OrderInfoList leaves pageSize, pageIndex and recordCount as they were, which is 0 on
			// a new parser.
			if (content != null && content.length() > 0) {
				orderReturn.pageSize = data.optInt("PageSize",0);
				orderReturn.pageIndex = data.optInt("PageIndex",0);
				orderReturn.recordCount = data.optInt("TotalCount",0);
				for (int i = 0; i < content.length(); i++) {
					JSONObject sub = content.optJSONObject(i);
					orderReturn.orders.add(analyOrderItem(sub));
				}		
			}		
		}
	}
	
	/**
	 * Uses the same keys as the order-info mapping plus StatementTypeId, OrderShowType, FlashId
	 * and VirProOrderType. Absent ints read as 0 and absent doubles as NaN.
	 */
	private OrderBean analyOrderItem(JSONObject jsonObject) {
		OrderBean bean = new OrderBean();
		bean.OrderId = jsonObject.optInt("OrderId"); 
		bean.OrderCode= jsonObject.optString("OrderCode"); 
		bean.StatusId = jsonObject.optInt("StatusId");//订单状态
		bean.TotalFee = jsonObject.optDouble("TotalFee");
		bean.TotalFreight = jsonObject.optDouble("TotalFreight");
		bean.Payment = jsonObject.optDouble("Payment");
		bean.DiscountFee = jsonObject.optDouble("DiscountFee");
		bean.AdjustFee = jsonObject.optDouble("AdjustFee");
		bean.AfterSalesFee = jsonObject.optDouble("AfterSalesFee");
		bean.ModifyTime = jsonObject.optString("ModifyTime");
		bean.BuyerNick = jsonObject.optString("BuyerNick");
		bean.BuyerUid = jsonObject.optString("BuyerUid");	
		bean.CreateTime = jsonObject.optString("CreateTime");
		bean.TimeoutAction = jsonObject.optString("TimeoutAction");
		bean.BuyerRate = jsonObject.optBoolean("BuyerRate");
		bean.PayType = jsonObject.optString("PayType");
		bean.PayId = jsonObject.optInt("PayId");
		bean.StatementTypeId = jsonObject.optInt("StatementTypeId");
		bean.PayTypeId = jsonObject.optInt("PayTypeId");
		bean.DeliveryType = jsonObject.optString("DeliveryType");
		bean.DeliveryTime = jsonObject.optString("DeliveryTime");
		bean.OrderTotal = jsonObject.optDouble("OrderTotal");
		bean.Status = jsonObject.optString("Status");
		bean.PayStatus = jsonObject.optString("PayStatus");//"PayStatus":"等待支付",
		bean.PayStatusId = jsonObject.optInt("PayStatusId");
		bean.OrderType=jsonObject.optInt("OrderType"); // 订单类型
		bean.OrderShowType = jsonObject.optInt("OrderShowType"); // 订单展示类型
		bean.FlashId=jsonObject.optInt("FlashId");
		bean.VirProOrderType = jsonObject.optInt("VirProOrderType");
		
		// An order without a ProductList array gets no products added.
		JSONArray proSub= jsonObject.optJSONArray("ProductList");
		for (int i = 0; proSub != null && i < proSub.length(); i++) {
			JSONObject sub=proSub.optJSONObject(i);
			bean.ProductList.add(analyProItem(sub));
		}
		return bean;
	}
	
	/**
	 * Product keys here match the bean names (ProId, ProTitle, ProPic, Num), unlike the
	 * order-detail response, which uses Pid, Name, Img and BuyNum for the same fields.
	 */
	private ProductInfo analyProItem(JSONObject jsonObject) {
		ProductInfo bean = new ProductInfo();
		bean.ProId = jsonObject.optInt("ProId");
		bean.ProductSkuId = jsonObject.optInt("ProductSkuId");
		bean.ProTitle = jsonObject.optString("ProTitle");
		bean.ProPic = jsonObject.optString("ProPic");
		bean.ProPrice = jsonObject.optDouble("ProPrice");
		bean.MarketPrice = jsonObject.optDouble("MarketPrice");
		bean.ProCode = jsonObject.optString("ProCode");
		bean.ProScore = jsonObject.optInt("ProScore");
		bean.MealId = jsonObject.optInt("MealId");
		bean.MealName = jsonObject.optString("MealName");
		bean.Num = jsonObject.optInt("Num");
		bean.ProTotalFee = jsonObject.optDouble("ProTotalFee");
		bean.DetailId = jsonObject.optInt("DetailId");//订单明细
		
		return bean;
	}
	
	/**
	 * 订单返回包
	 */
	public static class OrderReturn implements Serializable{
		private static final long serialVersionUID = 1L;
		/**
		 * Paging values are copied straight from the response; recordCount holds the response's
		 * TotalCount.
		 */
		public int pageSize;
		public int pageIndex;
		public int recordCount;
		public ArrayList<OrderBean> orders;
	}
}
