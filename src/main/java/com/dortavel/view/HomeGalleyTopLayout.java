/*
 * A linear layout that, once a delegate view is set, hands its touch events to that view and
 * returns the delegate's result; with no delegate it behaves as an ordinary layout.
 */
package com.dortavel.view;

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

	public void setDegaleteView(View view) {
		v = view;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (v!=null) {
			// While a delegate is set, this layout's own children receive no touch events through
			// it.
			return v.dispatchTouchEvent(ev);
		}else {
			return super.dispatchTouchEvent(ev);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (v!=null) {
			return v.onTouchEvent(event);
		}else {
			return super.onTouchEvent(event);
		}
	}

}
