package shopserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The cart, address and order operations with the parameters the cart (CartFragment), the address
 * screens (AddressListActivity, AddressOperationActivity) and the checkout send.
 */
@RunWith(RobolectricTestRunner.class)
public class CartOpsTest {
	private final ShopServer server = ShopServer.start();
	private String token;

	@Before
	public void login() throws Exception {
		token = call("Login", "uid=mama&pwd=123456").getString("Token");
	}

	@After
	public void stop() {
		server.stop();
	}

	/** A form POST as NetWorkUtils sends it, with the user's token header. */
	private JSONObject call(String op, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server.base(6) + op).openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
		if (token != null) c.setRequestProperty("Token", token);
		OutputStream out = c.getOutputStream();
		out.write(form.getBytes("UTF-8"));
		out.close();
		InputStream in = c.getInputStream();
		return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
	}

	private JSONObject ok(String op, String form) throws Exception {
		JSONObject root = call(op, form);
		assertTrue(root.toString(), root.getBoolean("Success"));
		return root.getJSONObject("Data");
	}

	private static JSONArray lines(JSONObject data) throws Exception {
		return data.getJSONObject("CartInfo").getJSONArray("CartEntities").getJSONObject(0).getJSONArray("ShowProducts");
	}

	@Test
	public void cartTotalsFollowQuantityAndSelection() throws Exception {
		ok("AddCartReq", "ProductId=103&Quantity=2");
		ok("AddCartReq", "ProductId=1021&Quantity=1");
		JSONObject cart = ok("GetShoppingCartReq", "");
		// 2 x 39.9 + 89 reaches free shipping (99)
		assertEquals(168.8, cart.getJSONObject("CartInfo").getDouble("TotalPrice"), 0.001);
		JSONArray l = lines(cart);
		int cheap = l.getJSONObject(0).getInt("ProductId") == 103 ? 0 : 1;
		String cheapId = "" + l.getJSONObject(cheap).getInt("ShopCartId"), otherId = "" + l.getJSONObject(1 - cheap).getInt("ShopCartId");

		// unselecting a line keeps it in the cart but out of the total, which now pays freight
		JSONObject sel = ok("SelectShoppingCartReq", "ShopCartIds=" + otherId + "&IsChoose=0&Type=0&IsTmCart=false");
		assertEquals(2, lines(sel).length());
		assertEquals(89.8, sel.getJSONObject("CartInfo").getDouble("TotalPrice"), 0.001);

		// quantity: within stock it changes the total (3 x 39.9 ships free again), above stock it is refused
		JSONObject up = ok("UpShoppingCartReq", "ShopCartId=" + cheapId + "&Quantity=3&CartType=0&PromId=-1");
		assertEquals(119.7, up.getJSONObject("CartInfo").getDouble("TotalPrice"), 0.001);
		JSONObject over = call("UpShoppingCartReq", "ShopCartId=" + cheapId + "&Quantity=101&CartType=0&PromId=-1");
		assertFalse(over.getBoolean("Success"));
		assertEquals("库存不足", over.getString("ErrorMsg"));

		// select all again, then delete both lines at once
		ok("SelectShoppingCartReq", "ShopCartIds=" + cheapId + "," + otherId + "&IsChoose=1&Type=0&IsTmCart=false");
		assertEquals(4, ok("GetShoppingCartQtyReq", "").getInt("Qty"));
		ok("DelShoppingCartReq", "CartIds=" + cheapId + "," + otherId);
		assertEquals(0, lines(ok("GetShoppingCartReq", "")).length());
	}

	@Test
	public void addressesAreSavedEditedAndDeletedUnderTheScreensNames() throws Exception {
		String name = URLEncoder.encode("王芳", "UTF-8"), addr = URLEncoder.encode("南山大道8号", "UTF-8");
		int id = ok("SetAddress", "Id=0&ContactName=" + name + "&Mobile=13900000002&ProvinceId=44&CityId=4403&CountyId=440305&Addr=" + addr + "&GetDef=true").getInt("AddrId");
		JSONArray list = ok("GetAddressList", "").getJSONArray("AddrList");
		assertEquals(2, list.length());
		for (int i = 0; i < list.length(); i++) {
			JSONObject a = list.getJSONObject(i);
			// the new default address takes the flag from the old one
			assertEquals(a.getInt("Id") == id, a.getBoolean("GetDef"));
			if (a.getInt("Id") == id) {
				assertEquals("王芳", a.getString("ContactName"));
				assertEquals("南山区", a.getString("County"));
				assertEquals(440305, a.getInt("CountyId"));
			}
		}
		JSONObject bad = call("SetAddress", "Id=0&ContactName=" + name + "&Mobile=123&ProvinceId=44&CityId=4403&CountyId=440305&Addr=" + addr);
		assertFalse(bad.getBoolean("Success"));
		ok("DelAddress", "Id=" + id);
		assertEquals(1, ok("GetAddressList", "").getJSONArray("AddrList").length());
	}

	@Test
	public void submittedOrderIsPaidOnlyThroughThePayPage() throws Exception {
		ok("AddCartReq", "ProductId=103&Quantity=1");
		// checkout offers online payment (-100, BankAdapter's default) before the pay type is chosen
		assertEquals(-100, ok("GetOrderPaymentReq", "isOnlyPayPal=false&AddressId=440106").getJSONArray("MethodPayments").getJSONObject(0).getInt("PayId"));
		JSONObject order = ok("SubmitOrderReq", "AddressId=1&PayId=-100").getJSONArray("OrderList").getJSONObject(0);
		String code = order.getString("OrderCode");
		// 39.9 + freight 10
		assertEquals(49.9, order.getDouble("Payment"), 0.001);
		assertEquals(0, lines(ok("GetShoppingCartReq", "")).length());
		assertTrue(ok("UnifiedPaymentRequest", "orderCode=" + code + "&payId=20059").getString("PayInfo").endsWith("/pay/" + code + "?ret=yhj"));
		assertFalse(call("StateOfPayRequest", "orderCode=" + code).getBoolean("Success"));
		HttpURLConnection pay = (HttpURLConnection) new URL("http://127.0.0.1:" + new URL(server.base(6)).getPort() + "/pay/" + code + "?ret=yhj").openConnection();
		pay.setRequestMethod("POST");
		pay.setInstanceFollowRedirects(false);
		assertEquals(302, pay.getResponseCode());
		assertTrue(pay.getHeaderField("Location").contains("/EHKingPayReturn"));
		assertTrue(call("StateOfPayRequest", "orderCode=" + code).getBoolean("Success"));
	}

	@Test
	public void aPromotionItemIsChargedAtItsPriceOnlyWhileTheCartQualifies() throws Exception {
		ok("AddCartReq", "ProductId=103&Quantity=3");
		// no milk in the cart: no gift; an expired promo code adds nothing
		assertFalse(call("AddCartReq", "ProductId=109&PromList=21&Quantity=1").getBoolean("Success"));
		assertFalse(call("AddCartReq", "pid=109&promId=12&promCode=NY2015").getBoolean("Success"));
		// 119.7 reaches the exchange (from 99): socks for 9.9, once
		String socks = "" + ok("AddCartReq", "ProductId=110&PromList=22&Quantity=1").getInt("CartId");
		assertFalse(call("AddCartReq", "ProductId=110&PromList=22&Quantity=1").getBoolean("Success"));
		assertFalse(call("UpShoppingCartReq", "ShopCartId=" + socks + "&Quantity=2").getBoolean("Success"));
		JSONObject cart = ok("GetShoppingCartReq", "").getJSONObject("CartInfo");
		assertEquals(129.6, cart.getDouble("TotalPrice"), 0.001);
		assertEquals(1, cart.getJSONArray("CartEntities").getJSONObject(0).getJSONArray("ShowPromotions").length());
		// down to one rice (39.9 + freight 10) the exchange no longer holds: the socks are not charged
		String rice = "" + lines(ok("GetShoppingCartReq", "")).getJSONObject(0).getInt("ShopCartId");
		assertEquals(49.9, ok("UpShoppingCartReq", "ShopCartId=" + rice + "&Quantity=1").getJSONObject("CartInfo").getDouble("TotalPrice"), 0.001);
	}

	@Test
	public void anOrderTakesItsItemsFromStock() throws Exception {
		// the 400g milk has 20 in stock
		ok("AddCartReq", "ProductId=1011&Quantity=20");
		ok("SubmitOrderReq", "AddressId=1&PayId=20054");
		JSONObject none = call("AddCartReq", "ProductId=1011&Quantity=1");
		assertFalse(none.getBoolean("Success"));
		assertEquals("库存不足", none.getString("ErrorMsg"));
	}
}
