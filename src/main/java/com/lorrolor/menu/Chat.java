/*
 * Chat screen between a user and a seller. Most of its state sits in static fields, so the static
 * send, reload and network-status methods can be called from other classes, and they act on the
 * most recently created screen. onCreate resolves ids and the user name from the intent and builds
 * the store and database. It also starts background threads, binds the views and loads the product
 * and message list. sendMessage and submitRating add a ChatMessage to the shared list, show it,
 * then post it as form fields to AppConfig.agentServer. When that address is missing they reload
 * the server addresses and retry. The static methods dereference messageAdapter and
 * messageListView without checks, so a screen must have passed bindViews and loadProductInfo
 * first.
 */
package com.lorrolor.menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chat.model.ChatMessage;
import com.chat.model.ProductInfo;
import com.capricorn.FaceRelativeLayout;
import com.lorrolor.IdRes;
import com.lorrolor.LayoutRes;
import com.lorrolor.MessageReceived;
import com.lorrolor.StringRes;
import com.lorrolor.adapter.MessageAdapter;
import com.lorrolor.config.AppConfig;
import com.lorrolor.config.ServiceAddressProvider;
import com.lorrolor.db.ChatDatabase;
import com.lorrolor.net.RequestCallback;
import com.lorrolor.net.RequestManager;
import com.lorrolor.service.ChatSessionManager;
import com.dortavel.util.DeviceInfo;
import com.lorrolor.service.ItemRequester;
import com.lorrolor.service.ServerConnector;
import com.lorrolor.storage.ChatStore;
import com.lorrolor.view.MyListView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

@SuppressLint({ "NewApi", "ShowToast" })
public class Chat extends Activity implements View.OnClickListener {

	// 定义变量
	static String sellerId, userId, chatUserId, userName; // 客服号、用户号、会话用户号、用户名
	public static String settingId; // 接待设置ID
	static int sendCounter = 1; // 发送消息次数
	// Shared by sendToServer and sendToSeller. When retries run out it is set to 1, not 0, so the
	// next run of failures gets two more retries (1 and 2) before the toast.
	static public int retryCount = 0; // 当前服务器断线后重连次数
	static ChatStore chatStore; // 初始化聊天存储
	static ChatDatabase chatDatabase; // 初始化聊天数据库
	private static MyListView messageListView; // 定义ListView
	public static float screenScale; // 屏幕缩放比例
	private int screenWidth, screenHeight; // 屏幕宽度、高度
	static MessageAdapter messageAdapter; // 消息适配器
	// Raw list of ChatMessage objects shared with messageAdapter; reloadMessages clears it and
	// both send paths append to it.
	static List messageList = new ArrayList(); // 消息列表
	static FrameLayout noNetworkLayout; // 没有网页布局
	// Assigned in onCreate; a send with agentServer null before that throws inside the send
	// method's try and is swallowed by its catch.
	static ServiceAddressProvider serviceAddressProvider = null;
	static TextView statusText; // 聊天状态
	NetworkInfo networkInfo; // 网络连接状态
	ConnectivityManager connectivityManager;
	public static InputMethodManager inputMethodManager; // 定义当前输入法
	public static WindowManager.LayoutParams windowParams; // 定义当前窗口参数
	ImageView finishButton = null; // 定义关闭聊天窗口Button
	ImageView backButton = null; // 定义返回按钮Button
	TextView titleText = null; // 定义标题Text
	ImageButton plusButton = null; // 定义PlusButton
	Button sendButton = null; // 定义发送按钮Button
	EditText messageInput = null; // 消息输入框EditText
	String useridUp = null;
	Intent intent = null;
	String group = null;

