/*
 * Before each test a server with accounts starts and the user logs in. The sign-up steps are then
 * walked one screen at a time: each screen is opened from the intent the previous one started, so
 * its extras carry over. The tests check what is stored in shared preferences and which screen
 * comes next. A separate test checks that the day wheel shrinks and clamps when the month changes.
 */
package com.dortavel;

import android.app.Activity;
import android.content.Intent;

import com.dortavel.babydate.view.WheelView;
import com.dortavel.util.SharedprefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** After signing up: the mother's stage, the baby's sex, the baby's birthday on the wheels. */
@RunWith(RobolectricTestRunner.class)
public class ProfileCompleteTest {
	private ShopServer server;

	@Before
	public void serve() throws Exception {
		server = Accounts.serve();
		Accounts.logIn("mama", "123456");
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void stageThenSexThenBirthdayAreSavedAndTheHomeOpens() throws Exception {
		Activity status = Accounts.open("InfoCompleteActivity");
		Accounts.tap(status, R.id.rl_havebaby);
		Accounts.tap(status, R.id.btn_sure);
		Intent sexIntent = Launch.nextScreen(8000);
		assertEquals("com.dortavel.InfoSexActivity", Launch.screenOf(sexIntent));
		// Choosing rl_havebaby sends babyStatus 1; the -1 default makes a missing extra fail
		// instead of passing.
		assertEquals(1, sexIntent.getIntExtra("babyStatus", -1));

		Activity sex = Launch.open(sexIntent);
		Accounts.tap(sex, R.id.rl_girl);
		Accounts.tap(sex, R.id.btn_sure);
		Intent dateIntent = Launch.nextScreen(8000);
		assertEquals("com.dortavel.BabyDateActivity", Launch.screenOf(dateIntent));
		// Choosing girl stores 0 under "sex"; the default 2 makes a missing value fail.
		assertEquals(0, SharedprefUtil.get(sex, "sex", 2));

		Activity date = Launch.open(dateIntent);
		// Year item 5 is expected to be last year; month item 4 is the fifth month, which Calendar
		// counts from 0 as MAY; day item 9 is the 10th.
		int year = Calendar.getInstance().get(Calendar.YEAR) - 1;
		((WheelView) date.findViewById(R.id.wv_birth_year)).setCurrentItem(5);
		((WheelView) date.findViewById(R.id.wv_birth_month)).setCurrentItem(4);
		((WheelView) date.findViewById(R.id.wv_birth_day)).setCurrentItem(9);
		Accounts.tap(date, R.id.btn_sure);

		Intent home = Launch.nextScreen(8000);
		assertEquals("com.dortavel.MainHomeActivity", Launch.screenOf(home));
		Calendar saved = Calendar.getInstance();
		// The birthday is stored as epoch milliseconds; the 0 default would read as 1970 and fail
		// the year check.
		saved.setTimeInMillis(SharedprefUtil.getlong(date, "birthday", 0));
		assertEquals(year, saved.get(Calendar.YEAR));
		assertEquals(Calendar.MAY, saved.get(Calendar.MONTH));
		assertEquals(10, saved.get(Calendar.DAY_OF_MONTH));
	}

	@Test
	public void theDayWheelFollowsTheMonthsLength() throws Exception {
		Activity date = Accounts.open("BabyDateActivity");
		WheelView month = (WheelView) date.findViewById(R.id.wv_birth_month);
		WheelView day = (WheelView) date.findViewById(R.id.wv_birth_day);
		month.setCurrentItem(0);
		// Item 30 of month 0's 31 days is the 31st.
		day.setCurrentItem(30);
		assertEquals(31, day.getViewAdapter().getItemsCount());

		month.setCurrentItem(3);
		assertEquals(30, day.getViewAdapter().getItemsCount());
		// Month item 3 has 30 days, so day item 30 no longer exists and the selection is clamped
		// to 29, the last day.
		assertEquals(29, day.getCurrentItem());
	}

	@Test
	public void preparingGoesStraightHome() throws Exception {
		Activity status = Accounts.open("InfoCompleteActivity");
		Accounts.tap(status, R.id.rl_prepare);
		Accounts.tap(status, R.id.btn_sure);
		// The "preparing" choice skips the sex and birthday screens and finishes the status
		// screen.
		assertEquals("com.dortavel.MainHomeActivity", Launch.screenOf(Launch.nextScreen(8000)));
		assertTrue(status.isFinishing());
	}
}
