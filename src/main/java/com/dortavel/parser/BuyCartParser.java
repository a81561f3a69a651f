/*
 * Parses a shopping-cart reply into a BuyCartReturn that holds an optional payment block and the
 * cart totals. The constructor stores the mode flag and places the return object in pubBean.Data.
 * parseData reads "PaymentInfo" only in mode 1, and reads "CartInfo" in every mode. analyBuyCart
 * fills the totals and walks the nested arrays, sending cart groups through analyShoppingCartItem,
 * which calls analyProductItem, analyPromInfoItem, analyReminderItem and analyCouponBean. The
 * helpers write into beans reached through buyCartReturn, so each section's bean must exist before
 * its helper runs.
 */
package com.dortavel.parser;

import com.dortavel.bean.BuyCartBean;
import com.dortavel.bean.CartCoupon;
import com.dortavel.bean.GiftCardBean;
import com.dortavel.bean.NewCouponInfoBean;
import com.dortavel.bean.PayBean;
import com.dortavel.bean.ProductDetailBean;
import com.dortavel.bean.PromotionBuyCartBean;
import com.dortavel.bean.ReminderEntityBean;
import com.dortavel.bean.ShoppingCartBean;
import com.dortavel.bean.ShoppingCartEntityBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车
 *
 */
public class BuyCartParser extends JsonParser  {

	/**
	 * Only the value 1 turns on payment parsing, and any other value parses the cart alone.
	 */
	private int type; // 1: 同时解析支付信息