	/** 请求点评 **/
	public static void submitRating(final Context context, final String msgType,
			final String targetId, final String content) {
		// Empty content is ignored. The bubble shown locally always reads "您的评价已提交." while the
		// real content goes to sendToSeller, and unlike sendMessage there is no agent server check
		// and no login step here.
		if (content.length() > 0)
			try {
				final ChatMessage message // 自定义聊天消息类
				= new ChatMessage();
				// Any ParseException is raised before messageList.add, so a failure while building
				// leaves nothing shown and nothing sent.
				message.setTime(Long.parseLong(AppConfig.getTimestamp()));
				message.setTargetId(targetId);
				message.setContent("您的评价已提交.");
				message.setMsgId(AppConfig.getTimestamp() + "j");
				message.setSellerId(sellerId);
				message.setUserId(chatUserId);
				message.setSettingId(settingId);
				message.setMsgType(msgType);
				message.setPcId(DeviceInfo.getPcId(context));
				message.setSiteId(DeviceInfo.getSiteId(context));
				message.setSellerId(sellerId);
				messageList.add(message);
				messageAdapter.notifyDataSetChanged(); // 刷新适配器
				messageListView.setSelection(messageListView.getCount() - 1); // 定位最后一行
				// The rating text is passed as both content and content2; sendToSeller posts
				// content2.
				sendToSeller(context, content, message, content);
			} catch (ParseException e) {
				if (AppConfig.debug)
					Log.e("获取时间戳", "chat");
			}
	}

	/** 发送*/
	public static void sendMessage(final Context context, final String msgType,
			final String targetId, final String content, final String url,
			final String imageId) {
		// connect is called synchronously and the check repeated; if agentServer is still null, a
		// toast is shown and the message is dropped before it is added to the list.
		if (AppConfig.agentServer == null) {
			ServerConnector.getInstance().connect(context, chatUserId, chatDatabase);	//登陆服务
			if (AppConfig.agentServer == null) {
				Toast.makeText(context, StringRes.toast_getservicefail, Toast.LENGTH_LONG).show();
				return;
			}
		}
		if (content.length() > 0) {
			try {
				if (!AppConfig.sessionStarted) {
					String sessionKey = null;
					// Because & binds tighter than ?:, each test reads as "".equals(x) ? false :
					// (x != null), true only for a non-null, non-empty value. Chat's own userId
					// wins, then MessageReceived.userId; if neither is set, sessionKey stays null
					// and login is called with null.
					if (("".equals(userId) ? false : true & userId != null)
							|| ("".equals(MessageReceived.userId) ? false : true & MessageReceived.userId != null)
							|| ("".equals(userId) ? false : true & userId != null)) {
						if ("".equals(userId) ? false : true & userId != null) {
							sessionKey = userId;
						} else if ("".equals(MessageReceived.userId) ? false : true & MessageReceived.userId != null) {
							sessionKey = MessageReceived.userId;
						} else if ("".equals(userId) ? false : true & userId != null) {
							sessionKey = userId.replace(DeviceInfo.getSiteId(context)+ "ISME9754_" + DeviceInfo.getSiteId(context)
											+ "_ISME9754_","" + DeviceInfo.getSiteId(context)+ "ISME9754_");
						}
					}
					// Logging in only once per process: sessionStarted stays true afterwards, so
					// later sends go straight to building the message.
					ChatSessionManager.login(context, sessionKey);	//获取会话
					AppConfig.sessionStarted = true;
				}
				// Reset on every outgoing message.
				AppConfig.idleCount = 0;
				final ChatMessage message = new ChatMessage();
				message.setTime(Long.parseLong(AppConfig.getTimestamp()));
				message.setTargetId(targetId);
				message.setContent(content);
				message.setMsgId(AppConfig.getTimestamp() + "j");
				message.setSellerId(sellerId);
				message.setUserId(chatUserId);
				message.setSettingId(settingId);
				message.setMsgType(msgType);
				message.setPcId(DeviceInfo.getPcId(context));
				message.setSiteId(DeviceInfo.getSiteId(context));
				// Only image messages carry a url and image id; other types leave them unset.
				if (msgType.equals("image")) {
					message.setUrl(url);
					message.setImageId(imageId);
				}
				// The message is appended and scrolled into view before the network send, so it
				// appears even if the post later fails.
				messageList.add(message);
				messageAdapter.notifyDataSetChanged();
				messageListView.setSelection(messageListView.getCount() - 1);
				sendToServer(context, content, message);		//发送消息到服务端


			} catch (ParseException e) {
				if (AppConfig.debug)
					Log.e("获取时间戳", "chat");
			}
		}
	}

