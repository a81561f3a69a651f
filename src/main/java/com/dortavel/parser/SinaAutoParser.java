package com.dortavel.parser;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 新浪授权结果解析器
 * 
 *
 */
public class SinaAutoParser implements Serializable {
	private static final long serialVersionUID = -4829312394245904164L;

	public String access_token;
	public int expires_in;
	public String remind_in;
	public String uid;
	
	/**
	 * Accepts the raw authorisation response string; on a parse error, or a response that is not
	 * an object, the fields keep their previous values.
	 */
	public void jsonToObject(String jsonString){
		JSONTokener jsonToken = new JSONTokener(jsonString);
		try {
			JSONObject jsonObject = (JSONObject) jsonToken.nextValue();
			access_token = jsonObject.optString("access_token");
			remind_in = jsonObject.optString("remind_in");
			// expires_in is 0 when missing or not numeric.
			expires_in = jsonObject.optInt("expires_in");
			uid = jsonObject.optString("uid");
		} catch (JSONException | ClassCastException e) {
			e.printStackTrace();
		}
		
	}

}
