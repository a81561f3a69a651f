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

import shopserver.ShopCalls;
import shopserver.ShopServer;

/**
 * My orders (issue 11, job 1): the tab a caller names ("postion") lists the user's orders of that
 * group from the server. Skipped while OrderActivity is left out of the build.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {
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
		shop.placeOrder();

		final Activity unpaid = Launch.open(new Intent().setClassName("com.dortavel", "com.dortavel.OrderActivity").putExtra("postion", 0));
		assertTrue(Launch.until(() -> shows(unpaid.getWindow().getDecorView(), "待付款"), 5000));

		final Activity paid = Launch.open(new Intent().setClassName("com.dortavel", "com.dortavel.OrderActivity").putExtra("postion", 1));
		Launch.run(1500);
		assertTrue(!shows(paid.getWindow().getDecorView(), "待付款"));
	}

	/** Whether an order row (its state text) with this text is on the screen. */
	private static boolean shows(View view, String state) {
		if (view instanceof TextView && view.getId() == R.id.myorder_list_item_timeText && view.isShown()) {
			return state.contentEquals(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (shows(((ViewGroup) view).getChildAt(i), state)) return true;
			}
		}
		return false;
	}
}
