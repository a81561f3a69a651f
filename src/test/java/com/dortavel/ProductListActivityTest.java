/*
 * Builds two rows of products, the first with two and the second with one, and hands them to
 * ProductListActivity under "productlist". It then checks that the list makes one item per row
 * rather than per product, that the missing right half of the short row is INVISIBLE, and that
 * tapping a right half starts ProductDetailsActivity with that product's id.
 */
package com.dortavel;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dortavel.bean.HandlerProductBean;
import com.dortavel.bean.ProductBean;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A list of products handed over by the caller, two a row; a product opens its details. */
@RunWith(RobolectricTestRunner.class)
public class ProductListActivityTest {

	/**
	 * Only ID and Name are set; every other field of the bean keeps its default.
	 */
	private static ProductBean product(int id, String name) {
		ProductBean p = new ProductBean();
		p.ID = id;
		p.Name = name;
		return p;
	}

	@Test
	public void productsHandedOverShowTwoARowAndOpenTheirDetails() throws Exception {
		ArrayList<HandlerProductBean> rows = new ArrayList<HandlerProductBean>();
		HandlerProductBean row = new HandlerProductBean();
		row.products.add(product(101, "贝乐 婴儿配方奶粉 1段"));
		row.products.add(product(102, "柔柔 超薄纸尿裤 M码"));
		rows.add(row);
		HandlerProductBean last = new HandlerProductBean();
		last.products.add(product(103, "小象 有机米粉 强化铁"));
		rows.add(last);
		Activity activity = Launch.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.dortavel.ProductListActivity")
				.putExtra("productlist", rows));

		ListView list = (ListView) activity.findViewById(R.id.pull_refresh_listview);
		// Three products in two HandlerProductBean rows give 2 items, so the adapter counts rows.
		assertEquals(2, list.getAdapter().getCount());
		View second = list.getAdapter().getView(1, null, list);
		assertEquals(View.INVISIBLE, second.findViewById(R.id.layoutGoodsRight).getVisibility());
		list.getAdapter().getView(0, null, list).findViewById(R.id.layoutGoodsRight).performClick();
		Intent details = Launch.nextScreen(1000);
		assertEquals("com.dortavel.ProductDetailsActivity", Launch.screenOf(details));
		// The id travels as a String extra, so getStringExtra is needed and getIntExtra would not
		// find it.
		assertEquals("102", details.getStringExtra("product_id"));
	}
}
