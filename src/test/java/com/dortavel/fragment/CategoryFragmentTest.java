/*
 * Drives the category tab end to end against a local ShopServer started before each test and
 * stopped after it. openTab opens MainHomeActivity, clicks a tab and reads the shown fragment from
 * the activity's mFragment field. A category row opens CategoryThreeActivity with its title and
 * CateBean. A third-level cell then opens the product list with its keyword, and that list fills
 * from the server. The data arrives asynchronously, so Launch.until polls each step with a bound
 * of 10000.
 */
package com.dortavel.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dortavel.Launch;
import com.dortavel.R;
import com.dortavel.Screens;
import com.dortavel.bean.CateBean;
import com.dortavel.bean.ProductBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/** The 分类 tab: the category tree, the third level of a category, and its products. */
@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {
	private ShopServer server;

	@Before
	public void serve() {
		server = Launch.serve();
	}

	@After
	public void stop() {
		server.stop();
	}

	/** MainHomeActivity with its 分类 tab chosen (the tab bar's ids are crossed: mlt opens the category page). */
	static View openTab(int tabId) throws Exception {
		Activity home = Launch.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.dortavel.MainHomeActivity"));
		home.findViewById(tabId).performClick();
		// Lets the tab switch settle before mFragment is read.
		Launch.run(50);
		return ((Fragment) Screens.get(home, "mFragment")).getView();
	}

	@Test
	public void categoryTabLeadsThroughTheThirdLevelToTheProducts() throws Exception {
		View tab = openTab(R.id.navigation_mlt_layout);
		final ListView list = (ListView) tab.findViewById(R.id.category_listview);
		// Three top-level categories must load; if the count is not reached within the bound,
		// until returns false and the assert fails with this message.
		assertTrue("category tree", Launch.until(() -> list.getAdapter().getCount() == 3, 10000));

		// Row 1, the second category, is built straight from the adapter so its name and keywords
		// can be read, then clicked with position and id 1.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("尿裤湿巾", ((TextView) row.findViewById(R.id.types_name_textview)).getText().toString());
		assertEquals("纸尿裤/湿巾", ((TextView) row.findViewById(R.id.types_kewwords_textview)).getText().toString());
		list.performItemClick(row, 1, 1);
		// The started intent carries the title and the whole CateBean, whose two children are
		// checked.
		Intent third = Launch.nextScreen(1000);
		assertEquals("com.dortavel.CategoryThreeActivity", Launch.screenOf(third));
		assertEquals("尿裤湿巾", third.getStringExtra("category_title"));
		assertEquals(2, ((CateBean) third.getSerializableExtra("categorybean")).TypeChilds.size());

		// the third level of its first child (纸尿裤): "全部商品" and 尿不湿
		Activity three = Launch.open(third);
		final GridView grid = (GridView) three.findViewById(R.id.cate_gridView);
		assertTrue("third level", Launch.until(() -> grid.getAdapter().getCount() == 2, 10000));
		// Position 1 skips the 全部商品 cell, so the keyword sent is the child's own name.
		grid.performItemClick(null, 1, 1);
		Intent products = Launch.nextScreen(1000);
		assertEquals("尿不湿", products.getStringExtra("keyword"));

		Activity found = Launch.open(products);
		final ListView goods = (ListView) found.findViewById(R.id.pull_refresh_listview);
		// The adapter may still be null while the first page loads, hence the check before
		// counting.
		assertTrue("products", Launch.until(() -> goods.getAdapter() != null && goods.getAdapter().getCount() > 0, 10000));
		assertEquals(102, ((ProductBean) goods.getAdapter().getItem(0)).ID);
	}

	@Test
	public void searchBoxOpensTheSearchScreen() throws Exception {
		// relative_01 is the tab's search box, and a click on it must start SearchActivity.
		openTab(R.id.navigation_mlt_layout).findViewById(R.id.relative_01).performClick();
		assertEquals("com.dortavel.SearchActivity", Launch.screenOf(Launch.nextScreen(1000)));
	}
}
