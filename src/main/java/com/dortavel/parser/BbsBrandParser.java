/*
 * Maps the Data.Brands array to BbsBrandBean items in brandList, alongside a Total count. Both
 * live in the BrandReturn that pubBean.Data references.
 */
package com.dortavel.parser;

import com.dortavel.bean.BbsBrandBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BbsBrandParser extends JsonParser {

	BrandReturn brandReturn = new BrandReturn();

	public static class BrandReturn implements Serializable {

		private static final long serialVersionUID = 1L;

		public ArrayList<BbsBrandBean> brandList;
		public int Total;
	}

	public BbsBrandParser() {
		pubBean.Data = brandReturn;
	}

	public BrandReturn getBrandReturn() {
		return brandReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data == null || data.length() <= 0)
			return;

		// Total comes from Count on the top-level response object, outside Data.
		brandReturn.Total = jsonObject.optInt("Count");
		// Replaced on each parse with non-empty Data, so earlier results are dropped. The list
		// stays empty if Brands is missing or empty.
		brandReturn.brandList = new ArrayList<BbsBrandBean>();

		JSONArray array = data.optJSONArray("Brands");
		if (array != null && array.length() > 0) {
			for (int i = 0; i < array.length(); ++i) {
				JSONObject obj = array.optJSONObject(i);
				BbsBrandBean item = analyBrandItem(obj);
				brandReturn.brandList.add(item);
			}
		}

	}

	/**
	 * Each item gets BrandId, which is 0 if absent, plus name and description strings, which are
	 * empty if absent.
	 */
	private BbsBrandBean analyBrandItem(JSONObject jObject) {
		BbsBrandBean item = new BbsBrandBean();
		item.BrandId = jObject.optInt("BrandId");
		item.BrandName = jObject.optString("BrandName");
		item.BrandDesc = jObject.optString("BrandDesc");
		return item;
	}
}
