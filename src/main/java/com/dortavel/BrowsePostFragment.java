/*
 * Lists browsed posts from the local database with the same open, delete-one and clear-all flow as
 * the product history, reusing a post list layout whose hint text it replaces. It also hands its
 * list to BrowseActivity's setUpListView. It offers a Volley response listener that appends post
 * lists from the server through the activity's refreshListView. onActivityCreated must create the
 * DAO before initView and loadData, and the fragment expects a BrowseActivity, since every dialog
 * and button call goes through activity.
 */
package com.dortavel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.dortavel.adapter.FavoritePostAdapter;
import com.dortavel.bean.PostBean;
import com.dortavel.bean.PostListResult;
import com.dortavel.db.dao.DatabaseDao;
import com.dortavel.fragment.BaseFragment;
import com.dortavel.util.FontsManager;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;

import java.util.ArrayList;

@SuppressLint({ "NewApi", "ValidFragment" })
public class BrowsePostFragment extends BaseFragment implements View.OnClickListener {
	private BrowseActivity activity;
	private Context mContext;
	public FavoritePostAdapter listAdapter;
	private View favoriteNullLayout;
	private ListView listView;
	private TextView favorite_post_hint_text;
	private DatabaseDao dao;


	public BrowsePostFragment(Context context) {
		mContext = context;
		if (mContext instanceof BrowseActivity) {
			activity = (BrowseActivity) mContext;
		}
	}

	@Override
	protected void findView() {

	}

	@Override
	protected void initialize() {

	}

	@Override
	protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String tag) {
		View v = LayoutInflater.from(mContext).inflate(R.layout.favorite_post_fragment, null);
		FontsManager.changeFonts(v);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		dao = new DatabaseDao(mContext);
		initView();

		loadData();
	}

	private void initView() {
		listView = (ListView) findViewById(R.id.favorite_post_listview);
		favoriteNullLayout = (View) findViewById(R.id.favorite_post_null);
		favorite_post_hint_text = (TextView) findViewById(R.id.favorite_post_hint_text);
		// The empty-state hint is set here in code to a no-browsing-records message, overriding
		// whatever the layout holds.
		favorite_post_hint_text.setText("暂无浏览记录");
		findViewById(R.id.favorite_post_btn).setOnClickListener(this);
		// The list stays hidden until loadData's browseIsnull chooses between the list and the
		// empty layout.
		listView.setVisibility(View.GONE);
		listAdapter = new FavoritePostAdapter(mContext);
		listView.setAdapter(listAdapter);
		activity.setUpListView(listView, listAdapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent it = new Intent(mContext, PostDetailsActivity.class);
				PostBean bean = (PostBean) listAdapter.getList().get(position);
				Bundle bundle = new Bundle();
				// The details screen receives the post id as an int under post_id in the extras
				// Bundle.
				bundle.putInt("post_id", bean.post_id);
				it.putExtras(bundle);
				startActivity(it);
			}
		});

		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,final int position, long id) {
				activity.createDialog("是否刪除该条浏览历史?", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						PostBean b = (PostBean) listAdapter.getList().get(position);
						int num = dao.deletePostBrowserByPid(String.valueOf(b.post_id));
						// A negative count drops just this row and shows a toast; a count of zero
						// or more reloads everything from the database.
						if(num<0){
							listAdapter.remove(position);
							browseIsnull();
							ToastUtil.show(mContext, "删除成功");
						}else{
							loadData();
						}
						activity.disMissDialog();
					}
				});
				// Consumes the long press so that the item click does not also fire.
				return true;
			}
		});

	}

	// Called from BrowseActivity's clear button when this page is showing; the database is wiped
	// only after the user confirms.
	public void removeAllPost(){
		activity.createDialog("确认清空全部的浏览历史?", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dao.deleteAllPostBrowser();
				loadData();
				activity.disMissDialog();
			}
		});
	}

	// Public, unlike the product version; clearing first keeps a reload from duplicating rows.
	public void loadData(){
		listAdapter.clear();
		ArrayList<PostBean> productlist = (ArrayList<PostBean>) dao.fetchBrowsePostList();
		listAdapter.appendToList(productlist);
		browseIsnull();
	}

	// Notifies the adapter in both branches, so an emptied list also redraws.
	private void browseIsnull(){
		if (listAdapter.getCount() > 0) {
			activity.setRightOneBtn(-1, R.string.myhome_browse_clear, 0, 0);
			favoriteNullLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			listAdapter.notifyDataSetChanged();
		} else {
			favoriteNullLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			activity.setRightOneBtn(-1, R.string.myhome_browse_clear, 0, 0);
			listAdapter.notifyDataSetChanged();
		}
	}

	// response.Msg is shown on every response. With errorcode 0 and a non-null postlist, rows are
	// appended to what the adapter already holds and the empty layout is hidden. A null postlist
	// shows the empty layout and hides the top-right button. A null result changes nothing
	// further, and any other errorcode shows errormsg in a toast.
	public Response.Listener<PostListResult> getOnLikeResListener() {
		Response.Listener<PostListResult> listener = new Response.Listener<PostListResult>() {
			@Override
			public void onResponse(PostListResult response) {
				Util.showMsg(mContext, response.Msg);
				if (response.errorcode == 0) {
					if (response.result != null) {
						if (response.result.postlist != null && response.result.postlist != null) {
							listView.setVisibility(View.VISIBLE);
							listAdapter.appendToList(response.result.postlist);
							activity.refreshListView(listView,listAdapter,1,10, true);
							favoriteNullLayout.setVisibility(View.GONE);
						} else {
							listView.setVisibility(View.GONE);
							favoriteNullLayout.setVisibility(View.VISIBLE);
							activity.setRightOneBtn(-1, -1, View.GONE, 0);
						}
					}
				} else {
					ToastUtil.show(mContext, response.errormsg);
				}
			}
		};
		return listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.favorite_post_btn:
				Intent it = new Intent(mContext, MainHomeActivity.class);
				// PageSelect is 0 here, where the product history uses 2; any other clicked id
				// falls through the switch untouched.
				MainHomeActivity.PageSelect=0;
				startActivity(it);
				activity.finish();
				break;
		}
	}
}
