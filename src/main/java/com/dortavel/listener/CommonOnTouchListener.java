/*
 * Touch callback forwarding the raw event with a payload, type id and position.
 */
package com.dortavel.listener;

import android.view.MotionEvent;
import android.view.View;

public interface CommonOnTouchListener {
	
	public void  onTouch(View v, MotionEvent event,Object obj, int idType, int position);

}
