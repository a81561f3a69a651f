/*
 * Provides a base activity that screens extend for shared behaviour: onCreate loads preferences,
 * copies the saved login fields into the static UserBean fields, handles trigger-type forwarding,
 * wires the Weibo share and auth handlers and attaches a swipe-back layout. Title-bar helpers fill
 * a common title layout and route its clicks through onClick to overridable hooks, while the badge
 * helpers turn stored counts into sized red labels. Paged lists work as a loop: a scroll listener
 * calls startQuery, which bumps currentPage, sets isLoading and calls the subclass's loadData; the
 * subclass then calls refreshListView, which clears isLoading and adds or removes the loading
 * footer. Network replies come back through the final handleMessage, which handles error PubBeans
 * and then hands every unhandled message to dealWithMessage, which dispatches on msg.what and
 * reports outcomes through UpdataResultListener.
 */
package com.dortavel.pubactivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.dortavel.CartActivity;
import com.dortavel.MainHomeActivity;
import com.dortavel.MoreActivity;
import com.dortavel.OrderActivity;
import com.dortavel.OrderDetailActivity;
import com.dortavel.ProductCommentListActivity;
import com.dortavel.ProductDetailsActivity;
import com.dortavel.PromListActivity;
import com.dortavel.R;
import com.dortavel.SettlementActivity;
import com.dortavel.SplashActivity;
import com.dortavel.SubmitResultActivity;
import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.adapter.BaseFragmentAdapter;
import com.dortavel.adapter.ListAdapterBase;
import com.dortavel.adapter.PostPageAdapter;
import com.dortavel.adapter.ProductListAdapter;
import com.dortavel.adapter.TemaiProductAdapter;
import com.dortavel.bean.AdviceBean;
import com.dortavel.bean.ConfigBean;
import com.dortavel.bean.LaunchInfoResultBean;
import com.dortavel.bean.MsgBean;
import com.dortavel.bean.NewUserBean;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.QueryAccCenterConfigBean;
import com.dortavel.bean.TabBean;
import com.dortavel.bean.UpgradeBean;
import com.dortavel.bean.UserBean;
import com.dortavel.custom.SwipeBackLayout;
import com.dortavel.db.dao.DaoSharedPreferences;
import com.dortavel.db.dao.DatabaseDao;
import com.dortavel.fragment.HomeCityFragment;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.net.image.ImageLoaderUtil;
import com.dortavel.parser.IndexTabParser;
import com.dortavel.parser.PayListParser;
import com.dortavel.parser.UpgradeParser;
import com.dortavel.widget.pulltorefresh.PullToRefreshAdapterViewBase;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.Config;
import com.dortavel.util.Const;
import com.dortavel.util.CustomProgressDialog;
import com.dortavel.view.DisplayUtil;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.FeedbackKeeper;
import com.dortavel.util.FontsManager;
import com.dortavel.util.LocalKeyWordUtil;
import com.dortavel.util.LogUtil;
import com.dortavel.util.LogUtils;
import com.dortavel.util.MobileUtils;
import com.dortavel.util.QQAccessTokenKeeper;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.StringUtils;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Trace;
import com.dortavel.util.UpdateInfoKeeper;
import com.dortavel.util.Util;
import com.dortavel.view.BaseDialog;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.umeng.message.PushAgent;
import com.umeng.message.proguard.C;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Implements the Weibo response callback so share results, delivered through the launch intent or
 * through onNewIntent, end in onResponse.
 */
