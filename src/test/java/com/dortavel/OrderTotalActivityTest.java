/*
 * Signs in before each test on a fresh server and builds orders in set states, through ShopCalls
 * and the server's ship call. It then opens OrderTotalActivity and waits until the list adapter
 * holds the expected number of orders. rows binds every adapter position into its own view, keyed
 * by the state text, so assertions see all rows and not only those on screen. buttons turns a
 * row's two buttons into one short text, so each state needs a single assertEquals.
 */
package com.dortavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import shopserver.ShopCalls;
import shopserver.ShopServer;

/**
 * All orders: every order of the user whatever its state, each row offering only
 * what its state allows (pay/cancel, track, confirm receipt, return/review, nothing once cancelled),
 * an unpaid order cancelled with a reason chosen from the server's list, and a shipped order followed
 * to its carrier.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTotalActivityTest {
	private ShopServer server;
	private ShopCalls shop;

	@Before
	public void signIn() throws Exception {
		server = Accounts.serve();
		BbsTesting.signIn(server);
		shop = new ShopCalls(server);
		shop.login();
	}

	@After
	public void stop() {
		server.stop();
	}

	/**
	 * Waits up to 8 s for the adapter to exist and hold exactly count rows; a count that never
	 * matches fails here.
	 */
	private Activity allOrders(int count) throws InterruptedException {
		Activity all = Launch.open(new Intent("com.dortavel.OrderTotalActivity"));
		ListView list = (ListView) all.findViewById(R.id.lv_order_all);
		assertTrue(Launch.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == count, 8000));
		return all;
	}

	/** The order rows by the state they show, each as the list binds it. */
	private static Map<String, View> rows(Activity all) {
		ListView list = (ListView) all.findViewById(R.id.lv_order_all);
		ListAdapter adapter = list.getAdapter();
		Map<String, View> rows = new HashMap<String, View>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView makes the adapter inflate a fresh row for each position, so the
			// views kept in the map stay separate. Two orders with the same state text would leave
			// only the later one in the map.
			View row = adapter.getView(i, null, list);
			rows.put(((TextView) row.findViewById(R.id.myorder_list_item_timeText)).getText().toString(), row);
		}
		return rows;
	}

	/** The row's buttons as "status|cancel" texts, "-" for a hidden one. */
	private static String buttons(View row) {
		return shown(row.findViewById(R.id.myorder_list_item_statusBtn)) + "|" + shown(row.findViewById(R.id.myorder_list_item_cancelBtn));
	}

	private static String shown(View button) {
		// Any visibility other than VISIBLE, INVISIBLE included, is shown as "-".
		return button.getVisibility() == View.VISIBLE ? ((Button) button).getText().toString() : "-";
	}

	@Test
	public void eachOrderOffersOnlyWhatItsStateAllows() throws Exception {
		shop.placeOrder();
		String paid = shop.placeOrder();
		shop.pay(paid);
		String shipped = shop.placeOrder();
		shop.pay(shipped);
		server.ship(shipped);
		String done = shop.placeOrder();
		shop.pay(done);
		server.ship(done);
		// done is moved on by SetOrderState, and a fifth order is placed and cancelled at once.
		// The five orders then cover five distinct states, one row each.
		shop.ok("SetOrderState", "OrderNo=" + done + "&OrderStatus=128");
		shop.ok("CancleOrder", "orderCode=" + shop.placeOrder() + "&CancelReasonTypeIdCsv=1");

		// allOrders(5) waits for all five orders, the cancelled one included.
		Map<String, View> rows = rows(allOrders(5));
		assertEquals("去支付|取消订单", buttons(rows.get("待付款")));
		// For the pay button, visible is not enough: it must also accept clicks.
		assertTrue(rows.get("待付款").findViewById(R.id.myorder_list_item_statusBtn).isEnabled());
		assertEquals("订单跟踪|取消订单", buttons(rows.get("待发货")));
		assertEquals("订单跟踪|确认收货", buttons(rows.get("待收货")));
		assertEquals("评价|申请退货", buttons(rows.get("已完成")));
		assertEquals("-|-", buttons(rows.get("已取消")));

		// 已付款（已审核）的订单不能再取消，哪一行最后绑定都一样
		rows.get("待发货").findViewById(R.id.myorder_list_item_cancelBtn).performClick();
		// Read straight after the click, with no wait.
		assertEquals("订单已审核不可取消，请用户谅解", Accounts.lastToast());
	}

	@Test
	public void anUnpaidOrderIsCancelledWithAReasonFromTheServer() throws Exception {
		shop.placeOrder();
		Activity all = allOrders(1);
		rows(all).get("待付款").findViewById(R.id.myorder_list_item_cancelBtn).performClick();
		// The reasons come from the server, so the list dialog appears later; the first reason is
		// then picked.
		assertTrue(Launch.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 8000));
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		assertTrue(Accounts.toastShows("订单取消成功", 8000));
		// rows is rebuilt on every poll because the list reloads after the cancel.
		assertTrue(Launch.until(() -> rows(all).containsKey("已取消"), 8000));
	}

	@Test
	public void aShippedOrderIsFollowedToItsCarrier() throws Exception {
		String code = shop.placeOrder();
		shop.pay(code);
		server.ship(code);
		rows(allOrders(1)).get("待收货").findViewById(R.id.myorder_list_item_statusBtn).performClick();
		// The status button of a shipped row starts the tracking screen, which is opened from its
		// intent.
		Activity tracking = Launch.open(Launch.nextScreen(3000));
		// The carrier name comes from the server; waiting for it up to 8 s also waits for the rest
		// of the tracking data.
		BbsTesting.waitForText(tracking, "快递公司：顺丰速运", 8000);
		assertTrue(BbsTesting.texts(tracking.getWindow().getDecorView()).toString().contains("运单号：SF"));
		ListView steps = (ListView) tracking.findViewById(R.id.order_tracking_listview);
		// The server's three tracking steps each become one list entry.
		assertEquals(3, steps.getAdapter().getCount());
	}
}
