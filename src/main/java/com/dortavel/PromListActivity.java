/*
 * Hosts a swipe-to-refresh WebView for a promotion page and bridges it to native code. onCreate
 * reads the launch extras in initView, registers the bridge handlers, then calls jumpWeb, which
 * loads jumpUrl and attaches the Myzj JavaScript object. jumpWeb sends signed credential headers
 * only when Config.isShopUrl accepts the address. The page and native code share jumpUrl, title,
 * content and iconUrl: the page's share-config calls overwrite them and every share path reads
 * them. pageUrl is updated each time a page starts loading and decides whether token, identity,
 * location and user id are handed to the page. The activity also schedules or cancels local
 * notifications through JobScheduler, and passes share-success broadcasts back to the page.
 */
package com.dortavel;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.dortavel.bean.BaseExecuteable;
import com.dortavel.bean.NoticeBean;
import com.dortavel.bean.PromListMenuBean;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.WebViewConfigBean;
import com.dortavel.custom.ScrollSwipeRefreshLayout;
import com.dortavel.db.dao.DaoSharedPreferences;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.parser.HomeParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.service.NotificationService;
import com.dortavel.stack.ExitApplication;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.Config;
import com.dortavel.util.Const;
import com.dortavel.util.DateUtils;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.GAUtils;
import com.dortavel.util.LogUtil;
import com.dortavel.util.MobileUtils;
import com.dortavel.util.ModuleUtils;
import com.dortavel.util.ShareUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.StringUtils;
import com.dortavel.util.Util;
import com.dortavel.view.CustomPopWindow;
import com.dortavel.webview.WVJBWebViewClient;
import com.umeng.analytics.MobclickAgent;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MainActivity supplies the title-bar buttons, isLogin, toasts, the message handler that feeds
 * dealWithMessage, and the Weibo objects passed to ShareUtils.
 */
