/*
 * Shows a paged list of product comments fetched by a Volley POST request, loading the next page
 * when the user pulls up at the bottom of the list. onActivityCreated requests page 0, and each
 * non-empty successful response either creates the adapter or appends to it and then advances
 * currentPage, which the next pull sends as the page index. Once currentPage times the page size
 * reaches the server's total count, pulling is turned off. An empty or unsuccessful response hides
 * the list and shows the empty-state layout instead. The hosting context must be a MainActivity,
 * whose progress indicator is shown for each request and cancelled on every reply or error.
 */
package com.dortavel.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dortavel.R;
import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.adapter.ProductCommentListAdapter;
import com.dortavel.bean.GetProductCommentListResult;
import com.dortavel.bean.ProductCommentBean;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.Config;
import com.dortavel.util.FontsManager;
import com.dortavel.util.StringUtils;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.dortavel.widget.pulltorefresh.PullToRefreshBase;
import com.dortavel.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("ValidFragment")
public class ProductCommentListFragment extends BaseFragment implements
		PullToRefreshBase.OnRefreshListener<ListView> {

	private PullToRefreshListView mListView;
	private ProductCommentListAdapter commentAdapter;

	private Context mContext;
	private MainActivity activity;
	private int ctype = 0;
	/**
	 * Sent as PageSize and also used in the last-page check in showCommentData.
	 */
	private int size = 10; // default:10
	/**
	 * Count of pages loaded so far, which is also the zero-based index of the next page to
	 * request: after page 0 arrives it becomes 1.
	 */
	public int currentPage = 0;
	private String pid;

	private View commentNullLayout;

	/**
	 * The context is cast to MainActivity here, so any other context type fails with
	 * ClassCastException at construction.
	 */
	public ProductCommentListFragment(Context context,
			String pid, int ctype) {
		mContext = context;
		activity = (MainActivity) mContext;
		this.ctype = ctype;
		this.pid = pid;
	}

	@Override
	protected View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState, String tag) {
		View view = inflater.inflate(R.layout.product_comment_list_fragment,
				container, false);
		FontsManager.changeFonts(view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadCommentList(0);
	}

	@Override
	protected void findView() {
		mListView = (PullToRefreshListView) findViewById(R.id.product_comment_list_listview);
		// Only the footer pull is enabled, so the list offers load-more but no pull-down refresh.
		mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		mListView.getFooterLayout().setIamgeView(View.GONE);

		commentNullLayout = findViewById(R.id.product_comment_list_null);

		mListView.setOnRefreshListener(this);
	}

	@Override
	protected void initialize() {
	}

	private void loadCommentList(int pageIndex) {
		// An empty pid skips the request entirely, so no progress is shown and no listener ever
		// runs.
		if (!StringUtils.isEmpty(pid)) {

			activity.showProgress();
			Map<String, String> params = new HashMap<String, String>();
	        params.put("ProductId", pid);
	        params.put("CommentType", ctype+"");
	        params.put("PageIndex", pageIndex+"");
	        params.put("PageSize", size+"");
	        params.put("SceneType", "2");
			
			String url = Config.getUrl(mContext,
					6, "GetProductCommentListReq");
			// 1 = POST
			GsonRequest<GetProductCommentListResult> request = new GsonRequest<GetProductCommentListResult>(
					mContext, 1, url, GetProductCommentListResult.class,
					params, getCommentListResListener(),
					getErrorListener());
			MyzjApplication.getInstance().addToRequestQueue(request);
		}
	}

	public Response.Listener<GetProductCommentListResult> getCommentListResListener() {
		Response.Listener<GetProductCommentListResult> listener = new Response.Listener<GetProductCommentListResult>() {

			@Override
			public void onResponse(GetProductCommentListResult response) {
				// The server's Msg is shown for any non-null response, before Success is checked.
				if (response != null) {
					Util.showMsg(mContext,response.Msg);
				}
				// Progress and the pull footer are finished before the response is examined, so
				// even a null response ends the loading state, while leaving the views as they
				// were.
				activity.cancelProgress();
				mListView.onRefreshComplete();
				if (response != null) {
					if (response.Success) {
						showCommentData(response);
					} else {
						// A failed request is shown like an empty result, with the server's
						// ErrorMsg added as a toast.
						commentNullLayout.setVisibility(View.VISIBLE);
						mListView.setVisibility(View.GONE);
						ToastUtil.show(mContext,
								response.ErrorMsg);
					}
				}
			}
		};

		return listener;
	}

	public Response.ErrorListener getErrorListener() {
		Response.ErrorListener errorListener = new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// The pull footer is completed here too, so a network error does not leave the
				// list in its refreshing state.
				activity.cancelProgress();
				mListView.onRefreshComplete();
				ToastUtil.show(mContext, R.string.server_error_base_msg);
				error.printStackTrace();
			}
		};

		return errorListener;
	}

	private void showCommentData(GetProductCommentListResult response) {
		if (response.Data != null && response.Data.CommentList != null
				&& response.Data.CommentList.size() > 0) {
			mListView.setVisibility(View.VISIBLE);
			commentNullLayout.setVisibility(View.GONE);

			ArrayList<ProductCommentBean> commentList = response.Data.CommentList;

			// The first non-empty page creates and attaches the adapter; later pages are appended
			// so earlier comments stay visible.
			if (commentAdapter == null) {
				commentAdapter = new ProductCommentListAdapter(mContext,
						commentList);
				mListView.setAdapter(commentAdapter);
			} else {
				commentAdapter.appendToList(commentList);
			}
			// Example with size 10 and TotalCount 25: page 0 gives 10 < 25, page 1 gives 20 < 25,
			// page 2 gives 30 >= 25 and pulling is disabled.
			currentPage++;
			if ((currentPage * size) >= response.Data.TotalCount) {
				mListView.setMode(PullToRefreshBase.Mode.DISABLED);
			}
		} else {
			// This branch also runs for an empty later page, hiding the whole list including
			// comments already shown.
			commentNullLayout.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Only a pull from the footer triggers loading; currentPage already holds the index of the
		// page after the last one loaded.
		if (!refreshView.isHeaderShown() && refreshView.isFooterShown()) {
			mListView.getLoadingLayoutProxy(true, true).setRefreshingLabel(
					"正在加载");// 刷新时
			mListView.getLoadingLayoutProxy(true, true).setPullLabel("上拉加载更多");// 下来达到一定距离时，显示的提示
			mListView.getLoadingLayoutProxy(true, true).setReleaseLabel(
					"释放开始加载");// 释放
			loadCommentList(currentPage);
		}
	}

}
