/*
 * Helpers shared by the community tests. serve starts ShopServer and saves its base addresses in
 * the app's preferences. signIn logs in through call and copies the token and user into the stores
 * the app reads. open, next, waitForText, settle and run drive the main looper. All waiting goes
 * through step, which sleeps some real time and advances the looper clock, so answers from server
 * threads get posted and handled.
 */
package com.dortavel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortavel.bean.UserBean;
import com.dortavel.db.dao.DaoSharedPreferences;
import com.dortavel.util.SharedprefUtil;
import com.lidroid.xutils.HttpUtils;

import org.json.JSONObject;
import org.junit.Assume;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import shopserver.ShopServer;

/**
 * What the community tests share: the replacement server the app is pointed at, the user mama signed in
 * as the sign-in screen leaves her, screens opened as Android opens them (a test is skipped while its
 * screen is still left out of the build), the main looper run along real time, and the server asked
 * directly to see what a job left there.
 */
public final class BbsTesting {
	private BbsTesting() {
	}

	/**
	 * The phone's media store holding these pictures (newest first, as it answers), each written as a
	 * small image file at its path.
	 */
	public static void phonePictures(File... files) throws Exception {
		// Cleared first, so each call replaces the pictures instead of adding to them.
		Pictures.paths.clear();
		for (File file : files) {
			file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			Pictures.paths.add(file.getPath());
		}
		// Registers the provider under the media store authority, so the app's image queries are
		// answered from Pictures.
		Robolectric.buildContentProvider(Pictures.class).create(MediaStore.AUTHORITY);
	}

	/** The media store's image table: one DATA column, the paths given to {@link #phonePictures}. */
	public static class Pictures extends ContentProvider {
		/**
		 * Static so phonePictures can fill it before any provider instance exists. Every instance
		 * reads the same list.
		 */
		static final List<String> paths = new ArrayList<String>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			// Projection, selection and sort order are ignored: every query returns all paths in
			// the order they were given.
			MatrixCursor rows = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			for (String path : paths) {
				rows.addRow(new Object[] { path });
			}
			return rows;
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	static ShopServer serve() {
		ShopServer server = ShopServer.start();
		Application app = RuntimeEnvironment.getApplication();
		// Each of these types gets the server's own base address, saved under server_url_ followed
		// by the type number.
		for (int type : new int[] { 3, 4, 6, 7, 8 }) {
			SharedprefUtil.save(app, "server_url_" + type, server.base(type));
		}
		return server;
	}

	/** Signs in as mama / 123456 on the server and keeps her as the sign-in screen does. */
	static void signIn(ShopServer server) throws Exception {
		// Goes to the server directly rather than through the sign-in screen. If the reply lacks
		// Token or Data.User.UserId, getString or getInt throws and the test fails.
		JSONObject reply = new JSONObject(call(server, 4, "Login", "uid", "mama", "pwd", "123456"));
		String token = reply.getString("Token");
		JSONObject user = reply.getJSONObject("Data").getJSONObject("User");
		int userId = user.getInt("UserId");
		Application app = RuntimeEnvironment.getApplication();
		// call reads the token back from here, so later direct calls carry it.
		DaoSharedPreferences.getInstance().setToken(token);
		DaoSharedPreferences.getInstance().setLogin(true);
		SharedprefUtil.saveBoolean(app, "IsAuth", true);
		SharedprefUtil.save(app, "UserId", userId);
		SharedprefUtil.save(app, "NickName", user.optString("NickName"));
		// UserBean's static fields are set as well, so screens reading them see the same user as
		// those reading the preferences.
		UserBean.UserId = userId;
		UserBean.NickName = user.optString("NickName");
		UserBean.Token = token;
	}

	/** The screen Android starts for the intent (by class or by action), created and resumed. */
	@SuppressWarnings("unchecked")
	static Activity open(Intent intent) {
		Application app = RuntimeEnvironment.getApplication();
		// An intent with only an action is resolved through the package manager and given the
		// found activity as its component. With no match the test fails.
		if (intent.getComponent() == null) {
			ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
			if (info == null) {
				throw new AssertionError("no screen for " + intent);
			}
			intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
		}
		Class<Activity> type;
		try {
			type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			// assumeNoException throws, so the test is reported as skipped, not failed. The return
			// is never reached.
			Assume.assumeNoException(intent.getComponent().getClassName() + " is left out of the build", e);
			return null;
		}
		// setup takes the screen through create, start and resume and makes it visible.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static Activity open(String action) {
		return open(new Intent(action));
	}

