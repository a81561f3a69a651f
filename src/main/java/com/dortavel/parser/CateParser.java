/*
 * Builds a two-level category tree from a response's Data.CategoryList. Each top-level entry
 * becomes a CateBean through analyCateItem, and its ChildList entries become CateDecBean children
 * through analyItem. The results go into the CateReturn that the constructor publishes through
 * pubBean.Data.
 */
package com.dortavel.parser;

import com.dortavel.bean.CateBean;
import com.dortavel.bean.CateDecBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CateParser extends JsonParser {
	
	CateReturn cateReturn = new CateReturn();

	public CateParser() {
		super();
		pubBean.Data = cateReturn;
	}
	
	public CateReturn getCateReturn() {
		return cateReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {			
			JSONArray garray = data.optJSONArray("CategoryList");
			// The array is passed on even when null, because analyProType does its own null check.
			analyProType(garray);
		}			
	}
	
	private void analyProType(JSONArray garray) {
		// A null or empty CategoryList leaves catelist null, and elements that are not objects are
		// skipped.
		if (garray != null) {
			int len = garray.length();
			if (garray != null && len > 0) {				
				cateReturn.catelist = new ArrayList<CateBean>();
				for (int i = 0; i < len; i++) {
					JSONObject cate = garray.optJSONObject(i);
					if (cate != null) {
						cateReturn.catelist.add(analyCateItem(cate));
					}
				}
			}
		}
	}
	
	private CateBean analyCateItem(JSONObject jObj) {
		CateBean item = new CateBean();
		item.ID = jObj.optInt("ID");
		item.Name = jObj.optString("Name");
		item.IcoUrl = jObj.optString("IcoUrl");
		
		JSONArray array = jObj.optJSONArray("ChildList");
		// An entry without children keeps TypeChilds null rather than getting an empty list.
		if (array != null && array.length() > 0) {
			item.TypeChilds = new ArrayList<CateDecBean>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.optJSONObject(i);
				item.TypeChilds.add(analyItem(obj));
			}
		}
		return item;
	}
	
	/**
	 * Missing keys give ID 0 and empty-string Name and Url.
	 */
	private CateDecBean analyItem(JSONObject jObject) {
		CateDecBean item = new CateDecBean();
		item.ID = jObject.optInt("ID");
		item.Name = jObject.optString("Name");
		item.Url = jObject.optString("Url");
		return item;
	}
	
	public static class CateReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public ArrayList<CateBean> catelist;
	}
}
