/*
 * Runs the product list screen against a local shop server that is started before and stopped
 * after each test. Each test opens the screen by intent with a search keyword. It reads the
 * product IDs in display order from the adapter wrapped inside the ListView's header adapter, and
 * waits until they match an expected order or count. Private members of the activity are reached
 * through Screens: reading recordCount and currentPage, calling startQuery as scrolling to the
 * last row would, and calling onActivityResult to hand back the filter screen's result. Pop-ups
 * are taken as the application's latest PopupWindow, and their entries are found by their text.
 */
package com.dortavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortavel.adapter.ProductsAdapter;
import com.dortavel.bean.ProductBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/** The product list: paging, the sort tabs, no match, the brand and filter pop-ups and the filter screen's result. */
@RunWith(RobolectricTestRunner.class)
public class ProductsActivityTest {
	/**
	 * A new server for each test, so no cart, filter or paging state carries over from one test to
	 * the next.
	 */
	private ShopServer server;
	private Activity activity;
	private ListView list;

	@Before
	public void serve() {
		server = Launch.serve();
	}

	@After
	public void stop() {
		server.stop();
	}

	/**
	 * Every helper below reads list, so each test must open the screen first; the page-index test
	 * sets activity and list by hand instead.
	 */
	private void open(String keyword) {
		activity = Launch.open(new Intent("com.dortavel.ProductsActivity").putExtra("keyword", keyword));
		list = (ListView) activity.findViewById(R.id.pull_refresh_listview);
	}

