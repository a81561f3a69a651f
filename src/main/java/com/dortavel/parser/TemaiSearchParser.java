/*
 * Parses either a category list or a brand list, chosen by the type passed to the constructor,
 * into TemaiSearchBean items with name, ID, icon and link. The holder is created in the
 * constructor and shared with pubBean.Data.
 */
package com.dortavel.parser;

import com.dortavel.bean.TemaiSearchBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 品牌，和类别
 */
public class TemaiSearchParser extends JsonParser {
	TemaiSearchReturn temaiSearchReturn;
	/**
	 * Type codes for the constructor: 1 reads CategoryList and 2 reads BrandList.
	 */
	public final static int CATETORY_TYPE = 1; //类别
	public final static int BRAND_TYPE = 2; //品牌
	private int  type; 
	public TemaiSearchParser(int type) {
		this.type = type;
		temaiSearchReturn = new TemaiSearchReturn();
		this.pubBean.Data = temaiSearchReturn;
	}

	public TemaiSearchReturn getTemaiSearchReturn() {
		return temaiSearchReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if(data != null){
			// The list is replaced whenever Data is present. With any type other than the two
			// constants no array is chosen, so the list stays empty.
			temaiSearchReturn.temaiSearchKeys = new ArrayList<TemaiSearchBean>();
			JSONArray CategoryList = null;
			if(type == CATETORY_TYPE){
				CategoryList= data.optJSONArray("CategoryList");
			}else if(type == BRAND_TYPE){
				CategoryList = data.optJSONArray("BrandList");
			}
			
			if(CategoryList != null&&  CategoryList.length() >0){
				for (int i=0;i<CategoryList.length();i++){
					JSONObject bean = CategoryList.optJSONObject(i);
					temaiSearchReturn.temaiSearchKeys.add( analyCategoryItem(bean));
				}
			}
		}
	}
	
	private TemaiSearchBean analyCategoryItem(JSONObject jsonObject){
		TemaiSearchBean bean = new TemaiSearchBean();
		bean.Name = jsonObject.optString("Name");
		bean.ID = jsonObject.optInt("ID");
		bean.IcoUrl = jsonObject.optString("IcoUrl");
		bean.Url = jsonObject.optString("Url");
		return bean;
	}

	public static class TemaiSearchReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public ArrayList<TemaiSearchBean> temaiSearchKeys;
	}
}
