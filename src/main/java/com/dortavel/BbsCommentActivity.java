/*
 * Collects a comment or reply and posts it to one of three server endpoints chosen by the comment
 * type in the intent. onCreate accepts the screen only when the type and six reply fields are
 * present. The text is limited to 200 characters, and a live counter shows how many remain. The
 * server reply arrives in dealWithMessage, which hides the progress and, on success, closes the
 * screen with a result code that depends on which endpoint was used.
 */
package com.dortavel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.BbsCommentAddParser;
import com.dortavel.parser.FeekbackParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.GAUtils;
import com.dortavel.util.Util;
import com.umeng.analytics.MobclickAgent;

/**
 * 宝爸汇视频 宝贝录 晒单 话题 列表 的评论，回复发评论的界面
 */
public class BbsCommentActivity extends MainActivity implements View.OnClickListener {
	/**
	 * Message id for the project comment endpoint. Its reply sets RESULT_OK.
	 */
	private static final int ADDPROJECTRECOMEND_MSGID = 231327;// 发送项目评论
	/**
	 * Message id shared by the MotherShow and Topic endpoints. Their reply sets result code 2.
	 */
	public final static int SUBMIT_COMMENT = 23249;// 提交评论
	private Context mContext;
	private String title = null;

	private TextView titleText;// 标题
	private EditText commentContent;// 发布内容

	private String MainId;// 回复内容的主标识
	private String ReplyDepth;// 回复层级 必填
	private String ReplyUserId;// 实际回复人标识 必填
	private String ByReplyUserId;// 被回复人的标识 必填
	private String ByCommentsRecordId;// 被回复主体标识 必填

	private TextView mTxtTextSizeHint;

