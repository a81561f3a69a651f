/*
 * A linear layout that reports every touch event it dispatches to a listener before normal
 * dispatch, without changing how the event is handled.
 */
package com.dortavel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class GiftPopupLinearLayout extends LinearLayout {

    private GiftPopupOnTouchListener listener;

    public void setGiftPopupOnTouchListener(GiftPopupOnTouchListener listener) {
        this.listener = listener;
    }

    public GiftPopupLinearLayout(Context context) {
        super(context);
    }

    public GiftPopupLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface GiftPopupOnTouchListener {
        public void onTouch(MotionEvent event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener must be set before the layout receives any touch, since it is called
        // unconditionally.
        listener.onTouch(ev);
        return super.dispatchTouchEvent(ev);
    }
}