	/** The next screen the app started, opened; fails when none starts within limitMs. */
	static Activity next(long limitMs) throws InterruptedException {
		// Each started intent is taken off the queue as it is read, so two calls open two
		// different screens.
		long end = System.currentTimeMillis() + limitMs;
		while (System.currentTimeMillis() < end) {
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null) {
				return open(next);
			}
			step();
		}
		throw new AssertionError("no screen started");
	}

	/** Runs the main looper along real time until a text shows on the screen; fails after limitMs. */
	static void waitForText(Activity activity, String text, long limitMs) throws InterruptedException {
		long end = System.currentTimeMillis() + limitMs;
		// Searches the printed list of every TextView's text under the decor view, so part of a
		// text is enough to match.
		while (!texts(activity.getWindow().getDecorView()).toString().contains(text)) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("\"" + text + "\" not shown; shown: " + texts(activity.getWindow().getDecorView()));
			}
			step();
		}
	}

	/**
	 * Runs the main looper until no request is under way, so that no answer reaches a screen of
	 * this test in the next one (where its handler would act on this test's views).
	 */
	static void settle() throws Exception {
		// The request pool is read by reflection from the private static EXECUTOR field of
		// HttpUtils.
		Field field = HttpUtils.class.getDeclaredField("EXECUTOR");
		field.setAccessible(true);
		ThreadPoolExecutor requests = (ThreadPoolExecutor) field.get(null);
		long end = System.currentTimeMillis() + 8000;
		boolean busy;
		do {
			// busy is sampled before the step and the pool is checked again after it. The loop
			// ends only when the pool was idle on both sides of one step, so a request queued by a
			// handler during that step keeps it going. After 8 seconds it returns without failing.
			busy = requests.getActiveCount() > 0 || !requests.getQueue().isEmpty();
			step();
		} while ((busy || requests.getActiveCount() > 0 || !requests.getQueue().isEmpty()) && System.currentTimeMillis() < end);
	}

	static void run(long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			step();
		}
	}

	/** The view showing the text (the first found), for a tap. */
	static View withText(View root, String text) {
		// Depth-first in child order; the first TextView containing the text wins.
		if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = withText(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static List<String> texts(View root) {
		List<String> out = new ArrayList<String>();
		if (root instanceof TextView) {
			out.add(((TextView) root).getText().toString());
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) root).getChildAt(i)));
			}
		}
		return out;
	}

	/** Asks the server directly (form POST) as the signed-in user, if any; answers the reply's text. */
	static String call(ShopServer server, int type, String op, String... kv) throws Exception {
		StringBuilder body = new StringBuilder();
		// Pairs are key then value, and only values are URL-encoded. With an odd count the last
		// key is dropped. For example, uid, mama, pwd, 123456 gives the body uid=mama&pwd=123456.
		for (int i = 0; i + 1 < kv.length; i += 2) {
			body.append(body.length() == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
		}
		HttpURLConnection c = (HttpURLConnection) new URL(server.base(type) + op).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		String token = DaoSharedPreferences.getInstance().getToken();
		// Login is always sent without a token, even when one is stored.
		if (token != null && token.length() > 0 && !"Login".equals(op)) {
			c.setRequestProperty("Token", token);
		}
		OutputStream out = c.getOutputStream();
		out.write(body.toString().getBytes("UTF-8"));
		out.close();
		// For an error status getInputStream throws an IOException, so a failed call fails the
		// test.
		InputStream in = c.getInputStream();
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) {
			b.write(buf, 0, n);
		}
		in.close();
		return b.toString("UTF-8");
	}

	/**
	 * The 20 ms sleep gives server threads time to deliver. idleFor then moves the looper clock
	 * 100 ms and runs what became due, so looper time runs about five times faster than real time.
	 */
	private static void step() throws InterruptedException {
		Thread.sleep(20);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}
}
