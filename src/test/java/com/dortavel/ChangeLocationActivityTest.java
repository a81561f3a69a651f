/*
 * Checks the city picker against the server started before each test. Once the region list has
 * loaded, typing a pinyin fragment narrows the list to one city. Tapping that city closes the
 * screen with RESULT_OK and stores the city with its province in shared preferences.
 */
package com.dortavel;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.dortavel.util.SharedprefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choose a city: the region data fetched once into the local database, the A-Z list, the search box. */
@RunWith(RobolectricTestRunner.class)
public class ChangeLocationActivityTest {
	/**
	 * Started before each test and stopped after it, so each test talks to its own server.
	 */
	private ShopServer server;

	@Before
	public void serve() throws Exception {
		server = Accounts.serve();
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void aCityFoundByItsPinyinIsChosenWithItsProvince() throws Exception {
		Activity screen = Accounts.open("ChangeLocationActivity");
		ListView list = (ListView) screen.findViewById(R.id.change_location_all_city_list);
		// 表头一行加三个城市（广东省、上海市下的城市）
		assertTrue(Launch.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1, 8000));
		// until() only proved that more than one row had arrived, so the exact row count is pinned
		// here as a separate check.
		assertEquals(4, list.getAdapter().getCount());

		((EditText) screen.findViewById(R.id.change_location_all_city_clear_edit)).setText("shen");
		// 搜索时去掉表头，只剩深圳市
		assertEquals(1, list.getAdapter().getCount());
		// Position 0 of the filtered adapter, the only row left after the search.
		shadowOf(list).performItemClick(0);

		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		String chosen = SharedprefUtil.get(screen, SharedprefUtil.UserSelectLocationKey, "");
		assertTrue(chosen, chosen.contains("深圳市") && chosen.contains("广东省"));
	}
}
