/*
 * Resets a forgotten password in two requests. First, SendVerifyCode with type "2" sends a code to
 * the typed mobile number. Then the number, the code and the new password go to the reset method.
 * A 60-second countdown from SendAuthCodeCommon drives the send button's text and clickability
 * through onTimingChange, and it is stopped early when sending fails. On a successful reset, the
 * number and password are stored through AccountKeeper and the screen closes.
 */
package com.dortavel;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.HomeParser;
import com.dortavel.parser.IsExecuteParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.AccountKeeper;
import com.dortavel.util.ConstMethod;
import com.dortavel.util.GAUtils;
import com.dortavel.util.SendAuthCodeCommon;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;

/**
 * 忘记密码：输入注册手机号，收到验证码后设置新密码（UpdateForgetPwd），成功后记住新密码回到登录页
 */
public class ResetPwdActivity extends MainActivity implements SendAuthCodeCommon.OnTimingChangeListener {

	private static final int RESET_PWD_ID = 213313;
	private static final int VERIFY_CODE_ID = 324565;

	private EditText mobileEdit;
	private EditText validateCodeEdit;
	private EditText pwdEdit;
	private Button sendCodeBtn;
	private SendAuthCodeCommon mSendAuthCodeCommon;
	private Context mContext;
	/**
	 * Kept as fields because the reset reply handler needs them after submit has returned.
	 */
	private String mobile, pwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setTitle(getString(R.string.forget_pwd));
		setBackBtn(-1, -1, 0);
		initView();
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	public int setLayoutId() {
		return R.layout.bind_account;
	}

	private void initView() {
		// The bind_account layout is reused, so its login info line is hidden.
		findViewById(R.id.loginInfoText).setVisibility(View.GONE);
		mobileEdit = (EditText) findViewById(R.id.mobileEdit);
		validateCodeEdit = (EditText) findViewById(R.id.validateCodeEdit);
		pwdEdit = (EditText) findViewById(R.id.pwdEdit);
		sendCodeBtn = (Button) findViewById(R.id.sendCodeBtn);
		sendCodeBtn.setOnClickListener(this);
		findViewById(R.id.submitBtn).setOnClickListener(this);
		mSendAuthCodeCommon = new SendAuthCodeCommon(this);
		// 60 * 1000 = 60000 ms, the wait before a code can be requested again.
		mSendAuthCodeCommon.setMaxTryAgainTime(60 * 1000L);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submitBtn:
			submit();
			break;
		case R.id.sendCodeBtn:
			sendVerCode();
			break;
		default:
			// Any other click id goes to MainActivity's handler.
			super.onClick(v);
			break;
		}
	}

	private void sendVerCode() {
		String cell = mobileEdit.getText().toString().trim();
		if (TextUtils.isEmpty(cell)) {
			ToastUtil.show(mContext, R.string.please_input_mobile_hint);
		} else if (Util.telphoneFormat(cell)) {
			ToastUtil.show(mContext, R.string.please_check_mobile);
		} else {
			showProgress();
			// The button is disabled and the countdown started before the request, so taps during
			// the wait cannot send another code.
			sendCodeBtn.setClickable(false);
			mSendAuthCodeCommon.startCountdown();
			RequestParams params = new RequestParams();
			params.addBodyParameter("mobile", cell);
			params.addBodyParameter("type", "2");
			NetWorkUtils.request(mContext, params, new HomeParser(), handler, "SendVerifyCode", VERIFY_CODE_ID);
		}
	}

	private void submit() {
		mobile = mobileEdit.getText().toString().trim();
		String code = validateCodeEdit.getText().toString().trim();
		pwd = pwdEdit.getText().toString().trim();
		if (TextUtils.isEmpty(mobile)) {
			ToastUtil.show(mContext, R.string.please_input_mobile_hint);
		} else if (TextUtils.isEmpty(code)) {
			ToastUtil.show(mContext, R.string.please_input_validatecode_hint);
		} else if (pwd.length() < 6 || pwd.length() > 20) {
			ToastUtil.show(mContext, R.string.password_null_hint);
		} else {
			showProgress();
			RequestParams params = new RequestParams();
			params.addBodyParameter("mobile", mobile);
			params.addBodyParameter("validCode", code);
			params.addBodyParameter("pwd", pwd);
			NetWorkUtils.request(mContext, params, new IsExecuteParser(), handler, ConstMethod.RESET_PWD, RESET_PWD_ID, 6);
		}
	}

	@Override
	public void dealWithMessage(Message msg) {
		// Runs for every reply id, since both requests showed the progress indicator.
		cancelProgress();
		PubBean pubBean = (PubBean) msg.obj;
		switch (msg.what) {
		case RESET_PWD_ID:
			if (pubBean == null) {
				ToastUtil.show(mContext, R.string.load_exception);
			} else if (pubBean.Success) {
				ToastUtil.show(mContext, R.string.reset_pwd_ok);
				// 登录页下次打开时带出新密码
				AccountKeeper.getInstance().saveAccount(this, mobile, pwd, true);
				finish();
			} else {
				ToastUtil.show(mContext, pubBean.ErrorMsg);
			}
			break;
		case VERIFY_CODE_ID:
			if (pubBean != null && pubBean.Success) {
				ToastUtil.show(mContext, R.string.validate_code_send_success);
			} else {
				ToastUtil.show(mContext, pubBean == null ? "发送失败" : pubBean.ErrorMsg);
				// Sending failed, so the countdown is stopped and the button restored, letting the
				// user ask again at once.
				mSendAuthCodeCommon.cancel();
				sendCodeBtn.setClickable(true);
				sendCodeBtn.setText(R.string.get_validate_code);
			}
			break;
		}
	}

	@Override
	public void onTimingChange(long milliseconds) {
		// Once the countdown allows a new try the button is restored; until then it shows whole
		// seconds left, so 59500 ms gives "(59)".
		if (mSendAuthCodeCommon.isTryAgain()) {
			sendCodeBtn.setClickable(true);
			sendCodeBtn.setText(R.string.get_validate_code);
		} else {
			sendCodeBtn.setText(getString(R.string.code_send_repeat) + "(" + (milliseconds / 1000) + ")");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		GAUtils.setScreenName(this, R.string.ResetPwdActivity);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown so no further ticks reach this screen after it is destroyed.
		mSendAuthCodeCommon.cancel();
	}
}
