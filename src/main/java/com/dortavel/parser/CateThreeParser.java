/*
 * Parses a flat list of third-level categories from Data.CategoryThree into
 * CateThreeReturn.catelist, mapping each element to a CateDecBean through analyItem. The
 * constructor publishes the return object through pubBean.Data before any parsing.
 */
package com.dortavel.parser;

import com.dortavel.bean.CateDecBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CateThreeParser extends JsonParser {

	CateThreeReturn cateThreeReturn = new CateThreeReturn();
	private CateDecBean parent;

	public CateThreeParser(CateDecBean parent) {
		super();
		pubBean.Data = cateThreeReturn;
		this.parent  = parent;
	}

	public CateThreeReturn getCateThreeReturn() {
		return cateThreeReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {
			JSONArray garray = data.optJSONArray("CategoryThree");
			analyProType(garray);
		}
	}

	private void analyProType(JSONArray garray) {
		// len is 0 when the array is absent, so a null or empty CategoryThree leaves catelist null
		// instead of an empty list.
		int len = garray != null ? garray.length() : 0;
		if (garray != null && len > 0) {
			cateThreeReturn.catelist = new ArrayList<CateDecBean>();
			for (int i = 0; i < len; i++) {
				JSONObject cate = garray.optJSONObject(i);
				if (cate != null) {
					cateThreeReturn.catelist.add(analyItem(cate));
				}
			}
		}
	}

	/**
	 * Uses the same mapping as CateParser: absent keys give ID 0 and empty strings for Name and
	 * Url.
	 */
	private CateDecBean analyItem(JSONObject jObject) {
		CateDecBean item = new CateDecBean();
		item.ID = jObject.optInt("ID");
		item.Name = jObject.optString("Name");
		item.Url = jObject.optString("Url");
		return item;
	}

	public static class CateThreeReturn implements Serializable {
		private static final long serialVersionUID = 2610361432007811854L;
		public ArrayList<CateDecBean> catelist;
	}
}
