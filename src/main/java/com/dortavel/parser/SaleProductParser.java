/*
 * Turns a product-detail response into a ProductDetailReturn holding the spec list, the attribute
 * list, the spec-attribute list, the product info with its image list, and the flash-sale info.
 * The constructor puts that same holder into pubBean.Data, so whatever parseData fills in is what
 * both pubBean and getProductDetailReturn expose. parseData does nothing unless Data is a
 * non-empty object. Each element of each array goes through a private analy* method that copies
 * fields by key into a fresh bean. Missing keys take the org.json defaults: an empty string, 0, or
 * NaN for doubles.
 */
package com.dortavel.parser;

import com.dortavel.bean.ProductImgBean;
import com.dortavel.bean.ProductSpecBean;
import com.dortavel.bean.SaleBandProInfoBean;
import com.dortavel.bean.SaleProductAttrBean;
import com.dortavel.bean.SaleProductInfoBean;
import com.dortavel.bean.SaleProductSpecAttr;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品详情页面
 *
 */
public class SaleProductParser extends JsonParser {
	/**
	 * Created once per parser and reused. A second parseData call with non-empty Data replaces its
	 * lists and beans, while a call with absent or empty Data leaves the earlier values in place.
	 */
	ProductDetailReturn productDetailReturn = new ProductDetailReturn();

	public SaleProductParser() {
		this.pubBean.Data = productDetailReturn;
	}

	public ProductDetailReturn getProductDetailReturn() {
		return productDetailReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {
			// The three lists are assigned before their arrays are checked. So after a parse with
			// non-empty Data, each list is empty rather than null when its key is absent or holds
			// an empty array.
			productDetailReturn.speclist = new ArrayList<ProductSpecBean>();
			JSONArray specarr = data.optJSONArray("ProductSpec");
			if (specarr != null && specarr.length() > 0) {
				for (int i = 0; i < specarr.length(); i++) {
					JSONObject spec = specarr.optJSONObject(i);
					productDetailReturn.speclist.add(analySpecItem(spec));
				}
			}

			productDetailReturn.proAttr = new ArrayList<SaleProductAttrBean>();
			JSONArray proAttr = data.optJSONArray("ProductAttr");
			if(proAttr != null && proAttr.length() > 0){
				for (int i = 0; i < proAttr.length(); i++) {
					JSONObject bean = proAttr.optJSONObject(i);
					productDetailReturn.proAttr.add(analyProAttrItem(bean));
				}
			}
			
			
			productDetailReturn.proSpecAttr = new ArrayList<SaleProductSpecAttr>();
			JSONArray proSpecAttr = data.optJSONArray("ProductSpecAttr");
			if(proSpecAttr != null && proSpecAttr.length() > 0){
				for (int i = 0; i < proSpecAttr.length(); i++) {
					JSONObject bean = proSpecAttr.optJSONObject(i);
					productDetailReturn.proSpecAttr.add(analyProSpecAttrItem(bean));
				}
			}
			
			
			
			// analyProductInfo and analySaleBandInfo read their argument without a null check, so
			// a missing ProductInfo or FlashInfo leaves the matching bean null instead.
			JSONObject ProductInfo = data.optJSONObject("ProductInfo");
			productDetailReturn.productBean = ProductInfo != null ? analyProductInfo(ProductInfo) : null;

			JSONObject FlashInfo = data.optJSONObject("FlashInfo");
			productDetailReturn.saleProBean = FlashInfo != null ? analySaleBandInfo(FlashInfo) : null;
		}
	}

	/**
	 * 解析商品专场信息
	 * 
	 * @param jsonObject
	 * @return
	 */
	private SaleBandProInfoBean analySaleBandInfo(JSONObject jsonObject) {
		SaleBandProInfoBean bean = new SaleBandProInfoBean();
		// Times are read as longs, so a missing StartTime or EndTime becomes 0. PdtCount is kept
		// as text, not as a number.
		bean.FlashId = jsonObject.optInt("FlashId");
		bean.FlashName = jsonObject.optString("FlashName");
		bean.BrandId = jsonObject.optInt("BrandId");
		bean.BrandName = jsonObject.optString("BrandName");
		bean.BrandLogo = jsonObject.optString("BrandLogo");
		bean.CornerMark = jsonObject.optInt("CornerMark");
		bean.PromInfo = jsonObject.optString("PromInfo");
		bean.PdtCount = jsonObject.optString("PdtCount");
		bean.EndTime = jsonObject.optLong("EndTime");
		bean.StartTime = jsonObject.optLong("StartTime");
		bean.BestDiscount = jsonObject.optString("BestDiscount");
		return bean;
	}

