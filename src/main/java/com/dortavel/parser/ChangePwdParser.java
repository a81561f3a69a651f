/*
 * Copies the Pwd value from a response's Data object into the ChangePwdParserReturn that the
 * constructor publishes through pubBean.Data.
 */
package com.dortavel.parser;

import java.io.Serializable;

import org.json.JSONObject;

public class ChangePwdParser extends JsonParser {

	ChangePwdParserReturn changePwdParser = new ChangePwdParserReturn();
	
	public ChangePwdParser() {
		super();
		pubBean.Data = changePwdParser;
	}
	
	@Override
	public void parseData(JSONObject jsonObject) {
		
		JSONObject data = jsonObject.optJSONObject("Data");
		// An absent or empty Data leaves pwd null, while a Data without Pwd gives an empty string.
		if (data != null && data.length() > 0) {			
			changePwdParser.pwd = data.optString("Pwd");	
		}
	}
	
	public static class ChangePwdParserReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		public String pwd;
	}

}
