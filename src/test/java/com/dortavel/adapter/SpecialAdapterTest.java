/*
 * Checks under Robolectric that SpecialAdapter's first row shows a product's sale price, its
 * original price and its picture. The row comes from getView with a null convertView, and the
 * image view must be tagged with the product's MediaUrl.
 */
package com.dortavel.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.IndexPbBean;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** No screen uses SpecialAdapter: its rows are drawn straight from the adapter. */
@RunWith(RobolectricTestRunner.class)
public class SpecialAdapterTest {

	@Test
	public void theFirstRowShowsTheSalePriceAndTheOriginalPrice() {
		Context context = RuntimeEnvironment.getApplication();
		IndexPbBean product = new IndexPbBean();
		product.Price = 39.9;
		product.OriginalPrice = 59;
		product.MediaUrl = "http://127.0.0.1:1/special.jpg";
		ArrayList<IndexPbBean> products = new ArrayList<IndexPbBean>();
		products.add(product);

		View row = new SpecialAdapter(context, products).getView(0, null, new ListView(context));

		// 39.9 must show as "¥39.90" and 59 as "¥59.00": the yen sign and exactly two decimal
		// places, even for a whole number.
		assertEquals("¥39.90", ((TextView) row.findViewById(R.id.special_now_price_textview)).getText().toString());
		assertEquals("¥59.00", ((TextView) row.findViewById(R.id.special_old_price_textview)).getText().toString());
		assertEquals(product.MediaUrl, row.findViewById(R.id.special_image).getTag());
	}
}
