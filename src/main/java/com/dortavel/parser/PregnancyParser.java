/*
 * Builds a list of PregnancyBean entries from the "PregnCheckList" array in "Data", mapping each
 * element via analyPregnancyItem. The list is created in the constructor and the holder is shared
 * through pubBean.Data. So the list is empty, not null, when nothing is parsed, and repeated
 * parses append to it.
 */
package com.dortavel.parser;

import com.dortavel.bean.PregnancyBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PregnancyParser extends JsonParser {

	PregnancyReturn mPregnancyReturn = new PregnancyReturn();
	
	public static class PregnancyReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public ArrayList<PregnancyBean> pregnancys;
	}

	public PregnancyParser() {
		mPregnancyReturn.pregnancys = new ArrayList<PregnancyBean>();
		 pubBean.Data = mPregnancyReturn;
	}
	
	/**
	 * @return the mPregnancyReturn
	 */
	public PregnancyReturn getPregnancyReturn() {
		return mPregnancyReturn;
	}
	
	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null) {
			JSONArray content = data.optJSONArray("PregnCheckList");
			if (content != null && content.length() > 0) {
				for (int i = 0; i < content.length(); i++) {
					JSONObject sub = content.optJSONObject(i);
					mPregnancyReturn.pregnancys.add(analyPregnancyItem(sub));
				}
			}
		}
		
	}
	
	private PregnancyBean analyPregnancyItem(JSONObject jsonObject) {
		PregnancyBean bean = new PregnancyBean();
		bean.vchChkHospital = jsonObject.optString("vchChkHospital");
		bean.vchChkCertifImg = jsonObject.optString("vchChkCertifImg");
		// The id comes from the "intPregnChkId" key and is 0 when that key is missing.
		bean.PregonChkId =jsonObject.optInt("intPregnChkId");
		return bean;
	}

}
