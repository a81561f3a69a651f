/*
 * Extracts the registration agreement text from Data.Agreement into a RegistProtocolReturn, which
 * the constructor installs as pubBean.Data and payListReturn also exposes.
 */
package com.dortavel.parser;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 注册协议解析
 */
public class RegistProtocolParser extends JsonParser {

	RegistProtocolReturn registProtocolReturn = new RegistProtocolReturn();

	public RegistProtocolParser() {

		pubBean.Data = registProtocolReturn;
	}

	public RegistProtocolReturn payListReturn() {
		return registProtocolReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {

		JSONObject data = jsonObject.optJSONObject("Data");
		// Without a Data object, Agreement stays null; with Data but no Agreement key, it becomes
		// an empty string.
		if (data != null) {
			registProtocolReturn.Agreement = data.optString("Agreement");// 注册协议内容
		}

	}

	// 注册协议返回结果
	public static class RegistProtocolReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public String Agreement;// 注册协议
	}

}
