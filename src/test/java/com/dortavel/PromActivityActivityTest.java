/*
 * Signs in against a fresh ShopServer, stores the token and the "IsAuth" flag, and opens
 * PromActivityActivity with a promo code. For a known code it waits for the gift title, taps
 * select and checks the server's cart quantity through a second session. For an unknown code it
 * expects the submit button and the loading view to end up GONE.
 */
package com.dortavel;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopCalls;
import shopserver.ShopServer;

/**
 * The other version's promo-code screen: a code's gift products from the server, one
 * tapped into the cart; an unknown code leaves the empty state without the submit button.
 */
@RunWith(RobolectricTestRunner.class)
public class PromActivityActivityTest {
	private final ShopServer server = Launch.serve();

	@After
	public void stop() {
		server.stop();
	}

	private Activity open(String code) throws Exception {
		ShopCalls shop = new ShopCalls(server);
		// The screen reads the token from DaoSharedPreferences and the IsAuth flag, so both must
		// be set before the screen opens.
		DaoSharedPreferences.getInstance().setToken(shop.login());
		SharedprefUtil.saveBoolean(RuntimeEnvironment.getApplication(), "IsAuth", true);
		return Launch.open(new Intent().setClassName("com.dortavel", "com.dortavel.PromActivityActivity").putExtra("promCode", code));
	}

	@Test
	public void aCodesGiftIsListedAndTappingItPutsItInTheCart() throws Exception {
		final Activity a = open("MILK2016");
		assertTrue(Launch.until(() -> shows(a.getWindow().getDecorView(), "奶粉换购"), 5000));

		a.findViewById(R.id.prom_sub_select_layout).performClick();
		assertTrue(Accounts.toastShows(a.getString(R.string.prom_item_selected), 5000));
		// A fresh ShopCalls session asks the server itself, so a quantity of 1 shows the tap
		// reached the cart and did not only change the screen.
		ShopCalls shop = new ShopCalls(server);
		shop.login();
		assertEquals(1, shop.ok("GetShoppingCartQtyReq", "").getInt("Qty"));
	}

	@Test
	public void anUnknownCodeHidesTheSubmitButton() throws Exception {
		final Activity a = open("NOSUCHCODE");
		assertTrue(Launch.until(() -> a.findViewById(R.id.prom_submit_button).getVisibility() == View.GONE, 5000));
		// Checked after the wait, so loading has ended rather than never having started.
		assertEquals(View.GONE, a.findViewById(R.id.loading_view).getVisibility());
	}

	private static boolean shows(View view, String text) {
		// Unlike a plain text search, a view only counts when isShown is true, so a hidden gift
		// title does not match; contentEquals compares any CharSequence, spans included.
		if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
			return true;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
			}
		}
		return false;
	}
}
