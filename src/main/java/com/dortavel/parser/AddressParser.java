/*
 * Turns the Data.Region array of a response into AddressBean items. They are appended to
 * addressList, the same list the constructor stores in pubBean.Data.
 */
package com.dortavel.parser;

import com.dortavel.bean.AddressBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddressParser extends JsonParser{
	/**
	 * Created once per parser and never cleared, so a second parseData call appends after the
	 * first call's items.
	 */
	public ArrayList<AddressBean> addressList = new ArrayList<AddressBean>();
	
	
	public AddressParser() {
		pubBean.Data = addressList;
	}

	public ArrayList<AddressBean> getAddressList() {
		return addressList;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		if(data == null || data.length() <= 0)
			return;
		
		JSONArray array = data.optJSONArray("Region");
		if(array != null && array.length() > 0){
			for(int i = 0; i < array.length(); ++i){
				JSONObject obj = array.optJSONObject(i);
				AddressBean item = analyAddressItem(obj);
				addressList.add(item);
			}
		}
	}

	/**
	 * A missing Id, Pid or Level reads as 0, and a missing Name reads as an empty string.
	 */
	private AddressBean analyAddressItem(JSONObject jObject)
	{
		AddressBean item = new AddressBean();
		item.Id = jObject.optInt("Id");  
		item.Name = jObject.optString("Name");
		item.Pid = jObject.optInt("Pid");
		item.Level = jObject.optInt("Level");
		return item;
		
	}
	

}
