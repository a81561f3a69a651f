/*
 * Settings screen in which every row is routed through onClick by view id. initView shows the
 * version and decides once whether the debug row appears. onResume re-checks login each time to
 * show or hide the log-out button. userExit is overridden to send the server a log-out request
 * before the parent's handling runs, and then closes the page.
 */
package com.dortavel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.IsExecuteParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.Config;
import com.dortavel.util.ConstMethod;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.ToastUtil;

import java.io.File;

/**
 * 设置：客服电话、清除缓存、检查更新（显示当前版本）、关于、调试入口（调试模式下）和退出当前账户
 */
public class MoreActivity extends MainActivity {
	private static final int LOGOUT_MSGID = 21877;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.more_text);
		setBackBtn(-1, -1, 0);
		initView();
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	protected int setLayoutId() {
		return R.layout.more;
	}

	private void initView() {
		((TextView) findViewById(R.id.myzj_more_versioninfo_tv_id)).setText("V" + Config.getAppVersion());
		findViewById(R.id.more_phone_linear).setOnClickListener(this);
		findViewById(R.id.more_clear_cache_linear).setOnClickListener(this);
		findViewById(R.id.more_update_linear).setOnClickListener(this);
		findViewById(R.id.more_about_linear).setOnClickListener(this);
		findViewById(R.id.more_test_linear).setOnClickListener(this);
		findViewById(R.id.more_exit_btn).setOnClickListener(this);
		// 调试入口只在调试模式下、且没有在调试页里隐藏时显示
		boolean debug = SharedprefUtil.getBoolean(this, SharedprefUtil.IsDebug, Config.isDebug)
				&& !"true".equals(SharedprefUtil.get(this, "is_hide", "false"));
		findViewById(R.id.more_test_linear).setVisibility(debug ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checked on every resume, so the button follows a login or logout made on another screen.
		findViewById(R.id.more_exit_btn).setVisibility(isLogin() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.more_phone_linear:
			startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.contact_phone))));
			break;
		case R.id.more_clear_cache_linear:
			// Clears the image loader's memory cache and deletes everything under the app cache
			// directory; the directory itself is kept.
			imageLoaderUtil.clearMemoryCache();
			clearDir(getCacheDir());
			ToastUtil.show(this, R.string.myzj_chear_cache_result);
			break;
		case R.id.more_update_linear:
			checkUpdata();
			break;
		case R.id.more_about_linear:
			showToast(getString(R.string.app_name) + " V" + Config.getAppVersion());
			break;
		case R.id.more_test_linear:
			startActivity(new Intent(this, DebugActivity.class));
			break;
		case R.id.more_exit_btn:
			logout(false);
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	/** 退出当前账户：先让服务器注销令牌，再清除本地登录信息，回到上一页 */
	@Override
	protected void userExit(boolean isLogin) {
		// The request is sent before super.userExit runs; its reply, under LOGOUT_MSGID, is not
		// handled in this class.
		if (isLogin()) {
			NetWorkUtils.request(this, new RequestParams(), new IsExecuteParser(), handler, ConstMethod.LOGIN_EXIT, LOGOUT_MSGID, 6);
		}
		super.userExit(isLogin);
		// Closes the settings page whether or not a request was sent.
		finish();
	}

	private static void clearDir(File dir) {
		// A null directory or a failed listing returns here; listFiles also gives null for a path
		// that is not a directory.
		File[] files = dir == null ? null : dir.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				// Recurses first so a directory is empty before its own delete; failed deletes are
				// ignored.
				clearDir(f);
			}
			f.delete();
		}
	}
}
