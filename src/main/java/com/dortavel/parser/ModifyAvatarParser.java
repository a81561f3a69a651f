/*
 * Reads the new avatar address from the "Head" key of "Data" into a holder that is also published
 * as pubBean.Data.
 */
package com.dortavel.parser;

import java.io.Serializable;

import org.json.JSONObject;

public class ModifyAvatarParser extends JsonParser {

	ModifyAvatarReturn mModifyAvatarReturn = new ModifyAvatarReturn();

	public ModifyAvatarParser() {
		pubBean.Data = mModifyAvatarReturn;
	}

	public ModifyAvatarReturn getModifyAvatarReturn() {
		return mModifyAvatarReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null) {
			// No emptiness check applies here, so an empty Data object sets HeadImg to "" instead
			// of leaving it null.
			mModifyAvatarReturn.HeadImg = data.optString("Head");;
		}
	}

	public static class ModifyAvatarReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public String HeadImg;
	}
}
