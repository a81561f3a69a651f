/*
 * Turns the Data object of an order-detail response into one OrderDetailBean, which the
 * constructor also puts in the inherited pubBean.Data, so the getter and pubBean hand out the same
 * instance. parseData passes Data to analyOrderDetail. That method fills the flat order fields,
 * hands the same object to parseAddress, parseInvoice and parseBonusEntity, and builds the product
 * list. parseData then adds ReturnTips and the card order. Every helper writes into the shared
 * detailBean field, so a second parse updates the same bean rather than a new one.
 */
package com.dortavel.parser;

import com.dortavel.bean.CardOrderInfo;
import com.dortavel.bean.OrderDetailBean;
import com.dortavel.bean.ProductInfo;
import com.dortavel.util.NullFieldHandleUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderDetailParser extends JsonParser {
	/**
	 * Created together with the parser; pubBean.Data and getOrderDetailBean both refer to this
	 * object, so results are read from it after parseData.
	 */
	OrderDetailBean detailBean = new OrderDetailBean();

	public OrderDetailParser() {
		pubBean.Data = detailBean;
	}

	public OrderDetailBean getOrderDetailBean() {
		return detailBean;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		JSONObject data = jsonObject.optJSONObject("Data");

		// A missing Data or an empty {} leaves the bean untouched, so a fresh parser keeps all
		// field defaults.
		if (data != null && data.length() > 0) {
			// The flat fields go first, then ReturnTips and CardOrderInfo. CardOrderInfo is set to
			// null when Data has no such object, which clears any card from an earlier parse.
			analyOrderDetail(data);
			// data.ReturnTips
			detailBean.ReturnTips = NullFieldHandleUtils.handleNullField(data
					.optString("ReturnTips"));
			// data.CardOrderInfo
			detailBean.CardOrderInfo = analyCardOrder(data
					.optJSONObject("CardOrderInfo"));
		}
	}

	/**
	 * Returns null rather than an empty object when the key is absent, so readers of CardOrderInfo
	 * must check for null. Otherwise each key maps to the field of the same name: absent ints and
	 * longs read as 0, an absent ReceiveAmount as NaN and absent strings as empty text.
	 */
	private CardOrderInfo analyCardOrder(JSONObject obj) {
		CardOrderInfo cardOrder = null;
		if (null != obj) {
			cardOrder = new CardOrderInfo();
			cardOrder.CardNo= obj.optString("CardNo");
			cardOrder.IsUsed= obj.optBoolean("IsUsed");
			cardOrder.OrderCode= obj.optString("OrderCode");
			cardOrder.OrderTime= obj.optString("OrderTime");
			cardOrder.ProductId= obj.optLong("ProductId");
			cardOrder.ProductImage= obj.optString("ProductImage");
			cardOrder.ProductName= obj.optString("ProductName");
			cardOrder.ProductSKUId= obj.optLong("ProductSKUId");
			cardOrder.Quantity= obj.optInt("Quantity");
			cardOrder.ReceiveAmount= obj.optDouble("ReceiveAmount");
			cardOrder.StartDate= obj.optString("StartDate");
			cardOrder.EndDate= obj.optString("EndDate");
			cardOrder.UseDate= obj.optString("UseDate");
			
		}			
		return cardOrder;
	}

	/**
	 * Several response keys differ from the bean names: OrderNo goes to OrderCode, Preferential to
	 * DiscountFee, Price to TotalFee, Freight to TotalFreight, PayPrice to TotalOrder,
	 * IsShowReturn to CanReturn, IsShowReceiv to confirmReceipt and OrderStateValue to Status.
	 */
	private void analyOrderDetail(JSONObject obj) {
		if (obj != null) {
			detailBean.OrderId = obj.optInt("OrderId");
			detailBean.OrderCode = obj.optString("OrderNo");
			detailBean.Uid = obj.optString("Uid");
			detailBean.UserId = obj.optInt("UserId");
			detailBean.DiscountFee = obj.optDouble("Preferential");
			detailBean.TotalFee = obj.optDouble("Price");
			detailBean.TotalFreight = obj.optDouble("Freight");
			detailBean.TotalOrder = obj.optDouble("PayPrice");
			detailBean.OrderType = obj.optInt("OrderType");
			// ContactName is set here first so that parseAddress, called next, overwrites it with
			// Address.Consignee when an Address object exists; swapping the two lines would let
			// the top-level name win.
			detailBean.ContactName = obj.optString("ContactName");
			parseAddress(obj);
			detailBean.CanReturn = obj.optBoolean("IsShowReturn");
			detailBean.IsShowPay = obj.optBoolean("IsShowPay");
			detailBean.LastPayTime = obj.optInt("LastPayTime");
			detailBean.confirmReceipt = obj.optBoolean("IsShowReceiv");
			detailBean.deliveryValue = obj.optString("DeliveryShow");
			detailBean.PayType = obj.optString("PayType");
			detailBean.Status = obj.optString("OrderStateValue");
			detailBean.StatusId = obj.optInt("StatusId");
			// The key is read as spelled, CreaeTime; an absent key gives 0.
			detailBean.Created = obj.optLong("CreaeTime");
			parseInvoice(obj);
			parseBonusEntity(obj);
			detailBean.Remark = obj.optString("Remark");
			detailBean.VirProOrderType = obj.optInt("VirProOrderType");
			detailBean.deductible = obj.optDouble("Deductible"); // 抵扣券
			detailBean.tariffs = obj.optDouble("Tariffs"); // 关税
			detailBean.IsShowCommentBtn = obj.optBoolean("IsShowCommentBtn"); // 评论
			detailBean.IsShowLogisticsBtn = obj.optBoolean("IsShowLogisticsBtn"); // 物流

			// 商品部分
			JSONArray array = obj.optJSONArray("Products");
			// ProductList is replaced only when Products has at least one entry; an absent or
			// empty array leaves whatever list the bean already held.
			if (null != array && array.length() > 0) {
				int len = array.length();
				detailBean.ProductList = new ArrayList<ProductInfo>();
				for (int i = 0; i < len; i++) {
					JSONObject item = array.optJSONObject(i);
					detailBean.ProductList.add(analyProItem(item));
				}
			}
		}
	}

	/**
	 * Builds a fresh BonusEntity only when the response has one, so an absent BonusEntity leaves
	 * detailBean.bonusEntity as it was.
	 */
	private void parseBonusEntity(JSONObject obj) {
		JSONObject jb = obj.optJSONObject("BonusEntity");
		if (null != jb) {
			detailBean.bonusEntity = new OrderDetailBean.BonusEntity();
			detailBean.bonusEntity.RuleKey = jb.optString("RuleKey");
			detailBean.bonusEntity.BonusIconUrl = jb.optString("BonusIconUrl");
			detailBean.bonusEntity.SharedIconUrl = jb
					.optString("SharedIconUrl");
			detailBean.bonusEntity.SharedTitle = jb.optString("SharedTitle");
			detailBean.bonusEntity.SharedContent = jb
					.optString("SharedContent");
			detailBean.bonusEntity.SharedJumpUrl = jb
					.optString("SharedJumpUrl");
			detailBean.bonusEntity.BonusIconPopUrl = jb
					.optString("BonusIconPopUrl");
		}
	}

	/**
	 * Without an Address object in the response, ContactName, Addr and Mobile keep what they had.
	 */
	private void parseAddress(JSONObject jsonObject) {
		JSONObject jsonAddress = jsonObject.optJSONObject("Address");
		if (null != jsonAddress) {
			detailBean.ContactName = jsonAddress.optString("Consignee");
			detailBean.Addr = jsonAddress.optString("Address");
			detailBean.Mobile = jsonAddress.optString("Mobile");
		}
	}

	/**
	 * Without an Invoice object, as for an order placed without an invoice, the invoice fields
	 * keep their defaults.
	 */
	private void parseInvoice(JSONObject jsonObject) {
		JSONObject jsonInvoice = jsonObject.optJSONObject("Invoice");
		if (null != jsonInvoice) {
			detailBean.InvoiceTitleType = jsonInvoice.optInt("Type");
			detailBean.InvoiceTitle = jsonInvoice.optString("Title");
			detailBean.InvoiceCategory = jsonInvoice.optInt("Items");
			detailBean.InvoiceTypeShow = jsonInvoice.optString("InvoiceTypeShow");
			detailBean.InvoiceDetail = jsonInvoice.optBoolean("IsDetail");
		}
	}
	
	/**
	 * Maps one product entry, with keys Pid, SkuId, Name, Img and BuyNum going to ProId,
	 * ProductSkuId, ProTitle, ProPic and Num. Absent numbers read as 0, an absent price as NaN and
	 * absent flags as false.
	 */
	private ProductInfo analyProItem(JSONObject jObject) {
		ProductInfo item = new ProductInfo();
		item.ProId = jObject.optInt("Pid");
		item.ProductSkuId = jObject.optInt("SkuId");
		item.ProTitle = jObject.optString("Name");
		item.ProPic = jObject.optString("Img");
		item.ProPrice = jObject.optDouble("Price");
		item.isReturn = jObject.optBoolean("IsReturn");
		item.ProductSpec = jObject.optString("ProductSpec");
		item.Num = jObject.optInt("BuyNum");
		item.iscomment = jObject.optBoolean("IsComment");
		item.returnMsg = jObject.optString("ReturnMsg");
		item.Color = jObject.optString("Color");
		item.Spec = jObject.optString("Spec");
		return item;
	}
}
