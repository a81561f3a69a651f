/*
 * Cancel-click callback passing the clicked view and an untyped object.
 */
package com.dortavel.listener;

import android.view.View;

public interface TopicTabCancelListener {
	public void onCancelClick(View v, Object obj);
}
