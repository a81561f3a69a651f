/*
 * Opens BrandAllActivity by class name and checks its list. The adapter's items must come in
 * non-decreasing mPinyin order, the first row's letter head must be A, and choosing J on the side
 * bar must scroll so the first visible item is JUEGE.
 */
package com.dortavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dortavel.bean.BrandName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** All brands A-Z: sorted by pinyin under letter heads; the side bar jumps to a letter. */
@RunWith(RobolectricTestRunner.class)
public class BrandAllActivityTest {

	@Test
	public void brandsAreSortedByPinyinAndTheSideBarJumpsToALetter() throws Exception {
		Activity activity = Launch.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.dortavel.BrandAllActivity"));
		ListView list = (ListView) activity.findViewById(R.id.lv_brand_all);
		// The empty string is never greater than a pinyin, so the first item always passes.
		String previous = "";
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			String pinyin = ((BrandName) list.getAdapter().getItem(i)).mPinyin;
			assertTrue(previous + " before " + pinyin, previous.compareTo(pinyin) <= 0);
			previous = pinyin;
		}
		TextView letter = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_letter);
		assertEquals("A", letter.getText().toString()); // 阿克苏河大明

		// The side bar's handler is invoked directly with J. The short run lets the list apply the
		// jump before its first visible position is read.
		Screens.call(activity, "onTouchingLetterChanged", "J");
		Launch.run(50);
		assertEquals("JUEGE", ((BrandName) list.getAdapter().getItem(list.getFirstVisiblePosition())).mPinyin); // 厥歌
	}
}
