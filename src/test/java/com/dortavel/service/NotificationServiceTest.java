/*
 * Starts NotificationService through Launch and feeds it two scheduled jobs that carry different
 * ids and links. It then reads back what the NotificationManager shows. The job helper builds
 * JobParameters by reflection so the test can supply the extras itself. Each notification's
 * content intent must target JumpActivity and carry the link of its own job.
 */
package com.dortavel.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.os.PersistableBundle;

import com.dortavel.Launch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Each reminder the web page scheduled becomes a notification whose tap hands its own link to JumpActivity. */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

	@Test
	public void eachReminderOpensItsOwnLinkThroughJumpActivity() throws Exception {
		JobService service = (JobService) Launch.service("com.dortavel.service.NotificationService", null);
		service.onStartJob(job(7, "http://127.0.0.1:1/Act/A.html"));
		service.onStartJob(job(8, "http://127.0.0.1:1/Act/B.html"));
		// Lets the service's work run for 300 ms before the notifications are read.
		Launch.run(300);

		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> shown = shadowOf(manager).getAllNotifications();
		assertEquals(2, shown.size());
		// A set is used so that if both notifications carried the same link it would hold one
		// entry and the final assertion would fail.
		Set<String> links = new HashSet<String>();
		for (Notification n : shown) {
			Intent tap = shadowOf(n.contentIntent).getSavedIntent();
			assertEquals("com.dortavel.JumpActivity", tap.getComponent().getClassName());
			links.add(tap.getStringExtra("url"));
		}
		assertEquals(2, links.size());
	}

	/** The JobParameters the scheduler hands a job with these extras (type 0: a plain reminder). */
	private static JobParameters job(int id, String url) throws Exception {
		PersistableBundle extras = new PersistableBundle();
		extras.putString("url", url);
		extras.putInt("id", id);
		extras.putString("title", "活动提醒");
		extras.putString("description", "活动就要开始了");
		extras.putInt("type", 0);
		// Takes the first declared constructor that has a PersistableBundle parameter.
		// getDeclaredConstructors gives no fixed order, so any such constructor has to work. Every
		// int parameter gets the id, booleans get false and longs get 0, while other reference
		// parameters stay null.
		for (Constructor<?> c : JobParameters.class.getDeclaredConstructors()) {
			Class<?>[] types = c.getParameterTypes();
			Object[] args = new Object[types.length];
			boolean hasExtras = false;
			for (int i = 0; i < types.length; i++) {
				if (types[i] == PersistableBundle.class) {
					args[i] = extras;
					hasExtras = true;
				} else if (types[i] == int.class) {
					args[i] = id;
				} else if (types[i] == boolean.class) {
					args[i] = false;
				} else if (types[i] == long.class) {
					args[i] = 0L;
				}
			}
			if (hasExtras) {
				// setAccessible lets a non-public constructor be called.
				c.setAccessible(true);
				return (JobParameters) c.newInstance(args);
			}
		}
		throw new AssertionError("no JobParameters constructor takes extras");
	}
}
