/*
 * Runs the main screen under Robolectric against a local ShopServer that is started before each
 * test and stopped after it. The tests check the bottom tab labels, which fragment a tab tap
 * brings on screen, the address-data refresh made by the version check, and the update dialog for
 * optional and forced releases. Each test opens the activity through Launch and waits for
 * background work with Launch.until or Launch.run. Results are read from views, shared
 * preferences, the latest dialog and the services the application was asked to start. shownTab and
 * download are the two readers most assertions rest on.
 */
package com.dortavel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.dortavel.update.DownloadService;

import com.dortavel.util.SharedprefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: its tab bar, and the version check it makes against the server on start. */
@RunWith(RobolectricTestRunner.class)
public class MainHomeActivityTest {
	/**
	 * A new server for every test: serve assigns it and stop ends it, so no test sees another
	 * test's releases or stored state.
	 */
	private ShopServer server;

	@Before
	public void serve() {
		server = Launch.serve();
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void withoutAServerMenuTheFiveFixedTabsShowAndATapSwitchesTheTab() throws Exception {
		// The screen is opened by its action alone, with no launcher step first. The labels
		// expected here, ending in 我的账户, differ in the fifth tab from the 我的 the next test expects
		// after going through the launcher.
		Activity home = Launch.open(new Intent("com.dortavel.MainHomeActivity"));
		assertEquals("推荐 分类 商城 购物车 我的账户", text(home, R.id.navigation_home_tv) + " " + text(home, R.id.navigation_mlt_tv)
				+ " " + text(home, R.id.navigation_type_tv) + " " + text(home, R.id.navigation_cart_tv)
				+ " " + text(home, R.id.navigation_user_tv));
		// Right after opening, the first tab (推荐) is the one on screen.
		assertEquals("PostFragment", shownTab(home));

		home.findViewById(R.id.navigation_mlt_layout).performClick();
		// The fragment switch is not immediate: 300 ms of looper time lets the transaction run
		// before shownTab looks.
		Launch.run(300);
		assertEquals("CategoryFragment", shownTab(home));
	}

	@Test
	public void withTheServersMenuATapOnEachTabShowsItsPageOnTheRunningMainScreen() throws Exception {
		// The flag is written before Launch.launcher() runs, so it is already in preferences when
		// the launcher starts. The screen the launcher starts next is then taken as the main
		// screen.
		SharedprefUtil.save(RuntimeEnvironment.getApplication(), "jump_activity_mark", "yes");
		Launch.launcher();
		Activity home = Launch.open(Launch.nextScreen(8000));
		assertEquals("推荐 分类 商城 购物车 我的", text(home, R.id.navigation_home_tv) + " " + text(home, R.id.navigation_mlt_tv)
				+ " " + text(home, R.id.navigation_type_tv) + " " + text(home, R.id.navigation_cart_tv)
				+ " " + text(home, R.id.navigation_user_tv));
		// tabs and pages are parallel arrays: a click on tabs[i] must show pages[i]. The home tab
		// comes last, so the loop also checks the way back from another tab to PostFragment.
		int[] tabs = {R.id.navigation_mlt_layout, R.id.navigation_type_layout, R.id.navigation_cart_layout,
				R.id.navigation_user_layout, R.id.navigation_home_layout};
		String[] pages = {"CategoryFragment", "HomeCityFragment", "CartFragment", "MyHomeFragment", "PostFragment"};
		for (int i = 0; i < tabs.length; i++) {
			home.findViewById(tabs[i]).performClick();
			// the tab's link starts the main screen, whose launch mode hands the intent to this one
			assertSame(home, Launch.open(Launch.nextScreen(2000)));
			// Gives the fragment transaction started by the re-delivered intent time to run.
			Launch.run(300);
			assertEquals(pages[i], shownTab(home));
		}
	}

	@Test
	public void theVersionCheckRenewsTheAddressDataWhenTheServerHasANewerOne() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// A non-empty value is stored first. The empty string read at the end then proves the
		// check cleared it. Because the read defaults to "cached", a removed key would also fail
		// the assertion.
		SharedprefUtil.save(app, SharedprefUtil.AllCityKey, "cached");
		Launch.open(new Intent("com.dortavel.MainHomeActivity"));
		// Polls for up to 5 s until the stored address version is 1. The 0 is only the default
		// while the key is unset.
		assertTrue(Launch.until(() -> SharedprefUtil.get(app, SharedprefUtil.AdressVersion, 0) == 1, 5000));
		assertEquals("", SharedprefUtil.get(app, SharedprefUtil.AllCityKey, "cached"));
	}

