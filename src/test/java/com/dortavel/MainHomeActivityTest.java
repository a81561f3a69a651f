package com.dortavel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.dortavel.util.SharedprefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The main screen: its tab bar, and the version check it makes against the server on start. */
@RunWith(RobolectricTestRunner.class)
public class MainHomeActivityTest {
	private ShopServer server;

	@Before
	public void serve() {
		server = Launch.serve();
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void withoutAServerMenuTheFiveFixedTabsShowAndATapSwitchesTheTab() throws Exception {
		Activity home = Launch.open(new Intent("com.dortavel.MainHomeActivity"));
		assertEquals("推荐 分类 商城 购物车 我的账户", text(home, R.id.navigation_home_tv) + " " + text(home, R.id.navigation_mlt_tv)
				+ " " + text(home, R.id.navigation_type_tv) + " " + text(home, R.id.navigation_cart_tv)
				+ " " + text(home, R.id.navigation_user_tv));
		assertEquals("PostFragment", shownTab(home));

		home.findViewById(R.id.navigation_mlt_layout).performClick();
		Launch.run(300);
		assertEquals("CategoryFragment", shownTab(home));
	}

	@Test
	public void theVersionCheckRenewsTheAddressDataWhenTheServerHasANewerOne() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		SharedprefUtil.save(app, SharedprefUtil.AllCityKey, "cached");
		Launch.open(new Intent("com.dortavel.MainHomeActivity"));
		assertTrue(Launch.until(() -> SharedprefUtil.get(app, SharedprefUtil.AdressVersion, 0) == 1, 5000));
		assertEquals("", SharedprefUtil.get(app, SharedprefUtil.AllCityKey, "cached"));
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The tab on screen (PostFragment's pages sit in the activity's manager too, inside its view). */
	private static String shownTab(Activity home) {
		for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
			if (f.isVisible() && f.getView().isShown()) {
				return f.getClass().getSimpleName();
			}
		}
		return null;
	}
}
