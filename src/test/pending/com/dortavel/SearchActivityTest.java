package com.dortavel;

import static com.dortavel.MallServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dortavel.bean.KeywordBean;
import com.dortavel.util.SharedprefUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
	@Rule
	public MallServerRule rule = new MallServerRule();

	@Test
	public void hotWordsSuggestionsAndHistoryLeadToTheProductList() {
		final SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		final LinearLayout hot = (LinearLayout) search.findViewById(R.id.hottopicLayout);
		waitUntil("hot words", () -> hot.getChildCount() > 0);
		ViewGroup firstTab = (ViewGroup) ((ViewGroup) hot.getChildAt(0)).getChildAt(0);
		assertEquals("奶粉", ((TextView) firstTab.getChildAt(0)).getText().toString());

		EditText box = (EditText) search.findViewById(R.id.type_keyword_search_edittext);
		box.setText("尿");
		final ListView list = (ListView) search.findViewById(R.id.type_keyword_listview);
		final ListAdapter words = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		waitUntil("suggestions", () -> words.getCount() > 0);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < words.getCount(); i++) {
			names.add(((KeywordBean) words.getItem(i)).Name);
		}
		assertTrue(names.toString(), names.contains("尿不湿") && !names.contains("奶粉"));

		search.findViewById(R.id.type_keyword_cancel_btn).performClick();
		Intent products = shadowOf(search).getNextStartedActivity();
		assertEquals(ProductsActivity.class.getName(), products.getComponent().getClassName());
		assertEquals("尿", products.getStringExtra("keyword"));
		assertEquals("尿", SharedprefUtil.get(search, "cache_keyword_list", null));
	}
}
