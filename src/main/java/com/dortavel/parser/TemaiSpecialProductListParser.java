/*
 * Parses one flash-sale page: the product list with its paging numbers, and the FlashInfo header
 * for the sale. Each product becomes a TemaiProductBean, and handleProductList then groups the
 * products two per SaleHandleProductBean. The holder is shared with pubBean.Data. ProductList is
 * private to the nested class and reachable only from this outer class, so outside code sees
 * handleProductList, flashInfo and the paging fields.
 */
package com.dortavel.parser;

import com.dortavel.bean.SaleBandProInfoBean;
import com.dortavel.bean.SaleHandleProductBean;
import com.dortavel.bean.TemaiProductBean;
import com.dortavel.util.NullFieldHandleUtils;
import com.dortavel.util.Util;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 特卖专场商品列表解析器
 * 
 * 
 */
public class TemaiSpecialProductListParser extends JsonParser {
	TemaiSepcialProductsReturn temaiSepcialProductsReturn = new TemaiSepcialProductsReturn();

	public TemaiSpecialProductListParser() {
		this.pubBean.Data = temaiSepcialProductsReturn;
	}

	public TemaiSepcialProductsReturn getTemaiSepcialProducts() {
		return temaiSepcialProductsReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null) {
			JSONArray content = data.optJSONArray("ProductList");
			// Paging values and both lists are set only when ProductList has entries. An empty or
			// missing list leaves them as they were, with null lists on a fresh parser.
			if (content != null && content.length() > 0) {
				temaiSepcialProductsReturn.pageSize = data.optInt("PageSize",
						0);
				temaiSepcialProductsReturn.pageIndex = data.optInt("PageIndex",
						0);
				temaiSepcialProductsReturn.recordCount = data.optInt(
						"TotalCount", 0);
				temaiSepcialProductsReturn.ProductList = new ArrayList<TemaiProductBean>();
				temaiSepcialProductsReturn.handleProductList= new ArrayList<SaleHandleProductBean>();
				for (int i = 0; i < content.length(); i++) {
					JSONObject sub = content.optJSONObject(i);
					temaiSepcialProductsReturn.ProductList
							.add(analyProductItem(sub));
				}
				// Must run after the loop above, since it reads the finished ProductList.
				handleProductList();
			}
			JSONObject FlashInfo = data.optJSONObject("FlashInfo");

			// FlashInfo is read independently of the product list, and only when it is a non-empty
			// object; otherwise flashInfo keeps its earlier value.
			if (FlashInfo != null && FlashInfo.length() > 0) {
				temaiSepcialProductsReturn.flashInfo = analyFlashInfo(FlashInfo);
			}
		}
	}

	// 每两个商品合并为一行
	private void handleProductList(){
		SaleHandleProductBean mSaleHandleProductBean = null;
		for(int i =0;i<temaiSepcialProductsReturn.ProductList.size();i++){
			// An even index starts a new row and an odd one joins it, so five products give rows
			// {0,1}, {2,3} and {4}. Each row is added to handleProductList before it is filled.
			if(i%2 == 0){
				mSaleHandleProductBean = new SaleHandleProductBean();
				temaiSepcialProductsReturn.handleProductList.add(mSaleHandleProductBean);
			}
			mSaleHandleProductBean.data.add(temaiSepcialProductsReturn.ProductList.get(i));
		}
	}
	
	private SaleBandProInfoBean analyFlashInfo(JSONObject jsonObject) {
		SaleBandProInfoBean bean = new SaleBandProInfoBean();
		bean.PromInfo = NullFieldHandleUtils.handleNullField(jsonObject.optString("PromInfo"));
		bean.BrandId = jsonObject.optInt("BrandId");
		bean.FlashName = jsonObject.optString("FlashName");
		bean.CornerMark = jsonObject.optInt("CornerMark");
		bean.EndTime = jsonObject.optLong("EndTime");
		bean.StartTime = jsonObject.optLong("StartTime");
		bean.BrandLogo = jsonObject.optString("BrandLogo");
		bean.BestDiscount = jsonObject.optString("BestDiscount");
		bean.PdtCount = jsonObject.optString("PdtCount");
		bean.BrandName = jsonObject.optString("BrandName");
		bean.FlashId = jsonObject.optInt("FlashId");
		return bean;
	}
	
	private TemaiProductBean analyProductItem(JSONObject jsonObject) {
		TemaiProductBean bean = new TemaiProductBean();
		bean.ProductId = jsonObject.optInt("ProductId");
		bean.ProductName = jsonObject.optString("ProductName");
		bean.ProductImage = jsonObject.optString("ProductImage");
		bean.FlashId= jsonObject.optInt("FlashId");
		bean.ProductSkuId = jsonObject.optInt("ProductSkuId");
		// Prices are stored as the string form of a double, so 59 becomes "59.0" and a missing
		// price becomes "NaN".
		bean.SalePrice = String.valueOf(jsonObject.optDouble("SalePrice"));
		bean.MarketPrice= String.valueOf(jsonObject.optDouble("MarketPrice"));
		bean.Stock = jsonObject.optInt("Stock");
		bean.BrandCode = jsonObject.optString("BrandCode");
		bean.SaleStatus = jsonObject.optInt("SaleStatus");
		bean.CornerMark= jsonObject.optInt("CornerMark");
		// The raw Discount, NaN when absent, is passed through Util.getFormatDiscount before it is
		// stored.
		bean.Discount = Double.valueOf(Util.getFormatDiscount(jsonObject
				.optDouble("Discount")));
		return bean;
	}

	public static class TemaiSepcialProductsReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public SaleBandProInfoBean flashInfo;
		private ArrayList<TemaiProductBean> ProductList;
		public ArrayList<SaleHandleProductBean> handleProductList;
		public int pageSize;
		public int pageIndex;
		public int recordCount;
	}
}
