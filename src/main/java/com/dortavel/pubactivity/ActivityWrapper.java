/*
 * Abstract screen base that, after the superclass onCreate, runs the subclass hooks initViews and
 * then initEvents. It adds a helper that launches an activity class with optional extras, and
 * passes exit requests to logout. handleUpdateCacel handles a declined upgrade: a forced upgrade
 * clears the saved cancel time and closes the screen. An optional upgrade stores the current time,
 * shows a toast and posts start_app to the handler.
 */
package com.dortavel.pubactivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.dortavel.R;
import com.dortavel.bean.UpgradeBean;

public abstract class ActivityWrapper extends MainActivity {
	private Context currentActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentActivity = this;
		// initViews always runs before initEvents, so event wiring in a subclass can use views
		// looked up in initViews.
		initViews();
		initEvents();
	}

	protected void startActivity(Class<?> cls, Bundle bundle) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		// A null bundle launches the activity with no extras instead of failing.
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	protected abstract void initViews();

	protected abstract void initEvents();

	protected void exitApplication(boolean isHomeCommond) {
		logout(isHomeCommond);
	}

	private void handleUpdateCacel(SharedPreferences preferences, UpgradeBean ub) {
		if (ub.IsCoerce) {
			preferences.edit().putLong("LOADING_LAST_CANCEL_UPDATE_TIME", 0).commit();
			finish();
		} else {
			// Stores the cancel moment in epoch milliseconds under the same key that the forced
			// branch resets to 0.
			preferences.edit().putLong("LOADING_LAST_CANCEL_UPDATE_TIME", System.currentTimeMillis()).commit();
			showToast("您取消了更新，2周内不会再次提示。");
			handler.sendEmptyMessage(R.id.start_app);
		}
	}
}
