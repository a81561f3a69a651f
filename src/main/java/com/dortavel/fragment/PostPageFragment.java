/*
 * Shows one page of the article feed inside PostFragment, backed by the "postlist" request. Each
 * request carries the chosen city, the cached coordinates, the baby age range and the token, with
 * has_* flags telling the server which parts are present. Paging works as follows: currentPage is
 * the next index to ask for, and isClear marks that the next successful result should replace the
 * current rows instead of being appended. A pull from the top restarts at index 0, a pull from the
 * bottom asks for currentPage, and the pull mode is narrowed to top-only once everything has been
 * loaded.
 */
package com.dortavel.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dortavel.MainHomeActivity;
import com.dortavel.PostDetailsActivity;
import com.dortavel.R;
import com.dortavel.ReqBean.PostListReq;
import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.adapter.PostPageAdapter;
import com.dortavel.bean.ChannelListResult;
import com.dortavel.bean.LocalUserTagBean;
import com.dortavel.bean.LocationBean;
import com.dortavel.bean.PostBean;
import com.dortavel.bean.PostListResult;
import com.dortavel.bean.UserSelectLocationBean;
import com.dortavel.db.dao.DaoSharedPreferences;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.ActivityRequestUtils;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.Config;
import com.dortavel.util.FontsManager;
import com.dortavel.util.LocationUtils;
import com.dortavel.util.StringUtils;
import com.dortavel.util.ToastUtil;
import com.dortavel.widget.pulltorefresh.PullToRefreshBase;
import com.dortavel.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 文章首页（PostFragment）里的一页文章列表：按用户所选城市、定位、宝宝月龄请求 postlist，
 * 下拉刷新、上拉加载下一页。channel 为空时是全部专区的首页；给了专区时 category 填专区 id（文本）。
 */
@SuppressLint("ValidFragment")
public class PostPageFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener<ListView> {

	/** 状态选择弹层是否打开（PostFragment 打开/关闭时设置） */
	public static boolean isPopWindow = false;

	private MainHomeActivity activity;
	private Context mContext;
	private ChannelListResult.Channel channel;
	private PullToRefreshListView mListView;
	private View post_tag_list_null;
	private PostPageAdapter adapter;
	/**
	 * Page size sent with each request, also used to decide when the last page has been reached.
	 */
	private int size = 10;
	private int currentPage = 0;
	private boolean isClear = false;

	public PostPageFragment(MainHomeActivity activity, Context context) {
		this.activity = activity;
		this.mContext = context;
	}

