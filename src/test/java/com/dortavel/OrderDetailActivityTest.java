/*
 * Builds orders through ShopCalls on a server from Accounts.serve, with BbsTesting.signIn putting
 * the app's session in place. Each test then opens OrderDetailActivity by action with the
 * OrderCode extra and waits for the state text before checking which of the confirm and pay
 * buttons are visible. The server field is assigned inside each test and stopped in stop(), so
 * every test must set it first.
 */
package com.dortavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;

import shopserver.ShopCalls;
import shopserver.ShopServer;

/**
 * Order detail: the order's state, goods and sums from the server; a shipped order is
 * confirmed as received from here, after which it can no longer be confirmed; an unpaid one is paid
 * (its invoice title under 发票, not under 备注).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {
	private ShopServer server;

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void aShippedOrderIsConfirmedAsReceivedFromItsDetail() throws Exception {
		server = Accounts.serve();
		BbsTesting.signIn(server);
		ShopCalls shop = new ShopCalls(server);
		shop.login();
		String code = shop.placeOrder();
		shop.pay(code);
		// Paid and then shipped: the state in which the detail shows confirmation and hides
		// payment.
		server.ship(code);

		Activity detail = Launch.open(new Intent("com.dortavel.OrderDetailActivity").putExtra("OrderCode", code));
		// Waits up to 8 s for the detail to load and show the awaiting-receipt state.
		BbsTesting.waitForText(detail, "待收货", 8000);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.btnConfirm).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.btn_pay).getVisibility());
		Accounts.tap(detail, R.id.btnConfirm);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(Accounts.tapText(dialog.getWindow().getDecorView(), "确定"));

		// The state text turning to 已完成 shows the confirmation reached the server and the detail
		// reloaded. After that, the confirm button must be hidden.
		BbsTesting.waitForText(detail, "已完成", 8000);
		assertEquals(View.GONE, detail.findViewById(R.id.btnConfirm).getVisibility());
	}

	@Test
	public void anUnpaidOrderIsPaidFromItsDetail() throws Exception {
		server = Accounts.serve();
		BbsTesting.signIn(server);
		ShopCalls shop = new ShopCalls(server);
		shop.login();
		// ordered with a company invoice and no remark
		shop.ok("AddCartReq", "ProductId=103&Quantity=1");
		String code = shop.ok("SubmitOrderReq", "AddressId=1&PayId=20051&InvoiceType=1&InvoiceTitle=" + URLEncoder.encode("深圳贝乐贸易有限公司", "UTF-8"))
				.getJSONArray("OrderList").getJSONObject(0).getString("OrderCode");

		Activity detail = Launch.open(new Intent("com.dortavel.OrderDetailActivity").putExtra("OrderCode", code));
		BbsTesting.waitForText(detail, "待付款", 8000);
		assertEquals("发票：深圳贝乐贸易有限公司", Accounts.text(detail, R.id.order_fp_name));
		// An empty remark still shows its label, so the text is the label alone.
		assertEquals("备注：", Accounts.text(detail, R.id.order_remark_name));
		assertEquals(View.GONE, detail.findViewById(R.id.btnConfirm).getVisibility());
		Accounts.tap(detail, R.id.btn_pay);
		// Only the screen named by the started intent is checked; the payment result screen is not
		// opened.
		Intent pay = Launch.nextScreen(3000);
		assertEquals("com.dortavel.SubmitResultActivity", Launch.screenOf(pay));
	}
}
