/*
 * Tests the checkout screen against a local shop server. signIn logs in through the API, stores
 * the token where the app reads it and sets IsAuth, so the screen acts for that user. Each test
 * fills the cart with AddCartReq, opens checkout with cartType 1, and waits for the server's total
 * before working the screen and its sub-pages. Robolectric does not carry results between
 * activities, so each sub-page's result is fed back to checkout with receiveResult and the intent
 * that started it. Outcomes are also checked on the server through OrderCenter and other API
 * calls.
 */
package com.dortavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dortavel.bean.NewOrderBean;
import com.dortavel.db.dao.DaoSharedPreferences;
import com.dortavel.util.SharedprefUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import shopserver.ShopCalls;
import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Checkout, opened as the cart's "去结算" opens it: the default address, the
 * server's totals for the checked lines, a coupon the server applies, and the order submitted with
 * the server's amount, handed to the pay page; a cross-border product's checkout asks for the
 * payer's ID card, and its order is paid by international Alipay.
 */
@RunWith(RobolectricTestRunner.class)
public class SettlementActivityTest {
	/**
	 * JUnit makes a new instance for each test, so each test gets its own server and API session.
	 * stop ends the server after each test.
	 */
	private final ShopServer server = Launch.serve();
	private final ShopCalls shop = new ShopCalls(server);

	@Before
	public void signIn() throws Exception {
		DaoSharedPreferences.getInstance().setToken(shop.login());
		SharedprefUtil.saveBoolean(RuntimeEnvironment.getApplication(), "IsAuth", true);
	}

	@After
	public void stop() {
		server.stop();
	}

	private Activity checkout() {
		return Launch.open(new Intent("com.dortavel.SettlementActivity").putExtra("cartType", 1));
	}

	private static String total(Activity a) {
		return ProductArea.text(a, R.id.totalAmount);
	}

