/*
 * Parses a paged voucher list into a VoucherReturn whose vouchers list is created once in the
 * constructor. parseData sets the paging counters and appends one VoucherBean per element of
 * Data.CardOrderList, each built by analyVoucherItem.
 */
package com.dortavel.parser;

import com.dortavel.bean.VoucherBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VoucherParser extends JsonParser {

	VoucherReturn voucherReturn = new VoucherReturn();

	public VoucherParser() {
		// Because the list is created here and never cleared, each parseData call appends to it,
		// so one parser instance accumulates items across calls.
		voucherReturn.vouchers = new ArrayList<VoucherBean>();
		pubBean.Data = voucherReturn;
	}

	public VoucherReturn getVoucherReturn() {
		return voucherReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		final JSONObject data = jsonObject.optJSONObject("Data");

		if (data != null && data.length() > 0) {
			voucherReturn.PageSize = data.optInt("PageSize", 0);
			voucherReturn.PageIndex = data.optInt("PageIndex", 0);
			voucherReturn.TotalCount = data.optInt("TotalCount", 0);

			final JSONArray content = data.optJSONArray("CardOrderList");
			if (content != null && content.length() > 0) {

				for (int i = 0; i < content.length(); i++) {
					final JSONObject sub = content.optJSONObject(i);
					voucherReturn.vouchers.add(analyVoucherItem(sub));
				}
			}
		}
	}

	private VoucherBean analyVoucherItem(final JSONObject obj) {

		VoucherBean voucherBean = null;
		// An element that is not a JSON object yields null, and parseData still adds that null to
		// the list.
		if (obj != null) {
			voucherBean = new VoucherBean();
			voucherBean.OrderNo = obj.optString("OrderNo");
			voucherBean.ProductImage = obj.optString("ProductImage");
			voucherBean.ProductName = obj.optString("ProductName");
			voucherBean.Quantity = obj.optInt("Quantity");
			voucherBean.ReceiveAmount = obj.optDouble("ReceiveAmount");
		}
		return voucherBean;
	}

	public static class VoucherReturn implements Serializable {

		private static final long serialVersionUID = 1L;

		public int PageIndex;
		public int PageSize;
		public int TotalCount;

		public ArrayList<VoucherBean> vouchers;

	}
}
