/*
 * Copies the "Num", "Price" and "Sumprice" values of the response's "Data" object into an
 * OrderDetailService, which the constructor places in the inherited pubBean.Data; prices missing
 * from the data become NaN.
 */
package com.dortavel.parser;

import com.dortavel.bean.OrderDetailService;

import org.json.JSONObject;

/**
 * 
 * @ClassName:OrderDetailCustomerParse
 * @Description:订单详情头部解析
 */

public class OrderDetailCustomerParse extends JsonParser {

	private OrderDetailService orderDetailService = new OrderDetailService();
	public OrderDetailCustomerParse() {
		pubBean.Data = orderDetailService;
	}
	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		orderDetailService.orderNum = data.optInt("Num");
		orderDetailService.price = data.optDouble("Price");
		orderDetailService.sumprice= data.optDouble("Sumprice");
	}
}
