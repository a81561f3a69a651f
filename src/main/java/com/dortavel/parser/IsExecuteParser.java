/*
 * Reads the "Execute" flag from "Data" into an IsExecuteReturn shared with pubBean.Data, which is
 * the only way callers reach it.
 */
package com.dortavel.parser;

import java.io.Serializable;

import org.json.JSONObject;

public class IsExecuteParser extends JsonParser {
	IsExecuteReturn isExecuteReturn = new IsExecuteReturn();

	public IsExecuteParser(){
		pubBean.Data = isExecuteReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {
			isExecuteReturn.execute = data.optBoolean("Execute");
		}
	}

	public static class IsExecuteReturn implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * Boxed so null can mean Data was absent or empty, while a present Data without the key
		 * gives false.
		 */
		public Boolean execute;
	}
}
