/*
 * Parses an order-submission result into one OrderInfoReturn, which the constructor places in the
 * inherited pubBean.Data. The Data object's OrderList entries each become an OrderSucBean with its
 * SaleOrderItemReturns lines, and StockoutSKus is read as a list of strings. parseData calls
 * analyOrderBeans, which calls analyOrderBean for each order. analyOrderBean in turn calls
 * analySaleOrderItem for each line item.
 */
package com.dortavel.parser;

import com.dortavel.bean.OrderSucBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderSucParser extends JsonParser {
	/**
	 * This nested OrderInfoReturn is separate from the class of the same simple name in
	 * OrderInfoParser and holds the submission results.
	 */
	OrderInfoReturn orderInfoReturn = new OrderInfoReturn();

	public static class OrderInfoReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public ArrayList<OrderSucBean> orderBeans;
		public ArrayList<String> StockoutSKus; //用来记录缺货的商品
	}

	public OrderSucParser() {
		super();
		this.pubBean.Data = orderInfoReturn;
	}

	public OrderInfoReturn getOrderInfoReturn() {
		return orderInfoReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		// With Data missing or {}, both lists stay null. Otherwise StockoutSKus is always a new
		// list, empty when the array is absent, while orderBeans can still be null.
		if (data != null && data.length() > 0) {
			// data.OrderList
			JSONArray array = data.optJSONArray("OrderList");
			analyOrderBeans(array);
			JSONArray skuArr = data.optJSONArray("StockoutSKus");
			orderInfoReturn.StockoutSKus = new ArrayList<String>();
			if (skuArr != null && skuArr.length() > 0) {
				for (int i = 0; i < skuArr.length(); i++) {
					// optString copies each element as text, so a numeric SKU such as 1024 is
					// stored as "1024".
					orderInfoReturn.StockoutSKus.add(skuArr.optString(i));
				}
			}
		}
	}

	private void analyOrderBeans(JSONArray array) {
		// An empty or absent OrderList keeps orderBeans at its previous value, and elements that
		// are not objects are dropped.
		if (array != null && array.length() > 0) {
			int len = array.length();
			orderInfoReturn.orderBeans = new ArrayList<OrderSucBean>();
			for (int i = 0; i < len; i++) {
				JSONObject obj = array.optJSONObject(i);
				if (obj != null) {
					orderInfoReturn.orderBeans.add(analyOrderBean(obj));
				}
			}
		}
	}

	/**
	 * ReceAmount is kept as a string rather than parsed as a number, and PayCtrategy is read as
	 * spelled.
	 */
	private OrderSucBean analyOrderBean(JSONObject obj) {
		OrderSucBean orderBean = new OrderSucBean();
		orderBean.OrderCode = obj.optString("OrderCode"); // 订单号
		orderBean.OrderType = obj.optInt("OrderType"); // 订单类型
		orderBean.ReceAmount = obj.optString("ReceAmount");
		orderBean.PayId = obj.optInt("PayId"); // 支付方式id
		orderBean.PayName = obj.optString("PayName"); // 支付方式
		orderBean.DeliverId = obj.optInt("DeliverId"); // 配送方式ID
		orderBean.DeliverName = obj.optString("DeliverName"); // 配送名称
		orderBean.PayCtrategy = obj.optInt("PayCtrategy");

		JSONArray array = obj.optJSONArray("SaleOrderItemReturns");
		// SaleOrderItemReturns is left unassigned when the array is absent or empty, and null
		// entries are skipped.
		if (array != null && array.length() > 0) {// 商品部分
			orderBean.SaleOrderItemReturns = new ArrayList<OrderSucBean.SaleOrderItem>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject bean = array.optJSONObject(i);
				if (bean != null)
					orderBean.SaleOrderItemReturns.add(analySaleOrderItem(bean));
			}
		}
		
		return orderBean;
	}

	/**
	 * Each key fills the field of the same name. DiscountAmt and CouponAmt are read with optInt,
	 * so a fractional 2.5 becomes 2, while Price, Cost and TotalAmount keep their decimals and
	 * SpecialId is read as a long.
	 */
	private OrderSucBean.SaleOrderItem analySaleOrderItem(JSONObject obj) {
		OrderSucBean.SaleOrderItem bean = new OrderSucBean.SaleOrderItem();
		bean.ProductNo = obj.optInt("ProductNo");
		bean.ProductName = obj.optString("ProductName");
		bean.Cost = obj.optDouble("Cost");
		bean.TaxCost = obj.optDouble("TaxCost");
		bean.Price = obj.optDouble("Price");
		bean.DiscountAmt = obj.optInt("DiscountAmt");
		bean.CouponAmt = obj.optInt("CouponAmt");
		bean.TotalAmount = obj.optDouble("TotalAmount");
		bean.Point = obj.optInt("Point");
		bean.ProductType = obj.optInt("ProductType");
		bean.Quantity = obj.optInt("Quantity");
		bean.ProductSkuId = obj.optInt("ProductSkuId");
		bean.BrandId = obj.optInt("BrandId");
		bean.Brand = obj.optString("Brand");
		bean.FirstCateId = obj.optInt("FirstCateId");
		bean.SecondCateId = obj.optInt("SecondCateId");
		bean.ThirdCateId = obj.optInt("ThirdCateId");
		bean.FirstCateName = obj.optString("FirstCateName");
		bean.SecondCateName = obj.optString("SecondCateName");
		bean.ThirdCateName = obj.optString("ThirdCateName");
		bean.ProductPicUrl = obj.optString("ProductPicUrl");
		bean.ShareCarriage = obj.optDouble("ShareCarriage");
		bean.SpecialId = obj.optLong("SpecialId");
		bean.Extend = obj.optString("Extend");
		bean.Spec = obj.optString("Spec");
		bean.Colour = obj.optString("Colour");
		bean.SupplierId = obj.optInt("SupplierId");
		bean.OuterSkuId = obj.optString("OuterSkuId");
		bean.OuterProductId = obj.optInt("OuterProductId");
		bean.MallType = obj.optInt("MallType");
		
		return bean;
	}
}
