/*
 * Copies the AddressInfo object nested in a response's Data into one AddressInfoBean. The
 * constructor places that bean in pubBean.Data, and getAddressList returns the same instance.
 */
package com.dortavel.parser;

import com.dortavel.bean.AddressInfoBean;

import org.json.JSONObject;

public class AddOrderParser extends JsonParser{
	public AddressInfoBean address = new AddressInfoBean();
	
	
	public AddOrderParser() {
		pubBean.Data = address;
	}

	public AddressInfoBean getAddressList() {
		return address;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");
		// If either Data or AddressInfo is missing, the bean's fields are left untouched.
		if(data != null){
			JSONObject addressItem = data.optJSONObject("AddressInfo");
			if(addressItem != null){
				analyAddressItem(addressItem);
			}
		}
	}

	/**
	 * Overwrites every listed field. org.json's opt readers give 0, an empty string or false for
	 * absent keys, so a partial object resets the missing fields instead of keeping their old
	 * values.
	 */
	private void analyAddressItem(JSONObject json)
	{
		address.AddressId = json.optInt("AddressId");
		address.ProvinceId = json.optInt("ProvinceId");
		address.ProvinceName = json.optString("ProvinceName");
		address.CityId = json.optInt("CityId");
		address.CityName = json.optString("CityName");
		address.AreaId = json.optInt("AreaId");
		address.AreaName = json.optString("AreaName");
		address.Name = json.optString("Name");
		address.Mobile = json.optString("Mobile");
		address.Phone = json.optString("Phone");
		address.Postcode = json.optString("Postcode");
		address.AddressDetail = json.optString("AddressDetail");
		address.IsDefaultAddr = json.optBoolean("IsDefaultAddr");
		
	}
	

}
