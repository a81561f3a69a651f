/*
 * Parses a paged product-list response into one ProductReturn, shared through pubBean.Data and
 * getProductReturn. parseData copies the paging and display fields and builds productlist with
 * analyProType. It then creates a fresh BrandPropPriceBean, fills its brand, property, category,
 * filter, warehouse and price lists through the helper methods, and finally pairs the products
 * with handlerProduct. Most helpers write straight into productReturn. handlerProduct must run
 * after analyProType because it reads productlist.
 */
package com.dortavel.parser;

import com.dortavel.bean.BrandBean;
import com.dortavel.bean.BrandPropPriceBean;
import com.dortavel.bean.FilterModeBean;
import com.dortavel.bean.HandlerProductBean;
import com.dortavel.bean.ProductBean;
import com.dortavel.bean.ProductFilterAddress;
import com.dortavel.bean.ProductPriceBean;
import com.dortavel.bean.ProductPropertyBean;
import com.dortavel.bean.ProductPropertyValueBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductListParser extends JsonParser {
	ProductReturn productReturn = new ProductReturn();

	public ProductListParser() {

		pubBean.Data = productReturn;
	}

	public ProductReturn getProductReturn() {
		return productReturn;
	}

	public static class ProductReturn implements Serializable {

		private static final long serialVersionUID = 1L;
		public int PageSize;
		public int PageIndex;
		public int TotalCount;
		public String ShowTitle;
		public String ShowTip;
		public ArrayList<HandlerProductBean> handlerProductList;
		public ArrayList<ProductBean> productlist;
		public BrandPropPriceBean mBrandPropPriceBean;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		// A missing or key-less Data object leaves every field of productReturn unchanged,
		// including mBrandPropPriceBean and handlerProductList.
		if (data != null && data.length() > 0) {
			productReturn.PageSize = data.optInt("PageSize", 0);
			productReturn.PageIndex = data.optInt("PageIndex", 0);
			productReturn.TotalCount = data.optInt("TotalCount", 0);
			productReturn.ShowTitle = data.optString("ShowTitle");
			productReturn.ShowTip = data.optString("ShowTip");
			JSONArray garray = data.optJSONArray("ProductList");
			analyProType(garray);
			// A new BrandPropPriceBean is created on each parse before the filter helpers run,
			// because those helpers add into its lists; the warehouse list is assigned rather than
			// appended.
			productReturn.mBrandPropPriceBean = new BrandPropPriceBean();
			JSONObject band = data.optJSONObject("BrandList");
			if (band != null) {
				analyBand(band);
			}
			JSONArray prolist = data.optJSONArray("PropList");
			if (prolist != null) {
				analyProList(prolist);
			}
			JSONObject sortObj = data.optJSONObject("CategoryList");
			if (sortObj != null) {
				JSONArray sortList = sortObj.optJSONArray("ChildList");
				if (sortList != null) {
					analySortList(sortList);
				}
			}
			
			JSONArray filterObj = data.optJSONArray("FilterModeList");
			if(filterObj != null){
			   analyFilter(filterObj);
			}

			JSONArray address = data.optJSONArray("WareHouseList");
			// paserAddress accepts null, so WareHouseList is always set, possibly to an empty
			// list, while the other sections here are only filled when their JSON is present.
			productReturn.mBrandPropPriceBean.WareHouseList = paserAddress(address);

			JSONObject priceList = data.optJSONObject("PriceList");
			if (priceList != null) {
				analyPrice(priceList);
			}

			// Runs last because it reads the productlist built by analyProType above.
			handlerProduct();
		}
	}
	
	/**
	 * Adds one FilterModeBean per array entry to FilterModeList, keeping the server's order.
	 */
	private void analyFilter(JSONArray filterObj){
		if(filterObj != null){
			for (int i = 0; i < filterObj.length(); i++) {
				JSONObject sub = filterObj.optJSONObject(i);
				FilterModeBean bean = new FilterModeBean();
				bean.id = sub.optInt("id");
				bean.FilterName = sub.optString("FilterName");
				
				productReturn.mBrandPropPriceBean.FilterModeList.add(bean);
			}
		}
	}

	/*
	 * 每两个商品合为一组，供列表展示
	 */
	private void handlerProduct() {
		// handlerProductList is replaced with a new list even when there are no products, so it is
		// non-null after any parse that reaches this method.
		productReturn.handlerProductList = new ArrayList<HandlerProductBean>();
		if (productReturn.productlist == null) {
			return;
		}
		HandlerProductBean mHandlerProductBean = null;
		for (int i = 0; i < productReturn.productlist.size(); i++) {
			// Even indexes start a new group, so 5 products give groups {0,1}, {2,3}, {4}; with an
			// odd count the last group holds a single product.
			if (i % 2 == 0) {
				mHandlerProductBean = new HandlerProductBean();
				productReturn.handlerProductList.add(mHandlerProductBean);
			}
			// At an odd index the group created at the index before it is still current, so each
			// group gets at most two products.
			mHandlerProductBean.products.add(productReturn.productlist.get(i));
		}
	}

	/**
	 * Brands come from BrandList.ChildList, and only each entry's Id and Name are kept.
	 */
	private void analyBand(JSONObject band) {
		JSONArray data = band.optJSONArray("ChildList");
		if (data != null) {
			for (int i = 0; i < data.length(); i++) {
				JSONObject sub = data.optJSONObject(i);
				BrandBean bean = new BrandBean();
				bean.Id = sub.optInt("Id");
				bean.Name = sub.optString("Name");
				productReturn.mBrandPropPriceBean.BrandList.add(bean);
			}
		}
	}

	/**
	 * Each PropList entry becomes a ProductPropertyBean whose values are built by analyProValue
	 * from that entry's own ChildList, and it is added to PropList in server order.
	 */
	private void analyProList(JSONArray prolist) {
		for (int i = 0; i < prolist.length(); i++) {
			JSONObject sub = prolist.optJSONObject(i);
			ProductPropertyBean bean = new ProductPropertyBean();
			bean.Id = sub.optInt("Id");
			bean.Name = sub.optString("Name");
			JSONArray proValue = sub.optJSONArray("ChildList");
			for (int j = 0; j < proValue.length(); j++) {
				JSONObject proBean = proValue.optJSONObject(j);
				bean.PropValList.add(analyProValue(proBean));
			}
			productReturn.mBrandPropPriceBean.PropList.add(bean);
		}
	}

	/**
	 * Has the same shape as analyProList but fills CategoryList, so categories reuse
	 * ProductPropertyBean with their nested values in PropValList.
	 */
	private void analySortList(JSONArray prolist) {
		for (int i = 0; i < prolist.length(); i++) {
			JSONObject sub = prolist.optJSONObject(i);
			ProductPropertyBean bean = new ProductPropertyBean();
			bean.Id = sub.optInt("Id");
			bean.Name = sub.optString("Name");
			JSONArray proValue = sub.optJSONArray("ChildList");
			for (int j = 0; j < proValue.length(); j++) {
				JSONObject proBean = proValue.optJSONObject(j);
				bean.PropValList.add(analyProValue(proBean));
			}
			productReturn.mBrandPropPriceBean.CategoryList.add(bean);
		}

	}

	private ProductPropertyValueBean analyProValue(JSONObject sub) {
		ProductPropertyValueBean bean = new ProductPropertyValueBean();
		bean.Id = sub.optInt("Id");
		bean.Name = sub.optString("Name");
		return bean;
	}

	/**
	 * Price ranges are read with optInt, so a fractional bound such as 99.5 is stored as 99.
	 */
	private void analyPrice(JSONObject priceList) {
		JSONArray data = priceList.optJSONArray("ChildList");
		if (data != null) {
			for (int i = 0; i < data.length(); i++) {
				JSONObject sub = data.optJSONObject(i);
				ProductPriceBean bean = new ProductPriceBean();
				bean.MinPrice = sub.optInt("MinPrice");
				bean.MaxPrice = sub.optInt("MaxPrice");
				productReturn.mBrandPropPriceBean.PriceList.add(bean);
			}
		}
	}

	/**
	 * Returns a non-null list, empty for a null array; each warehouse keeps its Name and its Ids
	 * joined by parseIds.
	 */
	private ArrayList<ProductFilterAddress> paserAddress(JSONArray jsonArray) {

		ArrayList<ProductFilterAddress> mArrayList = new ArrayList<ProductFilterAddress>();

		if (jsonArray != null) {
			for (int i = 0; i < jsonArray.length(); i++) {
				ProductFilterAddress productFilterAddress = new ProductFilterAddress();
				JSONObject jsonObject = jsonArray.optJSONObject(i);
				productFilterAddress.Name = jsonObject.optString("Name");
				productFilterAddress.Ids = parseIds(jsonObject
						.optJSONArray("Ids"));
				mArrayList.add(productFilterAddress);
			}
		}
		return mArrayList;

	}

	/**
	 * Joins the ids with commas and no trailing separator, e.g. [3, 7, 9] gives "3,7,9"; a null or
	 * empty array gives an empty string.
	 */
	private String parseIds(JSONArray jsonArr) {
		String ids = "";
		if (jsonArr != null) {
			for (int i = 0; i < jsonArr.length(); i++) {
				ids = ids + jsonArr.optString(i);
				if (i != (jsonArr.length() - 1)) {
					ids = ids + ",";
				}
			}
		}
		return ids;
	}

	/**
	 * productlist is only created for a non-empty array, so otherwise it stays null, a case
	 * handlerProduct checks for. Entries that are not objects are skipped.
	 */
	private void analyProType(JSONArray garray) {
		if (garray != null) {
			int len = garray.length();
			if (garray != null && len > 0) {
				productReturn.productlist = new ArrayList<ProductBean>();
				for (int i = 0; i < len; i++) {
					JSONObject product = garray.optJSONObject(i);
					if (product != null) {
						ProductBean productBean = analyItem(product);
						// Only index 0 is marked selected, so if that entry is not an object, no
						// product is selected.
						if (i == 0) {
							productBean.isSelected = true;
						}
						productReturn.productlist.add(productBean);
					}
				}
			}
		}
	}

	/**
	 * Missing numeric keys become 0 and missing booleans false, while the doubles Price and
	 * MarketPrice become NaN.
	 */
	private ProductBean analyItem(JSONObject jObject) {
		ProductBean item = new ProductBean();
		item.ID = jObject.optInt("ID");
		item.ProductCode = jObject.optString("ProductCode");
		item.Name = jObject.optString("Name");
		item.DeputyName = jObject.optString("DeputyName");
		item.PicUrl = jObject.optString("PicUrl");
		item.Price = jObject.optDouble("Price");
		item.MarketPrice = jObject.optDouble("MarketPrice");
		item.IsDonation = jObject.optBoolean("IsDonation");
		item.IsSubtract = jObject.optBoolean("IsSubtract");
		item.IsProm = jObject.optBoolean("IsProm");
		item.CommentCount = jObject.optInt("CommentCount");
		item.CommentLevel = jObject.optInt("CommentLevel");
		item.Stock = jObject.optInt("Stock");
		item.ProductType = jObject.optInt("ProductType");
		item.EnableSoldOut = jObject.optBoolean("EnableSoldOut");
		item.DeliverAddress = jObject.optString("DeliverAddress");
		item.SaleModel = jObject.optInt("SaleModel");
		item.SpecShowId = jObject.optInt("SpecShowId");
		item.OutProductId = jObject.optInt("OutProductId");
		item.OutSkuId = jObject.optInt("OutSkuId");
		item.CouponQuantity = jObject.optInt("CouponQuantity");
		item.PromIcon = jObject.optString("PromIcon");
		return item;
	}
}
