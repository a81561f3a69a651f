/*
 * Hosts the mall tab: a search bar, an unread-message badge, and a child HomeCityPageFragment that
 * holds the actual home content. Loading, message handling and scroll-to-top calls are forwarded
 * to that child once it exists. The static IWXAPI and Tencent instances are created once by
 * initShareApi and then shared through these static fields by any code that reads them. The
 * fragment also fans out touch events to listeners registered with registerMyOnTouchListener.
 */
package com.dortavel.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dortavel.R;
import com.dortavel.SearchActivity;
import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.bean.QueryNoReadMessageResult;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.Config;
import com.dortavel.util.FontsManager;
import com.dortavel.util.LogUtil;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.StringUtils;
import com.dortavel.util.click.IEventChannel;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 商城首页(首页底部"商城"标签)：顶部搜索框和未读消息数，下面是商城首页内容页 HomeCityPageFragment
 * (轮播、楼层模块、今日专场和精选爆款)。
 * 同时持有微信、QQ 的分享/登录接口实例，供分享、登录和支付页面使用。
 */
@SuppressLint("ValidFragment")
public class HomeCityFragment extends BaseFragment implements View.OnClickListener {

	// 微信、QQ 开放平台的应用 id
	public static final String WX_APP_ID = "YOUR_WX_APP_ID";
	public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

	/**
	 * Static, so a single instance serves the whole process once initShareApi has run; it stays
	 * null until then.
	 */
	public static IWXAPI mIWXAPI;
	public static Tencent mTencent;

	private Context mContext;
	private MainActivity activity;

	private RelativeLayout searchLayout;
	private TextView searchKeywordText;
	private RelativeLayout msgLayout;
	private TextView msgText;

	private HomeCityPageFragment pageFragment;

	private ArrayList<MyOnTouchListener> onTouchListeners = new ArrayList<MyOnTouchListener>(10);

	/**
	 * The context must be a MainActivity, because the login check and error listener come from it.
	 */
	public HomeCityFragment(Context context) {
		this.mContext = context;
		this.activity = (MainActivity) context;
	}

	/**
	 * 创建微信、QQ 接口实例(只建一次，应用启动时 MyzjApplication 调用)
	 */
	public static void initShareApi(Context context) {
		// The null checks make repeated calls harmless, because only the first call creates each
		// instance.
		if (mIWXAPI == null) {
			mIWXAPI = WXAPIFactory.createWXAPI(context, WX_APP_ID);
		}
		if (mTencent == null) {
			// The application context is passed, so the shared instance does not hold on to an
			// activity.
			mTencent = Tencent.createInstance(QQ_APP_ID, context.getApplicationContext());
		}
	}

	@Override
	protected View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState, String tag) {
		View view = inflater.inflate(R.layout.home_city, container, false);
		FontsManager.changeFonts(view);
		return view;
	}

	@Override
	protected void findView() {
		searchLayout = (RelativeLayout) findViewById(R.id.relative_01);
		searchKeywordText = (TextView) findViewById(R.id.search_keyword_textview);
		msgLayout = (RelativeLayout) findViewById(R.id.msgLayout);
		msgText = (TextView) findViewById(R.id.msgText);
	}

	@Override
	protected void initialize() {
		searchLayout.setOnClickListener(this);
		String searchTitle = SharedprefUtil.get(mContext, "SearchBeanTitle", "");
		if (!StringUtils.isEmpty(searchTitle)) {
			searchKeywordText.setText(searchTitle);
		} else {
			searchKeywordText.setText(getString(R.string.homepersonal_search_keyword));
		}
		msgText.setVisibility(View.INVISIBLE);
		// The child page is created and added only once, so re-initializing the view does not
		// stack a second content fragment into fragment_container.
		if (pageFragment == null) {
			pageFragment = new HomeCityPageFragment(mContext);
			getChildFragmentManager().beginTransaction()
					.add(R.id.fragment_container, pageFragment)
					.commitAllowingStateLoss();
		}
		loadNoReadMessageData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relative_01:
			Intent intent = new Intent(mContext, SearchActivity.class);
			startActivity(intent);
			break;
		}
	}

	/**
	 * 加载首页数据；pageNumberToQuery 大于 1 时只加载下一页精选爆款
	 */
	public void loadData(int pageNumberToQuery, boolean flag) {
		// Calls made before initialize has created the child are silently dropped.
		if (pageFragment != null) {
			pageFragment.loadData(pageNumberToQuery, flag);
		}
	}

	@Override
	public void dealWithMessage(Message msg) {
		if (pageFragment != null) {
			pageFragment.dealWithMessage(msg);
		}
	}

	/**
	 * 未读消息数(只在登录后查询)
	 */
	public void loadNoReadMessageData() {
		// When logged out the badge is hidden and no request is sent.
		if (!activity.isLogin()) {
			if (msgText != null) {
				msgText.setVisibility(View.INVISIBLE);
			}
			return;
		}
		// The reply is parsed into QueryNoReadMessageResult, and network failures go to the
		// activity's shared error listener.
		String url = Config.getUrl(mContext, 6, "QueryNoReadMessage", "gateway/");
		GsonRequest<QueryNoReadMessageResult> request = new GsonRequest<QueryNoReadMessageResult>(
				mContext, Request.Method.POST, url, QueryNoReadMessageResult.class,
				getQueryNoReadMessageListener(), activity.getErrorListener());
		MyzjApplication.getInstance().addToRequestQueue(request);
	}

	private Response.Listener<QueryNoReadMessageResult> getQueryNoReadMessageListener() {
		return new Response.Listener<QueryNoReadMessageResult>() {
			@Override
			public void onResponse(QueryNoReadMessageResult response) {
				// The null check on msgText covers a reply that arrives when the views have not
				// been looked up.
				if (msgText == null || response == null) {
					return;
				}
				if (response.Success && response.Data != null
						&& response.Data.NotReadCount > 0) {
					msgText.setVisibility(View.VISIBLE);
					// Counts are capped for display: 150 shows "99+", 7 shows "7", and zero, a
					// failed reply or missing data hides the badge.
					if (response.Data.NotReadCount > 99) {
						msgText.setText("99+");
					} else {
						msgText.setText("" + response.Data.NotReadCount);
					}
				} else {
					msgText.setVisibility(View.INVISIBLE);
				}
			}
		};
	}

	/**
	 * 商城首页被点击(一级渠道点击量)
	 */
	public void onPassClick() {
		// Records a first-level channel click stamped with the current time, then keeps the
		// resulting value in the static IEventChannel.CHANNEL_ONE_CATEGORY for later event
		// reports.
		LogUtil.getInstance(mContext).onePassClick(mContext, 0,
				System.currentTimeMillis(), 0);
		IEventChannel.CHANNEL_ONE_CATEGORY = LogUtil.getInstance(mContext).getOnePass();
	}

	/**
	 * 回到顶部
	 */
	public void toTop() {
		if (pageFragment != null) {
			pageFragment.toTop();
		}
	}

	public interface MyOnTouchListener {
		boolean dispatchTouchEvent(MotionEvent ev);
	}

	/**
	 * 触摸事件交给注册的监听
	 */
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every registered listener gets the event whatever it returns, and this method always
		// returns true.
		Iterator<MyOnTouchListener> iterator = onTouchListeners.iterator();
		while (iterator.hasNext()) {
			iterator.next().dispatchTouchEvent(ev);
		}
		return true;
	}

	/**
	 * Listeners are never removed, and adding the same one twice makes it receive each event
	 * twice.
	 */
	public void registerMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
		onTouchListeners.add(myOnTouchListener);
	}
}
