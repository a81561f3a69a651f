/*
 * Checks e-mail registration against a local shop server that is started before each test and
 * stopped after it. open starts RegisterEmailActivity with a url extra and ticks the agreement
 * box, so every test starts past the agreement check. The tests then type an address and a
 * password, tap register, and read the toast or the screen started next.
 */
package com.dortavel;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.dortavel.util.SharedprefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Register by e-mail (then the campaign page it came from); the address and password rules. */
@RunWith(RobolectricTestRunner.class)
public class RegisterEmailActivityTest {
	private ShopServer server;

	@Before
	public void serve() throws Exception {
		server = Accounts.serve();
	}

	@After
	public void stop() {
		server.stop();
	}

	private Activity open() {
		Activity reg = Launch.open(new Intent().setClassName(Accounts.app(), "com.dortavel.RegisterEmailActivity")
				.putExtra("url", "http://127.0.0.1/lucky"));
		((CheckBox) reg.findViewById(R.id.agreement_email_check_01)).setChecked(true);
		return reg;
	}

	@Test
	public void registeringByEmailLogsInAndOpensTheCampaignPage() throws Exception {
		Activity reg = open();
		Accounts.type(reg, R.id.userland_user_email_editext, "lele@shop.local");
		Accounts.type(reg, R.id.userland_password_email_edittext, "abc123");
		Accounts.tap(reg, R.id.regist_button_01);

		// On success, the next started screen carries the same url extra that open passed in. The
		// typed address is also saved in shared preferences under "Email".
		Intent next = Launch.nextScreen(8000);
		assertEquals("com.dortavel.LuckyMondayActivity", Launch.screenOf(next));
		assertEquals("http://127.0.0.1/lucky", next.getStringExtra("url"));
		assertTrue(Accounts.loggedIn());
		assertEquals("lele@shop.local", SharedprefUtil.get(reg, "Email", ""));
	}

	@Test
	public void theAddressAndPasswordAreCheckedAndAnAddressOnlyRegistersOnce() throws Exception {
		Activity reg = open();
		// The checks run in order on one screen. An address without "@" is refused first, then a
		// five-character password. Both are refused with a toast that can be read at once.
		Accounts.type(reg, R.id.userland_user_email_editext, "lele.shop.local");
		Accounts.type(reg, R.id.userland_password_email_edittext, "abc123");
		Accounts.tap(reg, R.id.regist_button_01);
		assertEquals("请输入正确的邮箱", Accounts.lastToast());

		Accounts.type(reg, R.id.userland_user_email_editext, "lele@shop.local");
		Accounts.type(reg, R.id.userland_password_email_edittext, "abc12");
		Accounts.tap(reg, R.id.regist_button_01);
		assertEquals("密码须为6-20位字母或数字", Accounts.lastToast());

		// Only this third attempt reaches the server, which refuses an address it already has. So
		// the toast is waited for with toastShows instead of being read at once, and the user
		// stays logged out.
		Accounts.type(reg, R.id.userland_user_email_editext, "mama@shop.local");
		Accounts.type(reg, R.id.userland_password_email_edittext, "abc123");
		Accounts.tap(reg, R.id.regist_button_01);
		assertTrue(Accounts.toastShows("该邮箱已注册", 8000));
		assertFalse(Accounts.loggedIn());
	}
}
