/*
 * Submits user feedback: the content text is required, the contact text is optional, and both go
 * as body parameters on the ConstMethod.FEEKBACK request. The hosting FeekbackActivity shows the
 * progress dialog and owns the handler. The reply comes back with FEEKBACK_MSGID and is handed to
 * deelWithMessage, which clears the content on success or shows the server's error text.
 */
package com.dortavel.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dortavel.FeekbackActivity;
import com.dortavel.R;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.FeekbackParser;
import com.dortavel.util.ConstMethod;
import com.dortavel.util.FontsManager;
import com.dortavel.util.ToastUtil;
import com.lidroid.xutils.http.RequestParams;

/**
 * 意见反馈的"提交反馈"页：填写反馈内容和联系方式，提交给服务器（AddSuggest）；
 * 回复经 FeekbackActivity 的 handler 以 FEEKBACK_MSGID 转回 deelWithMessage
 */
public class FeedbackFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * The reply tag that FeekbackActivity matches to route the submit result into deelWithMessage.
	 */
	public static final int FEEKBACK_MSGID = 23241;

	private EditText contentEdit, contactEdit;

	@Override
	protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String tag) {
		View view = inflater.inflate(R.layout.feekback_feek, container, false);
		FontsManager.changeFonts(view);
		return view;
	}

	@Override
	protected void findView() {
		contentEdit = (EditText) findViewById(R.id.feedback_content_edit);
		contactEdit = (EditText) findViewById(R.id.feedback_contact_edit);
		findViewById(R.id.feedback_submit_btn).setOnClickListener(this);
	}

	@Override
	protected void initialize() {
	}

	@Override
	public void onClick(View v) {
		// The only click listener registered is the submit button, so every click here is a submit
		// attempt.
		String content = contentEdit.getText().toString().trim();
		// Text that is empty after trimming, such as "   ", is rejected before any request or
		// progress dialog appears.
		if (TextUtils.isEmpty(content)) {
			ToastUtil.show(getActivity(), R.string.feekback_toast);
			return;
		}
		// The host activity must be a FeekbackActivity; the cast fails for any other host.
		FeekbackActivity activity = (FeekbackActivity) getActivity();
		activity.showProgress();
		RequestParams params = new RequestParams();
		params.addBodyParameter("Content", content);
		// Contact is sent even when empty, as a trimmed empty string.
		params.addBodyParameter("Contact", contactEdit.getText().toString().trim());
		NetWorkUtils.request(activity, params, new FeekbackParser(), activity.getHandler(), ConstMethod.FEEKBACK, FEEKBACK_MSGID);
	}

	/** 提交的回复：成功时清空内容，失败时显示服务器的说明 */
	public void deelWithMessage(Message msg) {
		// The message is not checked for its what value, so the caller must pass only
		// FEEKBACK_MSGID replies.
		PubBean pubBean = (PubBean) msg.obj;
		if (pubBean == null) {
			ToastUtil.show(getActivity(), R.string.load_exception);
		} else if (pubBean.Success) {
			// Only the content is cleared on success; the contact text stays for the next
			// submission.
			contentEdit.setText("");
			ToastUtil.show(getActivity(), "提交成功，感谢您的反馈");
		} else {
			ToastUtil.show(getActivity(), pubBean.ErrorMsg);
		}
	}
}