	@Override
	protected View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState, String tag) {
		View view = inflater.inflate(R.layout.new_home_page_fragment, container, false);
		FontsManager.changeFonts(view);
		return view;
	}

	@Override
	protected void findView() {
		post_tag_list_null = findViewById(R.id.post_tag_list_null);
		mListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_listview);
		mListView.setOnRefreshListener(this);
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		// Only the footer's image is hidden; the footer itself still shows for loading more.
		mListView.getFooterLayout().setIamgeView(View.GONE);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 列表第 0 行是下拉刷新的头部
				if (adapter == null || position < 1 || position > adapter.getCount()) {
					return;
				}
				openPost(adapter.getList().get(position - 1), position - 1);
			}
		});
	}

	@Override
	protected void initialize() {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Shows the refreshing header before the first request goes out, so the user sees loading
		// straight away.
		listViewRefreshing();
		loadPageData(0);
	}

	/** 外链文章进网页容器，其余进文章详情（详情里收藏的变化以 10007 带回） */
	private void openPost(PostBean bean, int position) {
		if (bean == null) {
			return;
		}
		if (!StringUtils.isEmpty(bean.content_url)) {
			// Articles with a content_url open in a page found by the intent action name and never
			// reach the detail screen.
			Intent intent = new Intent("com.dortavel.PromListActivity");
			intent.putExtra("url", bean.content_url);
			intent.putExtra("title", bean.title);
			intent.putExtra("iconUrl", bean.getSmallPicUrl());
			ActivityUtils.jump(mContext, intent);
		} else {
			Intent it = new Intent(mContext, PostDetailsActivity.class);
			Bundle b = new Bundle();
			b.putInt("post_id", bean.post_id);
			b.putInt("position", position);
			it.putExtras(b);
			// Started from the activity with request code 10008, so the result reaches this
			// fragment only if the activity forwards it to onActivityResult.
			activity.startActivityForResult(it, 10008);
		}
	}

	/** 显示列表头部的刷新状态，下一次加载的结果替换现有的文章 */
	public void listViewRefreshing() {
		isClear = true;
		currentPage = 0;
		if (mListView != null) {
			mListView.setMode(PullToRefreshBase.Mode.BOTH);
			mListView.setRefreshing();
		}
	}

	/**
	 * 请求第 index 页：所选城市、缓存的经纬度、宝宝月龄（PostFragment 当前的状态优先，其次本地保存的状态）
	 * 和 token，各自的 has_* 标明是否带上。
	 */
	public void loadPageData(int index) {
		// Asking for index 0 always means a fresh list, whatever isClear was before.
		if (index == 0) {
			isClear = true;
		}
		PostListReq req = new PostListReq();
		req.has_age = false;
		req.has_latlon = false;
		// Tags are never sent; only age, location and coordinates can be switched on.
		req.has_tags = false;
		req.page = new PostListReq.Page();
		req.page.index = index;
		req.page.size = size;
		if (channel != null) {
			req.category = String.valueOf(channel.id);
		}
		UserSelectLocationBean locatBean = LocationUtils.getUserSelectLocation(mContext);
		// A city is sent only when one is stored and not empty, with its parent as province and a
		// fixed country.
		if (locatBean != null && !StringUtils.isEmpty(locatBean.city)) {
			req.has_location = true;
			req.user_location = new PostListReq.UserLocation();
			req.user_location.city = locatBean.city;
			req.user_location.province = locatBean.parentCity;
			req.user_location.country = "中国";
		}
		LocationBean locBean = LocationUtils.getLocationCache(mContext);
		if (locBean != null) {
			req.has_latlon = true;
			req.lat_lon = new PostListReq.LatLon();
			req.lat_lon.lat = locBean.latitude;
			req.lat_lon.lon = locBean.longitude;
		}
		// The age range chosen in PostFragment wins over the locally saved tag; with neither,
		// has_age stays false.
		if (PostFragment.currentUserTagsBean != null) {
			req.has_age = true;
			req.user_baby_age_begin = PostFragment.currentUserTagsBean.to_age_start;
			req.user_baby_age_end = PostFragment.currentUserTagsBean.to_age_end;
		} else {
			LocalUserTagBean userTagsBean = LocalUserTagBean.getLocalUserTagBean(mContext);
			if (userTagsBean != null) {
				req.has_age = true;
				req.user_baby_age_begin = userTagsBean.to_age_start;
				req.user_baby_age_end = userTagsBean.to_age_end;
			}
		}
		req.token = DaoSharedPreferences.getInstance().getToken();
		String url = Config.getUrl(mContext, 7, "postlist");
		GsonRequest<PostListResult> request = new GsonRequest<PostListResult>(mContext,
				Request.Method.POST, url, PostListResult.class, req,
				getResListener(), getErrorListener());
		MyzjApplication.getInstance().addToRequestQueue(request);
	}

	public Response.Listener<PostListResult> getResListener() {
		return new Response.Listener<PostListResult>() {
			@Override
			public void onResponse(PostListResult response) {
				// Called first so the pull indicator stops whatever the outcome.
				mListView.onRefreshComplete();
				if (response.errorcode == 0) {
					if (response.result != null) {
						setItemAdapter(response.result);
					}
				} else if (response.errorcode == 800000) {
					// 没有更多了：首页为空时显示空页，否则停止上拉加载
					mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					// This branch disables pulling from the bottom. It also shows the empty view,
					// but only when there are no rows or a reset was pending; in the reset case
					// the old rows are cleared first.
					if (adapter == null || adapter.getCount() == 0 || isClear) {
						isClear = false;
						if (adapter != null) {
							adapter.clearList();
						}
						post_tag_list_null.setVisibility(View.VISIBLE);
					}
				} else {
					ToastUtil.show(mContext, response.errormsg);
				}
			}
		};
	}

	public Response.ErrorListener getErrorListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				mListView.onRefreshComplete();
				ToastUtil.show(mContext, R.string.server_error_base_msg);
			}
		};
	}

	private void setItemAdapter(PostListResult.PostListBean result) {
		// A null postlist is treated as an empty page, so a reply with no posts still hides the
		// empty view and updates paging.
		ArrayList<PostBean> list = result.postlist;
		post_tag_list_null.setVisibility(View.GONE);
		if (list == null) {
			list = new ArrayList<PostBean>();
		}
		if (adapter == null) {
			// The first result creates the adapter with this list directly, so there is nothing to
			// clear yet.
			adapter = new PostPageAdapter(activity, list);
			mListView.setAdapter(adapter);
		} else {
			if (isClear) {
				adapter.clearList();
			}
			adapter.appendToList(list);
		}
		isClear = false;
		// The server's index is trusted for the next page: with index 2, size 10 and total 30,
		// currentPage becomes 3, 3×10 ≥ 30, and pulling from the bottom is turned off.
		currentPage = result.index + 1;
		if (currentPage * size >= result.total) {
			mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		} else {
			mListView.setMode(PullToRefreshBase.Mode.BOTH);
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (refreshView.isHeaderShown()) {
			// A top pull resets paging and re-enables bottom loading before fetching index 0.
			isClear = true;
			currentPage = 0;
			mListView.setMode(PullToRefreshBase.Mode.BOTH);
			loadPageData(0);
		} else if (refreshView.isFooterShown()) {
			loadPageData(currentPage);
		}
	}

	/** 详情页带回（10007）的收藏状态写回列表里的同一篇文章 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results carrying this code are handled, and only once the adapter exists.
		if (resultCode == ActivityRequestUtils.Post_List_Refresh && data != null && adapter != null) {
			int postId = data.getIntExtra("post_id", 0);
			boolean favored = data.getBooleanExtra("favored", false);
			for (PostBean bean : adapter.getList()) {
				// The star count moves by one only when the favored state actually changes, so a
				// repeated result with the same state leaves the count untouched.
				if (bean != null && bean.post_id == postId && bean.favored != favored) {
					bean.favored = favored;
					bean.number_of_stars += favored ? 1 : -1;
				}
			}
			adapter.notifyDataSetChanged();
		}
	}
}
