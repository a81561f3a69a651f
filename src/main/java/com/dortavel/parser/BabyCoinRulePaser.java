/*
 * Collects rule descriptions from Data.MQueryBabyCoinRuleDescExt as BabyCoinDescBean entries. They
 * go into the list the constructor creates and exposes through pubBean.Data.
 */
package com.dortavel.parser;

import com.dortavel.bean.BabyCoinDescBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BabyCoinRulePaser extends JsonParser {

	
	public BabyCoinRuleReturn babyCoinReturn = new BabyCoinRuleReturn();
	
	public static class BabyCoinRuleReturn implements Serializable {

		public static final long serialVersionUID = 1L;
		public ArrayList<BabyCoinDescBean> descBean;
	}
	
	public BabyCoinRulePaser(){
		pubBean.Data = babyCoinReturn;
		// The list exists before any parse, so readers see an empty list rather than null when
		// nothing was found. It is never cleared, so later parses append to it.
		babyCoinReturn.descBean = new ArrayList<BabyCoinDescBean>();
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if(data != null && data.length() > 0){
			JSONArray jsonArr = data.optJSONArray("MQueryBabyCoinRuleDescExt");
			if(jsonArr != null && jsonArr.length() > 0){
				analyItem(jsonArr);
			}
		}
	}
	
	private void analyItem(JSONArray jsonArr){
		for(int i = 0; i < jsonArr.length(); i++){
			JSONObject jsonObj = jsonArr.optJSONObject(i);
			// Elements that are not objects, or are empty objects, are skipped rather than added
			// as blank beans.
			if(jsonObj != null && jsonObj.length() > 0){
				BabyCoinDescBean bean = new BabyCoinDescBean();
				bean.RuleType = jsonObj.optInt("RuleType");
				bean.TypeName = jsonObj.optString("TypeName");
				bean.Explain = jsonObj.optString("Explain");
				babyCoinReturn.descBean.add(bean);
			}
		}
	}

}
