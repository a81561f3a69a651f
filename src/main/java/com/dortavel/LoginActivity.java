/*
 * Runs the sign-in screen in two ways. A typed username and password are posted to the "Login"
 * endpoint. Alternatively, a nickname and id come from a QQ callback, a Weibo result from
 * AuthActivity, or an Alipay or WeChat broadcast, and are passed to LoginUtils with a login-type
 * code. Every reply comes back through the inherited handler into dealWithMessage, switched on the
 * message id. On success that method records analytics, stores the server time and routes the user
 * onward. loginType is set by each button press and read when the reply arrives; the receiver is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.dortavel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.xiaoneng.uiapi.Ntalker;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.bean.AlipayBean;
import com.dortavel.bean.BabyInfoBean;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.UserBean;
import com.dortavel.bean.UserCenterBean;
import com.dortavel.fragment.HomeCityFragment;
import com.dortavel.fragment.HomeCityPageFragment;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.UserCenterParser;
import com.dortavel.parser.UserParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.AccountKeeper;
import com.dortavel.util.ActivityRequestUtils;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.GAUtils;
import com.dortavel.util.IWeixinUserInfoKeeper;
import com.dortavel.util.LogUtil;
import com.dortavel.util.LoginUtils;
import com.dortavel.util.ModuleUtils;
import com.dortavel.util.QQAccessTokenKeeper;
import com.dortavel.util.ShareUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.proguard.C;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户登录
 * 
 */
public class LoginActivity extends MainActivity implements View.OnFocusChangeListener {
	
	private EditText userEt, passEt;
	private Button userland_id_clear, userland_clear;
	private TextView forgetPwdText;
	private Button loginBtn;
	private Context mContext;
	private ImageView login_close;
	private Button register_account;
	
	private String buttonFlag; // 判断是从哪个按钮点击跳转到登录页面的
	/**
	 * One Toast instance is created in onCreate and handed to every
	 * DialogUtils.showCustomToastNoImg call, so messages reuse the same object.
	 */
	private Toast toast;
	/**
	 * These values are stored in loginType; they choose the analytics event on success and are
	 * forwarded as extra:login_type to LoginBindActivity.
	 */
	public static final int NORMAL_LOGIN_TYPE = 1;  //自定义登录
	public static final int QQ_LOGIN_TYPE = 2;  //QQ
	public static final int ALIPAY_LOGIN_TYPE = 3;  //支付宝
	public static final int SINA_LOGIN_TYPE = 4;  //新浪
	public static final int IWEIXIN_LOGIN_TYPE = 5; 
	
	/**
	 * Stored in whole seconds and paired with the end time computed the same way in
	 * dealWithMessage.
	 */
	private long startTime;  //用来记录行为分析  开始时间
	private String resourceUrl;
	
	private static final int LOGIN_MESSAGE_ID = 2343;    // 自定义登陆
	private static final int ALIPAY_MESSAGE_ID = 2344;   // 支付宝登陆
	/**
	 * Request code for the registration screen opened from oneTopRightClick; a RESULT_OK reply
	 * starts the stored action.
	 */
	private static final int ACTION_RETURN = 2312;
	public static final int SINA_LOGIN_RETURN = 136; //新浪登录成功，返回信息
	private static final int GET_ORDERLIST_MSGID = 23277;   //获取用户中心数据结果标识
	private static final int SHOWPROGRESS_DIALOG = 4212;
	/**
	 * Set by the button pressed in onClick before a request starts, and read later in
	 * dealWithMessage when the reply arrives. Broadcast-driven logins rely on the value set when
	 * their button was pressed.
	 */
	private int loginType = NORMAL_LOGIN_TYPE;
	private ArrayList<Integer> loginTypes = new ArrayList<Integer>();
	
	/**
	 * The default is overwritten in onCreate by the USER_ACTION extra, which is null when absent.
	 * Later checks therefore test for both null and empty.
	 */
	private String action = "com.dortavel.MainHomeActivity";
	/**
	 * Filled only by login(), so a third-party login copies into UserBean.Password whatever an
	 * earlier typed attempt left here, or the empty string.
	 */
	String password = "";
	String username = "";
	/**
	 *  Url，H5页面跳转时存储Url地址 
	 * */
	private String jumpUrl = "";
	
