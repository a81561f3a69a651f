/*
 * Reads a default delivery address from a response, accepting the payload under either "data" or
 * "Data". parseData copies the address line and the three region ids. paserAddress joins the
 * province, city and county names with single spaces into Add. Id, ContactName, ContactId and
 * Mobile are not set by this parser.
 */
package com.dortavel.parser;

import org.json.JSONObject;

public class ProductDefaultAddressParser extends JsonParser {
	private ProductDefaultAddressReturn productDefaultAddressReturn;
	
	public ProductDefaultAddressParser() {
		productDefaultAddressReturn = new ProductDefaultAddressReturn();
		pubBean.Data = productDefaultAddressReturn;
	}
	
	@Override
	public void parseData(JSONObject jsonObject) {
		// The key here may be lowercase "data", or the "Data" used by the other parsers.
		JSONObject jsonObj = jsonObject.optJSONObject("data");
		if (jsonObj == null) {
			// When both keys are present, the lowercase "data" wins.
			jsonObj = jsonObject.optJSONObject("Data");
		}
		if (jsonObj == null) {
			return;
		}
		productDefaultAddressReturn.Addr = jsonObj.optString("Addr");
		productDefaultAddressReturn.ProvinceId = jsonObj.optString("ProvinceId");
		productDefaultAddressReturn.CityId= jsonObj.optString("CityId");
		productDefaultAddressReturn.CountyId = jsonObj.optString("CountyId");
		productDefaultAddressReturn.Add = paserAddress(jsonObj);

	}
	
	private String paserAddress(JSONObject jsonObj){
		// Missing names become empty strings, so a payload with only "Province":"A" yields "A"
		// followed by two spaces.
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(jsonObj.optString("Province")).append(" ");
		stringBuffer.append(jsonObj.optString("City")).append(" ");
		stringBuffer.append(jsonObj.optString("County"));
		return stringBuffer.toString();
	}

	/**
	 * Unlike the other result holders in this package, this one does not implement Serializable.
	 */
	public static class ProductDefaultAddressReturn {
		public String Addr;
		public String Add;
		public long Id;
		public String ContactName;
		public long ContactId;
		public String Mobile;
		public String ProvinceId;
		public String CityId;
		public String CountyId;
	}

}
