/*
 * Drives the password log-in screen against the test server. A correct name and password finish
 * the screen with RESULT_OK, store the user id, nickname, IsAuth flag and token, and prefill the
 * name next time. A USER_ACTION extra makes the screen open the named screen after log-in. A wrong
 * password keeps the screen open and shows the server's message. Empty fields are refused with a
 * toast.
 */
package com.dortavel;

import android.app.Activity;
import android.content.Intent;

import com.dortavel.db.dao.DaoSharedPreferences;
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
import static org.robolectric.Shadows.shadowOf;

/** Log in with name and password: the session kept, the asking screen resumed; the wrong password and empty fields. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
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
	public void nameAndPasswordLogInKeepTheSessionAndGoBackToTheAskingScreen() throws Exception {
		Activity login = Launch.open(new Intent("com.dortavel.LoginActivity"));
		Accounts.type(login, R.id.userland_user_et, "mama");
		Accounts.type(login, R.id.userland_password_et, "123456");
		Accounts.tap(login, R.id.userland_button_land_txt);

		// Finishing is the sign that the reply has been handled; every check below reads what that
		// reply stored.
		assertTrue(Launch.until(login::isFinishing, 8000));
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		// The defaults 0 and "" are values a successful log-in would not store, so a missing key
		// makes these checks fail.
		assertEquals(1001, SharedprefUtil.get(login, "UserId", 0));
		assertEquals("小米妈妈", SharedprefUtil.get(login, "NickName", ""));
		assertTrue(SharedprefUtil.getBoolean(login, "IsAuth", false));
		assertFalse(DaoSharedPreferences.getInstance().getToken().isEmpty());
		assertEquals("登录成功", Accounts.lastToast());

		// 下次打开登录页时带出记住的账号
		Activity again = Launch.open(new Intent("com.dortavel.LoginActivity"));
		assertEquals("mama", Accounts.text(again, R.id.userland_user_et));
	}

	@Test
	public void aScreenNamedByActionIsOpenedAfterLogIn() throws Exception {
		// USER_ACTION names, by its action string, the screen to start after log-in.
		Activity login = Launch.open(new Intent("com.dortavel.LoginActivity").putExtra("USER_ACTION", "com.dortavel.ModifyUserInfoActivity"));
		Accounts.type(login, R.id.userland_user_et, "13800000001");
		Accounts.type(login, R.id.userland_password_et, "123456");
		Accounts.tap(login, R.id.userland_button_land_txt);

		Intent next = Launch.nextScreen(8000);
		assertEquals("com.dortavel.ModifyUserInfoActivity", Launch.screenOf(next));
		assertTrue(Accounts.loggedIn());
	}

	@Test
	public void aWrongPasswordShowsTheServerMessageAndKeepsTheScreen() throws Exception {
		Activity login = Launch.open(new Intent("com.dortavel.LoginActivity"));
		Accounts.type(login, R.id.userland_user_et, "mama");
		Accounts.type(login, R.id.userland_password_et, "654321");
		Accounts.tap(login, R.id.userland_button_land_txt);

		assertTrue(Accounts.toastShows("用户名或密码错误", 8000));
		assertFalse(login.isFinishing());
		assertFalse(Accounts.loggedIn());
	}

	@Test
	public void emptyFieldsAreAskedForBeforeAnyRequest() throws Exception {
		Activity login = Launch.open(new Intent("com.dortavel.LoginActivity"));
		Accounts.type(login, R.id.userland_user_et, "");
		Accounts.tap(login, R.id.userland_button_land_txt);
		// lastToast is read right after the tap with no looper run, so the message must come from
		// the tap itself, before any request.
		assertEquals("请输入用户名", Accounts.lastToast());

		Accounts.type(login, R.id.userland_user_et, "mama");
		Accounts.type(login, R.id.userland_password_et, "");
		Accounts.tap(login, R.id.userland_button_land_txt);
		assertEquals("请输入密码", Accounts.lastToast());
		// Runs the looper so that a reply would have been handled, had a request gone out, before
		// the screen is checked.
		Launch.run(500);
		assertFalse(login.isFinishing());
	}
}
