/*
 * Parses a product's delivery response into one ProductDeliveryReturn that the constructor
 * publishes through the inherited pubBean.Data, so callers read the same instance that parseData
 * fills in place. parseData copies the Data object's warehouse, quantity, stock and tip fields,
 * builds the label list through paserDeliveryLabels, and then builds the tag list. When Data is
 * absent the object is left untouched and keeps whatever an earlier parse stored.
 */
package com.dortavel.parser;

import com.dortavel.bean.ProductDetailBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductDeliveryParser extends JsonParser {
	private ProductDeliveryReturn productDeliveryReturn = new ProductDeliveryReturn();
	public ProductDeliveryParser() {
		pubBean.Data = productDeliveryReturn;
	}
	
	public static class ProductDeliveryReturn{
		public String WareHouseName; //配送地区
		public int MaxQuantity;//最多采购数量
		public int MinQuantity;//最少采购数量
		public int Stock;//商品库存
		public String ReturnGoodsLable;//闪电退
		public String DeliveryTips;//配送提示
		public ArrayList<String> DeliveryLabels;//配送标签
		public ArrayList<ProductDetailBean.ProductTip> TipList;//商品标签
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject jsonObj = jsonObject.optJSONObject("Data");
		if (jsonObj != null) {
			productDeliveryReturn.WareHouseName= jsonObj.optString("WareHouseName");
			productDeliveryReturn.MaxQuantity = jsonObj.optInt("MaxQuantity");
			productDeliveryReturn.MinQuantity = jsonObj.optInt("MinQuantity");
			productDeliveryReturn.Stock = jsonObj.optInt("Stock");
			productDeliveryReturn.DeliveryTips = jsonObj.optString("DeliveryTips");
			JSONArray jsonArr  = jsonObj.optJSONArray("DeliveryLabels");
			productDeliveryReturn.DeliveryLabels = paserDeliveryLabels(jsonArr);
			// The return-goods label is appended after the server's labels, so it is always the
			// last entry in DeliveryLabels.
			productDeliveryReturn.DeliveryLabels.add(jsonObj.optString("ReturnGoodsLable"));
			JSONArray arr = jsonObj.optJSONArray("TipList");
			// TipList stays null when the array is missing or empty, so readers must check for
			// null rather than relying on its size.
			if (arr != null && arr.length() > 0) {
				productDeliveryReturn.TipList = new ArrayList<ProductDetailBean.ProductTip>();
				for (int i = 0; i < arr.length(); i++) {
					JSONObject tipObj = arr.optJSONObject(i);
					ProductDetailBean.ProductTip tip = new ProductDetailBean.ProductTip();
					tip.IconUrl = tipObj.optString("IconUrl");
					tip.Title = tipObj.optString("Title");
					tip.TitleColor = tipObj.optString("TitleColor");
					tip.Type = tipObj.optInt("Type");
					productDeliveryReturn.TipList.add(tip);
				}
			}
		}	
	}
	
	/**
	 * Always returns a new, non-null list, and a null or empty array gives an empty one, so
	 * parseData can append to the result without a null check.
	 */
	private ArrayList<String> paserDeliveryLabels(JSONArray jsonArr){
		ArrayList<String> arrayList = new ArrayList<String>();
		if (jsonArr != null && jsonArr.length() > 0) {
			for (int i = 0; i < jsonArr.length(); i++) {
				String str = jsonArr.optString(i);
				// JSON null entries come back from optString as the text "null" and are skipped
				// along with that literal string, e.g. ["Fast","null"] becomes ["Fast"].
				if(!"null".equals(str))
				   arrayList.add(str);
			}
		}
		return arrayList;
	}
	
}