public class MainActivity extends AlterActivity implements
		IWeiboHandler.Response {
	/**
	 * Static, so every instance shares it; each onCreate replaces it, and onActivityResult
	 * forwards results to whichever handler was created last.
	 */
	public static SsoHandler mSsoHandler;
	protected InputMethodManager imm;

	/**
	 * Static flag shared by all instances and reset to false on every onCreate.
	 */
	public static boolean isNavBar;
	/**
	 * Opened in onCreate as a private preferences file, so it is null before onCreate runs.
	 */
	public SharedPreferences appInfo;
	/**
	 * 全局的缓存用新的框架
	 */
	public SharedPreferences spCache;
	/**
	 * Created lazily by getGson; read it through that method rather than directly, since it stays
	 * null until the first call.
	 */
	public Gson gson;
	public MsgBean babyCoinMsg;
	public BaseFragmentAdapter fragmentAdapter;
	/**
	 * 商品品牌搜索参数
	 */
	public static final String BASE_TITLE = "title";
	public static final String BASE_CONDITION = "condition";
	public static final String BASE_USER_CONDITION = "user_condition";
	/**
	 * Read from the TRIGGER_TYPE extra in onCreate; a non-empty value sends the intent through
	 * handleForward.
	 */
	protected String triggerType;
	protected String baseTitle;
	protected String conditions;
	/**
	 * True whenever a trigger type is present; otherwise taken from the BASE_USER_CONDITION extra,
	 * defaulting to false.
	 */
	protected boolean userCondition;
	private int userId;

	protected TextView provinceLable;

	/**
	 * Loaded from R.anim.addcar in onCreate, so it is null until then.
	 */
	protected Animation ADDCAR_ANIMATION;
	/**
	 * 代表消息类型：更新购物车
	 */
	public static final int NUM_UPDATE_CAR_TYPE = 1;
	/**
	 * 代表消息类型：更新闪购
	 */
	public static final int NUM_UPDATE_SALE_TYPE = 2;
	/**
	 * 代表消息类型：更新论坛
	 */
	public static final int NUM_UPDATE_BBS_NEW_MSG_TYPE = 3;

	/**
	 * setCartImage reads no count for this type, so the value stays 0 and the badge is hidden.
	 */
	public static final int NUM_UPDATE_BBS_NEW_MSG_PARIZE_TYPE = 4;

	public static final String TRIGGER_TYPE = "triggertype";
	public static final String CHOOSEPROVINCEID = "cp_id";
	public static final String CHOOSEPROVINCENAME = "cp_name";

	protected static final int PROVINCE_REQUESTID = 4321;

	/**
	 * Dialog id handled by onCreateDialog(int, Bundle), which needs the province name in the args
	 * bundle.
	 */
	public static final int DISADDRESS = 936;

	/**
	 * Dialog id handled by onCreateDialog(int), which builds the customer-service call dialog.
	 */
	public static final int DIALOG_CUSTOMER_SERVICE_ID = 999;

	// 网络请求消息id
	private static final int CHECKVISION = 2133;
	/**
	 * These ids, together with CHECKVISION above, are passed to NetWorkUtils.request as the reply
	 * message's what value and are matched again in dealWithMessage.
	 */
	private static final int ADD_ERROR_LOG_MSGID = 2134;
	private static final int COLLECT_MSGID = 2135;
	private static final int GETCHANNEL = 2139;
	private static final int GETLAUNCHINFO = 21334;
	private static final int GETINDEXNEVATIONTAB = 221135;

	public LocalKeyWordUtil localKeyWordUtil;

	/**
	 * Seconds since the epoch when onCreate ran; getTime returns it.
	 */
	public long time;

	/**
	 * Static and rebuilt in every onCreate from the app key, redirect URL and scope list;
	 * mSsoHandler wraps it.
	 */
	public static WeiboAuth mWeiboAuth;

	public static IWeiboShareAPI mWeiboShareAPI = null;
	public static boolean reconnect_from_null = false;

	/**
	 * One dialog shared by both showProgress variants; cancelProgress nulls it after dismissing,
	 * so the next show builds a fresh one.
	 */
	private CustomProgressDialog progressDialog = null;

	/**
	 * Its memory cache is cleared in onPause and again in finish.
	 */
	public ImageLoaderUtil imageLoaderUtil;

	/**
	 * The dialog helpers below all delegate to DialogUtils with the context stored in onCreate;
	 * called before onCreate they pass a null context.
	 */
	public void disMissDialog() {
		DialogUtils.disMissDialog();
	}

	public void createOneBtnDialog(String title, String content,
			OnClickListener onClickListeners) {
		DialogUtils.createOneBtnDialog(context, title, content,
				onClickListeners);
	}

	public void createOneBtnDialog(String content,
			OnClickListener onClickListeners) {
		DialogUtils.createOneBtnDialog(context, content, onClickListeners);
	}

	public void createDialog(String content, OnClickListener onClickListeners) {
		DialogUtils.createDialog(context, content, onClickListeners);
	}

	public void createDialog(String title, String content,
			OnClickListener onClickListeners) {
		DialogUtils.createDialog(context, title, content, onClickListeners);
	}

	public void createDialog(String title, String content, String btns[],
			OnClickListener onClickListeners) {
		DialogUtils.createDialog(context, title, content, btns,
				onClickListeners);
	}

	public void createDialog(String title, String content, String btns[],
			OnClickListener listener1, OnClickListener listener2) {
		DialogUtils.createDialog(context, title, content, btns, listener1,
				listener2);
	}

	/***
	 * 
	 * @param title
	 *            标题
	 * @param content
	 *            内容
	 * @param btnNames
	 *            按钮名称
	 * @param iconRes
	 *            图标资源
	 * @param onClickListeners
	 *            按钮的监听
	 */
	public void createDialog(String title, String content, String[] btnNames,
			int iconRes, OnClickListener... onClickListeners) {
		DialogUtils.createDialog(context, title, content, btnNames,
				iconRes, onClickListeners);
	}

	public String code;

	/**
	 * Looked up by id in onCreate; when the layout lacks the view it stays null and setCartNumer
	 * does nothing.
	 */
	public TextView cartLabelView;

	/**
	 * Set to this in onCreate and used by most helpers for preferences, dialogs and dp conversion.
	 */
	private Context context;
	/**
	 * Built once by showTopNavigation and reused, with only its texts changed on each later call.
	 */
	private PopupWindow navigationMenu;
	private View popContentView;
	/**
	 * Passed to dismissTopMenu at the start of every click handled by onClick.
	 */
	private ImageView topArrow;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		LogUtils.e("mainHomeActivity----->onSaveInstanceState");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be assigned before setFont and getUserInfo below, since both read preferences or
		// assets through this field.
		context = this;
		time = System.currentTimeMillis() / 1000;
		setFont();

		isNavBar = false;
		// dealWithMessage uses this DAO for tab storage; only its address branch rebuilds it, and
		// only when it is null.
		dao = new DatabaseDao(this);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		ADDCAR_ANIMATION = AnimationUtils.loadAnimation(this, R.anim.addcar);
		imageLoaderUtil = new ImageLoaderUtil(this);
		appInfo = getSharedPreferences("com.dortavel.appinfo",
				Activity.MODE_PRIVATE);
		spCache = getSharedPreferences("com.dortavel.appinfo_cache",
				Activity.MODE_PRIVATE);

		// Copies the saved login fields into the static UserBean fields and mirrors the user id
		// into userId; values never saved come back as 0 or null.
		getUserInfo();

		localKeyWordUtil = new LocalKeyWordUtil(this);

		// 标题部分

		topArrow = (ImageView) findViewById(R.id.title_menu_arrow);

		// The cart badge view; onResume refreshes it through setCartNumer.
		cartLabelView = (TextView) findViewById(R.id.navigation_cart_num);

		Intent intent = getIntent();
		triggerType = intent.getStringExtra(TRIGGER_TYPE);

		// An empty or missing trigger type means a normal launch; otherwise handleForward sets
		// userCondition and may send the user to log in first.
		if (TextUtils.isEmpty(triggerType)) {
			userCondition = intent.getBooleanExtra(BASE_USER_CONDITION, false);
		} else {
			handleForward(intent, triggerType);
		}

		// Condition and title are read on both paths, so a forwarded intent still supplies them.
		conditions = intent.getStringExtra(BASE_CONDITION);

		baseTitle = intent.getStringExtra(BASE_TITLE);

		// 在主程序的onCreate中创建WeiboShareAPI 的实例
		mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");

		// Delivers a share result carried by the launching intent to onResponse; later intents
		// arrive through onNewIntent.
		mWeiboShareAPI.handleWeiboResponse(getIntent(), this);

		// Built from an app key, a redirect URL and a comma-separated list of requested scopes.
		mWeiboAuth = new WeiboAuth(this, "YOUR_WEIBO_APP_KEY",
				"http://www.shop.example",
				"email,direct_messages_read,direct_messages_write,"
						+ "friendships_groups_read,friendships_groups_write,"
						+ "statuses_to_me_read,follow_app_official_microblog,"
						+ "invitation_write");
		mSsoHandler = new SsoHandler(this, mWeiboAuth);
		// Used as the context of every network request and for the instanceof checks on
		// MoreActivity and SplashActivity in checkUpdata and dealWithMessage.
		currentActivity = this;
		// Attaches the swipe-back container to every activity except the excluded product and
		// promotion screens.
		initSwipeBackLayout((Activity) currentActivity);
		Util.isShowBabyCoinAnimation(context);
		uploadGrowingUserInfo();
	}

	private void uploadGrowingUserInfo() {
		if (isLogin()) {
		}
	}

	private void initSwipeBackLayout(Activity activity) {
		// Promotion list, product details and product comment screens get no SwipeBackLayout;
		// every other subclass inflates R.layout.base and attaches it, and the result is kept in
		// swipeBackLayout.
		if (activity instanceof PromListActivity
				|| activity instanceof ProductDetailsActivity
				|| activity instanceof ProductCommentListActivity) {
		} else {
			swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(this)
					.inflate(R.layout.base, null);
			swipeBackLayout.attachToActivity(this);
		}
	}

	protected void setFont() {
		// Loads the font from assets once, then applies it to this activity's views.
		FontsManager.initFormAssets(context, "fonts/FZ_XH.TTF");
		FontsManager.changeFonts(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Checks for null because the static API is only created in onCreate; a new intent, such
		// as a reply from the Weibo client, is passed on to onResponse.
		if (mWeiboShareAPI != null)
			mWeiboShareAPI.handleWeiboResponse(intent, this);
	}

	// 微博分享回调
	@Override
	public void onResponse(BaseResponse baseResp) {
		// errCode 0 means success and also broadcasts the result; 1 is a cancel and 2 a failure,
		// and any other code shows nothing.
		switch (baseResp.errCode) {
		case 0:
			ToastUtil.show(context, "分享成功");

			// Receivers of this action get IsSuccess true, and only successful shares send the
			// broadcast.
			Intent intent2 = new Intent("com.dortavel.broad_receive_post");
			intent2.putExtra("IsSuccess", true);
			context.sendBroadcast(intent2);
			break;
		case 1:
			ToastUtil.show(context, "取消分享");
			break;
		case 2:
			ToastUtil.show(context, "分享失败");
			break;
		}
		// Every outcome, including codes the switch does not list, closes this activity.
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The SSO handler only gets a result that carries data; the mTencent object then sees
		// every result, and super runs last.
		if (mSsoHandler != null && data != null) {
			mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
		if (HomeCityFragment.mTencent != null) {
			if(!HomeCityFragment.mTencent.onActivityResult(requestCode, resultCode, data)){
				
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		// 同步购物车数量,保证购物车和主页的更新
		setCartNumer();

		// saleNewNumText stays null unless it is assigned, and the sale badge update then does
		// nothing.
		setSaleNewNumImage(saleNewNumText, null, productId);
		// weak_flag is a one-shot marker: when it is 1 and the app's main process is in the
		// foreground, the quit-click log runs and the flag is reset to 0 so it fires only once.
		if (SharedprefUtil.get(context, "weak_flag", 0) == 1
				&& isAppOnForeground(context)) {
			LogUtil.getInstance(context).startQuitClick(context, 3);
			SharedprefUtil.save(context, "weak_flag", 0);
		}
		super.onResume();
		Util.isShowBabyCoinAnimation(context);
	}

	public void setCartNumer() {
		if (cartLabelView != null) {
			setCartImage(cartLabelView, null, productId);
		}
	}

	@Override
	protected void onPause() {
		// Releases cached images and closes any progress dialog so it is not left showing while
		// the activity is paused.
		imageLoaderUtil.clearMemoryCache();
		super.onPause();
		cancelProgress();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public TextView saleNewNumText;
	/**
	 * Paging state: recordCount is the total reported for the list, currentPage the last page
	 * asked for (10 items per page), flag is passed to loadData, and isLoading blocks overlapping
	 * queries.
	 */
	public int recordCount = 0;
	public int currentPage = 0;
	public final int pageSize = 10;
	private LinearLayout footLoadingView;
	public boolean flag = true;
	private final int touchSlop = 5;
	protected boolean isLoading = false;

	/**
	 * When false, dealWithMessage stores update info through UpdateInfoKeeper instead of showing
	 * the update dialog; bindLaunchInfo turns it off when launch ads arrive.
	 */
	private boolean isCheckRequestEnable = true;

	/**
	 * Passed to the badge helpers.
	 */
	public String productId;
	private DatabaseDao dao;
	private Context currentActivity;

	@Override
	public void onClick(View v) {
		// Any click on a title control first closes the top drop-down menu.
		dismissTopMenu(topArrow);
		// Only views registered by setBackBtn, setRightOneBtn or setRightSecondBtn reach here; the
		// two right-hand layouts go to overridable hooks that do nothing by default.
		switch (v.getId()) {
		case R.id.title_back_layout:
			onBackPressed();
			break;
		case R.id.common_title_left_btn:
			finish();
			break;
		case R.id.title_menu_layout:
			oneTopRightClick(findViewById(R.id.title_menu_layout));
			break;
		case R.id.title_right_layout:
			secondTopRightClick(findViewById(R.id.title_right_layout));
			break;
		default:
			break;
		}
	}

	/**
	 * 设置标题布局
	 * 
	 * @param titleRestId
	 */
	protected void setTitleResId(int titleRestId) {

		ViewStub contentLayout = (ViewStub) findViewById(R.id.common_title_viewstub);
		// The null check covers layouts without the title ViewStub; once found, the stub is
		// replaced by the given title layout.
		if (contentLayout != null) {
			contentLayout.setLayoutResource(titleRestId);
			contentLayout.inflate();
		}

	}

	protected void setBackBtn(int iconResId, String contentText, int mode) {
		// iconResId -1 keeps the current icon, and mode is applied as the visibility of both the
		// layout and the icon; the layout's clicks go to onClick and then onBackPressed.
		View backLayout = findViewById(R.id.title_back_layout);
		ImageView backIcon = (ImageView) findViewById(R.id.title_back_icon);
		if (backLayout != null) {

			backLayout.setOnClickListener(this);
			backLayout.setVisibility(mode);

		}
		if (backIcon != null) {
			if (-1 != iconResId) {
				backIcon.setImageResource(iconResId);
			}
			backIcon.setVisibility(mode);
		}

	}

	protected void setBackBtn(int iconResId, int contentResId, int mode) {
		// A content id of -1 becomes the empty string rather than a resource lookup.
		setBackBtn(iconResId, contentResId == -1 ? "" : getResources()
				.getString(contentResId), mode);
	}

	protected void setBackBtn(int contentResId) {
		// Default back button: the standard back icon, shown.
		setBackBtn(R.drawable.back_icon, contentResId, View.VISIBLE);
	}

	public void setRightOneBtn(int iconResid, String contentText, int mode,
			int type) {
		// The icon is set only when found and iconResid is not -1; the text is shown only when
		// non-empty; type 1 restyles it with the pay_attention_bg background and orange text,
		// while type 0 leaves the style as it is.
		View rightBtnLayout = findViewById(R.id.title_menu_layout);
		ImageView rightBtnIcon = (ImageView) findViewById(R.id.title_menu_icon);
		TextView rightBtnContent = (TextView) findViewById(R.id.title_menu_content);
		if (rightBtnLayout != null) {

			rightBtnLayout.setOnClickListener(this);
			rightBtnLayout.setVisibility(mode);

		}
		if (rightBtnIcon != null && -1 != iconResid) {
			rightBtnIcon.setImageResource(iconResid);
			rightBtnIcon.setVisibility(mode);
		} else if ("".equals(contentText)) {
			rightBtnIcon.setVisibility(mode);
		}
		if (rightBtnContent != null) {
			if (!"".equals(contentText)) {
				rightBtnContent.setText(contentText);
				rightBtnContent.setVisibility(mode);
				if (type == 0) {
				} else if (type == 1) {
					rightBtnContent
							.setBackgroundResource(R.drawable.pay_attention_bg);
					rightBtnContent.setTextColor(getResources().getColor(
							R.color.orange));
				}
			}

		}
	}

	protected void setRightSecondBtn(int iconResid, String contentText, int mode) {
		// Same rules as setRightOneBtn without the styling type: icon -1 keeps the icon, empty
		// text leaves the text view as it is, and clicks reach secondTopRightClick through
		// onClick.
		View rightBtnLayout = findViewById(R.id.title_right_layout);
		ImageView rightBtnIcon = (ImageView) findViewById(R.id.title_right_icon);
		TextView rightBtnContent = (TextView) findViewById(R.id.title_right_content);
		if (rightBtnLayout != null) {
			rightBtnLayout.setOnClickListener(this);
			rightBtnLayout.setVisibility(mode);

		}
		if (rightBtnIcon != null && -1 != iconResid) {
			rightBtnIcon.setImageResource(iconResid);
			rightBtnIcon.setVisibility(mode);
		}
		if (rightBtnContent != null) {
			if (!"".equals(contentText)) {
				rightBtnContent.setText(contentText);
				rightBtnContent.setVisibility(mode);
			}

		}
	}

	/**
	 * Gives the right-hand layout the shared title button selector background.
	 */
	public void setRightSecondTitleBgColor(int color) {
		View rightBtnLayout = findViewById(R.id.title_right_layout);
		if (rightBtnLayout != null) {
			rightBtnLayout
					.setBackgroundResource(R.drawable.temai_title_button_selector);
		}

	}

	public void setRightSecondBtn(int iconResid, int contentResId, int mode) {
		// A content id of -1 means no text, so only the icon and the visibility are applied.
		setRightSecondBtn(iconResid, contentResId == -1 ? "" : getResources()
				.getString(contentResId), mode);

	}

	public void setRightOneBtn(int iconResid, int contentResId, int mode,
			int type) {
		setRightOneBtn(iconResid, contentResId == -1 ? "" : getResources()
				.getString(contentResId), mode, type);

	}

	protected void setRightSecondBtn(int iconResid) {
		// Icon-only shortcut: no text, shown.
		setRightSecondBtn(iconResid, -1, View.VISIBLE);
	}

	protected void setRightSecondBtn(int iconResid, int mode) {
		setRightSecondBtn(iconResid, -1, mode);
	}

	protected void setRightOneBtn(int iconResid, int mode, int type) {
		setRightOneBtn(iconResid, -1, mode, type);
	}

	/**
	 * Hook run by onClick when the second right-hand title control is tapped.
	 */
	public void secondTopRightClick(View view) {
	}

	/**
	 * Hook run by onClick when the first right-hand title control is tapped.
	 */
	public void oneTopRightClick(View view) {
	}

	public boolean isLogin() {
		// Login state is only the IsAuth preference flag; clearUserInfo sets it back to false.
		boolean isAuthLogin = SharedprefUtil.getBoolean(context, "IsAuth",
				false);
		return isAuthLogin;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		// The base handler goes first; only messages it leaves unhandled are examined here and
		// then passed to dealWithMessage.
		boolean result = super.handleMessage(msg);
		if (!result) {

			// A server message attached to the reply is shown only on screens where
			// isSpecialActivity returns true, so cart, settlement and order screens do not show
			// it.
			if (msg != null && msg.obj instanceof PubBean) {
				PubBean pBean = (PubBean) msg.obj;

				if (pBean != null && pBean.Msg != null) {
					if (isSpecialActivity(context)) {
						Util.showMsg(context, pBean.Msg);
					}
				}

				// Both must fail: StatusCode 1 with Success false counts as fine. On failure
				// isLoading is reset so the next scroll can query again, and the spinner is
				// closed.
				if (pBean.StatusCode != 1 && !pBean.Success) {
					isLoading = false;
					// 解决服务器端返回错误，加载框一直转的问题
					cancelProgress();
				}

				result = true;
			}
			// Runs for every message the base left unhandled, whether or not it carried a PubBean.
			dealWithMessage(msg);
		}
		return result;
	}

	public void SpecialMsg(Context mContext, Message msg,
			final ViewGroup parentView) {
		if (msg != null && msg.obj instanceof PubBean) {

			final PubBean bean = (PubBean) msg.obj;
			if (bean != null && bean.Msg != null) {
				// MsgType 1 replaces everything inside parentView with a top_nav banner whose
				// close image empties parentView again; title and content rows are hidden when
				// empty. Any other type goes to Util.showMsg.
				if (bean.Msg.MsgType == 1) {
					View view = ((Activity) mContext).getLayoutInflater()
							.inflate(R.layout.top_nav, null);
					final ImageView img = (ImageView) view
							.findViewById(R.id.iv_btn);
					final TextView tv_title = (TextView) view
							.findViewById(R.id.tv_title);
					final TextView tv_context = (TextView) view
							.findViewById(R.id.tv_context);
					if (!StringUtils.isEmpty(bean.Msg.Title)) {
						tv_title.setVisibility(View.VISIBLE);
						tv_title.setText(bean.Msg.Title);
					} else {
						tv_title.setVisibility(View.GONE);
					}
					if (!StringUtils.isEmpty(bean.Msg.Content)) {
						tv_context.setVisibility(View.VISIBLE);
						tv_context.setText(bean.Msg.Content);
					} else {
						tv_context.setVisibility(View.GONE);
					}
					img.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							parentView.removeAllViews();
						}
					});
					parentView.removeAllViews();
					parentView.addView(view);
				} else {
					Util.showMsg(mContext, bean.Msg);
				}
			}

		}
	}

	public boolean isSpecialActivity(Context context) {
		boolean z = false;
		// The context must be an Activity. Returns false for settlement, submit-result, cart,
		// order and order-detail screens and for the home screen while its cart fragment is
		// current; true everywhere else.
		Activity activity = (Activity) context;
		if (activity instanceof SettlementActivity
				|| activity instanceof SubmitResultActivity
				|| activity instanceof CartActivity) {

		} else if (activity instanceof MainHomeActivity) {

			MainHomeActivity homeActivity = (MainHomeActivity) activity;
			if (homeActivity.mFragment == homeActivity.cartFragment) {
			} else {
				z = true;
			}

		} else if (activity instanceof OrderDetailActivity
				|| activity instanceof OrderActivity) {
		} else {
			z = true;
		}

		return z;
	}

	protected void chooseProvice() {

	}

	@Override
	public void setNavigationButton() {
	}

	// --------------------------消息提示--------------------------------
	@Override
	protected void setNotPayImage(TextView notPayNumLabel, int number) {
		// Ranges, for example: 150 shows "+99" at 6sp on an 18x10dp background, 42 shows "42" at
		// 8sp in a 15dp circle, 7 shows "7" at 10sp, and 0 or less hides the label while keeping
		// its space.
		if (notPayNumLabel != null) {
			if (number > 99) {
				notPayNumLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6);
				notPayNumLabel.setVisibility(View.VISIBLE);
				notPayNumLabel.setBackgroundResource(R.drawable.car_add_bg);
				notPayNumLabel.getLayoutParams().height = Util.dp2px(context,
						10);
				notPayNumLabel.getLayoutParams().width = Util.dp2px(context, 18);
				notPayNumLabel.setText("+99");
			} else if (number > 9) {
				notPayNumLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
				notPayNumLabel.setVisibility(View.VISIBLE);
				notPayNumLabel.setBackgroundResource(R.drawable.red_circle);
				notPayNumLabel.getLayoutParams().height = Util.dp2px(context,
						15);
				notPayNumLabel.getLayoutParams().width = Util.dp2px(context, 15);
				notPayNumLabel.setText(String.valueOf(number));
			} else if (number > 0) {
				notPayNumLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
				notPayNumLabel.setVisibility(View.VISIBLE);
				notPayNumLabel.setBackgroundResource(R.drawable.red_circle);
				notPayNumLabel.getLayoutParams().height = Util.dp2px(context,
						15);
				notPayNumLabel.getLayoutParams().width = Util.dp2px(context, 15);
				notPayNumLabel.setText(String.valueOf(number));
			} else {
				notPayNumLabel.setVisibility(View.INVISIBLE);
			}
			notPayNumLabel.postInvalidate();
		}

	}

	@Override
	protected void setSaleNewNumImage(TextView saleNewNumText,
			TextView addLabel, String productId) {
		// The sale badge uses the shared badge drawing with the stored sale count.
		setCartImage(saleNewNumText, addLabel, productId, NUM_UPDATE_SALE_TYPE);

	}

	/**
	 * 
	 * @param cartNumLabel
	 *            标识文字
	 * @param addLabel
	 *            动画提示文字
	 * @param productId
	 * @param type
	 *            数量类型
	 */
	private void setCartImage(TextView cartNumLabel, TextView addLabel,
			String productId, int type) {
		// Count sources: the cart count comes from the cart_num_flag preference, defaulting to -1
		// so a missing value hides the badge; sale and forum counts come from
		// DaoSharedPreferences; type 4 and unknown types stay 0.
		if (cartNumLabel != null) {
			int numVal = 0;
			switch (type) {
			case NUM_UPDATE_CAR_TYPE:
				numVal = SharedprefUtil.get(this, "cart_num_flag", -1);
				break;
			case NUM_UPDATE_SALE_TYPE:
				numVal = DaoSharedPreferences.getInstance().getSaleNewNum();
				break;
			case NUM_UPDATE_BBS_NEW_MSG_TYPE:
				numVal = DaoSharedPreferences.getInstance().getBbsNewMsgNum();
				break;
			case NUM_UPDATE_BBS_NEW_MSG_PARIZE_TYPE:

				break;
			default:
				break;
			}

			// All ranges use 8sp text and hide addLabel; over 99 shows "+99" on a 22x14dp
			// background, and 1 to 99 show the number in a 14dp circle; 0 or less makes the badge
			// invisible.
			if (numVal > 99) {
				cartNumLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
				cartNumLabel.setVisibility(View.VISIBLE);
				if (addLabel != null) {
					addLabel.setVisibility(View.GONE);
				}
				cartNumLabel.setBackgroundResource(R.drawable.car_add_bg);
				cartNumLabel.getLayoutParams().height = Util.dp2px(context, 14);
				cartNumLabel.getLayoutParams().width = Util.dp2px(context, 22);
				cartNumLabel.setText("+99");
			} else if (numVal > 9) {
				cartNumLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
				cartNumLabel.setVisibility(View.VISIBLE);
				if (addLabel != null) {
					addLabel.setVisibility(View.GONE);
				}
				cartNumLabel.setBackgroundResource(R.drawable.red_circle);
				cartNumLabel.getLayoutParams().height = Util.dp2px(context, 14);
				cartNumLabel.getLayoutParams().width = Util.dp2px(context, 14);
				cartNumLabel.setText(String.valueOf(numVal));
			} else if (numVal > 0) {
				cartNumLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
				cartNumLabel.setVisibility(View.VISIBLE);
				if (addLabel != null) {
					addLabel.setVisibility(View.GONE);
				}
				cartNumLabel.setBackgroundResource(R.drawable.red_circle);
				cartNumLabel.getLayoutParams().height = Util.dp2px(context, 14);
				cartNumLabel.getLayoutParams().width = Util.dp2px(context, 14);
				cartNumLabel.setText(String.valueOf(numVal));
			} else {
				cartNumLabel.setVisibility(View.INVISIBLE);
				if (addLabel != null) {
					addLabel.setVisibility(View.GONE);
				}
			}
			cartNumLabel.postInvalidate();
		}

	}

	@Override
	protected void setCartImage(TextView cartNumLabel, TextView addLabel,
			String productId) {
		// The cart badge is the type-1 case of the private helper above.
		setCartImage(cartNumLabel, addLabel, productId, NUM_UPDATE_CAR_TYPE);
	}

	public void startActivityForLogin(String action) {
		Intent intent;
		// A logged-out user is sent to the login action with the wanted action in USER_ACTION; a
		// logged-in user goes straight to the action.
		if (!isLogin()) {
			intent = new Intent("com.dortavel.LoginActivity");
			intent.putExtra("USER_ACTION", action);
		} else {
			intent = new Intent(action);
		}
		startActivity(intent);
	}

	/**
	 * 关闭程序
	 */
	private void exitApp() {
		// Kills every running process whose name starts with the package name except one ending in
		// ":push", so the push process stays alive, and then finishes this activity.
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> aps = am
				.getRunningAppProcesses();
		String pkgName = getPackageName();
		for (ActivityManager.RunningAppProcessInfo rap : aps) {
			if (rap.processName.startsWith(pkgName)) {
				if (!rap.processName.endsWith(":push")) {
					android.os.Process.killProcess(rap.pid);
				}
			}
		}
		finish();
	}

	public SwipeBackLayout swipeBackLayout;

	@Override
	public void finish() {
		if (imm.isActive()) {
			getCurrentFocus();
		}
		// Cached images are released before the activity is finished.
		imageLoaderUtil.clearMemoryCache();
		super.finish();
	}

	public void gb() {
		// Calls the superclass finish directly, skipping the override above, so the image memory
		// cache is not cleared.
		super.finish();
	}

	// *****************更新*****************************************//

	public void onAppVersionChanged(String oldVer, String newVer) {

	}

	@Override
	public Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		// The customer-service dialog is built through DialogUtils, and its second button places a
		// call with ACTION_CALL to the contact number; the method still returns whatever super
		// gives for this id.
		case DIALOG_CUSTOMER_SERVICE_ID:
			DialogUtils.createDialog(context, "客服热线", "每日08:00-21:00\t\t"
					+ getString(R.string.contact_phone), new String[] { "取消",
					"拨打" }, new OnClickListener() {

				@Override
				public void onClick(View v) {

					Intent intent = new Intent(Intent.ACTION_CALL,
							Uri.parse("tel:"
									+ getString(R.string.contact_phone)));
					startActivity(intent);
					DialogUtils.disMissDialog();
				}
			});
			break;
		// Shows the exit confirmation, whose confirm button kills the app's processes.
		case R.id.exit_application_dialog:
			logout(true);
			break;
		// The only id that returns its own dialog: a progress dialog with the loading text.
		case R.id.show_process:
			dialog = CustomProgressDialog.createDialog(this);
			((CustomProgressDialog) dialog).setMessage(getResources().getString(
					R.string.loading_net));
			return dialog;

		default:
			break;
		}
		dialog = super.onCreateDialog(id);
		return dialog;
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		switch (id) {
		// Needs the province name in args; the first button only closes the dialog, the second
		// calls the modifyAddress hook and then closes it.
		case DISADDRESS:
			if (args != null) {
				args.getString(CHOOSEPROVINCEID);
				String provinceName = args.getString(CHOOSEPROVINCENAME);
				String info = MessageFormat.format(
						getString(R.string.order_dialog_info), provinceName);

				SpannableStringBuilder style = new SpannableStringBuilder(info);
				int len = provinceName.length() + 9;
				style.setSpan(new ForegroundColorSpan(Color.RED), 9, len,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				DialogUtils.createDialog(context,
						getString(R.string.order_cannot), info, new String[] {
								getString(R.string.order_change_province),
								getString(R.string.order_update_address) },
						-1,
						new OnClickListener() {
							@Override
							public void onClick(View v) {
								DialogUtils.disMissDialog();
							}
						}, new OnClickListener() {
							@Override
							public void onClick(View v) {
								modifyAddress();
								DialogUtils.disMissDialog();
							}
						});
			}
			break;
		}
		return super.onCreateDialog(id, args);
	}

	/**
	 * Hook for the DISADDRESS dialog's change-address button; does nothing by default.
	 */
	protected void modifyAddress() {

	}

	/**
	 * 注销登陆
	 */
	protected void logout(final boolean isHomeCommand) {
		// The title is fixed and the body text depends on the flag: true confirms quitting and
		// kills the app's processes, false confirms logging out and calls userExit(true).
		DialogUtils.createDialog(context, getString(R.string.exit_title),
				getString(isHomeCommand ? R.string.exit_content
						: R.string.exit_current_accounts), null,
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (isHomeCommand) {
							exitApp();
						} else {
							userExit(true);
						}
						DialogUtils.disMissDialog();
					}
				});
	}

	@Override
	public void setTitle(int resStrId) {
		// Writes to the common title view instead of calling super, so the window title is not
		// changed; layouts without that view are ignored.
		TextView mTextView = (TextView) findViewById(R.id.common_title_tv);
		if (mTextView != null) {
			mTextView.setText(resStrId);
			mTextView.setVisibility(View.VISIBLE);
		}
	}

	public void setTitleBgColor(int color) {
		// The color goes on the whole title bar and the back layout gets the selector background;
		// missing views are skipped.
		View titleView = findViewById(R.id.common_title_layout);
		View btnView = findViewById(R.id.title_back_layout);
		if (titleView != null) {
			titleView.setBackgroundColor(color);
		}

		if (btnView != null) {
			btnView.setBackgroundResource(R.drawable.temai_title_button_selector);
		}

	}

	public void setRightTitleBgColor(int color) {
		// Gives the first right-hand layout the selector background and makes its text background
		// transparent.
		View rightBtnLayout = findViewById(R.id.title_menu_layout);
		TextView rightBtnContent = (TextView) findViewById(R.id.title_menu_content);
		if (rightBtnLayout != null) {
			rightBtnLayout
					.setBackgroundResource(R.drawable.temai_title_button_selector);
		}
		if (rightBtnContent != null) {
			rightBtnContent.setBackgroundColor(getResources().getColor(
					R.color.transparent));
		}
	}

	public void setTitle(String resStr) {
		TextView mTextView = (TextView) findViewById(R.id.common_title_tv);
		if (mTextView != null) {
			mTextView.setText(resStr);
			mTextView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setTitleColor(int color) {
		// Also sets the framework title color, then colors and shows the common title view.
		super.setTitleColor(color);
		TextView mTextView = (TextView) findViewById(R.id.common_title_tv);
		if (mTextView != null) {
			mTextView.setTextColor(color);
			mTextView.setVisibility(View.VISIBLE);
		}
	}

	@SuppressLint("NewApi")
	public void setTitledrawable(int drawableId) {
		TextView mTextView = (TextView) findViewById(R.id.common_title_tv);
		if (mTextView != null) {
			mTextView.setBackgroundResource(drawableId);
			mTextView.setVisibility(View.VISIBLE);
		}
	}

	public void showProgress() {
		try {
			// Created once and reused; a dialog that is already showing is left as it is, so
			// repeated calls never stack dialogs. Any exception while creating or showing is
			// logged and swallowed.
			if (progressDialog == null) {
				progressDialog = CustomProgressDialog.createDialog(this);
			}
			if (!progressDialog.isShowing()) {
				progressDialog.setMessage("努力加载中");
				progressDialog.show();
			}
		} catch (Exception e) {
			LogUtils.e("-------------------showProgress报错了-------------------------");
			e.printStackTrace();
		}
	}

	public void showProgress(Activity acts) {
		try {
			// The given activity is used only when no dialog exists yet; an existing dialog keeps
			// the context it was created with.
			if (progressDialog == null) {
				progressDialog = CustomProgressDialog.createDialog(acts);
			}
			if (!progressDialog.isShowing()) {
				progressDialog.setMessage("努力加载中");

				progressDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void cancelProgress() {
		// Only a showing dialog is dismissed and dropped; one that exists but is not showing is
		// kept and reused by the next showProgress.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	public void showToast(String text) {
		// Empty text shows no toast; the resource-id variant below has no such check.
		if (!StringUtils.isEmpty(text)) {
			ToastUtil.show(this, text);
		}
	}

	public void showToast(int resId) {
		ToastUtil.show(this, getString(resId));
	}

	public void showLongToast(String text) {
		if (!StringUtils.isEmpty(text)) {
			ToastUtil.show(this, text, Toast.LENGTH_LONG);
		}
	}

	public void cleanEditText(final EditText editText, final Button button) {
		// The clear button's visibility follows the field: shown while it has text, hidden while
		// empty, both now and after each change. Tapping it focuses and empties the field, which
		// in turn hides the button. Each call adds another watcher.
		if (!Util.isEmpty(editText)) {
			button.setVisibility(View.VISIBLE);
			button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					editText.requestFocus();
					editText.setText("");
				}
			});
		} else {
			button.setVisibility(View.GONE);
		}
		TextWatcher textWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (!Util.isEmpty(editText)) {
					button.setVisibility(View.VISIBLE);
					button.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							editText.requestFocus();
							editText.setText("");
						}
					});
				} else {
					button.setVisibility(View.GONE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		};
		editText.addTextChangedListener(textWatcher);
	}

	public void refreshListView(ListView listview, BaseAdapter baseAdapter,
			int curretnPage, int recordCount, boolean flag) {
		// Called by the subclass after a page arrives; it saves the reported paging state and
		// clears isLoading so the next scroll may query again.
		this.currentPage = curretnPage;
		this.recordCount = recordCount;
		this.flag = flag;

		isLoading = false;
		int currentSize = baseAdapter.getCount();
		// This adapter reports its item count through getCountSub rather than getCount.
		if (baseAdapter instanceof TemaiProductAdapter)
			currentSize = ((TemaiProductAdapter) baseAdapter).getCountSub();

		// After the assignment above both page values are the same, so this means page 0 or 1: the
		// loading footer is added once, and only when the list has items.
		if (((currentPage == 1 || curretnPage == 0)
				&& listview.getFooterViewsCount() == 0)
				&& footLoadingView != null
				&& currentSize > 0) {
			listview.addFooterView(footLoadingView, null, false);
			FontsManager.changeFonts(footLoadingView);
		}
		if (baseAdapter instanceof PostPageAdapter
				&& currentPage == 0
				&& listview.getFooterViewsCount() == 0
				&& footLoadingView != null
				&& currentSize > 0) {
			listview.addFooterView(footLoadingView, null, false);
			FontsManager.changeFonts(footLoadingView);
		}

		// Grid-style adapters hold two items per row, so the row count is doubled before comparing
		// with the item total.
		if (baseAdapter instanceof ListAdapterBase) {
			if (!((ListAdapterBase) baseAdapter).isListType()) {
				currentSize *= 2;
			}
		} else if (baseAdapter instanceof ProductListAdapter) {
			currentSize *= 2;
		}
		// Removes the footer when everything is loaded, when the total is 0, or when it fits in
		// one page. Example: with a total of 35, 12 grid rows give 24 and the footer stays; 18
		// rows give 36 and it goes.
		if (currentSize >= recordCount || recordCount == 0
				|| recordCount <= pageSize) {
			listview.removeFooterView(footLoadingView);
		}
		baseAdapter.notifyDataSetChanged();
	}

	public void removerFooterView(ListView mListView) {
		if (footLoadingView != null)
			mListView.removeFooterView(footLoadingView);
	}

	public void setUpListView(PullToRefreshAdapterViewBase<ListView> pullBase,
			BaseAdapter baseAdapter) {
		// The footer is inflated once and shared by every list set up by this activity.
		if (footLoadingView == null)
			footLoadingView = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.groupon_progressbar, null);
		ListView listView = pullBase.getRefreshableView();
		// On older platform versions footers can only be added before setAdapter; adding and
		// removing one here lets refreshListView add the footer later.
		listView.addFooterView(footLoadingView, null, false);
		listView.setAdapter(baseAdapter);
		listView.removeFooterView(footLoadingView);
		// Returns false, so touches always pass through to the list.
		listView.setOnTouchListener(new OnTouchListener() {
			private float lastY = -1;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		seListOnScrollListener(pullBase, baseAdapter);
	}

	public void setUpListView(ListView listView, BaseAdapter baseAdapter) {

		if (footLoadingView == null)
			footLoadingView = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.groupon_progressbar, null);
		listView.addFooterView(footLoadingView, null, false);
		listView.setAdapter(baseAdapter);
		listView.removeFooterView(footLoadingView);
		seListOnScrollListener(listView, baseAdapter);
	}

	public void removeFootView(ListView listView) {
		listView.removeFooterView(footLoadingView);
	}

	public void seListOnScrollListener(
			final PullToRefreshAdapterViewBase<ListView> listView,
			final BaseAdapter baseAdapter) {
		// Once any non-idle scroll state has been seen, going idle or reaching the last row also
		// ends the pull-to-refresh animation.
		listView.setOnScrollListener(new OnScrollListener() {
			private boolean isCancelRefresh;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case OnScrollListener.SCROLL_STATE_IDLE:
					if (isCancelRefresh) {
						listView.onRefreshComplete();
					}
					break;

				default:
					isCancelRefresh = true;
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Fires when the last visible row is the last row. Example: first 15, 5 visible,
				// 20 in total gives the bottom, and a new page is queried if fewer items are
				// loaded than the total and no load is running.
				if (firstVisibleItem + visibleItemCount == totalItemCount) {
					int currentSize = baseAdapter.getCount();
					if (baseAdapter instanceof ListAdapterBase) {
						if (!((ListAdapterBase) baseAdapter).isListType()) {
							currentSize *= 2;
						}
					}

					if (currentSize < recordCount && !isLoading) {
						Trace.w("count");
						startQuery((ListView) listView.getRefreshableView(), baseAdapter);
					}
				}

				if (firstVisibleItem + visibleItemCount >= totalItemCount - 1) {
					if (isCancelRefresh) {
						listView.onRefreshComplete();
					}
				}
			}
		});
	}

	public void seListOnScrollListener(final ListView listView,
			final BaseAdapter baseAdapter) {
		listView.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// On becoming idle at the bottom (the last visible position equals the total
				// recorded by onScroll) with more records left, the next page is queried.
				int currentSize = baseAdapter.getCount();
				if (baseAdapter instanceof ProductListAdapter) {
					currentSize *= 2;
				}
				if (currentPage < recordCount
						&& recordCount > currentSize
						&& mTotalItemCount == mCurrentItem
						&& scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
					// First visible position 0 at the bottom means the whole list fits on screen;
					// flag is then passed to loadData as false.
					if (visibleItem == 0) {
						flag = false;
					}
					if (!isLoading) {
						startQuery(listView, baseAdapter);
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Saves the scroll position for onScrollStateChanged above. Example: 10 rows all
				// visible from 0 gives current 10, which equals the total of 10.
				mTotalItemCount = totalItemCount;
				mCurrentItem = firstVisibleItem + visibleItemCount;
				visibleItem = firstVisibleItem;
			}
		});
	}

	public int visibleItem;
	private int mCurrentItem = 0;
	private int mTotalItemCount = 0;

	public void listReset() {
		// Sets page 1 and total 0, so the next startQuery asks for page 2 unless the adapter is
		// empty, in which case it restarts from page 0 and asks for page 1.
		currentPage = 1;
		recordCount = 0;
	}

	public void startQuery(ListView listview, BaseAdapter baseAdapter) {

		// Does nothing while a load is running; isLoading stays true until refreshListView or a
		// failing PubBean in handleMessage clears it.
		if (!isLoading) {
			if (!isConnectNet()) {
				ToastUtil.show(this, R.string.net_null);
			} else {
				// An empty adapter means a fresh start: the paging counters go back to 0 and the
				// footer is removed, so the query below asks for page 1.
				if (baseAdapter.getCount() == 0) {
					currentPage = 0;
					recordCount = 0;
					listview.removeFooterView(footLoadingView);
				}
				currentPage++;
				isLoading = true;
				// Subclasses fetch the page in loadData and must finish with refreshListView, or
				// isLoading stays set.
				loadData(currentPage, flag);
			}

		}

	}

	/**
	 * Page-loading hook for subclasses; does nothing by default.
	 */
	public void loadData(int pageNumberToQuery, boolean flag) {

	}

	public boolean isConnectNet() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// The active network info is null when there is no connection, and that counts as offline.
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isAvailable();
	}

	protected void userExit(boolean isLogin) {
		// After clearing, reloading fills the static UserBean fields with the cleared defaults, so
		// the rest of the app sees a logged-out user.
		clearUserInfo();
		getUserInfo();
		if (isLogin) {
			// Push alias removal runs on its own thread; its exceptions are printed and ignored.
			new Thread(new Runnable() {
						   @Override
						   public void run() {
							   try {
								   PushAgent.getInstance(currentActivity).removeAlias(String.valueOf(UserBean.UserId), "userid");
							   } catch (C.e e1) {
								   e1.printStackTrace();
							   } catch (JSONException e1) {
								   e1.printStackTrace();
							   }
						   }
					   }
			).start();
		}

	}

	protected void saveUserInfo() {
		// Marks the login in DaoSharedPreferences and copies the static UserBean fields into
		// preferences; Secretkey is derived from code, id, password and pwd, and birthday and sex
		// are written as 0 and 2.
		DaoSharedPreferences.getInstance().setLogin(true);

		SharedprefUtil.save(context, "UserId", UserBean.UserId);
		SharedprefUtil.save(context, "UserCode",
				UserBean.UserCode);
		SharedprefUtil.save(context, "Uid", UserBean.Uid);
		SharedprefUtil.save(context, "Password",
				UserBean.Password);
		SharedprefUtil.save(context, "Pwd", UserBean.Pwd);
		String secretkey = Util.getSecretkey(UserBean.UserCode, UserBean.UserId
				+ "", UserBean.Password, UserBean.Pwd);
		SharedprefUtil.save(context, "Secretkey", secretkey);
		SharedprefUtil.save(context, "Email",
				UserBean.Email);
		SharedprefUtil.save(context, "Mobile",
				UserBean.Mobile);
		SharedprefUtil.save(context, "NickName",
				UserBean.NickName);
		SharedprefUtil.save(context, "HeadImg", UserBean.HeadImg);
		SharedprefUtil.save(context, "UserLevel",
				UserBean.UserLevel);
		SharedprefUtil.save(context, "UserLabels",
				UserBean.UserLabels);

		SharedprefUtil.save(context, "BabyAge", UserBean.BabyAge);
		SharedprefUtil.save(context, "AvailableOrderCount",
				UserBean.AvailableOrderCount);
		SharedprefUtil.save(context, "RegTime", UserBean.RegTime);
		SharedprefUtil.save(context, "birthday", 0l);
		SharedprefUtil.save(context, "sex", 2);
	}

	protected void clearUserInfo() {
		// Resets the login fields written by saveUserInfo to 0 or null, zeroes the cart badge
		// count, clears IsAuth so isLogin returns false, and clears the stored QQ token and
		// feedback state.
		DaoSharedPreferences.getInstance().setLogin(false);

		SharedprefUtil.save(context, "UserId", 0);
		SharedprefUtil.save(context, "UserCode", null);
		SharedprefUtil.save(context, "Uid", null);
		SharedprefUtil.save(context, "Password", null);
		SharedprefUtil.save(context, "Pwd", null);
		SharedprefUtil.save(context, "Secretkey", null);
		SharedprefUtil.save(context, "Email", null);
		SharedprefUtil.save(context, "Mobile", null);
		SharedprefUtil.save(context, "NickName", null);
		SharedprefUtil.save(context, "UserLabels", null);

		// 清除购物车数量显示标志
		SharedprefUtil.save(context, "cart_num_flag", 0);

		// 清除登录状态
		SharedprefUtil.saveBoolean(context, "IsAuth", false);

		// 清空其他直接持有字段数据

		QQAccessTokenKeeper.getInstance(context).clear(context,
				HomeCityFragment.mTencent);

		FeedbackKeeper.getInstance(context).clear(context);
	}

	/**
	 * 如果需要获得用户信息调用此方法
	 */
	protected void getUserInfo() {

		// Each field falls back to 0 or null when never saved; the user id is also copied into
		// this instance's userId.
		UserBean.UserId = SharedprefUtil.get(context, "UserId", 0);
		userId = UserBean.UserId;
		UserBean.UserCode = SharedprefUtil.get(context,
				"UserCode", null);
		UserBean.Uid = SharedprefUtil.get(context, "Uid", null);
		UserBean.Password = SharedprefUtil.get(context,
				"Password", null);
		UserBean.Pwd = SharedprefUtil.get(context, "Pwd", null);
		UserBean.Email = SharedprefUtil.get(context,
				"Email", null);
		UserBean.Mobile = SharedprefUtil.get(context,
				"Mobile", null);
		UserBean.NickName = SharedprefUtil.get(context,
				"NickName", null);
		UserBean.UserLabels = SharedprefUtil.get(context,
				"UserLabels", null);

	}

	private void handleForward(Intent intent, String triggerType) {
		String needLogin = intent.getStringExtra("needlogin");
		// Any trigger type sets userCondition. A non-empty needlogin extra with no login shows a
		// toast and opens login carrying this intent's action, while this activity stays open.
		userCondition = true;
		if (needLogin != null && !"".equals(needLogin) && !isLogin()) {
			showToast("您还没有登录!");
			startActivityForLogin(intent.getAction());
		}
	}

	@Override
	protected int setLayoutId() {
		// Supplies R.layout.product as this activity's layout id to the base class.
		return R.layout.product;
	}

	private UpdataResultListener mUpdataResultListener;

	/**
	 * Outcome codes used here: FAIL_TYPE with an empty string, ADVERIMG_TYPE with the ad list,
	 * UPDATE_TYPE with the download URL, CANCEL_TYPE or EXIT_TYPE from the update dialog, and
	 * RESULT_OK_TYPE whenever a version reply arrives.
	 */
	public static interface UpdataResultListener {
		public static final int SUCCESS_TYPE = 1;
		public static final int FAIL_TYPE = 2;
		public static final int UPDATE_TYPE = 3;
		public static final int CANCEL_TYPE = 4;
		public static final int EXIT_TYPE = 5;
		public static final int RESULT_OK_TYPE = 6;
		public static final int ADVERIMG_TYPE = 7;

		void onResult(int type, Object obj);
	}

	public void setUpdataResultListener(UpdataResultListener listener) {
		this.mUpdataResultListener = listener;
	}

	/**
	 * Told true just before the update dialog is shown.
	 */
	public static interface DisplayDialogListener {
		public void onResult(boolean isAlreadyShow);
	}

	private DisplayDialogListener mDisplayDialogListener;

	public void setDisplayDialogListener(DisplayDialogListener listener) {
		this.mDisplayDialogListener = listener;
	}

	public void updataCheckRequestState(boolean flag) {
		isCheckRequestEnable = flag;
	}

	private void handleUpdateCacel(SharedPreferences sharedPreferences,
			final UpgradeBean upgradeBean) {
		// A forced update stores 0 as the cancel time and finishes; an optional one stores the
		// current time in milliseconds, shows a toast and sends start_app to the handler.
		if (upgradeBean.IsCoerce) {
			sharedPreferences.edit()
					.putLong("LOADING_LAST_CANCEL_UPDATE_TIME", 0).commit();
			finish();
		} else {
			sharedPreferences
					.edit()
					.putLong("LOADING_LAST_CANCEL_UPDATE_TIME",
							System.currentTimeMillis()).commit();
			showToast("您取消了更新，2周内不会再次提示。");
			handler.sendEmptyMessage(R.id.start_app);
		}
	}

	/**
	 * 检查更新
	 */
	protected void checkUpdata() {
		// The spinner is shown only on the More screen; the CHECKVISION branch of dealWithMessage
		// closes it when the reply arrives.
		if (currentActivity instanceof MoreActivity) {
			showProgress();
		}
		RequestParams params = new RequestParams();
		params.addBodyParameter("versionType", "2");
		NetWorkUtils.request(currentActivity, params, new UpgradeParser(),
				handler, "GetNewVersionRequest", CHECKVISION, 6);
	}

	// ********************************************************日志
	/**
	 * 上传日志
	 */
	protected void collect() {

		// Sends the cached log rows as one "data" body field; the reply arrives as COLLECT_MSGID.
		RequestParams params = new RequestParams();
		params.addBodyParameter("data", getData());
		NetWorkUtils.request(currentActivity, params, new UpgradeParser(),
				handler, "collect", COLLECT_MSGID);
	}

	private String getData() {
		// The number of rows comes from the cache_number preference, 20 by default, and the DAO
		// returns them under the "data" key.
		int number = SharedprefUtil.get(currentActivity,
				"cache_number", 20);
		String data = (String) dao.fetchLogList("" + number).get("data");
		return data;
	}

	/**
	 * 首页频道数据
	 */
	protected void requestHomeData() {
		RequestParams params = new RequestParams();
		// The reply is handled in the GETINDEXNEVATIONTAB branch, which stores the tabs or falls
		// back to the default tabs.
		NetWorkUtils.request(currentActivity, params, new IndexTabParser(),
				handler, "apphome/indexnav", GETINDEXNEVATIONTAB, 3);
	}

	/**
	 * 获取最新频道信息
	 */
	protected void requestChannel() {
		RequestParams params = new RequestParams();
		NetWorkUtils.request(currentActivity, params, new IndexTabParser(),
				handler, "ChannelMonitoring", GETCHANNEL, 6);
	}

	/**
	 * 上传错误日志
	 */
	protected void AddErrorLog() {
		RequestParams params = new RequestParams();
		// The level defaults to "5"; the request is sent only when stored error content exists,
		// and a successful upload deletes the local logs outside debug mode.
		String errLevel = SharedprefUtil.get(currentActivity,
				"exception_lever", "5");
		String errTitle = SharedprefUtil.get(currentActivity,
				"exception_title", null);
		String errContent = SharedprefUtil.get(currentActivity,
				"exception_content", null);

		params.addBodyParameter("ErrLevel", errLevel);
		params.addBodyParameter("ErrTitle", errTitle);
		params.addBodyParameter("ErrPath", "");
		params.addBodyParameter("ErrContent", errContent);
		if (errContent != null) {
			NetWorkUtils.request(currentActivity, params, new PayListParser(),
					handler, "AddErrorLog", ADD_ERROR_LOG_MSGID);
		}
	}

	// --------------------------------------------------------------------------------------

	private boolean bindLaunchInfo(PubBean pubBean) {
		boolean isError = false;
		// Only a successful reply is parsed; user, config, search word and menu data are saved to
		// preferences, and the result is true only when the ad list is non-empty.
		if (pubBean != null && pubBean.Success) {
			String json = pubBean.Json;
			Gson gs = getGson();
			LaunchInfoResultBean bean = gs.fromJson(json, LaunchInfoResultBean.class);
			if (bean != null && bean.Data != null) {
				// 新版用户信息
				if (bean.Data.UserInfo != null) {
					NewUserBean userBean = bean.Data.UserInfo;
					SharedprefUtil.save(context, "UserId",
							userBean.UserId);
					SharedprefUtil.save(context,
							"UserLevel", userBean.UserLevel);
					SharedprefUtil.save(context, "BabyAge",
							userBean.BabyAge);
					SharedprefUtil.save(context,
							"AvailableOrderCount",
							userBean.AvailableOrderCount);
					SharedprefUtil.save(context, "RegTime",
							userBean.RegTime);
				}

				ConfigBean config = bean.Data.Config;
				List<LaunchInfoResultBean.SearchLearn> searchLearnLists = bean.Data.SearchLearnList;
				if (config != null) {
					SharedprefUtil.save(context,
							"EnableSendMd5",
							config.EnableSendMd5);
					SharedprefUtil.save(context,
							"SharedBabyCoins",
							config.SharedBabyCoins);
					SharedprefUtil.save(context,
							"ShareEnabled",
							config.ShareEnabled);
				}

				if (searchLearnLists != null && searchLearnLists.size() > 0) {
					LaunchInfoResultBean.SearchLearn searchBean = searchLearnLists
							.get(0);
					if (searchBean != null) {
						SharedprefUtil.save(context,
								"SearchBeanTitle",
								searchBean.Title);
					}
				}

				if (bean.Data.IndexDefaultWord != null&& !StringUtils.isEmpty(bean.Data.IndexDefaultWord)) {
					SharedprefUtil.save(context,"IndexDefaultWord",bean.Data.IndexDefaultWord);
				}

				// 菜单栏
				List<LaunchInfoResultBean.MenuBean> menuList = bean.Data.MenuList;
				// A five-entry menu is checked entry by entry; a missing entry or any empty title,
				// image URL or link stops the loop and blocks saving, while complete entries have
				// both images preloaded.
				if (menuList != null && menuList.size() == 5) {
					for (int i = 0; i < menuList.size(); i++) {
						LaunchInfoResultBean.MenuBean menuBean = menuList
								.get(i);
						if (menuBean == null
								|| StringUtils.isEmpty(menuBean.Title)
								|| StringUtils.isEmpty(menuBean.MediaUrl)
								|| StringUtils
										.isEmpty(menuBean.MediaUrlSel)
								|| StringUtils.isEmpty(menuBean.Url)) {
							isError = true;
							break;
						}
						ImageLoader.getInstance().loadImage(
								menuBean.MediaUrlSel, null);
						ImageLoader
								.getInstance()
								.loadImage(menuBean.MediaUrl,
										null);
					}
				}
				if (!isError) {
					String menuJson = gs.toJson(bean.Data.MenuList);
					SharedprefUtil.save(context, "MenuList",
							menuJson);
				}

				// 广告
				ArrayList<AdviceBean> adList = bean.Data.AdList;
				// Ads take priority: the update dialog is disabled for this launch, the listener
				// gets the list, and true tells dealWithMessage not to report FAIL_TYPE.
				if (adList != null && adList.size() > 0) {
					// 表示当前不允许再次调取检查更新
					updataCheckRequestState(false);
					if (mUpdataResultListener != null) {
						mUpdataResultListener.onResult(
								UpdataResultListener.ADVERIMG_TYPE, adList);
					}
					return true;
				}
			}

		}
		return false;
	}

	public void loadLaunchInfoData() {
		RequestParams params = new RequestParams();
		// Sends the stored user id, 0 when logged out; the reply goes through the handler as
		// GETLAUNCHINFO, while the config request below is sent through the Volley queue and
		// answered by the listeners that follow.
		params.addBodyParameter("UserId", String.valueOf(SharedprefUtil.get(
				context, "UserId", 0)));
		NetWorkUtils.request(currentActivity, params, new UpgradeParser(),
				handler, "GetLaunchInfoRequest", GETLAUNCHINFO, 6);
		String url = Config.getUrl(context, 6,
				"QueryAccCenterConfigReq", "gateway/");
		GsonRequest<QueryAccCenterConfigBean> request = new GsonRequest<QueryAccCenterConfigBean>(
				context, Method.POST, url, QueryAccCenterConfigBean.class,
				getQueryAccCenterConfigBeanListener(), getErrorListener());
		MyzjApplication.getInstance().addToRequestQueue(request);
	}

	public Response.Listener<QueryAccCenterConfigBean> getQueryAccCenterConfigBeanListener() {
		Response.Listener<QueryAccCenterConfigBean> listener = new Response.Listener<QueryAccCenterConfigBean>() {
			@Override
			public void onResponse(QueryAccCenterConfigBean response) {
				// The reply is stored as JSON only when it succeeds with at least one config;
				// otherwise the JSON saved earlier stays.
				if (response.Success
						&& response.Data != null
						&& response.Data.AccCenterConfigs != null
						&& response.Data.AccCenterConfigs.size() > 0) {
					Gson gson = new Gson();
					String json = gson.toJson(response);
					SharedprefUtil.save(context,
							"QueryAccCenterConfigReq", json);
				}
			}
		};
		return listener;
	}

	public Response.ErrorListener getErrorListener() {
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Volley errors are only printed, so a failed config request leaves the saved JSON
				// as it was.
				error.printStackTrace();
			}
		};
		return errorListener;
	}

	
	
	
	// ---------------------------------apk更新---------------------------------------------------
	/**
	 * 处理网络请求结果
	 */
	
	@Override
	protected void dealWithMessage(Message msg) {

		// A launch reply without ads reports FAIL_TYPE, so FAIL_TYPE here also covers a successful
		// reply that simply carried no ads.
		if (GETLAUNCHINFO == msg.what) {
			if (msg.obj != null) {
				PubBean pubBean = (PubBean) msg.obj;
				boolean result = bindLaunchInfo(pubBean);
				if (!result) {
					if (mUpdataResultListener != null) {
						mUpdataResultListener.onResult(
								UpdataResultListener.FAIL_TYPE, "");
					}
				}
			}
		} else if (CHECKVISION == msg.what) {

			// RESULT_OK_TYPE is reported as soon as a version reply arrives, before its content is
			// checked.
			if (mUpdataResultListener != null) {
				mUpdataResultListener
						.onResult(UpdataResultListener.RESULT_OK_TYPE, "");
			}
			cancelProgress();
			if (msg.obj != null) {
				PubBean pubBean = (PubBean) msg.obj;
				if (pubBean.Success) {
					UpgradeParser.UpgradeReturn upgradeReturn = (UpgradeParser.UpgradeReturn) pubBean.Data;
					if (upgradeReturn != null
							&& upgradeReturn.upgradeBean != null
							&& upgradeReturn.upgradeBean.size() > 0) {
						UpgradeBean upgradeBean = null;
						UpgradeBean adressBean = null;
						// When several entries share a type, the last one wins: type 1 is the app
						// version and type 3 the address data version.
						for (int i = 0; i < upgradeReturn.upgradeBean.size(); i++) {
							if (upgradeReturn.upgradeBean.get(i).DataType == 1) {
								upgradeBean = upgradeReturn.upgradeBean.get(i);
							}
							if (upgradeReturn.upgradeBean.get(i).DataType == 3) {
								adressBean = upgradeReturn.upgradeBean.get(i);
							}

						}
						if (adressBean != null) {
							int oldVersion = SharedprefUtil.get(context,
									SharedprefUtil.AdressVersion, 0);
							// A newer address data version is saved, the stored addresses are
							// deleted and the cached city list is emptied.
							if (oldVersion < adressBean.Version) {
								SharedprefUtil.save(context,
										SharedprefUtil.AdressVersion,
										adressBean.Version);
								if (dao == null) {
									dao = new DatabaseDao(context);
								}
								dao.deleteAddress();
								SharedprefUtil.save(context,
										SharedprefUtil.AllCityKey, "");
							}
						}

						if (upgradeBean != null) {
							// Compares integer version codes, for example server 120 against local
							// 118, and prompts only when a download URL is present.
							if (upgradeBean.Version > Integer
									.parseInt(MobileUtils
											.getVersionCode(this))) {
								// 服务器返回版本大于本地版本 提示更新
								if (upgradeBean.DownloadUrl != null
										&& !"".equals(upgradeBean.DownloadUrl)) {
									
									// While launch ads are showing, the update is kept for later;
									// otherwise the display listener is told and the dialog shown,
									// and any kept update is cleared.
									if(!isCheckRequestEnable){
										UpdateInfoKeeper.getInstance(
												currentActivity).keepUpdateInfoBean(upgradeBean);
									}else{
										if (mDisplayDialogListener != null) {
											mDisplayDialogListener
													.onResult(true);
										}
										showDilaogForUpdata(upgradeBean);
										UpdateInfoKeeper.getInstance(
												currentActivity).clear();
									}

								} else {
									// Only the More screen, where the user asked for the check, is
									// told that no update is available.
									if (currentActivity instanceof MoreActivity) {
										if (mUpdataResultListener != null) {
											mUpdataResultListener
													.onResult(
															UpdataResultListener.FAIL_TYPE,
															"");
										}
									}
								}
							} else {
								// 服务器返回版本不大于本地版本
								if (currentActivity instanceof MoreActivity) {
									if (mUpdataResultListener != null) {
										mUpdataResultListener
												.onResult(
														UpdataResultListener.FAIL_TYPE,
														"");
									}
								}
							}
						} else {
							if (currentActivity instanceof MoreActivity) {
								if (mUpdataResultListener != null) {
									mUpdataResultListener
											.onResult(
													UpdataResultListener.FAIL_TYPE,
													"");
								}
							}
						}
					}

				} else {
					// The server error is shown as a toast on every screen except the splash
					// screen.
					if (!(currentActivity instanceof SplashActivity))
						showToast(pubBean.ErrorMsg);
				}
			}
		}

		if (COLLECT_MSGID == msg.what) {
			if (msg.obj != null) {
				PubBean pubBean = (PubBean) msg.obj;
				if (pubBean.Success) {
				}
			}
		}

		

		if (ADD_ERROR_LOG_MSGID == msg.what) {
			if (msg.obj != null) {
				PubBean pubBean = (PubBean) msg.obj;
				if (pubBean.Success) {

					// 上传成功，非调试模式下删除本地log文件夹中的日志文件
					boolean isDebug = SharedprefUtil.getBoolean(context,
							SharedprefUtil.IsDebug, Config.isDebug);
					// Local log files are deleted only after a successful upload and only when
					// debug mode is off.
					if (!isDebug) {
						Util.delAllFile(Const.getLogPath());
					}

				}
			}
		}

		if (msg.what == GETINDEXNEVATIONTAB) {
			if (msg.obj != null) {
				PubBean pubBean = (PubBean) msg.obj;
				if (pubBean.Success) {
					IndexTabParser.IndexTabReturn tabReturn = (IndexTabParser.IndexTabReturn) pubBean.Data;
					if (tabReturn != null && tabReturn.tabBeanList != null
							&& tabReturn.tabBeanList.size() > 0) {
						// Fetched tabs are stored; on failure the defaults are saved only when no
						// tabs are stored yet, so saved tabs are never overwritten by the
						// defaults.
						dao.insertTab(tabReturn.tabBeanList);
					}
				}else{
					// 请求失败且本地没有频道时，保存默认频道
					if(dao.fetchTabList().size()<=0){
						saveTabData();
					}
				}
			}
		}
	}