public class PromListActivity extends MainActivity implements View.OnClickListener,
		WVJBWebViewClient.PromClickListener {
	/** 分享到微信好友 */
	public static final int SHARE_TYPE_WX = 1;
	/** 分享到微信朋友圈 */
	public static final int SHARE_TYPE_WX_GRUOP = 2;
	/** 分享到新浪微博 */
	public static final int SHARE_TYPE_WB = 3;
	/** 分享到腾讯QQ */
	public static final int SHARE_TYPE_QQ = 4;
	/**分享方式,微信好友，微信朋友圈，新浪，腾讯*/
	private int shareType = SHARE_TYPE_WX;
	/**普通分享*/
	public static final int SHARE_NORMAL_TYPE = 1;
	/**促销分享*/
	public static final int SHARE_SALE_TYPE = 2;
	/**
	 * 领取优惠券请求的消息标识
	 */
	private static final int SET_USER_COUPON_ID = 1;
	private Context mContext;
	ScrollSwipeRefreshLayout promList_refreshLayout;
	private int type;		//宝贝币类型
	private String number;	//宝贝币数量

	/** 加载的页面地址 */
	public String jumpUrl = null;
	/** 网页当前显示的页面地址（用户的数据只交给商城自己的页面） */
	private volatile String pageUrl;
	/**
	 * Both the Myzj JavaScript object and the WVJB handlers are attached to this view, and
	 * refresh, back and key handling all act on it.
	 */
	private WebView promwebview;
	/** 优惠券代码 */
	private String couponId = null;
	/** 登录页请求码 */
	private static final int CONNECTION_RESULT = 3231;
	/** 分享标题 */
	private String title = null;
	/**
	 * 分享内容描述
	 */
	private String content = null;
	
	/**图标地址*/
	private String iconUrl = null;
	/**
	 * Created lazily, either by the first overflow tap or by a WebViewConfig menu. Both paths
	 * share this one instance, so items the page adds persist for the activity's lifetime.
	 */
	CustomPopWindow pop;
	/**
	 * Read from the index extra, default 0, and passed to ModuleUtils each time a URL load is
	 * intercepted.
	 */
	private int index;
	/**
	 * Set in initView, which runs from onCreate before onStart registers receiver, so receiver
	 * always finds it non-null.
	 */
	private WVJBWebViewClient mWebViewClient;
	/**
	 * Cleared by the page through isHiddenAppShareBtn(false). After that, taps on the share icon
	 * do nothing even though the icon stays visible.
	 */
	private boolean shareBtnFlag = true;
	public static final String BROAD_RECEIVE_ACTION_SHARE_SUCCESS = "com.dortavel.receiver_action_webview_share";
	/**
	 * The latest title reported by the page. Every share path falls back to it when title is
	 * empty.
	 */
	private String webTitle;
	private RelativeLayout common_title_layout;
	private LinearLayout title_back_layout;
	private ProgressBar mProgressBar;
	/**
	 * When the share extra is true, the share flow opens right after the first load has been
	 * started.
	 */
	private boolean share = false;
	public static boolean isRefreshData = false;
	
    public static final String SHARE_TYPE_KEY = "share_type";
    
    private ModuleUtils moduleUtils = null;
    /**
     * Counts SetUserCoupon attempts. Starting at 1, a failure triggers a retry only while it is
     * below 3, so the first claim can send at most three requests: 1 → retry → 2 → retry → 3 →
     * stop. The counter is never reset.
     */
    private int sendCount = 1;
    
	/**
	 * initView does all the setup and starts the first load. After that the activity is added to
	 * ExitApplication's stack.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mContext = this;
		
		setBackBtn(-1,-1,0);
    	
    	// The extra is a decimal string. A missing extra gives 1, "2" gives SHARE_TYPE_WX_GRUOP,
    	// and a non-numeric value makes Integer.valueOf throw NumberFormatException.
    	String shareTypeTemp = getIntent().getStringExtra(SHARE_TYPE_KEY);
    	if( shareTypeTemp == null )
    		shareType = 1;
    	else
    		shareType = Integer.valueOf(shareTypeTemp);
		initHeader();
		initView();
		ExitApplication.getInstance().addActivity(this);
	}

	private void showAnimation() {
		// Both conditions must hold: type must be 6 and the count positive. Because &&
		// short-circuits, number is parsed only for type 6, and a null or non-numeric number then
		// throws NumberFormatException.
		if (type == 6 && Integer.valueOf(number) > 0) {
			// 显示宝贝币动画
			Handler mHandler = new Handler();
			mHandler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					Util.showBabyCoinDialog(PromListActivity.this);
					Util.setTexts(number);
				}
			}, 300);
		}
	}

	/**
	 * Stops onStart from registering receiver a second time when the activity is restarted.
	 * Registration lasts from the first onStart until onDestroy unregisters it.
	 */
	private boolean receiverRegistered = false;

	@Override
	protected void onStart() {
		super.onStart();
		if (receiverRegistered) {
			return;
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction(BROAD_RECEIVE_ACTION_SHARE_SUCCESS);
		registerReceiver(receiver, filter);
		receiverRegistered = true;
	}

	/**
	 * initView looks up progressBar, promList_refreshLayout, promwebview and both title layouts in
	 * this layout.
	 */
	@Override
	public int setLayoutId() {

		return R.layout.promlist;
	}

	@Override
	protected int setBottomLayoutId() {
		return -1;
	}

	/**
	 * Items merged in by the page's WebViewConfig call appear in this drop-down, anchored under
	 * title_right_icon.
	 */
	@Override
	public void oneTopRightClick(View view) {
		if(pop == null)
		{
			pop = new CustomPopWindow(mContext);
		}
		pop.showAsDropDown(findViewById(R.id.title_right_icon));
	}
	
	/**
	 * shareBtnFlag lets the page disable the button without hiding it.
	 */
	@Override
    public void secondTopRightClick(View view)
	{
		if(shareBtnFlag){
			share();
		}
	}
	
	/**
	 * Sends couponId as the code field to SetUserCoupon. The parsed PubBean comes back through
	 * handler to dealWithMessage, with what set to SET_USER_COUPON_ID.
	 */
	private void addCoupon()
    {
        RequestParams params = new RequestParams();
        params.addBodyParameter("code", couponId);
        NetWorkUtils.request(mContext, params, new HomeParser(), handler, "SetUserCoupon", SET_USER_COUPON_ID);
    }
	
	/**
	 * A share that carries a coupon needs a logged-in user. Without a login, the login screen
	 * opens and onActivityResult then reloads the page through jumpWeb; it does not reopen the
	 * dialog.
	 */
	private void share() {
		if (couponId != null) {// 需要优惠券的
			if (isLogin()) {
				showSharePop();
			} else {// 转调登陆页
				Intent intent = new Intent("com.dortavel.LoginActivity");
				intent.putExtra("resourceUrl",
						mContext.getResources().getString(R.string.myzj_webview));
				startActivityForResult(intent, CONNECTION_RESULT);
			}

		} else {// 普通分享
			showSharePop();
		}
	}

	// 点击分享弹出窗口
	private void showSharePop() {
		// The four callbacks follow the same steps: fill an empty title from webTitle, build
		// {text, jumpUrl, iconUrl}, share, then claim the coupon if couponId is set. The claim is
		// sent right after the share call returns, whatever that call did.
		DialogUtils.showDialog(this, R.layout.share_plat, 2, new BaseExecuteable() {
			@Override
			public void executeWeixin() {
				super.executeWeixin();
				//分享逻辑,微信分享
				if(StringUtils.isEmpty(title)){
					title = webTitle;
				}
				// The text is content unless content is null or empty, in which case it is the
				// title. For example, content "" with title "Sale" gives "Sale". String
				// concatenation renders a null title as "null".
				String[] share_content = {
					(content!=null&&!"".equals(content))?content:(""+title),
	                jumpUrl,iconUrl
	            };
				if(share_content != null)
					ShareUtils.shareToWeixin(PromListActivity.this, share_content, title,5);
				

				if (couponId != null) {
					addCoupon();
				}
				
			}
			@Override
			public void executeWeixinFriendShip() {
				super.executeWeixinFriendShip();
				/**
	             *  分享逻辑
	             *  微信朋友圈
	              * */
	            if(StringUtils.isEmpty(title)){
	                title = webTitle;
	            }
	            String[] share_content = {
	                (content!=null&&!"".equals(content))?content:(""+title),
	                jumpUrl,iconUrl
	            };

	            if( share_content!=null)
	                ShareUtils.shareToWeixinFriendcircle(PromListActivity.this,share_content,title,5);

				if (couponId != null) {
					addCoupon();

				}
				
			}
			@Override
			public void executeQQ(String openid) {
				super.executeQQ(openid);
				/**
	             *  分享逻辑
	              * */
				if(StringUtils.isEmpty(title)){
					title = webTitle;
				}
				
				// Unlike the other three branches, the fallback here is title itself, so a null
				// title stays null instead of becoming the text "null".
				String[] share_content = {
						(content!=null&&!"".equals(content))?content:title,
	                jumpUrl,iconUrl
	            };

				
				if( share_content!=null)
	                ShareUtils.shareToTencent( PromListActivity.this,share_content,title,5);


				if (couponId != null) {
					addCoupon();
				}
				
			}
			@Override
			public void executeSina(String openid) {
				super.executeSina(openid);
				//分享逻辑,新浪微博分享
				if(StringUtils.isEmpty(title)){
					title = webTitle;
				}
				// Only this branch appends the fixed mention-and-link suffix to the text, whether
				// the text came from content or from title.
				String[] share_content = {
					((content!=null&&!"".equals(content))?content:(""+title))+"@示例商城   点击查看：",
	                jumpUrl,iconUrl
	            };
				if(share_content != null)
					ShareUtils.shareToSinaWeibo(PromListActivity.this,share_content,mWeiboShareAPI,mSsoHandler,mWeiboAuth, title,5);

				if (couponId != null) {
					addCoupon();
				}
			}
		});
		
	}
	/**
	 * Shares straight to one target chosen by shareType 1–4, with no dialog. Any other value does
	 * nothing. This path never claims a coupon.
	 */
	private void showSharePop(int shareType,String url,String title,String desc,String imgUrl){
		String shareContent = ((desc!=null&&!"".equals(desc))?desc:(""+title));
		String [] share_content = {shareContent,url,imgUrl};
		switch (shareType) {
		case SHARE_TYPE_WX:
			//分享逻辑,微信分享
			
			ShareUtils.shareToWeixin(PromListActivity.this, share_content, title,5);
			break;
		case SHARE_TYPE_WX_GRUOP:
			ShareUtils.shareToWeixinFriendcircle(PromListActivity.this,share_content,title,5);
			break;
		case SHARE_TYPE_WB:
			ShareUtils.shareToSinaWeibo(PromListActivity.this,share_content,mWeiboShareAPI,mSsoHandler,mWeiboAuth, title,5);
			break;
		case SHARE_TYPE_QQ:
			ShareUtils.shareToTencent( PromListActivity.this,share_content,title,5);
			break;
		default:
			break;
		}

		

	}
	/**
	 * Used for content supplied by the page. The arguments are captured by the callbacks, so the
	 * fields read by share() are left untouched, and no coupon is claimed.
	 */
	private void showSharePop(String url,String title,String desc,String imgUrl) {
		DialogUtils.showDialog(this, R.layout.share_plat, 2, new BaseExecuteable() {
			@Override
			public void executeWeixin() {
				super.executeWeixin();
				String shareContent = ((desc!=null&&!"".equals(desc))?desc:(""+title));
				String [] share_content = {shareContent,url,imgUrl};
				if(share_content != null)
					ShareUtils.shareToWeixin(PromListActivity.this, share_content, title,5);

			}
			@Override
			public void executeWeixinFriendShip() {
				super.executeWeixinFriendShip();
				String shareContent = ((desc!=null&&!"".equals(desc))?desc:(""+title));
				String [] share_content = {shareContent,url,imgUrl};
				if(share_content != null)
					ShareUtils.shareToWeixinFriendcircle(PromListActivity.this,share_content,title,5);

			}
			@Override
			public void executeQQ(String openid) {
				super.executeQQ(openid);
				String shareContent = ((desc!=null&&!"".equals(desc))?desc:(""+title));
				String [] share_content = {shareContent,url,imgUrl};
				if(share_content!=null)
					ShareUtils.shareToTencent( PromListActivity.this,share_content,title,5);

			}
			@Override
			public void executeSina(String openid) {
				super.executeSina(openid);
				String shareContent = ((desc!=null&&!"".equals(desc))?desc:(""+title));
				String [] share_content = {shareContent,url,imgUrl};
				if(share_content != null)
					ShareUtils.shareToSinaWeibo(PromListActivity.this,share_content,mWeiboShareAPI,mSsoHandler,mWeiboAuth, title,5);
			}
		});

	}

	/**
	 * A null message means the request failed outright, so the progress indicator is cancelled and
	 * a toast is shown. Only SetUserCoupon results are handled: a non-null PubBean with Success
	 * false triggers a retry, within the sendCount budget.
	 */
	@Override
	public void dealWithMessage(Message msg) {
		if (msg == null) {
			cancelProgress();
			showToast("加载失败!");
		} else {
			switch (msg.what) {
			case SET_USER_COUPON_ID:
				if(msg.obj!=null){
					PubBean pubBean = (PubBean) msg.obj;
					if (pubBean.Success == false&&sendCount<3) {
						addCoupon();
						sendCount++;
					}
				}
				break;
			}
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Runs for any resultCode after the login screen returns. jumpWeb re-reads the stored
		// credentials, so a fresh login reaches the headers of the reload.
		if (requestCode == CONNECTION_RESULT) {
			jumpWeb();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		GAUtils.setScreenName(this,R.string.PromListActivity);
		MobclickAgent.onResume(mContext); 
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(mContext);
	}

	/**
	 * Pairs with the single registration made in onStart.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(receiver!=null){
        	unregisterReceiver(receiver);
        }
	}

	/**
	 * 初始化头部
	 */
	private void initHeader() {

	}

	/**
	 * Turns a share-success broadcast into a JSON object and calls the page's shareResult handler.
	 * Missing extras default to "", "2" and "false". For example, url a, shareType 1 and success
	 * true give {"url":"a","shareType":"1","success":"true"}.
	 */
	BroadcastReceiver receiver = new BroadcastReceiver() {
        
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(BROAD_RECEIVE_ACTION_SHARE_SUCCESS.equals(action)){
                Bundle bundle = intent.getExtras();
                String url = bundle.getString("url", "");
                String shareType = bundle.getString("shareType", "2");
                String success = bundle.getString("success", "false");
                // Each value is inserted between quotes without escaping. A malformed result is
                // caught as JSONException below, and nothing is sent to the page.
                StringBuffer jsonBuffer = new StringBuffer();
                jsonBuffer.append("{");
                jsonBuffer.append("\"url\"");
                jsonBuffer.append(":");
                jsonBuffer.append("\"" + url + "\"");
                jsonBuffer.append(",");
                jsonBuffer.append("\"shareType\"");
                jsonBuffer.append(":");
                jsonBuffer.append("\"" + shareType + "\"");
                jsonBuffer.append(",");
                jsonBuffer.append("\"success\"");
                jsonBuffer.append(":");
                jsonBuffer.append("\"" + success+ "\"");
                jsonBuffer.append("}");
                try {
                    // The page's reply is ignored because the callback is empty.
                    mWebViewClient.callHandler("shareResult",new JSONObject(jsonBuffer.toString()), new WVJBWebViewClient.WVJBResponseCallback() {
                        
                        @Override
                        public void callback(Object data) {
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
	/**
	 * 初始化控件
	 */
	private void  initView() {
		// Reads every launch extra, styles the title bar, splits a coupon code off the title, and
		// sets up pull-to-refresh and the WebView with both bridges before loading. The bridge
		// client and its handlers are installed before jumpWeb starts the load, so the first page
		// can reach them.
		mProgressBar = (ProgressBar)findViewById(R.id.progressBar);
		moduleUtils = new ModuleUtils(mContext, null, null);
		
		common_title_layout = (RelativeLayout)findViewById(R.id.common_title_layout);
		title_back_layout = (LinearLayout)findViewById(R.id.title_back_layout);
		
		jumpUrl = getIntent().getStringExtra("url");
		share = getIntent().getBooleanExtra("share", false);
		
		number = getIntent().getStringExtra(Const.BABY_COIN_CONTENT);
		type = getIntent().getIntExtra(Const.BABY_COIN_TYPE, -1);
		
		// A URL containing htFlag gets the alternate title colour and no share icon. The share
		// icon is added only on the other branch.
		if(jumpUrl!=null && jumpUrl.contains("htFlag")){
			common_title_layout.setBackgroundColor(getResources().getColor(R.color.haitao_title_color));
			title_back_layout.setBackgroundResource(0);
		}else{
			setRightSecondBtn(R.drawable.icon_share);
		}
		setRightOneBtn(R.drawable.icon_pro_list_dot,-1,0,0);
		iconUrl = getIntent().getStringExtra("iconUrl");
		// Preloads the icon into the image cache so a later share can use it.
		ImageLoader.getInstance().loadImage(iconUrl, null);
		title = getIntent().getStringExtra("title");

		

		// A title of the form name&code carries a coupon code. Only the first & splits it:
		// "Sale&ABC" gives title "Sale" and couponId "ABC", and "A&B&C" gives "A" and "B&C".
		if (title != null && !"".equals(title) && title.contains("&")) {
			couponId = title.substring(title.indexOf("&") + 1);
			title = title.substring(0, title.indexOf("&"));
		}
		promList_refreshLayout = (ScrollSwipeRefreshLayout) this
				.findViewById(R.id.promList_refreshLayout);
		promwebview = (WebView) findViewById(R.id.promwebview);
		//下啦刷新效果
		promList_refreshLayout.setViewGroup(promwebview);
		promList_refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if(promwebview!=null){
					promwebview.reload();
				}
			}
		});
		promList_refreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, 
				R.color.holo_orange_light, R.color.holo_red_light);
		
		// JavaScript must be on for both bridges to work.
		WebSettings webSettings = promwebview.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setDomStorageEnabled(true);
	    promwebview.setWebViewClient(viewClient);
	    promwebview.setWebChromeClient(new MyWebChromeClient());
	    
	    // 实例化JS桥接的WebViewClient
	    mWebViewClient = new WVJBWebViewClient(mContext, promwebview) {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Recorded before super so that every gated bridge call made during the new page's
				// load checks that page. The field is volatile because @JavascriptInterface
				// methods run on a WebView background thread, not the UI thread.
				pageUrl = url;
				super.onPageStarted(view, url, favicon);
			}
		};
	    mWebViewClient.setmPromClickListener(this);
	    // This is the last client set on the view, so this client handles navigation and calls
	    // shouldOverrideUrlLoad on this activity.
	    promwebview.setWebViewClient(mWebViewClient);
	    registerHandler(); // 注册H5调用Native方法
	    
		jumpWeb();
		// Runs after jumpWeb so the share uses the title, coupon and URL read above.
		if(share){
			share();
		}
		index = getIntent().getIntExtra("index", 0);

	}
	 // 注册H5可调用的Native方法
    private void registerHandler() {
        // Registers the handlers the page calls by name through the WVJB bridge. Only the token
        // and share-config handlers check pageUrl first.
        mWebViewClient.registerHandler("Myzj.callNativeShare", new WVJBWebViewClient.WVJBHandler() {
            
            @Override
            public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
                // 在收到js传过来的json时进行分享
                boolean isJson = data instanceof JSONObject;
                try {
                    // Data that is not a JSONObject is ignored without a reply.
                    if (isJson) {
                        JSONObject jsonObject = (JSONObject)data;
                        String url = jsonObject.optString("url");
                        String desc = jsonObject.optString("desc");
                        String title = jsonObject.optString("title");
                        try {
                        	// Decoding turns + into a space and %XX into characters, so "a%20b+c"
                        	// becomes "a b c".
                        	url = URLDecoder.decode(url, "utf-8");
                        	desc = URLDecoder.decode(desc, "utf-8");
                        	title = URLDecoder.decode(title, "utf-8");
						} catch (UnsupportedEncodingException e1) {
							e1.printStackTrace();
						}
                        // Unlike the optString reads above, getString throws JSONException when
                        // imgurl is missing, and that skips the whole share.
                        String imgUrl = jsonObject.getString("imgurl");
                        int shareType = jsonObject.optInt("shareType");
                        if(!TextUtils.isEmpty(imgUrl)){
                        	 //先缓存一份分享图片
                        	ImageLoader.getInstance().displayImage(imgUrl, new ImageView(mContext),OptionUtils.getImageOptions(R.drawable.bbs_loading_mlt_left,Util.dp2px(mContext, 0), 1));
                        }               
                        if (isLogin()) {						
							if(StringUtils.isEmpty(title)){
								title = webTitle;
							}
							// optInt gives 0 when shareType is missing, which opens the picker
							// dialog. A value of 1–4 shares directly.
							if(shareType>0){
								showSharePop(shareType, url, title,desc,imgUrl);
							}else{
								showSharePop(url, title,desc,imgUrl);								
							}
						}else{
							// When the user is not logged in, the share is dropped. After login,
							// onActivityResult reloads the page, and the page must ask again.
							Intent intent = new Intent("com.dortavel.LoginActivity");
							intent.putExtra("resourceUrl",
									mContext.getResources().getString(R.string.myzj_webview));
							startActivityForResult(intent, CONNECTION_RESULT);
						}
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            
        });
        mWebViewClient.registerHandler("Myzj.getToken",new WVJBWebViewClient.WVJBHandler(){
			@Override
			public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
				// Returns the stored token only when Config.isShopUrl accepts the current page;
				// any other page gets null.
				String token = Config.isShopUrl(mContext, pageUrl) ? DaoSharedPreferences.getInstance().getToken() : null;
				callback.callback(token);
			}
        });
        mWebViewClient.registerHandler("Myzj.isHiddenAppShareBtn",new WVJBWebViewClient.WVJBHandler(){
			@Override
			public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
				// Only hides the icon. shareBtnFlag is left unchanged.
				setRightSecondBtn(R.drawable.icon_share, -1, View.GONE);
			}
        });
        mWebViewClient.registerHandler("Myzj.setShareConfig",new WVJBWebViewClient.WVJBHandler(){
			@Override
			public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
				// Ignored off shop pages. On a shop page it overwrites the fields share() reads,
				// and optString turns missing keys into "".
				if (!Config.isShopUrl(mContext, pageUrl)) {
					return;
				}
				JSONObject jsonObject = (JSONObject)data;
				String titleS = jsonObject.optString("title");
				String url = jsonObject.optString("url");
				String desc = jsonObject.optString("desc");
				String imgurl = jsonObject.optString("imgurl");
				// jumpWeb also loads jumpUrl, so a reload after login goes to this share URL
				// instead of the original page.
				jumpUrl = url;
				iconUrl = imgurl;
				ImageLoader.getInstance().loadImage(iconUrl, null);
				title = titleS;
				content = desc;
			}
        });

    }

	private WebViewClient viewClient = new WebViewClient() {

		@Override
		public void onFormResubmission(WebView view, Message dontResend,
				Message resend) {
		}
	};

	/**
	 * Drives both the progress bar and the refresh spinner from load progress. The spinner shows
	 * for any progress below 100, including loads not started by a pull. At 100 the bar is hidden
	 * and is never shown again.
	 */
	private class MyWebChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			mProgressBar.setProgress(newProgress);
			if (newProgress == 100) {
				mProgressBar.setVisibility(View.GONE);
				promList_refreshLayout.setRefreshing(false);// 停止加载
	        }else{
	        	if (!promList_refreshLayout.isRefreshing()) {// 正在加载
	        		promList_refreshLayout.setRefreshing(true);
				}
	        }
			super.onProgressChanged(view, newProgress);
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			webTitle = title;
			setTitle(webTitle);
		}
	}

	// 将Unicode内码转成中文
	public static String unicodeToChinese(String str) {

		String[] strings = str.split(";");
		StringBuffer aStr = new StringBuffer();
		for (int i = 0; i < strings.length; i++) {
			String s = strings[i].replace("&#", "");
			int num = Integer.parseInt(s);
			aStr.append((char) num);
		}

		return aStr.toString();
	}

	/**
	 * Does nothing for a null or empty jumpUrl, so no page loads and no Myzj object is attached.
	 * Any UnsupportedEncodingException is caught and logged.
	 */
	private void jumpWeb() {
		if (jumpUrl != null && !"".equals(jumpUrl)) {
			try {
				String ucode = URLEncoder.encode(SharedprefUtil.get(mContext, "UserCode", ""), "UTF-8");
				String userid = URLEncoder.encode(SharedprefUtil.get(mContext, "UserId", 0)+"", "UTF-8");
				String secretkey = URLEncoder.encode(SharedprefUtil.get(mContext, "Secretkey", ""), "UTF-8");
				String musServerTime = SharedprefUtil.get(mContext, "MusServerTime", "");
				// The timestamp is derived from the stored MusServerTime. It goes into both the
				// header and the signature.
				String serverTime = Util.getTimeStamp(musServerTime);
				// Encoding "/" gives "%2F", which is then lowercased to "%2f".
				String url = URLEncoder.encode("/", "UTF-8").toLowerCase();

				Map<String, String> header = new HashMap<String, String>();
				header.put("myzj", MobileUtils.getVersionCode(mContext));// 版本号
				header.put("userid", userid+"");
				header.put("ucode", ucode);
				header.put("timespamp", serverTime);
				String token=DaoSharedPreferences.getInstance().getToken();
				header.put("token",token);
				header.put("SYSTEMTYPE", "4");
				String imei = MobileUtils.getImei(mContext);
				header.put("useridentity", imei);//用户唯一id
				header.put("secretkey", secretkey);
				header.put("url", url);

				// ucode, timespamp,
				// url, secretkey,userid
				String signUrl = "secretkey=" + secretkey + "&" + "timespamp="
						+ serverTime + "&" + "ucode=" + ucode + "&" + "url="
						+ url + "&" + "userid=" + userid;
				String sign = Util.md5_code(signUrl);
				header.put("sign", sign);

			    promwebview.getSettings().setUserAgentString("myzj/"+MobileUtils.getVersionName(mContext)+" " +promwebview.getSettings().getUserAgentString());
				// Set before loadUrl so that gated calls made early in the load see this address.
				pageUrl = jumpUrl;
				// Credential headers go only to addresses Config.isShopUrl accepts. Any other
				// address is loaded with an empty header map.
				promwebview.loadUrl(jumpUrl, Config.isShopUrl(mContext, jumpUrl) ? header : new HashMap<String, String>());

				// Exposed to the page as the Myzj object. Its methods run off the UI thread, which
				// is why those that touch views or share wrap the work in runOnUiThread.
				Object myInteface = new Object() {

					@JavascriptInterface
					public int fromApp() {
						return 1;
					}
					@JavascriptInterface
					public void shareWx() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								share();
							}
						});
					}
					@JavascriptInterface
					public String getIdentity() {
						// The device id is returned only to shop pages; any other page gets null.
						String imei = Config.isShopUrl(mContext, pageUrl) ? MobileUtils.getImei(mContext) : null;
						return imei;
					}
					@JavascriptInterface
					public String getLocation(){
						String longtitude = SharedprefUtil.get(mContext, "location_longitude", null);
						String latitude = SharedprefUtil.get(mContext, "location_latitude", null);
						// Returns "longitude,latitude" only when both are stored and the page is a
						// shop page. Otherwise it returns null.
						if(longtitude != null && latitude != null && Config.isShopUrl(mContext, pageUrl)){
							return longtitude + "," + latitude;
						}else{
							return null;
						}
					}
					@JavascriptInterface
					public String getClientVersion(){
						return MobileUtils.getVersionCode(mContext);
					}

					@JavascriptInterface
					public int getUserId(){
						// Non-shop pages get 0, the same value as a missing stored id.
						int userId = Config.isShopUrl(mContext, pageUrl) ? SharedprefUtil.get(mContext, "UserId", 0) : 0;
						return userId;
					}
					@JavascriptInterface
					public String getChannelId(){
						return MyzjApplication.CHANNEL_ID+"";
					}

                    /** 配置分享的内容 */
					@JavascriptInterface
					public int shareConfig(String url,String tle,String ctn,String icUrl) {
						if (!Config.isShopUrl(mContext, pageUrl)) {
							return 0;
						}
						jumpUrl = url;
						iconUrl = icUrl;
						ImageLoader.getInstance().loadImage(iconUrl, null);
						title = tle;
						content = ctn;
						return 1;
					}
					@JavascriptInterface
					public void isHiddenAppShareBtn(boolean shareFlag) {
						shareBtnFlag = shareFlag;
					}
					@JavascriptInterface
					public boolean shareResult(String url){
						boolean flag = StringUtils.existAndDeleteShareUrl(mContext, url);
						return flag;
					}
					@JavascriptInterface
					public void setNotice(String json) {
						// Gson returns null for an empty string, in which case nothing is
						// scheduled.
						Gson gs = new Gson();
						NoticeBean bean = gs.fromJson(json, NoticeBean.class);
						if(bean != null){
							startJob(bean);
						}
					}
					@JavascriptInterface
					public void delNotice(String json) {
						Gson gs = new Gson();
						NoticeBean bean = gs.fromJson(json, NoticeBean.class);
						if(bean != null){
							// The notice id is also the job id, so this cancels the job startJob
							// scheduled for the same notice.
							deleteJob(bean.id);
						}
					}
					@JavascriptInterface
					public void WebViewConfig(String json) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Gson gs = new Gson();
								WebViewConfigBean bean = gs.fromJson(json, WebViewConfigBean.class);
								if(bean != null){
									if(bean.Menu != null && bean.Menu.Item != null && bean.Menu.Item.size() > 0){
										if(pop == null)
										{
											pop = new CustomPopWindow(mContext);
										}
										// Merges menu items by Title and skips titles already in
										// pop. For example, an existing [A] plus an incoming [A,
										// B] gives [A, B].
										for (int i = 0; i < bean.Menu.Item.size(); i++) {
											boolean flag = false;
											for (int j = 0; j < pop.getList().size(); j++) {
												if(bean.Menu.Item.get(i).Title.equals(((PromListMenuBean) pop.getList().get(j)).Title)){
													flag = true;
												}
											}
											if(!flag){
												pop.addList(bean.Menu.Item.get(i));
											}
										}
									}
									if(!bean.EnableShare){
										setRightSecondBtn(R.drawable.icon_share, -1, View.GONE);
									}
									if(!StringUtils.isEmpty(bean.Title)){
										setTitle(bean.Title);
									}
									if(!bean.EnableRefersh){
										promList_refreshLayout.setEnabled(false);
									}
								}
							}
						});
					}
				};
				// The JavaScript object is registered under the same name as the WVJB handler
				// prefix, but the two bridges work independently.
				promwebview.addJavascriptInterface(myInteface, "Myzj");
				
				String resourUrl = mContext.getResources().getString(R.string.myzj_index);
				// Logs an H5 view event that links the index resource to the page being opened.
				LogUtil.getInstance(mContext).staticViewEvent(mContext, 1, LogUtil.getInstance(mContext).getOnePass(),
							LogUtil.getInstance(mContext).getTwoPass(), "H5", resourUrl, jumpUrl);
											
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * 删除定时通知
	 */
	private void deleteJob(int id) {
		
		// Below Lollipop, notices are neither scheduled nor cancelled.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
			jobScheduler.cancel(id);
		}
	}
	
	/**
	 * Schedules a job for NotificationService, with the notice fields as extras. Type 0 fires once
	 * at noticeTime; type 1 uses the delay from date2Diff. Other types are ignored, and any
	 * exception is caught and dropped.
	 */
	private void startJob(NoticeBean bean) {
		int apiLevel = Build.VERSION.SDK_INT;

		try {
			if (apiLevel >= Build.VERSION_CODES.LOLLIPOP) {
				JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
				PersistableBundle bundle = new PersistableBundle();
				bundle.putString("url", bean.url);
				bundle.putString("title", bean.title);
				bundle.putString("description", bean.description);
				bundle.putInt("id", bean.id);
				bundle.putInt("type", bean.repeatType);
				//时间戳
				if(bean.repeatType==0){
					long _noticTime = DateUtils.date2TimeStamp(bean.noticeTime);
					// A zero timestamp means noticeTime could not be turned into a time, so
					// nothing is scheduled.
					if(_noticTime!=0){
						long current = DateUtils.currentTimeMillis();
						long _diffTime = _noticTime - current;				
						//只有时间大于当前时间在实现本地通知
						if(_diffTime > 0){
							// Cancelling first replaces any earlier job for the same notice.
							jobScheduler.cancel(bean.id);
							JobInfo jobInfo = new JobInfo.Builder(bean.id,
									new ComponentName(getPackageName(),
											NotificationService.class.getName()))
									.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE)
									.setPersisted(true)
									.setMinimumLatency(_diffTime)
									.setExtras(bundle)
									.build();
							jobScheduler.schedule(jobInfo);
						}
					}
				}//每天实现定时通知
				else if(bean.repeatType==1){
					//1每天
					String currentTimeStr = DateUtils.getFormatData(DateUtils.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss");
					long _delay = DateUtils.date2Diff(bean.noticeTime, currentTimeStr);
					// The type-1 branch does not cancel first. JobScheduler.schedule itself
					// replaces a pending job that has the same id.
					if(_delay!=0){
						
						JobInfo jobInfo = new JobInfo.Builder(bean.id,
								new ComponentName(getPackageName(),
										NotificationService.class.getName()))
								.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE)
								.setPersisted(true)
								.setMinimumLatency(_delay)
								.setExtras(bundle)
								.build();
						jobScheduler.schedule(jobInfo);
					}
				}
			}
		} catch (Exception e) {
			
		}
	}
	/**
	 * Turns the query string of jumpUrl into extras on a ProductsActivity intent. "x?a=1&b=2"
	 * gives a=1 and b=2. With no '?', indexOf returns -1, so the whole string is parsed.
	 */
	private Intent getIntent(String jumpUrl) {
		Intent intent = new Intent("com.dortavel.ProductsActivity");
		String pargms = jumpUrl.substring(jumpUrl.indexOf("?") + 1);
		String[] parms = pargms.split("&");
		for (int i = 0; i < parms.length; i++) {
			String[] keyvalue = parms[i].split("=");
			for (int j = 0; j < keyvalue.length; j++) {
				intent.putExtra(keyvalue[j], keyvalue[++j]);
			}
		}
		return intent;
	}

	/**
	 * 响应界面上的点击事件
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_back_layout:// 按下返回键
			// 停止播放music
			promwebview.loadUrl("javascript:closeMusic()");
			if (MyzjApplication.startFlag) {
				MyzjApplication.startFlag = false;
				Intent it = new Intent(PromListActivity.this,
						MainHomeActivity.class);
				MainHomeActivity.PageSelect = 2;
				startActivity(it);
			}
			this.finish();
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		promwebview.loadUrl("javascript:closeMusic()");
		int flag = SharedprefUtil.get(PromListActivity.this, "adver_click_flag", 0);
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			 if (flag == 1) { // 广告跳入到列表时
				Intent it = new Intent(PromListActivity.this, MainHomeActivity.class);
				MainHomeActivity.PageSelect = 2;
				startActivity(it);
			 }
			 this.finish();
		}
		return false;
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Called through PromClickListener when the bridge client intercepts a navigation. ModuleUtils
	 * decides whether to open a native screen, and its boolean is returned unchanged.
	 */
	@Override
	public boolean shouldOverrideUrlLoad(String url) {
		String resourUrl = mContext.getResources().getString(R.string.myzj_index);
	    return moduleUtils.jumpOtherActivity(this, url, jumpUrl, null,null,index,0,0,null,-1,1,"H5",resourUrl,jumpUrl,2);
	}
}
