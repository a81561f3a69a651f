package com.dortavel.fragment;

import static com.dortavel.MallServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dortavel.CategoryThreeActivity;
import com.dortavel.MainHomeActivity;
import com.dortavel.MallServerRule;
import com.dortavel.ProductsActivity;
import com.dortavel.R;
import com.dortavel.SearchActivity;
import com.dortavel.bean.CateBean;
import com.dortavel.bean.ProductBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {
	@Rule
	public MallServerRule rule = new MallServerRule();

	/** The view of the tab fragment MainHomeActivity is showing. */
	private static View tab(MainHomeActivity host) {
		return ((CategoryFragment) host.mFragment).getView();
	}

	@Test
	public void categoryTabLeadsThroughTheThirdLevelToTheProducts() {
		final MainHomeActivity host = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
		host.findViewById(R.id.navigation_mlt_layout).performClick();
		ShadowLooper.idleMainLooper();
		final ListView list = (ListView) tab(host).findViewById(R.id.category_listview);
		waitUntil("category tree", () -> list.getAdapter().getCount() == 3);

		View row = list.getAdapter().getView(1, null, list);
		assertEquals("尿裤湿巾", ((TextView) row.findViewById(R.id.types_name_textview)).getText().toString());
		assertEquals("纸尿裤/湿巾", ((TextView) row.findViewById(R.id.types_kewwords_textview)).getText().toString());
		list.performItemClick(row, 1, 1);
		Intent third = shadowOf(host).getNextStartedActivity();
		assertEquals(CategoryThreeActivity.class.getName(), third.getComponent().getClassName());
		assertEquals("尿裤湿巾", third.getStringExtra("category_title"));
		assertEquals(2, ((CateBean) third.getSerializableExtra("categorybean")).TypeChilds.size());

		// third level of the first child (纸尿裤): "全部商品" and 尿不湿
		final CategoryThreeActivity three = Robolectric.buildActivity(CategoryThreeActivity.class, third).setup().get();
		final GridView grid = (GridView) three.findViewById(R.id.cate_gridView);
		waitUntil("third level", () -> grid.getAdapter().getCount() == 2);
		grid.performItemClick(null, 1, 1);
		Intent products = shadowOf(three).getNextStartedActivity();
		assertEquals("尿不湿", products.getStringExtra("keyword"));

		final ProductsActivity list2 = Robolectric.buildActivity(ProductsActivity.class, products).setup().get();
		final ListView goods = (ListView) list2.findViewById(R.id.pull_refresh_listview);
		waitUntil("products", () -> goods.getAdapter() != null && goods.getAdapter().getCount() > 0);
		assertEquals(102, ((ProductBean) goods.getAdapter().getItem(0)).ID);
	}

	@Test
	public void searchBoxOpensTheSearchScreen() {
		MainHomeActivity host = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
		host.findViewById(R.id.navigation_mlt_layout).performClick();
		ShadowLooper.idleMainLooper();
		tab(host).findViewById(R.id.relative_01).performClick();
		assertEquals(SearchActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
	}
}