	// 发送消息到服务端
	static void sendToServer(final Context context, final String content,
			final ChatMessage message) {
		if (AppConfig.debug)
			Log.e(".tianjia", "++++++++++++++'+++++++++++++++++++");
		// UploadThread runs alongside the post below; nothing orders the two.
		new UploadThread(
				message).start();

		// 委托回调
		final SendCallback callback = new SendCallback(context, content,
				message);

		// 网络请求参数keyValues构造
		final List keyValues = new ArrayList();
		// These nine fields come from the message itself; username below comes from the static
		// userName, which onCreate sets to "" for the literal extras "null" and "NULL".
		keyValues.add(new BasicNameValuePair("action", "sendmsg"));
		keyValues.add(new BasicNameValuePair("userid", message.getUserId()));
		keyValues.add(new BasicNameValuePair("siteid", message.getSiteId()));
		keyValues.add(new BasicNameValuePair("msgtype", message.getMsgType()));
		keyValues.add(new BasicNameValuePair("msgid", message.getMsgId()));
		keyValues.add(new BasicNameValuePair("pcid", message.getPcId()));
		keyValues.add(new BasicNameValuePair("settingid", message.getSettingId()));
		keyValues.add(new BasicNameValuePair("sellerid", message.getSellerId()));
		keyValues.add(new BasicNameValuePair("content", message.getContent()));
		try {
			keyValues.add(new BasicNameValuePair("username", userName));

			// RequestManager receives the callback twice, once wrapped in a RequestCallback and
			// once bare.
			if (AppConfig.agentServer != null) {
				if (AppConfig.debug)
					Log.e("请求", AppConfig.agentServer + "?action=sendmsg&userid="
									+ message.getUserId() + "&siteid="
									+ message.getSiteId() + "&msgid="
									+ message.getMsgId() + "&msgtype="
									+ message.getMsgType() + "&pcid="
									+ message.getPcId() + "&settingid="
									+ message.getSettingId() + "&sellerid="
									+ message.getSellerId() + "&content="
									+ message.getContent() + "&username="
									+ userName);
				// 网络请求
				RequestManager.getInstance()
						.post(new RequestCallback(callback),
								AppConfig.agentServer,
								callback, keyValues);
			} else {
				// 从服务地址表获取多台server地址
				AppConfig.agentServer = serviceAddressProvider
						.getString("agentserver");
				// All four server addresses are reloaded from the "servicelist" provider, not just
				// the agent server.
				AppConfig.fileServer = serviceAddressProvider
						.getString("fileserver");
				AppConfig.manageServer = serviceAddressProvider
						.getString("manageserver");
				AppConfig.trailServer = serviceAddressProvider
						.getString("trailserver");
				// While retryCount is below 3, the session is reset, logged in again as chatUserId
				// and the same message is resent through this method. Otherwise a network toast is
				// shown.
				if (retryCount < 3) {
					ChatSessionManager.reset();
					ChatSessionManager.login(context, chatUserId);
					sendToServer(context, content, message);
					retryCount++;
				}else {
					 Toast.makeText(context, StringRes.toast_netexception,	Toast.LENGTH_LONG).show();
					 retryCount = 1;
				}
			}
		} catch (Exception e) {
			if (AppConfig.debug)
				Log.e("...............", "失败");
		}
	}

