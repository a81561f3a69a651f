/*
 * Lists all comments of one post, identified by the "postId" extra, in pages of 10 inside a
 * pull-to-refresh list. loadData records the requested page in currentPage and queues a Volley
 * request. On success the response listener passes the result to setCommentList, which creates or
 * extends the adapter, advances currentPage and turns off pull-up loading once totalCount is
 * reached. Pull-down, a new sort order from the popup menu and a successful return from the reply
 * screen all reload from page 0 with isClear set, so the next non-empty page replaces the rows
 * instead of being appended. Tapping a comment or the input box opens PostReplyCommentActivity for
 * a result.
 */
package com.dortavel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.adapter.PostCommentAdapter;
import com.dortavel.bean.PostCommentResult;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.ActivityRequestUtils;
import com.dortavel.util.Config;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.dortavel.widget.pulltorefresh.PullToRefreshBase;
import com.dortavel.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

public class PostAllCommentList extends MainActivity implements  PullToRefreshBase.OnRefreshListener<ListView>, View.OnClickListener {
	private PullToRefreshListView mListView;
	private LinearLayout comment_null;
	private PostCommentAdapter adapter;
	private int postId;
	private Context mContext;
	/**
	 * Page size sent as the size parameter; it is also used with currentPage to decide when the
	 * last page has been loaded.
	 */
	private int size = 10;
	private View post_comment_line;
	/**
	 * Sort key added to the URL; it starts as null, and the popup sets it to "" for time order or
	 * "hot" for popularity.
	 */
	public String order_by;
	/**
	 * Set before a reload from page 0 so setCommentList empties the adapter before appending the
	 * new first page; reset once used.
	 */
	private boolean isClear = false;
	private EditText post_allcomment_edit;

	Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setTitle("全部评论");
		setBackBtn(-1, -1, 0);
		setRightOneBtn(R.drawable.icon_post_comment_dot, "", 0, 0);

