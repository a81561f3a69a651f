/*
 * Shows a paged, pull-to-refresh list of service stores for the post id passed in the launching
 * intent. Each page of size stores is fetched by GET, with the cached device latitude and
 * longitude in the query. onCreate reads the id, wires the list and requests page 0. The response
 * listener appends rows, advances currentPage and turns off pull-up loading once currentPage times
 * size reaches the server total. A pull-down sets isClear and reloads page 0, so the next
 * non-empty page replaces the rows. Tapping a row opens a map for stores with zero distance, or
 * otherwise a route from the cached location.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.adapter.PostStoreAdapter;
import com.dortavel.bean.LocationBean;
import com.dortavel.bean.PostStoreListResultBean;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.route.GeocoderActivity;
import com.dortavel.route.RouteActivity;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.Config;
import com.dortavel.util.LocationUtils;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.dortavel.widget.pulltorefresh.PullToRefreshBase;
import com.dortavel.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

public class PostStoreListActivity extends MainActivity implements
		PullToRefreshBase.OnRefreshListener<ListView>, View.OnClickListener  {

	private Context mContext;
	private int postId;
	private PullToRefreshListView mListView;
	private PostStoreAdapter adapter;
	/**
	 * Sent as the page size, and used with currentPage to decide when every row has been fetched.
	 */
	private int size = 10;
	/**
	 * Set by a pull-down refresh. The next non-empty page clears the old rows before appending and
	 * resets it; an empty page leaves it set.
	 */
	private boolean isClear = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setTitle("服务门店");
		setBackBtn(-1, -1, 0);
		// The intent is read before loadData because loadData puts postId in the URL.
		initIntnet();
		initView();
		initListener();
		showProgress();
		loadData(0);
	}

	private void initIntnet() {
		// Defaults to 0 when the extra is absent.
		postId = getIntent().getIntExtra("postId", 0);
	}

	private void initView() {
		mListView = (PullToRefreshListView) findViewById(R.id.post_store_listView);
		// BOTH allows pull-down refresh and pull-up paging; setCommentList narrows it to
		// PULL_FROM_START after the last page.
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		mListView.getFooterLayout().setIamgeView(View.GONE);
	}

	private void initListener() {
		mListView.setOnRefreshListener(this);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				ArrayList<PostStoreListResultBean.PostStoreBean> list = adapter.getList();
				if(list != null && list.size() > 0){
					// The code treats list view positions as one past adapter indexes, so position
					// 1 reads element 0.
					PostStoreListResultBean.PostStoreBean bean = list.get(position-1);
					if(bean != null){
						// A distance of 0 with known store coordinates opens the geocoder screen
						// on the store point; any other row goes to clickLocation.
						if(bean.distance == 0 && bean.store_location != null){
							Intent it = new Intent(mContext, GeocoderActivity.class);
							it.putExtra("lat", bean.store_location.lat);
							it.putExtra("lon", bean.store_location.lon);
							mContext.startActivity(it);
						}else{
							clickLocation(bean);
						}
					}
				}
			}
		});

	}

	private void clickLocation(PostStoreListResultBean.PostStoreBean bean){
		LocationBean locationBean = LocationUtils.getLocationCache(mContext);
		// A route opens only when both the cached device location and the store location exist and
		// none of the four coordinates is exactly 0. Otherwise the tap does nothing.
		if(locationBean != null && locationBean.latitude != 0 && locationBean.longitude != 0
				&& bean.store_location != null && bean.store_location.lat != 0 && bean.store_location.lon != 0){
			double startLatitude = locationBean.latitude;
			double startLongitude = locationBean.longitude;
			double endLatitude = bean.store_location.lat;
			double endLongitude = bean.store_location.lon;
			Intent it = new Intent(mContext, RouteActivity.class);
			it.putExtra("startLatitude", startLatitude);
			it.putExtra("startLongitude", startLongitude);
			it.putExtra("endLatitude", endLatitude);
			it.putExtra("endLongitude", endLongitude);
			it.putExtra("CityName", locationBean.city);
			mContext.startActivity(it);
		}
	}
	
	private void loadData(int index) {
		// Without a cached location, 0.0 is sent for both coordinates.
		double latitude = 0.0d;
		double longitude = 0.0d;
		LocationBean bean = LocationUtils.getLocationCache(mContext);
		if(bean != null){
			latitude = bean.latitude;
			longitude = bean.longitude;
		}

		// currentPage is set before the request but only incremented in setCommentList after a
		// non-empty page arrives, so after a failed request the next pull-up asks for the same
		// page again.
		this.currentPage = index;
		// For example, postId 5 and index 2 give ?postId=5&index=2&size=10 followed by the
		// latitude and longitude.
		String url = Config.getUrl(mContext, 7, "storelist")
				+ "/?postId="+this.postId
				+ "&index="+currentPage+"&size="+size
				+ "&latitude="+latitude+"&longitude="+longitude;

		GsonRequest<PostStoreListResultBean> request = new GsonRequest<PostStoreListResultBean>(mContext,
				url,
				PostStoreListResultBean.class,
				getResListener(), getErrorListener());
		MyzjApplication.getInstance().addToRequestQueue(request);
	}

	public Response.Listener<PostStoreListResultBean> getResListener() {

		Response.Listener<PostStoreListResultBean> listener = new Response.Listener<PostStoreListResultBean>() {
			@Override
			public void onResponse(PostStoreListResultBean response) {
				Util.showMsg(mContext, response.Msg);
				cancelProgress();
				mListView.onRefreshComplete();
				// A non-zero errorcode shows the server message and leaves the rows as they were.
				if (response.errorcode == 0) {
					setCommentList(response);
				} else {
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
				// This error path stops the progress and refresh indicators.
				cancelProgress();
				mListView.onRefreshComplete();
				ToastUtil.show(mContext, R.string.server_error_base_msg);
				error.printStackTrace();
			}
		};
		return errorListener;
	}

	private void setCommentList(PostStoreListResultBean response){
		// A missing or empty storelist changes nothing: no adapter is created, no page is counted
		// and isClear keeps its value.
		if(response.result != null && response.result.storelist != null && response.result.storelist.size() > 0){
			ArrayList<PostStoreListResultBean.PostStoreBean> list = response.result.storelist;
			// The first non-empty page creates the adapter; later pages go through appendToList.
			if (adapter == null) {
				adapter = new PostStoreAdapter(mContext, list);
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
			// With size 10 and total 25, successive pages give currentPage 1, 2 and 3. On the
			// third, 30 >= 25, so pull-up stays off until a pull-down restores BOTH.
			if (currentPage * size >= response.result.total) {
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
			loadData(currentPage);
		} else if (refreshView.isFooterShown()) {
			mListView.getLoadingLayoutProxy(true, true).setRefreshingLabel("正在加载");
			mListView.getLoadingLayoutProxy(true, true).setPullLabel("上拉加载更多");
			mListView.getLoadingLayoutProxy(true, true).setReleaseLabel("释放开始加载");
			loadData(currentPage);
		}
	
	}

	
	@Override
	protected int setLayoutId() {
		return R.layout.post_store_list;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		switch (id) {

		}
	}


}