	/**
	 * Because the list carries header views, getAdapter returns a HeaderViewListAdapter, and
	 * unwrapping it gives the ProductsAdapter holding every product loaded so far.
	 */
	private ProductsAdapter<?> adapter() {
		return (ProductsAdapter<?>) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	/**
	 * The products in the order the adapter holds them, so sort tests can compare order and not
	 * just membership.
	 */
	private List<Integer> ids() {
		List<Integer> ids = new ArrayList<Integer>();
		for (Object o : adapter().getDatas()) {
			ids.add(((ProductBean) o).ID);
		}
		return ids;
	}

	private void waitFor(final List<Integer> expected) throws Exception {
		// The null check comes first because adapter() would throw before the first page is bound.
		// List.equals compares in order, so the same products in another order do not count as a
		// match.
		assertTrue("products " + expected, Launch.until(() -> list.getAdapter() != null && expected.equals(ids()), 10000));
	}

	private void waitForCount(final int n) throws Exception {
		// The count covers every page appended so far: 10 after the first page, 13 after the
		// second.
		assertTrue(n + " products", Launch.until(() -> list.getAdapter() != null && adapter().getCount() == n, 10000));
	}

	@Test
	public void nextPageIsAppendedUntilTheTotalIsReached() throws Exception {
		open("");
		waitForCount(10);
		assertEquals(13, Screens.get(activity, "recordCount"));
		Screens.call(activity, "startQuery", list, adapter()); // what scrolling to the last row does
		waitForCount(13);
		assertEquals(2, Screens.get(activity, "currentPage"));
		// Thirteen distinct IDs among 13 rows shows that the second page appended only the three
		// records the first page lacked, with no repeats.
		assertEquals(13, new HashSet<Integer>(ids()).size());
	}

	@Test
	public void aPageIndexInTheIntentOnlyStartsTheList() throws Exception {
		// With pageindex "1" in the intent, the screen still shows 10 rows and then grows to 13 on
		// the next query, so the extra does not skip ahead or stop paging.
		activity = Launch.open(new Intent("com.dortavel.ProductsActivity").putExtra("keyword", "").putExtra("pageindex", "1"));
		list = (ListView) activity.findViewById(R.id.pull_refresh_listview);
		waitForCount(10);
		Screens.call(activity, "startQuery", list, adapter()); // what scrolling to the last row does
		waitForCount(13);
		assertEquals(13, new HashSet<Integer>(ids()).size());
	}

	@Test
	public void sortTabsReorderTheResults() throws Exception {
		open("贝乐");
		waitFor(Arrays.asList(104, 101, 106, 111)); // 综合: best sellers first
		activity.findViewById(R.id.tabbar_third_tab_linear).performClick(); // 价格: low to high
		waitFor(Arrays.asList(104, 111, 101, 106));
		activity.findViewById(R.id.tabbar_third_tab_linear).performClick(); // again: high to low
		waitFor(Arrays.asList(106, 101, 111, 104));
		activity.findViewById(R.id.tabbar_second_tab).performClick(); // 人气
		waitFor(Arrays.asList(104, 101, 106, 111));
		activity.findViewById(R.id.tabbar_new_product_tab).performClick(); // 新品
		waitFor(Arrays.asList(111, 106, 104, 101));
	}

	@Test
	public void brandFilterNarrowsTheListAndTappingItAgainClearsIt() throws Exception {
		open("");
		waitForCount(10);
		activity.findViewById(R.id.tabbar_three_tab_linear).performClick(); // 品牌
		// The brand tab opens a pop-up, read right after the click as the application's most
		// recent one.
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		GridView brands = (GridView) pop.getContentView().findViewById(R.id.npfp_gridview);
		// Position 1 builds the second brand's cell afresh, and clicking its text runs the
		// listener the adapter set on it.
		brands.getAdapter().getView(1, null, brands).findViewById(R.id.npfp_item_text).performClick(); // 柔柔
		waitFor(Arrays.asList(102, 109, 107, 112));
		// A second tap on the same tab clears the brand, and the list goes back to the unfiltered
		// first page of 10.
		activity.findViewById(R.id.tabbar_three_tab_linear).performClick();
		waitForCount(10);
	}

	@Test
	public void aSearchWithNoMatchShowsTheEmptyView() throws Exception {
		open("火星牌尿布");
		assertTrue(Launch.until(() -> ProductArea.shows(activity.getWindow().getDecorView(), "抱歉，没有找到相关商品"), 10000));
		assertEquals(View.GONE, list.getVisibility());
	}

	@Test
	public void aPropertyPickedInTheFilterPopupNarrowsTheList() throws Exception {
		open("");
		waitForCount(10);
		activity.findViewById(R.id.tabbar_fourth_tab_linear).performClick(); // 筛选
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// The value is searched through the whole pop-up, so the first exact match in child order
		// is the one tapped.
		withText(pop.getContentView(), "日本").performClick(); // 产地: 日本
		waitFor(Arrays.asList(102));
	}

	@Test
	public void filterScreenResultStartsTheListOver() throws Exception {
		open("");
		waitForCount(10);
		Intent filter = new Intent("com.dortavel.ProductFilterActivity")
				.putExtra("filter", (java.io.Serializable) Screens.get(activity, "mBrandPropPriceBean"));
		Activity screen = Launch.open(filter);
		withText(screen.getWindow().getDecorView(), "柔柔").performClick();
		screen.findViewById(R.id.btnConfirm).performClick();
		assertTrue(screen.isFinishing());
		// Request code 1 and the screen's recorded result are delivered by hand, because the two
		// activities are not linked under the test runner.
		Screens.call(activity, "onActivityResult", 1, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		waitFor(Arrays.asList(102, 109, 107, 112));
	}

	@Test
	public void aBrandClearedAndPickedAgainOnTheFilterScreenIsKept() throws Exception {
		open("");
		waitForCount(10);
		Intent filter = new Intent("com.dortavel.ProductFilterActivity")
				.putExtra("filter", (java.io.Serializable) Screens.get(activity, "mBrandPropPriceBean"));
		Activity screen = Launch.open(filter);
		withText(screen.getWindow().getDecorView(), "柔柔").performClick();
		screen.findViewById(R.id.btnCancel).performClick(); // 清除
		// Picking the brand again after clearing must leave it chosen.
		withText(screen.getWindow().getDecorView(), "柔柔").performClick();
		screen.findViewById(R.id.btnConfirm).performClick();
		assertTrue(screen.isFinishing());
		Screens.call(activity, "onActivityResult", 1, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		waitFor(Arrays.asList(102, 109, 107, 112));
	}

	@Test
	public void aValueOfTheLastPropertyOnTheFilterScreenNarrowsTheList() throws Exception {
		open("");
		waitForCount(10);
		Intent filter = new Intent("com.dortavel.ProductFilterActivity")
				.putExtra("filter", (java.io.Serializable) Screens.get(activity, "mBrandPropPriceBean"));
		Activity screen = Launch.open(filter);
		withText(screen.getWindow().getDecorView(), "纯棉").performClick(); // 材质, the last property
		screen.findViewById(R.id.btnConfirm).performClick();
		assertTrue(screen.isFinishing());
		Screens.call(activity, "onActivityResult", 1, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		waitFor(Arrays.asList(105));
	}

	/**
	 * A depth-first search that returns the first TextView whose text equals the given string
	 * exactly, or null when none does, in which case the caller's performClick throws and the test
	 * fails.
	 */
	private static View withText(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = withText(((ViewGroup) v).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
