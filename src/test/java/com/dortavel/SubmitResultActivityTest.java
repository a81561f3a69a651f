/*
 * Tests the standard pay page, opened directly with a one-order list, against a local shop server.
 * Before each test, @Before logs in, marks the account authorised and places an order. payPage
 * waits until the page shows the order total, and rowOf finds the clickable row for a pay type by
 * its label. After each attempt, the server's GetPayOrderReq answer is checked: IsShowPayBtn true
 * means the order is still payable. The static HomeCityFragment.mIWXAPI is cleared after each test
 * so that a value set in one test does not reach the next.
 */
package com.dortavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dortavel.bean.NewOrderBean;
import com.dortavel.db.dao.DaoSharedPreferences;
import com.dortavel.fragment.HomeCityFragment;
import com.dortavel.util.SharedprefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import shopserver.ShopCalls;
import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Paying an order on the pay page checkout opens (SubmitResultActivity with the
 * submitted orders): the server's pay types and amount, Alipay (the default, first type) answering
 * unpaid keeps the order unpaid on the page; a paid answer, once the order is paid on the server,
 * leads to the success page, which reads the paid order from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitResultActivityTest {
	/**
	 * Created when the test instance is constructed, which JUnit does once per test method, so
	 * each test gets its own server and ShopCalls.
	 */
	private final ShopServer server = Launch.serve();
	private final ShopCalls shop = new ShopCalls(server);
	private String code;

	@Before
	public void placeOrder() throws Exception {
		// The token is stored in the app's preferences, so the screens act as the same user the
		// direct server calls logged in.
		DaoSharedPreferences.getInstance().setToken(shop.login());
		SharedprefUtil.saveBoolean(RuntimeEnvironment.getApplication(), "IsAuth", true);
		code = shop.placeOrder();
	}

	@After
	public void stop() {
		HomeCityFragment.mIWXAPI = null;
		server.stop();
	}

	private Activity payPage() throws InterruptedException {
		NewOrderBean order = new NewOrderBean();
		// Only OrderNo is filled in; the page is expected to fetch the rest, including the amount,
		// from the server.
		order.OrderNo = code;
		ArrayList<NewOrderBean> orders = new ArrayList<NewOrderBean>();
		orders.add(order);
		final Activity a = Launch.open(new Intent().setClassName("com.dortavel", "com.dortavel.SubmitResultActivity").putExtra("orderBeans", orders));
		// 39.9 + freight 10
		assertTrue(Launch.until(() -> "¥49.90".equals(ProductArea.text(a, R.id.tv_money)), 8000));
		return a;
	}

	/** The tappable row around the text (a pay type). */
	private static View rowOf(View root, String text) {
		// contentEquals compares against the CharSequence itself, so spanned text also matches;
		// from there the loop climbs to the nearest ancestor with a click listener, the row a user
		// would tap.
		if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
			View v = root;
			while (!v.hasOnClickListeners()) {
				v = (View) v.getParent();
			}
			return v;
		}
		// The search is depth-first over children in order, so the first matching label in layout
		// order wins; null means nothing matched.
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = rowOf(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void unionPayCancelledLeavesTheOrderUnpaid() throws Exception {
		Activity a = payPage();
		// paylist_linear holds the server's pay types, and choosing UnionPay then paying must end
		// in the cancellation toast.
		rowOf(a.findViewById(R.id.paylist_linear), "银联支付").performClick();
		a.findViewById(R.id.btn_pay).performClick();
		assertTrue(Accounts.toastShows("你已取消了本次订单的支付！", 5000));
		assertTrue(shop.ok("GetPayOrderReq", "OrderCodes=" + code).getJSONArray("OrderGroups").getJSONObject(0).getBoolean("IsShowPayBtn"));
	}

	@Test
	@Config(application = Launch.FreshProcess.class)
	public void weChatPayCancelledLeavesTheOrderUnpaid() throws Exception {
		Activity a = payPage();
		rowOf(a.findViewById(R.id.paylist_linear), "微信支付").performClick();
		// Earlier starts are cleared so that the next intent read is WeChat's answer.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		a.findViewById(R.id.btn_pay).performClick();
		// WeChat answers on its entry screen: the user gave up paying
		Intent answer = Launch.nextScreen(5000);
		assertEquals("com.dortavel.wxapi.WXPayEntryActivity", Launch.screenOf(answer));
		Activity entry = Launch.open(answer);
		assertTrue(Accounts.toastShows("放弃付款", 2000));
		// The entry screen finishes itself after showing the result.
		assertTrue(entry.isFinishing());
		assertTrue(shop.ok("GetPayOrderReq", "OrderCodes=" + code).getJSONArray("OrderGroups").getJSONObject(0).getBoolean("IsShowPayBtn"));
	}

	@Test
	public void anUnpaidAnswerKeepsTheOrderUnpaidAndAPaidOneShowsTheSuccessPage() throws Exception {
		Activity a = payPage();
		// the Alipay stand-in answers "cancelled": the page stays, the order is still to be paid
		a.findViewById(R.id.btn_pay).performClick();
		// The toast is polled because the answer arrives after the click has returned.
		assertTrue(Launch.until(() -> "支付失败".equals(Accounts.lastToast()), 5000));
		// The page must stay open for another attempt, which the rest of the test makes.
		assertTrue(!a.isFinishing());
		assertTrue(shop.ok("GetPayOrderReq", "OrderCodes=" + code).getJSONArray("OrderGroups").getJSONObject(0).getBoolean("IsShowPayBtn"));

		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		// The next pay call answers "9000", and with that answer the page must start the success
		// page carrying the order code.
		PayTask.setNextAnswer("9000");
		a.findViewById(R.id.btn_pay).performClick();
		Intent next = Launch.nextScreen(5000);
		assertEquals("com.dortavel.PaySuccessActivity", Launch.screenOf(next));
		assertEquals(code, next.getStringExtra("orderCodes"));
		// Alipay's own notice to the shop, which the stand-in cannot send
		shop.pay(code);
		// The page is opened only after the server records the payment, because the success page
		// reads the order from the server.
		final Activity done = Launch.open(next);
		assertTrue(Launch.until(() -> "支付成功".equals(ProductArea.text(done, R.id.order_submit_success_promt)), 5000));
	}
}
