/*
 * Prepares each chat test. It starts the ChatServer, writes the server's four service addresses
 * into the "servicelist" table, and clears the static addresses and session flags. Tests can stop
 * the server early through stop. waitFor runs main-looper work until a condition holds.
 */
package com.lorrolor.menu;

import static org.junit.Assert.fail;

import android.content.Context;

import chatserver.ChatServer;

import com.lorrolor.config.AppConfig;
import com.lorrolor.config.ServiceAddressProvider;
import com.lorrolor.service.ServerConnector;

import java.util.concurrent.Callable;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Starts the chat server replacement, points the chat's service address table at it and resets the chat's process state. */
public class ChatServerRule extends ExternalResource {
	public ChatServer server;

	@Override
	protected void before() throws Throwable {
		server = ChatServer.start();
		Context context = RuntimeEnvironment.getApplication();
		ServiceAddressProvider table = ServiceAddressProvider.getInstance(context, "servicelist");
		for (String key : new String[] { "agentserver", "fileserver", "manageserver", "trailserver" })
			table.putString(key, server.address(key));
		// Cached addresses from an earlier test would otherwise stay in place of the ones just
		// written.
		AppConfig.agentServer = null;
		AppConfig.fileServer = null;
		AppConfig.manageServer = null;
		AppConfig.trailServer = null;
		com.lorrolor.util.AppConfig.serverUrl = null;
		AppConfig.sessionStarted = false;
		AppConfig.firstStart = true;
		Chat.retryCount = 0;
	}

	@Override
	protected void after() {
		stop();
	}

	/** Stops the server, then waits for a connect under way to end: one answered before the stop may still set the addresses. */
	public void stop() {
		server.stop();
		// The empty block only takes and releases the connector's lock, so it returns once any
		// thread holding that lock has left.
		synchronized (ServerConnector.getInstance()) {
		}
	}

	/** Runs the main looper until the condition holds (30 s at most). */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			// The condition is checked after each drain, so work posted to the main looper counts;
			// the test fails only after the 30 s have passed.
			if (condition.call())
				return;
			Thread.sleep(20);
		}
		fail("condition not reached");
	}
}