	/**
	 * A value of 0 selects the project endpoint, which the existing note leaves out.
	 */
	private int type = 0;// 向哪个页面发送请求 (1:晒单 2话题)

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		Bundle bundle = getIntent().getExtras();
		// The type key and all six reply keys must be present, or the screen finishes before any
		// view setup.
		if (null != bundle && bundle.containsKey("extra:comment_type")) {
			if (null == bundle
					|| (!bundle.containsKey("extra:replay_userid")
							|| !bundle.containsKey("extra:by_reply_userid")
							|| !bundle.containsKey("extra:by_comment_recordid")
							|| !bundle.containsKey("extra:mainid")
							|| !bundle.containsKey("extra:nick") || !bundle
							.containsKey("extra:reply_depth"))) {
				finish();
				return;
			}
			type = bundle.getInt("extra:comment_type");
			ReplyUserId = bundle.getString("extra:replay_userid");
			ByReplyUserId = bundle.getString("extra:by_reply_userid");
			ByCommentsRecordId = bundle.getString("extra:by_comment_recordid");
			ReplyDepth = bundle.getString("extra:reply_depth");
			MainId = bundle.getString("extra:mainid");
			title = bundle.getString("extra:nick");
			initHeader();
			initView();
			Util.displaySoftKeyBoard(mContext);
			// 将当前Activity加入Activity栈
			ExitApplication.getInstance().addActivity(this);
		} else {
			finish();
		}
	}

	@Override
	public int setLayoutId() {
		return R.layout.bbs_add_comment;
	}

	@Override
	protected int setBottomLayoutId() {
		return -1;
	}

	@Override
	protected int setTitleLayoutId() {
		return -1;
	}

	/**
	 * Repeats the 200-character guard, so direct callers are limited too. It shows progress, then
	 * the type picks the endpoint and message id. Types other than 0, 1 and 2 send no request.
	 */
	public void addProjectComment(final String content) {
		if (content.length() > 200) {
			showToast(String.format(getResources().getString(
					R.string.bbs_content_max_limit), 200));
			return;
		}
		this.showProgress();
		RequestParams params = new RequestParams();
		params.addBodyParameter("ReplyUserId", ReplyUserId);// 回复人标识
		params.addBodyParameter("ByReplyUserId", ByReplyUserId);// 被回复人标识
		params.addBodyParameter("ByCommentsRecordId", ByCommentsRecordId);
		params.addBodyParameter("ReplyContent", content);// 回复内容
		params.addBodyParameter("MainId", MainId);
		params.addBodyParameter("ReplyDepth", ReplyDepth);
		switch (type) {
		case 0:
			NetWorkUtils.request(mContext, params,
					new BbsCommentAddParser(), handler, "Project/AddComments",
					ADDPROJECTRECOMEND_MSGID, 3);
			break;
		case 1:
			NetWorkUtils.request(mContext, params, new FeekbackParser(),
					handler, "MotherShow/AddComments", SUBMIT_COMMENT,
					3);
			break;
		case 2:
			NetWorkUtils.request(mContext, params, new FeekbackParser(),
					handler, "Topic/AddTopicComments", SUBMIT_COMMENT,
					3);
		default:
			break;
		}

	}

	@Override
	public void dealWithMessage(Message msg) {
		// Progress is cancelled for every message, including unknown ids.
		this.cancelProgress();
		switch (msg.what) {
		case SUBMIT_COMMENT:
			if (null != msg.obj) {
				PubBean pub = (PubBean) msg.obj;
				if (null != pub) {
					if (pub.Success) {
						showToast("\u63d0\u4ea4\u6210\u529f");
						// Result code 2 reports MotherShow or Topic success, while project success
						// below uses RESULT_OK with a "flag" extra set to true.
						setResult(2);
						onBackPressed();
					} else {
						showToast(pub.ErrorMsg);
					}
				} else {
					showToast("\u63d0\u4ea4\u5931\u8d25");
				}
			} else {
				showToast("\u63d0\u4ea4\u5931\u8d25");
			}
			break;
		/**
		 * 发送项目评论
		 */
		case ADDPROJECTRECOMEND_MSGID:
			if (null != msg.obj) {
				PubBean pub = (PubBean) msg.obj;
				if (pub.Success) {
					showToast("\u8bc4\u8bba\u6210\u529f!");
					Intent intent = new Intent();
					intent.putExtra("flag", true);
					setResult(Activity.RESULT_OK, intent);
					finish();
				} else {
					showToast(pub.ErrorMsg);
				}
			} else {
				showToast("\u52a0\u8f7d\u5931\u8d25!");
			}
			break;
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		GAUtils.setScreenName(this, R.string.BbsCommentActivity);
		MobclickAgent.onResume(mContext);// 友盟统计
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(mContext);// 友盟统计
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void initHeader() {
	}

	private void initView() {
		commentContent = (EditText) findViewById(R.id.content);
		titleText = (TextView) findViewById(R.id.titleText);
		mTxtTextSizeHint = (TextView) findViewById(R.id.txtCommentTextSizehint);
		findViewById(R.id.publishText).setOnClickListener(this);
		findViewById(R.id.title_back_layout).setOnClickListener(this);
		commentContent.addTextChangedListener(textWatcher);

		// An empty nick falls back to a default title.
		if (title.equals("")) {
			titleText.setText("\u8bc4\u8bba");
		} else {
			titleText.setText(title);
		}
	}

	TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Remaining characters are 200 minus the length, floored at zero: 185 typed gives 15,
			// and 200 or more gives 0.
			mTxtTextSizeHint.setText(Html.fromHtml(String.format(
					getString(R.string.commont_textSize_hint),
					(200 - s.length() > 0 ? 200 - s.length() : 0))));
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_back_layout:
			onBackPressed();
			break;
		case R.id.publishText:
			String content = commentContent.getText().toString();
			// Empty text gets a prompt, and text over 200 characters is rejected here before any
			// request.
			if (!"".equals(content)) {
				if (content.length() > 200) {
					showToast("\u8bc4\u8bba\u5185\u5bb9\u8d85\u8fc7200\u5b57\u7b26");
					return;
				}
				addProjectComment(content);
			} else {
				showToast("\u8bf7\u8f93\u5165\u8bc4\u8bba\u5185\u5bb9");
			}

			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is routed to onBackPressed, and false is returned for every key, back included.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			onBackPressed();
		}
		return false;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
