/*
 * Shows a paged, pull-to-refresh list of mother users, with the kind of list picked by the "type"
 * extra: 0 followed users, 1 recommended, 3 fans, and any other value the hot list. Each refresh
 * resets to page 1, and loadData posts a request whose parsed reply comes back through
 * dealWithMessage under a message id. That reply either rebuilds or extends the adapter's list.
 * Tapping a row's follow button goes through the adapter callback to attentionUser, which keeps
 * the tapped view, bean and direction in fields so that the later ATTENTION_MSGID reply can
 * restyle that same button.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.adapter.BbsPopularityMomListAdapter;
import com.dortavel.bean.BbsUserBean;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.BbsMotherListParser;
import com.dortavel.parser.FaveratorParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.GAUtils;
import com.dortavel.util.LogUtil;
import com.dortavel.widget.pulltorefresh.PullToRefreshBase;
import com.dortavel.widget.pulltorefresh.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

/**
 * 妈妈热度榜
 * **/
public class BbsPopularityMomListActivity extends MainActivity implements PullToRefreshBase.OnRefreshListener<ListView> {

	private BbsPopularityMomListAdapter adapter;
	private PullToRefreshListView mListView;
	/**
	 * Seconds since the epoch when the screen was created, sent as the start time of the follow
	 * click event.
	 */
	private long startTime;

	/**
	 * userBean, attention and focusType carry the last follow tap from the request in
	 * attentionUser to its reply; a second tap before that reply arrives overwrites them.
	 */
	private BbsUserBean userBean;
	private TextView attention;
	private boolean focusType;
	// 列表类型
	private int type;

	private Context mContext;

	// Http Msgid
	private static final int GETMOTHERLIST_MSGID = 231324;
	/**
	 * The message ids let dealWithMessage tell list replies from follow replies; ATTENTION_RESULT
	 * is the request code used for the login screen.
	 */
	private static final int ATTENTION_MSGID = 23153, ATTENTION_RESULT = 3231;
	/**
	 * A single Toast is reused by every message shown through DialogUtils.
	 */
	private Toast toast;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mContext = this;
		toast = new Toast(mContext);

		setTitleBgColor(getResources().getColor(R.color.bbs_bg));
		setTitleColor(getResources().getColor(R.color.gray_black));
		setTitle(getResources().getString(R.string.bbs_popl_mom_list));
		setBackBtn(-1, -1, 0);

		// initView runs after the default title is set, so types 0 and 3 can replace that title.
		initView();

		startTime = System.currentTimeMillis() / 1000;

		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	public int setLayoutId() {
		return R.layout.bbs_topic_list;
	}

