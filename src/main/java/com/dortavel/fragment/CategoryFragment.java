/*
 * Shows the category tab: a list of top-level categories loaded once from the "CategoryList"
 * request, plus a search bar that opens SearchActivity. loadData sends the request through the
 * host MainActivity's handler. The host passes the reply back into loadMessage, which refills the
 * shared cateList that the adapter displays. A tap on a category opens either the three-level
 * category page or the product list, depending on whether the category has children. Only one
 * category request is in flight at a time, guarded by loadFlag.
 */
package com.dortavel.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.CategoryThreeActivity;
import com.dortavel.ProductsActivity;
import com.dortavel.R;
import com.dortavel.SearchActivity;
import com.dortavel.adapter.CateListAdpater;
import com.dortavel.bean.CateBean;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.CateParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.StringUtils;

import java.util.ArrayList;

/**
 * 分类(首页底部第二个标签)：列出一级分类及其二级分类名称，
 * 点击一级分类进入三级分类页 CategoryThreeActivity，没有子分类的直接进商品列表。
 */
@SuppressLint("ValidFragment")
public class CategoryFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Tags the category-list reply on the activity handler; loadMessage acts only on messages with
	 * this what value.
	 */
	public static final int GET_CATEGORY_LIST_MSGID = 4311;

	private Context mContext;
	private MainActivity activity;
	private int type;

	private ListView categoryListView;
	private TextView searchKeywordText;
	private RelativeLayout searchLayout;
	private CateListAdpater cateListAdpater;
	private final ArrayList<CateBean> cateList = new ArrayList<CateBean>();
	// 同一时间只发一个分类请求
	private boolean loadFlag = true;

	/**
	 * The context must be a MainActivity, because the cast here throws for any other context;
	 * progress, toasts and the handler all come from it.
	 */
	public CategoryFragment(Context context, int type) {
		this.mContext = context;
		this.activity = (MainActivity) context;
		this.type = type;
	}

	@Override
	protected View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState, String tag) {
		View view = inflater.inflate(R.layout.category_layout, container, false);
		FontsManager.changeFonts(view);
		return view;
	}

	@Override
	protected void findView() {
		searchLayout = (RelativeLayout) findViewById(R.id.relative_01);
		searchKeywordText = (TextView) findViewById(R.id.search_keyword_textview);
		categoryListView = (ListView) findViewById(R.id.category_listview);
	}

	@Override
	protected void initialize() {
		searchLayout.setOnClickListener(this);
		// 搜索框提示语用启动信息里下发的搜索标题
		String searchTitle = SharedprefUtil.get(mContext, "SearchBeanTitle", "");
		if (!StringUtils.isEmpty(searchTitle)) {
			searchKeywordText.setText(searchTitle);
		} else {
			searchKeywordText.setText(getString(R.string.homepersonal_search_keyword));
		}
		// The adapter is given cateList itself, so clearing or filling that list and then calling
		// notifyDataSetChanged is how the screen updates.
		cateListAdpater = new CateListAdpater(mContext, cateList);
		categoryListView.setAdapter(cateListAdpater);
		categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The list has no header rows, so the click position indexes cateList directly.
				onClickCate(cateList.get(position));
			}
		});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 分类树只在还没有数据时加载
		if (cateList.size() == 0) {
			loadData();
		}
	}

	/**
	 * 加载分类树
	 */
	public void loadData() {
		// The network check comes before loadFlag is touched, so an offline attempt leaves the
		// fragment free to retry later.
		if (!ActivityUtils.isNetWorkAvailable(mContext)) {
			activity.showToast(R.string.net_is_not_connect);
			return;
		}
		// While a request is pending loadFlag is false, so repeated calls before the reply send
		// nothing.
		if (loadFlag) {
			loadFlag = false;
			activity.showProgress();
			RequestParams params = new RequestParams();
			// No body parameters are sent; the reply arrives on activity.handler with
			// GET_CATEGORY_LIST_MSGID and reaches loadMessage.
			NetWorkUtils.request(mContext, params, new CateParser(),
					activity.handler, "CategoryList", GET_CATEGORY_LIST_MSGID);
		}
	}

	/**
	 * MainHomeActivity 把本页显示时收到的消息转过来
	 */
	public void loadMessage(Message msg) {
		// The host may forward any message here, so anything that is not the category reply is
		// ignored and loadFlag stays as it is.
		if (msg == null || msg.what != GET_CATEGORY_LIST_MSGID) {
			return;
		}
		// Any matching reply, successful or not, re-enables loading and closes the progress
		// dialog.
		loadFlag = true;
		activity.cancelProgress();
		PubBean pubBean = (PubBean) msg.obj;
		if (pubBean != null && pubBean.Success
				&& pubBean.Data instanceof CateParser.CateReturn) {
			CateParser.CateReturn cateReturn = (CateParser.CateReturn) pubBean.Data;
			// A successful reply replaces the whole list; a null catelist leaves it empty rather
			// than keeping stale rows.
			cateList.clear();
			if (cateReturn.catelist != null) {
				cateList.addAll(cateReturn.catelist);
			}
			cateListAdpater.notifyDataSetChanged();
		} else {
			activity.showToast(getString(R.string.load_exception));
		}
	}

	/**
	 * 有子分类进三级分类页，没有子分类按分类 id 直接查商品
	 */
	private void onClickCate(CateBean cateBean) {
		if (cateBean == null) {
			return;
		}
		// A null or empty TypeChilds list counts as a leaf category.
		if (cateBean.TypeChilds != null && cateBean.TypeChilds.size() > 0) {
			Intent intent = new Intent(mContext, CategoryThreeActivity.class);
			intent.putExtra("categorybean", cateBean);
			intent.putExtra("category_title", cateBean.Name);
			startActivity(intent);
		} else {
			Intent intent = new Intent(mContext, ProductsActivity.class);
			// The numeric ID is sent as a string extra, so for example ID 12 becomes "12", and the
			// category name is used as the search keyword.
			intent.putExtra("category_id", "" + cateBean.ID);
			intent.putExtra("keyword", cateBean.Name);
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relative_01:
			Intent intent = new Intent(mContext, SearchActivity.class);
			startActivity(intent);
			break;
		}
	}
}
