/*
 * Shows the member's message list. onCreate binds an empty adapter and starts loadMessages, which
 * posts a Volley GsonRequest and replaces the adapter contents on success. Tapping a row hides its
 * unread dot, marks the bean read and opens its MsgLink through ModuleUtils. The read state
 * changes only in memory; nothing in this class sends it to the server.
 */
package com.dortavel;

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
import com.dortavel.util.ConstMethod;
import com.dortavel.util.ModuleUtils;
import com.dortavel.util.ToastUtil;

import java.util.ArrayList;

/**
 * 消息中心：会员消息列表（QueryMemberMessage），未读的带小红点；点一条消息打开它的链接
 */
public class MessageCenterListActivity extends MainActivity implements AdapterView.OnItemClickListener {

	private MessageCenterListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("消息中心");
		setBackBtn(-1, -1, 0);
		ListView listView = (ListView) findViewById(R.id.message_center_listView);
		// Starts with an empty list so the ListView is bound before the response arrives.
		adapter = new MessageCenterListAdapter(this, new ArrayList<QueryMemberMessageResult.MessageInfoBean>());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		loadMessages();
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	protected int setLayoutId() {
		return R.layout.message_center_list_activity;
	}

	private void loadMessages() {
		showProgress();
		String url = Config.getUrl(this, 6, ConstMethod.QueryMemberMessage, "gateway/");
		GsonRequest<QueryMemberMessageResult> request = new GsonRequest<QueryMemberMessageResult>(this, Request.Method.POST, url,
				QueryMemberMessageResult.class, new Response.Listener<QueryMemberMessageResult>() {
					@Override
					public void onResponse(QueryMemberMessageResult response) {
						cancelProgress();
						// Only a successful reply that has Data replaces the list; clearList comes
						// first so a reload does not append duplicates.
						if (response != null && response.Success && response.Data != null) {
							adapter.clearList();
							adapter.appendToList(response.Data.MessageInfos);
						} else {
							// A null response shows the generic load error; otherwise the server's
							// ErrorMsg is shown.
							ToastUtil.show(MessageCenterListActivity.this, response == null ? getString(R.string.load_exception) : response.ErrorMsg);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						cancelProgress();
						ToastUtil.show(MessageCenterListActivity.this, R.string.load_exception);
					}
				});
		// The request goes on the application-wide queue; Volley delivers both callbacks on the
		// main thread.
		MyzjApplication.getInstance().addToRequestQueue(request);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		QueryMemberMessageResult.MessageInfoBean bean = (QueryMemberMessageResult.MessageInfoBean) adapter.getItem(position);
		// The dot is hidden on the row view that was tapped, and MsgStatus is also set on the list
		// bean itself.
		view.findViewById(R.id.message_center_item_hot_dot).setVisibility(View.GONE);
		bean.MsgStatus = true;
		// A message without a link is only marked as read.
		if (!TextUtils.isEmpty(bean.MsgLink)) {
			new ModuleUtils(this).jumpOtherActivity(this, bean.MsgLink, bean.MsgLink, null, null, 0, 0, 0, null, -1, -1, null, null, null, -1);
		}
	}
}
