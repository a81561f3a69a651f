package com.dortavel;

import static com.dortavel.MallServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortavel.adapter.ProductsAdapter;
import com.dortavel.bean.BrandPropPriceBean;
import com.dortavel.bean.ProductBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductsActivityTest {
	@Rule
	public MallServerRule rule = new MallServerRule();

	private ProductsActivity activity;
	private ListView list;

	private ProductsActivity open(String keyword) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductsActivity.class);
		intent.putExtra("keyword", keyword);
		activity = Robolectric.buildActivity(ProductsActivity.class, intent).setup().get();
		list = (ListView) activity.findViewById(R.id.pull_refresh_listview);
		return activity;
	}

	private ProductsAdapter<?> adapter() {
		return (ProductsAdapter<?>) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	private List<Integer> ids() {
		List<Integer> ids = new ArrayList<Integer>();
		for (Object o : adapter().getDatas()) {
			ids.add(((ProductBean) o).ID);
		}
		return ids;
	}

	private void waitFor(final List<Integer> expected) {
		waitUntil("products " + expected, () -> list.getAdapter() != null && expected.equals(ids()));
	}

	@Test
	public void nextPageIsAppendedUntilTheTotalIsReached() {
		open("");
		waitUntil("first page", () -> list.getAdapter() != null && adapter().getCount() == 10);
		assertEquals(12, activity.recordCount);
		// what scrolling to the last row does
		activity.startQuery(list, adapter());
		waitUntil("second page", () -> adapter().getCount() == 12);
		assertEquals(2, activity.currentPage);
		assertEquals(12, ids().size());
		assertEquals(12, new java.util.HashSet<Integer>(ids()).size());
	}

	@Test
	public void sortTabsReorderTheResults() {
		open("贝乐");
		waitFor(Arrays.asList(104, 101, 106, 111)); // 综合 (best sellers first)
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
	public void brandFilterNarrowsTheListAndTappingItAgainClearsIt() {
		open("");
		waitUntil("first page", () -> list.getAdapter() != null && adapter().getCount() == 10);
		activity.findViewById(R.id.tabbar_three_tab_linear).performClick(); // 品牌
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		GridView brands = (GridView) pop.getContentView().findViewById(R.id.npfp_gridview);
		brands.getAdapter().getView(1, null, brands).findViewById(R.id.npfp_item_text).performClick(); // 柔柔
		waitFor(Arrays.asList(102, 109, 107, 112));
		activity.findViewById(R.id.tabbar_three_tab_linear).performClick();
		waitUntil("all again", () -> adapter().getCount() == 10);
	}

	@Test
	public void filterScreenResultNarrowsTheList() throws Exception {
		open("");
		waitUntil("first page", () -> list.getAdapter() != null && adapter().getCount() == 10);
		Field f = ProductsActivity.class.getDeclaredField("mBrandPropPriceBean");
		f.setAccessible(true);
		Intent filter = new Intent(activity, ProductFilterActivity.class);
		filter.putExtra("filter", (BrandPropPriceBean) f.get(activity));
		ProductFilterActivity screen = Robolectric.buildActivity(ProductFilterActivity.class, filter).setup().get();
		withText(screen.getWindow().getDecorView(), "柔柔").performClick();
		screen.findViewById(R.id.btnConfirm).performClick();
		assertEquals(true, screen.isFinishing());
		activity.onActivityResult(ProductsActivity.FILTER_REQUEST_CODE, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		waitFor(Arrays.asList(102, 109, 107, 112));
	}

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
