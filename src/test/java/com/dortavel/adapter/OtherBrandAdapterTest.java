/*
 * Checks under Robolectric that OtherBrandAdapter's first row fits its brand picture to the
 * display. getView is given a null convertView, so the adapter must inflate a fresh row; the row's
 * image view must be as wide as the screen, half as tall, and tagged with the brand's MediaUrl.
 */
package com.dortavel.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.dortavel.R;
import com.dortavel.bean.IndexPbBean;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** No screen uses OtherBrandAdapter: its rows are drawn straight from the adapter. */
@RunWith(RobolectricTestRunner.class)
public class OtherBrandAdapterTest {

	@Test
	public void theFirstRowShowsTheBrandPictureAtScreenWidth() {
		Context context = RuntimeEnvironment.getApplication();
		IndexPbBean brand = new IndexPbBean();
		brand.MediaUrl = "http://127.0.0.1:1/brand.jpg";
		ArrayList<IndexPbBean> brands = new ArrayList<IndexPbBean>();
		brands.add(brand);

		View row = new OtherBrandAdapter(context, brands).getView(0, null, new ListView(context));

		View image = row.findViewById(R.id.brand_image1);
		int width = context.getResources().getDisplayMetrics().widthPixels;
		assertEquals(width, image.getLayoutParams().width);
		// Integer division sets the expected height, so a 480-pixel display expects 240 and a
		// 481-pixel one also expects 240.
		assertEquals(width / 2, image.getLayoutParams().height);
		assertEquals(brand.MediaUrl, image.getTag());
	}
}
