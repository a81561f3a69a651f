/*
 * Checks mobile registration against a local shop server that is started fresh for each test.
 * Sending a code goes through the server, which records the code per number. The test reads it
 * back with verifyCode and types it in the way a user would copy it from the SMS. Other tests
 * cover a number the server already has, a number too short, and the agreement link, whose page
 * loads its text from the server into a WebView.
 */
package com.dortavel;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.dortavel.util.SharedprefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register by mobile with the SMS code, then the profile questions; the agreement; a mobile already registered. */
@RunWith(RobolectricTestRunner.class)
public class RegisterMobileActivityTest {
	private ShopServer server;

	@Before
	public void serve() throws Exception {
		server = Accounts.serve();
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void registeringByMobileLogsInAndAsksToCompleteTheProfile() throws Exception {
		Activity reg = Launch.open(new Intent("com.dortavel.RegisterMobileActivity"));
		Accounts.type(reg, R.id.mobile_code, "13900000001");
		Accounts.tap(reg, R.id.validateButton);
		// The code exists only after the request has reached the server, so verifyCode is polled
		// until it stops returning null.
		assertTrue(Launch.until(() -> server.verifyCode("13900000001") != null, 8000));
		Accounts.type(reg, R.id.validate_code, server.verifyCode("13900000001"));
		Accounts.type(reg, R.id.userland_pass_mobile, "abc123");
		((CheckBox) reg.findViewById(R.id.agreement_mobile_check)).setChecked(true);
		Accounts.tap(reg, R.id.regist_button_second);

		// More than one screen can start after registering. Each started intent is drained and its
		// screen name collected until InfoCompleteActivity appears, so a screen started before it
		// cannot hide it.
		List<String> screens = new ArrayList<String>();
		assertTrue(Launch.until(() -> {
			Intent next = shadowOf(Accounts.app()).getNextStartedActivity();
			if (next != null) {
				screens.add(Launch.screenOf(next));
			}
			return screens.contains("com.dortavel.InfoCompleteActivity");
		}, 8000));
		assertTrue(Accounts.loggedIn());
		assertNotEquals(1001, SharedprefUtil.get(reg, "UserId", 0));
		// The registered number is stored in shared preferences under "Mobile".
		assertEquals("13900000001", SharedprefUtil.get(reg, "Mobile", ""));
	}

	@Test
	public void aMobileAlreadyRegisteredGetsNoCode() throws Exception {
		Activity reg = Launch.open(new Intent("com.dortavel.RegisterMobileActivity"));
		Accounts.type(reg, R.id.mobile_code, "13800000001");
		Accounts.tap(reg, R.id.validateButton);
		// A number the server already has is refused before any code is recorded, so verifyCode
		// stays null.
		assertTrue(Accounts.toastShows("该手机号已注册", 8000));
		assertNull(server.verifyCode("13800000001"));

		// A seven-digit number is refused by the screen with an immediate toast, and nothing logs
		// in.
		Accounts.type(reg, R.id.mobile_code, "1380000");
		Accounts.tap(reg, R.id.regist_button_second);
		assertEquals("请输入手机号", Accounts.lastToast());
		assertFalse(Accounts.loggedIn());
	}

	@Test
	public void theAgreementLinkShowsTheServersAgreement() throws Exception {
		Activity reg = Launch.open(new Intent("com.dortavel.RegisterMobileActivity"));
		Accounts.tap(reg, R.id.agreement1);
		Intent next = Launch.nextScreen(5000);
		assertEquals("com.dortavel.RegistProtocolActivity", Launch.screenOf(next));
		Activity protocol = Launch.open(next);
		WebView web = (WebView) protocol.findViewById(R.id.webView);
		// The agreement arrives as data passed to loadDataWithBaseURL. The shadow records the last
		// such call, so polling it waits until the server's text has been loaded.
		assertTrue(Launch.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 8000));
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("欢迎注册母婴商城"));
	}
}
