package com.dortavel.fragment;

import static com.dortavel.MallServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dortavel.MainHomeActivity;
import com.dortavel.MallServerRule;
import com.dortavel.R;
import com.dortavel.bean.IndexPbBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeCityFragmentTest {
	@Rule
	public MallServerRule rule = new MallServerRule();

	/** The view of the tab fragment MainHomeActivity is showing. */
	private static View tab(MainHomeActivity host) {
		return ((HomeCityFragment) host.mFragment).getView();
	}

	private static ListAdapter rows(ListView list) {
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	@Test
	public void mallHomeShowsModulesAndPagedHotProductsThatOpenTheirScreens() {
		final MainHomeActivity host = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
		host.findViewById(R.id.navigation_type_layout).performClick();
		ShadowLooper.idleMainLooper();
		assertNotNull(HomeCityFragment.mIWXAPI);
		final ListView list = (ListView) tab(host).findViewById(R.id.listview);
		// 2 sales of today, then the first 10 of 12 hot products
		waitUntil("home rows", () -> list.getAdapter() != null && rows(list).getCount() == 12);
		ViewGroup sections = (ViewGroup) tab(host).findViewById(R.id.sectionContainer);
		assertEquals(2, sections.getChildCount());

		View today = rows(list).getView(0, null, list);
		assertEquals("今日专场", ((TextView) today.findViewById(R.id.tabtitle)).getText().toString());
		View hot = rows(list).getView(2, null, list);
		assertEquals("精选爆款", ((TextView) hot.findViewById(R.id.tabtitle)).getText().toString());
		assertEquals("贝乐 婴儿湿巾 80抽", ((TextView) hot.findViewById(R.id.special_name)).getText().toString());
		hot.findViewById(R.id.special_linear).performClick();
		Intent goods = shadowOf(host).getNextStartedActivity();
		assertEquals("com.dortavel.ProductDetailsActivity", goods.getAction());
		assertEquals("104", goods.getStringExtra("product_id"));

		// the category section's cells open the product list of their category
		ViewGroup cateRow = (ViewGroup) ((ViewGroup) sections.getChildAt(1)).getChildAt(1);
		cateRow.getChildAt(1).performClick();
		assertEquals("2", shadowOf(host).getNextStartedActivity().getStringExtra("category_id"));

		// the next page appends the last two hot products
		host.currentPage = 2;
		host.loadData(2, true);
		waitUntil("page 2", () -> rows(list).getCount() == 14);
		assertEquals("贝乐 婴儿米粉 原味", ((IndexPbBean) rows(list).getItem(13)).ProductName);
	}
}
