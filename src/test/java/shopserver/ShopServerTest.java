package shopserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dortavel.bean.ResultBean;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The article API's envelope as the app's Gson beans read it: 0 for a page, 800000 once the pages run out. */
@RunWith(RobolectricTestRunner.class)
public class ShopServerTest {
	private final ShopServer server = ShopServer.start();

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void postListAnswersAPageThenNoMore() throws Exception {
		ResultBean first = postList(0), past = postList(9);
		assertEquals(0, first.errorcode);
		assertTrue(first.timestamp > 0);
		assertEquals(800000, past.errorcode);
	}

	private ResultBean postList(int index) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server.base(7) + "postlist").openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
		OutputStream out = c.getOutputStream();
		out.write(("{\"page\":{\"index\":" + index + ",\"size\":10}}").getBytes("UTF-8"));
		out.close();
		return new Gson().fromJson(new InputStreamReader(c.getInputStream(), "UTF-8"), ResultBean.class);
	}
}
