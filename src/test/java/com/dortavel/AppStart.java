/*
 * Runs the app the way a launcher does, inside Robolectric, against a freshly started ShopServer,
 * and stops that server in a finally block even when a run fails. The server's base URLs are
 * stored in shared preferences before any activity exists. Each run then resolves the launcher
 * intent and keeps building every activity the app records as started, while the main looper
 * advances. It stops once nothing new has started for SETTLE_MS. The `running` list holds every
 * controller of the current run in start order. It is used to find the top screen, to stop the
 * screens underneath, and to destroy them all between runs.
 */
package com.dortavel;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortavel.util.SharedprefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not a test: surefire's default run skips it by its name).
 *
 * The host's part only: it starts the replacement server, points the app's server settings at it,
 * then does what Android does when the user taps the launcher icon: Robolectric creates the
 * application, the launcher activity named by the manifest starts with the launcher intent, and
 * every activity the app starts is created in turn while the main looper runs (or, as its manifest
 * launch mode says, the running one gets the intent). When no screen has
 * started for a while, the screen reached is printed (its visible texts) and drawn to a PNG.
 * It does this twice, as a user who opens the app a first and a second time.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
	/**
	 * Each type becomes a preference key "server_url_" + type, holding server.base(type); the
	 * numbers are used only as they stand.
	 */
	private static final int[] SERVICE_TYPES = {3, 4, 6, 7, 8, 9};
	/** real milliseconds with no new screen after which the screen counts as reached */
	private static final long SETTLE_MS = Long.getLong("start.settle", 6000);
	/**
	 * Real-time cap on one run (system property start.limit, default 60000 ms). The loop ends here
	 * even if screens keep starting or the top is always finishing.
	 */
	private static final long LIMIT_MS = Long.getLong("start.limit", 60000);

	/**
	 * Controllers in the order their activities were started; finished ones stay until closeAll,
	 * so "top" means the newest one not finishing.
	 */
	private final List<ActivityController<? extends Activity>> running = new ArrayList<>();

	@Test
	public void start() throws Exception {
		ShopServer server = ShopServer.start();
		try {
			Application app = RuntimeEnvironment.getApplication();
			// Saved before the first activity is created, so the app finds the server's URLs from
			// its first screen on.
			for (int type : SERVICE_TYPES) {
				SharedprefUtil.save(app, "server_url_" + type, server.base(type));
			}
			// Default 2 (property start.runs); 0 leaves the loop body unrun and only starts and
			// stops the server.
			int runs = Integer.getInteger("start.runs", 2);
			for (int run = 1; run <= runs; run++) {
				Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
				if (launch == null) {
					throw new IllegalStateException("the manifest names no launcher activity");
				}
				Activity reached = runUntilSettled(launch);
				show(run, reached);
				// Every controller is destroyed and the list emptied, so the next run creates new
				// activity instances within the same application.
				closeAll();
			}
		} finally {
			server.stop();
		}
	}

	/** Starts the intent, then every activity the app starts, until none starts for SETTLE_MS. */
	private Activity runUntilSettled(Intent first) throws Exception {
		// Each pass below sleeps 20 ms of real time and advances the looper 100 ms of simulated
		// time.
		Activity top = launch(first);
		long end = System.currentTimeMillis() + LIMIT_MS;
		long lastChange = System.currentTimeMillis();
		while (System.currentTimeMillis() < end) {
			Thread.sleep(20);
			// let the simulated clock follow the real one (timers, delayed messages, network replies)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			// Only one recorded start is taken per pass, so a burst of starts is handled over
			// several passes; each one resets lastChange.
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null) {
				top = launch(next);
				lastChange = System.currentTimeMillis();
			} else if (System.currentTimeMillis() - lastChange > SETTLE_MS && !top.isFinishing()) {
				break;
			}
			if (top.isFinishing()) {
				// When every controller is finishing, topRunning returns the same finishing
				// activity, and the loop goes on until LIMIT_MS.
				top = topRunning(top);
			}
		}
		// Drains what the last pass left queued on the main looper, so the printed and drawn
		// screen includes it.
		ShadowLooper.idleMainLooper();
		return top;
	}

	@SuppressWarnings("unchecked")
	private Activity launch(Intent intent) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ComponentName component = intent.getComponent();
		// An implicit intent (an action only) is resolved through the package manager and given
		// the resolved component, so the class can be loaded by name. Nothing resolving leaves the
		// current top in place.
		if (component == null) {
			ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
			if (info == null) {
				System.out.println("[start] nothing handles " + intent);
				return topRunning(null);
			}
			component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
			intent.setComponent(component);
		}
		Class<? extends Activity> type;
		try {
			type = (Class<? extends Activity>) Class.forName(component.getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(component.getClassName()
					+ " is not in the build yet (README: \"Left out of the build\")", e);
		}
		// A non-null result means a running controller received the intent, so no new activity is
		// built and that one stays the top.
		ActivityController<? extends Activity> reused = Launch.deliver(intent, running);
		if (reused != null) {
			System.out.println("[start] " + type.getSimpleName() + " (the running one: onNewIntent)");
			return reused.get();
		}
		System.out.println("[start] " + type.getSimpleName());
		// Every screen still running is paused and stopped before the new one is built, as when a
		// new screen covers it.
		for (ActivityController<? extends Activity> c : running) {
			if (!c.get().isFinishing()) {
				c.pause().stop();
			}
		}
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
		// The controller is listed before setup(), which creates, starts, resumes and shows the
		// activity; so an activity that starts others during setup is already counted as running.
		running.add(controller);
		controller.setup();
		return controller.get();
	}

	/**
	 * Searches from the newest controller. When the caller's activity is finishing, the one found
	 * is started and resumed again, because launch() had stopped it. The fallback (null when
	 * called from launch) is returned only when every controller is finishing.
	 */
	private Activity topRunning(Activity fallback) {
		for (int i = running.size() - 1; i >= 0; i--) {
			ActivityController<? extends Activity> c = running.get(i);
			if (!c.get().isFinishing()) {
				if (fallback != null && fallback.isFinishing()) {
					c.start().resume();
				}
				return c.get();
			}
		}
		return fallback;
	}

	private void closeAll() {
		for (ActivityController<? extends Activity> c : running) {
			try {
				c.pause().stop().destroy();
			} catch (RuntimeException e) {
				// already destroyed
			}
		}
		running.clear();
	}

	/** Prints the visible texts of the screen (and of a dialog over it) and writes PNGs. */
	private void show(int run, Activity activity) throws Exception {
		// Files go to target/start as run<N>-<class simple name>.png; a showing dialog is added as
		// run<N>-dialog.png.
		System.out.println("[start] run " + run + " reached " + activity.getClass().getName());
		View decor = activity.getWindow().getDecorView();
		printTexts(decor);
		File dir = new File("target/start");
		dir.mkdirs();
		draw(decor, new File(dir, "run" + run + "-" + activity.getClass().getSimpleName() + ".png"));
		// getLatestDialog is the last dialog created; it is printed only while still showing.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("[start] dialog:");
			View dialogDecor = dialog.getWindow().getDecorView();
			printTexts(dialogDecor);
			draw(dialogDecor, new File(dir, "run" + run + "-dialog.png"));
		}
	}

	private static void printTexts(View view) {
		// isShown is false when this view or any ancestor is hidden, so whole hidden subtrees are
		// skipped; texts print depth-first in child order.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			// Blank texts are left out; the rest print trimmed and indented two spaces.
			if (text != null && text.toString().trim().length() > 0) {
				System.out.println("  " + text.toString().trim());
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}

	private static void draw(View view, File file) throws Exception {
		// A view not yet laid out measures 0x0, and Bitmap.createBitmap rejects a zero size; such
		// a view is written as a 1x1 picture.
		int w = Math.max(view.getWidth(), 1);
		int h = Math.max(view.getHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		try (OutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("[start] picture: " + file.getPath() + " (" + w + "x" + h + ")");
	}
}
