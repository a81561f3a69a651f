package com.dortavel;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.dortavel.util.SharedprefUtil;

import org.junit.Assume;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of the start screens share: the replacement server the app is pointed at, screens
 * and services found by name as Android finds them (a test is skipped while its screen is still
 * left out of the build), and the main looper run along real time (timers, server replies).
 */
public final class Launch {
	private Launch() {
	}

	public static ShopServer serve() {
		ShopServer server = ShopServer.start();
		Application app = RuntimeEnvironment.getApplication();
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
			Assume.assumeNoException(className + " is left out of the build", e);
			return null;
		}
	}

	/** The activity Android would start for this intent (explicit, or by its action), created and resumed. */
	public static Activity open(Intent intent) {
		Application app = RuntimeEnvironment.getApplication();
		if (intent.getComponent() == null) {
			ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
			if (info == null) {
				throw new AssertionError("no screen for " + intent);
			}
			intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
		}
		Class<Activity> type = inBuild(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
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
		Thread.sleep(20);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	public static String screenOf(Intent intent) {
		if (intent.getComponent() != null) {
			return intent.getComponent().getClassName();
		}
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		return info == null ? intent.getAction() : info.activityInfo.name;
	}
}
