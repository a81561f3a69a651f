/*
 * Takes a cross-border order from placement to paid under Robolectric. The shop state is set up
 * through direct server calls, and then the order list, the cross-border pay page and the web pay
 * screen are opened in turn from the intents each one starts. The web screen's WebViewClient is
 * driven by hand through onPageFinished: first with the unpaid pay page URL, then with the
 * redirect target the server returns after a POST to that page. Only the second URL may lead to
 * the success page, and the server's order status confirms that the payment took effect there too.
 */
package com.dortavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;

import shopserver.ShopCalls;
import shopserver.ShopServer;

/**
 * Paying a cross-border order from the order list: its 去支付 opens
 * the cross-border pay page (SubmitHtResultActivity), which pays by international Alipay's web page
 * (HaiTaoAlipayActivity) from the server; only its return address, reached once the order is paid there,
 * leads to the success page.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitHtResultActivityTest {
	private ShopServer server;

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void aCrossBorderOrderIsPaidFromTheOrderListOnItsOwnPayPage() throws Exception {
		server = Accounts.serve();
		BbsTesting.signIn(server);
		ShopCalls shop = new ShopCalls(server);
		shop.login();
		// shipped from overseas: placed with the payer's ID number
		shop.ok("AddCartReq", "ProductId=113&Quantity=1");
		// The code of the first OrderList entry is kept so it can be compared later with the
		// success page's orderCodes extra.
		String code = shop.ok("SubmitOrderReq", "AddressId=1&PayId=20060&CardId=11010519491231002X").getJSONArray("OrderList").getJSONObject(0).getString("OrderCode");

		Activity all = Launch.open(new Intent("com.dortavel.OrderTotalActivity"));
		ListView list = (ListView) all.findViewById(R.id.lv_order_all);
		// The test waits until the list holds exactly this one order, so row 0 is the order just
		// placed.
		assertTrue(Launch.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, 8000));
		// Activities started while the list loaded are cleared, so nextScreen returns the one that
		// the status button starts.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		// The row view is built fresh from the adapter rather than found on screen, and its status
		// button carries the pay action.
		list.getAdapter().getView(0, null, list).findViewById(R.id.myorder_list_item_statusBtn).performClick();
		Intent payPage = Launch.nextScreen(3000);
		assertEquals("com.dortavel.SubmitHtResultActivity", Launch.screenOf(payPage));
		final Activity a = Launch.open(payPage);
		// save_linear_remember becoming visible is taken as the sign that the pay page has
		// finished loading.
		assertTrue(Launch.until(() -> a.findViewById(R.id.save_linear_remember).isShown(), 5000));
		a.findViewById(R.id.pay_button).performClick();
		Intent web = Launch.nextScreen(5000);
		assertEquals("com.dortavel.HaiTaoAlipayActivity", Launch.screenOf(web));
		// PayInfo carries the pay page URL on the server. It is loaded in the WebView and also
		// paid directly below.
		String page = web.getStringExtra("PayInfo");
		Activity alipay = Launch.open(web);
		WebView view = (WebView) alipay.findViewById(R.id.webpayWebView);
		WebViewClient client = shadowOf(view).getWebViewClient();

		// the pay page itself (unpaid) leads nowhere
		client.onPageFinished(view, page);
		assertNull(Launch.nextScreen(500));

		// Posting to the page pays the order on the server. Redirects are not followed, so the
		// 302's Location, the return address, can be handed to the client itself.
		HttpURLConnection pay = (HttpURLConnection) new URL(page).openConnection();
		pay.setRequestMethod("POST");
		pay.setInstanceFollowRedirects(false);
		assertEquals(302, pay.getResponseCode());
		client.onPageFinished(view, pay.getHeaderField("Location"));
		Intent done = Launch.nextScreen(2000);
		assertEquals("com.dortavel.PaySuccessActivity", Launch.screenOf(done));
		assertEquals(code, done.getStringExtra("orderCodes"));
		// The server now reports the order's Status as 待发货, which shows the payment reached the
		// server and not just the screens.
		assertEquals("待发货", shop.ok("OrderCenter", "qtype=0").getJSONArray("Orders").getJSONObject(0).getString("Status"));
	}
}
