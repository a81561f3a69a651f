package com.dortavel;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.dortavel.bean.BrandName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BrandAllActivityTest {

	@Test
	public void brandsAreSortedByPinyinAndTheSideBarJumpsToALetter() {
		BrandAllActivity activity = Robolectric.buildActivity(BrandAllActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.lv_brand_all);
		String previous = "";
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			String pinyin = ((BrandName) list.getAdapter().getItem(i)).mPinyin;
			assertEquals(true, previous.compareTo(pinyin) <= 0);
			previous = pinyin;
		}
		// the first row of each letter carries the letter
		TextView letter = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_letter);
		assertEquals("A", letter.getText().toString()); // 阿克苏河大明

		activity.onTouchingLetterChanged("J");
		ShadowLooper.idleMainLooper();
		BrandName selected = (BrandName) list.getAdapter().getItem(list.getFirstVisiblePosition());
		assertEquals("JUEGE", selected.mPinyin); // 厥歌
	}
}
