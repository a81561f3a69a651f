/*
 * A LinearLayout that, once setDegaleteView is given a view, hands every touch dispatch and touch
 * event to that view instead of handling them itself. With no view set, or after null is passed,
 * it behaves as a plain LinearLayout.
 */
package com.dortavel.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class HomeGalleyTopLayout extends LinearLayout {

	private View v = null;

	public HomeGalleyTopLayout(Context context) {
		super(context);
	}

	public HomeGalleyTopLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDegaleteView(View v) {
		this.v = v;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Its own children never see the event while a view is set, because the parent's dispatch
		// is skipped entirely.
		return v != null ? v.dispatchTouchEvent(ev) : super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return v != null ? v.onTouchEvent(event) : super.onTouchEvent(event);
	}
}
