/*
 * Feeds links to the router screen through its url extra and checks which screen it starts next.
 * An app link opens its own screen with the link's query as extras, and any other address opens
 * the web container with the address as url. An order-pay link opens the submit-result screen with
 * one order per comma-separated id. The router finishes itself after handing on.
 */
package com.dortavel;

import android.app.Activity;
import android.content.Intent;

import com.dortavel.bean.NewOrderBean;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A link handed on by a notification goes through the router (ModuleUtils.jumpOtherActivity):
 * an app link opens its screen with its parameters, an unknown one the web container.
 */
@RunWith(RobolectricTestRunner.class)
public class JumpActivityTest {

	@Test
	public void anAppLinkOpensItsScreenWithItsParameters() throws Exception {
		Activity hop = jump("myzj://similar_goods?SkuId=S5");
		Intent next = Launch.nextScreen(2000);
		assertEquals("com.dortavel.SimilarActivity", Launch.screenOf(next));
		assertEquals("S5", next.getStringExtra("SkuId"));
		assertTrue(hop.isFinishing());
	}

	@Test
	public void anUnknownLinkOpensTheWebContainer() throws Exception {
		// The address is only passed along here, not loaded, so the unreachable port does not
		// matter.
		jump("http://127.0.0.1:1/Act/Summer.html");
		Intent next = Launch.nextScreen(2000);
		assertEquals("com.dortavel.PromListActivity", Launch.screenOf(next));
		assertEquals("http://127.0.0.1:1/Act/Summer.html", next.getStringExtra("url"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void anOrderPayLinkWithoutAGoBackAddressOpensThePaymentOfItsOrders() throws Exception {
		Activity hop = jump("myzj://orderpay?orderid=20170001,20170002");
		Intent next = Launch.nextScreen(2000);
		assertEquals("com.dortavel.SubmitResultActivity", Launch.screenOf(next));
		ArrayList<NewOrderBean> orders = (ArrayList<NewOrderBean>) next.getSerializableExtra("orderBeans");
		assertEquals(2, orders.size());
		// The orderid value 20170001,20170002 splits on the comma into two orders, kept in order,
		// so index 1 carries 20170002.
		assertEquals("20170002", orders.get(1).OrderNo);
		// The link has no gobackurl, so none may be passed on.
		assertNull(next.getStringExtra("gobackurl"));
		assertTrue(hop.isFinishing());
	}

	private static Activity jump(String url) {
		return Launch.open(new Intent().setClassName("com.dortavel", "com.dortavel.JumpActivity").putExtra("url", url));
	}
}
