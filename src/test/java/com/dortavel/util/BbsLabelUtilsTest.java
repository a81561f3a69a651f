/*
 * Places product labels on a 600 by 600 picture with BbsLabelUtils.createTags. That call adds the
 * label view to the picture and returns the bean with its position stored as shares of the
 * picture's side. createTagView then rebuilds a label from those shares for a given width. The
 * cancel listener receives the label view when its delete button is tapped. Native graphics mode
 * gives the views real measured sizes, which the edge test relies on.
 */
package com.dortavel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.BbsLabelSubBean;
import com.dortavel.listener.CommonOnTouchListener;
import com.dortavel.listener.TopicTabCancelListener;
import com.dortavel.listener.TopicTabOnlListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * A product label put on a picture while publishing keeps its place as a share of the picture's side,
 * so every card and the post page (any width) show it at the same spot; it never sticks out of the
 * picture, and its delete button hands back the label view to take off.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BbsLabelUtilsTest {

	@Test
	public void aLabelKeepsItsPlaceOnPicturesOfAnyWidth() {
		Context context = RuntimeEnvironment.getApplication();
		RelativeLayout picture = new RelativeLayout(context);
		picture.setLayoutParams(new RelativeLayout.LayoutParams(600, 600));
		// An array lets the anonymous listener record the view it was handed.
		final View[] cancelled = new View[1];
		BbsLabelSubBean bean = BbsLabelUtils.createTags(context, new BbsLabelSubBean("贝乐奶粉", 1, 101, 1), picture, 300, 150,
				null, new TopicTabCancelListener() {
					@Override
					public void onCancelClick(View v, Object obj) {
						cancelled[0] = v;
					}
				}, null);

		// 300 of 600 gives 0.5, and 150 of 600 gives 0.25.
		assertEquals(0.5, bean.MLabelXPoint, 1e-9);
		assertEquals(0.25, bean.MLabelYPoint, 1e-9);
		View shown = BbsLabelUtils.createTagView(context, bean.MLabelTitle, bean.MLabelXPoint, bean.MLabelYPoint, 360);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) shown.getLayoutParams();
		// The single width 360 scales both shares: 0.5 × 360 = 180 and 0.25 × 360 = 90.
		assertEquals(180, lp.leftMargin);
		assertEquals(90, lp.topMargin);
		assertEquals("贝乐奶粉", ((TextView) shown.findViewById(R.id.titleText)).getText().toString());

		// The label created above is the picture's first child.
		picture.getChildAt(0).findViewById(R.id.cancelBtn).performClick();
		assertSame(picture.getChildAt(0), cancelled[0]);
	}

	@Test
	public void aLabelPutAtTheEdgeStaysInsideThePicture() {
		Context context = RuntimeEnvironment.getApplication();
		RelativeLayout picture = new RelativeLayout(context);
		picture.setLayoutParams(new RelativeLayout.LayoutParams(600, 600));
		BbsLabelSubBean bean = BbsLabelUtils.createTags(context, new BbsLabelSubBean("奶瓶", 2, 0, 1), picture, 599, 599,
				null, null, null);
		View label = picture.getChildAt(0);
		// A tap at 599, 599 would leave the label almost wholly outside the picture. Its shares
		// are pulled back so that share × 600 plus the measured width, and likewise the height,
		// lands exactly on the right and bottom edges.
		assertEquals(600, Math.round(bean.MLabelXPoint * 600) + label.getMeasuredWidth());
		assertEquals(600, Math.round(bean.MLabelYPoint * 600) + label.getMeasuredHeight());
	}
}
