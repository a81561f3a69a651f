/*
 * Turns a paged order-list response into a NewOrderReturn, which the constructor places in the
 * inherited pubBean.Data and getOrderReturn returns. parseData reads the paging numbers from
 * "Data", then GetOrder builds each order and getProduct builds each of its products. Missing keys
 * fall back to org.json defaults: 0, false, an empty string, or NaN for prices and amounts.
 */
package com.dortavel.parser;

import com.dortavel.bean.NewOrderBean;
import com.dortavel.bean.NewProductBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewOrderParser extends JsonParser {
	NewOrderReturn orderReturn = new NewOrderReturn();

	public NewOrderParser() {
		pubBean.Data = orderReturn;
	}

	public NewOrderReturn getOrderReturn() {
		return orderReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject Data = jsonObject.optJSONObject("Data");
		if (Data != null) {
			orderReturn.pageSize = Data.optInt("PageSize", 0);
			orderReturn.pageIndex = Data.optInt("PageIndex", 0);
			orderReturn.count = Data.optInt("Count", 0);
			JSONArray orders = Data.optJSONArray("Orders");
			// The list is created before the array is checked, so whenever "Data" is present the
			// result has a list, empty when "Orders" is missing or empty; without "Data" no field
			// of the result is touched.
			orderReturn.orders = new ArrayList<NewOrderBean>();
			if (orders != null && orders.length() > 0) {
				for (int i = 0; i < orders.length(); i++) {
					JSONObject json = orders.optJSONObject(i);
					// Orders are appended in the same order as the "Orders" array.
					orderReturn.orders.add(GetOrder(json));
				}
			}
		}
	}

	/**
	 * Copies the flat order fields key by key. Key spellings such as "CreaeTime", "Virpro",
	 * "StateMentType" and the lowercase money keys must match the data exactly, since with the opt
	 * methods a mismatch yields a default value instead of an error.
	 */
	private NewOrderBean GetOrder(JSONObject json) {
		NewOrderBean order = new NewOrderBean();
		order.OrderStateValue = json.optString("OrderStateValue");
		order.OrderNo = json.optString("OrderNo");
		// Times are read as longs; this parser does not interpret their unit.
		order.CreaeTime = json.optLong("CreaeTime");
		order.OrderState = json.optInt("OrderState");
		order.IsCancel = json.optBoolean("IsCancel");
		order.IsShowPay = json.optBoolean("IsShowPay");
		order.IsShowReturn = json.optBoolean("IsShowReturn");
		order.Preferential = json.optDouble("preferential");
		order.Deductible = json.optDouble("deductible");
		order.Tariffs = json.optDouble("tariffs");
		order.Freight = json.optDouble("freight");
		order.PayPrice = json.optDouble("PayPrice");
		order.PayType = json.optString("PayType");
		order.DeliveryShop = json.optInt("DeliveryShop");
		order.LastPayTime = json.optLong("LastPayTime");
		order.OrderType = json.optInt("OrderType");
		order.VirPro = json.optInt("Virpro");
		order.StatementType = json.optInt("StateMentType");
		order.PayTypeId = json.optInt("PayTypeId");
		order.FlashId = json.optInt("FlashId");
		order.Identity = json.optString("Identity");
		order.Mall = json.optInt("Mall");
		order.DeliveryShow = json.optString("DeliveryShow");
		order.DeliveryTime = json.optLong("DeliveryTime");
		order.IsShowReceiv = json.optBoolean("IsShowReceiv");
		order.ReturnMsg = json.optString("ReturnMsg");
		order.IsComment = json.optBoolean("IsComment");
		order.ReturnDesc = json.optString("ReturnDesc");
		order.OrderGroupMark = json.optString("OrderGroupMark");
		// Products stays unassigned for an order with no products, whereas the orders list itself
		// is always created.
		JSONArray ja = json.optJSONArray("Products");
		if (ja != null && ja.length() > 0) {
			order.Products = new ArrayList<NewProductBean>();
			for (int i = 0; i < ja.length(); i++) {
				JSONObject product = ja.optJSONObject(i);
				order.Products.add(getProduct(product));
			}
		}

		return order;
	}

	/**
	 * Reads one product line; Price uses optDouble, so a missing price becomes NaN rather than 0,
	 * while missing ids and quantity become 0.
	 */
	private NewProductBean getProduct(JSONObject jsonObject) {
		NewProductBean product = new NewProductBean();
		product.Name = jsonObject.optString("Name");
		product.Pid = jsonObject.optInt("Pid");
		product.Price = jsonObject.optDouble("Price");
		product.BuyNum = jsonObject.optInt("BuyNum");
		product.IsReturn = jsonObject.optBoolean("IsReturn");
		product.Img = jsonObject.optString("Img");
		product.SkuId = jsonObject.optInt("SkuId");
		product.Color = jsonObject.optString("Color");
		product.Spec = jsonObject.optString("Spec");
		return product;
	}

	public static class NewOrderReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public int pageSize;
		public int pageIndex;
		public int count;
		public ArrayList<NewOrderBean> orders;
	}
}
