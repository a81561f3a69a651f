/*
 * Stand-in for the emoji-panel layout of the chat library (com.capricorn.FaceRelativeLayout, not
 * served on Maven Central). This build has no emoji art, so the layout never opens a face panel:
 * hideFaceView() has none to hide and returns false, so Back goes on as usual.
 */
package com.capricorn;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FaceRelativeLayout extends RelativeLayout {

	public FaceRelativeLayout(Context context) {
		super(context);
	}

	public FaceRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 隐藏表情面板，隐藏了返回true */
	public boolean hideFaceView() {
		return false;
	}
}
