/*
 * Taps the sort tabs of the product list and records every callback as index and flag. The price
 * tab reports index 4 and the second tab reports index 2.
 */
package com.dortavel.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dortavel.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sort tabs of the product list: the price tab turns its direction only on a repeated tap. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTabBarTest {

	@Test
	public void priceTabFlipsOnRepeatedTapsAndStartsOverAfterAnotherTab() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ProductsTabBar bar = new ProductsTabBar(activity, null);
		final List<String> calls = new ArrayList<String>();
		bar.setCallBack(new ProductsTabBar.TabbarCallBack() {
			// isDisplayTwo is not recorded, so only the index and the flag are checked.
			@Override
			public void operationCurrnetPage(int index, boolean flag, boolean isDisplayTwo) {
				calls.add(index + ":" + flag);
			}
		});
		bar.findViewById(R.id.tabbar_third_tab_linear).performClick();
		bar.findViewById(R.id.tabbar_third_tab_linear).performClick();
		bar.findViewById(R.id.tabbar_third_tab_linear).performClick();
		bar.findViewById(R.id.tabbar_second_tab).performClick();
		// Worked: three price taps give true, false, true. The second tab then gives 2:true, and
		// the price tab starts over at true.
		bar.findViewById(R.id.tabbar_third_tab_linear).performClick();
		// ProductsActivity sorts by price ascending for true, descending for false
		assertEquals("[4:true, 4:false, 4:true, 2:true, 4:true]", calls.toString());
	}
}
