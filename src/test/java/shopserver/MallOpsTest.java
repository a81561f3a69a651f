package shopserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The operations the mall screens page, sort and filter with, as the app sends them. */
@RunWith(RobolectricTestRunner.class)
public class MallOpsTest {
	private final ShopServer server = ShopServer.start();

	@After
	public void stop() {
		server.stop();
	}

	private JSONObject post(int type, String op, String body, String contentType) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server.base(type) + op).openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", contentType);
		OutputStream out = c.getOutputStream();
		out.write(body.getBytes("UTF-8"));
		out.close();
		InputStream in = c.getInputStream();
		JSONObject root = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		assertTrue(root.toString(), root.getBoolean("Success"));
		return root.getJSONObject("Data");
	}

	/** ProductsActivity's ProductListReq (JSON). */
	private JSONArray products(String req, int total) throws Exception {
		JSONObject data = post(4, "ProductList", req, "application/json; charset=utf-8");
		assertEquals(total, data.getInt("TotalCount"));
		return data.getJSONArray("ProductList");
	}

	private static String ids(JSONArray list) throws Exception {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < list.length(); i++) {
			s.append(i == 0 ? "" : ",").append(list.getJSONObject(i).getInt("ID"));
		}
		return s.toString();
	}

	@Test
	public void productListPagesSortsAndFilters() throws Exception {
		assertEquals(10, products("{\"PageIndex\":1,\"SortName\":\"IntRank\",\"SortType\":1}", 12).length());
		assertEquals("108,111", ids(products("{\"PageIndex\":2,\"SortName\":\"IntRank\",\"SortType\":1}", 12)));
		assertEquals("104,111,101,106", ids(products("{\"PageIndex\":1,\"KeyWord\":\"贝乐\",\"SortName\":\"SalePrice\",\"SortType\":0}", 4)));
		assertEquals("111,106,104,101", ids(products("{\"PageIndex\":1,\"KeyWord\":\"贝乐\",\"SortName\":\"ProductId\",\"SortType\":1}", 4)));
		assertEquals("102,109,107,112", ids(products("{\"PageIndex\":1,\"BrandIds\":\"2\",\"SortName\":\"SaleCount\",\"SortType\":1}", 4)));
	}

	@Test
	public void mallHomeModulesHotPagesAndThirdLevelCategories() throws Exception {
		String form = "application/x-www-form-urlencoded; charset=utf-8";
		JSONArray modules = post(3, "apphome/IndexModule", "", form).getJSONArray("ChildModule");
		assertEquals(1, modules.getJSONObject(0).getInt("ModelType"));
		assertEquals("myzj://flash_brand/1", modules.getJSONObject(0).getJSONArray("Data").getJSONObject(0).getString("Url"));
		JSONObject hot = post(3, "apphome/HotProduct", "pageIndex=2&pageSize=10", form);
		assertEquals(12, hot.getInt("Count"));
		assertEquals(2, hot.getJSONArray("HotProduct").length());
		JSONArray third = post(4, "CategoryThree", "id=21", form).getJSONArray("CategoryThree");
		assertEquals("尿不湿", third.getJSONObject(0).getString("Name"));
	}
}
