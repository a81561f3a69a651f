/*
 * Registers a new account by mobile number, verification code and password, then moves the user on
 * to the next screen. The verify-code button sends a code request and starts a 60-second countdown
 * that runs on chandler. The register button checks the inputs locally and then posts them with
 * NetWorkUtils.request. Both network replies come back through the inherited handler into
 * dealWithMessage, keyed by VERIFY_CODE_ID or REGIST_SUCC_ID. The agreement checkbox controls
 * whether the register button can be pressed.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.bean.MsgBean;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.UserBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.HomeParser;
import com.dortavel.parser.UserParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.ActivityStack;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.Const;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.GAUtils;
import com.dortavel.util.LogUtil;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.StringUtils;
import com.dortavel.util.Util;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

// 通过手机注册
public class RegisterMobileActivity extends MainActivity implements View.OnFocusChangeListener {
	/**
	 * These ids are the what codes passed to NetWorkUtils.request and switched on in
	 * dealWithMessage. chandler's own local codes 1 and 2 are a separate numbering.
	 */
	private static final int REGIST_SUCC_ID = 2;
	private static final int VERIFY_CODE_ID = 1;
	private static final int TIMER_TAST_ID = 2324;
	private CheckBox agreement_mobile_check;
	private Button regist_button_second;
	private EditText userland_pass_mobile;
	private Toast toast;
	private TextView promptLable;
	private EditText mobile_code_edit, validate_code_edit;
	private Button validateButton;
	private CheckBox regist_check_show_pass;
	private Context mContext;
	private String validate_code;// 验证码
	private String password;
	private Timer timer;
	private String mobile;
	/**
	 * Countdown seconds left on the verify-code button. It drops by one per tick and is reset to
	 * 60 when the countdown ends or the send fails.
	 */
	private int time = 60;
	/**
	 * Tracks whether the password is shown, toggled in onClick.
	 */
	private boolean flag = false; // 默认密码不可见
	/**
	 * Forwarded to the login screen and, after registration, decides where the user lands. A null
	 * or empty value means the home screen.
	 */
	private String jumpUrl = "";// 上个页面的url
	private String resourceUrl;
	private long startTime;

	/**
	 * Drives the resend countdown. Code 1 is one tick: it re-posts itself one second later until
	 * time reaches 0. Code 2 aborts the countdown after a failed send.
	 */
	private Handler chandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Example: the first click sets time to 59. Each tick lowers it, and the tick that
			// reaches 0 shows the resend-now text, re-enables the button and restores 60.
			case 1:
				time--;
				validateButton.setText(time + getString(R.string.much_time_reset_send));
				if (time > 0) {
					Message message = chandler.obtainMessage(1);
					chandler.sendMessageDelayed(message, 1000);
					validateButton.setClickable(false);
				} else {
					validateButton.setText(getString(R.string.much_time_reset_send_now));
					validateButton.setClickable(true);
					time = 60;
				}

				break;
			case 2:
				validateButton.setText(getString(R.string.get_validate_code));
				validateButton.setClickable(true);
				time = 60;
				// Tick messages use code 1, the same value as VERIFY_CODE_ID, so this drops the
				// pending tick and stops the countdown.
				chandler.removeMessages(VERIFY_CODE_ID);
				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// A single Toast is created here and reused for every message on this screen.
		toast = new Toast(mContext);
		this.setTitle(getString(R.string.regist_btn_text));
		this.setBackBtn(-1, -1, 0);
		this.setRightOneBtn(-1, R.string.login_btn_text, 0, 0);
		initView();
		// Registration start time, later sent in seconds with the click event in dealWithMessage.
		startTime = System.currentTimeMillis();
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	protected int setBottomLayoutId() {
		return -1;
	}

	@Override
	public int setLayoutId() {
		return R.layout.register_mobile;
	}

	private void initView() {
		mobile_code_edit = (EditText) findViewById(R.id.mobile_code);
		validate_code_edit = (EditText) findViewById(R.id.validate_code);
		validateButton = (Button) findViewById(R.id.validateButton);
		userland_pass_mobile = (EditText) findViewById(R.id.userland_pass_mobile);
		regist_check_show_pass = (CheckBox) findViewById(R.id.regist_check_show_pass);
		regist_button_second = (Button) findViewById(R.id.regist_button_second);
		agreement_mobile_check = (CheckBox) findViewById(R.id.agreement_mobile_check);
		// The register button follows the agreement checkbox. Its initial state comes from the
		// layout until the box is toggled.
		agreement_mobile_check.setOnCheckedChangeListener(agreementChangeListener1);
		jumpUrl = getIntent().getStringExtra("url");
		resourceUrl = getIntent().getStringExtra("resourceUrl");

		validateButton.setOnClickListener(this);
		regist_check_show_pass.setOnClickListener(this);
		regist_button_second.setOnClickListener(this);
		findViewById(R.id.agreement1).setOnClickListener(this);
		findViewById(R.id.regist_check_show_pass_layout).setOnClickListener(this);
		((TextView) findViewById(R.id.agreement1)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线

	}

	private CompoundButton.OnCheckedChangeListener agreementChangeListener1 = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			setBtnEnabled1(isChecked);
		}
	};

	/**
	 * 设置注册按钮的状态
	 * 
	 * @param isEnabled
	 */
	private void setBtnEnabled1(boolean isEnabled) {

		// Both clickable and enabled are set, and the background colour is swapped to match.
		regist_button_second.setClickable(isEnabled);
		regist_button_second.setEnabled(isEnabled);

		if (isEnabled) {

			regist_button_second.setBackgroundResource(R.drawable.bright_orange_btn_bg);

		} else {

			regist_button_second.setBackgroundResource(R.drawable.bright_gray_btn_bg);
		}
	}

	@Override
	public void oneTopRightClick(View view) {

		// Hides the soft keyboard before leaving, then opens the login screen, passing jumpUrl
		// through.
		View focusView = this.getCurrentFocus();
		if (focusView != null) {
			imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
		}
		Intent intent = new Intent("com.dortavel.LoginActivity");
		intent.putExtra("url", jumpUrl);
		startActivity(intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.regist_check_show_pass:
		case R.id.regist_check_show_pass_layout:
			// Whether the box or its surrounding layout is clicked, the checkbox state is forced
			// from flag. This keeps the box and the input type in step.
			if (!flag) {
				regist_check_show_pass.setChecked(true);
				userland_pass_mobile.setInputType(InputType.TYPE_CLASS_TEXT);
				flag = true; // 密码可见
			} else {
				regist_check_show_pass.setChecked(false);
				// Returning to the password variation masks the text again. Plain TYPE_CLASS_TEXT
				// above shows it.
				userland_pass_mobile.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				flag = false; // 密码不可见
			}
			break;
		case R.id.regist_button_second:
			mobileRegist();
			break;
		case R.id.validateButton:
			// The countdown starts only if getValidateCode actually sent the request. A failure
			// reported by the server later cancels it through chandler code 2.
			mobile = mobile_code_edit.getText().toString();
			boolean canTime = getValidateCode(mobile);
			if (canTime) {
				time--;
				validateButton.setText(time + getString(R.string.much_time_reset_send));
				if (time > 0) {
					Message message = chandler.obtainMessage(1);
					chandler.sendMessageDelayed(message, 1000);
					validateButton.setClickable(false);
				} else {
					validateButton.setText(getString(R.string.much_time_reset_send_now));
					validateButton.setClickable(true);
					time = 60;
				}

			}
			break;
		case R.id.agreement1:
			Intent intent = new Intent("com.dortavel.RegistProtocolActivity");
			ActivityUtils.jump(this, intent);
			break;
		default:
			super.onClick(v);
			break;
		}

	}

	/**
	 * 注册
	 */
	private void mobileRegist() {
		// Checks run in order and stop at the first failure. An 11-digit number, a non-empty code,
		// then a non-empty password of 6 to 20 characters. For example, a 5-character password
		// shows userland_num_zm.
		mobile = mobile_code_edit.getText().toString();
		password = userland_pass_mobile.getText().toString();
		validate_code = validate_code_edit.getText().toString();
		// 手机号校验
		if (mobile.length() != 11) {
			DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.userland_mobile_hint));
		} else if (StringUtils.isEmpty(validate_code)) {
			DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.userland_validate_code_hint));
		} else if (StringUtils.isEmpty(password)) {
			DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.userland_password_hint));
		} else if (password.length() < 6 || password.length() > 20) {
			DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.userland_num_zm));
		} else {
			// The progress shown here is cancelled in dealWithMessage when the REGIST_SUCC_ID
			// reply arrives.
			showProgress();
			RequestParams params = new RequestParams();
			params.addBodyParameter("Mobile", mobile);
			params.addBodyParameter("ValidCode", validate_code);
			params.addBodyParameter("Pwd", password);
			NetWorkUtils.request(mContext, params,
					new UserParser(0, mContext), handler, "MobileRegister", REGIST_SUCC_ID,
					6);
		}

	}

	/**
	 * 获取验证码
	 * 
	 * @param mobile
	 */
	private boolean getValidateCode(String mobile) {
		// Returns true only when the request was sent. An empty number, or one for which
		// Util.telphoneFormat returns true, shows a toast and returns false.
		boolean canTime = true;
		if (StringUtils.isEmpty(mobile)) {
			DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.please_input_mobile_hint));
			canTime = false;
		} else if (Util.telphoneFormat(mobile)) {
			DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.please_check_mobile));
			canTime = false;
		} else {

			RequestParams params = new RequestParams();
			params.addBodyParameter("mobile", mobile);
			params.addBodyParameter("type", "1");
			NetWorkUtils.request(mContext, params, new HomeParser(), handler, "SendVerifyCode", VERIFY_CODE_ID);
		}
		return canTime;

	}

	/**
	 * 处理消息
	 */
	@SuppressWarnings("unused")
	@Override
	public void dealWithMessage(Message msg) {
		// Each reply's obj is a PubBean, or null when loading failed. Null shows load_exception in
		// both cases.
		switch (msg.what) {
		case VERIFY_CODE_ID: // 查看是否可以成功获取验证码
			if (msg.obj != null) {
				PubBean pubBean = (PubBean) msg.obj;
				if (pubBean.Success) { // 获取验证码成功，提示已发送
					DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text,
							getString(R.string.validate_code_send_success));
				} else {
					// On a failed send the server's error is shown and the running countdown is
					// reset so the user can retry at once.
					DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, pubBean.ErrorMsg);
					Message message = chandler.obtainMessage(2);
					chandler.sendMessage(message);
				}
			} else {
				DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.load_exception));
			}
			break;
		case REGIST_SUCC_ID:
			// The progress is cancelled before obj is checked, so it closes on failure too.
			cancelProgress();
			if (msg.obj != null) {
				PubBean pubBean = (PubBean) msg.obj;
				MsgBean msgBean = pubBean.Msg;
				// Defaults for when the reply has no Msg. type stays -1, so only positive types
				// are forwarded as extras.
				String content = null;
				int type = -1;
				if (msgBean != null) {
					content = msgBean.Content;
					type = msgBean.MsgType;
				}
				if (pubBean.Success) {
					MobclickAgent.onEvent(this, "mobile_regist");
					UserBean userBean = (UserBean) pubBean.Data;
					GAUtils.staticEvent(mContext, "register", "register", UserBean.UserId + "");
					long endTime = System.currentTimeMillis();
					String twoPass = LogUtil.getInstance(mContext).getTwoPass();
					String onePass = LogUtil.getInstance(mContext).getOnePass();
					// Both timestamps are reported in whole seconds. twoPass falls back to "zc"
					// when LogUtil has none.
					endTime = endTime / 1000;
					if (twoPass == null) {
						twoPass = "zc";
					}
					LogUtil.getInstance(mContext).clickEvent(startTime / 1000 + "", resourceUrl,
							mContext.getResources().getString(R.string.myzj_register), "", "", "", endTime + "", "2", "401",
							UserBean.UserId + "", onePass, twoPass, "", "", "");
					// Shows the server's PushResult text when there is one, otherwise the generic
					// success message.
					if (userBean != null && null != UserBean.PushResult && !"".equals(UserBean.PushResult)) {
						DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, UserBean.PushResult);
					} else {
						DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, this.getString(R.string.regist_success));
					}
					UserBean.Password = password;// 将明文密码保存到UserBean中
					// The server time is stored before saveUserInfo persists the updated UserBean.
					SharedprefUtil.save(mContext, "MusServerTime", Util.getMusTimeStamp(pubBean.ServerTime));
					saveUserInfo();// 更新UserBean中的信息重新进行存储到 shareprefence中
					// No jumpUrl: the user goes to the home activity with PageSelect set to 4.
					// Otherwise PromListActivity gets the url and share_type "1", and the activity
					// stack is cleared, including this screen.
					if (!(null != jumpUrl && !"".equals(jumpUrl))) {
						setResult(RESULT_OK);
						Intent it = new Intent(mContext, MainHomeActivity.class);
						if (null != content) {
							it.putExtra(Const.BABY_COIN_CONTENT, content);
						}
						if (type > 0) {
							it.putExtra(Const.BABY_COIN_TYPE, type);
						}
						MainHomeActivity.PageSelect = 4;
						startActivity(it);
					} else {
						Intent intent = new Intent("com.dortavel.PromListActivity");
						intent.putExtra("url", jumpUrl);
						if (null != content) {
							intent.putExtra(Const.BABY_COIN_CONTENT, content);
						}
						if (type > 0) {
							intent.putExtra(Const.BABY_COIN_TYPE, type);
						}
						intent.putExtra("share_type", String.valueOf(1));
						ActivityUtils.jump(mContext, intent);
						ActivityStack.getActivityStack().pushActivity(this);
						ActivityStack.getActivityStack().popAllActivity();
					}
					// After finish, InfoCompleteActivity is still started with the same Msg
					// extras. It opens on top of whichever screen was launched above.
					setResult(RESULT_OK);
					finish();
					// 跳转到完善信息页面
					Intent intent = new Intent(this, InfoCompleteActivity.class);
					if (null != content) {
						intent.putExtra(Const.BABY_COIN_CONTENT, content);
					}
					if (type > 0) {
						intent.putExtra(Const.BABY_COIN_TYPE, type);
					}
					startActivity(intent);
				} else {
					DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, pubBean.ErrorMsg);
				}
			} else {
				DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.load_exception));
			}
			break;
		case TIMER_TAST_ID:
			promptLable.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
	}

	@Override
	public void cleanEditText(final EditText editText, final Button button) {
		// 先初始化状态
		if (!Util.isEmpty(editText)) {
			button.setVisibility(View.VISIBLE);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					editText.setText("");
				}
			});
		} else
			button.setVisibility(View.GONE);

		TextWatcher textWatcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (!Util.isEmpty(editText)) {
					button.setVisibility(View.VISIBLE);
					// Each change with text present installs a fresh listener that empties the
					// field.
					button.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							editText.setText("");
						}
					});
				} else
					button.setVisibility(View.GONE);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		};
		editText.addTextChangedListener(textWatcher);
	}

	/**
	 * @Description 设置Lable定时器
	 */
	private void setPromptLableTimer() {
		// The Timer is created lazily and reused.
		if (timer == null) {
			timer = new Timer();
		}
		// Schedules a single post of TIMER_TAST_ID to chandler 2000 ms later, only if the label is
		// visible at call time. Posting through the Handler keeps work off the Timer's background
		// thread.
		if (promptLable.getVisibility() == View.VISIBLE) {
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					chandler.sendEmptyMessage(TIMER_TAST_ID);
				}
			}, 2000);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The Umeng session calls are paired across onPause and onResume. onResume also reports
		// the screen name to GAUtils.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		GAUtils.setScreenName(this, R.string.RegisterMobileActivity);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
