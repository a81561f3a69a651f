package com.dortavel;

import android.content.Context;

import com.dortavel.util.SharedprefUtil;

import java.util.concurrent.Callable;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import shopserver.ShopServer;

import static org.junit.Assert.fail;

/**
 * Starts the replacement server for a test, points every service type at it, and waits for the
 * app's asynchronous answers (xUtils and Volley deliver on the main looper).
 */
public class MallServerRule extends ExternalResource {
	public ShopServer server;

	@Override
	protected void before() {
		server = ShopServer.start();
		Context ctx = RuntimeEnvironment.getApplication();
		for (int type : new int[] { 3, 4, 6, 7, 8 }) {
			SharedprefUtil.save(ctx, "server_url_" + type, server.base(type));
		}
	}

	@Override
	protected void after() {
		server.stop();
	}

	/** Runs the main looper until the condition holds (10 s at most). */
	public static void waitUntil(String what, Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 10000;
		try {
			while (System.currentTimeMillis() < end) {
				ShadowLooper.idleMainLooper();
				if (condition.call()) {
					return;
				}
				Thread.sleep(20);
			}
		} catch (Exception e) {
			throw new AssertionError(what, e);
		}
		fail("timed out waiting for " + what);
	}
}
