/*
 * Reads a timestamp string from the Data object into an UpdateTimeReturn registered as
 * pubBean.Data and returned by getAddressAddReturn.
 */
package com.dortavel.parser;

import java.io.Serializable;

import org.json.JSONObject;

public class UpdateTimeParser  extends JsonParser{
	
	UpdateTimeReturn  updateTimeReturn = new UpdateTimeReturn();
	
	public UpdateTimeParser(){
		pubBean.Data = updateTimeReturn;
	}
	
	public UpdateTimeReturn getAddressAddReturn(){
		return updateTimeReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {		
		JSONObject data = jsonObject.optJSONObject("Data");
		if(data!=null && data.length()>0){			
			// The timestamp is kept as the raw string; no parsing or conversion happens here.
			updateTimeReturn.timestamp = data.optString("timestamp");
		}		
	}
	
	public static class UpdateTimeReturn implements Serializable{
		private static final long serialVersionUID = 1L;
		public String timestamp;
	}

}
