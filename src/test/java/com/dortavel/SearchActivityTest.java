/*
 * Tests the search screen against a server from Launch.serve, without signing in. The first test
 * waits for the hot words and checks the first one. It then types part of a word, reads the
 * suggestion adapter hidden behind the list's header wrapper, and cancels to reach the results
 * screen and the saved history. The second test sends one Enter press as a key-down and a key-up
 * event, and checks that the results screen starts exactly once.
 */
package com.dortavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dortavel.bean.KeywordBean;
import com.dortavel.util.SharedprefUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/** Search (myzj://search_entrance): hot words, suggestions while typing, the history, then the product list. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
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
	public void hotWordsSuggestionsAndHistoryLeadToTheProductList() throws Exception {
		Activity search = Launch.open(new Intent("com.dortavel.SearchActivity"));
		final LinearLayout hot = (LinearLayout) search.findViewById(R.id.hottopicLayout);
		assertTrue("hot words", Launch.until(() -> hot.getChildCount() > 0, 10000));
		// Each hot-word row is a layout of tabs, and each tab holds its text view first. The first
		// tab of the first row must show "奶粉".
		ViewGroup firstTab = (ViewGroup) ((ViewGroup) hot.getChildAt(0)).getChildAt(0);
		assertEquals("奶粉", ((TextView) firstTab.getChildAt(0)).getText().toString());

		EditText box = (EditText) search.findViewById(R.id.type_keyword_search_edittext);
		box.setText("尿");
		ListView list = (ListView) search.findViewById(R.id.type_keyword_listview);
		// The list has header or footer views, so ListView wraps its adapter in a
		// HeaderViewListAdapter. The wrapped adapter is the one that holds the KeywordBean
		// suggestions.
		final ListAdapter words = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		assertTrue("suggestions", Launch.until(() -> words.getCount() > 0, 10000));
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < words.getCount(); i++) {
			names.add(((KeywordBean) words.getItem(i)).Name);
		}
		// The suggestions follow the typed text, so "尿" brings up "尿不湿" but not the unrelated
		// "奶粉". The list is printed if the check fails.
		assertTrue(names.toString(), names.contains("尿不湿") && !names.contains("奶粉"));

		// With text typed, the cancel button searches for that text ("尿") and not for a
		// suggestion.
		search.findViewById(R.id.type_keyword_cancel_btn).performClick();
		Intent products = Launch.nextScreen(1000);
		assertEquals("com.dortavel.ProductsActivity", Launch.screenOf(products));
		assertEquals("尿", products.getStringExtra("keyword"));
		// The history is stored as one string under cache_keyword_list. After a single search it
		// holds just that word.
		assertEquals("尿", SharedprefUtil.get(search, "cache_keyword_list", null));
	}

	@Test
	public void oneEnterPressOpensTheResultsOnce() throws Exception {
		Activity search = Launch.open(new Intent("com.dortavel.SearchActivity"));
		EditText box = (EditText) search.findViewById(R.id.type_keyword_search_edittext);
		box.setText("奶粉");
		shadowOf(search).setCurrentFocus(box); // the box the user types in has the focus
		// Both events are sent, as a real keyboard sends them. A screen that acted on each of them
		// would start two results screens.
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		Intent products = Launch.nextScreen(1000);
		assertEquals("com.dortavel.ProductsActivity", Launch.screenOf(products));
		assertEquals("奶粉", products.getStringExtra("keyword"));
		// nextScreen has already taken the first results screen, so nothing more may be queued.
		assertNull("a second results screen", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
