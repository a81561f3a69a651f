/*
 * Binds a third-party login to a mobile number. The launching intent supplies the login type,
 * nickname and openid, which set the greeting and a numeric type code for the server. The user
 * asks for a verification code, which starts a one-minute countdown that locks the send button,
 * and then submits mobile, code and password. Both requests report to the shared handler, and
 * dealWithMessage routes them by message id: a successful bind saves the user info and opens the
 * home screen, and a failed code request cancels the countdown.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.bean.PubBean;
import com.dortavel.fragment.HomeCityFragment;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.HomeParser;
import com.dortavel.parser.UserParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.GAUtils;
import com.dortavel.util.SendAuthCodeCommon;
import com.dortavel.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public class LoginBindActivity extends MainActivity implements
		SendAuthCodeCommon.OnTimingChangeListener {

	/**
	 * Message ids passed to NetWorkUtils.request and matched in dealWithMessage; they only need to
	 * be distinct from each other.
	 */
	private static final int BIND_MOBILE = 213312;
	private static final int VERIFY_CODE_ID = 324564;

	private EditText mobileEdit;
	private EditText pwdEdit;
	private EditText validateCodeEdit;
	private TextView loginInfoText;
	private Button sendCodeBtn;

	private String loginBindInfo;
	private String nick;
	private int login_type;
	private SendAuthCodeCommon mSendAuthCodeCommon;
	private Context mContext;
	private String openId;

	/**
	 * Type code sent to the server, set from login_type in onCreate; it stays -1 when login_type
	 * is 1 or matches no case.
	 */
	private int loginType = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		if (extras != null && extras.containsKey("extra:login_type")
				&& extras.containsKey("extra:nick")) {
			if (!extras.containsKey("extra:openid")) {
			}
		}
		// The launching intent must supply these extras. getInt gives 0 for a missing type, which
		// matches no case below, and a missing openid leaves openId null.
		login_type = extras.getInt("extra:login_type");
		nick = extras.getString("extra:nick");
		openId = extras.getString("extra:openid");
		// Maps the caller's login_type (1–5) to a greeting prefix and to the server's own
		// numbering. For example, login_type 3 gives loginType 2, which submit sends as type=2.
		// login_type 2 is also the value checked in onDestroy.
		switch (login_type) {
		case 1:
			loginBindInfo = "亲爱的母婴之家用户 “";
			loginType = -1;
			break;
		case 2:
			loginBindInfo = "亲爱的QQ用户 “";
			loginType = 0;
			break;
		case 3:
			loginBindInfo = "亲爱的支付宝用户 “";
			loginType = 2;
			break;
		case 4:
			loginBindInfo = "亲爱的新浪用户 “";
			loginType = 1;
			break;
		case 5:
			loginBindInfo = "亲爱的微信用户 “";
			loginType = 3;
			break;

		}
		setTitle(getString(R.string.bind_account));
		setBackBtn(-1, -1, 0);
		mContext = this;

		// initView renders the greeting from loginBindInfo and nick, so the switch above must have
		// run first.
		initView();
		ExitApplication.getInstance().addActivity(this);
	}

	private void initView() {
		loginInfoText = (TextView) findViewById(R.id.loginInfoText);
		mobileEdit = (EditText) findViewById(R.id.mobileEdit);
		validateCodeEdit = (EditText) findViewById(R.id.validateCodeEdit);
		pwdEdit = (EditText) findViewById(R.id.pwdEdit);

		// Html.fromHtml turns the font tags from renderLoginInfoContent into coloured text spans.
		loginInfoText.setText(Html.fromHtml(renderLoginInfoContent()));

		sendCodeBtn = (Button) findViewById(R.id.sendCodeBtn);
		sendCodeBtn.setOnClickListener(this);

		findViewById(R.id.submitBtn).setOnClickListener(this);

		// The countdown helper reports back through onTimingChange on this activity. The 60000 ms
		// limit keeps the send button locked for one minute after each request.
		mSendAuthCodeCommon = new SendAuthCodeCommon(this);
		mSendAuthCodeCommon.setMaxTryAgainTime(60 * 1000L);
	}

	/**
	 * Puts the nickname in orange between grey text, followed by a line asking the user to bind a
	 * mobile number. nick is inserted as is, so any markup it contains is interpreted by
	 * Html.fromHtml.
	 */
	private String renderLoginInfoContent() {
		String contentStr = "<font color = '#A3A3A3'>"
						+ loginBindInfo
						+ "</font><font color = '#ff6600'>"
						+ nick
						+ "</font>"
						+

						"<font color = '#A3A3A3'>”<br/>为给您提供更好的服务，请绑定一个手机号码"
						+ "</font>";
		return contentStr;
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
		}
		// Passed on to the base class after the local cases so its own click handling still runs.
		super.onClick(v);
	}

	/**
	 * The code is checked before the mobile number, so an empty form shows the code prompt first.
	 * The password is sent even when empty, and nick and openId come from the intent rather than
	 * the form.
	 */
	private void submit() {
		String mobile = mobileEdit.getText().toString().trim();
		String code = validateCodeEdit.getText().toString().trim();
		String pwd = pwdEdit.getText().toString().trim();

		if (TextUtils.isEmpty(code)) {
			ToastUtil.show(mContext, R.string.please_input_validatecode_hint);
		} else if (TextUtils.isEmpty(mobile)) {
			ToastUtil.show(mContext, R.string.please_input_mobile_hint);
		} else {
			showProgress();
			RequestParams params = new RequestParams();
			params.addBodyParameter("mobile", mobile);
			params.addBodyParameter("validCode", code);
			params.addBodyParameter("nickName", nick);
			params.addBodyParameter("openId", openId);
			params.addBodyParameter("pwd", pwd);
			params.addBodyParameter("type", String.valueOf(loginType));
			// UserParser parses the reply, which reaches handler as a BIND_MOBILE message for
			// dealWithMessage.
			NetWorkUtils.request(mContext, params, new UserParser(
					4, mContext), handler,
					"unionbinding", BIND_MOBILE, 6);
		}
	}

	private void sendVerCode() {
		String mobile = mobileEdit.getText().toString().trim();
		if (TextUtils.isEmpty(mobile)) {
			ToastUtil.show(mContext, R.string.please_input_mobile_hint);
		} else {
			showProgress();
			// The button is locked and the countdown started before the reply arrives, so further
			// taps cannot request another code. dealWithMessage unlocks the button if the send
			// fails.
			sendCodeBtn.setClickable(false);
			mSendAuthCodeCommon.startCountdown();
			RequestParams params = new RequestParams();
			params.addBodyParameter("mobile", mobile);
			// The type sent here is a fixed value and does not depend on loginType.
			params.addBodyParameter("type",
					String.valueOf(3));
			NetWorkUtils.request(mContext, params, new HomeParser(), handler,
					"SendVerifyCode", VERIFY_CODE_ID);
		}
	}

	@Override
	public void dealWithMessage(Message msg) {
		// Whichever reply arrives closes the progress dialog opened by submit or sendVerCode.
		cancelProgress();
		PubBean pubBean;
		switch (msg.what) {
		case BIND_MOBILE:
			if (msg.obj != null) {
				pubBean = (PubBean) msg.obj;
				// The user info is saved before the jump to the home screen. finish then removes
				// this screen, so Back does not return to the bind form.
				if (pubBean.Success) {
					ToastUtil.show(mContext, R.string.bind_ok);
					saveUserInfo();
					Intent it = new Intent(mContext, MainHomeActivity.class);
					ActivityUtils.jump(mContext, it);
					finish();
				} else {
					ToastUtil.show(mContext, pubBean.ErrorMsg);
				}
			}

			break;
		case VERIFY_CODE_ID:
			if (msg.obj != null) {
				pubBean = (PubBean) msg.obj;
				// A send counts as successful only when Success is true and StatusCode is 1.
				// Anything else shows the server message and resets the countdown so the user can
				// retry at once.
				if (pubBean.Success && pubBean.StatusCode == 1) {
					ToastUtil
							.show(mContext, R.string.validate_code_send_success);
				} else {
					ToastUtil.show(mContext, pubBean.ErrorMsg);
					if (mSendAuthCodeCommon != null) {
						mSendAuthCodeCommon.cancel();
						sendCodeBtn.setClickable(true);
					}
				}
			} else {
				// A null result is treated as a failed send and gets a generic failure message.
				ToastUtil.show(mContext, "发送失败");
				if (mSendAuthCodeCommon != null) {
					mSendAuthCodeCommon.cancel();
					sendCodeBtn.setClickable(true);
				}
			}
			break;
		}
	}

	@Override
	public void onTimingChange(long milliseconds) {
		// Once the helper reports that the wait is over, the button is enabled and relabelled.
		// Until then the label shows whole seconds by integer division, so 45300 ms is shown as
		// (45).
		if (mSendAuthCodeCommon.isTryAgain()) {
			sendCodeBtn.setClickable(true);
			sendCodeBtn.setText(R.string.get_validate_code);
		} else {
			sendCodeBtn.setText(getResources().getString(
					R.string.code_send_repeat)
					+ "("
					+ (milliseconds / 1000) + ")");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mSendAuthCodeCommon != null) {
			mSendAuthCodeCommon.cancel();
		}
		// For login_type 2 the session held in HomeCityFragment.mTencent is logged out when this
		// screen closes, whether or not the bind succeeded.
		if (login_type == 2) {
			// qq 销毁登录
			if (HomeCityFragment.mTencent != null) {
				HomeCityFragment.mTencent.logout(this);
			}
		}
	}

	@Override
	public int setLayoutId() {
		return R.layout.bind_account;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Analytics session calls are paired, with onPause here and onResume in onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		GAUtils.setScreenName(this, R.string.LoginBindActivity);
		MobclickAgent.onResume(this);
	}
}
