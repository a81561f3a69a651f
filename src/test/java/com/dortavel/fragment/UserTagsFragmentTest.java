package com.dortavel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.dortavel.Launch;
import com.dortavel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Baby stage and interest tags from the home header: a stage's tag groups, a tag opens its articles. */
@RunWith(RobolectricTestRunner.class)
public class UserTagsFragmentTest {
	private ShopServer server;

	@Before
	public void serve() {
		server = Launch.serve();
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void aStageShowsItsTagGroupsAndATagOpensItsArticles() throws Exception {
		Activity home = Launch.open(new Intent("com.dortavel.MainHomeActivity"));
		final GridView stages = (GridView) home.findViewById(R.id.pop_user_tag_grid_view);
		assertTrue("stages loaded", Launch.until(() -> stages.getAdapter() != null && stages.getAdapter().getCount() == 1, 10000));
		home.findViewById(R.id.new_home_page_state_layout).performClick();
		assertEquals(View.VISIBLE, home.findViewById(R.id.post_home_pop_view).getVisibility());

		stages.performItemClick(null, 0, 0);
		Launch.run(300);
		ListView groups = (ListView) home.findViewById(R.id.user_tags_fragment_list);
		assertEquals(1, groups.getAdapter().getCount());
		View group = groups.getAdapter().getView(0, null, groups);
		GridView tags = (GridView) group.findViewById(R.id.uset_tags_item_gridview);
		assertEquals(2, tags.getAdapter().getCount());
		tags.getAdapter().getView(0, null, tags).performClick();

		Intent list = Launch.nextScreen(3000);
		while (list != null && !"com.dortavel.PostTagListActivity".equals(Launch.screenOf(list))) {
			list = Launch.nextScreen(3000);
		}
		assertEquals("0-6个月", list.getStringExtra("filter_tag"));
	}
}
