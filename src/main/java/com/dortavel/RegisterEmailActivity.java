/*
 * Email registration screen. It validates the email and password, posts them to "EmailRegister",
 * and on success stores the password and server time, saves the user info, then either opens
 * LuckyMondayActivity with the stored url or returns RESULT_OK. The agreement checkbox enables or
 * disables the register button. Another checkbox toggles password visibility. The top-right button
 * opens login for a result, and a separate button switches to mobile registration. In each path,
 * the "url" extra read into jumpUrl is forwarded.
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
import android.widget.Toast;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.UserBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.UserParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.GAUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.StringUtils;
import com.dortavel.util.Util;
import com.umeng.analytics.MobclickAgent;

public class RegisterEmailActivity extends MainActivity implements View.OnFocusChangeListener
{
	/**
	 * 1 << 1 equals 2. It links the request in emialRegist to its case in dealWithMessage.
	 */
	private static final int REGIST_SUCC_ID = 1 << 1;
	/**
	 * Request code for the login screen opened from the top-right button.
	 */
	private static final int ACTION_RETURN = 2312;

	private Context mContext;
	/** 用户名 **/
	private EditText userland_user_email;

	/** 密码 **/
	private EditText userland_password_email;

	private CheckBox agreement_email_check;
	private CheckBox regist_check_email;
	/**
	 * Captured when the form is submitted, so the success branch stores the same value that was
	 * sent to the server.
	 */
	private String password;

	// 注册按钮
	private Button regist_button;
	private Button goto_mobile_rigist;// 跳转手机注册

	/**
	 * True while the password field shows plain text; the checkbox click flips it.
	 */
	private boolean flage = false;
	private Toast toast;

	/**
	 * Replaced in initView by the "url" extra, which may be null, so each later use checks for
	 * both null and empty.
	 */
	private String jumpUrl = "";// 登陆注册成功之后要跳转的地址

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mContext = this;
		toast = new Toast(mContext);
		// set title
		setTitle(getString(R.string.regist_btn_text));
		// set back button;
		setBackBtn(-1, -1, 0);

		setRightOneBtn(-1, R.string.login_btn_text, 0, 0);
		initView();
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	protected int setBottomLayoutId()
	{
		return -1;
	}

	@Override
	public int setLayoutId()
	{
		return R.layout.register_email;
	}

	private void initView()
	{
		userland_user_email = (EditText) findViewById(R.id.userland_user_email_editext);
	
		userland_password_email = (EditText) findViewById(R.id.userland_password_email_edittext);

		regist_check_email = (CheckBox) findViewById(R.id.regist_check_email_02);
		regist_button = (Button) findViewById(R.id.regist_button_01);
		goto_mobile_rigist = (Button) findViewById(R.id.goto_mobile_rigist);
		agreement_email_check = (CheckBox) findViewById(R.id.agreement_email_check_01);

		agreement_email_check.setOnCheckedChangeListener(agreementChangeListener2);
		jumpUrl = getIntent().getStringExtra("url");// 登陆注册成功之后要跳转的地址

		regist_check_email.setOnClickListener(this);
		regist_button.setOnClickListener(this);
		goto_mobile_rigist.setOnClickListener(this);
	}

	private void setBtnEnabled1(boolean enabled)
	{
		int bgColor = 0;
		if (enabled)
		{
			bgColor = getResources().getColor(R.color.myyiwang_bgk);
		} else
		{
			bgColor = getResources().getColor(R.color.common_hint_color);
		}

	}

	/**
	 * Sets the register button's clickable and enabled state together, and switches between the
	 * normal and the grey background.
	 */
	private void setBtnEnabled2(boolean enabled)
	{
		int bgColor = 0;

		regist_button.setClickable(enabled);
		regist_button.setEnabled(enabled);
		if (enabled)
		{
			bgColor = R.drawable.choose_over_button_click;
			regist_button.setBackgroundResource(bgColor);
		} else
		{
			bgColor = R.drawable.choose_over_gray_button_click;
			regist_button.setBackgroundResource(bgColor);

		}

	}

	/**
	 * Ties the register button to the agreement checkbox, so registering is possible only while
	 * the box is checked.
	 */
	private CompoundButton.OnCheckedChangeListener agreementChangeListener2 = new CompoundButton.OnCheckedChangeListener()
	{
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
		{
			setBtnEnabled2(isChecked);

		}
	};

	@Override
	public void oneTopRightClick(View v)
	{// 点击登录进入登录页面
		// Hides the keyboard, if a view has focus, before leaving for the login screen.
		View view = getCurrentFocus();

		if (view != null)
		{
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}

		Intent intent = new Intent("com.dortavel.LoginActivity");
		intent.putExtra("url", this.jumpUrl);
		startActivityForResult(intent, ACTION_RETURN);

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{

		case R.id.regist_check_email_02:
			// Dropping TYPE_TEXT_VARIATION_PASSWORD shows the characters. Adding it back masks
			// them again.
			if (flage == false)
			{
				userland_password_email.setInputType(InputType.TYPE_CLASS_TEXT);// 文本
				flage = true;
			} else if (flage == true)
			{
				userland_password_email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);// 密码
				flage = false;
			}
			break;
		case R.id.regist_button_01:
			emialRegist();
			break;
		case R.id.goto_mobile_rigist:
			// Forwards jumpUrl and finishes this screen, so going back does not return to email
			// registration.
			Intent intent = new Intent("com.dortavel.RegisterMobileActivity");
			intent.putExtra("url", this.jumpUrl);
			startActivity(intent);
			finish();
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	/**
	 * Checks run in order: empty email, malformed email, empty password, password shorter than 6.
	 * The first failure shows its toast and sends nothing. For example, "abc12" passes the empty
	 * check but fails on length 5.
	 */
	private void emialRegist()
	{
		password = userland_password_email.getText().toString();
		String email = Util.getEditString(userland_user_email);
		if (Util.isEmpty(userland_user_email))
		{
			DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text,
					getString(R.string.userland_user_email_hint));

		} else if (!Util.isEmail(email))
		{
			DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text,
					getString(R.string.userland_email_is_error));
		} else if (StringUtils.isEmpty(password))
		{
			DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text,
					getString(R.string.userland_password_hint));

		} else if (password.length() < 6)
		{
			DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.userland_num_zm));
		} else
		{
			// Paired with cancelProgress in dealWithMessage.
			showProgress();
			RequestParams params = new RequestParams();
			params.addBodyParameter("Email", email);
			params.addBodyParameter("Pwd", password);
			NetWorkUtils.request(mContext, params, new UserParser(0, mContext), handler, "EmailRegister", REGIST_SUCC_ID);

		}
	}

	@Override
	public void dealWithMessage(Message msg)
	{
		switch (msg.what)
		{
		case REGIST_SUCC_ID:
			cancelProgress();
			// A null reply is reported as a load exception. An unsuccessful reply shows the
			// server's ErrorMsg instead.
			if (msg.obj == null)
			{
				DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text,
						getString(R.string.load_exception));
			} else
			{
				PubBean pubBean = (PubBean) msg.obj;
				if (pubBean.Success)
				{
					MobclickAgent.onEvent(this, "email_regist");
					DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text,
							getString(R.string.regist_success));
					UserBean.Password = password;
					// Stores the server time after converting it with Util.getTimeStamp, under the
					// "ServerTime" key.
					SharedprefUtil.save(mContext, "ServerTime", Util.getTimeStamp(pubBean.ServerTime));
					saveUserInfo();
					// A non-empty jumpUrl opens LuckyMondayActivity with that url. Otherwise
					// RESULT_OK tells the caller registration succeeded. Both paths then finish.
					if(jumpUrl!=null&&!"".equals(jumpUrl))//添加登陆跳转到其他页面的判断
					{
						Intent intent = new Intent("com.dortavel.LuckyMondayActivity");
						intent.putExtra("url", jumpUrl);
						ActivityUtils.jump(mContext, intent);
					}
					else
					{
						setResult(RESULT_OK);
					}
					finish();
				} else
				{
					DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text,
							pubBean.ErrorMsg);
				}
			}
			break;
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{

	}

	/**
	 * Shows the delete button only while the field has text, and re-evaluates this on every text
	 * change. Each call adds another watcher, so calling it twice for one field runs the check
	 * twice.
	 */
	@Override
	public void cleanEditText(EditText vector, Button delBtn)
	{
		final EditText editText = vector;
		final Button button = delBtn;
		// 当输入为空时按钮不能点击
		if (!Util.isEmpty(editText))
		{
			button.setVisibility(View.VISIBLE);
			button.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					editText.setText("");
				}
			});
		} else
		{
			button.setVisibility(View.GONE);
		}

		// 输入框有变化时
		TextWatcher textWatcher = new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// 当输入为空时按钮不能点击
				if (!Util.isEmpty(editText))
				{
					button.setVisibility(View.VISIBLE);
					// A new click listener is set on each change with text, replacing the previous
					// one; clearing the field hides the button again through this same watcher.
					button.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							editText.setText("");
						}
					});
				} else
				{
					button.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
			}
		};
		editText.addTextChangedListener(textWatcher);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		GAUtils.setScreenName(this, R.string.RegisterEmailActivity);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}
}
