package shopserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** The article operations (service type 7) as the article screens send them. */
@RunWith(RobolectricTestRunner.class)
public class ArticleOpsTest {
	private static final String JSON = "application/json; charset=utf-8";
	private final ShopServer server = ShopServer.start();

	@After
	public void stop() {
		server.stop();
	}

	private JSONObject call(int type, String method, String op, String body, String contentType) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server.base(type) + op).openConnection();
		c.setRequestMethod(method);
		if (body != null) {
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", contentType);
			OutputStream out = c.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
		}
		InputStream in = c.getInputStream();
		return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
	}

	private JSONObject post7(String op, String json) throws Exception {
		return call(7, "POST", op, json, JSON);
	}

	private String login() throws Exception {
		JSONObject root = call(6, "POST", "gateway/Login", "uid=mama&pwd=123456", "application/x-www-form-urlencoded");
		assertTrue(root.toString(), root.getBoolean("Success"));
		return root.getString("Token");
	}

	private static String ids(JSONArray list, String key) throws Exception {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < list.length(); i++) {
			s.append(i == 0 ? "" : ",").append(list.getJSONObject(i).get(key));
		}
		return s.toString();
	}

	/** PostPageFragment sends no category on the home page, a channel page its channel id as text; PostTagListActivity a tag. */
	@Test
	public void postListFiltersByChannelIdAndTagAndEndsWithNoMore() throws Exception {
		String page0 = "\"page\":{\"index\":0,\"size\":10}";
		assertEquals("501,502,503", ids(post7("postlist", "{\"category\":null," + page0 + "}").getJSONObject("result").getJSONArray("postlist"), "post_id"));
		assertEquals("503", ids(post7("postlist", "{\"category\":\"2\"," + page0 + "}").getJSONObject("result").getJSONArray("postlist"), "post_id"));
		assertEquals("502,503", ids(post7("postlist", "{\"filter_tag\":\"6-12个月\"," + page0 + "}").getJSONObject("result").getJSONArray("postlist"), "post_id"));
		JSONObject end = post7("postlist", "{\"page\":{\"index\":1,\"size\":10}}");
		assertEquals(800000, end.getInt("errorcode"));
		assertFalse(end.has("result"));
	}

	/** The detail carries the post's stores; the store list measures each from the coordinates sent, 0 when none are. */
	@Test
	public void storesOfAPostWithTheirDistance() throws Exception {
		JSONObject detail = post7("postdetail/501", "{}").getJSONObject("result").getJSONObject("postdetail");
		assertEquals(2, detail.getJSONArray("stores").length());
		JSONArray far = call(7, "GET", "storelist/?postId=501&index=0&size=10&latitude=0.0&longitude=0.0", null, null)
				.getJSONObject("result").getJSONArray("storelist");
		assertEquals(0.0, far.getJSONObject(0).getDouble("distance"), 0);
		JSONArray near = call(7, "GET", "storelist/?postId=501&index=0&size=10&latitude=22.95&longitude=113.37", null, null)
				.getJSONObject("result").getJSONArray("storelist");
		assertEquals("2,1", ids(near, "store_id"));
		assertEquals(1.5, near.getJSONObject(0).getDouble("distance"), 0.05);
	}

	/** Comments: adding needs a login, a reply quotes its comment, only the author may delete, a like toggles. */
	@Test
	public void commentsAddReplyLikeAndDelete() throws Exception {
		assertEquals(4, post7("post/comment/add", "{\"postId\":501,\"content\":\"好\",\"quote_id\":0}").getInt("errorcode"));
		String token = login();
		JSONObject reply = post7("post/comment/add", "{\"token\":\"" + token + "\",\"postId\":501,\"content\":\"同意\",\"quote_id\":7001}").getJSONObject("result");
		assertTrue(reply.getBoolean("is_reply"));
		assertEquals(7001, reply.getJSONObject("quote").getInt("comment_id"));
		assertEquals(2, call(7, "GET", "post/comments/?postId=501&index=0&size=10&order_by=time", null, null)
				.getJSONObject("result").getJSONArray("commentList").length());
		JSONObject like = call(7, "PUT", "post/comment/favor", "{\"token\":\"" + token + "\",\"comment_id\":7001}", JSON).getJSONObject("result");
		assertTrue(like.getBoolean("success"));
		assertEquals(1, like.getInt("like_numbers"));
		assertFalse(post7("post/comment/delete", "{\"token\":\"" + token + "\",\"comment_id\":7001}").getBoolean("success"));
		assertEquals(0, post7("post/comment/delete", "{\"token\":\"" + token + "\",\"comment_id\":" + reply.getLong("comment_id") + "}").getInt("errorcode"));
	}

	/** Favourites: add (PUT), listed and marked, delete (POST); adding twice fails; none left is an empty page. */
	@Test
	public void favouritesAddListAndDelete() throws Exception {
		String token = login(), fav = "{\"token\":\"" + token + "\",\"post_id\":503}";
		assertEquals(0, call(7, "PUT", "addfavor", fav, JSON).getInt("errorcode"));
		assertEquals(2, call(7, "PUT", "addfavor", fav, JSON).getInt("errorcode"));
		JSONObject list = post7("getuserfavors", "{\"token\":\"" + token + "\",\"index\":0,\"size\":10}").getJSONObject("result");
		assertEquals("503", ids(list.getJSONArray("postlist"), "post_id"));
		assertTrue(list.getJSONArray("postlist").getJSONObject(0).getBoolean("favored"));
		assertEquals(0, post7("deletefavor", fav).getInt("errorcode"));
		JSONObject none = post7("getuserfavors", "{\"token\":\"" + token + "\",\"index\":0,\"size\":10}");
		assertEquals(0, none.getInt("errorcode"));
		assertEquals(0, none.getJSONObject("result").getJSONArray("postlist").length());
	}
}