	private void initView() {
		// A missing extra gives 0, the followed-users list.
		type = getIntent().getIntExtra("type", 0);
		if (type == 0) {
			setTitle(getResources().getString(R.string.bbs_attention_mom_list));
		} else if (type == 3) {
			setTitle(getResources().getString(R.string.bbs_my_fans));
		}

		mListView = (PullToRefreshListView) findViewById(R.id.listView);
		RelativeLayout bbs_topic_list_layout = (RelativeLayout) findViewById(R.id.bbs_topic_list_layout);
		bbs_topic_list_layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));

		adapter = new BbsPopularityMomListAdapter(mContext);
		mListView.setAdapter(adapter);
		mListView.setOnRefreshListener(this);
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			// The first visible row seen on the previous scroll callback starts at 0, so the first
			// layout pass does not trigger a reload.
			private int lastFirstVisible;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Arriving back at the first row resets to page 1 and issues a new request, so
				// scrolling back to the top reloads the whole list.
				if (firstVisibleItem == 0 && lastFirstVisible != 0) {
					mListView.setRefreshing(true);
					onRefresh(mListView);
				}
				lastFirstVisible = firstVisibleItem;
			}
		});

		setUpListView(mListView.getRefreshableView(), adapter);

		// The progress indicator shown here is hidden again by cancelProgress when the reply
		// reaches dealWithMessage.
		showProgress();
		mListView.setRefreshing(true);
		onRefresh(mListView);
	}

	@Override
	public void loadData(int page, boolean show) {
		RequestParams rp = new RequestParams();
		// The page index and a fixed page size of 10 go as form body fields, so page 2 asks for
		// rows 11 to 20.
		rp.addBodyParameter("PageIndex", page + "");
		rp.addBodyParameter("PageSize", "10");

		String path = "";
		if (type == 0) {
			path = "MotherUser/GetFocusUser";
		} else if (type == 1) {
			path = "MotherUser/GetRecommendedUser";
		} else if (type == 3) {
			path = "MotherUser/GetFansUser";
		} else {
			path = "MotherUser/GetHotUser";
		}
		NetWorkUtils.request(mContext, rp, new BbsMotherListParser(), handler, path, GETMOTHERLIST_MSGID, 3);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;
		}
		super.onClick(v);
	}

	@Override
	public void oneTopRightClick(View v) {
	}

	@Override
	public void dealWithMessage(Message msg) {
		// Ends the refresh header for every reply, including follow replies.
		mListView.onRefreshComplete();
		PubBean pubBean = null;
		switch (msg.what) {
		case GETMOTHERLIST_MSGID:
			cancelProgress();
			if (msg.obj != null) {
				pubBean = (PubBean) msg.obj;
				if (pubBean.Success) {
					BbsMotherListParser.MotherListReturn mr = (BbsMotherListParser.MotherListReturn) pubBean.Data;
					if (mr != null && mr.userlist != null) {
						// Page 1 replaces the old rows, and any other page is appended to them.
						if (currentPage == 1) {
							adapter.getList().clear();
						}
						adapter.appendToList(mr.userlist);
						// The callback is set again after every successful load, replacing the
						// previous one.
						setAdapterCallBackListener();
						// The reply's TotalCount and the current page are handed to the base
						// class's refreshListView.
						refreshListView(mListView.getRefreshableView(), adapter, currentPage, mr.TotalCount, true);
					}
				} else {
					DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, pubBean.ErrorMsg);
				}
			} else {
				// A null obj means no parsed reply, so it is reported as a network problem.
				DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.please_check_network_connect));
			}
			break;
		case ATTENTION_MSGID:
			cancelProgress();
			if (msg.obj != null) {
				pubBean = (PubBean) msg.obj;
				if (pubBean.Success) {
					// focusType was set by attentionUser before the request: true means a follow
					// succeeded, so the button turns gray and the bean is marked as followed.
					if (focusType) {
						attention.setText(getString(R.string.bbs_attented));
						attention.setBackgroundResource(R.drawable.pay_attention_gray_bg);
						attention.setTextColor(getResources().getColor(R.color.gray));
						userBean.setIsFocus(true);

						// The click event is logged with startTime and this end time, both in
						// seconds, together with the followed user's id.
						long endTime = System.currentTimeMillis() / 1000;
						LogUtil.getInstance(mContext).clickEvent(String.valueOf(startTime),
								mContext.getResources().getString(R.string.myzj_hs_user_list),
								mContext.getResources().getString(R.string.myzj_hs_other_user_list), "", "", "", String.valueOf(endTime), "2", "205", "" + userBean.MUserId,
								"12", "gz", "", "", "");
					} else {
						// A successful unfollow restores the follow button's style and clears the
						// flag on the bean.
						attention.setText(getString(R.string.bbs_add_attention));
						attention.setBackgroundResource(R.drawable.pay_attention_bg);
						attention.setTextColor(getResources().getColor(R.color.left_textview_line_choose));
						userBean.setIsFocus(false);
					}
				} else {
					DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, pubBean.ErrorMsg);
				}
			} else {
				// A missing reply here is shown as an attention failure rather than as a network
				// error.
				DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.bbs_attention_faild));
			}
			break;

		default:
			break;
		}
	}

	private void setAdapterCallBackListener() {
		adapter.setTopicOperation(new BbsPopularityMomListAdapter.TopicOperation() {

			@Override
			public void attention(TextView view, BbsUserBean bean, int position) {
				// 点击关注执行
				if (isLogin()) {
					// The tapped button and bean are kept in fields so that the reply handler can
					// update them.
					attention = view;
					setUserBean(bean);
					attentionUser(userBean);
				} else {
					// 未登录跳转
					Intent intent = new Intent("com.dortavel.LoginActivity");
					// Passes the user-list label to the login screen as resourceUrl.
					intent.putExtra("resourceUrl", mContext.getResources().getString(R.string.myzj_hs_user_list));
					startActivityForResult(intent, ATTENTION_RESULT);
				}
			}
		});
	}

	private void setUserBean(BbsUserBean bean) {
		this.userBean = bean;
	}

	// 关注用户
	private void attentionUser(BbsUserBean bean) {
		showProgress();
		RequestParams rp = new RequestParams();
		rp.addBodyParameter("FocusUserId", bean.MUserId + "");
		String path = "";
		// IsFocus is read from the userBean field, which setUserBean has just set to this same
		// bean: a user not yet followed gets Focus, a followed one gets CancelFocus, and focusType
		// records which request was sent.
		if (!userBean.IsFocus) {
			path = "MotherUser/Focus";
			focusType = true;
		} else {
			path = "MotherUser/CancelFocus";
			focusType = false;
		}
		NetWorkUtils.request(mContext, rp, new FaveratorParser(), handler, path, ATTENTION_MSGID, 3);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		GAUtils.setScreenName(this, R.string.BbsPopularityMomListActivity);
		// Umeng session tracking is resumed here and paused again in onPause.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (ATTENTION_RESULT == requestCode && isLogin()) {
			
		}
		super.onActivityResult(requestCode, resultCode, data);
	};

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Every refresh, whether pulled, started by initView or caused by scrolling back to the
		// top, starts again at page 1.
		currentPage = 1;
		loadData(currentPage, true);
	}

}
