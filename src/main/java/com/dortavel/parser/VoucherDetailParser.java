/*
 * Fills a CardOrderInfo, created once and registered as pubBean.Data, from the CardOrderInfo
 * object inside a response's Data; analyCardOrder copies the fields into it in place.
 */
package com.dortavel.parser;

import com.dortavel.bean.CardOrderInfo;

import org.json.JSONObject;

public class VoucherDetailParser extends JsonParser {
	CardOrderInfo cardOrderInfo = new CardOrderInfo();

	public VoucherDetailParser() {
		pubBean.Data = cardOrderInfo;
	}

	public CardOrderInfo getCardOrderInfo() {
		return cardOrderInfo;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		final JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {
			final JSONObject obj = data.optJSONObject("CardOrderInfo");
			// obj is null when the key is absent; analyCardOrder checks for that and then writes
			// nothing.
			analyCardOrder(obj);
		}
	}

	private void analyCardOrder(final JSONObject obj) {
		if (obj != null ) {	
			
			cardOrderInfo.CardNo = obj.optString("CardNo");
			// IsUsed defaults to false if absent.
			cardOrderInfo.IsUsed = obj.optBoolean("IsUsed");
			cardOrderInfo.OrderCode = obj.optString("OrderCode");
			cardOrderInfo.OrderTime = obj.optString("OrderTime");
			cardOrderInfo.FlashId = obj.optInt("FlashId");
			// Product and SKU ids are read as long, unlike FlashId and Quantity; ReceiveAmount
			// becomes NaN when missing.
			cardOrderInfo.ProductId = obj.optLong("ProductId");
			cardOrderInfo.ProductImage = obj.optString("ProductImage");
			
		
			cardOrderInfo.ProductName = obj.optString("ProductName");
			cardOrderInfo.ProductSKUId = obj.optLong("ProductSKUId");
			cardOrderInfo.Quantity = obj.optInt("Quantity");
			cardOrderInfo.ReceiveAmount = obj.optDouble("ReceiveAmount");
			cardOrderInfo.StartDate = obj.optString("StartDate");
			cardOrderInfo.EndDate = obj.optString("EndDate");
			cardOrderInfo.UseDate = obj.optString("UseDate");
		}

	}

}
