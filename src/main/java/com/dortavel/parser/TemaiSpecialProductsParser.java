/*
 * Turns a paged flash-sale listing response into a TemaiSepcialProductsReturn that holds page
 * counters and a list of SaleBean items, each with its own list of ProductSaleBean entries. The
 * constructor points pubBean.Data at the same result object that parseData fills and
 * getTemaiSepcialProducts returns, so the parsed values are reachable through either route.
 * parseData walks Data.FlashInfoList and hands each element to analySpecialSaleItem, which in turn
 * hands each element of its nested ProductList to analyProductBean.
 */
package com.dortavel.parser;

import com.dortavel.bean.ProductSaleBean;
import com.dortavel.bean.SaleBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TemaiSpecialProductsParser extends JsonParser{
	
	/**
	 * Created once per parser; parseData writes into this instance rather than replacing it, so
	 * references taken before parsing still see the results.
	 */
	TemaiSepcialProductsReturn temaiSepcialProductsReturn = new TemaiSepcialProductsReturn();
	
	public TemaiSpecialProductsParser(){
		pubBean.Data = temaiSepcialProductsReturn;
	}
	
	public TemaiSepcialProductsReturn getTemaiSepcialProducts(){
		return temaiSepcialProductsReturn;
	}
	@Override
	public void parseData(JSONObject jsonObject) {
		 final JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null) {
			final JSONArray content = data.optJSONArray("FlashInfoList");
			// Paging fields and ProductList are set only when FlashInfoList has at least one
			// element; for a missing or empty array they keep their previous values, which on a
			// fresh parser are 0 and null.
			if (content != null && content.length() > 0) {
				temaiSepcialProductsReturn.pageSize = data.optInt("PageSize", 0);
				temaiSepcialProductsReturn.pageIndex = data.optInt("PageIndex", 0);
				temaiSepcialProductsReturn.recordCount = data.optInt("TotalCount", 0);
				
				// A new list is built on each call, so parsing twice replaces the items instead of
				// appending to them.
				temaiSepcialProductsReturn.ProductList = new ArrayList<SaleBean>();
				for (int i = 0; i < content.length(); i++) {
					final JSONObject sub = content.optJSONObject(i);
					temaiSepcialProductsReturn.ProductList.add(analySpecialSaleItem(sub));
				}
			}
		}

	}

	private SaleBean analySpecialSaleItem(final JSONObject obj){
		
			final SaleBean saleItem = new SaleBean();
			
			saleItem.FlashId = obj.optInt("FlashId");
			saleItem.FlashName = obj.optString("FlashName");
			saleItem.BrandId = obj.optInt("BrandId");
			saleItem.BrandName = obj.optString("BrandName");
			saleItem.BrandLogo = obj.optString("BrandLogo");
			saleItem.CornerMark = obj.optInt("CornerMark");
			saleItem.PromInfo = obj.optString("PromInfo");
			saleItem.PdtCount = obj.optInt("PdtCount");
			saleItem.EndTime = obj.optString("EndTime");
			saleItem.BestDiscount = obj.optString("BestDiscount");

			final JSONArray ProductList = obj.optJSONArray("ProductList");
			// A missing or empty nested ProductList leaves saleItem.ProductList null rather than
			// an empty list.
			if (ProductList != null && ProductList.length() > 0) {
				saleItem.ProductList = new ArrayList<ProductSaleBean>();
				for (int i = 0; i < ProductList.length(); i++) {
					final JSONObject subObj = ProductList.optJSONObject(i);
					saleItem.ProductList.add(analyProductBean(subObj));
				}
			}
			
			return saleItem;
	}
	private ProductSaleBean analyProductBean(final JSONObject subObj){
			
		
		final ProductSaleBean productBean = new ProductSaleBean();
		productBean.ProductId = subObj.optInt("ProductId");
		productBean.ProductName = subObj.optString("ProductName");
		productBean.ProductImage = subObj.optString("ProductImage");
		productBean.FlashId = subObj.optInt("FlashId");
		productBean.ProductSkuId = subObj.optInt("ProductSkuId");
		// optDouble yields NaN when a key is missing, while the int fields here default to 0.
		productBean.SalePrice = subObj.optDouble("SalePrice");
		productBean.MarketPrice = subObj.optDouble("MarketPrice");
		productBean.Stock = subObj.optInt("Stock");
		productBean.BrandCode = subObj.optString("BrandCode");
		productBean.SaleStatus = subObj.optInt("SaleStatus");
		
		return productBean;
	}
	public static class TemaiSepcialProductsReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public ArrayList<SaleBean> ProductList;    //分页的商品信息
		public int pageSize;
		public int pageIndex;
		public int recordCount;

	}

}
