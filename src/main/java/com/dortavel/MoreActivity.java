package com.dortavel;

import java.io.File;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.Config;
import com.dortavel.util.Const;
import com.dortavel.util.MobileUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.ToastUtil;
import com.umeng.message.PushAgent;

/**
 * 设置（更多）：消息推送开关、清除缓存、检查更新、当前版本、调试入口（调试模式打开且没有隐藏时）、退出登录。
 */
public class MoreActivity extends MainActivity implements MainActivity.UpdataResultListener {

	/** 推送开关的设置项，默认打开 */
	public static final String PUSH_SWITCH_KEY = "push_switch";

	private ImageView pushSwitch;
	private View testLinear;
	private View logoutBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBackBtn(-1, -1, View.VISIBLE);
		setTitle("设置");
		pushSwitch = (ImageView) findViewById(R.id.more_push_switch_iv_id);
		testLinear = findViewById(R.id.more_test_linear);
		logoutBtn = findViewById(R.id.more_logout_btn);
		pushSwitch.setOnClickListener(this);
		findViewById(R.id.more_clear_cache_linear).setOnClickListener(this);
		findViewById(R.id.more_update_linear).setOnClickListener(this);
		testLinear.setOnClickListener(this);
		logoutBtn.setOnClickListener(this);
		((TextView) findViewById(R.id.myzj_more_versioninfo_tv_id)).setText("V" + MobileUtils.getVersionName(this));
		setUpdataResultListener(this);
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	protected int setLayoutId() {
		return R.layout.more;
	}

	@Override
	protected void onResume() {
		super.onResume();
		showPushSwitch(SharedprefUtil.getBoolean(this, PUSH_SWITCH_KEY, true));
		// 调试模式（搜索口令打开）下显示调试入口，调试页里“隐藏”后不再显示
		boolean debug = Config.isDebug || SharedprefUtil.getBoolean(this, SharedprefUtil.IsDebug, false);
		testLinear.setVisibility(debug && !"true".equals(SharedprefUtil.get(this, Const.DEBUG_ISHIDE, "false"))
				? View.VISIBLE : View.GONE);
		logoutBtn.setVisibility(isLogin() ? View.VISIBLE : View.GONE);
	}

	private void showPushSwitch(boolean on) {
		pushSwitch.setSelected(on);
		pushSwitch.setImageResource(on ? R.drawable.toggle_yes : R.drawable.toggle_no);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.more_push_switch_iv_id:
			boolean on = !SharedprefUtil.getBoolean(this, PUSH_SWITCH_KEY, true);
			SharedprefUtil.saveBoolean(this, PUSH_SWITCH_KEY, on);
			if (on) {
				PushAgent.getInstance(this).enable();
			} else {
				PushAgent.getInstance(this).disable();
			}
			showPushSwitch(on);
			break;
		case R.id.more_clear_cache_linear:
			imageLoaderUtil.clearMemoryCache();
			deleteContents(getCacheDir());
			ToastUtil.show(this, getString(R.string.myzj_chear_cache_result));
			break;
		case R.id.more_update_linear:
			checkUpdata();
			break;
		case R.id.more_test_linear:
			startActivity(new Intent(this, DebugActivity.class));
			break;
		case R.id.more_logout_btn:
			logout(false);
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	/** 退出登录后回到上一页 */
	@Override
	protected void userExit(boolean isLogin) {
		super.userExit(isLogin);
		finish();
	}

	/** 检查更新的结果：已是最新版本时提示 */
	@Override
	public void onResult(int type, Object obj) {
		if (type == UpdataResultListener.FAIL_TYPE) {
			ToastUtil.show(this, "已是最新版本");
		}
	}

	private static void deleteContents(File dir) {
		File[] files = dir == null ? null : dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				deleteContents(file);
			}
			file.delete();
		}
	}
}