	@Test
	public void anOptionalUpdateCanBePutOff() throws Exception {
		Activity home = openWithUpdate(false);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("取消 更新", text(dialog, R.id.dialog_btn_one) + " " + text(dialog, R.id.dialog_btn_two));
		// For an optional update, dialog_btn_one is the 取消 button. After it the dialog is closed,
		// the activity keeps running, and download() finds no DownloadService start.
		dialog.findViewById(R.id.dialog_btn_one).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(home.isFinishing());
		assertNull(download());
	}

	@Test
	public void aForcedUpdateDownloadsTheNewVersion() throws Exception {
		// With forced set, the first button reads 退出 instead of 取消. The second button must start
		// DownloadService with exactly the apk() address that was released.
		openWithUpdate(true);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("退出 更新", text(dialog, R.id.dialog_btn_one) + " " + text(dialog, R.id.dialog_btn_two));
		dialog.findViewById(R.id.dialog_btn_two).performClick();
		assertEquals(apk(), download());
	}

	@Test
	public void aForcedUpdateRefusedLeavesTheApp() throws Exception {
		Activity home = openWithUpdate(true);
		// Saved so the finally block restores the previous manager whatever the click does.
		SecurityManager before = System.getSecurityManager();
		// the exit button ends the process (System.exit): stopped here so the test's process lives on
		System.setSecurityManager(new SecurityManager() {
			// Every other permission check is let through, so only exit is blocked and the rest of
			// the test keeps working.
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				// Turns the exit call into an exception that unwinds out of performClick into the
				// catch below.
				throw new SecurityException("exit " + status);
			}
		});
		try {
			ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_one).performClick();
			// Reached only if the click returned normally, which means no exit was attempted.
			fail("the app did not exit");
		} catch (SecurityException exit) {
			// The exit call threw, so finish had to run before it; isFinishing therefore already
			// holds when the exception arrives.
			assertTrue(home.isFinishing());
		} finally {
			System.setSecurityManager(before);
		}
	}

	private String apk() {
		// Built from the server's port, so it is the same address that openWithUpdate releases and
		// that download() must find.
		return "http://127.0.0.1:" + server.port() + "/download/myzj-99.apk";
	}

	/** The main screen once its version check has shown the update dialog for version 99 on the server. */
	private Activity openWithUpdate(boolean forced) throws Exception {
		// Publishes version 99 with this download address; forced decides which pair of buttons
		// the app's dialog offers.
		server.release(99, apk(), forced);
		Activity home = Launch.open(new Intent("com.dortavel.MainHomeActivity"));
		// Waits up to 5 s for a showing dialog whose title contains 99.0. Checking the title keeps
		// some other dialog from ending the wait.
		assertTrue(Launch.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& text(ShadowDialog.getLatestDialog(), R.id.dialog_title).contains("99.0"), 5000));
		return home;
	}

	/** The address of the file DownloadService was started to download, or null. */
	private static String download() {
		Intent started;
		// Drains the application's queue of started services one at a time. Each call removes the
		// intent it returns, so nothing is counted twice.
		while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			// Starts of other services are skipped, and so is a DownloadService start that has no
			// download_url extra.
			if (DownloadService.class.getName().equals(started.getComponent().getClassName()) && started.hasExtra("download_url")) {
				return started.getStringExtra("download_url");
			}
		}
		return null;
	}

	private static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The tab on screen (PostFragment's pages sit in the activity's manager too, inside its view). */
	private static String shownTab(Activity home) {
		// The first fragment whose view is really on screen is returned. A hidden fragment fails
		// isVisible, and one inside a hidden container fails isShown. getView is reached only for
		// a visible fragment, which always has a view.
		for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
			if (f.isVisible() && f.getView().isShown()) {
				return f.getClass().getSimpleName();
			}
		}
		// Null when nothing is on screen; the assertEquals then reports null as the shown tab.
		return null;
	}
}
