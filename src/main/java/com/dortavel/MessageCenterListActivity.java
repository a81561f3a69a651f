package com.dortavel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.adapter.MessageCenterListAdapter;
import com.dortavel.bean.QueryMemberMessageResult;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.Config;
import com.dortavel.util.ModuleUtils;
import com.dortavel.util.ToastUtil;

/**
 * 消息中心：会员的消息列表（QueryMemberMessage），未读的带小红点，滚到底加载下一页；
 * 点一条消息按它的链接（MsgLink）由 ModuleUtils 打开对应页面。
 */
public class MessageCenterListActivity extends MainActivity implements AdapterView.OnItemClickListener {

	private ListView listView;
	private View emptyView;
	private MessageCenterListAdapter adapter;
	private final ArrayList<QueryMemberMessageResult.MessageInfoBean> messages = new ArrayList<QueryMemberMessageResult.MessageInfoBean>();
	private ModuleUtils moduleUtils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBackBtn(-1, -1, View.VISIBLE);
		setTitle("消息中心");
		moduleUtils = new ModuleUtils(this);
		listView = (ListView) findViewById(R.id.message_center_listView);
		emptyView = findViewById(R.id.emptyView);
		adapter = new MessageCenterListAdapter(this, messages);
		setUpListView(listView, adapter);
		listView.setOnItemClickListener(this);
		showProgress();
		loadData(1, true);
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	protected int setLayoutId() {
		return R.layout.message_center_list_activity;
	}

	@Override
	public void loadData(final int pageNumberToQuery, boolean flag) {
		currentPage = pageNumberToQuery;
		Map<String, String> params = new HashMap<String, String>();
		params.put("pageIndex", String.valueOf(pageNumberToQuery));
		params.put("pageSize", String.valueOf(pageSize));
		String url = Config.getUrl(this, 6, "QueryMemberMessage", "gateway/");
		GsonRequest<QueryMemberMessageResult> request = new GsonRequest<QueryMemberMessageResult>(this,
				Request.Method.POST, url, QueryMemberMessageResult.class, params,
				new Response.Listener<QueryMemberMessageResult>() {
					@Override
					public void onResponse(QueryMemberMessageResult response) {
						cancelProgress();
						if (response != null && response.Success && response.Data != null) {
							if (pageNumberToQuery <= 1) {
								adapter.clearList();
							}
							adapter.appendToList(response.Data.MessageInfos);
							refreshListView(listView, adapter, pageNumberToQuery, response.Data.MsgCount, true);
						} else {
							isLoading = false;
							if (response != null && !TextUtils.isEmpty(response.ErrorMsg)) {
								ToastUtil.show(MessageCenterListActivity.this, response.ErrorMsg);
							}
						}
						emptyView.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						cancelProgress();
						isLoading = false;
						showToast(R.string.load_exception);
					}
				});
		MyzjApplication.getInstance().addToRequestQueue(request);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position < 0 || position >= messages.size()) {
			return;
		}
		QueryMemberMessageResult.MessageInfoBean bean = messages.get(position);
		if (bean == null) {
			return;
		}
		bean.MsgStatus = true;
		adapter.notifyDataSetChanged();
		if (!TextUtils.isEmpty(bean.MsgLink)) {
			String resourceUrl = getString(R.string.myzj_usercenter);
			moduleUtils.jumpOtherActivity(this, bean.MsgLink, bean.MsgLink, null, null, position, 0, 0, null, -1, 1,
					"message", resourceUrl, resourceUrl, 2);
		}
	}
}
