/*
 * Forwards the "url" extra to ModuleUtils.jumpOtherActivity, with every other routing argument
 * left empty, and then finishes in every case.
 */
package com.dortavel;

import android.app.Activity;
import android.os.Bundle;

import com.dortavel.util.ModuleUtils;
import com.dortavel.util.StringUtils;

/**
 * 通知栏消息的中转页：NotificationService 的通知带着 "url" 打开这里，
 * 链接交给 ModuleUtils.jumpOtherActivity 打开对应界面，本页随即关闭。
 */
public class JumpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String url = getIntent().getStringExtra("url");
		if (!StringUtils.isEmpty(url)) {
			ModuleUtils utils = new ModuleUtils(this);
			utils.jumpOtherActivity(this, url, url, null, null, 0, 0, 0, null, -1, -1, null, null, null, -1);
		}
		// Also runs when url is empty, so a launch without a link just closes.
		finish();
	}
}
