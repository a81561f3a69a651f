/*
 * Parses a product-detail response into one ProductDetailReturn, exposed through pubBean.Data and
 * getProductDetailReturn. parseData passes the ProductInfo object to analyProduct, the property
 * pairs to parserPropertyInfo, each ProductSpec entry to analySpecItem and the GoodsCoupons object
 * to analyCoupons. analyPicItem and analyCouponsItem build the nested images and coupons. None of
 * these helpers run when Data is missing or has no keys.
 */
package com.dortavel.parser;

import com.dortavel.bean.GoodsCouponsBean;
import com.dortavel.bean.ProductCouponBean;
import com.dortavel.bean.ProductDetailBean;
import com.dortavel.bean.ProductImgBean;
import com.dortavel.bean.ProductPropertyInfo;
import com.dortavel.bean.ProductSpecBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductParser extends JsonParser {
	ProductDetailReturn productDetailReturn = new ProductDetailReturn();

	public ProductParser() {
		pubBean.Data = productDetailReturn;
	}

	public static class ProductDetailReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public ArrayList<ProductSpecBean> speclist;
		public ProductDetailBean productBean;// 商品详情信息
		public GoodsCouponsBean goodsCouponsBean;
		public ArrayList<ProductPropertyInfo> productPropertyInfoList;
	}

	public ProductDetailReturn getProductDetailReturn() {
		return productDetailReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {
			JSONObject object = data.optJSONObject("ProductInfo");
			// productBean is only replaced when ProductInfo is present; without it the field keeps
			// its previous value, which is null on a fresh parser.
			if (object != null) {
				analyProduct(object);
			}
			
			JSONArray jsonArray = data.optJSONArray("ProductPropertyInfo");
			// Always assigned a list, empty when the array is absent, so callers can iterate
			// without a null check.
			productDetailReturn.productPropertyInfoList = parserPropertyInfo(jsonArray);
			
			// speclist is replaced before it is filled, so it never mixes in specs from an earlier
			// parse, and it is empty rather than null when ProductSpec is missing.
			productDetailReturn.speclist = new ArrayList<ProductSpecBean>();
			// 商品规格参数
			JSONArray specarr = data.optJSONArray("ProductSpec");
			if (specarr != null && specarr.length() > 0) {
				for (int i = 0; i < specarr.length(); i++) {
					JSONObject spec = specarr.optJSONObject(i);
					productDetailReturn.speclist.add(analySpecItem(spec));
				}
			}
			JSONObject cJson = data.optJSONObject("GoodsCoupons");
			// goodsCouponsBean stays as it was, null on a fresh parser, when the response has no
			// GoodsCoupons object.
			if(cJson != null){
				analyCoupons(cJson);
			}
		}
	}
	
	
	/**
	 * Builds a fresh GoodsCouponsBean. ShowCouponslist is always created, so it is empty rather
	 * than null when the coupon array is missing or empty.
	 */
	private void analyCoupons(JSONObject obj){
		productDetailReturn.goodsCouponsBean = new GoodsCouponsBean();
		productDetailReturn.goodsCouponsBean.AllCouponNum = obj.optInt("AllCouponNum");
		productDetailReturn.goodsCouponsBean.IsGetCoupon = obj.optBoolean("IsGetCoupon");
		productDetailReturn.goodsCouponsBean.ReceivedNum = obj.optInt("ReceivedNum");
		
		productDetailReturn.goodsCouponsBean.ShowCouponslist
		=new ArrayList<ProductCouponBean>();
		JSONArray coupons = obj.optJSONArray("ShowCouponslist");
		if(coupons != null && coupons.length() > 0){
			for (int i = 0; i < coupons.length(); i++) {
				JSONObject item = coupons.optJSONObject(i);
				productDetailReturn.goodsCouponsBean.ShowCouponslist
				.add(analyCouponsItem(item));
			}
		}
		
	}
	
	/**
	 * AmountOrDiscount is read as a double and becomes NaN if absent; StartDate and EndDate are
	 * kept as unparsed strings.
	 */
	private ProductCouponBean analyCouponsItem(JSONObject obj){
		ProductCouponBean bean = new ProductCouponBean();
		bean.AmountOrDiscount = obj.optDouble("AmountOrDiscount");
		bean.CouponDescription = obj.optString("CouponDescription");
		bean.CouponKey = obj.optString("CouponKey");
		bean.CouponName = obj.optString("CouponName");
		bean.CouponUnit = obj.optString("CouponUnit");
		bean.EndDate = obj.optString("EndDate");
		bean.IsReceive = obj.optBoolean("IsReceive");
		bean.ReceiveNum = obj.optInt("ReceiveNum");
		bean.StartDate = obj.optString("StartDate");
		return bean;
	}

	/**
	 * Replaces productBean with a new ProductDetailBean and copies each scalar field straight from
	 * ProductInfo. Missing ints become 0 and missing doubles such as Price, Tariff and PromPrice
	 * become NaN.
	 */
	private void analyProduct(JSONObject obj) {
		productDetailReturn.productBean = new ProductDetailBean();
		productDetailReturn.productBean.ID = obj.optInt("ID");
		productDetailReturn.productBean.Title = obj.optString("Title");
		productDetailReturn.productBean.Price = obj.optDouble("Price");
		productDetailReturn.productBean.Tariff = obj.optDouble("Tariff");
		productDetailReturn.productBean.MarketPrice = obj
				.optDouble("MarketPrice");
		productDetailReturn.productBean.PromPrice = obj.optDouble("PromPrice");
		productDetailReturn.productBean.PromName = obj.optString("PromName");
		productDetailReturn.productBean.PromId = obj.optString("PromId");
		productDetailReturn.productBean.Brief = obj.optString("Brief");
		productDetailReturn.productBean.SaleNum = obj.optInt("SaleNum");
		productDetailReturn.productBean.PromBuyLimit = obj
				.optInt("PromBuyLimit");
		productDetailReturn.productBean.IsCollect = obj.optBoolean("IsCollect");
		productDetailReturn.productBean.CommentCount = obj
				.optInt("CommentCount");
		productDetailReturn.productBean.CommentLevel = obj
				.optInt("CommentLevel");
		productDetailReturn.productBean.Code = obj.optString("Code");
		productDetailReturn.productBean.Stock = obj.optInt("Stock");
		productDetailReturn.productBean.ProductType = obj.optInt("ProductType");
		productDetailReturn.productBean.IsFlashBuy = obj.optBoolean("IsFlashBuy");
		productDetailReturn.productBean.IsCanBuy = obj.optBoolean("IsCanBuy");
		productDetailReturn.productBean.IsHaiTao = obj.optBoolean("IsHaiTao");
		productDetailReturn.productBean.IsHaiTaoFree = obj.optBoolean("IsHaiTaoFree");
		productDetailReturn.productBean.IsSecondKill = obj.optBoolean("IsSecondKill");
		productDetailReturn.productBean.SecondKillTime = obj.optInt("SecondKillTime");
		productDetailReturn.productBean.OneKeyShop = obj.optBoolean("OneKeyShop");
		productDetailReturn.productBean.GoOneKeyShop = obj.optString("GoOneKeyShop");
		productDetailReturn.productBean.WareHorseName = obj.optString("WareHorseName");
		productDetailReturn.productBean.ConsigneeAddress = obj.optString("ConsigneeAddress");
		productDetailReturn.productBean.TariffMessage = obj.optString("TariffMessage");
		productDetailReturn.productBean.ProductTypeTag = obj.optString("ProductTypeTag");
		productDetailReturn.productBean.SecondKillState = obj.optInt("SecondKillState");
		productDetailReturn.productBean.IsShoppingMall = obj.optBoolean("IsShoppingMall");
		productDetailReturn.productBean.ProductHtmlDetail = obj.optString("ProductHtmlDetail");
		productDetailReturn.productBean.Brand = obj.optString("Brand");
		productDetailReturn.productBean.BrandId = obj.optInt("BrandId");
		productDetailReturn.productBean.FirstCateId = obj.optInt("FirstCateId");
		productDetailReturn.productBean.FirstCateName = obj.optString("FirstCateName");
		productDetailReturn.productBean.SecondCateId = obj.optInt("SecondCateId");
		productDetailReturn.productBean.SecondCateName = obj.optString("SecondCateName");
		productDetailReturn.productBean.ThirdCateId = obj.optInt("ThirdCateId");
		productDetailReturn.productBean.ThirdCateName = obj.optString("ThirdCateName");
		productDetailReturn.productBean.MallType = obj.optInt("MallType");
		
		JSONArray imgarr = obj.optJSONArray("ImgList");
		// ImgList is only created for a non-empty array, so it stays null when there are no
		// images.
		if (imgarr != null && imgarr.length() > 0) {
			productDetailReturn.productBean.ImgList = new ArrayList<ProductImgBean>();
			for (int i = 0; i < imgarr.length(); i++) {
				JSONObject img = imgarr.optJSONObject(i);
				productDetailReturn.productBean.ImgList.add(analyPicItem(img));
			}
		}
		// SaleNum is clamped to at least 1, so a missing or zero value (optInt gives 0) and
		// negatives such as -2 all become 1.
		if (productDetailReturn.productBean.SaleNum < 1) {
			productDetailReturn.productBean.SaleNum = 1;
		}
	}

	/**
	 * Copies only the image URL and its alt text.
	 */
	private ProductImgBean analyPicItem(JSONObject jObject) {
		ProductImgBean item = new ProductImgBean();
		item.ImgUrl = jObject.optString("ImgUrl");
		item.ImgAlt = jObject.optString("ImgAlt");
		return item;
	}

	/**
	 * Each spec row ties a color and a spec to their own stock, price and SKU id; missing ints
	 * become 0 and a missing Price becomes NaN.
	 */
	private ProductSpecBean analySpecItem(JSONObject jObject) {
		ProductSpecBean item = new ProductSpecBean();
		item.ProductId = jObject.optInt("ProductId");
		item.ColorId = jObject.optInt("ColorId");
		item.Color = jObject.optString("Color");
		item.SpecId = jObject.optInt("SpecId");
		item.Spec = jObject.optString("Spec");
		item.Stock = jObject.optInt("Stock");
		item.Price = jObject.optDouble("Price");
		item.ColorAttrId = jObject.optInt("ColorAttrId");
		item.SpecAttrId = jObject.optInt("SpecAttrId");
		item.ProductType = jObject.optInt("ProductType");
		item.ProductSkuId = jObject.optInt("ProductSkuId");
		return item;
	}
	
	/**
	 * Maps each entry's PropertyKey to PropertyName and its PropertyValue to PropertyAtt, in
	 * server order; a null array yields an empty list.
	 */
	private ArrayList<ProductPropertyInfo> parserPropertyInfo(JSONArray jsonArr){
		ArrayList<ProductPropertyInfo> arrayList = new ArrayList<ProductPropertyInfo>();
		if (jsonArr != null) {
			for (int i = 0; i < jsonArr.length(); i++) {
			    JSONObject jsonObj = jsonArr.optJSONObject(i);
			    ProductPropertyInfo productPropertyInfo = new ProductPropertyInfo();
			    productPropertyInfo.PropertyName = jsonObj.optString("PropertyKey");
			    productPropertyInfo.PropertyAtt = jsonObj.optString("PropertyValue");
			    arrayList.add(productPropertyInfo);
			}
		}
		return arrayList;
	}
}
