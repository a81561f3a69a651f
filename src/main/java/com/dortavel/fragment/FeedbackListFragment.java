/*
 * Shows a paged list of the user's own feedback and the replies to it, ten items per page, from
 * the ConstMethod.FEEDBACK_LIST request. Paging state and list setup belong to the hosting
 * FeekbackActivity: initialize resets its paging and asks for its current page. Each reply is
 * appended to the adapter, and the page number and record count from the reply are passed back to
 * the activity so it can decide whether more pages remain.
 */
package com.dortavel.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dortavel.FeekbackActivity;
import com.dortavel.R;
import com.dortavel.adapter.FeedbackListAdapter;
import com.dortavel.bean.FeedbackBean;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.FeedbackListParser;
import com.dortavel.util.ConstMethod;
import com.dortavel.util.FontsManager;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.ToastUtil;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;

/**
 * 意见反馈的"客服回复"页：分页列出自己的反馈和客服的回复（GetSuggestList）；
 * 翻页由 FeekbackActivity 的列表滚动触发 loadData，回复以 23242 转回 deelWithMessage
 */
public class FeedbackListFragment extends BaseFragment {

	/**
	 * The reply tag used to route page results from the activity handler into deelWithMessage.
	 */
	private static final int FEEDBACK_LIST_MSGID = 23242;

	private ListView listView;
	private View emptyView;
	private FeedbackListAdapter adapter;
	private ArrayList<FeedbackBean> feedbackItems = new ArrayList<FeedbackBean>();

	@Override
	protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String tag) {
		View view = inflater.inflate(R.layout.feekback_list, container, false);
		FontsManager.changeFonts(view);
		return view;
	}

	@Override
	protected void findView() {
		listView = (ListView) findViewById(R.id.listView);
		emptyView = findViewById(R.id.feedback_empty_text);
	}

	@Override
	protected void initialize() {
		// The host must be a FeekbackActivity; user info is refreshed before the adapter reads the
		// stored nickname.
		FeekbackActivity activity = (FeekbackActivity) getActivity();
		activity.initUserInfo();
		// The list starts empty each time the view is initialized, so pages from an earlier view
		// are not shown twice.
		feedbackItems.clear();
		adapter = new FeedbackListAdapter(feedbackItems, activity, SharedprefUtil.get(activity, "NickName", ""));
		activity.setUpListView(listView, adapter);
		// The host's paging is reset before asking it for the current page, so the first request
		// is for the first page.
		activity.resetList();
		activity.showProgress();
		loadData(activity.getCurrentPage());
	}

	/** 请求第 page 页 */
	public void loadData(int page) {
		FeekbackActivity activity = (FeekbackActivity) getActivity();
		RequestParams params = new RequestParams();
		// The page number is sent as text, together with a fixed page size of 10.
		params.addBodyParameter("pageindex", String.valueOf(page));
		params.addBodyParameter("pagesize", "10");
		NetWorkUtils.request(activity, params, new FeedbackListParser(), activity.getHandler(), ConstMethod.FEEDBACK_LIST, FEEDBACK_LIST_MSGID);
	}

	/** 一页反馈到达：接在列表后面，没有任何反馈时显示空页 */
	public void deelWithMessage(Message msg) {
		PubBean pubBean = (PubBean) msg.obj;
		// A failed or missing reply only shows a toast; the list and the host's paging are left
		// unchanged.
		if (pubBean == null || !pubBean.Success) {
			ToastUtil.show(getActivity(), pubBean == null ? getString(R.string.load_exception) : pubBean.ErrorMsg);
			return;
		}
		FeedbackListParser.FeedbackListReturn page = (FeedbackListParser.FeedbackListReturn) pubBean.Data;
		// Pages are appended, never replaced; the empty view is shown only when the adapter holds
		// no items at all after the append.
		adapter.addData(page.feedlist);
		emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
		((FeekbackActivity) getActivity()).refreshListView(listView, adapter, page.pageIndex, page.recordCount, true);
	}
}
