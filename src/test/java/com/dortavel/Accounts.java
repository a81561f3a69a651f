package com.dortavel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.ToastUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import shopserver.ShopServer;

import static org.junit.Assert.assertTrue;

/** What the account tests share: screens opened by class name, typing and tapping, the last message shown, logging in. */
final class Accounts {
	private Accounts() {
	}

	/**
	 * The server, with the app pointed at it; and no toast left from an earlier test (ToastUtil
	 * keeps one Toast in a static field, which would belong to the earlier test's application).
	 */
	static ShopServer serve() throws ReflectiveOperationException {
		Field toast = ToastUtil.class.getDeclaredField("toast");
		toast.setAccessible(true);
		toast.set(null, null);
		return Launch.serve();
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static Activity open(String className) {
		return Launch.open(new Intent().setClassName(app(), "com.dortavel." + className));
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void tap(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/** The text of the last toast: the app's own toast layout (R.id.toast_show_text) or a plain toast. */
	static String lastToast() {
		Toast toast = ShadowToast.getLatestToast();
		if (toast == null) {
			return null;
		}
		View view = toast.getView();
		TextView text = view == null ? null : (TextView) view.findViewById(R.id.toast_show_text);
		return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
	}

	static boolean toastShows(String text, long limitMs) throws InterruptedException {
		return Launch.until(() -> text.equals(lastToast()), limitMs);
	}

	/** Taps the view in the tree whose text is exactly text (a dialog button). */
	static boolean tapText(View root, String text) {
		if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
			return root.performClick();
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				if (tapText(((ViewGroup) root).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	static boolean loggedIn() {
		return SharedprefUtil.getBoolean(app(), "IsAuth", false) && SharedprefUtil.get(app(), "UserId", 0) != 0;
	}

	/** Logs in on the login screen with name and password and waits for it to close. */
	static void logIn(String name, String pwd) throws InterruptedException {
		Activity login = Launch.open(new Intent("com.dortavel.LoginActivity"));
		type(login, R.id.userland_user_et, name);
		type(login, R.id.userland_password_et, pwd);
		tap(login, R.id.userland_button_land_txt);
		assertTrue("logged in as " + name, Launch.until(login::isFinishing, 8000));
		assertTrue(loggedIn());
	}
}
