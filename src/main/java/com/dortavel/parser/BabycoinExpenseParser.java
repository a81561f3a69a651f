/*
 * Reads one page of baby-coin records. Paging numbers come from Data, and analyItem maps the
 * entries of the MQueryBabyCoinPageListExt array to BabycoinExpenseBean and appends them to
 * arrList. All results live in the BabycoinExpenseReturn the constructor puts in pubBean.Data.
 */
package com.dortavel.parser;

import com.dortavel.bean.BabycoinExpenseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 宝币交易记录解析
 * 
 */
public class BabycoinExpenseParser extends JsonParser {

	private BabycoinExpenseReturn babycoinExpenseReturn = new BabycoinExpenseReturn();

	public BabycoinExpenseParser() {
		this.pubBean.Data = babycoinExpenseReturn;
	}

	public class BabycoinExpenseReturn implements Serializable {

		private static final long serialVersionUID = 1L;
		public int PageIndex;
		public int PageSize;
		public int Total;
		/**
		 * Never cleared here, so parsing a second page on the same parser appends to the first
		 * page's records.
		 */
		public List<BabycoinExpenseBean> arrList = new ArrayList<BabycoinExpenseBean>();

	}

	@Override
	public void parseData(JSONObject jsonObject) {
		// The response object itself is checked first, so parseData(null) does nothing.
		if (jsonObject != null && jsonObject.length() > 0) {

			JSONObject data = jsonObject.optJSONObject("Data");

			if (data != null && data.length() > 0) {

				// Each paging number defaults to 0 when its key is missing.
				babycoinExpenseReturn.PageIndex = data.optInt("PageIndex");
				babycoinExpenseReturn.PageSize = data.optInt("PageSize");
				babycoinExpenseReturn.Total = data.optInt("Total");

				JSONArray jsonArray = data
						.optJSONArray("MQueryBabyCoinPageListExt");
				analyItem(jsonArray);

			}

		}

	}

	private void analyItem(JSONArray jsonArray) {
		if (jsonArray != null && !"".equals(jsonArray)) {

			for (int i = 0; i < jsonArray.length(); i++) {
				// A JSONException from get skips only that element, and the loop continues with
				// the next index.
				try {
					JSONObject obj = (JSONObject) jsonArray.get(i);
					BabycoinExpenseBean bean = new BabycoinExpenseBean();
					bean.RuleType = obj.optInt("RuleType");
					bean.TypeName = obj.optString("TypeName");
					bean.BabyCurrencyNumber = obj
							.optInt("BabyCurrencyNumber");
					bean.RowCreateDateTime = obj
							.optString("RowCreateDateTime");
					bean.RI = obj.optString("RI");

					babycoinExpenseReturn.arrList.add(bean);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

		}

	}

}
