package shopserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The order lists ask by the app's order groups (OrderActivity's tabs, OrderAdapter's buttons: 4 unpaid,
 * 2 paid, 16 shipped, 32 done, 1 cancelled), and the message centre lists the order notices.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderGroupsTest {
	private final ShopServer server = ShopServer.start();
	private final ShopCalls shop = new ShopCalls(server);

	@Before
	public void login() throws Exception {
		shop.login();
	}

	@After
	public void stop() {
		server.stop();
	}

	/** The order's group mark in the list asked for by qtype, or null when it is not listed there. */
	private String markIn(int qtype, String code) throws Exception {
		JSONArray orders = shop.ok("OrderCenter", "pageindex=1&pagesize=50&qtype=" + qtype).getJSONArray("Orders");
		for (int i = 0; i < orders.length(); i++) {
			if (code.equals(orders.getJSONObject(i).getString("OrderNo"))) return orders.getJSONObject(i).getString("OrderGroupMark");
		}
		return null;
	}

	@Test
	public void anOrderMovesThroughTheGroupsItsButtonsBelongTo() throws Exception {
		String code = shop.placeOrder();
		assertEquals("4", markIn(4, code));
		assertEquals(null, markIn(2, code));
		assertEquals("4", markIn(0, code));

		shop.pay(code);
		assertEquals(null, markIn(4, code));
		assertEquals("2", markIn(2, code));

		// confirm receipt sends the app's "received" group, 128
		shop.ok("SetOrderState", "OrderNo=" + code + "&OrderStatus=128");
		assertEquals("32", markIn(32, code));
		assertEquals("32", markIn(80, code)); // the review list asks for 16|64
		assertEquals(null, markIn(2, code));
	}

	@Test
	public void orderNoticesAreUnreadUntilListed() throws Exception {
		int before = shop.ok("QueryNoReadMessage", "").getInt("NotReadCount");
		String code = shop.placeOrder();
		assertEquals(before + 1, shop.ok("QueryNoReadMessage", "").getInt("NotReadCount"));

		JSONObject first = shop.ok("QueryMemberMessage", "pageIndex=1&pageSize=1").getJSONArray("MessageInfos").getJSONObject(0);
		assertFalse(first.getBoolean("MsgStatus"));
		assertEquals("myzj://order_info?orderCode=" + code, first.getString("MsgLink"));
		assertEquals(before, shop.ok("QueryNoReadMessage", "").getInt("NotReadCount"));
		assertTrue(shop.ok("QueryMemberMessage", "pageIndex=1&pageSize=10").getJSONArray("MessageInfos").getJSONObject(0).getBoolean("MsgStatus"));
	}
}
