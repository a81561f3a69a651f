/*
 * Parses a JSON response's "Data" object into the CancelMsgReturn held in msgReturn, which the
 * constructor installs as pubBean.Data. RelationOrders is copied as a string, the ShowMsg array is
 * kept as its JSON text, and each CancelReasons object becomes a CancelReasonBean appended to
 * cancelList.
 */
package com.dortavel.adapter;

import com.dortavel.bean.CancelReasonBean;
import com.dortavel.parser.JsonParser;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CancelMsgParser extends JsonParser{
	
	public CancelMsgReturn msgReturn = new CancelMsgReturn();
	
	public class CancelMsgReturn implements Serializable{
		private static final long serialVersionUID = 1L;
		public String RelationOrders;
		public String ShowMsg;
		public ArrayList<CancelReasonBean> cancelList;
	}
	
	public CancelMsgParser(){
		pubBean.Data = msgReturn;
		// The list is created once per parser and parseData only appends, so parsing twice with
		// the same instance accumulates reasons.
		msgReturn.cancelList = new ArrayList<CancelReasonBean>();
	}

	@Override
	public void parseData(JSONObject jsonObject) {

		JSONObject data = jsonObject.optJSONObject("Data");
		
		if(data != null && data !=null && data.length() >0){
			msgReturn.RelationOrders = data.optString("RelationOrders");
			JSONArray arr = data.optJSONArray("ShowMsg");
			if(arr != null && arr.length() > 0){
				// ShowMsg stays null when the array is missing or empty; otherwise it holds the
				// array's JSON text, such as ["a","b"].
				msgReturn.ShowMsg = arr.toString();
			}
			JSONArray CancelArr = data.optJSONArray("CancelReasons");
			if(CancelArr != null && CancelArr.length() > 0){
				for(int i=0 ; i<CancelArr.length() ; i++){
					JSONObject object = CancelArr.optJSONObject(i);
					analy(object);
				}
			}
		}
	}
	
	/**
	 * Null or empty objects are skipped; a missing SysNo becomes 0 and a missing Reason becomes an
	 * empty string.
	 */
	private void analy(JSONObject object){
		if(object != null && object.length() > 0){
			CancelReasonBean bean = new CancelReasonBean();
			bean.SysNo = object.optInt("SysNo");
			bean.Reason = object.optString("Reason");
			msgReturn.cancelList.add(bean);
		}
	}

}