	/** The coupon row (coupon_child_item) with this name. */
	private static View coupon(View v, String name) {
		// Matches a coupon row by its id and the name it shows, and returns its checkbox area,
		// which is what takes the tap. The search is depth-first and returns the first match.
		if (v.getId() == R.id.coupon_relative && ProductArea.shows(v, name)) {
			return v.findViewById(R.id.checkbox_linear);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = coupon(((ViewGroup) v).getChildAt(i), name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void aCouponLowersTheTotalAndTheOrderIsSubmittedWithTheServersAmount() throws Exception {
		shop.ok("AddCartReq", "ProductId=103&Quantity=3");
		final Activity a = checkout();
		// 3 x 39.9 ships free
		assertTrue(total(a), Launch.until(() -> total(a).equals("应付金额: ¥119.70"), 8000));
		assertEquals("收货人：李丽", ProductArea.text(a, R.id.order_address_name));
		assertTrue(ProductArea.shows(a.findViewById(R.id.order_list_contaner), "小象 有机米粉 强化铁"));
		assertTrue(ProductArea.shows(a.findViewById(R.id.order_list_contaner), "x3"));
		// of the user's coupons, the expired one (满30减5) and the one over the goods (满300减50) can't be ticked
		View list = a.findViewById(R.id.order_list_contaner);
		assertTrue(ProductArea.shows(list, "过期券 满30减5"));
		coupon(list, "过期券 满30减5").performClick();
		coupon(list, "奶粉券 满300减50").performClick();
		// Runs the looper for a second, so any total recomputed after the refused ticks would have
		// arrived before the check that it did not change.
		Launch.run(1000);
		assertEquals("应付金额: ¥119.70", total(a));
		coupon(list, "新人券 满99减20").performClick();
		// The 满99减20 coupon applies to 119.70, which is at least 99, so the server's new total is
		// 119.70 − 20 = 99.70.
		assertTrue(Launch.until(() -> total(a).equals("应付金额: ¥99.70"), 5000));

		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		a.findViewById(R.id.checkorder_createorder_btn).performClick();
		Intent pay = Launch.nextScreen(5000);
		assertEquals("com.dortavel.SubmitResultActivity", Launch.screenOf(pay));
		@SuppressWarnings("unchecked")
		NewOrderBean order = ((ArrayList<NewOrderBean>) pay.getSerializableExtra("orderBeans")).get(0);
		assertEquals(99.7, order.PayPrice, 0.001);
		JSONObject placed = shop.ok("GetPayOrderReq", "OrderCodes=" + order.OrderNo);
		assertEquals(99.7, placed.getDouble("PayReceAmount"), 0.001);
		// the ordered lines left the cart, and the coupon is spent
		assertEquals(0, shop.ok("GetShoppingCartQtyReq", "").getInt("Qty"));
		shop.ok("AddCartReq", "ProductId=103&Quantity=3");
		// The same lines are added again and the total is asked for with the coupon, and it is
		// still 119.7, so the spent coupon no longer applies.
		assertTrue(shop.ok("GetSubmitOrderCartReq", "UseCouponStr=20,1").getJSONObject("CartInfo").getDouble("TotalPrice") == 119.7);
	}

	@Test
	public void theUsableCouponsAskedForWithTheServerOutOfReachShowTheirEmptyText() throws Exception {
		shop.ok("AddCartReq", "ProductId=103&Quantity=3");
		final Activity a = checkout();
		assertTrue(total(a), Launch.until(() -> total(a).equals("应付金额: ¥119.70"), 8000));
		// the connection is gone when the user asks for the coupons: the request fails with no data
		server.stop();
		a.findViewById(R.id.btn_show_coupon).performClick();
		// Even with the request failed, the coupon dialog opens and shows its empty text.
		assertTrue(Launch.until(() -> ShadowDialog.getLatestDialog() != null
				&& ProductArea.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "暂无可用的抵扣券"), 5000));
	}

	@Test
	public void nothingCheckedIsRefusedAndNoOrderIsSent() throws Exception {
		// The cart is empty in this test, so checkout has no line to settle.
		Activity a = checkout();
		// the server refuses a checkout with no checked line; the screen shows its reason
		assertTrue(Launch.until(() -> ShadowDialog.getLatestDialog() != null
				&& ProductArea.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请选择要结算的商品"), 5000));
		a.findViewById(R.id.checkorder_createorder_btn).performClick();
		Launch.run(1000);
		// After the refused submit, the server's order list is still empty.
		assertEquals(0, shop.ok("OrderCenter", "qtype=0").getJSONArray("Orders").length());
	}

	@Test
	public void aCompanyInvoiceChosenOnTheInvoicePageGoesWithTheOrder() throws Exception {
		shop.ok("AddCartReq", "ProductId=103&Quantity=1");
		final Activity a = checkout();
		// One unit is below the free-shipping level: 39.90 + freight 10 = 49.90.
		assertTrue(Launch.until(() -> total(a).equals("应付金额: ¥49.90"), 8000));
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		a.findViewById(R.id.order_userinvoice_layout).performClick();
		Intent invoicePage = Launch.nextScreen(5000);
		Activity invoice = Launch.open(new Intent(invoicePage));
		// Chooses a company title and types its name, then opens the invoice type dialog and picks
		// its first entry, which the checks below expect to be 用品发票.
		invoice.findViewById(R.id.invoice_title_linear).performClick();
		invoice.findViewById(R.id.company_store_linear).performClick();
		Accounts.type(invoice, R.id.order_invoice_personal_edt, "深圳贝乐贸易有限公司");
		invoice.findViewById(R.id.invoice_company_linear).performClick();
		ListView types = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list_listview);
		shadowOf(types).performItemClick(0);
		// a company title needs its tax number
		invoice.findViewById(R.id.save_button).performClick();
		// Without a tax number, save keeps the invoice page open.
		assertTrue(!invoice.isFinishing());
		Accounts.type(invoice, R.id.order_invoice_nashui_edt, "91440300MA5D");
		invoice.findViewById(R.id.save_button).performClick();
		assertTrue(invoice.isFinishing());
		// The invoice lines on checkout come from this result, so it is fed back before they are
		// read.
		shadowOf(a).receiveResult(invoicePage, shadowOf(invoice).getResultCode(), shadowOf(invoice).getResultIntent());
		assertEquals("发票抬头：深圳贝乐贸易有限公司", ProductArea.text(a, R.id.order_fp_name));
		assertEquals("发票类型：用品发票", ProductArea.text(a, R.id.order_fp_type));

		a.findViewById(R.id.checkorder_createorder_btn).performClick();
		// A valid submit finishes checkout.
		assertTrue(Launch.until(() -> a.isFinishing(), 5000));
		// The server's first order carries the company title typed on the invoice page.
		assertEquals("深圳贝乐贸易有限公司", shop.ok("OrderCenter", "qtype=0").getJSONArray("Orders").getJSONObject(0).getJSONObject("Invoice").getString("Title"));
	}

	@Test
	public void aCrossBorderProductAsksForThePayersIdCardWhichTheIdPageSavesAndTheOrderGoesToItsPay() throws Exception {
		// shipped from overseas: customs want the payer's name and ID number
		shop.ok("AddCartReq", "ProductId=113&Quantity=1");
		final Activity a = checkout();
		// 59 + freight 10
		assertTrue(Launch.until(() -> total(a).equals("应付金额: ¥69.00"), 8000));
		// A cross-border line shows the payer identity block with the customs notice.
		assertTrue(a.findViewById(R.id.order_user_info_linear).isShown());
		assertEquals("根据海关要求，购买跨境商品需提供支付人的真实姓名和身份证号码", ProductArea.text(a, R.id.tip_username_usercode));
		a.findViewById(R.id.checkorder_createorder_btn).performClick();
		// Submitting with no identity given is refused with a toast.
		assertTrue(Accounts.toastShows("请编辑身份信息", 2000));
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		a.findViewById(R.id.edit_usercard_textview).performClick();
		Intent idPage = Launch.nextScreen(5000);
		final Activity id = Launch.open(new Intent(idPage));
		Accounts.type(id, R.id.nameEdit, "李丽");
		// the last digit is not the number's check digit
		Accounts.type(id, R.id.idCardEdit, "110105194912310021");
		id.findViewById(R.id.saveBtn).performClick();
		assertTrue(Accounts.toastShows("身份证号码不正确", 2000));
		// With "X" as the last character the number passes. Saving stores it on the server, where
		// GetIdentityListReq finds it by the URL-encoded name.
		Accounts.type(id, R.id.idCardEdit, "11010519491231002X");
		id.findViewById(R.id.saveBtn).performClick();
		assertTrue(Launch.until(id::isFinishing, 5000));
		assertEquals("11010519491231002X", shop.ok("GetIdentityListReq", "Name=%E6%9D%8E%E4%B8%BD").getJSONArray("CardInfoList").getJSONObject(0).getString("CardNo"));
		// The result is fed back, so checkout shows the saved ID number.
		shadowOf(a).receiveResult(idPage, shadowOf(id).getResultCode(), shadowOf(id).getResultIntent());
		assertEquals("支付人身份证号：11010519491231002X", ProductArea.text(a, R.id.user_real_code));

		// with the ID the order is placed; its pay page pays it by international Alipay (the stand-in: cancelled)
		a.findViewById(R.id.checkorder_createorder_btn).performClick();
		Intent payPage = Launch.nextScreen(5000);
		assertEquals("com.dortavel.SubmitResultActivity", Launch.screenOf(payPage));
		final Activity pay = Launch.open(payPage);
		// The pay methods load from the server, so the test waits for the 国际支付宝 entry.
		assertTrue(Launch.until(() -> named(pay.findViewById(R.id.paylist_linear), "国际支付宝") != null, 5000));
		View row = named(pay.findViewById(R.id.paylist_linear), "国际支付宝");
		// Climbs from the method's text to the first ancestor with a click listener, which is the
		// row that selects the method.
		while (!row.hasOnClickListeners()) {
			row = (View) row.getParent();
		}
		row.performClick();
		pay.findViewById(R.id.btn_pay).performClick();
		// The payment ends with 支付失败, yet the order on the server keeps the chosen method and
		// stays 待付款.
		assertTrue(Accounts.toastShows("支付失败", 5000));
		JSONObject order = shop.ok("OrderCenter", "qtype=0").getJSONArray("Orders").getJSONObject(0);
		assertEquals("国际支付宝", order.getString("PayName"));
		assertEquals("待付款", order.getString("Status"));
	}

	/** The shown text view with exactly this text. */
	private static View named(View v, String text) {
		// Matches the exact text depth-first, whatever the views' visibility, and returns the
		// first match or null.
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = named(((ViewGroup) v).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Picks the region of this name at the address popup's current level. */
	private static void pick(Object popup, String name) throws Exception {
		// Reads the popup's private list of regions at its current level and clicks the row at the
		// index whose Name matches. The item click gets a null view and id 0, so only the position
		// carries the choice. The test picks province, then city, then district.
		java.util.List<?> regions = (java.util.List<?>) Screens.get(popup, "mAddressList");
		for (int i = 0; i < regions.size(); i++) {
			if (name.equals(Screens.get(regions.get(i), "Name"))) {
				ListView list = (ListView) ((android.widget.PopupWindow) Screens.get(popup, "mPopupWindow")).getContentView().findViewById(R.id.add_manager_listview_id);
				list.performItemClick(null, i, 0);
				return;
			}
		}
		throw new AssertionError("no region " + name);
	}

	@Test
	public void anAddressAddedOnTheAddressPagesBecomesTheOrdersAddress() throws Exception {
		shop.ok("AddCartReq", "ProductId=103&Quantity=1");
		final Activity a = checkout();
		assertTrue(Launch.until(() -> total(a).equals("应付金额: ¥49.90"), 8000));
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		a.findViewById(R.id.order_sendto_layout).performClick();
		Intent listPage = Launch.nextScreen(5000);
		final Activity list = Launch.open(new Intent(listPage));
		assertTrue(Launch.until(() -> ProductArea.shows(list.getWindow().getDecorView(), "李丽"), 5000));
		list.findViewById(R.id.address_add_btn).performClick();
		Intent addPage = Launch.nextScreen(5000);
		final Activity add = Launch.open(addPage);
		Accounts.type(add, R.id.address_name_edit, "王芳");
		Accounts.type(add, R.id.address_mobile_edit, "13900000002");
		Accounts.type(add, R.id.address_detail_edit, "南山大道8号");
		// Runs the looper for a second, so the add page's startup work is done before the region
		// picker opens.
		Launch.run(1000);
		add.findViewById(R.id.address_region_text).performClick();
		// popupWindow is a private field of the add page, read through Screens.get.
		Object popup = Screens.get(add, "popupWindow");
		pick(popup, "广东省");
		pick(popup, "深圳市");
		pick(popup, "南山区");
		add.findViewById(R.id.address_save_btn).performClick();
		assertTrue(Launch.until(add::isFinishing, 5000));
		shadowOf(list).receiveResult(addPage, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
		assertTrue(Launch.until(() -> ProductArea.shows(list.getWindow().getDecorView(), "王芳"), 5000));
		View row = named(list.findViewById(R.id.address_listview), "王芳");
		// Climbs to the receiver_linear part of the row. Clicking it selects the address and
		// finishes the list page.
		while (row.getId() != R.id.receiver_linear) {
			row = (View) row.getParent();
		}
		row.performClick();
		assertTrue(list.isFinishing());
		// Feeding the list page's result back is what puts the new consignee on checkout.
		shadowOf(a).receiveResult(listPage, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		assertTrue(Launch.until(() -> "收货人：王芳".equals(ProductArea.text(a, R.id.order_address_name)), 5000));

		// Runs the looper for a second, so checkout settles with the new address before the
		// submit.
		Launch.run(1000);
		a.findViewById(R.id.checkorder_createorder_btn).performClick();
		assertTrue(Launch.until(() -> a.isFinishing(), 5000));
		// The server's first order carries the new consignee.
		assertEquals("王芳", shop.ok("OrderCenter", "qtype=0").getJSONArray("Orders").getJSONObject(0).getJSONObject("Address").getString("Consignee"));
	}

	@Test
	public void cashOnDeliveryChosenOnThePayMethodPageNeedsNoOnlinePayment() throws Exception {
		shop.ok("AddCartReq", "ProductId=103&Quantity=1");
		final Activity a = checkout();
		assertTrue(Launch.until(() -> total(a).equals("应付金额: ¥49.90"), 8000));
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		// the row takes taps once the pay methods have come
		assertTrue(Launch.until(() -> a.findViewById(R.id.order_paytype_layout).hasOnClickListeners(), 8000));
		a.findViewById(R.id.order_paytype_layout).performClick();
		Intent methodPage = Launch.nextScreen(5000);
		final Activity methods = Launch.open(new Intent(methodPage));
		assertTrue(Launch.until(() -> named(methods.findViewById(R.id.bank_listview), "货到付款[现金]") != null, 5000));
		View row = named(methods.findViewById(R.id.bank_listview), "货到付款[现金]");
		// Climbs to the ancestor that holds the row's checkBox, because ticking it is what picks
		// the method.
		while (row.findViewById(R.id.checkBox) == null) {
			row = (View) row.getParent();
		}
		row.findViewById(R.id.checkBox).performClick();
		methods.findViewById(R.id.bank_confirm_btn).performClick();
		// Feeding the result back makes checkout show the chosen method.
		shadowOf(a).receiveResult(methodPage, shadowOf(methods).getResultCode(), shadowOf(methods).getResultIntent());
		assertEquals("支付方式：货到付款[现金]", ProductArea.text(a, R.id.order_pay_name));

		a.findViewById(R.id.checkorder_createorder_btn).performClick();
		Intent payPage = Launch.nextScreen(5000);
		final Activity pay = Launch.open(payPage);
		// Cash on delivery leads to the success text on the pay page, with the online pay area
		// rl_topay not shown.
		assertTrue(Launch.until(() -> ProductArea.shows(pay.getWindow().getDecorView(), "订单提交成功，请在收货时付款"), 5000));
		assertTrue(!pay.findViewById(R.id.rl_topay).isShown());
	}
}
