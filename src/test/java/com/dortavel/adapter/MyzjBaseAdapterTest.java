/*
 * Checks the paging list adapter through a favourites adapter: two pages and a null page are
 * appended, then the list is cleared. A registered DataSetObserver counts change notifications, so
 * the counts show whether each step notified. Each real append and the clear notify once; the null
 * append adds nothing and does not notify.
 */
package com.dortavel.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.database.DataSetObserver;

import com.dortavel.bean.FavoriteBean;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyzjBaseAdapterTest {
	/**
	 * Raised by the observer on each onChanged call and read after the appends and again after
	 * clear.
	 */
	private int changes;

	@Test
	public void pagesAppendInOrderAndClearEmptiesTheList() {
		AdapterFavorite adapter = new AdapterFavorite(RuntimeEnvironment.getApplication());
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				changes++;
			}
		});
		ArrayList<FavoriteBean> first = page(10);
		ArrayList<FavoriteBean> second = page(5);

		adapter.appendToList(first);
		adapter.appendToList(second);
		adapter.appendToList(null);

		assertEquals(15, adapter.getCount());
		assertSame(first.get(0), adapter.getItem(0));
		assertSame(second.get(0), adapter.getList().get(10));
		// Two, not three: the null append must not raise a notification.
		assertEquals(2, changes);

		adapter.clear();
		assertEquals(0, adapter.getCount());
		assertEquals(3, changes);
	}

	private static ArrayList<FavoriteBean> page(int size) {
		ArrayList<FavoriteBean> page = new ArrayList<FavoriteBean>();
		for (int i = 0; i < size; i++) {
			page.add(new FavoriteBean());
		}
		return page;
	}
}
