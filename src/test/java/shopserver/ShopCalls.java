package shopserver;

import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

/** Calls to the replacement server as NetWorkUtils makes them (form POST, the user's token header), for the order tests. */
public class ShopCalls {
	private final ShopServer server;
	public String token;

	public ShopCalls(ShopServer server) {
		this.server = server;
	}

	/** Logs in the data's user (mama) and keeps its token. */
	public String login() throws Exception {
		token = call("Login", "uid=mama&pwd=123456").getString("Token");
		return token;
	}

	public JSONObject call(String op, String form) throws Exception {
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

	public JSONObject ok(String op, String form) throws Exception {
		JSONObject root = call(op, form);
		assertTrue(root.toString(), root.getBoolean("Success"));
		return root.getJSONObject("Data");
	}

	/** Puts one product in the cart and checks out to the user's first address; the new order's code. */
	public String placeOrder() throws Exception {
		ok("AddCartReq", "ProductId=103&Quantity=1");
		return ok("SubmitOrderReq", "AddressId=1&PayId=20051").getJSONArray("OrderList").getJSONObject(0).getString("OrderCode");
	}

	/** Pays the order on the server's own pay page. */
	public void pay(String code) throws Exception {
		HttpURLConnection pay = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/pay/" + code).openConnection();
		pay.setRequestMethod("POST");
		pay.getResponseCode();
	}
}