	public static class BuyCartReturn implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * 支付信息
		 */
		public PayBean payBean;
		/**
		 * 购物车总额区
		 */
		public BuyCartBean buyCartBean;
	}

	/**
	 * There is one instance per parser, shared with pubBean.Data, so repeated parseData calls
	 * write into the same object.
	 */
	BuyCartReturn buyCartReturn;

	public BuyCartParser(int type) {
		this.type = type;
		buyCartReturn = new BuyCartReturn();
		pubBean.Data = buyCartReturn;
	}

	public BuyCartReturn getBuyCartReturn() {
		return buyCartReturn;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		// When "Data" is absent or empty nothing is written, so earlier results stay on the reused
		// return object.
		JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {
			// A missing "PaymentInfo" leaves payBean as it was, which is null on a fresh parser.
			if (type == 1) {
				JSONObject payInfo = data.optJSONObject("PaymentInfo");
				if (payInfo != null) {
					// This is created first because analyPay writes straight into
					// buyCartReturn.payBean. On a fresh parser, calling analyPay before this line
					// would throw a NullPointerException.
					buyCartReturn.payBean = new PayBean();
					analyPay(payInfo);
				}
			}
			JSONObject buyCart = data.optJSONObject("CartInfo");
			if (buyCart != null) {
				// The same ordering rule applies here, because analyBuyCart and
				// analyGiftCardEntity both dereference buyCartReturn.buyCartBean.
				buyCartReturn.buyCartBean = new BuyCartBean();
				analyBuyCart(buyCart);
			}
		}
	}

	/**
	 * 支付信息
	 *
	 * @param json
	 */
	private void analyPay(JSONObject json) {

		// Missing keys give a PayId of 0 and a PayName of empty text.
		buyCartReturn.payBean.PayId = json.optInt("PayId");
		buyCartReturn.payBean.PayName = json.optString("PayName");
	}

	/**
	 * 购物车信息
	 *
	 * @param json
	 */
	private void analyBuyCart(JSONObject json) {

		// Money fields use optDouble, so an absent price reads as NaN, not 0. For example, a reply
		// without "Tariff" gives a Tariff of NaN, and any sum that includes it also becomes NaN.
		buyCartReturn.buyCartBean.TotalPrice = json.optDouble("TotalPrice");
		buyCartReturn.buyCartBean.DiscountPrice = json
				.optDouble("DiscountPrice");
		buyCartReturn.buyCartBean.Carriage = json.optDouble("Carriage");
		buyCartReturn.buyCartBean.Tariff = json.optDouble("Tariff");
		buyCartReturn.buyCartBean.TotalWeight = json.optInt("TotalWeight");
		buyCartReturn.buyCartBean.BuyTotalCount = json.optInt("BuyTotalCount");
		buyCartReturn.buyCartBean.TotalStar = json.optInt("TotalStar");
		buyCartReturn.buyCartBean.IsCustoms = json.optInt("IsCustoms");
		buyCartReturn.buyCartBean.CustomsInfo = json.optString("CustomsInfo");
		buyCartReturn.buyCartBean.IsAccountOrder = json.optBoolean("IsAccountOrder");
		buyCartReturn.buyCartBean.KeyWord = json.optString("KeyWord");
		buyCartReturn.buyCartBean.NoAccountOrderMessage = json.optString("NoAccountOrderMessage");
		buyCartReturn.buyCartBean.IsGift = json.optBoolean("IsGift");
		buyCartReturn.buyCartBean.TariffMessage = json.optString("TariffMessage");
		buyCartReturn.buyCartBean.IsExchange = json.optBoolean("IsExchange");
		buyCartReturn.buyCartBean.IsOnlyPayPal = json.optBoolean("IsOnlyPayPal");
		buyCartReturn.buyCartBean.TariffMessage = json.optString("TariffMessage");
		buyCartReturn.buyCartBean.IsShowInvoice = json.optBoolean("IsShowInvoice");

		// CartEntities is assigned only when the array has at least one element, so an absent or
		// empty array leaves the field as the bean defines it.
		JSONArray cartArray = json.optJSONArray("CartEntities");

		if (cartArray != null && cartArray.length() > 0) {

			buyCartReturn.buyCartBean.CartEntities = new ArrayList<ShoppingCartBean>();

			for (int i = 0; i < cartArray.length(); i++) {

				try {

					JSONObject pro = cartArray.getJSONObject(i);

					if (pro != null) {
						buyCartReturn.buyCartBean.CartEntities
								.add(analyShoppingCartItem(pro));
					}
				} catch (JSONException e) {
					// getJSONObject throws for an element that is not an object. That element is
					// printed and skipped, and the remaining elements are still read.
					e.printStackTrace();
				}
			}
		}



		// These are cart-wide promotions, parsed with the same helper as each group's own
		// promotions.
		JSONArray promArray = json.optJSONArray("ShowPromotions");

		if (promArray != null && promArray.length() > 0) {

			buyCartReturn.buyCartBean.ShowPromotions = new ArrayList<PromotionBuyCartBean>();

			for (int i = 0; i < promArray.length(); i++) {

				try {

					JSONObject pro = promArray.getJSONObject(i);

					if (pro != null) {
						buyCartReturn.buyCartBean.ShowPromotions
								.add(analyPromInfoItem(pro));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		// The gift card block is optional, and without it GiftCardEntity is not touched.
		JSONObject giftCard = json.optJSONObject("GiftCardEntity");

		if (giftCard != null) {
			analyGiftCardEntity(giftCard);
		}
	}

	/**
	 * Each quota field reads the key of the same name from the reply.
	 */
	private void analyGiftCardEntity(JSONObject giftCard) {
		// This replaces any previous gift card bean instead of merging into it.
		buyCartReturn.buyCartBean.GiftCardEntity=new GiftCardBean();
		buyCartReturn.buyCartBean.GiftCardEntity.AccountStatus=giftCard.optInt("AccountStatus");
		buyCartReturn.buyCartBean.GiftCardEntity.AccountStatusShow=giftCard.optString("AccountStatusShow");
		buyCartReturn.buyCartBean.GiftCardEntity.UsingQuota=giftCard.optDouble("UsingQuota");
		buyCartReturn.buyCartBean.GiftCardEntity.ThisUsingQuota=giftCard.optDouble("ThisUsingQuota");
		buyCartReturn.buyCartBean.GiftCardEntity.UsingSurplusQuota=giftCard.optDouble("UsingSurplusQuota");
	}

	/**
	 * Builds one cart group: scalar fields first, then its products, promotions, reminders and
	 * coupons. Each array is handled the same way as in analyBuyCart, and a bad element is skipped
	 * without ending the loop.
	 */
	private ShoppingCartBean analyShoppingCartItem(JSONObject jObject) {

		ShoppingCartBean item = new ShoppingCartBean();

		item.CartType = jObject.optInt("CartType");
		item.CartMark = jObject.optString("CartMark");
		item.CartName = jObject.optString("CartName");
		item.CartDesc = jObject.optString("CartDesc");
		item.VirProOrderType = jObject.optInt("VirProOrderType");
		item.SubGoodsPrice = jObject.optDouble("SubGoodsPrice");
		item.SubTotalPrice = jObject.optDouble("SubTotalPrice");
		item.SubDiscountPrice = jObject.optDouble("SubDiscountPrice");
		item.SubCouponPrice = jObject.optDouble("SubCouponPrice");
		item.SubCarriage = jObject.optDouble("SubCarriage");
		item.SubTariff = jObject.optDouble("SubTariff");
		item.SubTotalWeight = jObject.optInt("SubTotalWeight");
		item.SubTotalStar = jObject.optInt("SubTotalStar");
		item.SubBuyTotalCount = jObject.optInt("SubBuyTotalCount");
		item.IsCollectTariff = jObject.optBoolean("IsCollectTariff");
		item.SubIsCustoms = jObject.optInt("SubIsCustoms");
		item.ActivitySysNo = jObject.optInt("ActivitySysNo");
		item.PlatformSysNo = jObject.optInt("PlatformSysNo");
		item.DeleveryHouseId = jObject.optInt("DeleveryHouseId");
		item.SeaMarkId = jObject.optInt("SeaMarkId");
		item.StatementTypeId = jObject.optInt("StatementTypeId");
		item.MaxLeaveStoreDay = jObject.optInt("MaxLeaveStoreDay");
		item.MaxSendTime = jObject.optString("MaxSendTime");
		item.SubIsAccountOrder = jObject.optBoolean("SubIsAccountOrder");
		item.SubNoAccountOrderMessage = jObject.optString("SubNoAccountOrderMessage");
		item.CancelOrderTime = jObject.optInt("CancelOrderTime");
		item.SubIsChecked = jObject.optBoolean("SubIsChecked");
		item.FarFromFreeShipping = jObject.optString("FarFromFreeShipping");
		item.GoVoucher = jObject.optString("GoVoucher");

		// ShowProducts, ShowPromotions and ReminderEntity stay unassigned when their arrays are
		// absent or empty, unlike the coupon lists below.
		JSONArray proArray = jObject.optJSONArray("ShowProducts");

		if (proArray != null && proArray.length() > 0) {

			item.ShowProducts = new ArrayList<ShoppingCartEntityBean>();

			for (int i = 0; i < proArray.length(); i++) {

				try {

					JSONObject pro = proArray.getJSONObject(i);

					if (pro != null) {
						item.ShowProducts.add(analyProductItem(pro));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		JSONArray promArray = jObject.optJSONArray("ShowPromotions");

		if (promArray != null && promArray.length() > 0) {

			item.ShowPromotions = new ArrayList<PromotionBuyCartBean>();

			for (int i = 0; i < promArray.length(); i++) {

				try {

					JSONObject pro = promArray.getJSONObject(i);

					if (pro != null) {
						item.ShowPromotions.add(analyPromInfoItem(pro));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		JSONArray remArray = jObject.optJSONArray("ReminderEntity");

		if (remArray != null && remArray.length() > 0) {

			item.ReminderEntity = new ArrayList<ReminderEntityBean>();

			for (int i = 0; i < remArray.length(); i++) {

				try {

					JSONObject rem = remArray.getJSONObject(i);

					if (rem != null) {
						item.ReminderEntity.add(analyReminderItem(rem));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		JSONObject couponEntity = jObject.optJSONObject("CouponEntity");

		if (couponEntity != null) {

			item.CouponEntity = new CartCoupon();
			// Both coupon lists are created as soon as "CouponEntity" exists. A coupon block with
			// no usable coupons therefore gives an empty list, not null.
			item.CouponEntity.UseCouponList=new ArrayList<>();
			if(couponEntity.optJSONArray("UseCouponList")!=null&&couponEntity.optJSONArray("UseCouponList").length() > 0) {

				JSONArray coupArray = couponEntity.optJSONArray("UseCouponList");
				for (int i = 0; i < coupArray.length(); i++) {
					try {
						JSONObject coup = coupArray.getJSONObject(i);
						if (coup != null) {
							item.CouponEntity.UseCouponList.add(analyCouponBean(coup));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			item.CouponEntity.unableCuponList=new ArrayList<>();

			// Entries from "NoUseCouponList" go through the same analyCouponBean as usable ones,
			// and only the target list differs.
			if(couponEntity.optJSONArray("NoUseCouponList")!=null&&couponEntity.optJSONArray("NoUseCouponList").length()>0){

				JSONArray nocoupArray=couponEntity.optJSONArray("NoUseCouponList");
				for (int i = 0; i < nocoupArray.length(); i++) {
					try {
						JSONObject coup = nocoupArray.getJSONObject(i);
						if (coup != null) {
							item.CouponEntity.unableCuponList.add(analyCouponBean(coup));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}


			}


		}

		return item;
	}

	/**
	 * A missing FillMoney or SubtractMoney comes back as NaN, and IsSelected and IsShowBox default
	 * to false.
	 */
	private NewCouponInfoBean analyCouponBean(JSONObject coup) {
		NewCouponInfoBean item=new NewCouponInfoBean();
		item.SysNo=coup.optInt("SysNo");
		item.CouponName=coup.optString("CouponName");
		item.UsePlatform=coup.optString("UsePlatform");
		item.CouponDescription=coup.optString("CouponDescription");
		item.NoUseReason=coup.optString("NoUseReason");
		item.StartTime=coup.optString("StartTime");
		item.EndTime=coup.optString("EndTime");
		item.FillMoney=coup.optDouble("FillMoney");
		item.SubtractMoney=coup.optDouble("SubtractMoney");
		item.IsSelected=coup.optBoolean("IsSelected");
		item.IsShowBox=coup.optBoolean("IsShowBox");
		return item;
	}

	/**
	 * Absent keys give empty text for both fields.
	 */
	private ReminderEntityBean analyReminderItem(JSONObject rem) {

		ReminderEntityBean item = new ReminderEntityBean();

		item.FriendlyReminder = rem.optString("FriendlyReminder");
		item.MessageKey = rem.optString("MessageKey");

		return item;
	}

	private PromotionBuyCartBean analyPromInfoItem(JSONObject pro) {

		PromotionBuyCartBean item = new PromotionBuyCartBean();

		item.PromSysNo = pro.optInt("PromSysNo");
		item.PromName = pro.optString("PromName");
		item.PromotionShortName = pro.optString("PromotionShortName");
		item.PromTypeSysNo = pro.optInt("PromTypeSysNo");
		item.StartDate = pro.optString("StartDate");
		item.EndDate = pro.optString("EndDate");
		item.PromShowMessage = pro.optString("PromShowMessage");

		// Unlike the cart-level lists, ProductContexts is always created, so a promotion without
		// products carries an empty list.
		item.ProductContexts = new ArrayList<ShoppingCartEntityBean>();

		JSONArray proArray = pro.optJSONArray("ProductContexts");

		if (proArray != null && proArray.length() > 0) {

			for (int i = 0; i < proArray.length(); i++) {

				try {

					JSONObject prod = proArray.getJSONObject(i);

					if (prod != null) {
						item.ProductContexts.add(analyProductItem(prod));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		return item;
	}

	/**
	 * Maps one product line, with prices read through optDouble so that an absent price is NaN.
	 */
	private ShoppingCartEntityBean analyProductItem(JSONObject pro) {

		ShoppingCartEntityBean item = new ShoppingCartEntityBean();

		item.Color = pro.optString("Color");
		item.Spec = pro.optString("Spec");
		item.ShopCartId = pro.optInt("ShopCartId");
		item.UserId = pro.optInt("UserId");
		item.ProductId = pro.optInt("ProductId");
		item.FromSaleQty = pro.optInt("FromSaleQty");
		// SpecialShowId is read as a long, while the other ids are ints.
		item.SpecialShowId = pro.optLong("SpecialShowId");
		item.BuyCount = pro.optInt("BuyCount");
		item.OrgPrice = pro.optDouble("OrgPrice");
		item.Score = pro.optInt("Score");
		item.ProductName = pro.optString("ProductName");
		item.PicUrl = pro.optString("PicUrl");
		item.Weight = pro.optInt("Weight");
		item.CoponCode = pro.optString("CoponCode");
		item.ProductType = pro.optInt("ProductType");
		item.MarketPrice = pro.optDouble("MarketPrice");
		item.IsChecked = pro.optBoolean("IsChecked");
		item.Stock = pro.optInt("Stock");
		item.NormalStock = pro.optInt("NormalStock");
		item.PresellCount = pro.optInt("PresellCount");
		item.LeaveStoreDay = pro.optInt("LeaveStoreDay");
		item.IsStock = pro.optBoolean("IsStock");
		item.IsSaleState = pro.optBoolean("IsSaleState");
		item.PromSysNos = pro.optString("PromSysNos");
		item.DeleveryHouseId = pro.optInt("DeleveryHouseId");
		item.SeaMarkId = pro.optInt("SeaMarkId");
		item.ProductSKUID = pro.optInt("ProductSKUID");
		item.SalePrice = pro.optDouble("SalePrice");
		item.IsShowChecked = pro.optBoolean("IsShowChecked");
		item.IsShowDelete = pro.optBoolean("IsShowDelete");
		item.Extend = pro.optString("Extend");
		item.ProductDesc = pro.optString("ProductDesc");
		item.IsExistsPurchasedList = pro.optBoolean("IsExistsPurchasedList");
		item.IsShowPurchasedIcon = pro.optBoolean("IsShowPurchasedIcon");
		item.JustRemaind = pro.optString("JustRemaind");
		item.FindASimilar = pro.optString("FindASimilar");
		// TipList is assigned only when "TipList" has elements, and each tip's four fields are
		// copied as they are.
		JSONArray arr = pro.optJSONArray("TipList");
		if (arr != null && arr.length() > 0) {
			item.TipList = new ArrayList<ProductDetailBean.ProductTip>();
			for (int i = 0; i < arr.length(); i++) {
				JSONObject tipObj = arr.optJSONObject(i);
				ProductDetailBean.ProductTip tip = new ProductDetailBean.ProductTip();
				tip.IconUrl = tipObj.optString("IconUrl");
				tip.Title = tipObj.optString("Title");
				tip.TitleColor = tipObj.optString("TitleColor");
				tip.Type = tipObj.optInt("Type");
				item.TipList.add(tip);
			}
		}
		return item;
	}
}
