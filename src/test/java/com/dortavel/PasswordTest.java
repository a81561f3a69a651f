/*
 * Exercises changing a password while logged in and resetting a forgotten one by SMS code, each
 * test against a fresh server from Accounts.serve. Tests type into fields and tap buttons through
 * Accounts. They read the outcome from toasts, from whether the screen finishes, and from a later
 * login. The SMS code is read back from the server with verifyCode once the app has asked for it.
 */
package com.dortavel;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Change the password while logged in; reset a forgotten one from the login screen with the SMS code. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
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
	public void aChangedPasswordIsTheOneThatLogsIn() throws Exception {
		Accounts.logIn("mama", "123456");
		Activity change = Accounts.open("ChangePwdActivity");
		Accounts.type(change, R.id.old_password, "123456");
		Accounts.type(change, R.id.new_password_1, "abcdef");
		Accounts.type(change, R.id.new_password_2, "abcdef");
		Accounts.tap(change, R.id.regist_button_second);
		// The screen closes itself on success; waiting for that makes sure the request is done
		// before the toast is read.
		assertTrue(Launch.until(change::isFinishing, 8000));
		assertEquals("密码修改成功", Accounts.lastToast());

		// The login screen is driven by hand here so the old password's error toast can be waited
		// for.
		Activity login = Launch.open(new Intent("com.dortavel.LoginActivity"));
		Accounts.type(login, R.id.userland_user_et, "mama");
		Accounts.type(login, R.id.userland_password_et, "123456");
		Accounts.tap(login, R.id.userland_button_land_txt);
		assertTrue(Accounts.toastShows("用户名或密码错误", 8000));
		// Ends with the new password, which must now log in.
		Accounts.logIn("mama", "abcdef");
	}

	@Test
	public void theOldPasswordAndTheRepeatAreChecked() throws Exception {
		Accounts.logIn("mama", "123456");
		Activity change = Accounts.open("ChangePwdActivity");
		Accounts.type(change, R.id.old_password, "111111");
		Accounts.type(change, R.id.new_password_1, "abcdef");
		Accounts.type(change, R.id.new_password_2, "abcdef");
		Accounts.tap(change, R.id.regist_button_second);
		// A wrong old password is refused even though the two new ones match.
		assertEquals("原密码错误", Accounts.lastToast());

		// Only the old password and the repeat are typed again. new_password_1 still holds abcdef,
		// so the two new fields now differ in their last letter.
		Accounts.type(change, R.id.old_password, "123456");
		Accounts.type(change, R.id.new_password_2, "abcdeg");
		Accounts.tap(change, R.id.regist_button_second);
		assertEquals("两次输入的密码不一致", Accounts.lastToast());
		// Neither refusal closes the screen.
		assertFalse(change.isFinishing());
	}

	@Test
	public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
		Activity login = Launch.open(new Intent("com.dortavel.LoginActivity"));
		Accounts.tap(login, R.id.userland_forgetpwd_text);
		Intent next = Launch.nextScreen(5000);
		assertEquals("com.dortavel.ResetPwdActivity", Launch.screenOf(next));

		Activity reset = Launch.open(next);
		Accounts.type(reset, R.id.mobileEdit, "13800000001");
		Accounts.tap(reset, R.id.sendCodeBtn);
		// A code exists only once the app's request has reached the server, so verifyCode is
		// polled and the code is typed as the server holds it.
		assertTrue(Launch.until(() -> server.verifyCode("13800000001") != null, 8000));
		Accounts.type(reset, R.id.validateCodeEdit, server.verifyCode("13800000001"));
		Accounts.type(reset, R.id.pwdEdit, "newpw1");
		Accounts.tap(reset, R.id.submitBtn);
		// Finishing is the success sign here; the login below proves the new password took effect.
		assertTrue(Launch.until(reset::isFinishing, 8000));

		Accounts.logIn("13800000001", "newpw1");
	}

	@Test
	public void aMobileNotRegisteredCannotBeReset() throws Exception {
		// Opened directly, without going through the login screen.
		Activity reset = Accounts.open("ResetPwdActivity");
		Accounts.type(reset, R.id.mobileEdit, "13900000007");
		Accounts.tap(reset, R.id.sendCodeBtn);
		// The server still issues a code for an unregistered number; the refusal comes only on
		// submit.
		assertTrue(Launch.until(() -> server.verifyCode("13900000007") != null, 8000));
		Accounts.type(reset, R.id.validateCodeEdit, server.verifyCode("13900000007"));
		Accounts.type(reset, R.id.pwdEdit, "newpw1");
		Accounts.tap(reset, R.id.submitBtn);
		assertTrue(Accounts.toastShows("该手机号未注册", 8000));
		assertFalse(reset.isFinishing());
	}
}
