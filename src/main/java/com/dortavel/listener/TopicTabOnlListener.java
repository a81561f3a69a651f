/*
 * Tab-click callback passing the clicked view and an untyped object.
 */
package com.dortavel.listener;

import android.view.View;

public interface TopicTabOnlListener {
	public void onTabClick(View v, Object obj);
}
