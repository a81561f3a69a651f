package com.dortavel.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dortavel.Launch;
import com.dortavel.R;
import com.dortavel.Screens;
import com.dortavel.bean.IndexPbBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/** The 商城 tab: modules, today's sales and paged hot products from the server, each opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeCityFragmentTest {
	private ShopServer server;

	@Before
	public void serve() {
		server = Launch.serve();
		HomeCityPageFragment.isRefreshData = false; // a log-in of an earlier test in this JVM sets it
	}

	@After
	public void stop() {
		server.stop();
	}

	private static ListAdapter rows(ListView list) {
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	@Test
	public void mallHomeShowsModulesAndPagedHotProductsThatOpenTheirScreens() throws Exception {
		Activity home = Launch.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.dortavel.MainHomeActivity"));
		home.findViewById(R.id.navigation_type_layout).performClick(); // crossed ids: type opens 商城
		Launch.run(50);
		Fragment city = (Fragment) Screens.get(home, "mFragment");
		final ListView list = (ListView) city.getView().findViewById(R.id.listview);
		// 2 sales of today, then the first 10 of 13 hot products
		assertTrue("home rows", Launch.until(() -> list.getAdapter() != null && rows(list).getCount() == 12, 10000));
		ViewGroup sections = (ViewGroup) city.getView().findViewById(R.id.sectionContainer);
		assertEquals(2, sections.getChildCount());

		View today = rows(list).getView(0, null, list);
		assertEquals("今日专场", ((TextView) today.findViewById(R.id.tabtitle)).getText().toString());
		View hot = rows(list).getView(2, null, list);
		assertEquals("精选爆款", ((TextView) hot.findViewById(R.id.tabtitle)).getText().toString());
		assertEquals("贝乐 婴儿湿巾 80抽", ((TextView) hot.findViewById(R.id.special_name)).getText().toString());
		hot.findViewById(R.id.special_linear).performClick();
		Intent goods = Launch.nextScreen(1000);
		assertEquals("com.dortavel.ProductDetailsActivity", goods.getAction());
		assertEquals("104", goods.getStringExtra("product_id"));

		// the category section's cells open the product list of their category
		ViewGroup cateRow = (ViewGroup) ((ViewGroup) sections.getChildAt(1)).getChildAt(1);
		cateRow.getChildAt(1).performClick();
		assertEquals("2", Launch.nextScreen(1000).getStringExtra("category_id"));

		// the next page appends the last three hot products
		Screens.set(home, "currentPage", 2);
		Screens.call(home, "loadData", 2, true);
		assertTrue("page 2", Launch.until(() -> rows(list).getCount() == 15, 10000));
		assertEquals("贝乐 婴儿米粉 原味", ((IndexPbBean) rows(list).getItem(13)).ProductName);
	}
}
