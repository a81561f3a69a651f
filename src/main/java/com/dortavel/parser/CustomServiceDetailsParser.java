/*
 * Reads the first return-order record of an after-sales response into one ServiceReturnOrderBean,
 * which the constructor shares through pubBean.Data and getCustomServiceDeatilsBean returns.
 * parseData stops early on a missing or empty Data object; otherwise analyReturnOrderBean copies
 * the order fields, collects up to four picture URLs and builds one ServiceReturnProductBean per
 * item through analyProductBean, passing the order's number and type down to each item.
 */
package com.dortavel.parser;

import com.dortavel.bean.ServiceReturnOrderBean;
import com.dortavel.bean.ServiceReturnProductBean;
import com.dortavel.util.NullFieldHandleUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomServiceDetailsParser extends JsonParser{

	ServiceReturnOrderBean detailBean = new ServiceReturnOrderBean();
	
public CustomServiceDetailsParser() {
		super();
		pubBean.Data = detailBean;
	}

public ServiceReturnOrderBean getCustomServiceDeatilsBean() {
	return detailBean;
}

	@Override
	public void parseData(JSONObject jsonObject) {
		
		JSONObject data = jsonObject.optJSONObject("Data");
		// Absent or empty Data leaves detailBean untouched.
		if (data == null || data.length() <= 0)
			return;

		JSONArray content = data.optJSONArray("ReturnOrderInfo");
		if ( content != null && content.length() > 0) {
				// Only index 0 is read; further entries in ReturnOrderInfo are ignored.
				JSONObject sub = content.optJSONObject(0);
				analyReturnOrderBean(sub);
		}
	}
	
	/**
	 * Writes straight into detailBean; pics and products are appended to, so a second call adds to
	 * what the first one left.
	 */
	private void analyReturnOrderBean(JSONObject jsonObject) {
		// 协助处理状态
		detailBean.BillStatus = jsonObject.optInt("BillStatus");
		// 退货退货订单地址
		detailBean.SendBackAddressDetail =NullFieldHandleUtils.handleNullField(jsonObject.optString("SendBackAddressDetail"));
		detailBean.ApplyReasonTypeSysNo = jsonObject.optInt("ApplyReasonTypeSysNo");
		detailBean.DetailDescription = NullFieldHandleUtils.handleNullField(jsonObject.optString("DetailDescription"));
		detailBean.HasInvoice = jsonObject.optInt("HasInvoice");
		detailBean.HasCheckReport = jsonObject.optInt("HasCheckReport");
		detailBean.TakeGoodTypeSysNo = jsonObject.optInt("TakeGoodTypeSysNo");
		detailBean.ReturnApplyBillNo = NullFieldHandleUtils.handleNullField(jsonObject.optString("ReturnApplyBillNo"));
		//承运商名
		detailBean.RnCarrierName = NullFieldHandleUtils.handleNullField(jsonObject.optString("RnCarrierName"));
		detailBean.RnWayBillNo = NullFieldHandleUtils.handleNullField(jsonObject.optString("RnWayBillNo"));
		// 退款金额
		detailBean.DeductReceiptAmtShow = jsonObject.optString("DeductReceiptAmtShow");
		
				String PicUrl1 = NullFieldHandleUtils.handleNullField(jsonObject.optString("PicUrl1"));
				String PicUrl2 = NullFieldHandleUtils.handleNullField(jsonObject.optString("PicUrl2"));
				String PicUrl3 = NullFieldHandleUtils.handleNullField(jsonObject.optString("PicUrl3"));
				String PicUrl4 = NullFieldHandleUtils.handleNullField(jsonObject.optString("PicUrl4"));
						// Each URL first goes through handleNullField and is added only when
						// non-empty, keeping slot order: with only PicUrl1 and PicUrl3 set, pics
						// gets those two, in that order.
						if (!PicUrl1.equals("")) {
							detailBean.pics.add(PicUrl1);
						}
						if (!PicUrl2.equals("")) {
							detailBean.pics.add(PicUrl2);
						}
						if (!PicUrl3.equals("")) {
							detailBean.pics.add(PicUrl3);
						}
						if (!PicUrl4.equals("")) {
							detailBean.pics.add(PicUrl4);
						}
		
		
		JSONArray ReturnApplyBillItemDtos = jsonObject.optJSONArray("ReturnApplyBillItemDtos");
			if ( ReturnApplyBillItemDtos != null && ReturnApplyBillItemDtos.length() > 0)
			{
				for ( int i = 0 ; i < ReturnApplyBillItemDtos.length() ; i++)
				{
					JSONObject sub = ReturnApplyBillItemDtos.optJSONObject(i);
					// OrderNo and OrderType come from the order object, not the item, and are
					// copied into every item bean.
					detailBean.products.add(analyProductBean(sub,jsonObject.optString("OrderNo"),jsonObject.optString("OrderType")));
				}
			}
		
	}
	
	private ServiceReturnProductBean analyProductBean(JSONObject jsonObject,String orderCode,String orderType)
	{
		ServiceReturnProductBean bean = new ServiceReturnProductBean();
		bean.ProductName = NullFieldHandleUtils.handleNullField(jsonObject.optString("ProductName"));
		bean.Quantity = jsonObject.optInt("Quantity");
		bean.productId = jsonObject.optString("ProductNo");
		bean.orderNo = orderCode;
		bean.orderType = orderType;
		// Also overwrites the order-level TotalAmountShow, so after the loop it holds the last
		// item's value; with no items it is not set here at all.
		detailBean.TotalAmountShow = jsonObject.optString("TotalAmountShow");
		bean.TotalAmountShow = jsonObject.optString("TotalAmountShow");
		return bean;
	}
	
	
}
