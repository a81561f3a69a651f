/*
 * Lays out two custom views inside real activity content and checks their heights. MyListView,
 * placed inside a 300 px high ScrollView, must create a view for every row and grow taller than
 * the scroll view. CollapsableLinearLayout must keep zero height after collapsing even when it is
 * made visible. Its toggle view's rotation must follow the expanded state.
 */
package com.dortavel.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FullHeightViewsTest {

	@Test
	public void myListViewInAScrollViewLaysOutEveryRow() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ScrollView scroll = new ScrollView(activity);
		MyListView list = new MyListView(activity);
		scroll.addView(list);
		// The 480 by 300 size limits the scroll view, so a list that created only the rows that
		// fit would have far fewer than 30 child views.
		activity.setContentView(scroll, new ViewGroup.LayoutParams(480, 300));
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < 30; i++) {
			rows.add("comment " + i);
		}
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
		ShadowLooper.idleMainLooper();

		assertEquals(30, list.getChildCount());
		assertTrue(list.getHeight() > scroll.getHeight());
	}

	@Test
	public void collapsedLayoutTakesNoHeightEvenWhenVisibleAndTheArrowFollows() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		CollapsableLinearLayout group = new CollapsableLinearLayout(activity);
		group.setOrientation(LinearLayout.VERTICAL);
		ImageView arrow = new ImageView(activity);
		// The arrow is registered before any toggle so its rotation tracks each state change.
		group.setToggleView(arrow);
		TextView option = new TextView(activity);
		option.setText("option");
		group.addView(option);
		root.addView(group);
		activity.setContentView(root);

		// as ProuductFilterPopupWindow: collapse, then make the container visible
		group.collapse();
		// Becoming visible after a collapse must not bring the height back.
		group.setVisibility(View.VISIBLE);
		ShadowLooper.idleMainLooper();
		assertEquals(0, group.getHeight());
		// The collapsed rotation is kept so the rotation after expanding can be compared with it.
		float collapsedArrow = arrow.getRotation();

		group.toggle();
		ShadowLooper.idleMainLooper();
		assertTrue(group.isExpanded());
		assertTrue(group.getHeight() > 0);
		assertTrue(arrow.getRotation() != collapsedArrow);
	}
}
