package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Replacement for the shop's backend (which cannot be had): a small HTTP server on 127.0.0.1 that
 * answers the app's operations from its own data (data.json beside this file) and keeps its state
 * (users, tokens, carts, favourites, addresses, orders, comments, posts) in memory.
 * Every service type shares one port: base(type) = http://127.0.0.1:port/svc{type}/.
 * Types 3, 4, 6 and 8 answer {Success, ErrorMsg, StatusCode, ServerTime, Timestamp, IsAuth, Token, Data};
 * type 7 answers {errorcode (0 ok, 800000 no more), errormsg, token, timestamp, success, result}.
 * Images are solid-colour PNGs drawn by the server itself under /img/NAME.png; uploads are kept under /up/N.
 * An order is only ever paid on the server's own pay page (/pay/ORDERCODE, POST pays, then it goes back to the
 * return address the app's web pay screen waits for); the SDK pay ids (Alipay, WeChat, UnionPay) get an order
 * string for the SDK stand-in, and every pay-state query answers "not paid" until then.
 */
public class ShopServer {
	interface Op { Object run(Req r) throws Exception; }

	/** An answer with Success false (type 7: errorcode) and this message. */
	public static class Fail extends RuntimeException {
		final int code;
		Fail(String msg) { this(msg, 2); }
		Fail(String msg, int code) { super(msg); this.code = code; }
	}

