/*
 * Lists community topics ten per page, from "Topic/GetTopic" or, when the launching intent sets
 * "topic_isFocus" to true, from "MotherShow/GetFocusTopic", and lets the user follow or unfollow a
 * topic from its row. Replies to the list request and to the follow request both arrive through
 * the inherited handler in dealWithMessage, told apart by message code. A follow result is not
 * written to the row directly: dealWithMessage broadcasts the topic id under a follow or unfollow
 * action, and the receiver registered in onCreate finds the matching row and sets its
 * IsFocusTopic. topicTmpBean holds the row whose follow request is in flight.
 */
package com.dortavel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.adapter.BbsTopicListAdapter;
import com.dortavel.bean.BbsTopicBean;
import com.dortavel.bean.BbsTopicTmpBean;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.BbsSquareParser;
import com.dortavel.parser.FaveratorParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.GAUtils;
import com.dortavel.util.SharedPreferencesUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.widget.pulltorefresh.PullToRefreshBase;
import com.dortavel.widget.pulltorefresh.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

/**
 * @Description: 社区话题列表
 */

public class BbsTopicListActivity extends MainActivity implements
		PullToRefreshBase.OnRefreshListener<ListView> {
	private static final int GETTOPICLIST_MSGID = 231324;// 获取话题列表结果
	private static final int FOUCETOPIC_MSGID = 231531;// 关注话题结果
	/**
	 * Request code for the login screen started when a logged-out user taps follow.
	 */
	private static final int ATTENTION_RESULT = 3231;// 关注登录

	private Context mContext;
	private Toast toast;

	private PullToRefreshListView mListView;
	private BbsTopicListAdapter adapter;

	/**
	 * Set in the adapter's attention callback just before attentionTopic runs; attentionTopic
	 * reads its IsFocusTopic to pick the endpoint and the FOUCETOPIC_MSGID reply reads it again to
	 * pick the broadcast, so it must still point at the same row when the reply arrives.
	 */
	private BbsTopicTmpBean topicTmpBean;
	
	//判断热门话题是否是关注的热门话题
	private boolean mTopicIsFocus;
	 
	/**
	 * Both actions carry the topic id under "broadcast_extra:cancel_tipicId"; an intent without
	 * that key, or whose id matches no loaded row, changes nothing.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			Bundle bundle = intent.getExtras();
			if (bundle != null) { 
				if (bundle
						.containsKey("broadcast_extra:cancel_tipicId")) {
					int topicId = bundle
							.getInt("broadcast_extra:cancel_tipicId");
					BbsTopicTmpBean tmpBean = filtBbsTopicTmpBean(topicId);
					if (tmpBean != null) {
						if ("com.dortavel.bbs_cancel_attention_topics"
								.equals(action)) {
							// 取消关注
							tmpBean.IsFocusTopic = false;
						} else if ("com.dortavel.bbs_attention_topics"
								.equals(action)) {
							// 关注话题
							tmpBean.IsFocusTopic = true;
						}
						adapter.notifyDataSetChanged();
					}
				}
			}
		}

		/**
		 * 根据话题Id匹配话题
		 * 
		 * @param topicId
		 * @return
		 */
		private BbsTopicTmpBean filtBbsTopicTmpBean(int topicId) {
			// Linear scan over the adapter's rows; rows with no Topic are skipped and the first
			// match is returned, so with duplicate ids only the first row is updated.
			for (BbsTopicTmpBean bbsTopicTmpBean : adapter.getList()) {
				if (bbsTopicTmpBean.Topic != null) {
					if (topicId == bbsTopicTmpBean.Topic.TopicId) {
						return bbsTopicTmpBean;
					}
				}
			}
			return null;
		}

	};

	/**
	 * 注册广播监听器
	 */
	private void registerReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		// 发送广播取消关注话题
		intentFilter
				.addAction("com.dortavel.bbs_cancel_attention_topics");
		// 发送广播关注话题
		intentFilter.addAction("com.dortavel.bbs_attention_topics");
		// Registered in onCreate and unregistered in onDestroy, so row flags follow these
		// broadcasts only while this activity exists.
		registerReceiver(receiver, intentFilter);
	}

	/*
	 * 注销广播监听器
	 */
	private void cancelReceiver() {
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
				
		// topic_isFocus stays false when the extra is absent or there are no extras, which selects
		// "Topic/GetTopic" in loadData.
		if(getIntent().getExtras()!=null){
			 mTopicIsFocus = getIntent().getExtras().getBoolean("topic_isFocus",false);
		}
	
		mContext = this;
		toast = new Toast(mContext);
		setTitleColor(getResources().getColor(R.color.gray_black));
		setTitle(getResources().getString(R.string.bbs_hot_topiclist));
		setBackBtn(-1, -1, 0);

		initView();
		// Registered after initView, so the adapter the receiver reads is already set.
		registerReceiver();
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	public int setLayoutId() {
		return R.layout.bbs_topic_list;
	}
 
	private void initView() {

		RelativeLayout bbs_topic_list_layout = (RelativeLayout) findViewById(R.id.bbs_topic_list_layout);
		bbs_topic_list_layout.setBackgroundColor(getResources().getColor(
				R.color.white));

		mListView = (PullToRefreshListView) findViewById(R.id.listView);
		adapter = new BbsTopicListAdapter(mContext);
		mListView.setAdapter(adapter);
		mListView.setOnRefreshListener(this);

		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			// Starts at 0, so a first onScroll at the top does not reload; scrolling with row 3
			// first visible and then back to row 0 triggers one refresh.
			private int lastFirstVisible;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Reloads when the list arrives back at its top row, not only on a pull gesture.
				if (firstVisibleItem == 0 && lastFirstVisible != 0) {
					mListView.setRefreshing(true);
					onRefresh(mListView);
				}
				lastFirstVisible = firstVisibleItem;
			}
		});

		// 设置下拉加载更多时footer的点击事件
		setUpListView(mListView.getRefreshableView(), adapter);

		// Going through onRefresh sets currentPage to 1 first, so the first reply replaces the
		// list rather than appending to it.
		showProgress();
		mListView.setRefreshing(true);
		this.onRefresh(mListView);
	}

	@Override
	public void loadData(int pageNumberToQuery, boolean flag) {
		
		String urlTopicMethodName = "Topic/GetTopic";
		if(mTopicIsFocus)
			urlTopicMethodName = "MotherShow/GetFocusTopic";
		
		RequestParams params = new RequestParams();
		params.addBodyParameter("PageIndex", "" + pageNumberToQuery);// 调用当前页数
		params.addBodyParameter("PageSize", "10");// 默认取10条
		params.addBodyParameter("Name", "");
		NetWorkUtils.request(mContext, params, new BbsSquareParser(), handler,
				urlTopicMethodName, GETTOPICLIST_MSGID, 3);

	}

	@Override
	public void onClick(View v) {
		v.getId();
		super.onClick(v);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void dealWithMessage(Message msg) {
		// Stopped before the switch so the indicator ends for list replies, follow replies and
		// unknown codes alike.
		mListView.onRefreshComplete();
		switch (msg.what) {
		case GETTOPICLIST_MSGID:// 获取话题列表结果
			cancelProgress();
			if (msg.obj != null) {
				PubBean pubBean = (PubBean) msg.obj;
				if (pubBean.Success) {
					BbsSquareParser.SquareReturn squareReturn = (BbsSquareParser.SquareReturn) pubBean.Data;
					if (squareReturn != null) {
						if (squareReturn != null && squareReturn.topiclist != null) {
							// Page 1 replaces the rows and other pages append; an empty but
							// non-null topiclist still reaches appendToList and refreshListView.
							if (currentPage == 1) {
								adapter.getList().clear();
							}
							adapter.appendToList(squareReturn.topiclist);
							// Both listeners are set again on each successful list reply;
							// setOnItemClickListener replaces any earlier listener, so the list
							// keeps a single click handler.
							setAdapterCallBackListener();
							setListOnitemClick();
							refreshListView(mListView.getRefreshableView(),
									adapter, currentPage, squareReturn.TotalCount,true);
						}
					}
				} else {
					DialogUtils.showCustomToastNoImg(mContext, toast, this,
							R.id.toast_show_text, pubBean.ErrorMsg);
				}
			} else {
				DialogUtils.showCustomToastNoImg(mContext, toast, this,
						R.id.toast_show_text,
						getString(R.string.please_check_network_connect));
			}
			break;
		case FOUCETOPIC_MSGID:// 关注话题
			cancelProgress();
			if (msg.obj != null) {
				PubBean pubBean = (PubBean) msg.obj;
				if (pubBean.Success) {
					// Nothing is broadcast when the row has no Topic, so its follow flag stays as
					// it was.
					if(topicTmpBean.Topic != null) {
						// 发送关注状态变更的广播
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						bundle.putInt("broadcast_extra:cancel_tipicId",topicTmpBean.Topic.TopicId);
						// 取消关注
						if (topicTmpBean.IsFocusTopic) {
							intent.setAction("com.dortavel.bbs_cancel_attention_topics");
							intent.putExtras(bundle);
							sendBroadcast(intent);
						} else {
							// 添加关注
							intent.setAction("com.dortavel.bbs_attention_topics");
							intent.putExtras(bundle);
							sendBroadcast(intent);
						}
						// 更新话题列表
						Intent updateotentionTopic = new Intent("com.dortavel.update_topic");
						sendBroadcast(updateotentionTopic);
					}
				} else {
					DialogUtils.showCustomToastNoImg(mContext, toast, this,
							R.id.toast_show_text, pubBean.ErrorMsg);
				}
			} else {
				// A null reply shows the follow-failed text instead of the network text used for
				// the list request.
				DialogUtils.showCustomToastNoImg(mContext, toast, this,
						R.id.toast_show_text,
						getString(R.string.bbs_attention_faild));
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 设置点击事件
	 */
	private void setListOnitemClick() {
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (adapter.getList() != null && adapter.getList().size() > 0) {
					Bundle mBundle = new Bundle();

					// Position minus one gives the adapter index, so a tap at position 1 opens the
					// first loaded topic.
					BbsTopicBean bean = adapter.getList().get(position - 1).Topic;
					mBundle.putInt("extra:topicId", bean.TopicId);
					// The list position itself, not the adapter index, is passed on as "position".
					mBundle.putInt("position", position);

					Intent intent = new Intent(
							"com.dortavel.BbsTopicsDetailsActivity");
					intent.putExtras(mBundle);
					startActivity(intent);
					
					//记录热门话题的温馨值
					saveTopicFocusCount(bean,adapter.getList().get(position - 1).motherCount);
					
					// 发送广播，通知更新话题列表 
					sendBroadcast(new Intent("com.dortavel.update_topic"));
					GAUtils.staticEvent(
							mContext,
							"mlt_list_topic_" + (position + 1),
							"mlt_topic", ""
									+ bean.TopicId);
				}
			}
		});
	}

	/**
	 * 保存话题相关温馨值 
	 * @param topic
	 * @param motherCount
	 * @return
	 */
	private boolean saveTopicFocusCount(BbsTopicBean topic,int motherCount) {
		// Returns true only when topic is non-null and the value was written; the click handler
		// does not read the result.
		boolean result = false;

		if (topic != null) {

			// The preferences file is named after the user id from SharedprefUtil, with 0 as the
			// default, and each value is keyed by the topic id as text, so topic 42 is stored
			// under "42".
			SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils
					.getIntance(this,
							"" + SharedprefUtil.get(this, "UserId", 0));
			sharedPreferencesUtils.putValue(String.valueOf(topic.TopicId), motherCount);

			result = true;
		}
		return result;
	}

	public void setAdapterCallBackListener() {

		adapter.setTopicOperation(new BbsTopicListAdapter.TopicOperation() {
			@Override
			public void attention(TextView attentionTextView,
					BbsTopicTmpBean tmpBean, BbsTopicBean topicBean, int position) {
				// Logged-in users send the request at once; others are sent to the login screen
				// under ATTENTION_RESULT and topicTmpBean is left unchanged.
				if (isLogin()) {
					topicTmpBean = tmpBean;
					attentionTopic(topicBean);
				} else {
					Intent intent = new Intent(
							"com.dortavel.LoginActivity");
					intent.putExtra(
							"resourceUrl",
							mContext.getResources().getString(
									R.string.myzj_hs_special_list));
					startActivityForResult(intent, ATTENTION_RESULT);
				}
			}
		});
	}

	/**
	 * 关注话题
	 * 
	 * @param bean
	 */
	private void attentionTopic(BbsTopicBean bean) {
		// The progress shown here is cancelled when the FOUCETOPIC_MSGID reply reaches
		// dealWithMessage.
		showProgress();
		RequestParams params = new RequestParams();
		params.addBodyParameter("FocusTopicId", "" + bean.TopicId);
		
		String method;// 请求接口
		if (!topicTmpBean.IsFocusTopic) {
			method = "Topic/FocusTopic";// 关注话题
		} else {
			method = "Topic/CancelFocusTopic";// 取消关注
		}
		
		NetWorkUtils.request(mContext, params, new FaveratorParser(),
				handler, method, FOUCETOPIC_MSGID, 3);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		GAUtils.setScreenName(this, R.string.BbsTopicListActivity);// GA统计
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (ATTENTION_RESULT == requestCode) {
			if (isLogin()) {
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		cancelReceiver();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
			// Restarts from page 1, so the existing rows are cleared when the reply arrives.
			currentPage = 1;
			loadData(currentPage, true);
	}
}
