/*
 * Opens the debug screen from a scanned debug-mode link. The link's useridentity, token and source
 * must fill the fields, and the token must be kept in shared preferences. The modify button
 * empties the fields and the stored keys, and the open button starts the web debug screen. Empty
 * query values give empty fields.
 */
package com.dortavel;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dortavel.util.SharedprefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The debug screen of a scanned debug link: its overrides are shown and kept, "清除覆盖" clears them. */
@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

	@Test
	public void aDebugLinkKeepsItsOverridesUntilTheyAreCleared() throws Exception {
		Activity debug = Launch.open(new Intent("com.dortavel.DebugActivity")
				.putExtra("barCode", "myzj://debug_mode?useridentity=u1&token=t1&source=s9"));
		assertEquals("t1", text(debug, R.id.et_token));
		assertEquals("u1", text(debug, R.id.et_useridentity));
		assertEquals("s9", text(debug, R.id.ll_source));
		assertEquals("t1", SharedprefUtil.get(debug, "debug_token", ""));

		debug.findViewById(R.id.btn_modify).performClick();
		assertEquals("", text(debug, R.id.et_token));
		// The default passed here is "x", so an empty result proves the key was written empty
		// rather than just missing.
		assertEquals("", SharedprefUtil.get(debug, "debug_token", "x"));
		assertEquals("", SharedprefUtil.get(debug, "debug_url", "x"));

		debug.findViewById(R.id.btn_open).performClick();
		assertEquals("com.dortavel.WebDebugActivity", Launch.screenOf(Launch.nextScreen(1000)));
	}

	@Test
	public void aDebugLinkWithAnEmptyValueShowsItEmpty() throws Exception {
		Activity debug = Launch.open(new Intent("com.dortavel.DebugActivity")
				.putExtra("barCode", "myzj://debug_mode?useridentity=&token=t2"));
		assertEquals("", text(debug, R.id.et_useridentity));
		assertEquals("t2", text(debug, R.id.et_token));

		// A second open() of the same screen. If its launch mode makes the running one reusable,
		// deliver() hands it this intent through onNewIntent instead of building a new screen.
		debug = Launch.open(new Intent("com.dortavel.DebugActivity").putExtra("barCode", "myzj://debug_mode?token="));
		assertEquals("", text(debug, R.id.et_token));
	}

	private static String text(Activity a, int id) {
		return ((EditText) a.findViewById(id)).getText().toString();
	}
}
