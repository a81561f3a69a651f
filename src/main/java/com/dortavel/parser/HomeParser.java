/*
 * Builds the home screen's tab layout from a response: a TabBean with its flags and a list of
 * child modules, each with its own list of IndexPbBean items. parseData passes a non-empty Data to
 * analyTabModule, which fills the tab and hands the ChildModule array to analyChildModule; that
 * calls analyIndexPbBean per item, tagging each with its module's Code. The result lives in
 * HomeReturn, shared through pubBean.Data.
 */
package com.dortavel.parser;

import com.dortavel.bean.HomeBean;
import com.dortavel.bean.IndexPbBean;
import com.dortavel.bean.TabBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeParser extends JsonParser {

	HomeReturn homeReturn = new HomeReturn();
	
	public HomeParser() {
		super();
		pubBean.Data = homeReturn;
	}

	public HomeReturn getHomeReturn() {
		return homeReturn;
	}
	
	@Override
	public void parseData(JSONObject jsonObject) {
		
		JSONObject data = jsonObject.optJSONObject("Data");
		// With absent or empty Data, tabBean stays null.
		if ( data != null && data.length() > 0)
		{
			analyTabModule(data);
		}
	}
	
	private void analyTabModule(JSONObject data)
	{
		long time1 = System.currentTimeMillis();
		// Each call builds a new TabBean, replacing any earlier one, and ChildModule is an empty
		// list even when the response has no modules.
		homeReturn.tabBean = new TabBean();
		homeReturn.tabBean.ChildModule = new ArrayList<HomeBean>();
		if ( data != null)
		{
			homeReturn.tabBean.Code = data.optString("Code");
			homeReturn.tabBean.Name = data.optString("Name");
			homeReturn.tabBean.IsShow = data.optBoolean("IsShow");
			homeReturn.tabBean.IsDefault = data.optBoolean("IsDefault");
			JSONArray array = data.optJSONArray("ChildModule");
			if ( array != null && array.length() > 0)
			{
				analyChildModule(array);
			}
		}
		long time2 = System.currentTimeMillis();
	}

	private void analyChildModule(JSONArray array) {
		
		for ( int i = 0 ; i < array.length() ; i++)
		{
			// Every ChildModule entry has to be a JSON object, since its fields are read below
			// without a null check.
			JSONObject object = array.optJSONObject(i);
			HomeBean bean = new HomeBean();
			bean.Code = object.optString("Code");
			bean.Name = object.optString("Name");
			bean.ModelType = object.optInt("ModelType");
			bean.Number = object.optInt("Number");
			bean.Sort = object.optInt("Sort");
			// A module's items sit under its own Data key; an absent or empty array leaves list
			// empty, not null.
			JSONArray childArr = object.optJSONArray("Data");
			bean.list = new ArrayList<IndexPbBean>();
			if ( childArr != null && childArr.length() > 0)
			{
				for ( int j = 0 ; j < childArr.length() ; j++)
				{
					// Passes the module Code so every item records the module it came from as
					// tabKey.
					bean.list.add(analyIndexPbBean(childArr.optJSONObject(j),bean.Code));
				}
			}
			homeReturn.tabBean.ChildModule.add(bean);
		}
	}

	/**
	 * Copies one item's fields by key; absent prices read NaN, absent counts 0 and absent strings
	 * empty.
	 */
	private IndexPbBean analyIndexPbBean(JSONObject jObject,String tabKey) {
		IndexPbBean item = new IndexPbBean();
		//"DataId":0,"Title":"","Price":0,"OriginalPrice":0,"MarketPrice":0,"Stock":0,"Url":"","RefreshCache":"","MediaType":0,"MediaUrl":"","StartTime":"","EndTime":"","PromId":0,
		//"DeliveryPlace":"","ResidueDay":0,"Discount":""}]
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
		item.StartTime = jObject.optString("StartTime");
		item.EndTime = jObject.optString("EndTime");
		item.PromId = jObject.optInt("PromId");
		item.DeliveryPlace = jObject.optString("DeliveryPlace");
		item.ResidueDay = jObject.optInt("ResidueDay");
		item.Discount = jObject.optString("Discount");
		item.tabKey = tabKey;
		return item;
	}
	
	public static class HomeReturn implements Serializable
	{

		private static final long serialVersionUID = 1L;
		public TabBean tabBean;
	}
}
