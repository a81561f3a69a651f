/*
 * Static helpers shared by the product-screen tests. signIn posts the test credentials straight to
 * the server's Login endpoint and stores the returned token the way the app does. open starts a
 * com.dortavel screen by its simple class name with the given extras, and shows and text read what
 * a screen displays. signIn must run before a screen that needs a signed-in user is opened,
 * because the session is written only here.
 */
package com.dortavel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortavel.db.dao.DaoSharedPreferences;
import com.dortavel.util.SharedprefUtil;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import shopserver.ShopServer;

/**
 * What the tests of the product screens share: signing the test user in on the replacement server
 * (as LoginActivity leaves it: token, login flag, authorised session), opening a screen by name
 * (skipped while it is left out of the build) and finding the texts on a screen.
 */
final class ProductArea {
	private ProductArea() {
	}

	/** Signs in mama / 123456 and keeps the session the way the app does. */
	static void signIn(ShopServer server) throws Exception {
		// Login is appended to the root that server.base(4) returns.
		HttpURLConnection c = (HttpURLConnection) new URL(server.base(4) + "Login").openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		// Writing a body turns the connection into a POST; the stream is closed before the reply
		// is read.
		try (OutputStream out = c.getOutputStream()) {
			out.write("uid=mama&pwd=123456".getBytes(StandardCharsets.UTF_8));
		}
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		try (InputStream in = c.getInputStream()) {
			byte[] b = new byte[4096];
			// Copies the reply in 4096-byte chunks until read reports the end. A non-success
			// status throws from getInputStream instead of giving a body.
			for (int n; (n = in.read(b)) > 0;) {
				body.write(b, 0, n);
			}
		}
		// A reply without Token throws JSONException, so a failed login stops the calling test
		// here.
		String token = new JSONObject(body.toString("UTF-8")).getString("Token");
		Application app = RuntimeEnvironment.getApplication();
		// All three values are written before any screen opens: the token, the login flag and
		// IsAuth.
		DaoSharedPreferences.getInstance().setToken(token);
		DaoSharedPreferences.getInstance().setLogin(true);
		SharedprefUtil.saveBoolean(app, "IsAuth", true);
	}

	static Activity open(String screen, Intent extras) {
		// setClassName changes the given intent and returns it, so the caller's intent, extras and
		// all, is the one started.
		return Launch.open(extras.setClassName("com.dortavel", "com.dortavel." + screen));
	}

	/** True when a shown TextView under root has exactly this text. */
	static boolean shows(View root, String text) {
		// A hidden or gone view ends the walk for its whole subtree. Only each view's own
		// visibility is checked on the way down.
		if (root.getVisibility() != View.VISIBLE) {
			return false;
		}
		// contentEquals compares the whole text, so a longer label that merely contains it does
		// not count.
		if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
			return true;
		}
		if (root instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) root;
			for (int i = 0; i < g.getChildCount(); i++) {
				if (shows(g.getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