	// 发送评价消息到服务端
	static void sendToSeller(final Context context, final String content,
			final ChatMessage message, final String content2) {
		// 异步线程
		new AckThread(message).start();

		// 委托回调
		final AckCallback callback = new AckCallback(context,
				content, message, content2);

		// 网络请求参数keyValues构造
		final List keyValues = new ArrayList();
		// Same field layout as sendToServer, except sellerid is sent empty and content carries
		// content2.
		keyValues.add(new BasicNameValuePair("action", "sendmsg"));
		keyValues.add(new BasicNameValuePair("userid", message.getUserId()));
		keyValues.add(new BasicNameValuePair("siteid", message.getSiteId()));
		keyValues.add(new BasicNameValuePair("msgtype", message.getMsgType()));
		keyValues.add(new BasicNameValuePair("msgid", message.getMsgId()));
		keyValues.add(new BasicNameValuePair("pcid", message.getPcId()));
		keyValues.add(new BasicNameValuePair("settingid", message.getSettingId()));
		keyValues.add(new BasicNameValuePair("sellerid", ""));
		keyValues.add(new BasicNameValuePair("content", content2));
		try {
			keyValues.add(new BasicNameValuePair("username", userName));
			if (AppConfig.agentServer != null) {
				// 网络请求
				RequestManager.getInstance().post(new RequestCallback(callback),
						AppConfig.agentServer, callback, keyValues);

			} else {
				// 从服务地址表获取多台server地址
				AppConfig.agentServer = serviceAddressProvider.getString("agentserver");
				AppConfig.fileServer = serviceAddressProvider.getString("fileserver");
				AppConfig.manageServer = serviceAddressProvider.getString("manageserver");
				AppConfig.trailServer = serviceAddressProvider.getString("trailserver");
				// The retry reconnects through ServerConnector instead of resetting the session,
				// and resends only if that left an agent server address.
				if (retryCount < 3) {
					ServerConnector.getInstance().connect(context, chatUserId, chatDatabase); // 连接服务
					if (AppConfig.agentServer!= null)
						sendToSeller(context, content, message, content);
					retryCount++;
				}else {
					Toast.makeText(context,StringRes.toast_netexception,Toast.LENGTH_LONG).show();
					retryCount = 1;
				}
			}

		} catch (Exception e) {
			if (AppConfig.debug)
				Log.e("...............", "失败");
		}
	}

	// 刷新消息数据列表
	public static void reloadMessages() {
		try {
			if (AppConfig.debug)
				Log.e("...",messageList.size() + settingId);
			// The list is emptied at once and ReloadThread refills it. new Handler() binds to the
			// calling thread's Looper, so this must run on a thread that has one, such as the UI
			// thread; otherwise the exception is only logged.
			messageList.clear();
			Handler handler = new Handler();
			ReloadThread reloadThread = new ReloadThread( // 重制线程
					handler);
			reloadThread.start();
		} catch (Exception e) {
			if (AppConfig.debug)
				Log.e("...", "无数据");
		}
	}

	// 显示无网络连接布局
	public static void showNoNetwork() {
		// Both views are assigned together in onCreate, so testing noNetworkLayout alone also
		// covers statusText.
		if (noNetworkLayout != null) {
			statusText.setText("No network connection");
			noNetworkLayout.setVisibility(View.VISIBLE);
		}
	}

	// 隐藏无网络连接布局
	public static void hideNoNetwork() {
		if (noNetworkLayout != null)
			noNetworkLayout.setVisibility(View.GONE);
	}

	// 计算屏幕缩放比例
	private void computeScale() {
		// Uses the portrait size from readScreenSize and keeps the larger ratio, capping anything
		// at or above 1 to 0.6666667. For 720x1280, 1280/1280 = 1.0 beats 720/800 = 0.9, so the
		// scale becomes 0.6666667. For 480x800, 0.625 beats 0.6 and stays 0.625.
		float scaleW = screenHeight / 1280.0F;
		float scaleH = screenWidth / 800.0F;
		float visibleScale = scaleW > scaleH ? scaleW : scaleH;	//取较大值
		if (visibleScale >= 1.0F)
			visibleScale = 0.6666667F;
		screenScale = visibleScale;
	}

	// 获取屏幕大小
	private void readScreenSize() {
		screenWidth = getResources().getDisplayMetrics().widthPixels;		//px
		screenHeight = getResources().getDisplayMetrics().heightPixels;	//px
		// An XOR swap, so screenWidth is always the shorter side; a 1280x720 landscape reading
		// becomes 720x1280.
		if (screenWidth > screenHeight) {		//宽度：高度
			screenWidth ^= screenHeight;
			screenHeight ^= screenWidth;
			screenWidth ^= screenHeight;
		}
	}
	// 网络状态Receiver
	private BroadcastReceiver receiver = new NetworkReceiver(this);

