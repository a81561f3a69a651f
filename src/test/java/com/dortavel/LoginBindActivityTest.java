/*
 * Covers log-in through Weibo, QQ, WeChat and Alipay against the test server. A first-time account
 * is sent to the bind screen with its login type. Binding a mobile with the code the server issued
 * logs the user in and reaches the home screen, and the same Weibo account then logs in directly.
 * The last test checks that a wrong code is refused and that the send button counts down before it
 * can be tapped again.
 */
package com.dortavel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;

import com.dortavel.util.SharedprefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Third-party log in (Weibo, QQ, WeChat, Alipay through their sign-in stand-ins): a new account binds a mobile with a verify code, later log ins go straight in. */
@RunWith(RobolectricTestRunner.class)
public class LoginBindActivityTest {
	private ShopServer server;

	@Before
	public void serve() throws Exception {
		server = Accounts.serve();
	}

	@After
	public void stop() {
		server.stop();
	}

	/** Taps the Weibo button, lets the Weibo sign-in screen answer and hands its answer back to the login screen. */
	private Activity weiboLogIn() throws InterruptedException {
		Activity login = Launch.open(new Intent("com.dortavel.LoginActivity"));
		Accounts.tap(login, R.id.union_sina_linear);
		// The login screen starts AuthActivity for a result. Robolectric does not pass results
		// between two built screens, so the result is handed back by hand with receiveResult
		// below.
		ShadowActivity.IntentForResult auth = shadowOf(login).getNextStartedActivityForResult();
		// The same start is also recorded on the application. Popping it here keeps a later
		// nextScreen() from taking it for the next screen.
		shadowOf(Accounts.app()).getNextStartedActivity();
		assertEquals("com.dortavel.AuthActivity", auth.intent.getComponent().getClassName());
		Activity authScreen = Launch.open(auth.intent);
		assertTrue(Launch.until(authScreen::isFinishing, 5000));
		shadowOf(login).receiveResult(auth.intent, shadowOf(authScreen).getResultCode(), shadowOf(authScreen).getResultIntent());
		return login;
	}

	@Test
	public void aNewWeiboAccountBindsAMobileAndIsThenLoggedIn() throws Exception {
		weiboLogIn();
		Intent bind = Launch.nextScreen(8000);
		assertEquals("com.dortavel.LoginBindActivity", Launch.screenOf(bind));
		assertFalse(Accounts.loggedIn());

		Activity bindScreen = Launch.open(bind);
		Accounts.type(bindScreen, R.id.mobileEdit, "13900000009");
		Accounts.tap(bindScreen, R.id.sendCodeBtn);
		// The server records the code it sends to the mobile. Waiting for that code proves the
		// send request arrived, and the same code is then typed in.
		assertTrue(Launch.until(() -> server.verifyCode("13900000009") != null, 8000));
		Accounts.type(bindScreen, R.id.validateCodeEdit, server.verifyCode("13900000009"));
		Accounts.type(bindScreen, R.id.pwdEdit, "abc123");
		Accounts.tap(bindScreen, R.id.submitBtn);

		Intent home = Launch.nextScreen(8000);
		assertEquals("com.dortavel.MainHomeActivity", Launch.screenOf(home));
		assertTrue(Accounts.loggedIn());
		assertEquals("13900000009", SharedprefUtil.get(bindScreen, "Mobile", ""));
		// 我的: the new member has no baby birthday yet
		Activity account = Launch.open(home);
		account.findViewById(R.id.navigation_user_layout).performClick();
		// A short run lets the account tab build before until() polls its text.
		Launch.run(300);
		assertTrue(Launch.until(() -> Accounts.text(account, R.id.myhome_show_baby_date).startsWith("宝宝："), 8000));
		// until() only waited for the prefix; the exact match shows that nothing follows it.
		assertEquals("宝宝：", Accounts.text(account, R.id.myhome_show_baby_date));

		// 绑定过的微博账号再登录时直接登录
		SharedprefUtil.saveBoolean(bindScreen, "IsAuth", false);
		Activity again = weiboLogIn();
		assertTrue(Launch.until(again::isFinishing, 8000));
		assertTrue(Accounts.loggedIn());
	}

	@Test
	@Config(application = Launch.FreshProcess.class)
	public void aNewQqAccountLoggingInFromTheAccountTabIsAskedToBindAMobile() throws Exception {
		// 新启动的应用停在推荐，没开过商城
		Activity home = Launch.open(new Intent("com.dortavel.MainHomeActivity"));
		Accounts.tap(home, R.id.navigation_user_layout);
		Launch.run(300);
		Accounts.tap(home, R.id.myhong_login_btn);
		Intent loginScreen = Launch.nextScreen(5000);
		assertEquals("com.dortavel.LoginActivity", Launch.screenOf(loginScreen));
		Activity login = Launch.open(loginScreen);
		Accounts.tap(login, R.id.union_qq_linear);

		Intent bind = Launch.nextScreen(8000);
		assertEquals("com.dortavel.LoginBindActivity", Launch.screenOf(bind));
		// The bind intent carries 2 on the QQ path; the WeChat and Alipay tests expect 5 and 3.
		assertEquals(2, bind.getIntExtra("extra:login_type", 0));
		assertFalse(Accounts.loggedIn());
	}

