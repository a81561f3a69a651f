/*
 * Collects a comment or a reply to a post and submits it. initIntent reads the post id, an
 * optional quoted comment id and an author name for the title. initView finds the views and shows
 * the keyboard after a delay, and initListener wires the send button and a text watcher. The
 * watcher enables sending only while the text is non-empty and shows the remaining count. Sending
 * first requires a login, then disables the button while the request runs. Success returns
 * RESULT_OK and closes the screen; a server or network error re-enables the button.
 */
package com.dortavel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dortavel.ReqBean.AddCommentReq;
import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.bean.BaseBean;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.Config;
import com.dortavel.util.LogUtil;
import com.dortavel.util.StringUtils;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 帖子评论回复页面
 */
public class PostReplyCommentActivity extends MainActivity implements View.OnClickListener {

	private TextView post_reply_comment_btn;
	private EditText post_reply_comment_edit;
	private TextView post_reply_comment_hind_text;
	private Context mContext;
	private int postId;
	/**
	 * The counter shows maxCount minus the text length, so 30 typed characters display "70".
	 */
	public final int maxCount = 100;
	/**
	 * 0 when the intent gives no quote_id, which is sent as is with the comment.
	 */
	private int quote_id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		this.setTitle("写评论");
		this.setBackBtn(-1,-1,0);
		
		// initView must run before initListener, because the listeners are attached to the views
		// it looks up.
		initIntent();
		initView();
		initListener();
	}
	private void initIntent() {
		Intent it = getIntent();
		if(it != null){
			postId = it.getIntExtra("postId", 0);
			quote_id =it.getIntExtra("quote_id", 0);
			String quote_author = it.getStringExtra("quote_author");
			if(!StringUtils.isEmpty(quote_author)){
				setTitle("回复"+quote_author);
			}
		}
	}
	
	private void initListener() {
		
		post_reply_comment_btn.setOnClickListener(this);
		post_reply_comment_edit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@SuppressLint("NewApi")
			@Override
			public void afterTextChanged(Editable s) {
				if (s != null) {
					String str = s.toString();
					// Any non-empty text, even whitespace only, turns the button orange and
					// enables it.
					if(!StringUtils.isEmpty(str)){
						post_reply_comment_btn.setBackgroundResource(R.drawable.bg_orange_broder);
						post_reply_comment_btn.setEnabled(true);
					}else{
						post_reply_comment_btn.setBackgroundResource(R.drawable.bg_c6c6c6_50);
						post_reply_comment_btn.setEnabled(false);
					}
					post_reply_comment_hind_text.setText(""+(maxCount - s.length()));
				}
			}
		});
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch(v.getId()){
		
		case R.id.post_reply_comment_btn:
			clickSendComment();
			break;
			
		}
	}
	
	private void clickSendComment() {
		// When the user is not logged in, only the login screen opens; nothing is queued, so the
		// comment must be sent again afterwards.
		if(!MyzjApplication.isLogin(mContext)){
						
			mContext.startActivity(new Intent(mContext,LoginActivity.class));
		}else{
			sendComment();
		}
	}
	
	private void sendComment() {
		// Disabling the button stops repeat taps from posting the same comment twice while the
		// request is pending. Both listeners re-enable it on failure.
		post_reply_comment_btn.setEnabled(false);
		String url = Config.getUrl(mContext, 7, "post/comment/add");
		AddCommentReq req = new AddCommentReq();
		req.content =post_reply_comment_edit.getText().toString();
		req.postId = postId;
		req.quote_id= quote_id;
		GsonRequest<BaseBean> request = new GsonRequest<BaseBean>(mContext,
				Request.Method.POST, url, BaseBean.class,req,getResListener(),getErrorListener());
		MyzjApplication.getInstance().addToRequestQueue(request);
		
	}
	public Response.Listener<BaseBean> getResListener() {
		Response.Listener<BaseBean> listener = new Response.Listener<BaseBean>() {

			@Override
			public void onResponse(BaseBean response) {
				Util.showMsg(mContext, response.Msg);
				if(response.errorcode==0){
					ToastUtil.show(mContext,"评论成功");
					// Returning RESULT_OK lets a caller that started this screen for a result tell
					// that the comment was added.
					setResult(RESULT_OK);
					String resourceUrl = mContext.getResources().getString(R.string.myzj_postdetail);
					String currUrl = mContext.getResources().getString(R.string.myzj_postreplycomment);
					LogUtil.getInstance(mContext).staticTzClickEvent(mContext, 6, ""+postId, resourceUrl, currUrl, "");
					finish();
				}else{
					post_reply_comment_btn.setEnabled(true);
					ToastUtil.show(mContext,response.errormsg);
				}
			}
		};
		return listener;
	}
	@Override
	public Response.ErrorListener getErrorListener() {
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			
			@Override
			public void onErrorResponse(VolleyError error) {
				post_reply_comment_btn.setEnabled(true);
				ToastUtil.show(mContext, R.string.server_error_base_msg);
				error.printStackTrace();
			}
		};
		return errorListener;
	}

	private void initView() {
		post_reply_comment_edit = (EditText) findViewById(R.id.post_reply_comment_edit);
		
		post_reply_comment_edit.setFocusable(true);
		post_reply_comment_edit.setFocusableInTouchMode(true);
		post_reply_comment_edit.requestFocus();
		// 延迟弹出软键盘
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				InputMethodManager inputManager = (InputMethodManager)post_reply_comment_edit.
						getContext().getSystemService(Context.INPUT_METHOD_SERVICE); 
				inputManager.showSoftInput(post_reply_comment_edit, 0); 
				            
			}
		}, 500);
		
		post_reply_comment_btn = (TextView) findViewById(R.id.post_reply_comment_btn);
		post_reply_comment_hind_text =(TextView) findViewById(R.id.post_reply_comment_hind_text);
		// Starts at 100 to match maxCount for an empty field, since the watcher updates it only
		// after the first edit.
		post_reply_comment_hind_text.setText("100");
		
		// Disabled at start because the field is empty and the watcher has not fired yet.
		post_reply_comment_btn.setEnabled(false);
}
	@Override
	protected int setLayoutId() {
		return R.layout.post_reply_comment;
	}

}
