/*
 * Parses an address block from a JSON reply into a ProductAddressReturn that the inherited pubBean
 * also points at. The constructor creates that object and links it as pubBean.Data; parseData then
 * fills its four strings in place, so readers of pubBean.Data see the parsed values.
 */
package com.dortavel.bean;

import com.dortavel.parser.JsonParser;

import java.io.Serializable;

import org.json.JSONObject;

public class ProductAddressParser extends JsonParser {

    @Override
    public void parseData(JSONObject jsonObject) {
        JSONObject jsonObj = jsonObject.optJSONObject("Data");
        // optString gives "" for a missing key, so absent ids come back as empty strings.
        productAddressReturn.ProvinceId = jsonObj.optString("ProvinceId");
        productAddressReturn.CityId = jsonObj.optString("CityId");
        productAddressReturn.AreaId = jsonObj.optString("AreaId");
        // The street text is read from the GoodsAddress key, not from AddInfo.
        productAddressReturn.AddInfo = jsonObj.optString("GoodsAddress");
    }

    public ProductAddressParser(){
        super();
        productAddressReturn = getProductAddressReturn();
        pubBean.Data = productAddressReturn;
    }

    public ProductAddressReturn productAddressReturn;

    /**
     * Returns a new instance on every call, not the one stored in productAddressReturn.
     */
    public ProductAddressReturn getProductAddressReturn() {
        return new ProductAddressReturn();
    }

    public static class ProductAddressReturn implements Serializable {
        private static final long serialVersionUID = 1L;

        public String ProvinceId;
        public String CityId;
        public String AreaId;
        public String AddInfo;
    }
}
