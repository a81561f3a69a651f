/*
 * Starts the special-price screen by its action, with "time" as a string of seconds, against a
 * fresh ShopServer. It polls until data rows arrive, then checks that the countdown panel is shown
 * with the hour field filled. Finally it taps the first row and expects the product details screen
 * for product 101.
 */
package com.dortavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/**
 * Today's special price (started by action with the seconds left in "time"): the flash
 * products from the server with the countdown, and a row opens that product's details.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductMobileListActivityTest {
	/**
	 * JUnit builds a new instance for each test, so each test gets its own server, which stop()
	 * shuts down afterwards.
	 */
	private final ShopServer server = Launch.serve();

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void listsTheSpecialPricesWithTheCountdownAndARowOpensItsProduct() throws Exception {
		final Activity a = Launch.open(new Intent("com.dortavel.ProductMobileListActivity").putExtra("time", "3725"));
		final ListView list = (ListView) a.findViewById(R.id.pull_refresh_listview);
		// The count includes header and footer views, so only a count above their sum means
		// products have arrived; until returns false if that never happens within the limit.
		assertTrue(Launch.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount(), 5000));
		assertEquals(View.VISIBLE, a.findViewById(R.id.special_price_relative).getVisibility());
		assertEquals("01", ((TextView) a.findViewById(R.id.special_price_time_hour)).getText().toString());

		list.getAdapter().getView(0, null, list).performClick();
		Intent next = Launch.nextScreen(2000);
		assertNotNull(next);
		assertEquals(ProductDetailsActivity.class.getName(), Launch.screenOf(next));
		// Product 101 is the first flash product the server returns, at position 0.
		assertEquals("101", next.getStringExtra("product_id"));
	}
}
