package com.dortavel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.dortavel.util.SharedprefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Start from the launcher: first run through the guide, later runs through the launch ad; incoming links. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	/**
	 * Assigned in serve() and stopped in stop(), so each test has its own server.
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
	public void firstRunShowsTheGuideWhoseLastSlideOpensTheMainScreen() throws Exception {
		// No mark is saved yet, so the splash is expected to hand over to the guide.
		Launch.launcher();
		Intent guide = Launch.nextScreen(8000);
		assertNotNull(guide);
		assertEquals("com.dortavel.GuideActivity", Launch.screenOf(guide));

		Activity guideScreen = Launch.open(guide);
		final ViewPager pager = (ViewPager) guideScreen.findViewById(R.id.pager);
		// The adapter may be set after the screen opens, so the test polls for up to 5 s instead
		// of reading it at once.
		assertTrue(Launch.until(() -> pager.getAdapter() != null, 5000));
		assertEquals(2, pager.getAdapter().getCount());
		// Opening the guide records the mark as "yes", which is what sends later launches to the
		// ad; the "no" default only applies while the mark is unset.
		assertEquals("yes", SharedprefUtil.get(guideScreen, "jump_activity_mark", "no"));
		// This jumps straight to the last of the two slides without animation, and 200 ms of run
		// time lets the page settle before it is clicked.
		pager.setCurrentItem(1, false);
		Launch.run(200);
		// The pager's last child is taken as the final slide's view, and clicking it must start
		// the main screen.
		pager.getChildAt(pager.getChildCount() - 1).performClick();
		Intent home = Launch.nextScreen(2000);
		assertEquals("com.dortavel.MainHomeActivity", Launch.screenOf(home));
	}

	@Test
	public void laterRunShowsTheLaunchAdWithItsCountdownThenTheMainScreen() throws Exception {
		// Presetting the mark skips the guide, so this launch takes the ad path.
		SharedprefUtil.save(RuntimeEnvironment.getApplication(), "jump_activity_mark", "yes");
		Activity splash = Launch.launcher();
		final TextView skip = (TextView) splash.findViewById(R.id.timeTv);
		assertTrue(Launch.until(() -> skip.isShown(), 5000));
		// The countdown must show a whole second from 1 to 5; the exact value depends on how much
		// of the countdown had passed when the text first showed.
		assertTrue(skip.getText().toString().matches("跳过[1-5]秒"));
		// the server's five menu entries are kept for the tab bar
		assertTrue(SharedprefUtil.get(splash, "MenuList", "").contains("myzj://usercenter"));

		// With no tap, the end of the countdown alone must start the main screen within 8 s.
		Intent home = Launch.nextScreen(8000);
		assertEquals("com.dortavel.MainHomeActivity", Launch.screenOf(home));
	}

	@Test
	public void skippingTheLaunchAdOpensTheMainScreenOnlyOnce() throws Exception {
		SharedprefUtil.save(RuntimeEnvironment.getApplication(), "jump_activity_mark", "yes");
		Activity splash = Launch.launcher();
		final TextView skip = (TextView) splash.findViewById(R.id.timeTv);
		assertTrue(Launch.until(() -> skip.isShown(), 5000));
		skip.performClick();
		assertEquals("com.dortavel.MainHomeActivity", Launch.screenOf(Launch.nextScreen(1000)));
		// A further 6 s wait outlasts the whole countdown, so any second main-screen start caused
		// by it would show up here and fail the test.
		assertNull(Launch.nextScreen(6000));
	}

	@Test
	public void anIncomingLinkOpensItsScreenWithItsParametersInsteadOfTheGuide() throws Exception {
		// The link is addressed explicitly to the splash class with no mark saved, yet the guide
		// must not open.
		Launch.open(new Intent(Intent.ACTION_VIEW, Uri.parse("myzj://similar_goods?SkuId=S5"))
				.setClassName("com.dortavel", "com.dortavel.SplashActivity"));
		Intent next = Launch.nextScreen(5000);
		assertEquals("com.dortavel.SimilarActivity", Launch.screenOf(next));
		// The SkuId query parameter arrives unchanged as a string extra of the same name.
		assertEquals("S5", next.getStringExtra("SkuId"));
		// Nothing else, such as the guide, may follow within 4 s.
		assertNull(Launch.nextScreen(4000));
	}

	@Test
	public void anIncomingCustomerServiceLinkOpensTheChatWithThatService() throws Exception {
		Launch.open(new Intent(Intent.ACTION_VIEW, Uri.parse("myzj://customer_service?settingid=kf_dortavel_1000_presale&title=售前咨询"))
				.setClassName("com.dortavel", "com.dortavel.SplashActivity"));
		Intent chat = Launch.nextScreen(5000);
		assertEquals("com.lorrolor.menu.Chat", Launch.screenOf(chat));
		assertEquals("kf_dortavel_1000_presale", chat.getStringExtra("settingid"));
		// The link's title parameter arrives under the extra name group, while settingid keeps its
		// own name.
		assertEquals("售前咨询", chat.getStringExtra("group"));
	}
}
