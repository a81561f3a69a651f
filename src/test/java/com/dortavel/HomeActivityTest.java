/*
 * Opens the home screen against the test server and waits for the three today's-sale rows. It then
 * checks the category shortcuts, the date label, the first sale's subtitle and the hidden sale
 * section. Tapping the left today's-pick image must start the special-sale list with that sale's
 * FlashId.
 */
package com.dortavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/**
 * The other version's home page: the home modules (slides, shortcuts, today's picks)
 * and the first page of today's sales from the server; a today's pick opens its sale.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	private final ShopServer server = Launch.serve();

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void showsTheHomeModulesAndTodaysSalesAndATodaysPickOpensItsSale() throws Exception {
		final Activity a = Launch.open(new Intent().setClassName("com.dortavel", "com.dortavel.HomeActivity"));
		final LinearLayout arrivals = (LinearLayout) a.findViewById(R.id.arrivals_items);
		// Three children in the arrivals layout show that the server reply has been bound. Every
		// check below reads views that this reply fills.
		assertTrue(Launch.until(() -> arrivals.getChildCount() == 3, 8000));

		assertEquals("奶粉辅食", ((TextView) a.findViewById(R.id.category_label_0)).getText().toString());
		assertEquals(View.VISIBLE, a.findViewById(R.id.category_item_2).getVisibility());
		// Together with the line above, this pins how many shortcut slots are in use: items 0 to 2
		// are shown and item 3 is hidden.
		assertEquals(View.GONE, a.findViewById(R.id.category_item_3).getVisibility());
		assertEquals("今日专场", ((TextView) a.findViewById(R.id.category_date)).getText().toString());
		assertEquals("贝乐品牌日", ((TextView) arrivals.getChildAt(0).findViewById(R.id.sect_subTitle)).getText().toString());
		assertEquals(View.GONE, a.findViewById(R.id.sale_section).getVisibility());

		a.findViewById(R.id.category_img_left).performClick();
		// The sale screen is started by action, so the check below reads getAction rather than a
		// component.
		Intent next = Launch.nextScreen(2000);
		assertNotNull(next);
		assertEquals("com.dortavel.SpecialSaleProductListActivity", next.getAction());
		assertEquals("1", next.getStringExtra("FlashId"));
	}
}