	/**
	 * 其他页面的纯URL  用于ModuleUtils中jumpOtherActivity的直接使用
	 */
	private String jumpOtherActivityUrl = "";
	private boolean flag = false;
	//=============  支付宝登录 ======   
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The local variable shadows the action field; only the broadcast's own action is
			// compared here.
			String action = intent.getAction();
			if ("com.dortavel.AlipayActivity".equals(action)) { // 支付宝登录跳转
				String mAlipayUserId = intent.getStringExtra("uid");
				String nick = intent.getStringExtra("nick");
				// Alipay results arrive as uid and nick extras and are sent with type code "2"
				// through the AlipayLogin action.
				startLogin(nick, mAlipayUserId, "2",LoginUtils.AlipayLogin.class);
			}else if("com.dortavel.iweixin.userinfo".equals(action)){
				// The WeChat path shows progress itself because no request was started on its
				// button press.
				showProgress();
				// Element 1 of the stored WeChat info is passed as the nickname and element 0 as
				// the id, with type code "3".
				String[] strings = IWeixinUserInfoKeeper.getInstance(mContext).readUserInfo(mContext);
				startLogin(strings[1], strings[0], "3", LoginUtils.AlipayLogin.class);
			}
		}
	};

	/**
	 * A dialog cancel goes through the same back-key path as the device button, closing the screen
	 * with the slide-out animation.
	 */
	DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
		@Override
		public void onCancel(DialogInterface dialog) {
			onKeyDown(KeyEvent.KEYCODE_BACK, null);
		}
	};
	
	/**
	 * Listens for both third-party result actions; every registration must be matched by
	 * cancelReceiver in onDestroy.
	 */
	private void registReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.dortavel.AlipayActivity");
		filter.addAction("com.dortavel.iweixin.userinfo");
		registerReceiver(receiver, filter);
	}

	private void cancelReceiver() {
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		loginTypes.add(QQ_LOGIN_TYPE);
		loginTypes.add(SINA_LOGIN_TYPE);
		loginTypes.add(IWEIXIN_LOGIN_TYPE);
		mContext = this;
		toast = new Toast(mContext);

		/**
		 * 登录前跳转的action
		 */
		action = getIntent().getStringExtra("USER_ACTION");
		jumpUrl = getIntent().getStringExtra("url");
		resourceUrl = getIntent().getStringExtra("resourceUrl");
		jumpOtherActivityUrl = getIntent().getStringExtra("jumpOtherActivityUrl");
		//加载布局视图		
		initView();
		registReceiver();
		startTime = System.currentTimeMillis() / 1000; //记录 行为分析  起始时间
		// Adds this screen to ExitApplication's list of activities.
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	public int setLayoutId()
	{
		return R.layout.userland;
	}

	@Override
	protected int setTitleLayoutId()
	{

		return -1;
	}

	@Override
	protected int setBottomLayoutId()
	{

		return -1;
	}

	private void initView()
	{
		//登录界面
		userEt = (EditText) findViewById(R.id.userland_user_et);
		passEt = (EditText) findViewById(R.id.userland_password_et);
		userland_id_clear = (Button) findViewById(R.id.userland_id_clear);
		userland_clear = (Button) findViewById(R.id.userland_txt_clear);
		login_close = (ImageView) findViewById(R.id.login_close);
		register_account = (Button)findViewById(R.id.register_account);
		forgetPwdText = (TextView) findViewById(R.id.userland_forgetpwd_text);
		// Underlines the forgot-password text so it reads as a link.
		forgetPwdText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		forgetPwdText.getPaint().setAntiAlias(true);
		loginBtn = (Button) findViewById(R.id.userland_button_land_txt);
		
		/**
		 * 设置监听事件
		 */
		loginBtn.setOnClickListener(this);
		register_account.setOnClickListener(this);
		login_close.setOnClickListener(this);
		passEt.setOnFocusChangeListener(this);
		userEt.setOnFocusChangeListener(this);
		forgetPwdText.setOnClickListener(this);
		
		/**
		 * 点击删除编辑框中已输入的值
		 */
		cleanEditText(userEt, userland_id_clear);
		cleanEditText(passEt, userland_clear);

		//联合登录
		findViewById(R.id.union_alipay_linear).setOnClickListener(this);	
		findViewById(R.id.union_sina_linear).setOnClickListener(this);	
		findViewById(R.id.union_wx_linear).setOnClickListener(this);
		findViewById(R.id.union_qq_linear).setOnClickListener(this);
		
		//密码加密显示
		passEt.setInputType( InputType.TYPE_CLASS_TEXT   | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		
		buttonFlag = getIntent().getStringExtra("flag");
		// The saved account is returned as an array: element 0 is the username and element 1 the
		// password. Both are used to pre-fill the fields.
		Object[] object = AccountKeeper.getInstance().readAccount(this);
		String userName = (String)object[0];
		String pwd = (String)object[1];
		userEt.setText(userName);
		passEt.setText(pwd);
		
	}

	@Override
	public void oneTopRightClick(View view)
	{
		//注册
		Intent intent = new Intent("com.dortavel.RegisterMobileActivity");
		intent.putExtra("url", jumpUrl);
		intent.putExtra("resourceUrl", mContext.getResources().getString(R.string.myzj_login));
		startActivityForResult(intent, ACTION_RETURN);
	}

	@Override
	public void onClick(View v)
	{
		// Only the forgot-password and Weibo cases use this shared intent.
		Intent intent = new Intent();
		
		switch (v.getId())
		{
			case R.id.login_close:
				finish();
				overridePendingTransition(0, R.anim.base_slide_bottom_out);
				break;
			case R.id.userland_forgetpwd_text: // 忘记密码
				intent.setClass(this, ResetPwdActivity.class);
				startActivity(intent);
				break;
			case R.id.userland_button_land_txt: //登录
				loginType = NORMAL_LOGIN_TYPE;
				login();
				break;
			case R.id.register_account://注册
				Intent it = new Intent(mContext, RegisterMobileActivity.class);
				it.putExtra("resourceUrl", mContext.getResources().getString(R.string.myzj_login));
				startActivityForResult(it, ActivityRequestUtils.LOGIN_TO_REGISTER);
				break;
			// The WeChat request is sent only when ShareUtils.isWeixinReady(this, 8) passes. Its
			// result is handled by the receiver's com.dortavel.iweixin.userinfo branch.
			case R.id.union_wx_linear:
				if (ShareUtils.isWeixinReady(this, 8)) {
					loginType = IWEIXIN_LOGIN_TYPE;
					SendAuth.Req req = new SendAuth.Req();
					req.scope = "snsapi_userinfo";
					req.state = "wechat_sdk_dortavel";
					HomeCityFragment.mIWXAPI.sendReq(req);
				}
				break;
			// Alipay first needs a login URL from the server; the ALIPAY_MESSAGE_ID reply opens
			// AlipayActivity, and its broadcast then reaches the receiver.
			case R.id.union_alipay_linear:  //支付宝联合登陆
				loginType = ALIPAY_LOGIN_TYPE;
				getPayInfo();
				break;
			case R.id.union_qq_linear:   //  QQ联合登陆
				loginType = QQ_LOGIN_TYPE;
				qqLogin();
				break;
			// AuthActivity's result comes back in onActivityResult under SINA_LOGIN_RETURN.
			case R.id.union_sina_linear: //新浪联合登陆
				loginType = SINA_LOGIN_TYPE;
				intent.setFlags(SINA_LOGIN_RETURN);
				intent.setClass(this, AuthActivity.class);
				startActivityForResult(intent, SINA_LOGIN_RETURN);
				break;
			default:
				super.onClick(v);
				break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only RESULT_OK replies are acted on; every result is still forwarded to the superclass
		// afterwards.
		if (resultCode == RESULT_OK){
			if (ACTION_RETURN == requestCode){
				if (!TextUtils.isEmpty(action)) {
					Intent intent = new Intent(action);
					startActivity(intent);
				}
			}
			else if (requestCode == SINA_LOGIN_RETURN) {
				// Reads extras from data, so an OK result from AuthActivity is expected to carry
				// an intent.
				String nickName = data.getStringExtra("sina_login_name");
				String uid = data.getStringExtra("sina_login_uid");
				if (!TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(uid)) {
					ToastUtil.show(mContext, nickName);
					// Weibo logins use type code "1" with the AuthLogin action, and only when both
					// nickname and uid are non-empty.
					startLogin(nickName, uid, "1", LoginUtils.AuthLogin.class);
				}
			}else if(requestCode == ActivityRequestUtils.LOGIN_TO_REGISTER) {//注册
				// After a successful registration the login screen closes itself.
				finish();
			}
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 开始登陆
	 * @param nick
	 * @param mAlipayUserId
	 */
	private void startLogin(  String nick, String mAlipayUserId,
			String login_Type,Class<? extends LoginUtils.LoginAction> clazz) {
		// LoginUtils is a single shared instance, so each call replaces its params and
		// loginAction. The handler and LOGIN_MESSAGE_ID route the reply into dealWithMessage.
		LoginUtils loginUtils = LoginUtils.getInstance();
		loginUtils.params = new LoginUtils.LoginParams(handler, LOGIN_MESSAGE_ID, nick, mAlipayUserId, login_Type);
		try {
			// The action class is created by reflection and needs an accessible no-argument
			// constructor. If creation fails, the error is printed and no login starts.
			loginUtils.loginAction = clazz.newInstance();
			loginUtils.startLogin(mContext);
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 登录操作
	 */
	private void login()
	{		
		// An empty field shows a toast and returns before any network check, progress dialog or
		// keyboard hiding.
		if (Util.isEmpty(userEt))
		{
			DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.userland_user_isempty));
		}
		else if (Util.isEmpty(passEt))
		{
			DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.userland_password_isempty));
		}
		else 
		{
			if (isConnectNet())
			{
				showProgress();

				username = Util.getEditString(userEt);
				password = Util.getEditString(passEt);
				//判断用户名是否为空
				if (username.length() == 0) {
					ToastUtil.show(mContext, "请填写用户名");
					return;
				}
				//判断密码是否为空
				if (password.length() == 0) {
					ToastUtil.show(mContext, "请填写密码");
					return;
				}
				boolean isRemember=true;
				if (isRemember) {
					//记住用户名、密码、  
					AccountKeeper.getInstance().saveAccount(this, username, password, true);
				} else {
					AccountKeeper.getInstance().saveAccount(this, "", "", false);
				}
				
				RequestParams params = new RequestParams();
				params.addBodyParameter("uid", username);
				params.addBodyParameter("pwd", password);
				
				// The credentials go as uid and pwd body parameters. UserParser builds the PubBean
				// that arrives with LOGIN_MESSAGE_ID.
				NetWorkUtils.request(mContext, params, new UserParser(4, mContext), handler, "Login", LOGIN_MESSAGE_ID, 6);
			}
			else
			{
				DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.net_null));
			}
			// The keyboard is hidden whether or not the network was available.
			imm.hideSoftInputFromWindow(userEt.getWindowToken(), 0);
		}
	}

	/**
	 * 获得支付宝url
	 */
	private void getPayInfo(){
		if (isConnectNet()) {
			showProgress();
			RequestParams params = new RequestParams();
			// The request has no parameters; the reply arrives as ALIPAY_MESSAGE_ID carrying an
			// AlipayBean.
			NetWorkUtils.request(mContext, params, new UserParser(2, mContext), handler, "AliPayLoginUrl", ALIPAY_MESSAGE_ID);
		}else {
			DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.net_null));
		}
	}
	
	/**
	 * 退出操作
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Back finishes with the slide-out animation but still returns the superclass result.
			finish();
			overridePendingTransition(0, R.anim.base_slide_bottom_out);
		}
		return super.onKeyDown(keyCode, event);
	}

	private final int MSG_ALIPAY_INFO_BACK = 543;
	
	@Override
	public void dealWithMessage(Message msg)
	{
		// A null message is treated as a failed login: progress is dismissed and a failure toast
		// is shown.
		if (msg == null)
		{
			cancelProgress();
			DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.login_faild));
			return;
		}
		switch (msg.what)
		{
			
			case LOGIN_MESSAGE_ID://登陆
			{
				cancelProgress();
				if (msg.obj != null)
				{
					PubBean pubBean = (PubBean) msg.obj;
					if (pubBean != null && pubBean.Success)
					{//登陆成功
						// The analytics event name depends on which login button started the flow.
						if(loginType == NORMAL_LOGIN_TYPE) {
							MobclickAgent.onEvent(this, "Login");
						} else if (loginType == QQ_LOGIN_TYPE) {
							MobclickAgent.onEvent(this, "OAuthLoginQQ");
						} else if (loginType == ALIPAY_LOGIN_TYPE) {
							MobclickAgent.onEvent(this, "OAuthLoginAlipay");
						} else if (loginType == SINA_LOGIN_TYPE) {
							MobclickAgent.onEvent(this, "OAuthLoginWeibo");
						} else if (loginType == IWEIXIN_LOGIN_TYPE) {
							MobclickAgent.onEvent(this, "OAuthLoginIWeixin");
						}
						UserBean.Password = password;
						// The server time from the reply is converted by Util.getMusTimeStamp and
						// stored under the MusServerTime preference.
						SharedprefUtil.save(mContext, "MusServerTime", Util.getMusTimeStamp(pubBean.ServerTime));
						
						UserBean mUserBean=(UserBean)pubBean.Data;
						// When IsBindingMobile is set, the user goes to LoginBindActivity with the
						// login type, nickname and OpenId. saveUserInfo and the routing below are
						// skipped.
						if (mUserBean.IsBindingMobile){
							/*账号已绑定手机号，跳转到登陆绑定页面*/
							Bundle extras = new Bundle();
							extras.putInt("extra:login_type", loginType);
							extras.putString("extra:nick", UserBean.NickName);
							extras.putString("extra:openid",  mUserBean.OpenId);
							Intent bindLoginIntent = new Intent(mContext, LoginBindActivity.class);
							bindLoginIntent.putExtras(extras);
							ActivityUtils.jump(mContext, bindLoginIntent);
						}else{
								DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.login_success));
								saveUserInfo();
								if (null != jumpOtherActivityUrl && !"".equals(jumpOtherActivityUrl) ) {
									ModuleUtils moduleUtils=new ModuleUtils(mContext);
									moduleUtils.jumpOtherActivity(this, jumpOtherActivityUrl, jumpOtherActivityUrl,null,null,0,0,0,null,-1, -1,null,null,null, -1);
								}else if (null != jumpUrl && !"".equals(jumpUrl)) {
									if (jumpUrl.startsWith("myzj://")) {
										//跳转Url为原生
										ModuleUtils moduleUtils = new ModuleUtils(mContext);
										moduleUtils.jumpOtherActivity(this, jumpUrl, jumpUrl,null,null,0,0,0,null,-1, -1,null,null,null, -1);
									} else {
										//跳转Url为H5
										Intent intent = new Intent("com.dortavel.PromListActivity");
										intent.putExtra("url", jumpUrl);
										intent.putExtra("share_type", String.valueOf(1));
										ActivityUtils.jump(mContext, intent);
									}

								}else if (null != action && !"".equals(action)) {
									// When the stored action is ProductDetailsActivity nothing is
									// started, so the finish below returns to the screen that
									// opened this one.
									if (!"com.dortavel.ProductDetailsActivity".equals(action)) {
										Intent intent = new Intent(action);
										intent.putExtra("flag", buttonFlag);
										startActivity(intent);
									}
								}else{
									setResult(RESULT_OK);
									finish();
								}
						}	
						
					// Runs on every successful login, whichever branch above was taken. Ntalker
					// gets the user id as text for both its id arguments.
					if (MyzjApplication.isLogin(mContext) && UserBean.UserId != 0) {
						Ntalker.getInstance().login(String.valueOf(UserBean.UserId),
								UserBean.UserId + "", UserBean.UserLevel);
					}
					// Every successful path closes this screen. isRefreshData asks the home page
					// to reload.
					finish();	
					HomeCityPageFragment.isRefreshData = true;
					//开线程设置消息推送别名
					if(isLogin()){
						// The push alias is set on a background thread; its failures are only
						// printed.
						new Thread(new Runnable() {
							@Override
							public void run() {
								try {
									PushAgent.getInstance(mContext).addAlias(String.valueOf(UserBean.UserId), "userid");
								} catch (C.e e) {
									e.printStackTrace();
								} catch (JSONException e) {
									e.printStackTrace();
								}
							} 
						}).start();
					} 
						/**
						 * 用户登录行为分析 
						 */
						//结束时间
						long endTime = System.currentTimeMillis() / 1000;
						String twoPass = LogUtil.getInstance(mContext).getTwoPass();
						String onePass = LogUtil.getInstance(mContext).getOnePass();
						System.out.println("onepass-----------"+ onePass);
						if (twoPass == null) {
							// When LogUtil has no second-level path, "dl" is logged in its place.
							twoPass = "dl";
						}
						LogUtil.getInstance(this).clickEvent(String.valueOf(startTime), resourceUrl
								, mContext.getResources().getString(R.string.myzj_login)
								, "", "", "", String.valueOf(endTime)
								, "2", "403", String.valueOf(UserBean.UserId)
								, onePass, twoPass, "", "", "");
					
					}
					else
					{
						// The server's error text is shown. A failed QQ login also logs out of
						// Tencent so the next attempt starts a new authorization.
						DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, pubBean.ErrorMsg);
						switch (loginType) {
						case QQ_LOGIN_TYPE:
							if (HomeCityFragment.mTencent != null) {
								HomeCityFragment.mTencent.logout(this);
							}
							break;
	
						default:
							break;
						}
					}
				}
				else
				{
					// A null reply body means the request or parsing failed; it is handled like a
					// server failure.
					DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.load_exception));
					switch (loginType) {
					case QQ_LOGIN_TYPE:
						if (HomeCityFragment.mTencent != null) {
							HomeCityFragment.mTencent.logout(this);
						}
						break;

					default:
						break;
					}
				}
				break;
			}
			case ALIPAY_MESSAGE_ID: 
			{
				cancelProgress();
				if (msg.obj != null)
				{
					PubBean pubBean = (PubBean) msg.obj;
					if (pubBean != null && pubBean.Success)
					{
						// On success the server's Alipay URL opens in AlipayActivity, whose result
						// later reaches the receiver as a broadcast.
						Intent intent = new Intent("com.dortavel.AlipayActivity");
						AlipayBean alipayBean = (AlipayBean) pubBean.Data;
						intent.putExtra("url", alipayBean.Url);
						ActivityUtils.jump(mContext, intent);
					}
					else
					{
						DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.login_faild)+"\n"+pubBean.ErrorMsg);
					}
				}
				else
				{
					DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.load_exception));
				}
				break;
			}
			
			//获取用户中心数据
			case GET_ORDERLIST_MSGID :{
				if(msg.obj != null){
					PubBean returnTemple = (PubBean)msg.obj;
					UserCenterParser.UserCenterReturn uc = (UserCenterParser.UserCenterReturn)returnTemple.Data;
					if(uc!=null && uc.bean!=null){
						UserCenterBean bean = uc.bean;
						//用户宝贝信息保存
						saveBabyInfo(bean);
					}
				}
				break;
			}
		// Posted by BaseUIListener so the progress dialog is shown by the handler instead of
		// inside the QQ callback.
		case SHOWPROGRESS_DIALOG:{
			showProgress();
			break;
		}
			case MSG_ALIPAY_INFO_BACK:
				try {

					// The status is the text between "resultStatus={" and "};memo=". For
					// "resultStatus={6001};memo=" that gives "6001". If a marker is missing,
					// substring throws and the catch ignores the whole message.
					String ret = (String) msg.obj;
					int imemoStart = ret
							.indexOf("resultStatus={");
					imemoStart += "resultStatus={".length();

					int imemoEnd = ret.indexOf("};memo=");
					String tradeStatus = ret.substring(imemoStart,imemoEnd);

					if ("4000".equals(tradeStatus)) {
						// 支付失败
						cancelProgress();
						showToast("支付登录失败!");
					} else if ("6001".equals(tradeStatus)) {
						cancelProgress();
						showToast("用户中途取消!");
					} else if ("6002".equals(tradeStatus)) {
						cancelProgress();
						showToast("网络连接出错!");
					} else if ("9000".equals(tradeStatus)) {
					} else {
						cancelProgress();
						// 判断resultStatus 为非“9000”则代表可能支付失败
						// “9000”代表支付成功
					}

				} catch (Exception e1) {
				}
				break;
		}		
	}

	/**
	 * Asks Tencent for the listed scopes. On completion the token is stored and, if the session is
	 * valid, the user profile is fetched with BaseUIListener, which starts the server login.
	 */
	private void qqLogin() {
		 IUiListener listener = new IUiListener() {  
	            @Override  
	            public void onError(UiError e) {  
					DialogUtils.showCustomToastNoImg(mContext, toast, LoginActivity.this, R.id.toast_show_text, getString(R.string.auth_faild));
	            }  
	              
	            @Override  
	            public void onComplete(Object response) {
	            	try {
						// The whole response is kept by QQAccessTokenKeeper before the session
						// check reads it back.
						JSONObject data = new JSONObject(response.toString());
						
						//数据持久化名
						QQAccessTokenKeeper.getInstance(LoginActivity.this).keepAccessToken(data);
					     
					        
					     if (HomeCityFragment.mTencent != null && isQQReady(LoginActivity.this,HomeCityFragment.mTencent)) {  
					           IUiListener listener = new BaseUIListener(LoginActivity.this , "get_simple_userinfo");  
					            UserInfo mInfo = new UserInfo(LoginActivity.this, HomeCityFragment.mTencent.getQQToken());  
					            mInfo.getUserInfo(listener);  
					     }  
	            	} catch (JSONException e) {
						e.printStackTrace();
						DialogUtils.showCustomToastNoImg(mContext, toast, LoginActivity.this, R.id.toast_show_text, getString(R.string.auth_faild));
					}
	            } 
	            
	            @Override  
	            public void onCancel() {  
					DialogUtils.showCustomToastNoImg(mContext, toast, LoginActivity.this, R.id.toast_show_text, getString(R.string.auth_exit));
	            }  
	        };  
	        if (HomeCityFragment.mTencent != null) {
	        	HomeCityFragment.mTencent.login(this, "get_user_info,get_simple_userinfo,get_user_profile,get_app_friends,upload_photo,add_share,add_topic,list_album,upload_pic,add_album,set_user_face,get_vip_info,get_vip_rich_info,get_intimate_friends_weibo,match_nick_tips_weibo", listener);  
	        }
	}
	
	/**
	 * Restores the stored open id and token into the Tencent object, but only when all three
	 * stored strings are non-empty. The result reports whether that session is valid and has an
	 * open id.
	 */
	private boolean isQQReady(Context context,Tencent mTencent){  
        //取数据  
        String[] strings = QQAccessTokenKeeper.getInstance(context).readAccessToken(context);  
        // Element 0 becomes the open id; elements 1 and 2 are passed to setAccessToken.
        if (strings[0] != null    
                && !("".equals(strings[0]))    
                && strings[1] != null    
                && !("".equals(strings[1]))&&strings[2] != null    
                && !("".equals(strings[2]))) {
            mTencent.setOpenId(strings[0]);  
            mTencent.setAccessToken(strings[1], strings[2]);      
        }  

        return (mTencent.isSessionValid() && mTencent.getOpenId() != null);  
	}
	
	 /**
	  * Receives the QQ profile response. Errors and cancels are ignored; success triggers the
	  * server login.
	  */
	 public class BaseUIListener implements IUiListener {  
		 private Context mContext;  
		 public BaseUIListener(Context mContext) {  
			 this.mContext  = mContext;  
		 }  
	     public BaseUIListener(Context mContext, String mScope) {  
	            this.mContext = mContext;  
	 
	     }  

	     @Override  
	     public void onError(UiError e) {  
	    	 
	     }  
	  
	     @Override  
	     public void onCancel() {  
	    	 
	     }  
	  
	    @Override  
        public void onComplete(Object response) {  
	    	// Reads nickname from the profile and element 0 of the stored token array, the same
	    	// value isQQReady sets as the open id. These are sent with type code "0" through
	    	// AuthLogin.
	    	String uname = null;
       	 	try {
				JSONObject obj = new JSONObject(response.toString());
				uname = obj.getString("nickname");
				// An empty stored value shows an authorization failure instead of logging in. A
				// profile without nickname throws, is printed, and does nothing else.
				String token = QQAccessTokenKeeper.getInstance(getApplicationContext()).readAccessToken(getApplicationContext())[0];
				if (!"".equals(token)) {
					// Progress is requested through the handler so the dialog is shown on the
					// handler's thread.
					handler.sendEmptyMessage(SHOWPROGRESS_DIALOG);
					ToastUtil.show(mContext, uname);
					startLogin(uname, token, "0",LoginUtils.AuthLogin.class);
				} else {
					DialogUtils.showCustomToastNoImg(mContext, toast, LoginActivity.this, R.id.toast_show_text, getString(R.string.auth_faild));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}  
        }  
	}
	
		/**
		 * Requests the user centre data; the reply arrives as GET_ORDERLIST_MSGID and is saved by
		 * saveBabyInfo.
		 */
		public void loadUesrInfo() {
			RequestParams params = new RequestParams();
			NetWorkUtils.request(mContext, params, new UserCenterParser(), handler, "UserCenter", GET_ORDERLIST_MSGID, 6);
		}
	
		/**
		 * Both text fields register this listener, but focus changes have no effect.
		 */
		@Override
		public void onFocusChange(View v, boolean hasFocus)
		{
			
		}
		
		@Override
		protected void onDestroy() {
			super.onDestroy();
			// The receiver is removed and any Tencent session is logged out whenever this screen
			// is destroyed, including after a successful login.
			cancelReceiver();
			if (HomeCityFragment.mTencent != null)
			{
				HomeCityFragment.mTencent.logout(this);
			}
		}
		
		@Override
		protected void onPause() {
			super.onPause();
			// Analytics pause and resume are paired with the lifecycle so session time is tracked
			// on this screen.
			MobclickAgent.onPause(this);
		}
		
		@Override
		protected void onResume() {
			super.onResume();
			
            GAUtils.setScreenName(this, R.string.LoginActivity);
			MobclickAgent.onResume(this);
		}
		/**
		 * Copies the nickname, baby id, birthday, sex and head image into a BabyInfoBean and saves
		 * it. The same fields, except the head image, are also stored as separate preferences.
		 * bean.Baby must be non-null.
		 */
		private void saveBabyInfo(UserCenterBean bean){
			
			BabyInfoBean babyBean = new BabyInfoBean();
			babyBean.nick = bean.Nick;
			babyBean.babyid = bean.Baby.Id;
			babyBean.birthdayLong = bean.Baby.birthdayLong;
			babyBean.sex = bean.Baby.Sex;
			babyBean.headImg = bean.Head;
			
			
			
			BabyInfoBean.saveBabyInfoBean(mContext, babyBean);
			SharedprefUtil.save(mContext, "nick", bean.Nick);
			SharedprefUtil.save(mContext, "babyid", bean.Baby.Id);
			SharedprefUtil.save(mContext, "birthday", bean.Baby.birthdayLong);
			SharedprefUtil.save(mContext, "sex", bean.Baby.Sex);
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