	@Test
	public void aNewWeChatAccountIsAskedToBindAMobile() throws Exception {
		// 微信接口只建一次：换成本测试的应用建的
		Class<?> home = Launch.inBuild("com.dortavel.fragment.HomeCityFragment");
		// The class is looked up through inBuild, so the test is skipped when it cannot be loaded.
		// set(null, null) works because the field is static.
		home.getField("mIWXAPI").set(null, null);
		home.getMethod("initShareApi", Context.class).invoke(null, Accounts.app());
		Activity login = Launch.open(new Intent("com.dortavel.LoginActivity"));
		Accounts.tap(login, R.id.union_wx_linear);
		// 微信把一次性授权码交给 WXEntryActivity，它向微信接口换 token、再取用户
		Intent entry = Launch.nextScreen(5000);
		assertEquals("com.dortavel.wxapi.WXEntryActivity", Launch.screenOf(entry));
		Launch.open(entry);

		Intent bind = Launch.nextScreen(8000);
		assertEquals("com.dortavel.LoginBindActivity", Launch.screenOf(bind));
		assertEquals(5, bind.getIntExtra("extra:login_type", 0));
		assertTrue(bind.getStringExtra("extra:nick").startsWith("微信用户"));
		assertFalse(Accounts.loggedIn());
	}

	@Test
	public void aNewAlipayAccountIsAskedToBindAMobile() throws Exception {
		Activity login = Launch.open(new Intent("com.dortavel.LoginActivity"));
		Accounts.tap(login, R.id.union_alipay_linear);
		Intent auth = Launch.nextScreen(8000);
		assertEquals("com.dortavel.AlipayActivity", Launch.screenOf(auth));
		Activity alipay = Launch.open(auth);

		// 支付宝登录页（登录替身）跳回返回地址，页面把它交给授权页的 WebViewClient
		WebView web = (WebView) alipay.findViewById(R.id.webpayWebView);
		// The login page is fetched by hand with redirects turned off, so the 302 and its Location
		// header can be read. Robolectric's WebView loads nothing itself.
		HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
		page.setInstanceFollowRedirects(false);
		assertEquals(302, page.getResponseCode());
		// Passing Location to the page's WebViewClient does what a real WebView would do on that
		// redirect; the client then finishes the Alipay screen.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, page.getHeaderField("Location"));
		assertTrue(alipay.isFinishing());

		Intent bind = Launch.nextScreen(8000);
		assertEquals("com.dortavel.LoginBindActivity", Launch.screenOf(bind));
		assertEquals(3, bind.getIntExtra("extra:login_type", 0));
		assertFalse(Accounts.loggedIn());
	}

	@Test
	public void aWrongCodeIsRefusedAndTheSendButtonCountsDownBeforeSendingAgain() throws Exception {
		// Opened directly with the extras a third-party log-in would pass (type 4), so no sign-in
		// screen is needed.
		Intent bind = new Intent().setClassName(Accounts.app(), "com.dortavel.LoginBindActivity")
				.putExtra("extra:login_type", 4).putExtra("extra:nick", "12345").putExtra("extra:openid", "12345");
		Activity bindScreen = Launch.open(bind);
		Button send = (Button) bindScreen.findViewById(R.id.sendCodeBtn);
		Accounts.type(bindScreen, R.id.mobileEdit, "13900000008");
		Accounts.tap(bindScreen, R.id.sendCodeBtn);
		assertTrue(Launch.until(() -> server.verifyCode("13900000008") != null, 8000));
		assertTrue(send.getText().toString().startsWith("重新发送("));
		assertFalse(send.isClickable());

		// Whatever code the server sent, the typed code differs: 111111 when the server sent
		// 000000, otherwise 000000.
		Accounts.type(bindScreen, R.id.validateCodeEdit, "000000".equals(server.verifyCode("13900000008")) ? "111111" : "000000");
		Accounts.tap(bindScreen, R.id.submitBtn);
		assertTrue(Accounts.toastShows("验证码错误", 8000));
		assertFalse(Accounts.loggedIn());

		// Advances the looper clock by 61 seconds at once, with no real wait, so a countdown
		// posted on the main looper runs out.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals("获取验证码", send.getText().toString());
		assertTrue(send.isClickable());
	}
}
