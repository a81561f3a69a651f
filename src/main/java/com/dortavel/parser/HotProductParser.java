/*
 * Parses a hot-products response into HotProductReturn, a Count plus a list of IndexPbBean items,
 * shared through pubBean.Data. parseData builds each item with analyItem, which also fills that
 * item's HotLeftTag and ShowLabel lists through analyTagItem and analyLabelItem.
 */
package com.dortavel.parser;

import com.dortavel.bean.HotTagBean;
import com.dortavel.bean.IndexPbBean;
import com.dortavel.bean.ShowLabelBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotProductParser extends JsonParser {

	HotProductReturn hotProductReturn = new HotProductReturn();

	public HotProductParser() {
		super();
		pubBean.Data = hotProductReturn;
	}

	public HotProductReturn getHotProductReturn() {
		return hotProductReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		// Absent or empty Data leaves hpList null; otherwise hpList is a new list, empty when
		// HotProduct is missing.
		if (data != null && data.length() > 0) {
			JSONArray array = data.optJSONArray("HotProduct");
			// Count is taken from the response as given, not from the array's length.
			hotProductReturn.Count = data.optInt("Count");
			hotProductReturn.hpList = new ArrayList<IndexPbBean>();
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject obj = array.optJSONObject(i);
					hotProductReturn.hpList.add(analyItem(obj));
				}
			}
		}
	}
	
	private IndexPbBean analyItem(JSONObject obj) {
		IndexPbBean bean = new IndexPbBean();
		// A null entry yields a bean with default fields, so hpList keeps one element per array
		// slot.
		if (obj != null) {

			bean.DataId = obj.optInt("DataId");
			bean.ProductId = obj.optInt("ProductId");
			bean.ProductName = obj.optString("ProductName");
			bean.Title = obj.optString("Title");
			bean.Price = obj.optDouble("Price");
			bean.OriginalPrice = obj.optDouble("OriginalPrice");//划线价格
			bean.MarketPrice = obj.optDouble("MarketPrice");//原价
			bean.Stock = obj.optInt("Stock");
			bean.RefreshCache = obj.optString("RefreshCache");
			bean.MediaUrl = obj.optString("MediaUrl");
			bean.DeliveryPlace = obj.optString("DeliveryPlace");
			bean.IsSaleOut = obj.optBoolean("IsSaleOut");
			bean.Discount = obj.optString("Discount");
			bean.ResidueDay = obj.optInt("ResidueDay");
			bean.PromId = obj.optInt("PromId");
			bean.CountryId = obj.optInt("CountryId");
			JSONArray tagarray = obj.optJSONArray("HotLeftTag");
			// HotLeftTag and ShowLabel are created only when their arrays have entries, so
			// otherwise they stay null rather than empty.
			if ( tagarray != null && tagarray.length() > 0){
				bean.HotLeftTag = new ArrayList<HotTagBean>();
				for ( int i = 0 ; i < tagarray.length() ; i++){
					JSONObject o = tagarray.optJSONObject(i);
					bean.HotLeftTag.add(analyTagItem(o));
				}
			}
			JSONArray array = obj.optJSONArray("ShowLabel");
			if ( array != null && array.length() > 0){
				bean.ShowLabel = new ArrayList<ShowLabelBean>();
				for ( int i = 0 ; i < array.length() ; i++){
					// Each label entry has to be an object; analyLabelItem reads it without a null
					// check.
					JSONObject o = array.optJSONObject(i);
					bean.ShowLabel.add(analyLabelItem(o));
				}
			}
			
		}
		
		return bean;
	}
	
	/**
	 * Keeps labels in response order; SortNo is stored but not used for ordering here.
	 */
	private ShowLabelBean analyLabelItem(JSONObject o){
		ShowLabelBean item = new ShowLabelBean();
		item.Color = o.optString("Color");
		item.LabelName = o.optString("LabelName");
		item.LabelType = o.optInt("LabelType");
		item.SortNo = o.optInt("SortNo");
		return item;
	}
	/**
	 * Wraps one tag string; an absent HotTag gives an empty string.
	 */
	private HotTagBean analyTagItem(JSONObject o){
		HotTagBean item = new HotTagBean();
		item.HotTag = o.optString("HotTag");
		return item;
	}


	public static class HotProductReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public int Count;
		public ArrayList<IndexPbBean> hpList;
	}
}
