package com.dortavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dortavel.bean.NewOrderBean;
import com.dortavel.db.dao.DaoSharedPreferences;
import com.dortavel.util.SharedprefUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import shopserver.ShopCalls;
import shopserver.ShopServer;

/**
 * Paying a cross-border order (issue 10, job 4) on the page the order list opens for it
 * (SubmitHtResultActivity): international Alipay's web page (HaiTaoAlipayActivity) from the server;
 * only its return address, reached once the order is paid there, leads to the success page.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitHtResultActivityTest {
	private final ShopServer server = Launch.serve();

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void theReturnAddressOfThePaidWebPageLeadsToTheSuccessPage() throws Exception {
		ShopCalls shop = new ShopCalls(server);
		DaoSharedPreferences.getInstance().setToken(shop.login());
		SharedprefUtil.saveBoolean(RuntimeEnvironment.getApplication(), "IsAuth", true);
		String code = shop.placeOrder();
		NewOrderBean order = new NewOrderBean();
		order.OrderNo = code;
		order.PayPrice = 49.9;
		order.OrderType = 2;
		ArrayList<NewOrderBean> orders = new ArrayList<NewOrderBean>();
		orders.add(order);
		final Activity a = Launch.open(new Intent().setClassName("com.dortavel", "com.dortavel.SubmitHtResultActivity")
				.putExtra("orderHtBeans", orders).putExtra("orderCode", code).putExtra("orderType", "2"));
		assertTrue(Launch.until(() -> a.findViewById(R.id.save_linear_remember).isShown(), 5000));
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		a.findViewById(R.id.pay_button).performClick();
		Intent web = Launch.nextScreen(5000);
		assertEquals("com.dortavel.HaiTaoAlipayActivity", Launch.screenOf(web));
		String page = web.getStringExtra("PayInfo");
		Activity alipay = Launch.open(web);
		WebView view = (WebView) alipay.findViewById(R.id.webpayWebView);
		WebViewClient client = shadowOf(view).getWebViewClient();

		// the pay page itself (unpaid) leads nowhere
		client.onPageFinished(view, page);
		assertNull(Launch.nextScreen(500));

		HttpURLConnection pay = (HttpURLConnection) new URL(page).openConnection();
		pay.setRequestMethod("POST");
		pay.setInstanceFollowRedirects(false);
		assertEquals(302, pay.getResponseCode());
		client.onPageFinished(view, pay.getHeaderField("Location"));
		Intent done = Launch.nextScreen(2000);
		assertEquals("com.dortavel.PaySuccessActivity", Launch.screenOf(done));
		assertEquals(code, done.getStringExtra("orderCodes"));
	}
}
