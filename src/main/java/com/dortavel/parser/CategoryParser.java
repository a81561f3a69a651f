/*
 * Builds a three-level category tree from Data.CategoryList. Each top-level entry becomes a
 * Category whose cates come from parserCate, and each of those Cate entries gets its own children
 * from parserCateC, which reads one more CateList level and stops there. The resulting list lives
 * in the CategoryBean published through pubBean.Data.
 */
package com.dortavel.parser;

import com.dortavel.bean.Cate;
import com.dortavel.bean.Category;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryParser extends JsonParser {

	CategoryBean categoryBean = new CategoryBean();

	public CategoryParser() {
		super();
		pubBean.Data = categoryBean;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");

		if (data != null) {
			// The list is created whenever Data exists, so a response without CategoryList yields
			// an empty list, not null.
			categoryBean.categories = new ArrayList<Category>();
			JSONArray jsonCategory = data.optJSONArray("CategoryList");
			if (jsonCategory != null)
			for (int i = 0; i < jsonCategory.length(); i++) {
				Category category = new Category();
				JSONObject jsonObj = jsonCategory.optJSONObject(i);
				// The first top-level category is pre-selected: for a list of three, only index 0
				// is set to isCheck = true here.
				if(i==0)
				{
					category.isCheck=true;
				}
				category.CateId = jsonObj.optString("CateId");
				category.CateName = jsonObj.optString("CateName");
				category.ModuleCode = jsonObj.optString("ModuleCode");
				category.cates = parserCate(jsonObj);
				categoryBean.categories.add(category);
			}
		}
	}

	/**
	 * Missing string keys give "", and a missing CateList returns an empty list rather than null.
	 */
	public List<Cate> parserCate(JSONObject jsonObject) {
		ArrayList<Cate> cates = new ArrayList<Cate>();
		JSONArray jsonArr = jsonObject.optJSONArray("CateList");
		
		if(jsonArr!=null){
		for (int i = 0; i < jsonArr.length(); i++) {
			JSONObject jsonObj = jsonArr.optJSONObject(i);
			Cate cate = new Cate();
			cate.CateId = jsonObj.optString("CateId");
			cate.CateName = jsonObj.optString("CateName");
			cate.IcoUrl = jsonObj.optString("IcoUrl");
			cate.cates = parserCateC(jsonObj);
			cates.add(cate);
		   }
		}
		return cates;
	}

	/**
	 * Uses the same mapping as parserCate but does not recurse, so any CateList nested below this
	 * level is not read.
	 */
	public ArrayList<Cate> parserCateC(JSONObject jsonObject) {
		ArrayList<Cate> cates = new ArrayList<Cate>();
		JSONArray jsonArr = jsonObject.optJSONArray("CateList");
		
		if(jsonArr!=null){
		for (int i = 0; i < jsonArr.length(); i++) {
			JSONObject jsonObj = jsonArr.optJSONObject(i);
			Cate cate = new Cate();
			cate.CateId = jsonObj.optString("CateId");
			cate.CateName = jsonObj.optString("CateName");
			cate.IcoUrl = jsonObj.optString("IcoUrl");
			cates.add(cate);
		}
		}
		return cates;
	}

	public static class CategoryBean implements Serializable{
		private static final long serialVersionUID = 1L;
		public ArrayList<Category> categories;
	}

}