/**
 * 通用的悬浮提示窗
 * @param view
 * @param msgBean
 */
public void showTopNavigation(View view, MsgBean msgBean) {
	// The popup is built once: full width and 240 pixels high, with a background drawable and
	// outside touches enabled so tapping outside closes it.
	if (navigationMenu == null) {
		popContentView = LayoutInflater.from(MainActivity.this).inflate(
				R.layout.search_typepop_menu, null);
		FontsManager.changeFonts(popContentView);
		TextView title = (TextView) popContentView.findViewById(R.id.title);
		TextView content = (TextView) popContentView
				.findViewById(R.id.content);
		ImageView delete = (ImageView) popContentView
				.findViewById(R.id.delete_imageview);
		popContentView.measure(0, 0);
		navigationMenu = new PopupWindow(popContentView,
				ViewGroup.LayoutParams.MATCH_PARENT, 240);
		navigationMenu.setContentView(popContentView);
		navigationMenu.setFocusable(true);
		navigationMenu.setBackgroundDrawable(new BitmapDrawable());
		navigationMenu.setOutsideTouchable(true);
		delete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dimissPop();
			}
		});

	}
	((TextView) popContentView.findViewById(R.id.title)).setText(msgBean.Title);
	((TextView) popContentView.findViewById(R.id.content)).setText(msgBean.Content);
	if (navigationMenu.isShowing()) {
		navigationMenu.dismiss();
	} else {
		navigationMenu.showAsDropDown(view, 60,
				DisplayUtil.dip2px(MainActivity.this, 0));
	}
}

	private void dimissPop() {
		// Only reached from the popup's own delete button, so navigationMenu already exists.
		if (navigationMenu.isShowing()) {
			navigationMenu.dismiss();
		}
	}

	private void showHint(String title, String content) {
		// A one-button notice whose button only closes it.
		DialogUtils.createOneBtnDialog(context, title, content,
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						DialogUtils.disMissDialog();
					}
				});
	}

	// 公用 本地默认tab save
	public void saveTabData() {
		// Seven default tabs with fixed codes and names, inserted in this order through the DAO.
		ArrayList<TabBean> tabBean = new ArrayList<TabBean>();
		TabBean bean = new TabBean();
		bean.Code = "9";
		bean.Name = "推荐";
		tabBean.add(bean);

		TabBean bean1 = new TabBean();
		bean1.Code = "11";
		bean1.Name = "特卖";
		tabBean.add(bean1);

		TabBean bean2 = new TabBean();
		bean2.Code = "10";
		bean2.Name = "海淘";
		tabBean.add(bean2);

		TabBean bean3 = new TabBean();
		bean3.Code = "12";
		bean3.Name = "用的";
		tabBean.add(bean3);

		TabBean bean4 = new TabBean();
		bean4.Code = "13";
		bean4.Name = "孕妈";
		tabBean.add(bean4);

		TabBean bean5 = new TabBean();
		bean5.Code = "19";
		bean5.Name = "吃的";
		tabBean.add(bean5);

		TabBean bean6 = new TabBean();
		bean6.Code = "14";
		bean6.Name = "穿的";
		tabBean.add(bean6);

		dao.insertTab(tabBean);
	}

	public void showDilaogForUpdata(final UpgradeBean upgradeBean) {
		SharedPreferences sharedPreferences = getSharedPreferences(
				"com.lib.dortavel.version_preferences", MODE_PRIVATE);
		sharedPreferences.getLong("LOADING_LAST_CANCEL_UPDATE_TIME", 0);
		String[] btnNames = new String[2];
		OnClickListener[] clicks = new OnClickListener[2];
		// Button 0 is exit or cancel and button 1 is update; the click handlers are stored at the
		// same indexes.
		btnNames[1] = "更新";
		clicks[0] = new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (currentActivity instanceof MoreActivity) {
				}
				if (mUpdataResultListener != null) {
					// Button 0 reports EXIT_TYPE for a forced update and CANCEL_TYPE otherwise,
					// and always closes the dialog.
					if (upgradeBean.IsCoerce) {
						mUpdataResultListener.onResult(
								UpdataResultListener.EXIT_TYPE, "");
					} else {
						mUpdataResultListener.onResult(
								UpdataResultListener.CANCEL_TYPE, "");
					}
				}
				DialogUtils.disMissDialog();

			}
		};
		if (upgradeBean.IsCoerce) {
			btnNames[0] = "退出";
			clicks[1] = new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mUpdataResultListener != null) {
						mUpdataResultListener.onResult(
								UpdataResultListener.UPDATE_TYPE,
								upgradeBean.DownloadUrl);
					}
					DialogUtils.disMissDialog();

				}

			};
		} else {
			btnNames[0] = "取消";
			clicks[1] = new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The optional update's second button reports UPDATE_TYPE only when a download
					// URL exists; the forced variant above sends it without checking.
					if (upgradeBean.DownloadUrl == null
							|| "".equals(upgradeBean.DownloadUrl)) {
					} else {
						if (mUpdataResultListener != null) {
							mUpdataResultListener.onResult(
									UpdataResultListener.UPDATE_TYPE,
									upgradeBean.DownloadUrl);
						}
					}
					DialogUtils.disMissDialog();
				}

			};
		}
		DialogUtils.createDialog(context, "发现新版本  " + upgradeBean.VersionName,
				upgradeBean.Content, btnNames, -1, clicks);
		// Adjusts the dialog just built: content aligned top-left with no margins, so long release
		// notes read from the top.
		BaseDialog baseDialog = DialogUtils.getBaseDialog();
		if (baseDialog != null) {
			LinearLayout contentLayout = (LinearLayout) baseDialog
					.findViewById(R.id.dialog_contentLayout);
			TextView contentText = (TextView) baseDialog
					.findViewById(R.id.dialog_content);
			contentLayout.setGravity(Gravity.TOP | Gravity.LEFT);
			contentText.setGravity(Gravity.TOP | Gravity.LEFT);
			LinearLayout.LayoutParams contentParams = (android.widget.LinearLayout.LayoutParams) contentText
					.getLayoutParams();
			contentParams.setMargins(0, 0, 0, 0);
			contentText.setLayoutParams(contentParams);
		}

	}

	public Gson getGson() {
		// Created on first use and then reused by bindLaunchInfo and anything else calling this
		// method.
		if (gson == null) {
			gson = new Gson();
		}
		return gson;
	}

	// ---------------------------------apk更新---------------------------------------------------
	
	/**
	 * 判断app是否处于前台
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isAppOnForeground(Context context) {
		// True only when the process named exactly like the package reports foreground importance;
		// a suffixed process such as ":push" never matches, and a null process list gives false.
		boolean result;

		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = context.getPackageName();
		List<RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		if (appProcesses == null)
			result = false;
		else {
			result = false;
			for (RunningAppProcessInfo appProcess : appProcesses) {
				if (appProcess.processName.equals(packageName)
						&& appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {

					result = true;
					return result;
				}
			}
		}
		return result;
	}
	
	 /**
	  * Returns the seconds value recorded in onCreate.
	  */
	 protected long getTime() {
		return time;
	}
	 
	 private boolean isActive = false;
	
}
