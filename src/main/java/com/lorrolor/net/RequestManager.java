package com.lorrolor.net;


import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天模块的网络请求：表单 POST 和图片上传（multipart），按顺序在一个工作线程里发出
 */
public class RequestManager {
	private static final int TIMEOUT = 15000;
	private static RequestManager instance;
	private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "lorrolor-request");
			thread.setDaemon(true);
			return thread;
		}
	});

	public static synchronized RequestManager getInstance() {
		if (instance == null)
			instance = new RequestManager();
		return instance;
	}

	/** 异步表单 POST，结果经 callback 回到发起请求的线程 */
	public void post(final RequestCallback callback, final String url, final ResponseListener listener,
			final List keyValues) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					String response = postSync(url, keyValues);
					callback.deliverSuccess(listener.onParse(response));
				} catch (Exception e) {
					callback.deliverFailure(e);
				}
			}
		});
	}

	/** 异步上传文件：params 为表单字段，files 为文件字段（值为 File） */
	public void upload(final RequestCallback callback, final String url, final ResponseListener listener,
			final Map params, final Map files) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					String response = uploadSync(url, params, files);
					callback.deliverSuccess(listener.onParse(response));
				} catch (Exception e) {
					callback.deliverFailure(e);
				}
			}
		});
	}

	/** 同步表单 POST，返回应答正文 */
	public String postSync(String url, List keyValues) throws IOException {
		StringBuilder body = new StringBuilder();
		for (Object o : keyValues) {
			NameValuePair pair = (NameValuePair) o;
			if (body.length() > 0)
				body.append('&');
			body.append(encode(pair.getName())).append('=').append(encode(pair.getValue()));
		}
		HttpURLConnection connection = open(url);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		OutputStream out = connection.getOutputStream();
		out.write(body.toString().getBytes("UTF-8"));
		out.close();
		return read(connection);
	}

	/** 同步 multipart 上传，返回应答正文 */
	private String uploadSync(String url, Map params, Map files) throws IOException {
		String boundary = "----lorrolor" + System.currentTimeMillis();
		HttpURLConnection connection = open(url);
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		OutputStream out = connection.getOutputStream();
		if (params != null)
			for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
						+ "\"\r\n\r\n" + (entry.getValue() == null ? "" : entry.getValue()) + "\r\n").getBytes("UTF-8"));
			}
		if (files != null)
			for (Iterator it = files.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				File file = (File) entry.getValue();
				out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
						+ "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
				InputStream in = new FileInputStream(file);
				try {
					byte[] buffer = new byte[8192];
					int n;
					while ((n = in.read(buffer)) > 0)
						out.write(buffer, 0, n);
				} finally {
					in.close();
				}
				out.write("\r\n".getBytes("UTF-8"));
			}
		out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		out.close();
		return read(connection);
	}

	private static HttpURLConnection open(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		return connection;
	}

	private static String read(HttpURLConnection connection) throws IOException {
		try {
			int code = connection.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK)
				throw new IOException("HTTP " + code);
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0)
				bytes.write(buffer, 0, n);
			in.close();
			return bytes.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}

	/** 检查服务器应答 {"result":0,...}，result 不为 0 时抛出异常 */
	public static JSONObject checkResult(String response) throws IOException {
		try {
			JSONObject json = new JSONObject(response);
			if (json.optInt("result", -1) != 0)
				throw new IOException("server: " + json.optString("msg"));
			return json;
		} catch (JSONException e) {
			throw new IOException("bad response: " + response);
		}
	}

	private static String encode(String value) throws UnsupportedEncodingException {
		return value == null ? "" : URLEncoder.encode(value, "UTF-8");
	}

}
