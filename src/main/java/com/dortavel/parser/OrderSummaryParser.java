/*
 * Turns the "Data" object of a JSON response into a list of order-summary beans. The constructor
 * publishes the SummaryReturn holder through the inherited pubBean.Data. parseData then pulls the
 * "OrderSummaryList" array and hands it to the array overload of analySummaryType, which calls the
 * object overload once per element to copy the fields. The list is only created when the array has
 * at least one entry, so for a missing or empty array summaryBeans stays null rather than empty.
 */
package com.dortavel.parser;

import com.dortavel.bean.OrderSummaryBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
* @ClassName OrderSummaryParser
* @Description 订单摘要的解析 
 */
public class OrderSummaryParser extends com.dortavel.parser.JsonParser {
	
	
	private SummaryReturn summaryReturn = new SummaryReturn();
	
	
	
	/**
	 * @return the summaryReturn
	 */
	public SummaryReturn getSummaryReturn() {
		return summaryReturn;
	}
	
	public OrderSummaryParser(){		
		// The holder is shared by reference, so fields that parseData fills in later show through
		// pubBean.Data without reassigning it.
		pubBean.Data = summaryReturn;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dortavel.parser.JsonParser#parseData(org.json.JSONObject)
	 */
	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {
			// 订单摘要 OrderSummaryList
			JSONArray array = data.optJSONArray("OrderSummaryList");
			if (array != null) {
				analySummaryType(array);
			}
		}
	}

	/**
	 * 
	* @Title: analySummaryType
	* @Description: 订单摘要 OrderSummaryList
	* @param array    
	* @return void
	* @throws
	 */
	private void analySummaryType(JSONArray array) {
		int len = array.length();
		if (array != null && len > 0) {
			// Each call builds a new list, so a second parse replaces the earlier result instead
			// of appending to it.
			summaryReturn.summaryBeans = new ArrayList<OrderSummaryBean>();
			for (int i = 0; i < len; i++) {
				JSONObject obj = array.optJSONObject(i);
				summaryReturn.summaryBeans.add(analySummaryType(obj));
			}
		}
	}

	/**
	 * 
	* @Title: analySummaryType
	* @Description: 订单摘要 item
	* @param obj
	* @return OrderSummaryBean
	* @throws
	 */
	private OrderSummaryBean analySummaryType(JSONObject obj) {
		// Absent keys fall back to org.json defaults: 0 for optInt, NaN for optDouble, false for
		// optBoolean and an empty string for optString. A summary with no "TotalFreight" therefore
		// reads NaN, not 0.
		OrderSummaryBean summaryBean = new OrderSummaryBean();
		// 总积分
		summaryBean.TotalScore = obj.optInt("TotalScore");
		// 总商品金额（优惠后）
		summaryBean.TotalProFee = obj.optDouble("TotalProFee");
		// 总重量
		summaryBean.TotalWeight = obj.optInt("TotalWeight");
		// 成交总额（优惠前）
		summaryBean.TotalOriginalFee = obj.optDouble("TotalOriginalFee");
		// 总运费
		summaryBean.TotalFreight = obj.optDouble("TotalFreight");
		// 总优惠金额
		summaryBean.TotalDiscountFee = obj.optDouble("TotalDiscountFee");
		// 总订单金额（优惠后， + 运费）
		summaryBean.TotalOrderFee = obj.optDouble("TotalOrderFee");
		// 券面额
		summaryBean.TotalCouponFee = obj.optDouble("TotalCouponFee");
		// 养生馆等应付总金额
		summaryBean.TotalBuySubFee = obj.optDouble("TotalBuySubFee");
		// 供应商Id
		summaryBean.SupplierId = obj.optInt("SupplierId");
		// 促销分组Id
		summaryBean.FlashId = obj.optInt("FlashId");
		// 是否显示关税
		summaryBean.IsShowTarffic = obj.optBoolean("IsShowTarffic");
		// 关税组合的摘要信息
		summaryBean.SubTariff = obj.optDouble("SubTariff");
		// 关税是否含division
		summaryBean.TariffNoLine = obj.optBoolean("TariffNoLine");
		// 返回当前购物车标识
		summaryBean.ShopCartIdentity = obj.optString("ShopCartIdentity");
		
		return summaryBean;
	}

	public static class SummaryReturn implements Serializable{
		private static final long serialVersionUID = 1L;
		/**
		 * Null until a non-empty OrderSummaryList has been parsed.
		 */
		public ArrayList<OrderSummaryBean> summaryBeans;
	}

}
