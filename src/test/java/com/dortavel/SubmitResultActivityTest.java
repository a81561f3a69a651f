package com.dortavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.dortavel.bean.NewOrderBean;
import com.dortavel.db.dao.DaoSharedPreferences;
import com.dortavel.util.SharedprefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import shopserver.ShopCalls;
import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Paying an order (issue 10, job 4) on the pay page checkout opens (SubmitResultActivity with the
 * submitted orders): the server's pay types and amount, Alipay (the default, first type) answering
 * unpaid keeps the order unpaid on the page; a paid answer, once the order is paid on the server,
 * leads to the success page, which reads the paid order from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitResultActivityTest {
	private final ShopServer server = Launch.serve();
	private final ShopCalls shop = new ShopCalls(server);
	private String code;

	@Before
	public void placeOrder() throws Exception {
		DaoSharedPreferences.getInstance().setToken(shop.login());
		SharedprefUtil.saveBoolean(RuntimeEnvironment.getApplication(), "IsAuth", true);
		code = shop.placeOrder();
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void anUnpaidAnswerKeepsTheOrderUnpaidAndAPaidOneShowsTheSuccessPage() throws Exception {
		NewOrderBean order = new NewOrderBean();
		order.OrderNo = code;
		ArrayList<NewOrderBean> orders = new ArrayList<NewOrderBean>();
		orders.add(order);
		final Activity a = Launch.open(new Intent().setClassName("com.dortavel", "com.dortavel.SubmitResultActivity").putExtra("orderBeans", orders));
		// 39.9 + freight 10
		assertTrue(Launch.until(() -> "¥49.90".equals(ProductArea.text(a, R.id.tv_money)), 8000));

		// the Alipay stand-in answers "cancelled": the page stays, the order is still to be paid
		a.findViewById(R.id.btn_pay).performClick();
		assertTrue(Launch.until(() -> "支付失败".equals(Accounts.lastToast()), 5000));
		assertTrue(!a.isFinishing());
		assertTrue(shop.ok("GetPayOrderReq", "OrderCodes=" + code).getJSONArray("OrderGroups").getJSONObject(0).getBoolean("IsShowPayBtn"));

		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		PayTask.setNextAnswer("9000");
		a.findViewById(R.id.btn_pay).performClick();
		Intent next = Launch.nextScreen(5000);
		assertEquals("com.dortavel.PaySuccessActivity", Launch.screenOf(next));
		assertEquals(code, next.getStringExtra("orderCodes"));
		// Alipay's own notice to the shop, which the stand-in cannot send
		shop.pay(code);
		final Activity done = Launch.open(next);
		assertTrue(Launch.until(() -> "支付成功".equals(ProductArea.text(done, R.id.order_submit_success_promt)), 5000));
	}
}
