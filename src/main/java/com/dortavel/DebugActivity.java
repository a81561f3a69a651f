/*
 * Shows a debug screen with device and session values, plus a useridentity, token and source
 * parsed from a debug-mode barcode, either passed in or saved earlier. onCreate binds views first
 * because setBaseData and setDebugData write into the EditText fields that initView assigns. The
 * buttons open a web debug screen, clear the stored debug values, clear the URL fields, or leave
 * for MoreActivity with the is_hide preference set to "true".
 */
package com.dortavel;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dortavel.db.dao.DaoSharedPreferences;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.Config;
import com.dortavel.util.MobileUtils;
import com.dortavel.util.SharedprefUtil;

import java.util.HashMap;
import java.util.Map;

public class DebugActivity extends MainActivity
		implements View.OnClickListener {
	private static int SCAN_BARCODE_DEBUG = 1001;
	public String barCode;
	public String token = "";
	public String useridentity = "";
	public String source = "";
	public int tokenStart;
	String baseToken;
	public EditText mUseridentity;
	public EditText mToken;
	public EditText modifySource;
	public EditText mSource;
	public EditText mBaseToken;
	public EditText mUserId;
	private EditText mVersion;
	private EditText mModel;
	private EditText mImei;
	private EditText mResolution;
	private EditText mPushToken;
	private EditText mOld;
	private EditText mNew;
	private EditText mMlt;
	private EditText mXxl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("调试信息");
		setBackBtn(-1, -1, 0);
		initView();
		setBaseData();
		setDebugData();

	}

	/**
	 * A new barcode carrying the debug_mode marker is saved together with its three parsed values.
	 * Otherwise the last saved URL is parsed again, and the per-field preferences are left as they
	 * are. With neither, the debug fields keep their layout defaults.
	 */
	private void setDebugData() {
		barCode = getIntent().getStringExtra("barCode");
		String saveBarcode = SharedprefUtil.get(this, "debug_url", "");
		if (null != barCode && barCode.contains("myzj://debug_mode")) {
			SharedprefUtil.save(this, "debug_url", barCode);
			getBarData(barCode);
			SharedprefUtil.save(this, "debug_useridentity", useridentity);
			SharedprefUtil.save(this, "debug_token", token);
			SharedprefUtil.save(this, "debug_source", source);
			setData();
		} else if (null != saveBarcode && saveBarcode.length() > 0) {
			getBarData(saveBarcode);
			setData();
		}
	}

	public void getBarData(String barCode) {
		Map<String, String> barMap = new HashMap<String, String>();
		String[] barArr = barCode.split("[?]");
		for (String item : barArr) {
			if (item.contains("&")) {
				String[] property = item.split("&");
				for (String s : property) {
					// The -1 limit keeps an empty value, so "token=" yields ["token", ""]. A piece
					// with no '=' gets "", and a repeated key keeps its last value.
					String[] group = s.split("=", -1);
					barMap.put(group[0], group.length > 1 ? group[1] : "");
				}
			} else if (item.contains("=")) {
				String[] group = item.split("=", -1);
				barMap.put(group[0], group[1]);
			}
		}
		for (Map.Entry<String, String> entry : barMap.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			if (key.equalsIgnoreCase("useridentity"))
				useridentity = value;
			if (key.equalsIgnoreCase("source"))
				source = value;
			if (key.equalsIgnoreCase("token"))
				token = value;
		}
	}

	@Override
	protected int setLayoutId() {
		return R.layout.activity_debug;
	}

	/**
	 * Both the user-id and IMEI fields show MobileUtils.getImei. btn_modify reruns this after
	 * clearing the overrides.
	 */
	private void setBaseData() {
		baseToken = DaoSharedPreferences.getInstance().getToken();
		mSource.setText("" + MyzjApplication.CHANNEL_ID);
		mBaseToken.setText(baseToken);
		mUserId.setText(MobileUtils.getImei(this));
		mVersion.setText(Config.getAppVersion());
		mModel.setText(Build.MODEL);
		mImei.setText(MobileUtils.getImei(this));
		mResolution.setText(MobileUtils.getScreenWidthHeight(this));
		mPushToken.setText(DaoSharedPreferences.getInstance().getDeviceToken());
	}

	/**
	 * Does the same as btn_hide but stores is_hide as "false", and then lets the base class handle
	 * back.
	 */
	@Override
	public void onBackPressed() {
		this.finish();
		SharedprefUtil.save(this, "is_hide", "false");
		Intent backIntent = new Intent(this, MoreActivity.class);
		this.startActivity(backIntent);
		super.onBackPressed();
	}

	private void initView() {

		findViewById(R.id.btn_open).setOnClickListener(this);
		findViewById(R.id.btn_modify).setOnClickListener(this);
		findViewById(R.id.btn_url).setOnClickListener(this);
		findViewById(R.id.btn_hide).setOnClickListener(this);
		mUseridentity = (EditText) findViewById(R.id.et_useridentity);
		mToken = (EditText) findViewById(R.id.et_token);
		modifySource = (EditText) findViewById(R.id.ll_source);
		mSource = (EditText) findViewById(R.id.et_source);
		mBaseToken = (EditText) findViewById(R.id.text_token);
		mUserId = (EditText) findViewById(R.id.et_userId);
		mVersion = (EditText) findViewById(R.id.et_version);
		mModel = (EditText) findViewById(R.id.et_model);
		mImei = (EditText) findViewById(R.id.et_imei);
		mResolution = (EditText) findViewById(R.id.et_resolution);
		mPushToken = (EditText) findViewById(R.id.et_pushToken);
		mOld = (EditText) findViewById(R.id.et_old);
		mNew = (EditText) findViewById(R.id.et_new);
		mMlt = (EditText) findViewById(R.id.et_mlt);
		mXxl = (EditText) findViewById(R.id.et_xxl);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_open:
			Intent in = new Intent(this, WebDebugActivity.class);
			startActivity(in);

			break;
		// Clears every stored debug preference, debug_url included, so setDebugData has nothing to
		// restore next time.
		case R.id.btn_modify:
			modifySource.setText("");
			mUseridentity.setText("");
			mToken.setText("");
			SharedprefUtil.save(this, "debug_useridentity", "");
			SharedprefUtil.save(this, "debug_token", "");
			SharedprefUtil.save(this, "debug_url", "");
			SharedprefUtil.save(this, "debug_source", "");
			setBaseData();
			break;
		// Only empties the four URL fields on screen; nothing is saved.
		case R.id.btn_url:
			mOld.setText("");
			mNew.setText("");
			mMlt.setText("");
			mXxl.setText("");
			break;
		case R.id.btn_hide:
			finish();
			SharedprefUtil.save(this, "is_hide", "true");
			Intent intent = new Intent(this, MoreActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	private void setData() {
		mUseridentity.setText(useridentity);
		mToken.setText(token);
		modifySource.setText(source);
		// When all three values are empty, the four modify rows are hidden.
		if ("".equals(useridentity) && "".equals(token) && "".equals(source)) {
			findViewById(R.id.rl_modify).setVisibility(View.GONE);
			findViewById(R.id.ll_modify_source).setVisibility(View.GONE);
			findViewById(R.id.ll_useridentity).setVisibility(View.GONE);
			findViewById(R.id.ll_token).setVisibility(View.GONE);
		}
	}
}
