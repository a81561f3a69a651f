/*
 * Robolectric tests that open the app's web-container screens against a local ShopServer, started
 * before each test and stopped after it. Each test opens a screen through Launch and then inspects
 * its WebView through the Robolectric shadow: the address it loaded, the extra headers it sent,
 * its JS interfaces and its WebViewClient. Bridge methods are invoked by reflection, the way page
 * script would call them. Tests that log in do so before opening a screen, so the screen finds the
 * stored token and user id when it builds its request. Pages on the local server are set against
 * pages on another host, where no user data may reach the page.
 */
package com.dortavel;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dortavel.db.dao.DaoSharedPreferences;
import com.dortavel.util.ConstActivity;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Scanner;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Campaign pages. The web container (PromListActivity): a campaign picture of the sale page opens
 * the server's page with the signed headers the screen builds; the page's JS bridge gets the
 * user's token, and a myzj:// link in the page opens the app's own screen. The Lucky Monday page
 * (after a registration that came from it) carries its signature in the address. The one-key-shop
 * page (KillProductActivity) keeps its links in its own view and walks them back first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CampaignPagesTest {
	/**
	 * Started fresh for each test; its port builds every local page address used below.
	 */
	private ShopServer server;

	@Before
	public void setUp() throws Exception {
		// tearDown stops this server, so each test gets a server of its own.
		server = Accounts.serve();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void aCampaignPictureOpensTheServersPageSignedForTheUserAndItsBridgeAnswers() throws Exception {
		// Logging in first matters, because the screens read the stored token and user id when
		// they build the page request.
		Accounts.logIn("mama", "123456");
		Activity sale = Launch.open(new Intent("com.dortavel.SaleActivity"));
		// Waits up to 8000 ms for the picture to exist and to carry a click listener; clicking
		// before the listener is set would start nothing.
		assertTrue(Launch.until(() -> sale.findViewById(R.id.act_right_bigimg) != null
				&& sale.findViewById(R.id.act_right_bigimg).hasOnClickListeners(), 8000));
		// Clears earlier starts, so nextScreen returns the screen this click starts rather than
		// one started while the sale screen loaded.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		sale.findViewById(R.id.act_right_bigimg).performClick();
		Intent next = Launch.nextScreen(2000);
		assertEquals("com.dortavel.PromListActivity", Launch.screenOf(next));
		String page = "http://127.0.0.1:" + server.port() + "/h5/spring";
		// The picture's target reaches the web container in the "url" extra, on the local server's
		// port.
		assertEquals(page, next.getStringExtra("url"));

		Activity web = Launch.open(next);
		WebView view = (WebView) web.findViewById(R.id.promwebview);
		ShadowWebView shadow = shadowOf(view);
		assertEquals(page, shadow.getLastLoadedUrl());
		Map<String, String> h = shadow.getLastAdditionalHttpHeaders();
		String token = DaoSharedPreferences.getInstance().getToken();
		assertEquals(token, h.get("token"));
		assertEquals(String.valueOf(SharedprefUtil.get(web, "UserId", 0)), h.get("userid"));
		// The sign header must equal the MD5 of secretkey, timespamp, ucode, a fixed url of %2f
		// and userid, joined as key=value pairs with & in that order. The test rebuilds it from
		// the other headers, so any change in order or encoding fails here.
		assertEquals(Util.md5_code("secretkey=" + h.get("secretkey") + "&timespamp=" + h.get("timespamp") + "&ucode=" + h.get("ucode")
				+ "&url=%2f&userid=" + h.get("userid")), h.get("sign"));

		// the page the server sends for these headers greets the signed-in user
		HttpURLConnection c = (HttpURLConnection) new URL(page).openConnection();
		// Replays exactly the headers the web view sent, so the check below proves they are enough
		// for the server to recognise the signed-in user.
		for (Map.Entry<String, String> e : h.entrySet()) {
			c.setRequestProperty(e.getKey(), e.getValue());
		}
		try (InputStream in = c.getInputStream()) {
			// The \A delimiter makes Scanner return the whole body as one token.
			String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			assertTrue(html, html.contains("你好，小米妈妈"));
		}

		// the page asks the bridge for the token: the answer goes back into the page
		Object bridge = shadow.getJavascriptInterface("WVJBInterface");
		// send is the entry point page script uses; the message names the Myzj.getToken handler
		// and a callbackId that must come back as responseId.
		java.lang.reflect.Method send = bridge.getClass().getMethod("send", String.class);
		send.setAccessible(true); // as the web view calls a @JavascriptInterface method
		send.invoke(bridge, "{\"handlerName\":\"Myzj.getToken\",\"callbackId\":\"js_1\"}");
		// The answer comes back as a javascript: address loaded into the view, with the stored
		// token as responseData. It is polled for up to 3000 ms because it need not be loaded
		// before send returns.
		assertTrue(Launch.until(() -> String.valueOf(shadow.getLastLoadedUrl())
				.equals("javascript:WebViewJavascriptBridge._handleMessageFromJava({\"responseId\":\"js_1\",\"responseData\":\"" + token + "\"});"), 3000));

		// a link of the page to a sale session opens the app's screen instead of the web
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, "myzj://flash_brand/1"));
		Intent session = Launch.nextScreen(2000);
		assertEquals("com.dortavel.SpecialSaleProductListActivity", Launch.screenOf(session));
	}

	@Test
	public void aCouponShareThatAsksForTheLoginReloadsThePageSignedForTheUserAfterIt() throws Exception {
		String page = "http://127.0.0.1:" + server.port() + "/h5/spring";
		Activity web = Launch.open(new Intent("com.dortavel.PromListActivity").putExtra("url", page).putExtra("title", "春季大促&SPRING10"));
		ShadowWebView shadow = shadowOf((WebView) web.findViewById(R.id.promwebview));
		// Nobody is logged in yet, so the first load carries userid "0".
		assertEquals("0", shadow.getLastAdditionalHttpHeaders().get("userid"));
		// With no user, the title bar's right button starts LoginActivity for a result.
		web.findViewById(R.id.title_right_layout).performClick();
		Intent login = shadowOf(web).getNextStartedActivityForResult().intent;
		assertEquals("com.dortavel.LoginActivity", login.getAction());
		Accounts.logIn("mama", "123456");
		// Returning RESULT_OK after the login makes the screen reload the same page with headers
		// rebuilt from the new user id.
		shadowOf(web).receiveResult(login, Activity.RESULT_OK, null);
		assertEquals(page, shadow.getLastLoadedUrl());
		assertEquals(String.valueOf(SharedprefUtil.get(web, "UserId", 0)), shadow.getLastAdditionalHttpHeaders().get("userid"));
	}

	@Test
	public void aPageOfAnotherSiteInTheWebContainerOpensWithoutTheUsersSignedHeaders() throws Exception {
		Accounts.logIn("mama", "123456");
		String page = "http://partner.example/spring";
		Activity web = Launch.open(new Intent("com.dortavel.PromListActivity").putExtra("url", page));
		ShadowWebView shadow = shadowOf((WebView) web.findViewById(R.id.promwebview));
		assertEquals(page, shadow.getLastLoadedUrl());
		Map<String, String> h = shadow.getLastAdditionalHttpHeaders();
		// Headers may still be sent, but none of token, secretkey or ucode for a foreign host; a
		// failure prints the whole map.
		assertFalse(String.valueOf(h), h.containsKey("token") || h.containsKey("secretkey") || h.containsKey("ucode"));
	}

	@Test
	public void aPageOfAnotherSiteInTheWebContainerGetsNoTokenFromTheBridge() throws Exception {
		Accounts.logIn("mama", "123456");
		String page = "http://partner.example/spring";
		Activity web = Launch.open(new Intent("com.dortavel.PromListActivity").putExtra("url", page));
		ShadowWebView shadow = shadowOf((WebView) web.findViewById(R.id.promwebview));
		assertEquals(page, shadow.getLastLoadedUrl());
		Object bridge = shadow.getJavascriptInterface("WVJBInterface");
		java.lang.reflect.Method send = bridge.getClass().getMethod("send", String.class);
		send.setAccessible(true); // as the web view calls a @JavascriptInterface method
		send.invoke(bridge, "{\"handlerName\":\"Myzj.getToken\",\"callbackId\":\"js_1\"}");
		// The poll waits for any javascript: load; the exact reply is checked after it.
		assertTrue(Launch.until(() -> String.valueOf(shadow.getLastLoadedUrl()).startsWith("javascript:"), 3000));
		// The bridge still answers the same callbackId, but with null in place of the token.
		assertEquals("javascript:WebViewJavascriptBridge._handleMessageFromJava({\"responseId\":\"js_1\",\"responseData\":null});",
				shadow.getLastLoadedUrl());
	}

	@Test
	public void aPageOfAnotherSiteInTheWebContainerGetsNoUserIdFromTheBridge() throws Exception {
		Accounts.logIn("mama", "123456");
		Activity web = Launch.open(new Intent("com.dortavel.PromListActivity").putExtra("url", "http://partner.example/spring"));
		Object bridge = shadowOf((WebView) web.findViewById(R.id.promwebview)).getJavascriptInterface("Myzj");
		java.lang.reflect.Method getUserId = bridge.getClass().getMethod("getUserId");
		getUserId.setAccessible(true); // as the web view calls a @JavascriptInterface method
		// Proves a real user id is stored, so the 0 below comes from the page's host and not from
		// a missing login.
		assertTrue(SharedprefUtil.get(web, "UserId", 0) != 0);
		assertEquals(0, getUserId.invoke(bridge));
	}

	@Test
	public void aPageAskingForAOneTimeNoticeGetsItAtItsOwnTime() throws Exception {
		Activity web = Launch.open(new Intent("com.dortavel.PromListActivity").putExtra("url", "http://127.0.0.1:" + server.port() + "/h5/spring"));
		Object bridge = shadowOf((WebView) web.findViewById(R.id.promwebview)).getJavascriptInterface("Myzj");
		java.lang.reflect.Method setNotice = bridge.getClass().getMethod("setNotice", String.class);
		setNotice.setAccessible(true); // as the web view calls a @JavascriptInterface method
		// Two hours ahead with repeatType 0 makes a one-time notice; the time is sent as
		// yyyy-MM-dd HH:mm:ss in the default time zone, so to the second only.
		long at = System.currentTimeMillis() + 2 * 3600 * 1000; // in two hours, once
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(at));
		setNotice.invoke(bridge, "{\"id\":7,\"title\":\"春季大促\",\"description\":\"开场了\",\"noticeTime\":\"" + time
				+ "\",\"repeatType\":0,\"url\":\"http://127.0.0.1:" + server.port() + "/h5/spring\"}");
		// The notice id 7 is the id the pending job is looked up by.
		JobInfo job = ((JobScheduler) web.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(7);
		// The job's extras carry the notice's repeatType 0 under "type".
		assertEquals(0, job.getExtras().getInt("type"));
		// The minimum latency must match the two-hour delay within 60000 ms, which absorbs the
		// whole-second format and the time between the two clock reads: at - now is about 7200000,
		// so the latency must lie between about 7140000 and 7260000.
		assertTrue(String.valueOf(job.getMinLatencyMillis()), Math.abs(at - System.currentTimeMillis() - job.getMinLatencyMillis()) < 60000);
	}

	@Test
	public void aPageCallingTheBridgeFromItsOwnThreadGetsItsScreenSettingsAndTheSharePopup() throws Exception {
		Activity web = Launch.open(new Intent("com.dortavel.PromListActivity").putExtra("url", "http://127.0.0.1:" + server.port() + "/h5/spring"));
		Object bridge = shadowOf((WebView) web.findViewById(R.id.promwebview)).getJavascriptInterface("Myzj");
		java.lang.reflect.Method config = bridge.getClass().getMethod("WebViewConfig", String.class);
		java.lang.reflect.Method shareWx = bridge.getClass().getMethod("shareWx");
		config.setAccessible(true); // as the web view calls a @JavascriptInterface method, on its own thread
		shareWx.setAccessible(true);
		// The bridge is called off the main thread, as a web view calls it, so any screen change
		// it makes has to be handed to the main thread.
		Thread page = new Thread(() -> {
			try {
				config.invoke(bridge, "{\"Title\":\"春季大促\",\"EnableShare\":true,\"EnableRefersh\":false}");
				shareWx.invoke(bridge);
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		});
		page.start();
		page.join();
		// Runs what the bridge posted to the main looper; before this the title, the refresh flag
		// and the dialog are not yet applied.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("春季大促", ((TextView) web.findViewById(R.id.common_title_tv)).getText().toString());
		// EnableRefersh false, spelled as the page sends it, disables the pull-to-refresh layout.
		assertFalse(web.findViewById(R.id.promList_refreshLayout).isEnabled());
		// shareWx shows a dialog that holds the a_gamedetails_weixin_share view.
		assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.a_gamedetails_weixin_share) != null);
	}

	@Test
	public void theLuckyMondayPageCarriesTheUsersSignatureAndItsLoginLinkOpensTheLogin() throws Exception {
		Accounts.logIn("mama", "123456");
		String page = "http://127.0.0.1:" + server.port() + "/h5/lucky";
		Activity lucky = Launch.open(new Intent("com.dortavel.LuckyMondayActivity").putExtra("url", page));
		WebView view = (WebView) lucky.findViewById(R.id.promwebview);
		String loaded = shadowOf(view).getLastLoadedUrl();
		// This screen signs through the query string rather than through headers:
		// page?...&sign=md5.
		assertTrue(loaded, loaded.startsWith(page + "?secretkey="));
		// Takes the part between ? and &sign=. It must end with url=%2f and the stored user id,
		// and its MD5 must equal the rest after &sign=, which is 6 characters long.
		String signed = loaded.substring(page.length() + 1, loaded.indexOf("&sign="));
		assertTrue(signed, signed.endsWith("&url=%2f&userid=" + SharedprefUtil.get(lucky, "UserId", 0)));
		assertEquals(Util.md5_code(signed), loaded.substring(loaded.indexOf("&sign=") + 6));
		HttpURLConnection c = (HttpURLConnection) new URL(loaded).openConnection();
		// The server accepts the signed address with 200.
		assertEquals(200, c.getResponseCode());

		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "myzj://login");
		assertEquals("com.dortavel.LoginActivity", Launch.screenOf(Launch.nextScreen(2000)));
	}

	@Test
	public void aLuckyMondayPageOnAnotherSiteOpensWithoutTheUsersSignature() throws Exception {
		Accounts.logIn("mama", "123456");
		String page = "http://partner.example/lucky";
		Activity lucky = Launch.open(new Intent("com.dortavel.LuckyMondayActivity").putExtra("url", page));
		// For another host the address loads unchanged, with no signature appended.
		assertEquals(page, shadowOf((WebView) lucky.findViewById(R.id.promwebview)).getLastLoadedUrl());
	}

	@Test
	public void theOneKeyShopPageOpensFullScreenAndBackWalksItsPagesFirst() throws Exception {
		String page = "http://127.0.0.1:" + server.port() + "/h5/onekeyshop";
		// The page address arrives in the oneKeyShop extra, and the screen is named by its class
		// constant.
		Activity kill = Launch.open(new Intent().setClassName("com.dortavel", ConstActivity.KILL_PRODUCT).putExtra("oneKeyShop", page));
		WebView view = (WebView) kill.findViewById(R.id.webpayWebView);
		assertEquals(page, shadowOf(view).getLastLoadedUrl());
		// The shadow keeps no history by itself; without these pushed entries the view could not
		// go back, and the first back would close the screen.
		shadowOf(view).pushEntryToHistory(page); // as the web view does once a page has loaded
		// a link of the page opens in the same view; back returns to the page, then leaves the screen
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, page + "/item");
		assertEquals(page + "/item", shadowOf(view).getLastLoadedUrl());
		shadowOf(view).pushEntryToHistory(page + "/item");
		// Back is sent as a down and up pair, like a real key press; the first press goes back one
		// page, with one goBack call, and leaves the screen open.
		kill.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		kill.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(kill.isFinishing());
		assertEquals(1, shadowOf(view).getGoBackInvocations());
		kill.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		kill.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// With only the first page left in history, the second back finishes the screen.
		assertTrue(kill.isFinishing());
	}
}
