/*
 * Converts an address-list response into an ArrayList<ReceiveAddressBean> stored directly in
 * pubBean.Data. Unlike the parsers that pre-install a result object, this list is created inside
 * parseData, and only when Data exists and pubBean.Success is true. paraseItem maps one JSON
 * object to a bean, field by field.
 */
package com.dortavel.parser;

import com.dortavel.bean.ReceiveAddressBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 收货地址列表解析
 */
public class ReceiveAddressParser extends JsonParser {

	@Override
	public void parseData(JSONObject jsonObject) {
		
		JSONObject data = jsonObject.optJSONObject("Data");
		// A response whose Success flag is false leaves pubBean.Data untouched, even when a Data
		// object is present.
		if (data != null && pubBean.Success) {
			JSONArray list = data.optJSONArray("AddrList");
			// The list is created before the length check, so a missing or empty AddrList yields
			// an empty list, never null.
			pubBean.Data = new ArrayList<ReceiveAddressBean>();
			if (list != null && list.length() > 0) {
				int len = list.length();
				for (int i = 0; i < len; i++) {
					JSONObject item = list.optJSONObject(i);
					// The cast relies on pubBean.Data having just been set to an
					// ArrayList<ReceiveAddressBean> above.
					ReceiveAddressBean address = paraseItem(item);
					((ArrayList<ReceiveAddressBean>)pubBean.Data).add(address);
				}
			}
		}
	}
	
	
	private ReceiveAddressBean paraseItem(JSONObject obj) {
		
		ReceiveAddressBean bean = new ReceiveAddressBean();
		
		bean.Id = obj.optInt("Id");
		bean.Name = obj.optString("Name");
		bean.ContactId = obj.optInt("ContactId");
		bean.Addr = obj.optString("Addr");
		bean.Zip = obj.optString("Zip");
		bean.Phone = obj.optString("Phone");
		bean.ContactName = obj.optString("ContactName");
		bean.Mobile = obj.optString("Mobile");
		bean.Type = obj.optInt("Type");
		bean.SellerCompany = obj.optString("SellerCompany");
		bean.Memo = obj.optString("Memo");
		// AreaId, DeliverId, PayId and CountryId are read as strings while ProvinceId, CityId and
		// CountyId are ints; optString renders a numeric JSON value as text, so both forms are
		// accepted.
		bean.AreaId = obj.optString("AreaId");
		bean.DeliverId = obj.optString("DeliverId");
		bean.PayId = obj.optString("PayId");
		bean.SendDef = obj.optBoolean("SendDef");
		bean.GetDef = obj.optBoolean("GetDef");
		bean.CancelDef = obj.optBoolean("CancelDef");
		bean.Created = obj.optString("Created");
		bean.ModifyDate = obj.optString("ModifyDate");
		bean.Province = obj.optString("Province");
		bean.ProvinceId = obj.optInt("ProvinceId");
		bean.City = obj.optString("City");
		bean.CityId = obj.optInt("CityId");
		bean.County = obj.optString("County");
		bean.CountyId = obj.optInt("CountyId");
		bean.Country = obj.optString("Country");
		bean.CountryId = obj.optString("CountryId");
		
		return bean;
	}

}
