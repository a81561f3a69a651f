/*
 * Flattens an after-sale list response into one row per returned product. Each order in
 * ReturnOrderList becomes a ServiceReturnOrderBean, and each of its ReturnApplyBillItemDtos
 * becomes a ServiceReturnProductBean that points at it and carries the order's OrderNo and
 * OrderType. Paging numbers are copied alongside into the ReturnOrderListParserReturn that the
 * constructor places in pubBean.Data.
 */
package com.dortavel.parser;

import com.dortavel.bean.ServiceReturnOrderBean;
import com.dortavel.bean.ServiceReturnProductBean;
import com.dortavel.util.NullFieldHandleUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 售后列表的结果
 */
public class ReturnOrderListParser extends JsonParser {
	ReturnOrderListParserReturn productReturn = new ReturnOrderListParserReturn();

	public ReturnOrderListParser() {

		pubBean.Data = productReturn;

	}

	public ReturnOrderListParserReturn getProductReturn() {
		return productReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {
			// Paging fields are set whenever Data is non-empty, even if the order list is absent,
			// and default to 0.
			productReturn.PageSize = data.optInt("PageSize", 0);
			productReturn.PageIndex = data.optInt("PageIndex", 0);
			productReturn.TotalCount = data.optInt("TotalCount", 0);
			JSONArray garray = data.optJSONArray("ReturnOrderList");// 获得售后商品信息
			if (garray != null && garray.length() > 0) {
				// For two orders holding 3 and 1 items, productlist ends with 4 entries in order;
				// an order with no items adds nothing, so it disappears from the result.
				productReturn.productlist = new ArrayList<ServiceReturnProductBean>();
				for (int i = 0; i < garray.length(); i++) {
					JSONObject sub = garray.optJSONObject(i);
					productReturn.productlist.addAll(analyOrderBean(sub));// 分析订单数据
				}
			}
		}
	}

	// 分析订单数据
	private ArrayList<ServiceReturnProductBean> analyOrderBean(JSONObject jsonObject) {
		// Always returns a list, empty when the order has no item array, so addAll never receives
		// null.
		ArrayList<ServiceReturnProductBean> products = new ArrayList<ServiceReturnProductBean>();
		// One instance per order is shared by all its product rows, so a change made through one
		// row shows up on its siblings.
		ServiceReturnOrderBean orderBean = new ServiceReturnOrderBean();
		orderBean.BillStatus = jsonObject.optInt("BillStatus");
		orderBean.ReturnApplyBillNo = NullFieldHandleUtils.handleNullField(jsonObject.optString("ReturnApplyBillNo"));// 申请单的服务单号
		orderBean.RowCreateDateShow = NullFieldHandleUtils.handleNullField(jsonObject.optString("RowCreateDateShow"));
		
		JSONArray ReturnApplyBillItemDtos = jsonObject.optJSONArray("ReturnApplyBillItemDtos");// 获得订单商品信息
		if (ReturnApplyBillItemDtos != null && ReturnApplyBillItemDtos.length() > 0) {
			for (int i = 0; i < ReturnApplyBillItemDtos.length(); i++) {
				JSONObject sub = ReturnApplyBillItemDtos.optJSONObject(i);
				// OrderNo and OrderType are re-read from the order object for each item, so every
				// row of an order gets the same values.
				products.add(analyPruductBean(orderBean, sub, jsonObject.optString("OrderNo"), jsonObject.optString("OrderType")));// 分析订单商品数据
			}
		}
		return products;
	}

	// 分析订单商品数据
	private ServiceReturnProductBean analyPruductBean(ServiceReturnOrderBean orderBean, JSONObject jsonObject, String orderCode, String orderType) {
		ServiceReturnProductBean bean = new ServiceReturnProductBean();
		bean.bean = orderBean;

		bean.ProductName = NullFieldHandleUtils.handleNullField(jsonObject.optString("ProductName"));// 商品名称
		bean.PicUrl = NullFieldHandleUtils.handleNullField(jsonObject.optString("PicUrl"));// 商品图片Url
		bean.PriceShow = NullFieldHandleUtils.handleNullField(jsonObject.optString("PriceShow"));// 显示价格
		bean.orderNo = orderCode;
		bean.orderType = orderType;
		// ProductNo is stored as productId and, like Price, is taken directly from optString
		// without passing through NullFieldHandleUtils.handleNullField.
		bean.productId = jsonObject.optString("ProductNo");// 商品编号
		bean.price = jsonObject.optString("Price");
		return bean;
	}

	/**
	 * 售后表返回结果
	 */
	public static class ReturnOrderListParserReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Null when ReturnOrderList is missing or empty.
		 */
		public ArrayList<ServiceReturnProductBean> productlist;
		public int PageSize;
		public int PageIndex;
		public int TotalCount;
	}

}
