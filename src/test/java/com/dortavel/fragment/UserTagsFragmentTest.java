/*
 * Drives the baby-stage pop-up of MainHomeActivity against a local ShopServer.
 * PostFragment.currentUserTagsBean is reset first so a stage picked in an earlier test is not
 * carried over. One test picks a stage in the pop-up grid, finds the tag-group list that is on
 * screen, and clicks a tag to reach PostTagListActivity with that tag as its filter. The other
 * records the bodies of finished postlist requests from the application's Volley queue. It then
 * checks that confirming a stage closes the pop-up and that a feed request carries the picked
 * stage's age range.
 */
package com.dortavel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.dortavel.Launch;
import com.dortavel.R;
import com.dortavel.Screens;
import com.dortavel.stack.MyzjApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Baby stage and interest tags from the home header: a stage's tag groups, a tag opens its articles. */
@RunWith(RobolectricTestRunner.class)
public class UserTagsFragmentTest {
	private ShopServer server;

	@Before
	public void serve() {
		PostFragment.currentUserTagsBean = null;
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
		// Two stages must arrive from the server before the pop-up is opened and one is picked.
		assertTrue("stages loaded", Launch.until(() -> stages.getAdapter() != null && stages.getAdapter().getCount() == 2, 10000));
		home.findViewById(R.id.new_home_page_state_layout).performClick();
		assertEquals(View.VISIBLE, home.findViewById(R.id.post_home_pop_view).getVisibility());

		stages.performItemClick(null, 0, 0);
		Launch.run(300);
		// Looked up among shown views only, since each stage's fragment has a list with this id
		// and only the picked one is visible.
		ListView groups = (ListView) shown(home.getWindow().getDecorView(), R.id.user_tags_fragment_list);
		assertEquals(1, groups.getAdapter().getCount());
		View group = groups.getAdapter().getView(0, null, groups);
		GridView tags = (GridView) group.findViewById(R.id.uset_tags_item_gridview);
		assertEquals(2, tags.getAdapter().getCount());
		// The first tag's cell is built from the adapter and clicked on its own view.
		tags.getAdapter().getView(0, null, tags).performClick();

		Intent list = Launch.nextScreen(3000);
		// Other screens may start first, so intents are skipped until PostTagListActivity; a null
		// from nextScreen ends the loop.
		while (list != null && !"com.dortavel.PostTagListActivity".equals(Launch.screenOf(list))) {
			list = Launch.nextScreen(3000);
		}
		assertEquals("0-6个月", list.getStringExtra("filter_tag"));
	}

	/** A stage picked in the pop-up (the app starts on 新生儿) heads the feed, which is asked again for that stage's ages. */
	@Test
	public void aPickedStageHeadsTheFeedAndTheFeedIsAskedForIt() throws Exception {
		// Filled from the queue's callback and read by the polling check, so it is a synchronized
		// list.
		final List<String> feedAsks = Collections.synchronizedList(new ArrayList<String>());
		((RequestQueue) Screens.call(MyzjApplication.getInstance(), "getRequestQueue")).addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
			@Override
			public void onRequestFinished(Request<Object> request) {
				try {
					// Only bodies of requests whose URL ends in postlist are kept, decoded as
					// UTF-8.
					if (request.getUrl().endsWith("postlist")) feedAsks.add(new String(request.getBody(), "UTF-8"));
				} catch (Exception e) {
					// A body that cannot be read becomes an AssertionError instead of being
					// dropped.
					throw new AssertionError(e);
				}
			}
		});
		Activity home = Launch.open(new Intent("com.dortavel.MainHomeActivity"));
		final TextView stage = (TextView) home.findViewById(R.id.new_home_page_state_text);
		assertTrue("starts on 新生儿", Launch.until(() -> "新生儿".contentEquals(stage.getText()), 10000));
		final GridView stages = (GridView) home.findViewById(R.id.pop_user_tag_grid_view);
		home.findViewById(R.id.new_home_page_state_layout).performClick();
		stages.performItemClick(null, 0, 0);
		// Cleared after the pick and before the confirm button, so only requests that finish from
		// here on are matched.
		feedAsks.clear();
		home.findViewById(R.id.post_home_pop_btn).performClick();

		assertEquals(View.GONE, home.findViewById(R.id.post_home_pop_view).getVisibility());
		assertEquals("宝宝阶段", stage.getText().toString());
		assertTrue("feed asked for ages 0-36", Launch.until(() -> {
			// Iterating a synchronized list needs its lock held while the callback may still be
			// adding.
			synchronized (feedAsks) {
				for (String ask : feedAsks) {
					// Matched as JSON text in the body: the stage's ages must run from 0 to 36.
					if (ask.contains("\"user_baby_age_begin\":0") && ask.contains("\"user_baby_age_end\":36")) return true;
				}
				return false;
			}
		}, 10000));
	}

	/** The first view with this id that is on screen (each stage's tags are a fragment of their own). */
	private static View shown(View root, int id) {
		// Searches depth first over children in order, so the first shown match wins, and returns
		// null when none is shown.
		if (root.getId() == id && root.isShown()) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = shown(((ViewGroup) root).getChildAt(i), id);
				if (found != null) return found;
			}
		}
		return null;
	}
}