	static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).disableHtmlEscaping().create();
	static final int NO_MORE = 800000;
	private final Map<String, Object> db;
	private final Map<String, Op> ops = new HashMap<String, Op>();
	private final Map<String, Map<String, Object>> tokens = new java.util.concurrent.ConcurrentHashMap<String, Map<String, Object>>();
	private final Map<String, String> codes = new HashMap<String, String>();
	private final List<byte[]> uploads = new ArrayList<byte[]>();
	private final Random random = new Random();
	private HttpServer http;
	private int seq = 5000;

	public ShopServer() {
		InputStream in = ShopServer.class.getResourceAsStream("data.json");
		try {
			if (in == null) in = new java.io.FileInputStream("stubs/shopserver/data.json");
			db = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() {}.getType());
			in.close();
		} catch (IOException e) {
			throw new IllegalStateException("shopserver: data.json not found", e);
		}
		register();
		registerMallHome();
	}

	/** Mall home: the home modules (banner, category entries, today's sales) and the paged hot products. */
	private void registerMallHome() {
		op("apphome/IndexModule", r -> {
			List<Map<String, Object>> banners = new ArrayList<Map<String, Object>>(), cates = new ArrayList<Map<String, Object>>(), today = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> f : running()) {
				Map<String, Object> x = v(f, "DataId=FlashId Title=FlashName MediaUrl=AppBanner StartTime EndTime MediaType=1");
				x.put("Url", "myzj://flash_brand/" + str(f.get("FlashId")));
				banners.add(x);
				Map<String, Object> t = new LinkedHashMap<String, Object>(x);
				t.put("Discount", str(f.get("BestDiscount")) + "折起");
				try {
					long left = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(f.get("EndTime"))).getTime() - System.currentTimeMillis();
					t.put("ResidueDay", Math.max(0, left / 86400000L));
				} catch (java.text.ParseException e) { t.put("ResidueDay", 0); }
				today.add(t);
			}
			for (Map<String, Object> c : L("categories")) cates.add(v(c, "DataId=ID Title=Name MediaUrl=IcoUrl MediaType=1"));
			// a category's list as a search link: the mall's router and the other version's home shortcuts (HomeActivity) both open it
			for (Map<String, Object> c : cates) c.put("Url", "myzj://search?category_id=" + str(c.get("DataId")));
			List<Map<String, Object>> mods = new ArrayList<Map<String, Object>>();
			mods.add(m("Code", "M-banner", "Name", "轮播", "ModelType", 1, "Number", banners.size(), "Sort", 1, "Data", banners));
			mods.add(m("Code", "M-category", "Name", "热门分类", "ModelType", 2, "Number", 4, "Sort", 2, "Data", cates));
			mods.add(m("Code", "M-today", "Name", "今日专场", "ModelType", 3, "Number", today.size(), "Sort", 3, "Data", today));
			return m("Code", "index", "Name", db.get("shopName"), "IsShow", true, "IsDefault", true, "ChildModule", mods);
		});
		op("apphome/HotProduct", r -> {
			List<Map<String, Object>> l = new ArrayList<Map<String, Object>>(L("products"));
			Collections.sort(l, (a, b) -> Double.compare(num(b.get("SaleNum")), num(a.get("SaleNum"))));
			List<Map<String, Object>> views = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> p : l) {
				Map<String, Object> x = v(p, "DataId=ID ProductId=ID ProductName=Title Title Price OriginalPrice=MarketPrice MarketPrice Stock MediaUrl=Pic Url DeliveryPlace='国内仓");
				x.put("IsSaleOut", num(p.get("Stock")) <= 0);
				views.add(x);
			}
			Map<String, Object> out = paged(r, views, "HotProduct", false);
			out.put("Count", views.size());
			return out;
		});
	}

	/** Starts a server on a free port of 127.0.0.1. */
	public static ShopServer start() {
		ShopServer s = new ShopServer();
		try {
			s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		s.http.createContext("/", new com.sun.net.httpserver.HttpHandler() {
			public void handle(HttpExchange ex) throws IOException { s.serve(ex); }
		});
		s.http.setExecutor(Executors.newFixedThreadPool(4));
		s.http.start();
		return s;
	}

	public int port() { return http.getAddress().getPort(); }
	public String base(int type) { return "http://127.0.0.1:" + port() + "/svc" + type + "/"; }
	public void stop() { http.stop(0); }
	/** The warehouse's side: hands a paid order to the carrier (state 3, shipped) with a waybill number. */
	public synchronized void ship(String code) {
		for (Map<String, Object> u : L("users"))
			for (Map<String, Object> o : L(u, "Orders"))
				if (code.equals(o.get("OrderCode"))) {
					if (num(o.get("Status")) != 2) throw new IllegalStateException("order " + code + " is not paid and waiting");
					o.put("Status", 3L); o.put("ShipTime", now()); o.put("Carrier", "顺丰速运"); o.put("WayBill", "SF" + next());
					notice(u, "订单消息", "订单 " + code + " 已发货，运单号 " + o.get("WayBill"), "myzj://order_info?orderCode=" + code);
					return;
				}
		throw new IllegalStateException("no order " + code);
	}

	/** The warehouse's side: this SKU runs out (stock 0); a cart line of it offers similar items. */
	public synchronized void soldOut(Object skuId) {
		Map<String, Object>[] ps = sku(skuId);
		(ps[1].containsKey("Stock") ? ps[1] : ps[0]).put("Stock", 0L);
	}

	/** The last verification code sent to this mobile (what the SMS would carry). */
	public synchronized String verifyCode(String mobile) { return codes.get(mobile); }
	/** Publishes a newer app version (the version check's DataType 1 entry) at this download address, forced (IsCoerce) or not. */
	public synchronized void release(int version, String downloadUrl, boolean coerce) {
		Map<String, Object> v = first(L("versions"), "DataType", 1);
		v.put("Version", version); v.put("VersionName", version + ".0"); v.put("DownloadUrl", downloadUrl); v.put("IsCoerce", coerce);
	}

	// ---------------------------------------------------------------- HTTP

	private void serve(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		byte[] out; String type = "application/json; charset=utf-8"; int status = 200;
		try {
			if (path.startsWith("/img/")) {
				out = png(path.substring(5).replace(".png", "")); type = "image/png";
			} else if (path.startsWith("/up/")) {
				synchronized (this) { out = uploads.get(Integer.parseInt(path.substring(4).replaceAll("\\D", ""))); } type = "image/png";
			} else if (path.startsWith("/pay/")) {
				String page = payPage(path.substring(5), "POST".equals(ex.getRequestMethod()), String.valueOf(ex.getRequestURI().getQuery()));
				if (page.startsWith("http")) { ex.getResponseHeaders().set("Location", page); status = 302; page = ""; }
				out = page.getBytes(StandardCharsets.UTF_8); type = "text/html; charset=utf-8";
			} else if (path.endsWith("/AliPayWebCallBack") || path.endsWith("/EHKingPayReturn") || path.endsWith("/v1/AliPayIntlReturn")) {
				out = "<html><body>支付完成</body></html>".getBytes(StandardCharsets.UTF_8); type = "text/html; charset=utf-8";
			} else if (path.startsWith("/h5/")) {
				out = h5Page(path.substring(4), ex.getRequestHeaders().getFirst("token")).getBytes(StandardCharsets.UTF_8); type = "text/html; charset=utf-8";
			} else if (path.endsWith("post_template.html")) {
				out = str(db.get("postTemplate")).getBytes(StandardCharsets.UTF_8); type = "text/html; charset=utf-8";
			} else if (path.equals("/alipay/auth")) {
				// Alipay's sign-in page (a sign-in stand-in: the user is signed in at once) goes back to the return address
				String q = String.valueOf(ex.getRequestURI().getQuery()), back = q.replaceAll(".*return_url=([^&]*).*", "$1");
				// The redirect carries no sign or sign_type parameters, which Alipay adds to what
				// it sends back to a return_url.
				ex.getResponseHeaders().set("Location", back + "?is_success=T&user_id=2088000000000001&user_name=" + URLEncoder.encode("支付宝用户", "UTF-8"));
				status = 302; out = new byte[0];
			} else if (path.endsWith("/AliPayLoginReturn")) {
				out = "<html><body>登录成功</body></html>".getBytes(StandardCharsets.UTF_8); type = "text/html; charset=utf-8";
			} else if (path.startsWith("/svc9/sns/")) {
				out = GSON.toJson(weixin(path.substring(10), ex.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8);
			} else if (path.matches("/svc\\d+/.*")) {
				out = answer(new Req(ex, read(ex.getRequestBody()))).getBytes(StandardCharsets.UTF_8);
			} else {
				status = 404; out = "{\"error\":\"Document not found\"}".getBytes(StandardCharsets.UTF_8);
			}
		} catch (RuntimeException e) {
			status = 404; out = ("{\"error\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	private final Map<String, String> wxTokens = new HashMap<String, String>();
	private final java.util.Set<String> wxCodes = new java.util.HashSet<String>();

	/**
	 * WeChat's open API (service type 9, its own answers with no envelope): the one-time sign-in code the
	 * WeChat app handed over for a token and openid (one WeChat user per app id), then the token for that user.
	 */
	synchronized Map<String, Object> weixin(String op, String query) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		for (String kv : String.valueOf(query).split("&"))
			if (kv.indexOf('=') > 0) q.put(kv.substring(0, kv.indexOf('=')), URLDecoder.decode(kv.substring(kv.indexOf('=') + 1), "UTF-8"));
		if (op.equals("oauth2/access_token")) {
			String code = str(q.get("code"));
			// Any non-empty code is accepted once, and the secret parameter is never read;
			// WeChat's oauth2/access_token accepts only a code it issued and checks the app's
			// appid and secret.
			if (code.isEmpty() || !"authorization_code".equals(q.get("grant_type")) || !wxCodes.add(code)) return m("errcode", 40029, "errmsg", "invalid code");
			CRC32 crc = new CRC32();
			crc.update(str(q.get("appid")).getBytes(StandardCharsets.UTF_8));
			String openid = "oWx" + Long.toHexString(crc.getValue()), token = UUID.randomUUID().toString().replace("-", "");
			// The token stays valid for the server's whole life, although the answer says
			// expires_in 7200; WeChat's access tokens stop working after that many seconds.
			wxTokens.put(token, openid);
			// The refresh_token is kept nowhere, and a call to oauth2/refresh_token falls through
			// to the errcode 40001 answer; WeChat exchanges that token for a new access token.
			return m("access_token", token, "expires_in", 7200, "refresh_token", UUID.randomUUID().toString().replace("-", ""), "openid", openid, "scope", "snsapi_userinfo");
		}
		String openid = wxTokens.get(str(q.get("access_token")));
		if (!op.equals("userinfo") || openid == null || !openid.equals(q.get("openid"))) return m("errcode", 40001, "errmsg", "invalid credential");
		return m("openid", openid, "nickname", "微信用户" + openid.substring(openid.length() - 4), "sex", 0, "headimgurl", "http://127.0.0.1:" + port() + "/img/wx_head.png");
	}

	private String answer(Req r) {
		Map<String, Object> env = new LinkedHashMap<String, Object>();
		Object data = null; String err = ""; int code = 0;
		Op op = ops.get(r.type + ":" + r.op);
		if (op == null) op = ops.get(r.op);
		try {
			if (op == null) throw new Fail("未知的接口: " + r.op, 404);
			synchronized (this) { data = op.run(r); }
		} catch (Fail f) {
			err = f.getMessage(); code = f.code;
		} catch (Exception e) {
			err = "服务器错误: " + e; code = 500;
		}
		String token = r.token != null && tokens.containsKey(r.token) ? r.token : "";
		if (data instanceof Map && ((Map<?, ?>) data).containsKey("$token")) token = str(((Map<?, ?>) data).remove("$token"));
		if (r.type == 7) {
			env.put("errorcode", code); env.put("errormsg", err); env.put("token", token);
			env.put("timestamp", System.currentTimeMillis() / 1000); env.put("success", code == 0);
			if (data != null) env.put("result", data);
		} else {
			env.put("Success", code == 0); env.put("ErrorMsg", err); env.put("StatusCode", code == 0 ? 1 : code);
			env.put("ServerTime", now()); env.put("Timestamp", System.currentTimeMillis() / 1000);
			env.put("IsAuth", !token.isEmpty()); env.put("Token", token);
			// an operation's notice to the user (JsonParser reads it into PubBean.Msg)
			if (data instanceof Map && ((Map<?, ?>) data).containsKey("$msg")) env.put("Msg", ((Map<?, ?>) data).remove("$msg"));
			if (data != null) env.put("Data", data);
			// 统计服务（类型 8）只回小写 success，LogService 凭它删掉已上传的日志
			if (r.type == 8) env.put("success", code == 0);
		}
		return GSON.toJson(env).replaceAll("\"img:(\\w+)\"", "\"http://127.0.0.1:" + port() + "/img/$1.png\"")
				.replaceAll("\"h5:(\\w+)\"", "\"http://127.0.0.1:" + port() + "/h5/$1\"");
	}

	/** One request: its service type, operation, path argument, parameters (form, multipart, JSON body, query) and user. */
	class Req {
		int type; String op, arg, token; JsonObject json = new JsonObject();
		Map<String, String> p = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);

		Req(HttpExchange ex, byte[] body) throws IOException {
			String rest = ex.getRequestURI().getPath().substring(4);
			type = Integer.parseInt(rest.substring(0, rest.indexOf('/')));
			rest = rest.substring(rest.indexOf('/') + 1).replaceAll("^gateway/", "").replaceAll("/+$", "");
			if (rest.matches(".*/\\d+")) { arg = rest.substring(rest.lastIndexOf('/') + 1); rest = rest.substring(0, rest.lastIndexOf('/')); }
			op = rest;
			form(ex.getRequestURI().getRawQuery());
			String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
			String text = new String(body, StandardCharsets.UTF_8);
			if (ct.contains("multipart/")) multipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""));
			else if (text.trim().startsWith("{")) {
				json = JsonParser.parseString(text).getAsJsonObject();
				for (Map.Entry<String, JsonElement> e : json.entrySet())
					if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString());
			} else form(text);
			token = ex.getRequestHeaders().getFirst("Token");
			if (token == null || !tokens.containsKey(token)) token = p.get("token");
		}

		private void form(String s) throws IOException {
			if (s == null || s.isEmpty()) return;
			for (String kv : s.split("&")) {
				int i = kv.indexOf('=');
				if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
			}
		}

		private void multipart(byte[] body, String boundary) {
			String all = new String(body, StandardCharsets.ISO_8859_1);
			for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
				int h = part.indexOf("\r\n\r\n");
				if (h < 0 || !part.contains("name=\"")) continue;
				String head = part.substring(0, h), val = part.substring(h + 4).replaceAll("\r\n$", "");
				String name = head.replaceAll("(?s).*?name=\"([^\"]*)\".*", "$1");
				if (head.contains("filename=")) synchronized (ShopServer.this) {
					uploads.add(val.getBytes(StandardCharsets.ISO_8859_1));
					p.put(name, "http://127.0.0.1:" + port() + "/up/" + (uploads.size() - 1));
				} else p.put(name, new String(val.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		}

		String s(String... keys) {
			for (String k : keys) if (p.get(k) != null && !p.get(k).isEmpty()) return p.get(k);
			return "";
		}
		int i(String... keys) {
			try { return (int) Double.parseDouble(s(keys)); } catch (NumberFormatException e) { return 0; }
		}
		/** The user behind the token, or the "please log in" failure. */
		Map<String, Object> user() {
			Map<String, Object> u = token == null ? null : tokens.get(token);
			if (u == null) throw new Fail("请先登录", 4);
			return u;
		}
		Map<String, Object> userOrNull() { return token == null ? null : tokens.get(token); }
	}

	static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
		return b.toByteArray();
	}

	/** A 24x24 PNG of one colour: the name's hex colour when it ends in one (e.g. "banner_f8c0d0"), else one picked from the name. */
	static byte[] png(String name) {
		String hex = name.matches(".*_[0-9a-fA-F]{6}") ? name.substring(name.length() - 6) : null;
		int rgb = hex != null ? Integer.parseInt(hex, 16) : 0x808080 | (name.hashCode() & 0x7f7f7f);
		int w = 24;
		byte[] raw = new byte[w * (1 + 3 * w)];
		for (int y = 0, k = 0; y < w; y++) {
			raw[k++] = 0;
			for (int x = 0; x < w; x++) { raw[k++] = (byte) (rgb >> 16); raw[k++] = (byte) (rgb >> 8); raw[k++] = (byte) rgb; }
		}
		Deflater d = new Deflater(); d.setInput(raw); d.finish();
		byte[] z = new byte[raw.length + 64]; int zn = d.deflate(z);
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		o.write(new byte[] { (byte) 137, 80, 78, 71, 13, 10, 26, 10 }, 0, 8);
		chunk(o, "IHDR", new byte[] { 0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0 }, 13);
		chunk(o, "IDAT", z, zn);
		chunk(o, "IEND", new byte[0], 0);
		return o.toByteArray();
	}

	static void chunk(ByteArrayOutputStream o, String type, byte[] data, int n) {
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		CRC32 crc = new CRC32(); crc.update(t); crc.update(data, 0, n);
		int4(o, n); o.write(t, 0, 4); o.write(data, 0, n); int4(o, (int) crc.getValue());
	}

	static void int4(ByteArrayOutputStream o, int v) { o.write(v >>> 24); o.write(v >>> 16); o.write(v >>> 8); o.write(v); }

	// ---------------------------------------------------------------- data helpers

	@SuppressWarnings("unchecked")
	List<Map<String, Object>> L(String key) {
		Object l = db.get(key);
		if (l == null) db.put(key, l = new ArrayList<Object>());
		return (List<Map<String, Object>>) l;
	}

	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> L(Map<String, Object> m, String key) {
		Object l = m.get(key);
		if (l == null) m.put(key, l = new ArrayList<Object>());
		return (List<Map<String, Object>>) l;
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> M(Object o) { return (Map<String, Object>) o; }

	static Map<String, Object> m(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
		return m;
	}

	static String str(Object o) {
		if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
		return o == null ? "" : String.valueOf(o);
	}

	static double num(Object o) {
		try { return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(str(o)); } catch (NumberFormatException e) { return 0; }
	}

	static double money(double d) { return Math.round(d * 100) / 100.0; }

	static long secs() { return System.currentTimeMillis() / 1000; }

	/** Seconds since 1970 of a number or of a "yyyy-MM-dd[ HH:mm:ss]" date. */
	static long secs(Object o) {
		if (o instanceof Number) return ((Number) o).longValue();
		try { return new SimpleDateFormat(str(o).length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(str(o)).getTime() / 1000; } catch (java.text.ParseException e) { return 0; }
	}

	static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

	/** The records of a list whose field key has the value (compared as text). */
	static List<Map<String, Object>> where(List<Map<String, Object>> l, String key, Object val) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> x : l) if (str(x.get(key)).equals(str(val))) out.add(x);
		return out;
	}

	static Map<String, Object> first(List<Map<String, Object>> l, String key, Object val) {
		List<Map<String, Object>> w = where(l, key, val);
		return w.isEmpty() ? null : w.get(0);
	}

	Map<String, Object> need(String list, String key, Object val, String what) {
		Map<String, Object> x = first(L(list), key, val);
		if (x == null) throw new Fail(what + "不存在");
		return x;
	}

	/**
	 * A view of a record: spec is "Out=Field Out2 Out3=literal ...". Out alone copies the field of that name,
	 * Out=Field renames, Out=a.b reads a nested field; a source that is not a field and is a number,
	 * true or false, or starts with ' is taken as a literal. Fields the record lacks are left out.
	 */
	static Map<String, Object> v(Map<String, Object> src, String spec) {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		for (String t : spec.trim().split("\\s+")) {
			int e = t.indexOf('=');
			String name = e < 0 ? t : t.substring(0, e), from = e < 0 ? t : t.substring(e + 1);
			Object val = src;
			for (String f : from.split("\\.")) val = val instanceof Map ? M(val).get(f) : null;
			if (val == null && from.startsWith("'")) val = from.substring(1).replace('_', ' ');
			else if (val == null && from.matches("-?\\d+(\\.\\d+)?")) val = from.contains(".") ? (Object) Double.valueOf(from) : (Object) Long.valueOf(from);
			else if (val == null && from.matches("true|false")) val = Boolean.valueOf(from);
			if (val != null) out.put(name, val);
		}
		return out;
	}

	static List<Map<String, Object>> vs(List<Map<String, Object>> l, String spec) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> x : l) out.add(v(x, spec));
		return out;
	}

	/** One page of a list under key, with the page counters in the spellings the parsers read. */
	static Map<String, Object> paged(Req r, List<Map<String, Object>> l, String key, boolean zeroBased) {
		int size = r.i("pageSize", "pagesize", "size");
		if (size <= 0) size = 10;
		int index = r.i("pageIndex", "pageindex", "index", "currentPage");
		int from = (zeroBased ? Math.max(0, index) : Math.max(1, index) - 1) * size;
		List<Map<String, Object>> page = from >= l.size() ? new ArrayList<Map<String, Object>>() : l.subList(from, Math.min(l.size(), from + size));
		return m(key, new ArrayList<Map<String, Object>>(page), "PageIndex", index, "pageindex", index, "PageSize", size,
				"TotalCount", l.size(), "Count", l.size(), "count", l.size(), "Total", l.size(), "total", l.size());
	}

	synchronized int next() { return ++seq; }

	void op(String names, Op op) { for (String n : names.split(",")) ops.put(n.trim(), op); }

	// ---------------------------------------------------------------- shop entities

	/** The product and spec for a product id or a spec's product id. */
	Map<String, Object>[] sku(Object id) {
		for (Map<String, Object> p : L("products")) {
			if (str(p.get("ID")).equals(str(id))) return pair(p, L(p, "Specs").isEmpty() ? m() : L(p, "Specs").get(0));
			for (Map<String, Object> s : L(p, "Specs")) if (str(s.get("ProductId")).equals(str(id))) return pair(p, s);
		}
		throw new Fail("商品不存在或已下架");
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object>[] pair(Map<String, Object> a, Map<String, Object> b) { return new Map[] { a, b }; }

	/** A flat product line: the product's fields overlaid by its spec's. */
	Map<String, Object> line(Object id) {
		Map<String, Object>[] ps = sku(id);
		Map<String, Object> x = new LinkedHashMap<String, Object>(ps[0]);
		x.putAll(ps[1]);
		x.put("SkuId", ps[1].containsKey("ProductId") ? ps[1].get("ProductId") : ps[0].get("ID"));
		x.put("Pid", ps[0].get("ID"));
		x.put("Name", ps[0].get("Title"));
		return x;
	}

	/** A product's properties as "name=value". */
	static List<String> props(Map<String, Object> p) {
		List<String> out = new ArrayList<String>();
		for (Map<String, Object> x : L(p, "Props")) out.add(str(x.get("PropertyKey")) + "=" + str(x.get("PropertyValue")));
		return out;
	}

	/** The products' property values in data order: a value's filter id is its place here, from 1. */
	List<String> propValues() {
		List<String> out = new ArrayList<String>();
		for (Map<String, Object> p : L("products")) for (String pv : props(p)) if (!out.contains(pv)) out.add(pv);
		return out;
	}

	/** A product's warehouse: 国内仓 unless the product names another. */
	static String wareHouse(Map<String, Object> p) { return p.containsKey("WareHouse") ? str(p.get("WareHouse")) : "国内仓"; }

	/** The products' warehouses in data order: a warehouse's filter id is its place here, from 1. */
	List<String> wareHouses() {
		List<String> out = new ArrayList<String>();
		for (Map<String, Object> p : L("products")) if (!out.contains(wareHouse(p))) out.add(wareHouse(p));
		return out;
	}

	static final String PROD_LIST = "ID ProductCode=Code Name=Title DeputyName=Brief PicUrl=Pic Price MarketPrice IsDonation=false IsSubtract=false IsProm=false CommentCount CommentLevel=5 Stock ProductType=1 EnableSoldOut=false SaleModel=0";
	static final String FAV = "FavoriteId FavoriteProductId=ID ProductId=ID ProductName=Title ProductPicUrl=Pic Price VipPrice=Price MarketPrice WebType=1 FavTime CateId CateName UserId";
	static final String CART_PROD = "ShopCartId=CartId UserId ProductId=SkuId ProductSKUID=SkuId ProductName=Name PicUrl=Pic Color Spec BuyCount=Qty FromSaleQty=1 SalePrice=Price OrgPrice=MarketPrice MarketPrice Stock NormalStock=Stock IsChecked IsStock=true IsSaleState=true IsShowChecked=true IsShowDelete=true IsShowPurchasedIcon=true IsExistsPurchasedList ProductType=1 Weight=0.5";
	static final String ADDR = "AddressId Id=AddressId Name ContactName=Name Consignee=Name Mobile Phone ProvinceId ProvinceName Province=ProvinceName CityId CityName City=CityName AreaId AreaName CountyId=AreaId County=AreaName AddressDetail Addr=AddressDetail Postcode Zip=Postcode IsDefaultAddr GetDef=IsDefaultAddr";
	static final String ORDER = "OrderId OrderCode OrderNo=OrderCode StatusId=Status OrderState=Status OrderStateValue=StateName Status=StateName TotalFee=Total Payment=PayAmount PayPrice=PayAmount Price=Total ReceAmount=PayAmount OrderTotal=PayAmount TotalFreight=Freight freight=Freight Freight DiscountFee=Discount preferential=Discount Preferential=Discount CreateTime CreaeTime=CreateSec LastPayTime=PayBefore ModifyTime=CreateTime PayId PayTypeId=PayId PayName PayType=PayName PayStatus=PayState PayStatusId=PayFlag IsShowPay=Unpaid IsCancel=Unpaid IsShowReceiv=Shipped IsShowReturn=Paid IsComment=Done IsShowCommentBtn=Done OrderGroupMark=GroupMark OrderType StateMentType=OrderType DeliveryName='快递 DeliverName='快递 DeliveryShow='快递 Remark";
	static final String PROMO_PROD = "ProductId=SkuId ProductName=Name ProductCode=Code PromoPrice=Price SalePrice=Price VipPrice=Price PicUrl=Pic ProductType=1 LimitedQty=99 CanBuyCount=99 BuyCount=0 IsChecked=false";

	Map<String, Object> userView(Map<String, Object> u, String token) {
		Map<String, Object> x = v(u, "UserId UserCode=UserId Uid Email Mobile NickName HeadImg Pwd UserLevel RegTime BabyAge AvailableOrderCount=0 PushResult=' UserLabels");
		x.put("Token", token); x.put("Password", u.get("Pwd"));
		return x;
	}

	Map<String, Object> login(Map<String, Object> u) {
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, u);
		Map<String, Object> view = userView(u, token);
		return m("User", view, "UserInfo", view, "IsBindingMobile", false, "OpenId", str(u.get("OpenId")), "$token", token);
	}

	Map<String, Object> findUser(String name) {
		for (Map<String, Object> u : L("users"))
			if (!name.isEmpty() && (name.equals(u.get("Uid")) || name.equals(u.get("Mobile")) || name.equals(u.get("Email")))) return u;
		return null;
	}

	Map<String, Object> newUser(String uid, String mobile, String email, String pwd) {
		if (pwd.length() < 6) throw new Fail("密码长度不能少于6位");
		Map<String, Object> u = m("UserId", (long) next(), "Uid", uid, "Mobile", mobile, "Email", email, "Pwd", pwd, "NickName", uid,
				"HeadImg", "img:head_f4b183", "UserLevel", 1L, "RegTime", now(), "BabyAge", 0L, "BabyBirthday", "");
		L("users").add(u);
		return u;
	}

	void checkCode(String mobile, String code) {
		if (code.isEmpty() || !code.equals(codes.get(mobile))) throw new Fail("验证码错误");
		codes.remove(mobile);
	}

	List<Map<String, Object>> regionsFlat(List<Map<String, Object>> l, Object pid, int level, List<Map<String, Object>> out) {
		for (Map<String, Object> x : l) {
			out.add(m("Id", x.get("Id"), "Name", x.get("Name"), "Pid", pid, "Level", level));
			if (x.get("Children") != null) regionsFlat(L(x, "Children"), x.get("Id"), level + 1, out);
		}
		return out;
	}

	String regionName(Object id) {
		Map<String, Object> x = first(regionsFlat(L("regions"), 0L, 1, new ArrayList<Map<String, Object>>()), "Id", id);
		return x == null ? "" : str(x.get("Name"));
	}

	List<Map<String, Object>> cart(Map<String, Object> u) { return L(u, "Cart"); }

	List<Map<String, Object>> cartLines(Map<String, Object> u, boolean checkedOnly) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> c : cart(u)) {
			if (checkedOnly && !Boolean.TRUE.equals(c.get("IsChecked"))) continue;
			Map<String, Object> x = line(c.get("SkuId"));
			x.putAll(c);
			if (c.containsKey("PromPrice")) x.put("Price", c.get("PromPrice"));
			// a line bought from a flash session keeps the session's price while the session runs
			Map<String, Object> f = c.containsKey("FlashId") ? first(running(), "FlashId", c.get("FlashId")) : null, it = f == null ? null : first(L(f, "Items"), "ProductId", x.get("Pid"));
			if (it != null) x.put("Price", it.get("SalePrice"));
			x.put("UserId", u.get("UserId"));
			// whether the user keeps this product on the often-buy list (DoPurchasedSKuList)
			x.put("IsExistsPurchasedList", objs(u, "Purchased").contains(str(x.get("SkuId"))));
			out.add(x);
		}
		return out;
	}

	/** A plain line, or with flash a line bought from that flash session (kept apart from the plain one). */
	Map<String, Object> addToCart(Req r, Object id, int qty, Object flash) {
		Map<String, Object> u = r.user(), x = line(id);
		if (qty <= 0) qty = 1;
		Map<String, Object> c = null;
		for (Map<String, Object> y : where(cart(u), "SkuId", x.get("SkuId"))) if (!y.containsKey("PromId") && str(y.get("FlashId")).equals(str(flash))) c = y;
		int have = c == null ? 0 : (int) num(c.get("Qty"));
		if (have + qty > num(x.get("Stock"))) throw new Fail("库存不足");
		if (c == null) cart(u).add(c = m("CartId", (long) next(), "SkuId", x.get("SkuId"), "Qty", 0L, "IsChecked", true));
		if (flash != null) c.put("FlashId", flash);
		c.put("Qty", (long) (have + qty));
		return c;
	}

	int cartQty(Map<String, Object> u) {
		int n = 0;
		for (Map<String, Object> c : cart(u)) n += num(c.get("Qty"));
		return n;
	}

	/** Whether the checked plain lines qualify for a cart promotion: a gift by a product of its category, an exchange by their amount. */
	boolean qualifies(Map<String, Object> u, Map<String, Object> p) {
		double goods = 0; boolean cate = false;
		for (Map<String, Object> x : cartLines(u, true)) {
			if (x.containsKey("PromId")) continue;
			goods += num(x.get("Price")) * num(x.get("Qty"));
			cate |= str(x.get("CateId")).equals(str(p.get("CateId")));
		}
		return p.containsKey("CateId") ? cate : goods >= num(p.get("FillMoney"));
	}

	/** A gift, exchange or promo-code item put in the cart at its promotion's price: one item per promotion, while the cart qualifies. */
	Map<String, Object> promLine(Req r, Map<String, Object> cp, String code) {
		Map<String, Object> u = r.user(), x = line(r.s("ProductId", "pid"));
		Map<String, Object> p = cp != null ? cp : first(L("promCodes"), "PromCode", code);
		if (p == null || cp == null && num(p.get("EndTime")) < secs()) throw new Fail("优惠码无效");
		if (!objs(p, "Products").contains(x.get("Pid"))) throw new Fail("该商品不参加此活动");
		if (cp != null && !qualifies(u, cp)) throw new Fail("购物车未满足活动条件");
		if (first(cart(u), "PromId", p.get("PromId")) != null) throw new Fail("该活动的商品已选择");
		Map<String, Object> c = m("CartId", (long) next(), "SkuId", x.get("SkuId"), "Qty", 1L, "IsChecked", true, "PromId", p.get("PromId"), "PromPrice", cp != null ? cp.get("Price") : p.get("PromoPrice"));
		cart(u).add(c);
		return c;
	}

	/** The cart's lines as the parsers read them: plain ones under ShowProducts, promotion items grouped by promotion under ShowPromotions. */
	void show(Map<String, Object> entity, List<Map<String, Object>> lines) {
		List<Map<String, Object>> plain = new ArrayList<Map<String, Object>>(), groups = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> x : lines) {
			Map<String, Object> y = v(x, CART_PROD);
			// a line the stock no longer covers: the cart offers similar items in place of its size and colour
			if (num(x.get("Stock")) < num(x.get("Qty"))) { y.put("IsStock", false); y.put("FindASimilar", "找相似"); }
			if (!x.containsKey("PromId")) { plain.add(y); continue; }
			y.put("PromSysNos", str(x.get("PromId")));
			Map<String, Object> g = first(groups, "PromSysNo", x.get("PromId"));
			if (g == null) {
				Map<String, Object> p = first(L("cartProms"), "PromId", x.get("PromId"));
				if (p == null) p = m("PromName", first(L("promCodes"), "PromId", x.get("PromId")).get("PromCodeName"));
				groups.add(g = m("PromSysNo", x.get("PromId"), "PromName", p.get("PromName"), "PromTypeSysNo", 1));
			}
			L(g, "ProductContexts").add(y);
		}
		entity.put("ShowProducts", plain);
		entity.put("ShowPromotions", groups);
	}

	Map<String, Object> coupon(Object key) {
		for (Map<String, Object> c : L("coupons")) if (str(key).equals(str(c.get("CouponId"))) || str(key).equalsIgnoreCase(str(c.get("CouponKey")))) return c;
		return null;
	}

	/** The cart's sums for the checked lines, with the chosen coupon when it applies. */
	Map<String, Object> settle(Map<String, Object> u, String couponStr) {
		List<Map<String, Object>> lines = cartLines(u, true);
		// a gift or exchange item is only bought while the cart still qualifies for its promotion
		lines.removeIf(x -> first(L("cartProms"), "PromId", x.get("PromId")) != null && !qualifies(u, first(L("cartProms"), "PromId", x.get("PromId"))));
		boolean gift = false, exchange = false;
		for (Map<String, Object> p : L("cartProms")) if (qualifies(u, p)) { gift |= p.get("Kind").equals("gift"); exchange |= p.get("Kind").equals("exchange"); }
		double goods = 0; int count = 0, customs = 0;
		for (Map<String, Object> x : lines) { goods += num(x.get("Price")) * num(x.get("Qty")); count += num(x.get("Qty")); customs = Math.max(customs, (int) num(x.get("Customs"))); }
		double freight = goods >= num(db.get("freeShipping")) || goods == 0 ? 0 : num(db.get("freight"));
		List<Map<String, Object>> use = new ArrayList<Map<String, Object>>(), noUse = new ArrayList<Map<String, Object>>();
		double discount = 0;
		for (Object key : objs(u, "Coupons")) {
			Map<String, Object> c = coupon(key);
			if (c == null || objs(u, "UsedCoupons").contains(key)) continue;
			boolean expired = num(c.get("EndTime")) < secs(), ok = !expired && goods >= num(c.get("FillMoney"));
			// the checkout sends its choice as "SysNo,CartMark|..." (one coupon per cart)
			boolean sel = ok && Arrays.asList(str(couponStr).replaceAll(",[^|]*", "").split("\\|")).contains(str(key));
			if (sel) discount = num(c.get("SubMoney"));
			Map<String, Object> cv = v(c, "SysNo=CouponId CouponName UsePlatform='全平台 CouponDescription StartTime=StartDate EndTime=EndDate FillMoney SubtractMoney=SubMoney IsShowBox=true");
			cv.put("IsSelected", sel);
			if (!ok) cv.put("NoUseReason", expired ? "已过期" : "未满" + str(c.get("FillMoney")) + "元");
			(ok ? use : noUse).add(cv);
		}
		double total = money(goods + freight - discount);
		Map<String, Object> entity = m("CartType", 1, "CartMark", "1", "CartName", db.get("shopName"), "SubGoodsPrice", money(goods), "SubTotalPrice", total,
				"SubDiscountPrice", discount, "SubCouponPrice", discount, "SubCarriage", freight, "SubTariff", 0, "SubBuyTotalCount", count, "SubIsChecked", true,
				"FarFromFreeShipping", freight > 0 ? "还差" + money(num(db.get("freeShipping")) - goods) + "元包邮" : "", "GoVoucher", freight > 0 ? "去凑单" : "",
				"CouponEntity", m("UseCouponList", use, "NoUseCouponList", noUse), "ReminderEntity", new ArrayList<Object>());
		show(entity, lines);
		return m("TotalPrice", total, "GoodsPrice", money(goods), "DiscountPrice", discount, "Carriage", freight, "Tariff", 0, "BuyTotalCount", count, "TotalWeight", 0.5 * count,
				// a cross-border product (Customs 1: the payer's name and ID number, 2: with the ID card's photos) goes through customs
				"IsCustoms", customs, "CustomsInfo", customs > 0 ? "根据海关要求，购买跨境商品需提供支付人的真实姓名和身份证号码" : "", "IsGift", gift, "IsExchange", exchange, "IsAccountOrder", !lines.isEmpty(), "NoAccountOrderMessage", lines.isEmpty() ? "请选择要结算的商品" : "", "IsShowInvoice", true,
				"CartEntities", Collections.singletonList(entity), "ShowPromotions", new ArrayList<Object>(), "$lines", lines);
	}

	/** The checkout's invoice title: "0" is no invoice; a personal one has a type and no title. */
	static String invoiceTitle(Req r) {
		String t = r.s("InvoiceTitle");
		return t.equals("0") ? "" : t.isEmpty() && !r.s("InvoiceType").isEmpty() ? "个人" : t;
	}

	Map<String, Object> order(Req r, String code) {
		Map<String, Object> o = first(L(r.user(), "Orders"), "OrderCode", code);
		if (o == null) throw new Fail("订单不存在");
		return o;
	}

	/** The order a review screen names under OrderId: its number, or its code (what the order lists hand on). */
	Map<String, Object> commentOrder(Req r) {
		Map<String, Object> o = first(L(r.user(), "Orders"), "OrderId", r.s("OrderId"));
		if (o == null) o = first(L(r.user(), "Orders"), "OrderCode", r.s("OrderId"));
		if (o == null) throw new Fail("订单不存在");
		return o;
	}

	/** The user's message centre: the user's own notices, newest first, then the shop's messages (data "messages"), each unread until listed. */
	List<Map<String, Object>> messages(Map<String, Object> u) {
		List<Map<String, Object>> l = L(u, "Messages");
		if (u.put("ShopMessagesIn", true) == null)
			for (Map<String, Object> msg : L("messages")) { Map<String, Object> x = new LinkedHashMap<String, Object>(msg); x.put("MsgStatus", false); l.add(x); }
		return l;
	}

	/** A notice in the user's message centre (order placed, paid...), unread until listed. */
	void notice(Map<String, Object> u, String type, String text, String link) {
		messages(u).add(0, m("SysNo", (long) next(), "MsgTitle", type, "MsgSubtitle", text, "MsgContent", text, "MsgTypeName", type,
				"MsgTypePic", "img:msg", "MsgCoverPic", "", "MsgStatus", false, "MtKey", "order", "MsgLink", link, "CreateTime", now()));
	}

	static final String[] STATES = { "", "待付款", "待发货", "待收货", "已完成", "已取消" };
	/** The app's order group of each state (OrderGroupMark; the order list asks by these bits as qtype/showtype: 4 unpaid, 2 paid, 16 shipped, 32 done, 1 cancelled; 64 done too, for the review list). */
	static final int[] GROUPS = { 0, 4, 2, 16, 32, 1 }, GROUP_BITS = { 0, 4, 2, 16, 32 | 64, 1 };

	/** The order with the fields derived from its state. */
	Map<String, Object> ov(Map<String, Object> o) {
		int s = (int) num(o.get("Status"));
		o.put("StateName", STATES[s]); o.put("Unpaid", s == 1); o.put("Paid", s >= 2 && s <= 4); o.put("Shipped", s == 3); o.put("Done", s == 4); o.put("PayFlag", s >= 2 && s <= 4 ? 1 : 0);
		o.put("PayState", s == 1 ? "未支付" : s == 5 ? "已取消" : "已支付");
		Map<String, Object> x = v(o, ORDER);
		x.put("OrderGroupMark", String.valueOf(GROUPS[s]));
		String title = str(o.get("InvoiceTitle"));
		x.put("Invoice", m("Type", title.isEmpty() ? 0 : 1, "Title", title, "Items", 0, "InvoiceTypeShow", title.isEmpty() ? "不开发票" : "普通发票", "IsDetail", false));
		List<Map<String, Object>> items = L(o, "Items");
		x.put("Products", vs(items, "Pid SkuId Name Img=Pic Price BuyNum=Qty Color Spec ProductSpec=Spec IsReturn=false IsComment=false"));
		x.put("ProductList", vs(items, "ProId=Pid ProductSkuId=SkuId ProTitle=Name ProPic=Pic ProPrice=Price MarketPrice ProCode=Code Num=Qty ProTotalFee=Sub DetailId=SkuId"));
		x.put("SaleOrderItemReturns", vs(items, "ProductNo=SkuId ProductName=Name Price TotalAmount=Sub Quantity=Qty ProductSkuId=SkuId ProductPicUrl=Pic Spec Colour=Color BrandId"));
		x.put("Orders", Collections.singletonList(v(o, "OrderCode ReceAmount=PayAmount PayName DeliveryName='快递")));
		x.put("Address", v(M(o.get("Address")), "Consignee=Name Mobile Address=AddressDetail"));
		return x;
	}

	/** The pay page of an order; paying (POST) goes back to the return address the pay screen waits for. */
	String payPage(String code, boolean pay, String query) {
		for (Map<String, Object> u : L("users"))
			for (Map<String, Object> o : L(u, "Orders"))
				if (code.equals(o.get("OrderCode"))) {
					if (pay && num(o.get("Status")) == 1) {
						o.put("Status", 2L); o.put("PayTime", now());
						notice(u, "订单消息", "订单 " + code + " 已付款，我们会尽快发货", "myzj://order_info?orderCode=" + code);
						String back = "http://127.0.0.1:" + port();
						if (query.contains("ret=alipay")) return back + "/AliPayWebCallBack?result=success&out_trade_no=" + code;
						if (query.contains("ret=yhj")) return back + "/EHKingPayReturn?requestId=" + code;
						if (query.contains("ret=intl")) return back + "/v1/AliPayIntlReturn?out_trade_no=" + code;
					}
					return "<html><body><h3>订单 " + code + "</h3><p>应付 ¥" + str(o.get("PayAmount")) + "</p><p>" + (num(o.get("Status")) == 1
							? "未支付</p><form method='post' action='/pay/" + code + "?" + query + "'><button type='submit'>确认支付</button></form>" : "已支付</p>") + "</body></html>";
				}
		throw new Fail("no order");
	}

	// ---------------------------------------------------------------- community and posts

	Map<String, Object> mu(Object id) {
		Map<String, Object> u = first(L("bbsUsers"), "MUserId", id);
		if (u == null) {
			Map<String, Object> shop = first(L("users"), "UserId", id);
			if (shop == null) return m("MUserId", id, "Nick", "", "HeadImg", "");
			L("bbsUsers").add(u = m("MUserId", shop.get("UserId"), "Nick", shop.get("NickName"), "HeadImg", shop.get("HeadImg")));
		}
		return u;
	}

	Object uid(Req r) { Map<String, Object> u = r.userOrNull(); return u == null ? -1L : u.get("UserId"); }

	Map<String, Object> muView(Req r, Object id) {
		Map<String, Object> u = mu(id), x = v(u, "MUserId Nick HeadImg Email ProvincesName CityName AreaName MUserState=1 MUserType=1");
		Object me = uid(r);
		x.put("MShowCount", where(L("mshows"), "MUserId", id).size());
		x.put("FocusMCount", L(u, "Focus").size());
		x.put("FocusTopicCount", L(u, "Topics").size());
		int fans = 0, praise = 0;
		for (Map<String, Object> o : L("bbsUsers")) if (L(o, "Focus").contains(u.get("MUserId"))) fans++;
		for (Map<String, Object> s : where(L("mshows"), "MUserId", id)) praise += L(s, "Praises").size();
		x.put("FansCount", fans); x.put("MUserPraiseCount", praise);
		x.put("IsFocus", L(mu(me), "Focus").contains(u.get("MUserId")));
		return x;
	}

	List<Map<String, Object>> comments(Object kind, Object mainId) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> c : L("bbsComments")) if (str(c.get("Kind")).equals(str(kind)) && str(c.get("MainId")).equals(str(mainId))) out.add(c);
		return out;
	}

	/** A mother show in both the lowercase (MotherShowParser) and the capitalised (detail, by topic) forms. */
	Map<String, Object> showView(Req r, Map<String, Object> s) {
		Object me = uid(r);
		Map<String, Object> user = mu(s.get("MUserId")), uv = m("uid", user.get("MUserId"), "name", user.get("Nick"), "head", user.get("HeadImg"),
				"isfocus", L(mu(me), "Focus").contains(user.get("MUserId")));
		List<Map<String, Object>> cs = comments("mshow", s.get("MShowId")), lc = new ArrayList<Map<String, Object>>(), imgs = new ArrayList<Map<String, Object>>(),
				IMGS = new ArrayList<Map<String, Object>>(), tps = new ArrayList<Map<String, Object>>(), TPS = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> c : cs) { Map<String, Object> cu = mu(c.get("ReplyUserId")); lc.add(m("commentsid", c.get("CommentsRecordId"), "content", c.get("ReplyContent"), "userinfo", m("uid", cu.get("MUserId"), "name", cu.get("Nick"), "head", cu.get("HeadImg")))); }
		int k = 0;
		for (Object url : (List<?>) s.get("Images")) { k++; List<Object> ls = k == 1 ? objs(s, "Labels") : new ArrayList<Object>(); imgs.add(m("url", url, "lables", ls)); IMGS.add(m("ImageId", k, "ImageUrl", url, "SmallUrl", url, "Sort", k, "Lables", ls)); }
		for (Object tid : L(s, "TopicIds")) {
			Map<String, Object> t = first(L("topics"), "TopicId", tid);
			if (t != null) { tps.add(m("tid", tid, "title", t.get("TopicTitle"))); TPS.add(m("TopicId", tid, "TopicTitle", t.get("TopicTitle"))); }
		}
		boolean praised = L(s, "Praises").contains(me);
		Map<String, Object> show = v(s, "MShowId MShowContent CreateTime MShowLink IsShowLocation=false LocationInformation LocationLongitude=0 LocationLatitude=0 Channel=1");
		show.put("MShowPraiseCount", L(s, "Praises").size()); show.put("MShowCommentsCount", cs.size());
		return m("msid", s.get("MShowId"), "content", s.get("MShowContent"), "praisenum", L(s, "Praises").size(), "commentsnum", cs.size(), "showlocation", false,
				"ispraise", praised, "comments", lc, "images", imgs, "topics", tps, "userinfo", uv,
				"MShow", show, "MShowUser", v(user, "MUserId Nick HeadImg"), "Images", IMGS, "Topics", TPS, "IsFocus", uv.get("isfocus"),
				"Praise", m("PraiseRecordType", praised ? 1 : 0));
	}

	/** A prize with its product and winner, as BbsUserPrizeListParser reads it. */
	Map<String, Object> prizeView(Map<String, Object> p) {
		Map<String, Object> x = v(p, "ID UserId ProjectId State Title ActivityStr ProductId PromId PromotionCode Quantity"), prod = first(L("products"), "ID", p.get("ProductId")), u = mu(p.get("UserId"));
		if (prod != null) { x.put("ProductName", prod.get("Title")); x.put("ProductImg", prod.get("Pic")); }
		x.put("userinfo", m("uid", str(u.get("MUserId")), "name", u.get("Nick"), "head", u.get("HeadImg"), "locationinfo", str(u.get("ProvincesName")) + str(u.get("CityName"))));
		return x;
	}

	List<Map<String, Object>> shows(Req r, List<Map<String, Object>> l) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (int i = l.size() - 1; i >= 0; i--) out.add(showView(r, l.get(i)));
		return out;
	}

	Map<String, Object> topicView(Req r, Map<String, Object> t) {
		Map<String, Object> x = v(t, "TopicId TopicTitle TopicContent TopicDescribe TopicState=1 CreateTime TLink");
		List<Map<String, Object>> ss = new ArrayList<Map<String, Object>>(), imgs = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> s : L("mshows")) if (L(s, "TopicIds").contains(t.get("TopicId"))) ss.add(s);
		int fans = 0;
		for (Map<String, Object> u : L("bbsUsers")) if (L(u, "Topics").contains(t.get("TopicId"))) fans++;
		imgs.add(m("ImageId", 1, "ImageUrl", t.get("Image"), "SmallUrl", t.get("Image"), "ImageTitle", t.get("TopicTitle"), "ImageState", 1, "Sort", 1, "TopicId", t.get("TopicId")));
		x.put("Images", imgs); x.put("ByFocusCount", fans); x.put("ParticipateCount", ss.size()); x.put("commentCount", comments("topic", t.get("TopicId")).size());
		x.put("TopicLabel", new ArrayList<Object>()); x.put("comments", new ArrayList<Object>());
		List<Map<String, Object>> simg = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> s : ss) for (Object u : (List<?>) s.get("Images")) simg.add(m("Images", Collections.singletonList(m("ImageUrl", u))));
		return m("Topic", x, "MShowCount", ss.size(), "IsFocusTopic", L(mu(uid(r)), "Topics").contains(t.get("TopicId")), "MShows", simg, "$shows", ss);
	}

	List<Map<String, Object>> commentRecords(Object kind, Object mainId) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> c : comments(kind, mainId))
			out.add(m("Comments", v(c, "MainId CommentsRecordId ReplyDepth ReplyTime ReplyContent"), "ReplyUser", v(mu(c.get("ReplyUserId")), "UserId=MUserId HeadImg Nick"),
					"ByReplyUser", v(mu(c.get("ByReplyUserId")), "UserId=MUserId HeadImg Nick")));
		return out;
	}

	Map<String, Object> addComment(Req r, String kind) {
		Map<String, Object> u = r.user();
		if (r.s("ReplyContent").trim().isEmpty()) throw new Fail("评论内容不能为空");
		Map<String, Object> c = m("Kind", kind, "CommentsRecordId", (long) next(), "MainId", r.s("MainId"), "ReplyUserId", u.get("UserId"), "ByReplyUserId", r.s("ByReplyUserId"),
				"ByCommentsRecordId", r.s("ByCommentsRecordId"), "ReplyDepth", (long) r.i("ReplyDepth"), "ReplyTime", secs(), "ReplyContent", r.s("ReplyContent"));
		L("bbsComments").add(c);
		return m("CommentsId", c.get("CommentsRecordId"), "ImgUrlList", new ArrayList<Object>());
	}

	static Map<String, Object> toggle(List<Object> l, Object val, boolean on) {
		l.remove(val);
		if (on) l.add(val);
		return m("ImgUrlList", new ArrayList<Object>(), "PageIndex", 1, "PageSize", 10, "TotalCount", l.size(), "FavoriteList", new ArrayList<Object>());
	}

	@SuppressWarnings("unchecked")
	static List<Object> objs(Map<String, Object> m, String key) { return (List<Object>) (List<?>) L(m, key); }

	/** The reader of the article API: the shop user behind the token. */
	Map<String, Object> reader(Req r) {
		Map<String, Object> u = r.userOrNull();
		if (u != null) return u;
		throw new Fail("请先登录", 4);
	}

	Map<String, Object> post(Object id) {
		Map<String, Object> p = first(L("posts"), "post_id", id);
		if (p == null) throw new Fail("文章不存在");
		return p;
	}

	Map<String, Object> postView(Req r, Map<String, Object> p) {
		Map<String, Object> x = new LinkedHashMap<String, Object>(p), u = r.userOrNull();
		List<Map<String, Object>> prods = new ArrayList<Map<String, Object>>();
		for (Object id : (List<?>) p.get("product_ids")) {
			Map<String, Object> l = line(id);
			prods.add(v(l, "product_id=Pid sku_id=SkuId sku_name=Name sku_pic=Pic price=Price show_price=Price stock=Stock sale_state=1 type=1 show_type=1 mall_type=1"));
		}
		x.remove("product_ids");
		x.put("products", prods);
		x.put("number_of_comment", where(L("postComments"), "post_id", p.get("post_id")).size());
		x.put("stores", where(L("stores"), "post_id", p.get("post_id")));
		x.put("favored", u != null && objs(u, "PostFavors").contains(p.get("post_id")));
		return x;
	}

	List<Map<String, Object>> postViews(Req r, List<Map<String, Object>> l) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> p : l) out.add(postView(r, p));
		return out;
	}

	/** A page of posts as PostListResult reads it; an empty page is the "no more" answer. */
	Map<String, Object> postPage(Req r, List<Map<String, Object>> l) {
		JsonObject page = r.json.has("page") && r.json.get("page").isJsonObject() ? r.json.getAsJsonObject("page") : new JsonObject();
		int index = page.has("index") ? page.get("index").getAsInt() : r.i("index"), size = page.has("size") ? page.get("size").getAsInt() : r.i("size");
		if (size <= 0) size = 10;
		int from = Math.max(0, index) * size;
		if (from >= l.size()) throw new Fail("没有更多数据", NO_MORE);
		return m("postlist", postViews(r, l.subList(from, Math.min(l.size(), from + size))), "total", l.size(), "size", size, "index", index);
	}

	/** Great-circle distance in km. */
	static double km(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	Map<String, Object> postCommentView(Req r, Map<String, Object> c) {
		Map<String, Object> x = v(c, "comment_id content author nick avatar post_id ctime time_description=ctime comment_type=1 floor");
		Map<String, Object> u = r.userOrNull();
		x.put("like_numbers", objs(c, "Likes").size());
		x.put("is_like", u != null && objs(c, "Likes").contains(u.get("UserId")));
		x.put("can_deleted", u != null && str(u.get("UserId")).equals(str(c.get("user_id"))));
		Map<String, Object> q = first(L("postComments"), "comment_id", c.get("quote_id"));
		x.put("is_reply", q != null);
		if (q != null) x.put("quote", v(q, "author avatar comment_id comment_type=1 content ctime nick post_id"));
		return x;
	}

	Map<String, Object> postComment(Req r) {
		Map<String, Object> c = first(L("postComments"), "comment_id", r.s("comment_id"));
		if (c == null) throw new Fail("评论不存在");
		return c;
	}

	// ---------------------------------------------------------------- operations

	private void register() {
		// --- start: launch info, version, menus, channels, ads, logs
		op("GetLaunchInfoRequest", r -> {
			Map<String, Object> x = new LinkedHashMap<String, Object>(M(db.get("launch"))), u = r.userOrNull();
			if (u != null) { x.put("UserInfo", userView(u, r.token)); x.put("Token", r.token); }
			x.put("VerionInfo", new ArrayList<Object>());
			return x;
		});
		op("GetNewVersionRequest,GetVersionTimestamp", r -> m("VerionInfo", L("versions"), "timestamp", secs(L("versions").get(0).get("ModifyDate"))));
		op("apphome/indexnav,ChannelMonitoring", r -> m("Modules", L("modules")));
		op("QueryAccCenterConfigReq", r -> m("DoFlag", true, "SysTime", now(), "AccCenterConfigs", L("accCenter")));
		op("GetAdModuleData", r -> {
			List<Map<String, Object>> dto = new ArrayList<Map<String, Object>>();
			for (String code : r.s("moduleCodes").split(","))
				if (M(db.get("adModules")).containsKey(code.trim())) dto.add(m("ModuleCode", code.trim(), "ModuleData", M(db.get("adModules")).get(code.trim())));
			return m("AdModuleDataDto", dto);
		});
		op("collect,AddErrorLog,RecordSpreadRequest", r -> {
			String data = r.s("data", "ErrContent", "SpreadUrl");
			if (data.isEmpty()) throw new Fail("没有日志内容");
			L("logs").add(m("op", r.op, "type", r.type, "data", data, "time", now()));
			return m("Received", L("logs").size());
		});
		op("GetServiceAgreement", r -> m("Agreement", db.get("agreement")));
		op("GetOnlienEnable", r -> m("PageSize", 10, "PageIndex", 1, "TotalCount", 0, "OrderInfoList", new ArrayList<Object>(), "Enable", true));

		// --- account
		op("Login", r -> {
			String name = r.s("uid", "username"), pwd = r.s("pwd", "password");
			Map<String, Object> u = findUser(name);
			if (name.isEmpty() || pwd.isEmpty()) throw new Fail("请输入用户名和密码");
			if (u == null || !pwd.equals(u.get("Pwd"))) throw new Fail("用户名或密码错误");
			return login(u);
		});
		op("LoginUnion", r -> {
			String openId = r.s("openId");
			if (openId.isEmpty()) throw new Fail("授权失败");
			Map<String, Object> u = first(L("users"), "OpenId", r.s("type") + ":" + openId);
			Map<String, Object> x = u != null ? login(u) : m("User", m("NickName", r.s("nickName")), "OpenId", openId);
			x.put("IsBindingMobile", u == null);
			return x;
		});
		op("unionbinding", r -> {
			checkCode(r.s("mobile"), r.s("validCode"));
			Map<String, Object> u = findUser(r.s("mobile"));
			if (u == null) u = newUser(r.s("nickName", "mobile"), r.s("mobile"), "", r.s("pwd"));
			u.put("OpenId", r.s("type") + ":" + r.s("openId"));
			return login(u);
		});
		op("SendVerifyCode", r -> {
			String mobile = r.s("mobile", "Mobile");
			if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
			if ("1".equals(r.s("type")) && findUser(mobile) != null) throw new Fail("该手机号已注册");
			codes.put(mobile, String.format("%06d", random.nextInt(1000000)));
			return m("Code", "", "Name", "验证码已发送");
		});
		op("MobileRegister", r -> {
			String mobile = r.s("Mobile");
			if (findUser(mobile) != null) throw new Fail("该手机号已注册");
			checkCode(mobile, r.s("ValidCode"));
			return login(newUser(mobile, mobile, "", r.s("Pwd")));
		});
		op("EmailRegister", r -> {
			String email = r.s("Email");
			if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("请输入正确的邮箱");
			if (findUser(email) != null) throw new Fail("该邮箱已注册");
			return login(newUser(email, "", email, r.s("Pwd")));
		});
		op("UpdatePasswordRequest", r -> {
			Map<String, Object> u = r.user();
			if (!r.s("OldPassword").equals(u.get("Pwd"))) throw new Fail("原密码错误");
			if (!r.s("NewPassword").equals(r.s("ConfirmPassword"))) throw new Fail("两次输入的密码不一致");
			if (r.s("NewPassword").length() < 6) throw new Fail("密码长度不能少于6位");
			u.put("Pwd", r.s("NewPassword"));
			return m("Pwd", u.get("Pwd"));
		});
		op("UpdateForgetPwd", r -> {
			Map<String, Object> u = findUser(r.s("mobile"));
			if (u == null) throw new Fail("该手机号未注册");
			checkCode(r.s("mobile"), r.s("validCode"));
			if (r.s("pwd").length() < 6) throw new Fail("密码长度不能少于6位");
			u.put("Pwd", r.s("pwd"));
			return m("Execute", true);
		});
		op("UpdateUserInfo", r -> {
			Map<String, Object> u = r.user();
			if (!r.s("NickName").isEmpty()) u.put("NickName", r.s("NickName"));
			if (r.s("HeadImg").contains("/up/")) u.put("HeadImg", r.s("HeadImg"));
			return m("Head", u.get("HeadImg"), "NickName", u.get("NickName"), "Execute", true);
		});
		op("UserCenter", r -> {
			Map<String, Object> u = r.user(), x = m("Head", u.get("HeadImg"), "Nick", u.get("NickName"), "Level", u.get("UserLevel"), "LevelImg", "img:level_f9d56e");
			int[] n = new int[6];
			for (Map<String, Object> o : L(u, "Orders")) n[(int) num(o.get("Status"))]++;
			x.put("WaitPayNum", n[1]); x.put("WaitDeliveryNum", n[2]); x.put("WaitGoodsNum", n[3]);
			x.put("CouponsNum", L(u, "Coupons").size() - L(u, "UsedCoupons").size()); x.put("BabyCoinNum", u.get("BabyCoin"));
			x.put("FocusNum", L(mu(u.get("UserId")), "Focus").size()); x.put("FansNum", muView(r, u.get("UserId")).get("FansCount"));
			x.put("Boby", m("BId", 1, "Sex", u.get("BabySex"), "Birthday", secs(u.get("BabyBirthday"))));
			return x;
		});
		op("AppSelectMember", r -> m("MemberEntity", v(r.user(), "UserId MemberLevel=UserLevel NickName MemberLevelShow='普通会员 BabyBirthday HeadImg")));
		op("AppSelectOrderNodeCount", r -> {
			int[] n = new int[6];
			for (Map<String, Object> o : L(r.user(), "Orders")) n[(int) num(o.get("Status"))]++;
			return m("WaitPaymentCount", n[1], "WaitDeliverGoods", n[2], "WaitCollectGoods", n[3]);
		});
		op("QueryVipClubInfo", r -> {
			Map<String, Object> u = r.user();
			return m("QueryVipClubInfoDtos", m("UserName", u.get("NickName"), "LevelId", u.get("UserLevel"), "LevelName", "普通会员", "CouponNum", L(u, "Coupons").size() - L(u, "UsedCoupons").size(),
					"BabycoiNnum", u.get("BabyCoin"), "LuckyStartNum", 0, "GiftCarNum", 0, "TmServiceCoupon", 0));
		});
		op("QueryMemberMessage", r -> {
			List<Map<String, Object>> all = messages(r.user());
			Map<String, Object> x = paged(r, all, "MessageInfos", false);
			int unread = 0;
			for (Map<String, Object> msg : all) if (!Boolean.TRUE.equals(msg.get("MsgStatus"))) unread++;
			List<Map<String, Object>> shown = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> msg : L(x, "MessageInfos")) { shown.add(new LinkedHashMap<String, Object>(msg)); msg.put("MsgStatus", true); }
			x.put("MessageInfos", shown); x.put("MsgCount", all.size()); x.put("NotReadCount", unread); x.put("DoResult", "ok");
			return x;
		});
		op("QueryNoReadMessage,GetSuggestNotRead", r -> {
			int n = 0;
			if (r.op.equals("QueryNoReadMessage")) for (Map<String, Object> msg : messages(r.user())) if (!Boolean.TRUE.equals(msg.get("MsgStatus"))) n++;
			for (Map<String, Object> s : L(r.user(), "Suggests")) if (s.get("ReplyContent") != null && !Boolean.TRUE.equals(s.get("Read"))) n++;
			return m("NotReadCount", n, "DoResult", "ok");
		});
		op("AddAppBabyRecordRequest", r -> {
			Map<String, Object> u = r.user();
			if (!r.s("BabyStatus").isEmpty()) u.put("BabyStatus", r.s("BabyStatus"));
			u.put("BabySex", r.s("BabySex"));
			if (!r.s("BabyBirthDay").isEmpty()) u.put("BabyBirthday", r.s("BabyBirthDay"));
			return m("MBabyCoinCouponRelationExt", new ArrayList<Object>(), "BabyStatus", u.get("BabyStatus"), "BabySex", u.get("BabySex"), "BabyBirthDay", u.get("BabyBirthday"));
		});
		op("AliPayLoginUrl", r -> m("Url", "http://127.0.0.1:" + port() + "/alipay/auth?service=user.auth.quick.login&return_url=" + base(6) + "AliPayLoginReturn"));
		op("AppImgUploadReq,AddPregnCheck", r -> {
			List<Map<String, Object>> urls = new ArrayList<Map<String, Object>>();
			// the pregnancy certificate's picture comes under its own file path as the field name
			for (String k : r.op.equals("AddPregnCheck") ? r.p.keySet().toArray(new String[0]) : new String[] { "file1", "file2" }) if (r.s(k).contains("/up/")) urls.add(m("ImgUrl", r.s(k)));
			if (urls.isEmpty()) throw new Fail("请选择图片");
			if (r.op.equals("AddPregnCheck")) L(r.user(), "PregnChecks").add(m("intPregnChkId", (long) next(), "vchChkHospital", r.s("vchChkHospital"), "vchChkCertifImg", urls.get(0).get("ImgUrl")));
			return m("ImgUrlList", urls);
		});
		op("PregnCheckList", r -> m("PregnCheckList", L(r.user(), "PregnChecks")));
		op("DeleteCheck", r -> m("Execute", L(r.user(), "PregnChecks").removeAll(where(L(r.user(), "PregnChecks"), "intPregnChkId", r.s("PregonChkId")))));
		op("AddIdentityReq,UpIdentityInfoReq", r -> {
			if (!r.s("CardNo").matches("\\d{17}[\\dXx]")) throw new Fail("身份证号码格式不正确");
			List<Map<String, Object>> l = L(r.user(), "Identities");
			Map<String, Object> c = first(l, "IdentityID", r.s("IdentityID"));
			if (c == null) l.add(c = m("IdentityID", (long) next(), "UserID", r.user().get("UserId")));
			c.put("CardNo", r.s("CardNo")); c.put("CustomerName", r.s("CustomerName")); c.put("PositivePhoto", r.s("PositivePhoto")); c.put("BackPhoto", r.s("BackPhoto"));
			return m("Id", c.get("IdentityID"), "ImgUrlList", new ArrayList<Object>());
		});
		op("GetIdentityListReq", r -> m("CardInfoList", r.s("Name").isEmpty() ? L(r.user(), "Identities") : where(L(r.user(), "Identities"), "CustomerName", r.s("Name"))));
		op("DelIdentityReq", r -> m("Execute", L(r.user(), "Identities").removeAll(where(L(r.user(), "Identities"), "IdentityID", r.s("IdentityId")))));

		// --- mall: regions, categories, search, lists, detail, comments, favourites
		op("GetRegionData,test", r -> m("Region", regionsFlat(L("regions"), 0L, 1, new ArrayList<Map<String, Object>>())));
		op("CategoryList", r -> {
			List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> c : L("categories")) { Map<String, Object> x = v(c, "ID Name IcoUrl"); x.put("ChildList", vs(L(c, "Children"), "ID Name IcoUrl Url")); out.add(x); }
			return m("CategoryList", out);
		});
		op("CategoryListRequest", r -> {
			List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> c : L("categories")) {
				Map<String, Object> x = v(c, "CateId=ID CateName=Name ModuleCode=Code");
				x.put("CateList", Collections.singletonList(m("CateId", c.get("ID"), "CateName", c.get("Name"), "CateList", vs(L(c, "Children"), "CateId=ID CateName=Name IcoUrl"))));
				out.add(x);
			}
			return m("CategoryList", out);
		});
		op("CategoryThree", r -> {
			for (Map<String, Object> c : L("categories")) if (str(c.get("ID")).equals(r.s("id"))) return m("CategoryThree", vs(L(c, "Children"), "ID Name Url"));
			// CategoryThreeActivity asks with the id of a second-level category (its left menu)
			for (Map<String, Object> top : L("categories")) for (Map<String, Object> c : L(top, "Children")) if (str(c.get("ID")).equals(r.s("id"))) return m("CategoryThree", vs(L(c, "Children"), "ID Name Url"));
			throw new Fail("分类不存在");
		});
		op("FlashCatergoryList", r -> m("CategoryList", vs(L("categories"), "ID Name IcoUrl Url")));
		op("FlashBrandList", r -> {
			// a brand's sale: the search opens its session (ID = FlashId) from the brand's name
			List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> f : notEnded()) {
				Map<String, Object> b = first(L("brands"), "ID", f.get("BrandId"));
				if (b != null) l.add(m("ID", f.get("FlashId"), "Name", b.get("Name"), "IcoUrl", b.get("IcoUrl"), "Url", "myzj://flash_brand/" + str(f.get("FlashId"))));
			}
			return m("BrandList", l);
		});
		op("Search", r -> {
			Map<String, Integer> words = new LinkedHashMap<String, Integer>();
			String key = r.s("SearchKey");
			for (Map<String, Object> p : L("products"))
				for (String w : (str(p.get("Title")) + " " + str(p.get("Keywords"))).split("\\s+"))
					if (!key.isEmpty() && w.contains(key)) words.put(w, words.containsKey(w) ? words.get(w) + 1 : 1);
			List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
			for (Map.Entry<String, Integer> e : words.entrySet()) out.add(m("Name", e.getKey(), "Count", e.getValue()));
			return m("Imagine", out);
		});
		op("SearchHot", r -> m("S-102", m("Code", "S-102", "Title", "热门搜索", "AreaData", L("hotWords"))));
		op("ProductList", r -> {
			String key = r.s("KeyWord"), cates = "," + r.s("CategoryIds") + ",", brands = "," + r.s("BrandIds") + ",", wares = "," + r.s("WareHouseIds") + ",";
			List<Map<String, Object>> l = new ArrayList<Map<String, Object>>(), listed = new ArrayList<Map<String, Object>>();
			List<String> vals = propValues(), houses = wareHouses();
			for (Map<String, Object> p : L("products")) {
				Map<String, Object> c = null;
				for (Map<String, Object> top : L("categories")) if (first(L(top, "Children"), "ID", p.get("CateId")) != null) c = top;
				boolean cateOk = cates.equals(",,") || cates.contains("," + str(p.get("CateId")) + ",") || c != null && cates.contains("," + str(c.get("ID")) + ",");
				if (!(key.isEmpty() || (str(p.get("Title")) + str(p.get("Keywords"))).contains(key)) || !cateOk) continue;
				listed.add(p);
				// the filter's picks: PropIds "prop&value|prop&value" (a value's id names its property too) and warehouses
				boolean propsOk = true;
				for (String pick : r.s("PropIds").split("\\|")) propsOk &= pick.isEmpty() || props(p).contains(vals.get(Integer.parseInt(pick.replaceAll(".*&", "")) - 1));
				if ((brands.equals(",,") || brands.contains("," + str(p.get("BrandId")) + ",")) && propsOk && (wares.equals(",,") || wares.contains("," + (houses.indexOf(wareHouse(p)) + 1) + ",")))
					l.add(p);
			}
			if (l.isEmpty()) throw new Fail("抱歉，没有找到相关商品");
			final String sort = r.s("SortName"); final int dir = r.i("SortType") == 1 ? -1 : 1;
			if (!sort.isEmpty()) {
				// the app sorts by IntRank (default), ProductId (newest), SaleCount (popular) or SalePrice
				final String f = sort.equals("Price") || sort.equals("SalePrice") ? "Price" : sort.equals("ProductId") ? "ID" : "SaleNum";
				Collections.sort(l, (a, b) -> dir * Double.compare(num(a.get(f)), num(b.get(f))));
			}
			List<Map<String, Object>> views = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> p : l) {
				Map<String, Object> x = v(p, PROD_LIST);
				x.put("CommentCount", L(p, "Comments").size());
				for (Map<String, Object> f : running())
					if (first(L(f, "Items"), "ProductId", p.get("ID")) != null) {
						x.put("SaleModel", 1); x.put("OutProductId", p.get("ID")); x.put("SpecShowId", f.get("FlashId")); x.put("OutSkuId", line(p.get("ID")).get("SkuId"));
						x.put("Price", first(L(f, "Items"), "ProductId", p.get("ID")).get("SalePrice"));
					}
				views.add(x);
			}
			Map<String, Object> out = paged(r, views, "ProductList", false);
			out.put("ShowTitle", key.isEmpty() ? "商品列表" : key);
			// the filter offers the brands, properties and warehouses of the listed products
			List<Map<String, Object>> bs = new ArrayList<Map<String, Object>>(), ps = new ArrayList<Map<String, Object>>(), ws = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> b : L("brands")) if (first(listed, "BrandId", b.get("ID")) != null) bs.add(v(b, "Id=ID Name"));
			out.put("BrandList", m("ChildList", bs));
			List<Map<String, Object>> cs = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> c : L("categories")) { Map<String, Object> x = v(c, "Id=ID Name"); x.put("ChildList", vs(L(c, "Children"), "Id=ID Name")); cs.add(x); }
			out.put("CategoryList", m("ChildList", cs));
			out.put("PriceList", m("ChildList", L("priceRanges")));
			for (String pv : vals) {
				String name = pv.substring(0, pv.indexOf('='));
				if (listed.stream().noneMatch(p -> props(p).contains(pv))) continue;
				Map<String, Object> prop = first(ps, "Name", name);
				int id = 1; // a property's id: its first value's
				while (!vals.get(id - 1).startsWith(name + "=")) id++;
				if (prop == null) ps.add(prop = m("Id", id, "Name", name, "ChildList", new ArrayList<Object>()));
				objs(prop, "ChildList").add(m("Id", vals.indexOf(pv) + 1, "Name", pv.substring(name.length() + 1)));
			}
			for (String w : houses) for (Map<String, Object> p : listed) if (w.equals(wareHouse(p)) && first(ws, "Name", w) == null) ws.add(m("Name", w, "Ids", Collections.singletonList(houses.indexOf(w) + 1)));
			out.put("FilterModeList", new ArrayList<Object>()); out.put("PropList", ps); out.put("WareHouseList", ws);
			return out;
		});
		op("ProductInfo", r -> {
			Map<String, Object> p = sku(r.s("pid"))[0], u = r.userOrNull();
			// the shown item is the asked variant (a product's first one): its id, price and stock
			Map<String, Object> info = v(line(r.s("pid")), "ID=SkuId Title Price MarketPrice Tariff=0 Brief Code Stock ProductType=1 PromPrice=0 IsCanBuy=true IsFlashBuy=false IsHaiTao=false CommentLevel=5 WareHorseName='国内仓 ProductHtmlDetail=Detail MallType=1");
			// a cross-border product: shipped from overseas (IsHaiTao), tax included (IsHaiTaoFree), from its own warehouse
			for (String k : new String[] { "IsHaiTao", "IsHaiTaoFree", "WareHorseName" }) if (p.containsKey(k)) info.put(k, p.get(k));
			info.put("SaleNum", 1); // ProductParser reads SaleNum as the least quantity sold (at least 1), not the count sold
			info.put("ImgList", Collections.singletonList(m("ImgUrl", p.get("Pic"), "ImgAlt", p.get("Title"))));
			info.put("CommentCount", L(p, "Comments").size());
			info.put("IsCollect", u != null && objs(u, "Favorites").contains(p.get("ID")));
			Map<String, Object> brand = first(L("brands"), "ID", p.get("BrandId"));
			info.put("BrandId", p.get("BrandId")); info.put("Brand", brand == null ? "" : brand.get("Name"));
			for (Map<String, Object> top : L("categories")) {
				Map<String, Object> c = first(L(top, "Children"), "ID", p.get("CateId"));
				if (c != null) { info.put("FirstCateId", top.get("ID")); info.put("FirstCateName", top.get("Name")); info.put("SecondCateId", c.get("ID")); info.put("SecondCateName", c.get("Name")); }
			}
			Map<String, Object> flash = null;
			for (Map<String, Object> f : running()) if (first(L(f, "Items"), "ProductId", p.get("ID")) != null) flash = f;
			if (flash != null) { info.put("PromPrice", first(L(flash, "Items"), "ProductId", p.get("ID")).get("SalePrice")); info.put("PromName", flash.get("FlashName")); info.put("PromId", flash.get("FlashId")); }
			List<Map<String, Object>> cl = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> c : L("coupons")) {
				Map<String, Object> x = v(c, "CouponKey=CouponId CouponName CouponDescription AmountOrDiscount=SubMoney CouponUnit='元 StartDate EndDate ReceiveNum=0");
				x.put("IsReceive", u != null && objs(u, "Coupons").contains(c.get("CouponId")));
				cl.add(x);
			}
			List<Map<String, Object>> specs = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> s : L(p, "Specs")) { Map<String, Object> x = v(s, "ProductId ColorId Color SpecId Spec Stock Price ColorAttrId=ColorId SpecAttrId=SpecId ProductType=1 ProductSkuId=ProductId"); specs.add(x); }
			return m("ProductInfo", info, "ProductSpec", specs, "ProductPropertyInfo", L(p, "Props"), "GoodsCoupons", m("AllCouponNum", cl.size(), "IsGetCoupon", !cl.isEmpty(), "ReceivedNum", u == null ? 0 : objs(u, "Coupons").size(), "ShowCouponslist", cl));
		});
		op("ProductDetail,FlashProductDetail", r -> m("ProDetail", sku(r.s("pid"))[0].get("Detail")));
		op("ProductDeliveryRequest,SaveAddressInfoIdRequest", r -> {
			Map<String, Object> u = r.userOrNull();
			if (r.op.startsWith("Save") && u != null) u.put("GoodsArea", m("ProvinceId", r.s("ProvinceId"), "CityId", r.s("CityId"), "AreaId", r.s("AreaId")));
			int stock = r.s("GoodsId").isEmpty() ? 0 : (int) num(line(r.s("GoodsId")).get("Stock"));
			String area = regionName(r.s("PdtProvinceId", "ProvinceId")) + regionName(r.s("PdtCityId", "CityId")) + regionName(r.s("PdtAreaId", "AreaId"));
			return m("WareHouseName", "国内仓", "Stock", stock, "MinQuantity", 1, "MaxQuantity", Math.min(stock, 99), "DeliveryTips", (stock > 0 ? "现货，" : "无货，") + "送至" + area,
					"ReturnGoodsLable", "支持7天无理由退货", "TipList", new ArrayList<Object>());
		});
		op("GetAddressInfoIdRequest", r -> {
			Map<String, Object> u = r.userOrNull(), a = u == null ? null : M(u.get("GoodsArea"));
			if (a == null && u != null && !L(u, "Addresses").isEmpty()) a = L(u, "Addresses").get(0);
			if (a == null) a = M(db.get("defaultArea"));
			return m("ProvinceId", a.get("ProvinceId"), "CityId", a.get("CityId"), "AreaId", a.get("AreaId"),
					"GoodsAddress", regionName(a.get("ProvinceId")) + regionName(a.get("CityId")) + regionName(a.get("AreaId")));
		});
		op("ProductProm", r -> {
			List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
			Map<String, Object> p = sku(r.s("pid"))[0];
			for (Map<String, Object> f : running())
				if (first(L(f, "Items"), "ProductId", p.get("ID")) != null) {
					Map<String, Object> x = v(f, "PromId=FlashId PromName=FlashName PromShortName=CornerMark PromTypeId=1 PromTypeName='限时特卖 PromDes=PromInfo PromShortDes=PromInfo Start=StartTime End=EndTime PromJumpType=10");
					x.put("PromProducts", Collections.singletonList(v(line(p.get("ID")), PROMO_PROD)));
					out.add(x);
				}
			// an exchange offer (PromTypeId 2) of the product's category: its items at the offer price
			for (Map<String, Object> pc : L("promCodes"))
				if (str(pc.get("ForCateId")).equals(str(p.get("CateId")))) {
					Map<String, Object> x = v(pc, "PromId PromName=PromCodeName PromShortName='换购 PromTypeId=2 PromTypeName='换购 PromDes=Memo PromShortDes=Memo Start=StartDate End=EndDate");
					List<Map<String, Object>> ps = new ArrayList<Map<String, Object>>();
					for (Object id : (List<?>) pc.get("Products")) { Map<String, Object> y = v(line(id), PROMO_PROD); y.put("PromoPrice", pc.get("PromoPrice")); ps.add(y); }
					x.put("PromProducts", ps);
					out.add(x);
				}
			return m("PromList", out);
		});
		op("GetProductCommentListReq", r -> {
			int type = r.i("CommentType");
			List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> c : L(sku(r.s("ProductId"))[0], "Comments")) {
				double s = num(c.get("Score"));
				// the review tabs' CommentType: 0 all, 1 with pictures, 2 good, 3 medium, 4 bad
				if (type == 0 || type == 1 && !L(c, "ImgList").isEmpty() || type == 2 && s >= 4 || type == 3 && s == 3 || type == 4 && s <= 2) l.add(c);
			}
			Map<String, Object> x = paged(r, l, "CommentList", true);
			x.put("PageCount", (l.size() + 9) / 10);
			return x;
		});
		// the older detail's (ProductActivity) comment page: type 0 all, 1 good, 2 medium, 3 bad; counts of each class
		op("ProductComment", r -> {
			int type = r.i("type");
			int[] n = new int[4];
			List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> c : L(sku(r.s("pid"))[0], "Comments")) {
				double s = num(c.get("Score"));
				int k = s >= 4 ? 1 : s == 3 ? 2 : 3;
				n[k]++;
				if (type == 0 || type == k) l.add(v(c, "CommentId=Id CommentName=ShowNickName CommentContent=ContentInfo CommentDate=AddTimeStr CommentStart=Score"));
			}
			Map<String, Object> x = paged(r, l, "ProComments", false);
			x.put("GoodCount", n[1]); x.put("GeneralCount", n[2]); x.put("BadCount", n[3]);
			return x;
		});
		op("GetProductCommentTotalReq", r -> {
			int[] n = new int[5];
			List<Map<String, Object>> l = L(sku(r.s("ProductId"))[0], "Comments");
			for (Map<String, Object> c : l) {
				double s = num(c.get("Score"));
				n[s >= 4 ? 1 : s == 3 ? 2 : 3]++;
				if (!L(c, "ImgList").isEmpty()) n[4]++;
			}
			int pct = l.isEmpty() ? 100 : 100 * n[1] / l.size();
			return m("AllCount", l.size(), "GoodCount", n[1], "CentreCount", n[2], "BadCount", n[3], "ImgCount", n[4], "AllPercent", pct, "AllSatisfaction", pct, "ShowTitle", pct + "%好评");
		});
		op("GetProductCommentInfoReq", r -> {
			for (Map<String, Object> p : L("products")) { Map<String, Object> c = first(L(p, "Comments"), "Id", r.s("Id")); if (c != null) return c; }
			throw new Fail("评价不存在");
		});
		op("AddFavorite", r -> {
			Map<String, Object> p = sku(r.s("pid"))[0];
			List<Object> f = objs(r.user(), "Favorites");
			if (f.contains(p.get("ID"))) throw new Fail("您已收藏过该商品");
			f.add(p.get("ID"));
			return m("PageSize", 10, "PageIndex", 1, "TotalCount", f.size(), "FavoriteList", new ArrayList<Object>());
		});
		op("GetFavoriteList", r -> {
			List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
			for (Object id : objs(r.user(), "Favorites")) {
				Map<String, Object> x = new LinkedHashMap<String, Object>(sku(id)[0]);
				x.put("FavoriteId", id); x.put("UserId", r.user().get("UserId"));
				l.add(v(x, FAV));
			}
			return paged(r, l, "FavoriteList", false);
		});
		op("RemoveFavorite", r -> {
			List<Object> f = objs(r.user(), "Favorites");
			int before = f.size();
			for (String id : r.s("favorProIds").split(",")) for (Object o : new ArrayList<Object>(f)) if (str(o).equals(id.trim())) f.remove(o);
			if (f.size() == before) throw new Fail("收藏不存在");
			return m("PageSize", 10, "PageIndex", 1, "TotalCount", f.size(), "FavoriteList", new ArrayList<Object>());
		});
		op("QueryRecomSku,SimilarSkuRecommend,QueryGroupOrderSku", r -> {
			List<Map<String, Object>> rec = new ArrayList<Map<String, Object>>(), sim = new ArrayList<Map<String, Object>>();
			Object cate = r.s("SkuId").isEmpty() ? null : line(r.s("SkuId")).get("CateId");
			Map<String, Object> u = r.userOrNull();
			for (Map<String, Object> p : L("products")) {
				Map<String, Object> x = line(p.get("ID"));
				if (cate != null && !str(cate).equals(str(p.get("CateId"))) || u != null && r.op.equals("QueryGroupOrderSku") && first(cart(u), "SkuId", x.get("SkuId")) != null) continue;
				Map<String, Object> one = v(x, "RecommendSkuId=SkuId RecommendProductId=Pid RecommendSkuName=Name PictureUrl=Pic VipPrice=Price PromotionPrice=Price Stock Rating=5 CouponQuantity=0 GiftFree=false IsProm=false");
				one.put("StockInfos", Collections.singletonList(m("StockName", num(x.get("Stock")) > 0 ? "有货" : "无货")));
				rec.add(one);
				sim.add(v(x, "SkuId SkuName=Name SkuPrice=Price MarketPrice SkuPicUrl=Pic StockDesc='有货 ActiveQuantity=Stock ProductType=1 MinSaleCount=1"));
				sim.get(sim.size() - 1).put("SkuDetailUrl", "myzj://goods/" + str(x.get("SkuId"))); // the item's detail, opened on a tap
			}
			// the recommendations come a page at a time (pageindex), nothing past the last page
			Map<String, Object> out = paged(r, rec, "SkuRecommendInfoList", false);
			out.put("SimilarSkuInfoList", sim); out.put("GroupOrderSkuList", sim);
			return out;
		});
		op("SpecPriceList", r -> {
			List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> f : running())
				for (Map<String, Object> it : L(f, "Items")) {
					Map<String, Object> x = line(it.get("ProductId"));
					x.put("SalePrice", it.get("SalePrice")); x.put("StartTime", f.get("StartTime")); x.put("EndTime", f.get("EndTime")); x.put("PromId", f.get("FlashId"));
					l.add(v(x, "DataId=Pid ProductName=Name Title=Name Price=SalePrice OriginalPrice=SalePrice MarketPrice Stock MediaUrl=Pic MediaType=0 RefreshCache=false StartTime EndTime PromId Url"));
				}
			return m("SpecPriceList", l);
		});

		// --- flash sale
		op("FlashSaleIndex,FlashSaleShow,FlahsSaleByDay", r -> {
			List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> f : notEnded()) {
				if (!r.s("catergoryId").isEmpty() && !r.s("catergoryId").equals("0") && !r.s("catergoryId").equals(str(f.get("CategoryId")))) continue;
				l.add(flashView(f));
			}
			Map<String, Object> x = paged(r, l, "FlashInfoList", false);
			x.put("CountTips", l.size());
			x.put("CategoryList", vs(L("categories"), "ID Name IcoUrl"));
			x.put("APP_Home", m("Title", "今日特卖", "Code", "APP_Home", "AreaData", M(db.get("adModules")).get("APP_Home")));
			x.put("APP_MAD", m("Title", "活动", "Code", "APP_MAD", "AreaData", M(db.get("adModules")).get("APP_MAD")));
			return x;
		});
		op("FlashSaleDetail", r -> {
			Map<String, Object> f = need("flash", "FlashId", r.s("FlashId"), "特卖"), x = flashView(f);
			List<Map<String, Object>> l = new ArrayList<Map<String, Object>>(L(x, "ProductList"));
			final int dir = r.i("SortRule") == 1 ? -1 : 1;
			if (r.i("SortType") > 0) Collections.sort(l, (a, b) -> dir * Double.compare(num(a.get("SalePrice")), num(b.get("SalePrice"))));
			if (r.i("IsStock") == 1) l.removeIf(p -> num(p.get("Stock")) <= 0);
			x.remove("ProductList");
			Map<String, Object> out = paged(r, l, "ProductList", false);
			out.put("FlashInfo", x);
			return out;
		});
		op("FlashProductInfo", r -> {
			Map<String, Object> f = need("flash", "FlashId", r.s("flashId"), "特卖"), p = sku(r.s("pid"))[0], it = first(L(f, "Items"), "ProductId", p.get("ID"));
			if (it == null) throw new Fail("该商品不在本场特卖中");
			Map<String, Object> x = line(p.get("ID"));
			x.putAll(it); x.put("FlashName", f.get("FlashName")); x.put("FlashId", f.get("FlashId"));
			Map<String, Object> info = v(x, "ProductId=Pid ProductSkuId=SkuId ProductName=Name ProductTitle=Name ProductImage=Pic SalePrice MarketPrice=Price Stock FlashName FlashId BrandCode=BrandId ProductCode=Code SupplierId=1 CategoryId=CateId SaleStatus=1 PromDesc=Brief");
			info.put("ImgList", Collections.singletonList(m("ImgUrl", p.get("Pic"), "ImgAlt", p.get("Title"), "ColorId", 0)));
			info.put("Discount", money(10 * num(it.get("SalePrice")) / num(x.get("MarketPrice")))); // as the session's list (flashView) has it
			List<Map<String, Object>> specs = new ArrayList<Map<String, Object>>();
			// attributes: 颜色 (1) and 规格 (2) when the specs have colours; else 规格 alone, which the screen shows in its first (colour) row
			boolean colours = false;
			for (Map<String, Object> s : L(p, "Specs")) colours |= num(s.get("ColorId")) > 0;
			List<Map<String, Object>> rows = L(p, "Specs").isEmpty() ? Collections.singletonList(m("ProductId", x.get("SkuId"), "ColorId", 0, "Color", "", "SpecId", 1, "Spec", "标准", "Stock", x.get("Stock"), "Price", p.get("Price"))) : L(p, "Specs");
			for (Map<String, Object> s : rows) {
				Map<String, Object> y = v(s, "ProductId ProductSkuId=ProductId ColorId Color SpecId Spec Stock MarketPrice=Price ProductType=1");
				if (colours) { y.put("ColorAttrId", 1); y.put("SpecAttrId", 2); }
				else { y.put("ColorAttrId", 2); y.put("ColorId", s.get("SpecId")); y.put("Color", s.get("Spec")); }
				y.put("Price", it.get("SalePrice")); y.put("PromId", f.get("FlashId")); y.put("Discount", info.get("Discount")); specs.add(y);
			}
			List<Object> attrs = colours ? Arrays.<Object>asList(m("Id", 1, "Name", "颜色"), m("Id", 2, "Name", "规格")) : Arrays.<Object>asList(m("Id", 2, "Name", "规格"));
			return m("FlashInfo", flashView(f), "ProductInfo", info, "ProductSpec", specs, "ProductAttr", vs(L(p, "Props"), "Name=PropertyKey Value=PropertyValue"), "ProductSpecAttr", attrs);
		});
		op("AddFlashProductToCart", r -> {
			Map<String, Object> f = need("flash", "FlashId", r.s("FlashId"), "特卖");
			return m("CartId", addToCart(r, r.s("ProductSkuId", "ProductId"), r.i("BuyCount"), f.get("FlashId")).get("CartId"));
		});

		// --- cart, settlement, orders, pay
		op("AddCartReq,AddProductToCart,Prize/AddPrizeToCart", r -> {
			Map<String, Object> prize = r.op.startsWith("Prize/") ? need("prizes", "ID", r.s("PrizeId"), "奖品") : null;
			if (prize != null && (!str(prize.get("UserId")).equals(str(r.user().get("UserId"))) || num(prize.get("State")) != 2)) throw new Fail("该奖品不能领取");
			Map<String, Object> cp = first(L("cartProms"), "PromId", r.s("PromList"));
			Object cartId = prize == null && (cp != null || !r.s("promCode").isEmpty()) ? promLine(r, cp, r.s("promCode")).get("CartId")
					: addToCart(r, prize != null ? prize.get("ProductId") : r.s("ProductId", "pid"), r.i("Quantity", "num"), null).get("CartId");
			if (prize != null) prize.put("State", 3L);
			return m("CartId", cartId, "Code", "", "Name", "加入购物车成功");
		});
		op("GetShoppingCartQtyReq", r -> m("Qty", r.userOrNull() == null ? 0 : cartQty(r.user())));
		op("DelShoppingCartReq", r -> {
			List<Map<String, Object>> c = cart(r.user());
			int before = c.size();
			for (String id : r.s("CartIds").split(",")) c.removeAll(where(c, "CartId", id.trim()));
			if (c.size() == before) throw new Fail("购物车中没有该商品");
			return m("Qty", cartQty(r.user()));
		});
		op("UpShoppingCartReq", r -> {
			Map<String, Object> c = first(cart(r.user()), "CartId", r.s("ShopCartId"));
			if (c == null) throw new Fail("购物车中没有该商品");
			if (c.containsKey("PromId") && r.i("Quantity") != 1) throw new Fail("活动商品限购1件");
			if (r.i("Quantity") <= 0 || r.i("Quantity") > num(line(c.get("SkuId")).get("Stock"))) throw new Fail("库存不足");
			c.put("Qty", (long) r.i("Quantity"));
			return cartView(r);
		});
		op("SelectShoppingCartReq", r -> {
			List<Map<String, Object>> cs = new ArrayList<Map<String, Object>>();
			for (String id : r.s("ShopCartIds").split(",")) { Map<String, Object> c = first(cart(r.user()), "CartId", id.trim()); if (c == null) throw new Fail("购物车中没有该商品"); cs.add(c); }
			for (Map<String, Object> c : cs) c.put("IsChecked", r.s("IsChoose").equals("1"));
			return cartView(r);
		});
		op("GetShoppingCartReq,GetShopCartRequest,GetSubmitOrderCartReq", r -> {
			Map<String, Object> s = settle(r.user(), r.s("UseCouponStr"));
			if (r.op.equals("GetSubmitOrderCartReq") && L(s, "$lines").isEmpty()) throw new Fail("请选择要结算的商品");
			s.remove("$lines");
			// the cart shows every line (checked or not); the order confirmation only the checked ones, all under
			// promotion groups (the one it draws), the lines of no promotion in a group of their own
			Map<String, Object> entity = M(L(s, "CartEntities").get(0));
			if (!r.op.equals("GetSubmitOrderCartReq")) show(entity, cartLines(r.user(), false));
			else if (!L(entity, "ShowProducts").isEmpty()) L(entity, "ShowPromotions").add(0, m("PromSysNo", 0, "PromName", "", "ProductContexts", entity.remove("ShowProducts")));
			return m("CartInfo", s, "PaymentInfo", v(L("payTypes").get(0), "PayId PayName"));
		});
		op("RemoveStockoutCart", r -> {
			List<Map<String, Object>> c = cart(r.user());
			for (Map<String, Object> x : new ArrayList<Map<String, Object>>(c)) if (num(line(x.get("SkuId")).get("Stock")) < num(x.get("Qty"))) c.remove(x);
			return m("Qty", cartQty(r.user()));
		});
		op("CartGoVoucher", r -> {
			Map<String, Object> s = settle(r.user(), "");
			return m("TotalPrice", s.get("GoodsPrice"), "FreeMailGap", money(Math.max(0, num(db.get("freeShipping")) - num(s.get("GoodsPrice")))));
		});
		op("DoPurchasedSKuList", r -> {
			List<Object> l = objs(r.user(), "Purchased");
			l.remove(r.s("SKuId"));
			if (r.i("ActionType") != 2) l.add(r.s("SKuId"));
			return m("Count", l.size());
		});
		op("GetSubmitOrderInfoReq", r -> {
			List<Map<String, Object>> a = L(r.user(), "Addresses");
			Map<String, Object> d = first(a, "IsDefaultAddr", true);
			if (d == null && !a.isEmpty()) d = a.get(0);
			return d == null ? m() : m("AddressInfo", addrView(d));
		});
		op("GetAddressList", r -> {
			List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> a : L(r.user(), "Addresses")) l.add(addrView(a));
			return m("AddrList", l);
		});
		op("SetAddress", r -> {
			List<Map<String, Object>> l = L(r.user(), "Addresses");
			if (r.s("ContactName").isEmpty() || !r.s("Mobile").matches("1\\d{10}")) throw new Fail("请填写收货人和正确的手机号");
			if (regionName(r.s("CountyId")).isEmpty() || r.s("Addr").isEmpty()) throw new Fail("请填写所在地区和详细地址");
			Map<String, Object> a = first(l, "AddressId", r.s("Id"));
			if (a == null) l.add(a = m("AddressId", (long) next()));
			boolean def = l.size() == 1 || r.s("GetDef").matches("1|true");
			if (def) for (Map<String, Object> x : l) x.put("IsDefaultAddr", false);
			a.put("Name", r.s("ContactName")); a.put("Mobile", r.s("Mobile")); a.put("ProvinceId", r.s("ProvinceId")); a.put("CityId", r.s("CityId"));
			a.put("AreaId", r.s("CountyId")); a.put("AddressDetail", r.s("Addr")); a.put("IsDefaultAddr", def || Boolean.TRUE.equals(a.get("IsDefaultAddr")));
			return m("AddrId", a.get("AddressId"));
		});
		op("DelAddress", r -> m("Execute", L(r.user(), "Addresses").removeAll(where(L(r.user(), "Addresses"), "AddressId", r.s("Id")))));
		// checkout's choice is online payment (-100) or cash on delivery (1); the pay type itself is chosen after submitting
		op("GetOrderPaymentReq", r -> m("MethodPayments", Arrays.asList(m("PayId", -100, "PayName", "在线支付", "PayTypeId", 0), m("PayId", 1, "PayName", "货到付款[现金]", "PayTypeId", 1))));
		op("Paylist", r -> m("MethodPayments", vs(L("payTypes"), "PayId PayName"), "PayTypes", vs(L("payTypes"), "PayId PayName Img IsChecked=false")));
		op("SubmitOrderReq", r -> {
			Map<String, Object> u = r.user(), s = settle(u, r.s("UseCouponStr"));
			List<Map<String, Object>> lines = L(s, "$lines");
			if (lines.isEmpty()) throw new Fail("请选择要结算的商品");
			Map<String, Object> a = first(L(u, "Addresses"), "AddressId", r.s("AddressId"));
			if (a == null) throw new Fail("请选择收货地址");
			if (num(s.get("IsCustoms")) > 0 && r.s("CardId").isEmpty()) throw new Fail("请填写支付人的身份证号码");
			// cash on delivery (checkout's 1 or 3) is paid to the courier; any other choice is paid online
			boolean cod = r.s("PayId").matches("1|3");
			Map<String, Object> pay = cod ? m("PayId", 1L, "PayName", "货到付款[现金]") : first(L("payTypes"), "PayId", r.s("PayId"));
			if (pay == null) pay = L("payTypes").get(0);
			for (Map<String, Object> x : lines) {
				if (num(x.get("Qty")) > num(x.get("Stock"))) throw new Fail(x.get("Name") + " 库存不足");
				Map<String, Object>[] ps = sku(x.get("SkuId"));
				(ps[1].containsKey("Stock") ? ps[1] : ps[0]).put("Stock", (long) (num(x.get("Stock")) - num(x.get("Qty"))));
				x.put("Sub", money(num(x.get("Price")) * num(x.get("Qty"))));
			}
			String code = new SimpleDateFormat("yyMMdd").format(new Date()) + next();
			Map<String, Object> o = m("OrderId", (long) next(), "OrderCode", code, "UserId", u.get("UserId"), "Status", cod ? 2L : 1L, "Items", vs(lines, "Pid SkuId Name Pic Price MarketPrice Code Qty Color Spec Sub BrandId"),
					"Total", s.get("GoodsPrice"), "Freight", s.get("Carriage"), "Discount", s.get("DiscountPrice"), "PayAmount", s.get("TotalPrice"), "PayId", pay.get("PayId"), "PayName", pay.get("PayName"),
					"Address", addrView(a), "CreateTime", now(), "CreateSec", secs(), "PayBefore", secs() + 86400, "InvoiceTitle", invoiceTitle(r), "Cod", cod);
			// an order holding a cross-border product (through customs) is cross-border (OrderType, settled as StateMentType 2): the order list pays it on the cross-border pay page
			o.put("OrderType", num(s.get("IsCustoms")) > 0 ? 2L : 1L);
			if (num(s.get("DiscountPrice")) > 0) { o.put("Coupon", coupon(r.s("UseCouponStr").replaceAll(",.*", "")).get("CouponId")); objs(u, "UsedCoupons").add(o.get("Coupon")); }
			L(u, "Orders").add(0, o);
			notice(u, "订单消息", "订单 " + code + " 已提交，请尽快付款", "myzj://order_info?orderCode=" + code);
			cart(u).removeIf(c -> Boolean.TRUE.equals(c.get("IsChecked")));
			Map<String, Object> x = ov(o);
			x.put("PayCtrategy", 1);
			return m("OrderList", Collections.singletonList(x));
		});
		op("GetOrderPayTypeReq,GetPayOrderReq", r -> {
			List<Map<String, Object>> orders = new ArrayList<Map<String, Object>>();
			double sum = 0; boolean unpaid = false, cod = false;
			for (String code : r.s("OrderCodes").split(",")) {
				Map<String, Object> o = order(r, code.trim());
				orders.add(v(o, "OrderCode ReceAmount=PayAmount PayName DeliveryName='快递"));
				sum += num(o.get("PayAmount")); unpaid |= num(o.get("Status")) == 1; cod |= Boolean.TRUE.equals(o.get("Cod"));
			}
			String msg = cod ? "订单提交成功，请在收货时付款" : unpaid ? "订单提交成功，请尽快付款" : "支付成功";
			return m("OrderGroups", Collections.singletonList(m("IsShowPayBtn", unpaid && !cod, "IsCod", cod ? 1 : 0, "PayReceAmount", money(sum), "PromptMessage", msg,
					"OrderPayTypes", vs(L("payTypes"), "PayId PayName PayDesc PicAddr=Img PromotionDesc"), "Orders", orders)), "PromptMessage", msg, "PayReceAmount", money(sum), "Orders", orders, "IsPaid", !unpaid && !cod);
		});
		op("UnifiedPaymentRequest", r -> {
			Map<String, Object> o = order(r, r.s("orderCode")), pay = first(L("payTypes"), "PayId", r.s("payId"));
			if (num(o.get("Status")) != 1) throw new Fail(num(o.get("Status")) == 5 ? "订单已取消" : "订单已支付");
			if (pay == null) throw new Fail("不支持的支付方式");
			if (Boolean.TRUE.equals(o.get("Cod"))) throw new Fail("货到付款订单无需在线支付");
			o.put("PayId", pay.get("PayId")); o.put("PayName", pay.get("PayName"));
			String code = str(o.get("OrderCode")), url = "http://127.0.0.1:" + port() + "/pay/" + code, kind = str(pay.get("Kind"));
			Object info = kind.equals("html") ? "<html><body><p>订单 " + code + " 应付 ¥" + str(o.get("PayAmount")) + "</p><form method='post' action='" + url + "?ret=alipay'><button type='submit'>确认支付</button></form></body></html>"
					: kind.equals("url") ? url + "?ret=yhj" : kind.equals("intl") ? url + "?ret=intl" : kind.equals("tn") ? "TN" + code
					: kind.equals("wx") ? GSON.toJson(m("appid", "shopserver", "partnerid", "1", "prepayid", code, "noncestr", UUID.randomUUID().toString(), "timestamp", str(secs()),
							"package", "Sign=WXPay", "packagevalue", "Sign=WXPay", "sign", "unsigned", "errcode", 0))
					: "partner=\"shopserver\"&out_trade_no=\"" + code + "\"&subject=\"" + db.get("shopName") + "\"&total_fee=\"" + str(o.get("PayAmount")) + "\"";
			return m("PayInfo", info, "PayRequestDataType", kind.equals("url") ? 1 : 0, "OrderInfo", Collections.singletonList(ov(o)));
		});
		op("StateOfPayRequest,PayCallBack,WxPayCallBack", r -> {
			String code = r.s("orderCode");
			if (code.isEmpty()) code = r.s("callBackUrl").replaceAll(".*out_trade_no=([^&]*).*", "$1");
			Map<String, Object> o = order(r, code);
			if (num(o.get("Status")) == 1) throw new Fail("订单尚未支付");
			if (num(o.get("Status")) == 5) throw new Fail("订单已取消");
			return m("PayInfo", "", "PayRequestDataType", 0, "OrderInfo", Collections.singletonList(ov(o)), "PayTypes", new ArrayList<Object>());
		});
		op("ShowPayMsgReq", r -> m("Model", m("IsShow", false, "Title", "", "Message", "", "Url", ""), "Info", new ArrayList<Object>()));
		op("OrderCenter,OrderList", r -> {
			int q = r.i("qtype", "showtype");
			List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> o : L(r.user(), "Orders")) if (q == 0 || (GROUP_BITS[(int) num(o.get("Status"))] & q) != 0) l.add(ov(o));
			Map<String, Object> x = paged(r, l, "Orders", false);
			x.put("OrderInfoList", x.get("Orders"));
			return x;
		});
		op("OrderDetails", r -> ov(order(r, r.s("OrderNo", "orderCode"))));
		op("SetOrderState", r -> {
			Map<String, Object> o = order(r, r.s("OrderNo"));
			int to = r.i("OrderStatus") == 128 ? 4 : r.i("OrderStatus"), s = (int) num(o.get("Status")); // 128: the app's "received" group
			if (to == 4 && s != 3 && s != 2 || to == 5 && s != 1) throw new Fail("订单当前状态不能进行此操作");
			if (to != 4 && to != 5) throw new Fail("不支持的操作");
			o.put("Status", (long) to);
			return ov(o);
		});
		op("CancelOrderTitleReq", r -> {
			order(r, r.s("OrderNo"));
			return m("RelationOrders", "", "ShowMsg", Collections.singletonList("确定要取消订单吗？"), "CancelReasons", L("cancelReasons"));
		});
		op("CancleOrder", r -> {
			Map<String, Object> o = order(r, r.s("orderCode"));
			if (num(o.get("Status")) != 1) throw new Fail("只有待付款的订单可以取消");
			o.put("Status", 5L);
			o.put("CancelReason", r.s("CancelReasonTypeIdCsv"));
			for (Map<String, Object> it : L(o, "Items")) { Map<String, Object>[] ps = sku(it.get("SkuId")); Map<String, Object> t = ps[1].containsKey("Stock") ? ps[1] : ps[0]; t.put("Stock", (long) (num(t.get("Stock")) + num(it.get("Qty")))); }
			objs(r.user(), "UsedCoupons").remove(o.get("Coupon"));
			return m("CancleMsg", "订单已取消");
		});
		op("OrderInvoice", r -> m("ReturnTips", "发票将随商品一起寄出"));
		// an order's way so far: the shop's own steps (newest first), and the carrier's once shipped
		op("GetOrderLogisticsReq", r -> {
			Map<String, Object> o = order(r, r.s("orderCode", "OrderNo"));
			List<Map<String, Object>> steps = new ArrayList<Map<String, Object>>();
			steps.add(0, m("AddDate", o.get("CreateTime"), "Content", "您的订单已提交"));
			if (o.get("PayTime") != null) steps.add(0, m("AddDate", o.get("PayTime"), "Content", "订单已付款，等待仓库发货"));
			if (num(o.get("Status")) == 5) steps.add(0, m("AddDate", now(), "Content", "订单已取消"));
			Map<String, Object> x = m("Processing", steps);
			if (o.get("ShipTime") != null) x.put("Outer", m("LogisticsName", o.get("Carrier"), "LogisticsNo", o.get("WayBill"),
					"Tracks", Collections.singletonList(m("AddDate", o.get("ShipTime"), "Content", "商品已由" + o.get("Carrier") + "揽收，运单号 " + o.get("WayBill")))));
			return x;
		});

		// --- after-sale
		op("GetReturnNeedInfo", r -> {
			Map<String, Object> o = order(r, r.s("orderCode"));
			Map<String, Object> it = first(L(o, "Items"), "SkuId", r.s("pid"));
			if (it == null) it = first(L(o, "Items"), "Pid", r.s("pid"));
			if (it == null) throw new Fail("订单中没有该商品");
			Map<String, Object> x = new LinkedHashMap<String, Object>(M(db.get("returnInfo")));
			x.put("OrderCode", o.get("OrderCode")); x.put("ReturnTips", "请在签收后7天内申请");
			x.put("Product", v(it, "ProId=Pid ProductSkuId=SkuId ProTitle=Name ProPic=Pic ProPrice=Price MarketPrice ProCode=Code Num=Qty CanReturnNum=Qty ProTotalFee=Sub DetailId=SkuId"));
			return x;
		});
		op("CheckAfterSales", r -> {
			Map<String, Object> o = order(r, r.s("orderCode"));
			if (num(o.get("Status")) < 2 || num(o.get("Status")) > 4) throw new Fail("该订单不能申请售后");
			Map<String, Object> it = first(L(o, "Items"), "SkuId", r.s("pid"));
			if (it == null) it = first(L(o, "Items"), "Pid", r.s("pid"));
			if (it == null) it = L(o, "Items").get(0);
			return m("Num", it.get("Qty"), "Price", it.get("Price"), "Sumprice", it.get("Sub"));
		});
		// a request that passes these checks is audited at once (the replacement has no after-sale staff): the app then asks for the waybill
		op("CreateReturnOrder", r -> {
			Map<String, Object> o = order(r, r.s("OrderNo"));
			if (num(o.get("Status")) < 2 || num(o.get("Status")) > 4) throw new Fail("该订单不能申请售后");
			if (r.s("DetailDescription").trim().isEmpty()) throw new Fail("请填写问题描述");
			List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
			if (r.s("ReturnApplyBillItems").isEmpty()) items.addAll(L(o, "Items"));
			else for (JsonElement e : JsonParser.parseString(r.s("ReturnApplyBillItems")).getAsJsonArray()) {
				String no = e.getAsJsonObject().get("ProductNo").getAsString();
				Map<String, Object> it = first(L(o, "Items"), "Pid", no);
				if (it == null) it = first(L(o, "Items"), "SkuId", no);
				if (it == null) throw new Fail("订单中没有该商品");
				long q = Math.min((long) num(it.get("Qty")), Math.max(1, e.getAsJsonObject().get("Quantity").getAsLong()));
				Map<String, Object> x = new LinkedHashMap<String, Object>(it);
				x.put("Qty", q); x.put("Sub", money(num(it.get("Price")) * q));
				items.add(x);
			}
			List<String> pics = new ArrayList<String>();
			for (String val : r.p.values()) if (val.startsWith("http://127.0.0.1:" + port() + "/up/") && pics.size() < 4) pics.add(val);
			Map<String, Object> ret = m("ReturnApplyBillNo", "R" + next(), "OrderNo", o.get("OrderCode"), "OrderType", 1, "BillStatus", 1, "RowCreateDateShow", now(),
					"ApplyReasonTypeSysNo", r.s("ApplyReasonTypeSysNo"), "DetailDescription", r.s("DetailDescription"), "TakeGoodTypeSysNo", r.s("TakeGoodTypeSysNo"),
					"HasInvoice", r.s("HasInvoice"), "HasCheckReport", r.s("HasCheckReport"), "SendBackAddressDetail", db.get("returnAddress"),
					"ReturnApplyBillItemDtos", vs(items, "ProductName=Name PicUrl=Pic PriceShow=Price Price ProductNo=SkuId Quantity=Qty TotalAmountShow=Sub"));
			for (int i = 0; i < pics.size(); i++) ret.put("PicUrl" + (i + 1), pics.get(i));
			double sum = 0;
			for (Map<String, Object> it : items) sum += num(it.get("Sub"));
			ret.put("DeductReceiptAmtShow", str(money(sum)));
			L(r.user(), "Returns").add(0, ret);
			return m("ReturnApplyBillNo", ret.get("ReturnApplyBillNo"), "ReturnTips", "申请已审核，请按售后单上的地址寄回商品");
		});
		op("ReturnOrderList", r -> paged(r, L(r.user(), "Returns"), "ReturnOrderList", false));
		op("ReturnOrderInfo,UpdateReturnOrder", r -> {
			Map<String, Object> ret = first(L(r.user(), "Returns"), "ReturnApplyBillNo", r.s("returnOrderNo", "ReturnApplyBillNo"));
			if (ret == null) throw new Fail("售后单不存在");
			if (r.op.equals("UpdateReturnOrder")) {
				if (r.s("RnWayBillNo").isEmpty()) throw new Fail("请填写运单号");
				if (num(ret.get("BillStatus")) < 0) throw new Fail("售后单已取消");
				ret.put("RnCarrierName", r.s("RnCarrierName")); ret.put("RnWayBillNo", r.s("RnWayBillNo"));
			}
			return m("ReturnOrderInfo", Collections.singletonList(ret));
		});

		// --- coupons, vouchers
		op("CouponList,GetCouponList,ConvertCouponCodeReq", r -> {
			Map<String, Object> u = r.user();
			if (r.op.equals("ConvertCouponCodeReq")) {
				Map<String, Object> c = coupon(r.s("CouponCode"));
				if (c == null || r.s("CouponCode").equals(str(c.get("CouponId")))) throw new Fail("优惠券兑换码无效");
				if (objs(u, "Coupons").contains(c.get("CouponId"))) throw new Fail("您已兑换过该优惠券");
				objs(u, "Coupons").add(c.get("CouponId"));
			}
			List<Map<String, Object>> can = new ArrayList<Map<String, Object>>(), used = new ArrayList<Map<String, Object>>(), exp = new ArrayList<Map<String, Object>>();
						for (Object key : objs(u, "Coupons")) {
				Map<String, Object> c = coupon(key);
				if (c == null) continue;
				Map<String, Object> x = v(c, "CouponKey Id=CouponId CouponId CouponName Remark=CouponDescription CouponDescription CouponDes=CouponDescription BeginTime StartDate EndTime EndDate FillMoney SubMoney UsePlatform='全平台 CouponType=1 StrSubtract=SubMoney StrSubtractCompany='元");
				boolean isUsed = objs(u, "UsedCoupons").contains(key), expired = num(c.get("EndTime")) < secs();
				x.put("Used", isUsed); x.put("IsEnable", !isUsed && !expired); x.put("MemberNo", u.get("UserId"));
				(isUsed ? used : expired ? exp : can).add(x);
			}
			return m("CanUseCoupons", can, "UseCoupons", used, "ExpiredCoupons", exp, "CouponList", can);
		});
		op("SendCoupon,SetUserCoupon", r -> {
			Map<String, Object> u = r.user();
			String key = r.s("code");
			// the detail's coupon row sends SendInfoSecuritys[{CouponKey}] (its DisPlayLabel stays {0})
			if (key.isEmpty() && r.json.has("SendInfoSecuritys") && r.json.get("SendInfoSecuritys").isJsonArray() && r.json.getAsJsonArray("SendInfoSecuritys").size() > 0) key = r.json.getAsJsonArray("SendInfoSecuritys").get(0).getAsJsonObject().get("CouponKey").getAsString();
			if (key.isEmpty() && r.json.has("DisPlayLabel") && r.json.get("DisPlayLabel").isJsonArray() && r.json.getAsJsonArray("DisPlayLabel").size() > 0) key = r.json.getAsJsonArray("DisPlayLabel").get(0).getAsString();
			Map<String, Object> c = coupon(key);
			if (c == null) throw new Fail("优惠券不存在");
			if (objs(u, "Coupons").contains(c.get("CouponId"))) throw new Fail("您已领取过该优惠券");
			objs(u, "Coupons").add(c.get("CouponId"));
			return m("Code", c.get("CouponId"), "Name", c.get("CouponName"));
		});
		op("CardOrderList", r -> {
			List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> v : L(r.user(), "Vouchers")) if (r.s("isUsed").isEmpty() || (r.i("isUsed") == 1) == Boolean.TRUE.equals(v.get("IsUsed"))) l.add(v);
			return paged(r, l, "CardOrderList", false);
		});
		op("CardOrderInfo", r -> {
			Map<String, Object> c = first(L(r.user(), "Vouchers"), "OrderCode", r.s("orderCode"));
			if (c == null) throw new Fail("服务券不存在");
			return m("CardOrderInfo", c);
		});

		op("GetPromCodeList,GetPromCodeInfo,ExecPromCode,CanclePromGift", r -> {
			Map<String, Object> u = r.user();
			String code = r.s("promCode");
			if (!r.op.equals("GetPromCodeList")) {
				Map<String, Object> pc = first(L("promCodes"), "PromCode", code);
				if (pc == null && r.op.equals("CanclePromGift")) pc = first(L("promCodes"), "PromId", r.s("promId"));
				if (pc == null || !r.s("promId").isEmpty() && !r.s("promId").equals(str(pc.get("PromId")))) throw new Fail("优惠码无效");
				if (num(pc.get("EndTime")) < secs()) throw new Fail("优惠码已过期");
				List<Object> mine = objs(u, "PromCodes");
				if (r.op.equals("ExecPromCode") && mine.contains(pc.get("PromCodeId"))) throw new Fail("优惠码已使用");
				if (r.op.equals("ExecPromCode")) mine.add(pc.get("PromCodeId"));
				if (r.op.equals("CanclePromGift")) { mine.remove(pc.get("PromCodeId")); cart(u).removeAll(where(cart(u), "PromId", pc.get("PromId"))); }
			}
			List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> pc : L("promCodes")) {
				boolean used = objs(u, "PromCodes").contains(pc.get("PromCodeId"));
				// my promo codes by state: 1 usable, 0 used, -1 expired
				int state = used ? 0 : num(pc.get("EndTime")) < secs() ? -1 : 1;
				if (r.op.equals("GetPromCodeList") ? !r.s("state").isEmpty() && r.i("state") != state : !code.isEmpty() && !code.equals(pc.get("PromCode")) || code.isEmpty() && !r.s("promId").equals(str(pc.get("PromId")))) continue;
				Map<String, Object> x = v(pc, "PromCodeId PromCodeName PromCode PromId PromTypeId=1 Memo Remark=Memo StartTime=StartDate EndTime=EndDate LimitedQty=1 Status=true IsEnable=true ChannelId=0");
				x.put("IsUsed", used);
				List<Map<String, Object>> ps = new ArrayList<Map<String, Object>>();
				for (Object id : (List<?>) pc.get("Products")) { Map<String, Object> y = v(line(id), PROMO_PROD); y.put("PromoPrice", pc.get("PromoPrice")); y.put("IsChecked", used || first(where(cart(u), "PromId", pc.get("PromId")), "SkuId", y.get("ProductId")) != null); ps.add(y); }
				x.put("PromProducts", ps); x.put("PromProduct", ps);
				l.add(x);
			}
			return m("PromCodeList", l);
		});
		op("GetShoppingCartPromotionReq", r -> {
			Map<String, Object> u = r.user();
			List<Map<String, Object>> gifts = new ArrayList<Map<String, Object>>(), exchanges = new ArrayList<Map<String, Object>>();
			int giftLeft = 0, exchangeLeft = 0;
			for (Map<String, Object> p : L("cartProms")) {
				if (!qualifies(u, p)) continue;
				Map<String, Object> chosen = first(cart(u), "PromId", p.get("PromId"));
				List<Map<String, Object>> ps = new ArrayList<Map<String, Object>>();
				for (Object id : objs(p, "Products")) {
					Map<String, Object> y = v(line(id), "ProductId=SkuId ProductSKUID=SkuId ProductName=Name PicUrl=Pic OrgPrice=Price Stock BuyCount=1 ProductType=1 IsStock=true IsSaleState=true");
					boolean in = chosen != null && str(chosen.get("SkuId")).equals(str(y.get("ProductId")));
					y.put("SalePrice", p.get("Price")); y.put("PromSysNos", str(p.get("PromId"))); y.put("IsChecked", in); y.put("ShopCartId", in ? chosen.get("CartId") : 0);
					ps.add(y);
				}
				(p.get("Kind").equals("gift") ? gifts : exchanges).add(m("PromSysNo", p.get("PromId"), "PromName", p.get("PromName"), "PromotionCount", chosen == null ? 1 : 0, "ProductContexts", ps));
				if (chosen == null && p.get("Kind").equals("gift")) giftLeft++;
				if (chosen == null && p.get("Kind").equals("exchange")) exchangeLeft++;
			}
			return m("ExchangeCheckCount", exchangeLeft, "GiftCheckCount", giftLeft, "ExchangeList", exchanges, "GiftList", gifts);
		});
		op("GetCommentOrderReq", r -> {
			Map<String, Object> o = commentOrder(r);
			return m("OrderId", o.get("OrderId"), "AddTime", o.get("CreateTime"), "CommentProductList", vs(L(o, "Items"), "CommentId=0 CommentId CommentAddId=0 CommentAddId ProductId=Pid ProductImgUrl=Pic ProductName=Name"));
		});
		// a review of an order's product (or an add-on to it), published at once: the replacement has no moderators
		op("AddProductCommentReq", r -> {
			Map<String, Object> o = commentOrder(r), u = r.user();
			if (num(o.get("Status")) != 3 && num(o.get("Status")) != 4) throw new Fail("该订单暂不能评价");
			Map<String, Object> it = first(L(o, "Items"), "Pid", r.s("ProductId"));
			if (it == null) throw new Fail("订单中没有该商品");
			if (r.s("ContentInfo").trim().isEmpty()) throw new Fail("评价内容不能为空");
			List<Map<String, Object>> cs = L(sku(it.get("Pid"))[0], "Comments");
			Map<String, Object> c = m("Id", (long) next(), "ProductId", it.get("Pid"), "ShowNickName", u.get("NickName"), "ContentInfo", r.s("ContentInfo").trim(),
					"AddTimeStr", new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "AddShowTitle", str(it.get("Spec")), "ImgList", new ArrayList<Object>(), "VoteTotal", 0L, "CheckState", 1L, "CheckStateName", "已审核");
			if ("true".equals(r.s("IsAdd"))) {
				Map<String, Object> main = first(cs, "Id", it.get("CommentId"));
				if (main == null) throw new Fail("请先评价该商品");
				if (num(it.get("CommentAddId")) > 0) throw new Fail("您已追加过评价");
				c.put("Score", main.get("Score"));
				L(main, "ChildrenList").add(c);
				it.put("CommentAddId", c.get("Id"));
			} else {
				if (num(it.get("CommentId")) > 0) throw new Fail("您已评价过该商品");
				int score = r.i("Score");
				if (score < 1 || score > 5) throw new Fail("请为商品打分");
				c.put("Score", (long) score);
				cs.add(0, c);
				it.put("CommentId", c.get("Id"));
			}
			return m("CommentId", c.get("Id"));
		});
		op("GeneratedLink", r -> {
			if (r.s("Url").isEmpty()) throw new Fail("链接不能为空");
			return m("Url", r.s("Url") + (r.s("Url").contains("?") ? "&" : "?") + "sp_uid=" + r.s("UserId") + "&sp_src=" + r.s("SourceTypeSysNo"));
		});
		op("QueryAppAdvantageList", r -> {
			int level = (int) num(r.user().get("UserLevel"));
			List<Map<String, Object>> lv = L("memberLevels");
			Map<String, Object> me = first(lv, "MemberRank", level), up = first(lv, "MemberRank", level + 1);
			return m("QueryMemberLevelDtos", m("MemberRank", level, "RankName", me == null ? "" : me.get("MemberName"), "NextMemberRank", up == null ? level : level + 1,
					"NextRankName", up == null ? "" : up.get("MemberName"), "UpgradeNeedCount", up == null ? 0 : (long) num(up.get("NeedStars")) - (long) num(r.user().get("LuckyStar")), "UsableAscendent", r.user().get("LuckyStar")),
					"QueryMemberRankRuleDtos", vs(lv, "MemberRank MemberName UpgradeExplain DegradeExplain"), "QueryAdvantageListDtos", L("advantages"));
		});
		op("QueryAppLuckyStarReq", r -> m("LuckyStarNum", r.user().get("LuckyStar"), "LuckyStarRuleDtos", L("luckyStarRules"), "QueryLuckyStarRecordDtos", L(r.user(), "LuckyStarRecords")));
		op("LogOutRequest", r -> { r.user(); tokens.remove(r.token); return m("Execute", true, "$token", ""); });
		op("apphome/HotProduct", r -> {
			List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> p : L("products")) l.add(v(p, "DataId=ID ProductId=ID ProductName=Title Title Price OriginalPrice=MarketPrice MarketPrice Stock MediaUrl=Pic RefreshCache=false IsSaleOut=false"));
			return m("Count", l.size(), "HotProduct", l);
		});
		op("apphome/IndexModule", r -> m("Code", "IndexModule", "Title", db.get("shopName"), "AreaData",
				Collections.singletonList(m("Code", "APP_Home", "Title", "今日推荐", "AreaData", M(db.get("adModules")).get("APP_Home")))));

		// --- feedback
		op("AddSuggest", r -> {
			if (r.s("Content").trim().isEmpty()) throw new Fail("请填写反馈内容");
			L(r.user(), "Suggests").add(0, m("State", 0, "AddTime", now(), "Content", r.s("Content")));
			return m("ImgUrlList", new ArrayList<Object>());
		});
		op("GetSuggestList", r -> paged(r, L(r.user(), "Suggests"), "SuggestList", false));

		// --- community (type 3)
		op("MShow/Get,MShow/GetForUser,MShow/GetFocus", r -> {
			List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
			List<Object> focus = r.op.endsWith("GetFocus") ? objs(mu(r.user().get("UserId")), "Focus") : null;
			for (Map<String, Object> s : L("mshows"))
				if ((r.s("ForUserId").isEmpty() || r.s("ForUserId").equals(str(s.get("MUserId")))) && (focus == null || focus.contains(s.get("MUserId")))
						&& (r.s("Name").isEmpty() || str(s.get("MShowContent")).contains(r.s("Name")))) l.add(s);
			return paged(r, shows(r, l), "mshows", false);
		});
		op("MotherShow/GetMotherShowByTopic", r -> {
			List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> s : L("mshows")) if (objs(s, "TopicIds").contains(need("topics", "TopicId", r.s("TopicId"), "话题").get("TopicId"))) l.add(s);
			List<Map<String, Object>> views = shows(r, l);
			if (r.i("Type") == 1) Collections.sort(views, (a, b) -> Integer.compare((Integer) b.get("praisenum"), (Integer) a.get("praisenum")));
			return paged(r, views, "MShows", false);
		});
		op("MotherShow/GetMotherShowById", r -> showView(r, need("mshows", "MShowId", r.s("MShowId"), "动态")));
		op("MotherShow/Add", r -> {
			Map<String, Object> u = r.user();
			JsonObject d = r.s("Data").isEmpty() ? new JsonObject() : JsonParser.parseString(r.s("Data")).getAsJsonObject();
			String content = d.has("MShow") && d.get("MShow").isJsonObject() && d.getAsJsonObject("MShow").has("MShowContent") ? d.getAsJsonObject("MShow").get("MShowContent").getAsString() : r.s("MShowContent");
			List<Object> imgs = new ArrayList<Object>(), topics = new ArrayList<Object>();
			for (Map.Entry<String, String> e : r.p.entrySet()) if (e.getValue().contains("/up/")) imgs.add(e.getValue());
			if (content.trim().isEmpty() && imgs.isEmpty()) throw new Fail("请输入内容或选择图片");
			if (d.has("Topics") && d.get("Topics").isJsonArray())
				for (JsonElement t : d.getAsJsonArray("Topics")) {
					JsonElement id = t.isJsonObject() ? t.getAsJsonObject().get("TopicId") : t;
					if (id != null && first(L("topics"), "TopicId", id.getAsString()) != null) topics.add(first(L("topics"), "TopicId", id.getAsString()).get("TopicId"));
				}
			List<Object> labels = new ArrayList<Object>();
			if (d.has("Images") && d.get("Images").isJsonArray())
				for (JsonElement i : d.getAsJsonArray("Images"))
					if (i.isJsonObject() && i.getAsJsonObject().has("Lables") && i.getAsJsonObject().get("Lables").isJsonArray())
						for (JsonElement l : i.getAsJsonObject().getAsJsonArray("Lables")) {
							JsonObject o = l.getAsJsonObject();
							labels.add(m("xpoint", o.get("MLabelXPoint").getAsDouble(), "ypoint", o.get("MLabelYPoint").getAsDouble(), "title", o.get("MLabelTitle").getAsString(),
									"brandid", o.has("MLabelBrandId") ? o.get("MLabelBrandId").getAsLong() : 0L, "productid", o.has("MLabelProductId") ? o.get("MLabelProductId").getAsLong() : 0L));
						}
			Map<String, Object> s = m("MShowId", (long) next(), "MUserId", mu(u.get("UserId")).get("MUserId"), "MShowContent", content, "CreateTime", System.currentTimeMillis() / 1000, "Images", imgs, "TopicIds", topics, "Labels", labels);
			L("mshows").add(s);
			return m("MShowId", s.get("MShowId"), "linkurl", "myzj://mlt/mms?id=" + s.get("MShowId"), "imgurl", imgs,
					"$msg", m("MsgType", 0, "Title", "", "Content", "发布成功", "Redirect", ""));
		});
		op("MotherShow/Del", r -> {
			Map<String, Object> s = need("mshows", "MShowId", r.s("MShowId"), "动态");
			if (!str(s.get("MUserId")).equals(str(r.user().get("UserId")))) throw new Fail("只能删除自己的动态");
			L("mshows").remove(s);
			return m("ImgUrlList", new ArrayList<Object>());
		});
		op("MotherShow/Praise,MotherShow/CancelPraise", r -> toggle(objs(need("mshows", "MShowId", r.s("PraiseId"), "动态"), "Praises"), r.user().get("UserId"), r.op.endsWith("/Praise")));
		op("MotherUser/Focus,MotherUser/CancelFocus", r -> {
			Object me = r.user().get("UserId"), who = mu(r.s("FocusUserId")).get("MUserId");
			if (str(me).equals(str(who))) throw new Fail("不能关注自己");
			return toggle(objs(mu(me), "Focus"), who, r.op.endsWith("/Focus"));
		});
		op("Topic/FocusTopic,Topic/CancelFocusTopic", r -> toggle(objs(mu(r.user().get("UserId")), "Topics"), need("topics", "TopicId", r.s("FocusTopicId"), "话题").get("TopicId"), r.op.endsWith("/FocusTopic")));
		op("MotherShow/AddComments", r -> { need("mshows", "MShowId", r.s("MainId"), "动态"); return addComment(r, "mshow"); });
		op("Topic/AddTopicComments", r -> { need("topics", "TopicId", r.s("MainId"), "话题"); return addComment(r, "topic"); });
		op("Project/AddComments", r -> { need("projects", "ProjectId", r.s("MainId"), "专题"); return addComment(r, "project"); });
		op("MotherShow/CommentsRecord", r -> paged(r, commentRecords("mshow", r.s("MainId")), "CommentsRecordInFos", false));
		op("Topic/GetTopicCommentsRecord", r -> paged(r, commentRecords("topic", r.s("MainId")), "CommentsRecordInFos", false));
		op("Project/GetCommentsRecord", r -> paged(r, commentRecords("project", r.s("MainId")), "CommentsRecordInFos", false));
		op("Topic/Get", r -> {
			List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> t : L("topics")) if (str(t.get("TopicTitle")).contains(r.s("Name"))) l.add(M(topicView(r, t).get("Topic")));
			return paged(r, l, "Topics", false);
		});
		op("Topic/GetTopic,MotherShow/GetFocusTopic,Topic/GetFocusTopic,Square/Get", r -> {
			List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
			List<Object> mine = r.op.endsWith("GetTopic") || r.op.startsWith("Square/") ? null : objs(mu(r.user().get("UserId")), "Topics");
			for (Map<String, Object> t : L("topics"))
				if (str(t.get("TopicTitle")).contains(r.s("Name")) && (mine == null || mine.contains(t.get("TopicId")))) { Map<String, Object> x = topicView(r, t); x.remove("$shows"); l.add(x); }
			Map<String, Object> out = paged(r, l, "Topics", false);
			List<Map<String, Object>> hot = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> u : L("bbsUsers")) hot.add(muView(r, u.get("MUserId")));
			out.put("HotUsers", hot);
			out.put("Projects", projects());
			return out;
		});
		op("Topic/GetTopicById", r -> {
			Map<String, Object> x = topicView(r, need("topics", "TopicId", r.s("TopicId"), "话题"));
			x.remove("$shows");
			return x;
		});
		op("Project/Get", r -> paged(r, projects(), "Projects", false));
		op("MotherUser/GetForUserInFo", r -> muView(r, r.s("ForUserId").isEmpty() ? r.user().get("UserId") : r.s("ForUserId")));
		op("MotherUser/GetHotUser,MotherUser/GetRecommendedUser,MotherUser/GetFocusUser,MotherUser/GetFansUser,MotherUser/GetFindUser", r -> {
			Object me = uid(r);
			List<Map<String, Object>> all = new ArrayList<Map<String, Object>>(), focus = new ArrayList<Map<String, Object>>(), fans = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> u : new ArrayList<Map<String, Object>>(L("bbsUsers"))) {
				if (str(u.get("MUserId")).equals(str(me))) continue;
				Map<String, Object> x = muView(r, u.get("MUserId"));
				all.add(x);
				if (Boolean.TRUE.equals(x.get("IsFocus"))) focus.add(x);
				if (objs(u, "Focus").contains(me)) fans.add(x);
			}
			Collections.sort(all, (a, b) -> Integer.compare((Integer) b.get("FansCount"), (Integer) a.get("FansCount")));
			List<Map<String, Object>> l = r.op.endsWith("FocusUser") ? focus : r.op.endsWith("FansUser") ? fans : all;
			Map<String, Object> out = paged(r, l, "Users", false);
			out.put("Focus", focus); out.put("Hot", all); out.put("Recommended", all);
			return out;
		});
		op("MotherUser/GetReadCount", r -> {
			Object me = r.user().get("UserId");
			int praise = 0, cs = 0;
			for (Map<String, Object> s : where(L("mshows"), "MUserId", me)) { praise += L(s, "Praises").size(); cs += comments("mshow", s.get("MShowId")).size(); }
			return m("PraiseCount", praise, "CommentsCount", cs, "PrizeCount", 0);
		});
		op("MotherUser/GetCommentRecord", r -> {
			List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> s : where(L("mshows"), "MUserId", r.user().get("UserId")))
				for (Map<String, Object> c : comments("mshow", s.get("MShowId")))
					l.add(m("Item", v(c, "MainId ReplyId=ReplyUserId CommentsRecordId ReplyDepth ReplyTime ReplyContent"), "MShow", v(s, "MShowId MShowContent"),
							"User", v(mu(c.get("ReplyUserId")), "UserId=MUserId HeadImage=HeadImg Name=Nick")));
			return paged(r, l, "CommentsRecords", false);
		});
		op("MotherUser/GetPraiseRecord", r -> {
			List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> s : where(L("mshows"), "MUserId", r.user().get("UserId")))
				for (Object who : objs(s, "Praises")) l.add(m("Item", m("PraiseTime", s.get("CreateTime")), "MShow", v(s, "MShowId MShowContent"), "User", v(mu(who), "UserId=MUserId HeadImage=HeadImg Name=Nick")));
			return paged(r, l, "ReportRecords", false);
		});
		op("ReportRecord/AddReport", r -> {
			if (r.s("ReportContent", "ReportType").isEmpty()) throw new Fail("请选择举报原因");
			L("reports").add(m("By", r.user().get("UserId"), "MUserId", r.s("ByReportMUserId"), "MId", r.s("ByReportMId"), "Content", r.s("ReportContent"), "Type", r.s("ReportType")));
			return m("ImgUrlList", new ArrayList<Object>());
		});
		op("Order/Get", r -> {
			List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
			java.util.Set<Object> seen = new java.util.HashSet<Object>();
			for (Map<String, Object> o : L(r.user(), "Orders"))
				for (Map<String, Object> i : L(o, "Items"))
					if (seen.add(str(i.get("Pid")))) {
						Map<String, Object> b = first(L("brands"), "ID", i.get("BrandId"));
						l.add(m("ProductId", i.get("Pid"), "ProductName", i.get("Name"), "ProductImage", i.get("Pic"), "BrandId", i.get("BrandId"), "BrandName", b == null ? "" : b.get("Name")));
					}
			return paged(r, l, "Orders", false);
		});
		op("Brand/Get", r -> {
			List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> b : L("brands")) if (str(b.get("Name")).contains(r.s("Name"))) l.add(m("BrandId", b.get("ID"), "BrandName", b.get("Name"), "BrandDesc", ""));
			return paged(r, l, "Brands", false);
		});
		op("MShow/GetBobyStick", r -> paged(r, L("stickers"), "bobysticks", false));
		op("Prize/GetPrize,Prize/GetUserPrize", r -> {
			List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
			Object me = r.op.endsWith("GetUserPrize") ? r.user().get("UserId") : null;
			for (Map<String, Object> p : L("prizes"))
				if (me == null ? str(p.get("ProjectId")).equals(r.s("ProjectId")) : str(p.get("UserId")).equals(str(me))) l.add(prizeView(p));
			return paged(r, l, "PrizeList", false);
		});

		// --- articles (type 7, lowercase API)
		op("7:postcategories", r -> m("channel_list", L("channels")));
		op("7:getallusertags", r -> L("userTags"));
		// category: the channel id as text (PostPageFragment of a channel page; the home page sends none);
		// all_tags is space-separated, as the detail page and the favourites list split it
		op("7:postlist,7:post/recommend", r -> {
			String cat = r.s("category"), tag = r.s("filter_tag");
			List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> p : L("posts"))
				if ((cat.isEmpty() || cat.equals(str(p.get("category")))) && (tag.isEmpty() || (" " + p.get("all_tags") + " ").contains(" " + tag + " "))
						&& !(r.op.equals("post/recommend") && str(p.get("post_id")).equals(r.s("postId")))) l.add(p);
			return postPage(r, l);
		});
		op("7:postdetail", r -> {
			Map<String, Object> p = post(r.arg != null ? r.arg : r.s("postId"));
			p.put("number_of_access", (long) num(p.get("number_of_access")) + 1);
			return m("postdetail", postView(r, p));
		});
		op("7:post/nextpostlist", r -> {
			List<Object> prev = new ArrayList<Object>(), next = new ArrayList<Object>();
			boolean after = false;
			for (Map<String, Object> p : L("posts")) {
				if (str(p.get("post_id")).equals(r.s("postId"))) { after = true; continue; }
				(after ? next : prev).add(p.get("post_id"));
			}
			if (!after) throw new Fail("文章不存在");
			Collections.reverse(prev);
			return m("previous_ids", prev, "next_ids", next);
		});
		op("7:post/comments", r -> {
			List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> c : where(L("postComments"), "post_id", post(r.s("postId")).get("post_id"))) l.add(postCommentView(r, c));
			if ("hot".equals(r.s("order_by")) || "1".equals(r.s("order_by"))) Collections.sort(l, (a, b) -> Integer.compare((Integer) b.get("like_numbers"), (Integer) a.get("like_numbers")));
			else Collections.reverse(l);
			int size = Math.max(1, r.i("size") == 0 ? 10 : r.i("size")), from = Math.max(0, r.i("index")) * size;
			if (from >= l.size() && from > 0) throw new Fail("没有更多数据", NO_MORE);
			return m("commentList", l.subList(Math.min(from, l.size()), Math.min(l.size(), from + size)), "pageIndex", r.i("index"), "pageSize", size, "totalCount", l.size());
		});
		op("7:post/comment/add", r -> {
			Map<String, Object> u = reader(r), p = post(r.s("postId", "post_id"));
			if (r.s("content").trim().isEmpty()) throw new Fail("评论内容不能为空");
			List<Map<String, Object>> l = where(L("postComments"), "post_id", p.get("post_id"));
			Map<String, Object> c = m("comment_id", (long) next(), "post_id", p.get("post_id"), "user_id", u.get("UserId"), "author", u.get("Uid"), "nick", u.get("NickName"), "avatar", u.get("HeadImg"),
					"content", r.s("content"), "ctime", now(), "floor", (long) l.size() + 1, "quote_id", (long) r.i("quote_id"));
			L("postComments").add(c);
			return postCommentView(r, c);
		});
		op("7:post/comment/delete", r -> {
			Map<String, Object> c = postComment(r), u = reader(r);
			if (!str(u.get("UserId")).equals(str(c.get("user_id")))) throw new Fail("只能删除自己的评论");
			L("postComments").remove(c);
			return m("success", true, "msg", "删除成功");
		});
		op("7:post/comment/favor", r -> {
			Map<String, Object> c = postComment(r), u = reader(r);
			List<Object> likes = objs(c, "Likes");
			boolean on = !likes.contains(u.get("UserId"));
			toggle(likes, u.get("UserId"), on);
			return m("success", on, "msg", on ? "点赞成功" : "已取消点赞", "like_numbers", likes.size());
		});
		op("7:post/comment/report", r -> {
			Map<String, Object> c = postComment(r);
			if (r.s("report_content").trim().isEmpty()) throw new Fail("请填写举报内容");
			L("reports").add(m("comment_id", c.get("comment_id"), "content", r.s("report_content")));
			return m("success", true, "msg", "举报成功");
		});
		op("7:addfavor,7:deletefavor", r -> {
			Object id = post(r.s("post_id")).get("post_id");
			List<Object> f = objs(reader(r), "PostFavors");
			if (r.op.equals("addfavor") == f.contains(id)) throw new Fail(r.op.equals("addfavor") ? "已收藏" : "未收藏");
			toggle(f, id, r.op.equals("addfavor"));
			return m("postlist", new ArrayList<Object>(), "total", f.size());
		});
		op("7:getuserfavors", r -> {
			List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
			for (Object id : objs(reader(r), "PostFavors")) l.add(post(id));
			// no favourites: an empty page (FavoritePostFragment shows its empty view on it), not "no more"
			if (l.isEmpty()) return m("postlist", new ArrayList<Object>(), "total", 0, "size", 10, "index", 0);
			return postPage(r, l);
		});
		op("7:post/babycoin", r -> {
			Map<String, Object> u = reader(r);
			Object id = post(r.s("post_id")).get("post_id");
			if (objs(u, "CoinPosts").contains(id)) throw new Fail("已领取过分享奖励");
			objs(u, "CoinPosts").add(id);
			u.put("BabyCoin", (long) num(u.get("BabyCoin")) + 1);
			return m("babycoin", u.get("BabyCoin"));
		});
		op("7:storelist", r -> {
			List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
			double lat = num(r.s("latitude")), lon = num(r.s("longitude"));
			for (Map<String, Object> st : where(L("stores"), "post_id", post(r.s("postId")).get("post_id"))) {
				Map<String, Object> x = new LinkedHashMap<String, Object>(st), loc = M(st.get("store_location"));
				x.put("distance", lat == 0 && lon == 0 ? 0.0 : Math.round(km(lat, lon, num(loc.get("lat")), num(loc.get("lon"))) * 1000));
				l.add(x);
			}
			Collections.sort(l, (a, b) -> Double.compare(num(a.get("distance")), num(b.get("distance"))));
			int size = r.i("size") <= 0 ? 10 : r.i("size"), from = Math.max(0, r.i("index")) * size;
			if (from >= l.size() && from > 0) throw new Fail("没有更多数据", NO_MORE);
			return m("storelist", l.subList(Math.min(from, l.size()), Math.min(l.size(), from + size)), "size", size, "pageIndex", r.i("index"), "total", l.size());
		});
	}

	/** The cart as GetShoppingCartReq answers it, after a change. */
	Map<String, Object> cartView(Req r) {
		Map<String, Object> s = settle(r.user(), "");
		s.remove("$lines");
		show(M(L(s, "CartEntities").get(0)), cartLines(r.user(), false));
		return m("CartInfo", s);
	}

	Map<String, Object> addrView(Map<String, Object> a) {
		Map<String, Object> x = new LinkedHashMap<String, Object>(a);
		x.put("ProvinceName", regionName(a.get("ProvinceId"))); x.put("CityName", regionName(a.get("CityId"))); x.put("AreaName", regionName(a.get("AreaId")));
		return v(x, ADDR);
	}

	/** The flash sessions on now (their prices apply in the shop), and those not ended yet (the sale pages list them, upcoming ones included). */
	List<Map<String, Object>> running() {
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> f : notEnded()) if (num(f.get("StartTime")) <= secs()) l.add(f);
		return l;
	}
	List<Map<String, Object>> notEnded() {
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> f : L("flash")) if (num(f.get("EndTime")) > secs()) l.add(f);
		return l;
	}

	/** A campaign page of the web container: its title, and whom the page's token header names. */
	synchronized String h5Page(String name, String token) {
		Map<String, Object> u = token == null ? null : tokens.get(token);
		return "<html><head><title>" + name.replaceAll("\\W", "") + "</title></head><body><h3>" + name.replaceAll("\\W", "")
				+ "</h3><p id='user'>" + (u == null ? "未登录" : "你好，" + u.get("NickName")) + "</p></body></html>";
	}

	Map<String, Object> flashView(Map<String, Object> f) {
		Map<String, Object> x = v(f, "FlashId FlashName BrandId AppBanner CornerMark PromInfo Tip=PromInfo BestDiscount");
		// the app reads a session's times as seconds from now: StartTime 0 = started, EndTime 0 = ended
		long start = (long) num(f.get("StartTime")) - secs(), end = (long) num(f.get("EndTime")) - secs();
		x.put("StartTime", Math.max(0, start)); x.put("EndTime", Math.max(0, end));
		Map<String, Object> b = first(L("brands"), "ID", f.get("BrandId"));
		if (b != null) { x.put("BrandName", b.get("Name")); x.put("BrandLogo", b.get("IcoUrl")); }
		List<Map<String, Object>> ps = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> it : L(f, "Items")) {
			Map<String, Object> p = line(it.get("ProductId"));
			p.putAll(it);
			p.put("Discount", money(10 * num(it.get("SalePrice")) / num(p.get("MarketPrice"))));
			p.put("FlashId", f.get("FlashId"));
			ps.add(v(p, "ProductId=Pid ProductSkuId=SkuId ProductName=Name ProductImage=Pic FlashId SalePrice MarketPrice=Price Stock BrandCode=BrandId SaleStatus=1 CornerMark Discount"));
		}
		x.put("PdtCount", ps.size());
		x.put("ProductList", ps);
		return x;
	}

	List<Map<String, Object>> projects() {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> p : L("projects")) {
			Map<String, Object> x = v(p, "ProjectId ProjectTitle ProjectContent ProjectDescribe ProjUrl ProjectState=1 PraiseCount=0 AgainstCount=0 Channel=1 CreateTime");
			x.put("CommentsCount", comments("project", p.get("ProjectId")).size());
			x.put("Images", Arrays.asList(m("ImageId", 1, "ImageUrl", p.get("Image"), "SmallUrl", p.get("Image"), "ImageTitle", p.get("ProjectTitle"), "Sort", 1)));
			out.add(x);
		}
		return out;
	}
}
