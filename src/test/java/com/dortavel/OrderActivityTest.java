/*
 * Signs a user in on a local ShopServer, places orders through ShopCalls, and then opens
 * OrderActivity on one tab to look for order rows by the state text they show. Each test writes
 * the session the app reads, the token in DaoSharedPreferences and the IsAuth flag, before opening
 * the screen, so the first list load is made as that user. shows walks the whole view tree,
 * looking only at the rows' state views.
 */
package com.dortavel;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortavel.db.dao.DaoSharedPreferences;
import com.dortavel.util.SharedprefUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopCalls;
import shopserver.ShopServer;

/**
 * My orders: the tab a caller names ("postion") lists the user's orders of that
 * group from the server. Skipped while OrderActivity is left out of the build.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {
	/**
	 * Set in the field initializer; JUnit creates a new instance per test, so each test gets its
	 * own server, which stop ends.
	 */
	private final ShopServer server = Launch.serve();

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void theUnpaidTabListsTheOrderJustPlacedAndThePaidTabDoesNot() throws Exception {
		ShopCalls shop = new ShopCalls(server);
		DaoSharedPreferences.getInstance().setToken(shop.login());
		SharedprefUtil.saveBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "IsAuth", true);
		// The order is placed before the screen opens, so the first load already includes it.
		shop.placeOrder();

		final Activity unpaid = Launch.open(new Intent().setClassName("com.dortavel", "com.dortavel.OrderActivity").putExtra("postion", 0));
		// Polls up to 5 s for the asynchronous list load to show the unpaid row.
		assertTrue(Launch.until(() -> shows(unpaid.getWindow().getDecorView(), "待付款"), 5000));

		final Activity paid = Launch.open(new Intent().setClassName("com.dortavel", "com.dortavel.OrderActivity").putExtra("postion", 1));
		// A fixed 1.5 s wait instead of a poll, because the check is for absence: it gives a
		// wrongly listed row time to appear.
		Launch.run(1500);
		assertTrue(!shows(paid.getWindow().getDecorView(), "待付款"));
	}

	/** A shipped order's receipt is confirmed from its row on the awaiting-receipt tab: the screen says so and the order leaves the tab. */
	@Test
	public void aShippedOrdersReceiptIsConfirmedFromItsRow() throws Exception {
		ShopCalls shop = new ShopCalls(server);
		DaoSharedPreferences.getInstance().setToken(shop.login());
		SharedprefUtil.saveBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "IsAuth", true);
		String code = shop.placeOrder();
		// Paid and then shipped, so the order sits in the state that tab 2 lists.
		shop.pay(code);
		server.ship(code);

		final Activity receiving = Launch.open(new Intent().setClassName("com.dortavel", "com.dortavel.OrderActivity").putExtra("postion", 2));
		assertTrue(Launch.until(() -> shows(receiving.getWindow().getDecorView(), "待收货"), 5000));
		assertTrue(Accounts.tapText(receiving.getWindow().getDecorView(), "确认收货"));
		// The receipt question is a dialog; tapping 确定 in it sends the confirmation.
		assertTrue(Accounts.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
		// The result comes in a newer dialog, so getLatestDialog is read again on every poll
		// instead of being held.
		assertTrue(Launch.until(() -> BbsTesting.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确认收货成功"), 8000));
		// Checked straight after the success message, with no further wait: the row must already
		// be gone.
		assertTrue(!shows(receiving.getWindow().getDecorView(), "待收货"));
	}

	/** Whether an order row (its state text) with this text is on the screen. */
	private static boolean shows(View view, String state) {
		// Only the visible myorder_list_item_timeText views are compared, so the same words
		// elsewhere on screen, such as a tab title, do not match. The whole text must be equal.
		if (view instanceof TextView && view.getId() == R.id.myorder_list_item_timeText && view.isShown()) {
			return state.contentEquals(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// Depth-first, returning at the first match.
				if (shows(((ViewGroup) view).getChildAt(i), state)) return true;
			}
		}
		return false;
	}
}
