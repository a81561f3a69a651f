/*
 * Shows a paged, pull-to-refresh list of posts filtered by a tag from the launching intent,
 * fetched by POST. The request body holds the selected city, cached coordinates, a baby age range
 * and the login token. onCreate decodes the tag for the title and the filter, then loads page 0.
 * setItemAdapter appends each page, advances currentPage and stops pull-up paging once currentPage
 * times size reaches the server total. A pull-down sets isClear and reloads page 0, so the next
 * non-empty page replaces the rows. An empty view with a home button replaces the list on error
 * code 800000. Tapping a row opens its content URL or the post details screen.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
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
import com.dortavel.fragment.PostFragment;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.Config;
import com.dortavel.util.LocationUtils;
import com.dortavel.util.LogUtils;
import com.dortavel.util.StringUtils;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.dortavel.widget.pulltorefresh.PullToRefreshBase;
import com.dortavel.widget.pulltorefresh.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class PostTagListActivity extends MainActivity implements PullToRefreshBase.OnRefreshListener<ListView>{
	public static final String TAG = "PostTagListActivity";

	private Context mContext;
	public PullToRefreshListView mListView;
	private LinearLayout post_tag_list_null;
	private ChannelListResult.Channel channel;
	private PostPageAdapter adapter;
	private View footLoadingView = null;
	private int size = 10;
	/**
	 * Index of the next page to request. It starts at 0 and grows by one for each non-empty page.
	 */
	private int currentPage = 0;
	private boolean isClear = false;
	/**
	 * The decoded tag. It is sent as the request filter, used as the title unless home_title is
	 * given, and copied into each loaded post's visible_tag.
	 */
	private String filter_tag;
	/**
	 * Passed unchanged to PostDetailsActivity when a post is opened.
	 */
	private String twoPass;
	private UserSelectLocationBean currentCtiy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setBackBtn(-1,-1,0);
		Intent it = getIntent();
		if(it != null){
			filter_tag = it.getStringExtra("filter_tag");
			filter_tag = filter_tag.replace("u", "\\u");
			filter_tag = Util.decodeUnicode(filter_tag);
			setTitle(filter_tag);
			String home_title = it.getStringExtra("home_title");
			// A non-empty home_title replaces the tag as the title.
			if(home_title != null && home_title.length() > 0){
				setTitle(home_title);
			}
			twoPass = it.getStringExtra("twoPass");
		}else{
			setTitle("文章列表");
		}
		currentPage = 0;
		initView();
		loadPageData(0);
	}

	public void loadPageData(int index){
		//创建参数Bean
		PostListReq postListRes = new PostListReq();
		// The age and coordinate flags start false, and each block below sets its flag only when
		// it fills in the matching data. has_location is only ever set to true here.
		postListRes.has_age = false;
		postListRes.has_latlon = false;
		postListRes.has_tags = false;
		postListRes.page = new PostListReq.Page();
		postListRes.page.index = index;
		postListRes.page.size = size;
		UserSelectLocationBean locatBean = LocationUtils.getUserSelectLocation(mContext);
		// Location goes into the body only when a non-empty city is selected. The province comes
		// from parentCity and the country is a fixed string.
		if(locatBean != null && !StringUtils.isEmpty(locatBean.city)){
			postListRes.has_location = true;
			postListRes.user_location = new PostListReq.UserLocation();
			postListRes.user_location.city = locatBean.city;
			postListRes.user_location.province = locatBean.parentCity;
			postListRes.user_location.country = "中国";
		}
		LocationBean locBean = LocationUtils.getLocationCache(mContext);
		// Coordinates are sent whenever a cached location exists, even when they are 0.
		if(locBean != null){
			postListRes.has_latlon = true;
			postListRes.lat_lon = new PostListReq.LatLon();
			postListRes.lat_lon.lat = locBean.latitude;
			postListRes.lat_lon.lon = locBean.longitude;
		}
		// The age range prefers the in-memory tags on PostFragment and falls back to the locally
		// stored LocalUserTagBean. With neither, has_age stays false.
		if(PostFragment.currentUserTagsBean != null){
			postListRes.has_age = true;
			postListRes.user_baby_age_begin = PostFragment.currentUserTagsBean.to_age_start;
			postListRes.user_baby_age_end = PostFragment.currentUserTagsBean.to_age_end;
		}else{
			LocalUserTagBean userTagsBean = LocalUserTagBean.getLocalUserTagBean(mContext);
			if(userTagsBean != null){
				postListRes.has_age = true;
				postListRes.user_baby_age_begin = userTagsBean.to_age_start;
				postListRes.user_baby_age_end = userTagsBean.to_age_end;
			}

		}
		postListRes.token = DaoSharedPreferences.getInstance().getToken();
		// An empty tag leaves filter_tag unset in the body.
		if(!StringUtils.isEmpty(filter_tag)){
			postListRes.filter_tag = filter_tag;
		}

		String url = Config.getUrl(mContext, 7, "postlist");
		GsonRequest<PostListResult> request = new GsonRequest<PostListResult>(mContext,
				Request.Method.POST,
				url,
				PostListResult.class,
				postListRes,
				getResListener(), getErrorListener());
		MyzjApplication.getInstance().addToRequestQueue(request);
	}
	

	public Response.Listener<PostListResult> getResListener() {

		Response.Listener<PostListResult> listener = new Response.Listener<PostListResult>() {

			@Override
			public void onResponse(PostListResult response) {
				mListView.onRefreshComplete();
				cancelProgress();
				// Error code 0 with a null result only stops the indicators.
				if (response.errorcode == 0) {
					if (response.result != null) {
						setItemAdapter(response.result);
					}
				} else {
					// Every non-zero code shows the server message, but only 800000 swaps the list
					// for the empty view.
					if(response.errorcode == 800000){//居然没有数据了
						post_tag_list_null.setVisibility(View.VISIBLE);
						mListView.setVisibility(View.GONE);
					}
					ToastUtil.show(mContext, response.errormsg);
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
				mListView.onRefreshComplete();
				ToastUtil.show(mContext, R.string.server_error_base_msg);
				error.printStackTrace();
				// A network error shows the empty view only when no rows have been loaded yet.
				if (adapter == null || adapter.getCount() == 0) {
					post_tag_list_null.setVisibility(View.VISIBLE);
					mListView.setVisibility(View.GONE);
				}
			}
		};
		return errorListener;
	}

	protected void initView() {
		post_tag_list_null = (LinearLayout) findViewById(R.id.post_tag_list_null);

		mListView = (PullToRefreshListView) findViewById(R.id.post_tag_list_listView);
		mListView.setOnRefreshListener(this);
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		mListView.getFooterLayout().setIamgeView(View.GONE);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// The list view position is treated as one past the adapter index, and that
				// adapter index is also passed on as position.
				PostBean bean = adapter.getList().get(position - 1);
				// A post with a content URL opens through ActivityUtils.jump with the
				// com.dortavel.PromListActivity action. Any other post sends its id, twoPass and
				// adapter index to PostDetailsActivity.
				if (!StringUtils.isEmpty(bean.content_url)) {
					Intent intent = new Intent(
							"com.dortavel.PromListActivity");
					intent.putExtra("url", bean.content_url);
					intent.putExtra("title", bean.title);
					intent.putExtra("iconUrl", bean.getSmallPicUrl());
					ActivityUtils.jump(mContext, intent);
				} else {
					Intent it = new Intent(mContext,
							PostDetailsActivity.class);
					Bundle b = new Bundle();
					b.putInt("post_id", bean.post_id);
					b.putString("twoPass", twoPass);
					b.putInt("position", position - 1);
					it.putExtras(b);
					startActivity(it);
				}


			}

		});
		findViewById(R.id.btn_go_home).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent(mContext, MainHomeActivity.class);
				// PageSelect is set to 0 before MainHomeActivity starts, and finish closes this
				// screen so Back does not return to it.
				MainHomeActivity.PageSelect = 0;
				startActivity(it);
				finish();
			}
		});
	}

	private void setItemAdapter(PostListResult.PostListBean result){
		// Any successful response, even one with no posts, hides the empty view and shows the list
		// again.
		post_tag_list_null.setVisibility(View.GONE);
		mListView.setVisibility(View.VISIBLE);
		ArrayList<PostBean> list = result.postlist;
		// Each post gets the filter as visible_tag before the adapter sees it.
		if(list != null && !StringUtils.isEmpty(filter_tag)){
			for (int i=0; i<list.size(); i++){
				PostBean bean = list.get(i);
				if(bean != null){
					bean.visible_tag = filter_tag;
				}
			}
		}
		// A missing or empty list changes nothing: no adapter, no page advance, and isClear keeps
		// its value.
		if ( list != null && list.size()>0) {
			if (adapter == null) {
				adapter = new PostPageAdapter(mContext, list);
				mListView.setAdapter(adapter);
			} else {
				// 清空原来的数据
				if (isClear) {
					isClear = false;
					adapter.clearList();
				}
				adapter.appendToList(list);
			}
			currentPage++;
			// With size 10 and total 15, the first page gives 10 < 15 and paging stays on. The
			// second gives 20 >= 15, so only pull-down remains.
			if (currentPage * size >= result.total) {
				mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			}
		}
	}
	

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A header pull restarts from page 0 and re-enables pull-up. A footer pull requests
		// currentPage, the next page not yet loaded.
		if (refreshView.isHeaderShown()) {
			mListView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
			mListView.getLoadingLayoutProxy().setPullLabel("下拉刷新");
			mListView.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
			isClear = true;
			currentPage = 0;
			mListView.setMode(PullToRefreshBase.Mode.BOTH);
			loadPageData(currentPage);
		} else if (refreshView.isFooterShown()) {
			mListView.getLoadingLayoutProxy(true, true).setRefreshingLabel(
					"正在加载");
			mListView.getLoadingLayoutProxy(true, true).setPullLabel("上拉加载更多");
			mListView.getLoadingLayoutProxy(true, true).setReleaseLabel("释放开始加载");
			LogUtils.e("上拉--pull-to-refresh");
			loadPageData(currentPage);
		}

	}

	@Override
	protected int setLayoutId() {
		return R.layout.post_tag_list_activity;
	}

	@Override
	protected int setBottomLayoutId() {
		return -1;
	}



	@Override
	protected void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause in onPause so the analytics library can time the visit
		// to this screen.
		MobclickAgent.onResume(this);// 统计时长
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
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