	// Assigns the static messageListView, which submitRating, sendMessage and loadProductInfo use
	// without a null check, so this has to run before any of them.
	public void bindViews() {
		messageListView = (MyListView) findViewById(IdRes.chatListView);	//对话窗口
		sendButton = (Button) findViewById(IdRes.btn_send); 				//发送Button
		plusButton = (ImageButton) findViewById(IdRes.btn_plus); 			//PlusButton
		backButton = (ImageView) findViewById(IdRes.sdt_chat_back); 		//返回按钮
		// The button starts hidden. This activity's empty onClick is replaced when loadProductInfo
		// installs SendClickListener on the same button.
		sendButton.setVisibility(View.INVISIBLE);
		sendButton.setOnClickListener(this);
		messageInput = (EditText) findViewById(IdRes.et_sendmessage); 		//消息输入框
		finishButton = (ImageView) findViewById(IdRes.sdk_chat_finsh);		//关闭聊天窗口

		// 为ListView绑定滑动事件
		messageListView.setOnScrollListener(new ScrollListener(this));

		// backButton点击事件监听器
		backButton.setOnClickListener(new BackClickListener(this));

		// 关闭聊天窗口
		finishButton.setOnClickListener(new FinishClickListener(this));
	}


	// 加载产品信息到Activity
	public void loadProductInfo() {
		// 商品详情信息
		final ProductInfo productInfo = new ProductInfo();
		// The product is assembled from intent extras plus the static ids; a missing "stock" extra
		// becomes 0.
		productInfo.setSettingId(settingId);
		productInfo.setSellerId(sellerId);
		productInfo.setGroup(group); 							// 群组
		if (AppConfig.debug)
			Log.e("chat+++++userid+++++", chatUserId);
		productInfo.setUserId(chatUserId);						// userid
		productInfo.setUrl(intent.getStringExtra("url"));	//商品地址
		productInfo.setId(intent.getStringExtra("id"));		//商品ID
		productInfo.setImageUrl(intent.getStringExtra("imageurl"));	//商品图片地址
		productInfo.setCurrency(intent.getStringExtra("currency"));	//商品货币种类
		productInfo.setCategory(intent.getStringExtra("category"));	//商品类型
		productInfo.setPrice(intent.getStringExtra("price"));		//商品价格
		productInfo.setStock(intent.getIntExtra("stock", 0));		//商品库存
		productInfo.setName(intent.getStringExtra("name"));		//商品名字
		productInfo.setState(0);
		final ItemLoadThread itemLoadThread = new ItemLoadThread(		//商品详情线程
				this, productInfo);
		itemLoadThread.start();
		// Cleared before the adapter exists; the adapter is built over the same list object, so
		// ReloadThread refills it.
		reloadMessages();
		messageAdapter = new MessageAdapter(this, messageList); //新建消息适配器
		messageListView.setAdapter(messageAdapter);
		messageListView.setSelection(messageList.size() - 1);
		((Button) findViewById(IdRes.btn_send))
				.setOnClickListener(new SendClickListener(this));		//发送消息监听
	}
	@Override
	public void onClick(View v) {
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {			//建立Activity
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.chatpage);						//主聊天窗口
		noNetworkLayout = (FrameLayout) findViewById(IdRes.leave_sf);
		statusText = (TextView) findViewById(IdRes.fk_s);
		titleText = (TextView) findViewById(IdRes.chat_username);
		//服务地址表
		serviceAddressProvider = ServiceAddressProvider.getInstance(this, "servicelist");
		readScreenSize();			//获取屏幕大小和像素
		computeScale();				//分辨率计算
		// firstStart is a process-wide gate: the init thread and the connectivity receiver are
		// started by the first Chat instance only, and later instances skip both.
		if (AppConfig.firstStart) {			
			final InitThread initThread = new InitThread(		//链接线程
					this);
			new Thread(initThread).start();

			final IntentFilter filter = new IntentFilter();		// 调用过滤器，用于接收网络连接状态
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			registerReceiver(receiver, filter);

			AppConfig.firstStart = false;
		}
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		windowParams = getWindow().getAttributes(); 			// 获得当前窗口的WindowManager.LayoutParams对象
		intent = getIntent(); 											// 获取Intent对象
		sellerId = intent.getStringExtra("sellerid"); 		 			// 获取前一个Activity中传来的客服号
		useridUp = intent.getStringExtra("useridup");					// 获取前一个接口中传来的useridUp标识
		// With "useridup" == "1", the extra is already the full session user id. Otherwise the id
		// is composed as site + "_ISME9754_" + user, with the same guest fallback as
		// MessageReceived.
		if("1".equals(useridUp))
			chatUserId = intent.getStringExtra("userid");				// 获取前一个Activity中传来的用户ID
		else{
			try{														// 获取前一个接口中传来的用户id
				userId = intent.getStringExtra("userid"); 	
				if (userId == null)
					userId = "guest" + DeviceInfo.getPcId(this);
				else if ("".equals(userId))
					userId = "guest" + DeviceInfo.getPcId(this);
			}catch (Exception e){
				userId = "guest" + DeviceInfo.getPcId(this);	
			}
			chatUserId = DeviceInfo.getSiteId( this ) + "_ISME9754_" + userId;
		}
		settingId = intent.getStringExtra("settingid");						// 获取前一个Activity中传来的接待设置ID
		group = intent.getStringExtra("group");								// 获取前一个Activity中传来的群组名
		String temp = intent.getStringExtra("username");					// 用户名
		// Only the literal strings "null" and "NULL" become ""; a missing extra leaves userName
		// null.
		if("null".equals(temp)) {
			userName = "";
		} else if("NULL".equals(temp)){
			userName = "";
		} else{
			userName = temp;
		}
		if (AppConfig.debug)
			Log.e("用户的名字", "用户名"+userName);
		titleText.setText(group);
		String itemParam = null;
		try {
			itemParam = intent.getStringExtra("itemparam");
		} catch (Exception e) {
		}
		// 实例化自定义聊天存储
		chatStore = new ChatStore(this);
		chatDatabase = new ChatDatabase(chatStore);
		ChatInitThread chatInitThread = new ChatInitThread(this);	// 调用ChatInitThread线程
		chatInitThread.start();
		// An "item" message is prepared from the extras, but it is sent only when itemParam is
		// non-empty.
		final List keyValues = new ArrayList();
		keyValues.add(new BasicNameValuePair("action", "sendmsg"));
		keyValues.add(new BasicNameValuePair("userid", chatUserId));
		keyValues.add(new BasicNameValuePair("siteid", DeviceInfo.getSiteId(this)));
		keyValues.add(new BasicNameValuePair("msgtype", "item"));
		try {
			keyValues.add(new BasicNameValuePair("msgid", AppConfig.getTimestamp() + "j"));
			keyValues.add(new BasicNameValuePair("pcid", DeviceInfo.getPcId(this)));
			keyValues.add(new BasicNameValuePair("settingid", settingId));
			keyValues.add(new BasicNameValuePair("sellerid", sellerId));
			keyValues.add(new BasicNameValuePair("content", itemParam));
			keyValues.add(new BasicNameValuePair("username",userName));
			// The item request sits in its own try, so its failure does not skip bindViews and
			// loadProductInfo.
			try {
				if (!TextUtils.isEmpty(itemParam)) {
					ItemRequester itemRequester = ItemRequester.getInstance();	// 请求商品详情
					itemRequester.requestItem(this, itemParam + "", chatDatabase, keyValues);
				}
			} catch (Exception e) {
				if (AppConfig.debug)
					Log.e("商品详情", "无商品详情");
			}

			// bindViews must come before loadProductInfo, which uses messageListView. A
			// ParseException from getTimestamp above skips both, leaving the list unbound.
			bindViews();
			loadProductInfo();
		} catch (ParseException e) {
			if (AppConfig.debug)
				Log.e("....", ".........");
		} catch (Exception e) {
			if (AppConfig.debug)
				Log.e("....", ".........");
		}
	}

	@SuppressLint("HandlerLeak")
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Static, so clearing it affects any code still reading Chat.settingId after this screen
		// closes.
		settingId = null;
		// The shared bitmap is recycled here; anything else still holding AppConfig.bitmap must
		// not draw it afterwards.
		if (AppConfig.bitmap != null) {
			AppConfig.bitmap.recycle();
			System.gc();
		}
		// CloseThread is started after the activity is already destroyed, with an ExitCallback
		// tied to it.
		ExitCallback exitCallback = new ExitCallback(
				this);
		CloseThread closeThread = new CloseThread(this,
				exitCallback);
		closeThread.start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key first closes the face panel; the key is consumed only when hideFaceView
		// reports it did something.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (((FaceRelativeLayout) findViewById(IdRes.FaceRelativeLayout))
						.hideFaceView())) {
			return true;
		}else
			return super.onKeyDown(keyCode, event);
	}

}
