/*
 * Extracts PayInfo from a response's Data object into a UnionPayTNReturn, the same instance that
 * is registered as pubBean.Data and returned by getUnionPayTNReturn.
 */
package com.dortavel.parser;

import java.io.Serializable;

import org.json.JSONObject;

public class UnionPayTNParser extends JsonParser{
	
	UnionPayTNReturn mUnionPayTNReturn = new UnionPayTNReturn();
	
	public UnionPayTNParser(){
		pubBean.Data = mUnionPayTNReturn;
	}
	
	public UnionPayTNReturn getUnionPayTNReturn(){
		return mUnionPayTNReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data =  jsonObject.optJSONObject("Data");
		// An absent or empty Data leaves PayInfo unchanged.
		if(data!=null && data.length()>0){
			mUnionPayTNReturn.PayInfo = data.optString("PayInfo");
		}
		
	}
	public static class UnionPayTNReturn implements Serializable{
		private static final long serialVersionUID = 1L;
		public String TnCode;
		public String PayInfo;
	}

}