		initIntnet();
		initView();
		initListener();
		showProgress();
		loadData(0);
	}

	/**
	 * Created on first use by showPopupWindow and then reused, so its listeners are attached only
	 * once.
	 */
	View popView = null;
	PopupWindow popupWindow = null;

	private void initIntnet() {
		// Defaults to 0 when the extra is absent.
		postId = getIntent().getIntExtra("postId", 0);
	}

	private void initView() {
		comment_null = (LinearLayout) findViewById(R.id.comment_null);
		post_comment_line = (View) findViewById(R.id.post_comment_line);
		mListView = (PullToRefreshListView) findViewById(R.id.post_all_comment_listView);
		post_allcomment_edit = (EditText) findViewById(R.id.post_allcomment_edit);
		// Both directions start enabled; setCommentList may later narrow this to pull-down only.
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		mListView.getFooterLayout().setIamgeView(View.GONE);
	}

	private void initListener() {
		mListView.setOnRefreshListener(this);
		post_allcomment_edit.setOnClickListener(this);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				ArrayList<PostCommentResult.PostCommentBean> list = adapter.getList();
				if (list != null && list.size() > 0) {
					// The position is shifted down by one to index the adapter list, so the list
					// view's position 0 comes before the first comment.
					PostCommentResult.PostCommentBean bean = list.get(position - 1);
					if (bean != null) {
						Intent it = new Intent(mContext, PostReplyCommentActivity.class);
						it.putExtra("postId", postId);
						it.putExtra("quote_id", bean.comment_id);
						it.putExtra("quote_author", bean.author);
						// Passes the tapped comment's id and author as quote_id and quote_author;
						// a successful result reloads the list in onActivityResult.
						startActivityForResult(it, ActivityRequestUtils.Post_Add_Comment_request);
					}
				}
			}
		});

	}

	private void loadData(int current) {
		// currentPage is the zero-based page index sent to the server; setCommentList increments
		// it after each non-empty page.
		currentPage = current;
		String url = Config.getUrl(mContext, 7, "post/comments");
		// Query string built by concatenation; for example, postId 5, page 0 and hot order give
		// /?postId=5&index=0&size=10&order_by=hot.
		url += "/?postId=" + postId + "&index=" + currentPage + "&size=" + size
				+ "&order_by=" + order_by;

		GsonRequest<PostCommentResult> request = new GsonRequest<PostCommentResult>(
				mContext, url, PostCommentResult.class, getResListener(),
				getErrorListener());
		MyzjApplication.getInstance().addToRequestQueue(request);
	}

	public Response.Listener<PostCommentResult> getResListener() {

		Response.Listener<PostCommentResult> resListener = new Response.Listener<PostCommentResult>() {

			@Override
			public void onResponse(PostCommentResult response) {
				// Any text in Msg is handed to Util.showMsg before the error code is checked.
				Util.showMsg(mContext, response.Msg);
				cancelProgress();
				// The progress dialog and the refresh indicator are ended on both outcomes.
				mListView.onRefreshComplete();
				// errorcode 0 means success; any other code hides the list, shows the empty view
				// and toasts errormsg.
				if (response.errorcode == 0) {
					setCommentList(response);
				} else {
					comment_null.setVisibility(View.VISIBLE);
					mListView.setVisibility(View.GONE);
					ToastUtil.show(mContext, response.errormsg);
				}
			}
		};
		return resListener;
	}

	@Override
	public Response.ErrorListener getErrorListener() {
		Response.ErrorListener errListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// On a network or parse failure the list stays visible, so rows already loaded
				// remain on screen.
				mListView.setVisibility(View.VISIBLE);
				comment_null.setVisibility(View.GONE);
				cancelProgress();
				mListView.onRefreshComplete();
				ToastUtil.show(mContext, R.string.server_error_base_msg);
				error.printStackTrace();
			}
		};
		return errListener;
	}

	private void setCommentList(PostCommentResult response) {

		// An empty first page hides the list and shows the empty view; an empty later page keeps
		// the rows already shown.
		if (response.result == null || response.result.commentList == null
				|| response.result.commentList.size() <= 0) {
			if (currentPage == 0) {
				comment_null.setVisibility(View.VISIBLE);
				mListView.setVisibility(View.GONE);
			}
			return;
		}

		mListView.setVisibility(View.VISIBLE);
		comment_null.setVisibility(View.GONE);
		ArrayList<PostCommentResult.PostCommentBean> commentList = response.result.commentList;
		// The first successful page creates the adapter; isClear is not consulted then because
		// there is nothing to clear.
		if (adapter == null) {
			adapter = new PostCommentAdapter(mContext, commentList);
			mListView.setAdapter(adapter);
		} else {
			if (isClear) {
				isClear = false;
				adapter.clearList();
			}
			adapter.appendToList(commentList);
		}
		// For example, with totalCount 25 and size 10, successive pages set currentPage to 1, 2
		// and 3; only 3 × 10 = 30 reaches 25, so pull-up loading stops after the third page.
		currentPage++;
		if (currentPage * size >= response.result.totalCount) {
			mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
	}

	private void clickSort(String orderBy) {
		showProgress();
		order_by = orderBy;
		// Re-enables pull-up, which an earlier last page may have switched off, because the new
		// order starts again at page 0.
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		isClear = true;
		loadData(0);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-down reloads page 0 and replaces the rows; pull-up requests currentPage, the page
		// after the last one setCommentList counted.
		if (refreshView.isHeaderShown()) {
			mListView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
			mListView.getLoadingLayoutProxy().setPullLabel("下拉刷新");
			mListView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
			isClear = true;
			currentPage = 0;
			mListView.setMode(PullToRefreshBase.Mode.BOTH);
			loadData(currentPage);
		} else if (refreshView.isFooterShown()) {
			mListView.getLoadingLayoutProxy(true, true).setRefreshingLabel(
					"正在加载");
			mListView.getLoadingLayoutProxy(true, true).setPullLabel("上拉加载更多");
			mListView.getLoadingLayoutProxy(true, true).setReleaseLabel(
					"释放开始加载");
			loadData(currentPage);
		}
	}

	protected int setLayoutId() {
		return R.layout.post_all_comment_list;
	}

	public void onClick(View v) {
		// MainActivity's own click handling runs first, then this screen's cases.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.post_allcomment_edit:
			clickCommentEditText();
			break;
		default:
			break;
		}
	}

	private void clickCommentEditText() {

		Intent it = new Intent(mContext, PostReplyCommentActivity.class);
		it.putExtra("postId", postId);
		startActivityForResult(it, ActivityRequestUtils.Post_Add_Comment_request);
	}

	public void oneTopRightClick(View view) {
		String[] items = { "按时间排序", "按热度排序" };
		// The sort popup is anchored below post_comment_line.
		showPopupWindow(post_comment_line);
	}

	private void showPopupWindow(View view) {
		if (popView == null) {
			popView = LayoutInflater.from(mContext).inflate(
					R.layout.post_detail_comment_sort_window, null);
			LinearLayout timeLayout = (LinearLayout) popView
					.findViewById(R.id.pos_comment_sort_time_layout);
			final TextView timeTv = (TextView) popView
					.findViewById(R.id.pos_comment_sort_time_tv);
			LinearLayout hotLayout = (LinearLayout) popView
					.findViewById(R.id.pos_comment_sort_hot_layout);
			final TextView hotTv = (TextView) popView
					.findViewById(R.id.pos_comment_sort_hot_tv);
			View bg = (View) popView.findViewById(R.id.pos_comment_sort_bg);

			// Each choice highlights its own label, greys the other, reloads with its sort key and
			// closes the popup.
			timeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					timeTv.setTextColor(getResources().getColor(R.color.brightOrange));
					hotTv.setTextColor(getResources().getColor(R.color.black_333333));
					clickSort("");
					if (popupWindow != null && popupWindow.isShowing()) {
						popupWindow.dismiss();
					}

				}
			});

			hotLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					hotTv.setTextColor(getResources().getColor(R.color.brightOrange));
					timeTv.setTextColor(getResources().getColor(R.color.black_333333));
					clickSort("hot");
					if (popupWindow != null && popupWindow.isShowing()) {
						popupWindow.dismiss();
					}
				}
			});

			// Tapping the full-screen backdrop closes the menu without changing the order.
			bg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (popupWindow != null && popupWindow.isShowing()) {
						popupWindow.dismiss();
					}
				}
			});

		}

		if (popupWindow == null) {
			// Full-screen and focusable, so the backdrop view receives taps outside the menu
			// items.
			popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT, true);

			popupWindow.setTouchable(true);
			popupWindow.setFocusable(true);
			popupWindow.setTouchInterceptor(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Returning false lets touches reach the popup's own views.
					return false;
				}
			});
			// Translucent black fill behind the menu.
			ColorDrawable dw = new ColorDrawable(0xb0000000);
			// 设置弹出窗体的背景
			popupWindow.setBackgroundDrawable(dw);
		}

		popupWindow.showAsDropDown(view);

	}

	public void backgroundAlpha(float alpha) {
		// Changes the alpha of the whole activity window; the attributes must be written back with
		// setAttributes for the change to apply.
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = alpha;
		getWindow().setAttributes(params);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful return from the reply screen triggers a reload.
		if (requestCode == ActivityRequestUtils.Post_Add_Comment_request && resultCode == RESULT_OK) {
			if (mListView != null) {
				mListView.setRefreshing();
				// Passes RESULT_OK on to whatever started this list.
				setResult(RESULT_OK);
				loadData(0);
				// Set after the request is queued; Volley delivers the response later on the main
				// thread, so setCommentList still sees the flag.
				isClear = true;
			}
		}
	}
}
