/*
 * Overrides parseData with an empty body, so no response field is read.
 */
package com.dortavel.parser;

import org.json.JSONObject;

/** 
 * @Description: 此接口未实现
 */
public class CancelReasonParser extends JsonParser {

	@Override
	public void parseData(JSONObject jsonObject) {
	}
	
	
}
