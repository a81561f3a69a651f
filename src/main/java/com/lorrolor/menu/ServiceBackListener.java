/*
 * Finishes the service list screen when the back view is clicked.
 */
package com.lorrolor.menu;

import android.view.View;

/**
 * 服务列表的返回
 */
class ServiceBackListener implements View.OnClickListener {
	private final Listservice listservice;

	ServiceBackListener(Listservice listservice) {
		this.listservice = listservice;
	}

	@Override
	public void onClick(View v) {
		listservice.finish();
	}
}
