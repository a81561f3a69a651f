package com.mivomex.ehking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EhkingPayActivityTest {

	@Test
	public void payOpensThePayPageAndReportsSuccessAtTheCallback() {
		Activity shop = Robolectric.buildActivity(Activity.class).setup().get();
		final List<Message> results = new ArrayList<Message>();
		EhkingPayUtil pay = EhkingPayUtil.getInstance(shop);
		pay.registerHandleCallback(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				results.add(Message.obtain(msg));
			}
		});
		pay.pay("{\"redirectUrl\":\"http://127.0.0.1/pay/form\"}", "http://127.0.0.1/pay/back");

		Intent started = shadowOf(shop).getNextStartedActivity();
		EhkingPayActivity page = Robolectric.buildActivity(EhkingPayActivity.class, started).setup().get();
		ViewGroup root = (ViewGroup) page.findViewById(android.R.id.content);
		WebView web = (WebView) ((ViewGroup) root.getChildAt(0)).getChildAt(1);
		assertEquals("http://127.0.0.1/pay/form", shadowOf(web).getLastLoadedUrl());

		shadowOf(web).getWebViewClient().onPageStarted(web, "http://127.0.0.1/pay/back?order=1", null);
		ShadowLooper.idleMainLooper();
		assertTrue(page.isFinishing());
		assertEquals(1, results.size());
		assertEquals(0, results.get(0).what);
		assertTrue(((String) results.get(0).obj).contains("\"status\":\"SUCCESS\""));
		pay.removeHandleCallback();
	}
}
