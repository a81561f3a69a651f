package com.lidroid.xutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

	private HttpServer server;
	private String base;

	/** 回调里记下的：事件名、是否在主线程、结果或错误码 */
	private final List<String> events = new ArrayList<String>();

	@Before
	public void startServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// 回显：方法、Content-Type、Token 头、请求体
		server.createContext("/echo", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				String reply = ex.getRequestMethod() + "|" + ex.getRequestHeaders().getFirst("Content-Type")
						+ "|" + ex.getRequestHeaders().getFirst("Token") + "|"
						+ new String(readAll(ex.getRequestBody()), "UTF-8");
				byte[] out = reply.getBytes("UTF-8");
				ex.getResponseHeaders().add("Content-Type", "text/plain; charset=UTF-8");
				ex.sendResponseHeaders(200, out.length);
				ex.getResponseBody().write(out);
				ex.close();
			}
		});
		server.createContext("/broken", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				ex.sendResponseHeaders(500, -1);
				ex.close();
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private RequestCallBack<String> recorder() {
		return new RequestCallBack<String>() {
			@Override
			public void onStart() {
				events.add("start main=" + onMain());
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				events.add("success main=" + onMain() + " " + responseInfo.result);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				events.add("failure main=" + onMain() + " " + error.getExceptionCode());
			}
		};
	}

	private static boolean onMain() {
		return Looper.myLooper() == Looper.getMainLooper();
	}

	private void awaitCallbacks(int count) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (events.size() < count && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
		assertEquals(events.toString(), count, events.size());
	}

	@Test
	public void formPostReachesTheServerAndTheBodyComesBackOnTheMainThread() throws Exception {
		RequestParams params = new RequestParams();
		params.addBodyParameter("UserName", "妈妈 1");
		params.addBodyParameter("Pwd", "a&b");
		params.addHeader("Token", "t-42");

		new HttpUtils(30000).send(HttpRequest.HttpMethod.POST, base + "/echo", params, recorder());
		awaitCallbacks(2);

		assertEquals("start main=true", events.get(0));
		assertEquals("success main=true POST|application/x-www-form-urlencoded; charset=UTF-8|t-42|"
				+ "UserName=%E5%A6%88%E5%A6%88+1&Pwd=a%26b", events.get(1));
	}

	@Test
	public void aFileMakesTheRequestMultipart() throws Exception {
		File photo = File.createTempFile("idcard", ".jpg");
		FileOutputStream out = new FileOutputStream(photo);
		out.write("JPEGDATA".getBytes("UTF-8"));
		out.close();
		RequestParams params = new RequestParams();
		params.addBodyParameter("UserId", "7");
		params.addBodyParameter("pic", photo);

		new HttpUtils(30000).send(HttpRequest.HttpMethod.POST, base + "/echo", params, recorder());
		awaitCallbacks(2);

		String reply = events.get(1);
		assertTrue(reply, reply.contains("|multipart/form-data; boundary="));
		assertTrue(reply, reply.contains("name=\"UserId\"\r\nContent-Type: text/plain; charset=UTF-8\r\n"
				+ "Content-Transfer-Encoding: 8bit\r\n\r\n7\r\n"));
		assertTrue(reply, reply.contains("name=\"pic\"; filename=\"" + photo.getName() + "\"\r\n"
				+ "Content-Type: application/octet-stream\r\nContent-Transfer-Encoding: binary\r\n\r\nJPEGDATA\r\n"));
	}

	@Test
	public void aRefusedRequestAndAnUnreachableServerEndInOnFailure() throws Exception {
		HttpUtils http = new HttpUtils(2000);
		http.send(HttpRequest.HttpMethod.GET, base + "/broken", recorder());
		awaitCallbacks(2);
		assertEquals("failure main=true 500", events.get(1));

		server.stop(0);
		http.send(HttpRequest.HttpMethod.GET, base + "/echo", recorder());
		awaitCallbacks(4);
		assertEquals("failure main=true 0", events.get(3));
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) != -1) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}
}
