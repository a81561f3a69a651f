/*
 * Builds a SaleReturn for the flash-sale screen from one response's Data object, filling four
 * independent parts: the category list, the header and activity banner areas, the paging counters,
 * and the flash-sale list with each sale's products. Each part is parsed only when its key is
 * present, so any of catelist, publbBean, pubacBean and salelist may stay null while the others
 * are filled. The SaleReturn is installed as pubBean.Data in the constructor and is also returned
 * by getSaleReturn. analyAll sends both banner areas through analyItem, which stamps each item
 * with the key of the area it came from.
 */
package com.dortavel.parser;

import com.dortavel.bean.CateBean;
import com.dortavel.bean.IndexPbBean;
import com.dortavel.bean.ProductSaleBean;
import com.dortavel.bean.PubChildBean;
import com.dortavel.bean.SaleBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SaleParser extends JsonParser {
	SaleReturn saleReturn = new SaleReturn();

	public SaleParser() {
		pubBean.Data = saleReturn;
	}

	public SaleReturn getSaleReturn() {
		return saleReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");// 获取秒抢数据
		// An empty Data object skips everything, leaving every SaleReturn field at its default.
		if (data != null && data.length() > 0) {

			JSONArray garray = data.optJSONArray("CategoryList");// 秒抢分类
			if (garray != null && garray.length() > 0) {

				analyProType(garray);// 秒抢分类
			}
			JSONObject objlb = data.optJSONObject("APP_Home");// 头部数据
			// The int selects which SaleReturn field analyAll fills (0 for header, 1 for
			// activity), and the string becomes each item's tabKey, so each pair must match the
			// area being passed.
			analyAll(objlb, 0, "APP_Home");// 头部数据

			JSONObject objac = data.optJSONObject("APP_MAD");// 活动数据
			analyAll(objac, 1, "APP_MAD");// 活动数据
			// The counters default to 0 when their keys are absent.
			saleReturn.PageIndex = data.optInt("PageIndex");
			saleReturn.PageSize = data.optInt("PageSize");
			saleReturn.TotalCount = data.optInt("TotalCount");
			saleReturn.CountTips = data.optInt("CountTips");

			JSONArray garrayBody = data.optJSONArray("FlashInfoList");// 秒抢内容
			// Only null is filtered here; an empty array reaches analySaleList but creates no
			// salelist there.
			if (garrayBody != null) {
				analySaleList(garrayBody);
			}

		}

	}

	// 限时抢购数据
	private void analySaleList(JSONArray garrayBody) {
		int len = garrayBody.length();
		if (garrayBody != null && len > 0) {
			// The list is created once for a non-empty array; non-object entries are skipped, so
			// it can be shorter than the array.
			saleReturn.salelist = new ArrayList<SaleBean>();
			for (int i = 0; i < len; i++) {
				JSONObject saleBean = garrayBody.optJSONObject(i);
				if (saleBean != null) {
					saleReturn.salelist.add(analySaleBeanItem(saleBean));
				}

			}
		}

	}

	// 处理秒杀列表项数据
	private SaleBean analySaleBeanItem(JSONObject saleBean) {
		SaleBean item = new SaleBean();
		item.FlashId = saleBean.optInt("FlashId");
		item.FlashName = saleBean.optString("FlashName");
		item.BrandId = saleBean.optInt("BrandId");
		item.AppBanner = saleBean.optString("AppBanner");
		item.BrandName = saleBean.optString("BrandName");
		item.Tip = saleBean.optString("Tip");
		item.BrandLogo = saleBean.optString("BrandLogo");
		item.PromInfo = saleBean.optString("PromInfo");
		item.PdtCount = saleBean.optInt("PdtCount");
		item.CornerMark = saleBean.optInt("CornerMark");
		item.EndTime = saleBean.optString("EndTime");
		item.BestDiscount = saleBean.optString("BestDiscount");
		// A sale with no products never has ProductList assigned, so callers must not assume it is
		// non-null.
		JSONArray proList = saleBean.optJSONArray("ProductList");
		if (proList != null && proList.length() > 0) {
			item.ProductList = new ArrayList<ProductSaleBean>();
			for (int i = 0; i < proList.length(); i++) {
				JSONObject bean = proList.optJSONObject(i);
				if (bean != null) {
					item.ProductList.add(analyProSaleItem(bean));
				}
			}
		}
		return item;
	}

	// 处理秒杀列表项 里面的商品项
	private ProductSaleBean analyProSaleItem(JSONObject bean) {
		ProductSaleBean proBean = new ProductSaleBean();
		proBean.ProductId = bean.optInt("ProductId");
		proBean.ProductName = bean.optString("ProductName");
		proBean.ProductImage = bean.optString("ProductImage");
		proBean.FlashId = bean.optInt("FlashId");
		proBean.ProductSkuId = bean.optInt("ProductSkuId");
		// Missing prices become NaN through optDouble, while a missing Stock or SaleStatus becomes
		// 0.
		proBean.SalePrice = bean.optDouble("SalePrice");
		proBean.MarketPrice = bean.optDouble("MarketPrice");
		proBean.Stock = bean.optInt("Stock");
		proBean.BrandCode = bean.optString("BrandCode");
		proBean.SaleStatus = bean.optInt("SaleStatus");
		return proBean;
	}

	// 分析类别数据
	private void analyProType(JSONArray garray) {
		int len = garray.length();
		if (garray != null && len > 0) {
			// Same shape as analySaleList: one list per non-empty array, with non-object entries
			// dropped.
			saleReturn.catelist = new ArrayList<CateBean>();
			for (int i = 0; i < len; i++) {
				JSONObject cate = garray.optJSONObject(i);
				if (cate != null) {
					saleReturn.catelist.add(analyCateItem(cate));
				}

			}
		}
	}

	

	/**
	 * 类别数据处理
	 * 
	 * @param jObj
	 * @return
	 */
	private CateBean analyCateItem(JSONObject jObj) {
		CateBean item = new CateBean();
		item.ID = jObj.optInt("ID");
		item.Name = jObj.optString("Name");
		item.IcoUrl = jObj.optString("IcoUrl");
		return item;

	}

	/**
	 * 首页数据处理 分析头部数据
	 * 
	 * @param key
	 * @param obj
	 */
	private void analyAll(JSONObject obj, int key, String tabKey) {
		// Any key other than 0 or 1 leaves SaleReturn unchanged.
		switch (key) {
		case 0:// 首页头部
			if (obj != null) {
				// A fresh PubChildBean replaces any earlier one, so repeated parses don't
				// accumulate items; the header area keeps only Title, and Code is read only for
				// the activity area.
				saleReturn.publbBean = new PubChildBean<IndexPbBean>();
				saleReturn.publbBean.Title = obj.optString("Title");
				JSONArray lbData = obj.optJSONArray("AreaData");
				if (lbData != null && lbData.length() > 0) {
					saleReturn.publbBean.AreaData = new ArrayList<IndexPbBean>();
					int length = lbData.length();
					for (int j = 0; j < length; j++) {
						JSONObject jObj = lbData.optJSONObject(j);
						saleReturn.publbBean.AreaData.add(analyItem(jObj, tabKey));
					}
				}
			}
			break;
		case 1:// 中间活动
			if (obj != null) {
				saleReturn.pubacBean = new PubChildBean<IndexPbBean>();
				saleReturn.pubacBean.Title = obj.optString("Title");
				saleReturn.pubacBean.Code = obj.optString("Code");
				JSONArray chData = obj.optJSONArray("AreaData");
				if (chData != null && chData.length() > 0) {
					saleReturn.pubacBean.AreaData = new ArrayList<IndexPbBean>();
					int length = chData.length();
					for (int j = 0; j < length; j++) {
						JSONObject cObj = chData.optJSONObject(j);
						// The activity area skips entries that are not JSON objects.
						if (cObj != null) {
							saleReturn.pubacBean.AreaData.add(analyItem(cObj, tabKey));
						}
					}
				}
			}
			break;
		}
	}

	private IndexPbBean analyItem(JSONObject jObject, String tabKey) {
		IndexPbBean item = new IndexPbBean();

		item.DataId = jObject.optInt("DataId");
		item.Title = jObject.optString("Title");
		item.Price = jObject.optDouble("Price");
		item.OriginalPrice = jObject.optDouble("OriginalPrice");
		item.MarketPrice = jObject.optDouble("MarketPrice");
		item.Stock = jObject.optInt("Stock");
		item.Url = jObject.optString("Url");
		item.RefreshCache = jObject.optString("RefreshCache");
		item.MediaType = jObject.optInt("MediaType");
		item.MediaUrl = jObject.optString("MediaUrl");
		item.MediaUrlSel = jObject.optString("MediaUrlSel");
		item.StartTime = jObject.optString("StartTime");
		item.EndTime = jObject.optString("EndTime");
		item.PromId = jObject.optInt("PromId");
		// tabKey records the source area (APP_Home or APP_MAD, as passed from parseData), so items
		// from the two banners can still be told apart once they leave their PubChildBean.
		item.tabKey = tabKey;

		return item;
	}

	/**
	 * 限时抢购返回结果
	 */
	public static class SaleReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public ArrayList<CateBean> catelist;// 秒抢类别
		public int PageIndex;
		public int PageSize;
		public int TotalCount;
		public int CountTips;
		public PubChildBean<IndexPbBean> pubacBean; // 活动banner
		public PubChildBean<IndexPbBean> publbBean; // 头部banner
		/**
		 * Null when FlashInfoList is missing or empty.
		 */
		public ArrayList<SaleBean> salelist; // 秒杀内容列表

	}
}
