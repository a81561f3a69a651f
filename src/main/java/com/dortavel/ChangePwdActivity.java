/*
 * Lets a logged-in user change their password. Three masked fields are checked locally in
 * resetPwd, and only input that passes every check is posted as an UpdatePasswordRequest. The
 * reply comes back through the inherited handler into dealWithMessage. On success it stores the
 * new password in UserBean, saves the server time and the user info, and closes the screen. One
 * flag switches all three fields between masked and plain text, from either the checkbox or its
 * row, and one Toast made in onCreate is reused for every message shown.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.UserBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.ChangePwdParser;
import com.dortavel.parser.HomeParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.GAUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.StringUtils;
import com.dortavel.util.Util;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;

public class ChangePwdActivity extends MainActivity implements View.OnFocusChangeListener{
	private EditText old_password, new_password_1, new_password_2;
	private Button regist_button_second;
	/**
	 * Message id for replies to the SendVerifyCode request made in getValidateCode.
	 */
	private static final int VERIFY_CODE_ID = 1;
	/**
	 * Passed as the request id to NetWorkUtils and matched in dealWithMessage to handle the
	 * password-change reply.
	 */
	private static final int UPDATE_PWD_SUCC_ID = 2;// 更改密码
	private static final int TIMER_TAST_ID = 2324;
	private Toast toast;
	private Timer timer;
	private int time = 60;
	private CheckBox regist_check_show_pass;
	private Context mContext;
	private LinearLayout check_box_linear;
	private TextView promptLable;// 倒记时
	private static final int ACTION_RETURN = 2312;// 跳转登录页的请求码
	/**
	 * True while the three password fields show plain text; onClick flips it on each tap of the
	 * checkbox or its row.
	 */
	private boolean flag = false;
	/**
	 * Kept as fields because the success branch of dealWithMessage reads password1 after the
	 * asynchronous reply arrives.
	 */
	private String password2, password1;
	private String old_password_test;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// A single Toast reused by every DialogUtils.showCustomToastNoImg call on this screen.
		toast = new Toast(mContext);
		setTitle(getString(R.string.change_pwd));
		setBackBtn(-1, -1, 0);
		initView();
		// ****释放当前的activity****
		ExitApplication.getInstance().addActivity(this);
	}
	
	@Override
	protected int setBottomLayoutId() {
		return -1;
	}

	@Override
	public int setLayoutId() {
		return R.layout.change_pwd;
	}

	/**
	 * Looks up the fields and buttons and routes their clicks to this activity's onClick. All
	 * three fields start masked, which matches flag's initial false.
	 */
	private void initView() {
		old_password = (EditText) findViewById(R.id.old_password);//原密码

		new_password_1 = (EditText) findViewById(R.id.new_password_1);
		new_password_2 = (EditText) findViewById(R.id.new_password_2);
		regist_check_show_pass = (CheckBox) findViewById(R.id.regist_check_show_pass);
		regist_button_second = (Button) findViewById(R.id.regist_button_second);
		check_box_linear = (LinearLayout) findViewById(R.id.check_box_linear);

		check_box_linear.setOnClickListener(this);// 显示密码
		regist_check_show_pass.setOnClickListener(this);
		regist_button_second.setOnClickListener(this);// 提交密码框

		regist_button_second.setText(R.string.submit);// 提交
		
		old_password.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
		new_password_1.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
		new_password_2.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
	}



	/**
	 * Mirrors a checkbox's checked state onto the submit button through setBtnEnabled1.
	 */
	private CompoundButton.OnCheckedChangeListener agreementChangeListener1 = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton button, boolean isChecked) {
			setBtnEnabled1(isChecked);
		}
	};

	/** 控制“提交”按钮是否可用 */
	private void setBtnEnabled1(boolean flag) {
		// Sets both clickable and enabled, and the background switches between the active and gray
		// drawables so the look matches the state.
		regist_button_second.setClickable(flag);
		regist_button_second.setEnabled(flag);
		if (flag)
			regist_button_second
					.setBackgroundResource(R.drawable.choose_over_button_click);
		else
			regist_button_second
					.setBackgroundResource(R.drawable.choose_over_gray_button_click);
	}

	/**
	 * 右上角点击：收起键盘并跳转登录页
	 */
	@Override
	public void oneTopRightClick(View v) {
		// Hides the soft keyboard first if a view has focus; with no focused view there is no
		// window token to pass.
		View v1 = getCurrentFocus();
		if (null != v1) {
			imm.hideSoftInputFromWindow(v1.getWindowToken(), 0);
		}
		// Opens login through an intent action; its result comes back under the ACTION_RETURN
		// request code.
		Intent intent = new Intent("com.dortavel.LoginActivity");
		startActivityForResult(intent, ACTION_RETURN);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.regist_check_show_pass:
		// The checkbox and its surrounding row both toggle visibility, so the setChecked calls
		// below keep the checkbox in step when the row is tapped.
		case R.id.check_box_linear:
			if (!flag) {
				// TYPE_CLASS_TEXT without the password variation shows the characters as plain
				// text.
				old_password.setInputType(InputType.TYPE_CLASS_TEXT);
				new_password_1.setInputType(InputType.TYPE_CLASS_TEXT);
				new_password_2.setInputType(InputType.TYPE_CLASS_TEXT);
				regist_check_show_pass.setChecked(true);
				flag = true;
			} else  {
				old_password.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
				new_password_1.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
				new_password_2.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
				flag = false;
				regist_check_show_pass.setChecked(false);
			} 
			
			break;
		case R.id.regist_button_second:// 重置密码
			resetPwd();
		
			break;
		default:
			super.onClick(v);// 其余点击交给基类处理
			break;
		}
	}

	/**
	 * Runs the checks in order and stops at the first failure with one toast; the request is sent
	 * only when all pass. For example, a matching old password with the new password "abc12" typed
	 * twice fails the 6 to 20 length check and shows the same hint as an empty field.
	 */
	private void  resetPwd(){
	
						password2 = new_password_2.getText().toString();
						password1 =  new_password_1.getText().toString();
						old_password_test = old_password.getText().toString();
						if (StringUtils.isEmpty(old_password_test)) {
							DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.please_input_old_pwd));
						} else if (UserBean.Password != null && !UserBean.Password.equals(old_password_test)) {
							DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.old_password_error));
						} else if (StringUtils.isEmpty(password2) || StringUtils.isEmpty(password1)) {
							DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.password_null_hint));
						} else if (password1.length() < 6 || password1.length() > 20) {
							DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.password_null_hint));
						} else if (!password1.equals(password2)) {
							DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.password_inconformity));
						} else if(old_password_test.equals(password1)){
							DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.new_pwd_equals_old_pwd));
						}else {
							// The progress shown here is cancelled in dealWithMessage when the
							// UPDATE_PWD_SUCC_ID reply arrives.
							showProgress();
							RequestParams params = new RequestParams();
							params.addBodyParameter("OldPassword", old_password_test);
							params.addBodyParameter("NewPassword", password1);
							params.addBodyParameter("ConfirmPassword", password2);
							// The parsed result is delivered to handler under UPDATE_PWD_SUCC_ID.
							NetWorkUtils.request(mContext, params, new ChangePwdParser(), handler, "UpdatePasswordRequest", UPDATE_PWD_SUCC_ID,6);
						}
			
	}

	/** 获取验证码 */
	@SuppressWarnings("unused")
	private boolean getValidateCode(String cell) {
		// Returns false after showing a toast when the number is empty or Util.telphoneFormat
		// returns true. Otherwise it sends SendVerifyCode with type "2" and returns true before
		// any reply arrives.
		boolean b = true;
		if (StringUtils.isEmpty(cell)) {
			DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.please_input_mobile_hint));
			b = false;
		} else if (Util.telphoneFormat(cell)) {
			DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.please_check_mobile));
			b = false;
		} else {
			RequestParams params = new RequestParams();
			params.addBodyParameter("mobile", cell);
			params.addBodyParameter("type", "2");
			NetWorkUtils.request(mContext, params, new HomeParser(), handler, "SendVerifyCode", VERIFY_CODE_ID);
		}

		return b;
	}

	@Override
	public void dealWithMessage(Message msg) {
		switch (msg.what) {
		case TIMER_TAST_ID: //文字提示
			promptLable.setVisibility(View.INVISIBLE);
			break;
		case UPDATE_PWD_SUCC_ID:// 提交密码
			cancelProgress();
			// A null obj is treated as a failed load and shows the generic load-exception text.
			if (msg.obj != null) {
				PubBean pubBean = (PubBean) msg.obj;
				if (pubBean.Success) {
					ChangePwdParser.ChangePwdParserReturn bean = (ChangePwdParser.ChangePwdParserReturn)pubBean.Data;
					DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.change_pwd_ok));
					// UserBean.Password now holds the new password, so a later old-password check
					// in resetPwd compares against it.
					UserBean.Password= password1;
					// Pwd is taken from the parser's returned data rather than from the typed
					// text.
					UserBean.Pwd = bean.pwd;
					//保存最新的server时间
					SharedprefUtil.save(mContext, "MusServerTime", Util.getMusTimeStamp(pubBean.ServerTime));
					//保存用户信息
					saveUserInfo();
					// The screen finishes only on success; after a failure the fields stay filled
					// so the user can correct them.
					this.finish();

				} else {
					// A failed reply shows the ErrorMsg carried in the PubBean.
					DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, pubBean.ErrorMsg);
				}
			} else {
				DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.load_exception));
			}
			break;
		}
	}

	/**快捷清空editText内容*/
	@Override
	public void cleanEditText(final EditText editText,final Button button) {
		// Shows the clear button only while the field has text. The watcher below repeats the same
		// check on every change, so the button appears and hides as the user types.
		if (!Util.isEmpty(editText)) {
			button.setVisibility(View.VISIBLE);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					editText.setText("");
				}
			});
		}else {
			button.setVisibility(View.GONE);
		}
		TextWatcher watcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (!Util.isEmpty(editText)) {
					button.setVisibility(View.VISIBLE);
					button.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							editText.setText("");
						}
					});
				}else {
					button.setVisibility(View.GONE);
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		};
		// Each call adds another watcher, so calling this twice for the same field runs the check
		// twice per change.
		editText.addTextChangedListener(watcher);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with MobclickAgent.onResume in onResume, which also reports the screen name to
		// GAUtils.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		GAUtils.setScreenName(this, R.string.ResetPwdActivity);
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