	/**
	 * 解析商品信息
	 * 
	 * @param jsonObject
	 * @return
	 */
	private SaleProductInfoBean analyProductInfo(JSONObject jsonObject) {
		SaleProductInfoBean bean = new SaleProductInfoBean();
		bean.FlashName = jsonObject.optString("FlashName");
		bean.MarketPrice = jsonObject.optString("MarketPrice");
		bean.CornerMark = jsonObject.optInt("CornerMark");
		bean.ProductTitle = jsonObject.optString("ProductTitle");
		bean.BrandCode = jsonObject.optString("BrandCode");
		bean.Stock = jsonObject.optInt("Stock");
		bean.ProductId = jsonObject.optInt("ProductId");// 商品Id
		bean.ProductImage = jsonObject.optString("ProductImage");
		bean.SalePrice = jsonObject.optString("SalePrice");
		bean.BrandLogo = jsonObject.optString("BrandLogo");
		// optDouble yields NaN when Discount is missing or not numeric, so code formatting it has
		// to expect NaN rather than 0.
		bean.Discount = jsonObject.optDouble("Discount");
		bean.ProductName = jsonObject.optString("ProductName");
		bean.SaleStatus = jsonObject.optString("SaleStatus");
		// Read as a string here, while analySpecItem reads ProductSkuId as an int.
		bean.ProductSkuId = jsonObject.optString("ProductSkuId");// sku
		bean.BrandName = jsonObject.optString("BrandName");
		bean.PromDesc = jsonObject.optString("PromDesc");
		bean.FlashId = jsonObject.optInt("FlashId");
		bean.ProductCode = jsonObject.optString("ProductCode");
		bean.SupplierId = jsonObject.optInt("SupplierId");
		bean.CategoryId = jsonObject.optInt("CategoryId");
		
		// images is assigned a new list on every call, empty when ImgList is absent or empty, so
		// it can be iterated without a null check.
		bean.images = new ArrayList<ProductImgBean>();
		JSONArray images = jsonObject.optJSONArray("ImgList");
		if(images != null && images.length()>0){
			for (int i=0;i<images.length();i++){
				JSONObject sub = images.optJSONObject(i);
				bean.images.add(analyPicItem(sub));
			}
		}
		return bean;
	}

	/**
	 * Copies only Name and Id of one ProductSpecAttr entry; Id defaults to 0 when absent.
	 */
	private SaleProductSpecAttr analyProSpecAttrItem(JSONObject jsonObject) {
		SaleProductSpecAttr bean = new SaleProductSpecAttr();
		bean.Name = jsonObject.optString("Name");
		bean.Id = jsonObject.optInt("Id");
		return bean;
	}
	
	/**
	 * Same shape as the spec-attribute reader plus a Value string, for one ProductAttr entry.
	 */
	private SaleProductAttrBean analyProAttrItem(JSONObject jsonObject) {
		SaleProductAttrBean bean = new SaleProductAttrBean();
		bean.Name = jsonObject.optString("Name");
		bean.Value = jsonObject.optString("Value");
		bean.Id = jsonObject.optInt("Id");
		return bean;
	}

	/**
	 * 解析图片列表
	 * 
	 * @param jObject
	 * @return
	 */
	private ProductImgBean analyPicItem(JSONObject jObject) {
		ProductImgBean item = new ProductImgBean();
		item.ImgUrl = jObject.optString("ImgUrl");
		item.ImgAlt = jObject.optString("ImgAlt");
		item.ColorId = jObject.optInt("ColorId");
		return item;
	}

	/**
	 * 解析子规格列表
	 * 
	 * @param jObject
	 * @return
	 */
	private ProductSpecBean analySpecItem(JSONObject jObject) {
		// Price, MarketPrice and Discount come back as doubles, NaN when missing, while the ids,
		// types and Stock default to 0.
		ProductSpecBean item = new ProductSpecBean();
		item.ProductId = jObject.optInt("ProductId");
		item.ColorId = jObject.optInt("ColorId");
		item.Color = jObject.optString("Color");
		item.SpecId = jObject.optInt("SpecId");
		item.Spec = jObject.optString("Spec");
		item.Stock = jObject.optInt("Stock");
		item.ProductSkuId = jObject.optInt("ProductSkuId");
		item.ProductType = jObject.optInt("ProductType");
		item.ColorAttrId = jObject.optInt("ColorAttrId");
		item.SpecAttrId = jObject.optInt("SpecAttrId");
		item.Price = jObject.optDouble("Price");
		item.MarketPrice = jObject.optDouble("MarketPrice");
		item.Discount = jObject.optDouble("Discount");
		item.Name = jObject.optString("Name");
		item.Pic = jObject.optString("Pic");
		item.PromId = jObject.optString("PromId");
		return item;
	}

	/**
	 * Plain holder for the parsed detail. Every field is public and starts null until parseData
	 * assigns it; saleProBean or productBean is set to null when its JSON object is absent.
	 */
	public static class ProductDetailReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public SaleBandProInfoBean saleProBean;
		public SaleProductInfoBean productBean;
		public ArrayList<ProductSpecBean> speclist;
		public ArrayList<SaleProductAttrBean>  proAttr;
		public ArrayList<SaleProductSpecAttr> proSpecAttr;
	}
}
