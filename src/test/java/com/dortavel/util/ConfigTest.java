/*
 * Exercises two parts of Config. getUrl joins a service's base address, an optional prefix and an
 * operation name. setPostHeader writes the headers of a signed form post. Bases come from built-in
 * defaults unless a "server_url_" preference with the service number overrides them. Signing reads
 * the user map and the server time that JsonParser saved. Robolectric gives each test fresh
 * preferences, so the first test's overrides never reach the second.
 */
package com.dortavel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.lidroid.xutils.http.RequestParams;

import org.apache.http.NameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

	/**
	 * Flattens the header list into a map; a header name that appears twice keeps its last value.
	 */
	private static Map<String, String> headers(RequestParams params) {
		Map<String, String> map = new HashMap<String, String>();
		List<NameValuePair> list = params.getHeaders();
		for (NameValuePair pair : list) {
			map.put(pair.getName(), pair.getValue());
		}
		return map;
	}

	@Test
	public void anOperationGoesToItsServiceBaseWhichTheSettingMoves() {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals("http://gw.shop.example/gateway/AddCartReq",
				Config.getUrl(context, 6, "AddCartReq", "gateway/"));

		// The overrides for services 6 and 7 replace only their own bases.
		SharedprefUtil.save(context, "server_url_6", "http://127.0.0.1:8123/svc6/");
		SharedprefUtil.save(context, "server_url_7", "http://127.0.0.1:8123/svc7/");
		assertEquals("http://127.0.0.1:8123/svc6/gateway/AddCartReq",
				Config.getUrl(context, 6, "AddCartReq", "gateway/"));
		// Without a prefix, the operation follows the base directly.
		assertEquals("http://127.0.0.1:8123/svc6/Login", Config.getUrl(context, 6, "Login"));
		// Without an operation, the base alone comes back, ending in its slash, so callers append
		// the operation themselves.
		assertEquals("http://127.0.0.1:8123/svc7/getuserfavors", Config.getUrl(context, 7) + "getuserfavors");
		// other services keep their own base
		assertEquals("http://bbs.shop.example/MShow/Get", Config.getUrl(context, 3, "MShow/Get"));
	}

	@Test
	public void aFormPostIsSignedOverTheSortedUserFieldsAndTheLastServerTime() {
		Context context = RuntimeEnvironment.getApplication();
		// what JsonParser stores from a reply's ServerTime
		SharedprefUtil.save(context, "MusServerTime", Util.getMusTimeStamp("2026-12-14 16:00:00"));
		Map<String, String> user = new HashMap<String, String>();
		user.put("Token", "tok-1");
		user.put("UserId", "42");
		user.put("UserCode", "u42");
		user.put("UserLevel", "1");
		user.put("UserLabels", "");
		user.put("Source", "1");

		RequestParams params = new RequestParams();
		Config.setPostHeader(context, params, user);
		Map<String, String> sent = headers(params);
		// Worked: each key and value is upper-cased, and the pairs are sorted by key and joined
		// with "&". An empty value still leaves "USERLABELS=". The stored server time is appended
		// last as TIMESTAMP, outside the sort.
		String signed = "SOURCE=1&TOKEN=TOK-1&USERCODE=U42&USERID=42&USERLABELS=&USERLEVEL=1&TIMESTAMP=1797235200";
		assertEquals("1797235200", sent.get("TimeStamp"));
		// Only the signing string is upper-cased; the Token header keeps the user's original case.
		assertEquals("tok-1", sent.get("Token"));
		assertEquals(Util.md5_code(signed), sent.get("VerifyKey"));
		assertFalse(sent.containsKey("Sign_str"));

		// the launch config can ask for the unhashed string as well
		SharedprefUtil.save(context, "EnableSendMd5", "1");
		params = new RequestParams();
		Config.setPostHeader(context, params, user);
		assertEquals(signed, headers(params).get("Sign_str"));
	}
}
