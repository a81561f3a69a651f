/*
 * Drives NumberUtil through the EditText and the two ImageView buttons it is bound to, with limits
 * of 1 and 3 set before each test. The plus and minus clicks read the typed text, change it and
 * keep the result inside the limits. getBuyNumber parses whatever text is current.
 */
package com.dortavel.util;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;

import com.dortavel.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The quantity control of the spec popup (GiftPopup) that add-to-cart and buy-now read: the
 * detail sets its limits to the least quantity sold and the smaller of stock and the region's
 * maximum; the plus and minus buttons keep the quantity inside them.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberUtilTest {
	private EditText quantity;
	private ImageView sub;
	private ImageView add;
	private NumberUtil numberUtil;

	@Before
	public void setUp() {
		Context context = RuntimeEnvironment.getApplication();
		quantity = new EditText(context);
		sub = new ImageView(context);
		add = new ImageView(context);
		numberUtil = new NumberUtil(quantity, sub, add, R.drawable.product_summary_sub_btn_disable, R.drawable.number_subration,
				R.drawable.product_summary_add_btn_disable, R.drawable.number_add);
		numberUtil.setLimit(1, 3); // least 1, stock 3
		numberUtil.setValue("1");
	}

	@Test
	public void plusStopsAtTheStock() {
		add.performClick();
		add.performClick();
		assertEquals(3, numberUtil.getBuyNumber());
		add.performClick();
		// A third plus at the stock limit leaves the quantity at 3.
		assertEquals(3, numberUtil.getBuyNumber());
	}

	@Test
	public void minusStopsAtTheLeastQuantity() {
		sub.performClick();
		assertEquals(1, numberUtil.getBuyNumber());
	}

	@Test
	public void aTypedQuantityOutsideTheLimitsIsBroughtBackByTheButtons() {
		numberUtil.setValue("0");
		add.performClick();
		// Raising 0 gives 1 whether the button adds one or snaps to the least quantity.
		assertEquals(1, numberUtil.getBuyNumber());
		numberUtil.setValue("8");
		sub.performClick();
		// 8 minus one would be 7, so the result of 3 shows the button snaps to the upper limit
		// instead of stepping once.
		assertEquals(3, numberUtil.getBuyNumber());
	}

	@Test
	public void anUnreadableQuantityCountsAsNone() {
		numberUtil.setValue("");
		// Empty text parses to no quantity and is reported as 0.
		assertEquals(0, numberUtil.getBuyNumber());
	}
}
