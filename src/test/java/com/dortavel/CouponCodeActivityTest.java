/*
 * Logs in against the test server, then opens the promo-code screen. Each of its three tabs must
 * show only the codes of its own state. The second tab is empty and says so with a toast.
 */
package com.dortavel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dortavel.db.dao.DaoSharedPreferences;
import com.dortavel.util.SharedprefUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopCalls;
import shopserver.ShopServer;

/**
 * My promo codes: the tabs list the codes the server has for each state, usable,
 * used and expired.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponCodeActivityTest {
	private final ShopServer server = Launch.serve();

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void eachTabListsTheCodesOfItsState() throws Exception {
		ShopCalls shop = new ShopCalls(server);
		// The token and the IsAuth flag are set before open(), so the screen is created with a
		// session already in place.
		DaoSharedPreferences.getInstance().setToken(shop.login());
		SharedprefUtil.saveBoolean(RuntimeEnvironment.getApplication(), "IsAuth", true);
		final Activity a = Launch.open(new Intent().setClassName("com.dortavel", "com.dortavel.CouponCodeActivity"));
		final View list = a.findViewById(R.id.mycouponcode_list_listview);
		assertTrue(Launch.until(() -> ProductArea.shows(list, "优惠码：MILK2016"), 5000));
		// Checked only after the wait above. By then the first tab's list has loaded, so a missing
		// code means it was left out, not that it is still loading.
		assertFalse(ProductArea.shows(list, "优惠码：NY2015"));

		a.findViewById(R.id.tabbar_secondLayout).performClick();
		assertTrue(Accounts.toastShows("暂无优惠码", 5000));
		assertFalse(ProductArea.shows(list, "优惠码：MILK2016"));

		a.findViewById(R.id.tabbar_thirdLayout).performClick();
		assertTrue(Launch.until(() -> ProductArea.shows(list, "优惠码：NY2015"), 5000));
		assertFalse(ProductArea.shows(list, "优惠码：MILK2016"));
	}
}
