/*
 * Helpers shared by the screen tests. serve() starts the test server and writes its addresses into
 * shared preferences. open() resolves an intent as Android would, then either hands it to a
 * running screen by launch mode through deliver() or builds a new screen. nextScreen(), run() and
 * until() advance the paused main looper in small real-time steps, so timers and server replies
 * are handled. OPENED acts as the test's back stack.
 */
package com.dortavel;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.dortavel.fragment.HomeCityFragment;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.SharedprefUtil;

import org.junit.Assume;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of the start screens share: the replacement server the app is pointed at, screens
 * and services found by name as Android finds them (a test is skipped while its screen is still
 * left out of the build), and the main looper run along real time (timers, server replies).
 */
public final class Launch {
	/** the screens open() made in this test, in the order started */
	private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

	private Launch() {
	}

	/**
	 * The app as a new process starts it (@Config(application = Launch.FreshProcess.class)): the share
	 * handles, static, which an earlier test in this JVM left made, are not there yet when it starts.
	 */
	public static class FreshProcess extends MyzjApplication {
		@Override
		public void onCreate() {
			// Cleared before super.onCreate(), so whatever the start-up does with these static
			// handles sees null, as it would in a new process.
			HomeCityFragment.mIWXAPI = null;
			HomeCityFragment.mTencent = null;
			super.onCreate();
		}
	}

	public static ShopServer serve() {
		ShopServer server = ShopServer.start();
		Application app = RuntimeEnvironment.getApplication();
		// Each listed type gets the key server_url_<type> pointed at the matching base address of
		// this server; for example, type 3 is written under server_url_3.
		for (int type : new int[] {3, 4, 6, 7, 8, 9}) {
			SharedprefUtil.save(app, "server_url_" + type, server.base(type));
		}
		return server;
	}

	@SuppressWarnings("unchecked")
	public static <T> Class<T> inBuild(String className) {
		try {
			return (Class<T>) Class.forName(className);
		} catch (ClassNotFoundException e) {
			// assumeNoException throws an assumption failure, so JUnit reports the test as skipped
			// rather than failed.
			Assume.assumeNoException(className + " is left out of the build", e);
			return null;
		}
	}

	/**
	 * The activity Android would start for this intent (explicit, or by its action), created and resumed;
	 * or the running one the intent goes to by its launch mode (deliver).
	 */
	public static Activity open(Intent intent) {
		Application app = RuntimeEnvironment.getApplication();
		// An implicit intent is resolved through the package manager. The found component is
		// written into the intent itself, so callers later hold an explicit intent.
		if (intent.getComponent() == null) {
			ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
			if (info == null) {
				throw new AssertionError("no screen for " + intent);
			}
			intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
		}
		// Robolectric gives each test a new Application, so controllers left by an earlier test
		// are recognised by their application and forgotten.
		if (!OPENED.isEmpty() && OPENED.get(0).get().getApplication() != app) {
			OPENED.clear();
		}
		ActivityController<? extends Activity> running = deliver(intent, OPENED);
		if (running != null) {
			return running.get();
		}
		// Reached only when deliver() found nothing to reuse. setup() takes the new activity
		// through create, start, postCreate, resume and visible.
		Class<Activity> type = inBuild(intent.getComponent().getClassName());
		ActivityController<Activity> made = Robolectric.buildActivity(type, intent).setup();
		OPENED.add(made);
		return made.get();
	}

	/**
	 * What Android does, and Robolectric doesn't, for a screen whose manifest launch mode is singleTop
	 * (when on top), singleTask or singleInstance and which is running: the screens above it close, it
	 * gets the intent (onNewIntent) and comes to the front. That screen among running (in the order
	 * started), or null when a new one is to be made.
	 */
	static ActivityController<? extends Activity> deliver(Intent intent, List<ActivityController<? extends Activity>> running) {
		ActivityInfo info;
		try {
			info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
		// Walks from the newest screen down. A standard launch mode never reuses a screen, so for
		// it the loop body never runs.
		for (int i = running.size() - 1; i >= 0 && info.launchMode != ActivityInfo.LAUNCH_MULTIPLE; i--) {
			ActivityController<? extends Activity> c = running.get(i);
			if (c.get().isFinishing() || c.get().isDestroyed()) {
				continue;
			}
			if (!c.get().getClass().getName().equals(info.name)) {
				// singleTop reuses only the top live screen, so the first live screen of another
				// class ends the search with a new screen. singleTask and singleInstance keep
				// looking lower.
				if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP) {
					return null;
				}
				continue;
			}
			for (ActivityController<? extends Activity> above : running.subList(i + 1, running.size())) {
				above.get().finish();
			}
			// The activity is brought to paused before newIntent: a resumed one is paused, and a
			// stopped one is restarted. It is then resumed again.
			Stage stage = ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(c.get());
			if (stage == Stage.RESUMED) {
				c.pause();
			} else if (stage == Stage.STOPPED) {
				c.restart();
			}
			return c.newIntent(intent).resume();
		}
		return null;
	}

	public static Activity launcher() {
		Application app = RuntimeEnvironment.getApplication();
		return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	public static Service service(String className, Intent intent) {
		Class<Service> type = inBuild(className);
		return Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
	}

	/** Runs the main looper along real time until the app starts a screen (its intent), or null after limitMs. */
	public static Intent nextScreen(long limitMs) throws InterruptedException {
		long end = System.currentTimeMillis() + limitMs;
		while (System.currentTimeMillis() < end) {
			// getNextStartedActivity removes the intent it returns, so each started screen is
			// reported once.
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			step();
		}
		return null;
	}

	/** Runs the main looper along real time for ms milliseconds. */
	public static void run(long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			step();
		}
	}

	/** Runs the main looper along real time until the condition holds (true), or false after limitMs. */
	public static boolean until(BooleanSupplier condition, long limitMs) throws InterruptedException {
		long end = System.currentTimeMillis() + limitMs;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			step();
		}
		return true;
	}

	private static void step() throws InterruptedException {
		// Sleeping 20 ms of real time lets replies from the server's threads arrive. idleFor then
		// moves the looper clock 100 ms, so posted delays fall due; simulated time runs five times
		// faster than real time.
		Thread.sleep(20);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	public static String screenOf(Intent intent) {
		if (intent.getComponent() != null) {
			return intent.getComponent().getClassName();
		}
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		// An intent that resolves to nothing is named by its action, so tests can still compare it
		// with an expected class name.
		return info == null ? intent.getAction() : info.activityInfo.name;
	}
}
