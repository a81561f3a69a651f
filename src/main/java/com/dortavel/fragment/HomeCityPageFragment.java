/*
 * Builds the mall home page as one ListView. Modules from "apphome/IndexModule" become the list
 * header: a banner pager for type 1 and a grid section for every other type. Type 3 items and the
 * paged "apphome/HotProduct" items become the list rows. Both requests reply through
 * MainActivity's handler, and dealWithMessage dispatches them by message id. fillList rebuilds the
 * adapter from todayList followed by hotList, so either reply can arrive first. Paging numbers
 * come from the activity's currentPage and recordCount, which refreshListView maintains. Every
 * click ends in jump, which hands the item's Url to ModuleUtils.
 */
package com.dortavel.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.R;
import com.dortavel.adapter.HomeAdapter;
import com.dortavel.bean.HomeBean;
import com.dortavel.bean.IndexPbBean;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.parser.HomeParser;
import com.dortavel.parser.HotProductParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.HomeItemClickListener;
import com.dortavel.util.ModuleUtils;
import com.dortavel.util.StringUtils;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 商城首页内容：首页模块(apphome/IndexModule)做成列表头(轮播、楼层)，
 * 今日专场和分页的精选爆款(apphome/HotProduct)是列表行。点击任何一项按它的 Url 跳到对应页面。
 */
@SuppressLint("ValidFragment")
public class HomeCityPageFragment extends BaseFragment {

	/**
	 * Message ids for the two replies; dealWithMessage switches on them, so they must differ from
	 * each other and from other ids on the same handler.
	 */
	public static final int HOME_MODULE_MSGID = 4301;
	public static final int HOT_PRODUCT_MSGID = 4302;
	// 模块类型: 1 轮播图, 3 今日专场(进列表), 其余为楼层
	public static final int MODEL_TYPE_BANNER = 1;
	public static final int MODEL_TYPE_TODAY = 3;
	// 精选爆款每页条数
	public static final int PAGE_SIZE = 10;

	/**
	 * 登录状态变了(登录成功后置为 true)，再回到商城首页时重新加载
	 */
	public static boolean isRefreshData = false;

	private Context mContext;
	private MainActivity activity;
	private ListView listView;
	private View headView;
	private LinearLayout sectionContainer;
	private HomeAdapter homeAdapter;
	private ViewPager bannerPager;

	/**
	 * The three lists persist across view rebuilds and are the only source fillList reads from.
	 */
	private final ArrayList<HomeBean> modules = new ArrayList<HomeBean>();
	private final ArrayList<IndexPbBean> todayList = new ArrayList<IndexPbBean>();
	private final ArrayList<IndexPbBean> hotList = new ArrayList<IndexPbBean>();
	/**
	 * The server's total hot-product count, used together with todayList's size as the record
	 * count for paging.
	 */
	private int hotCount = 0;

	public HomeCityPageFragment(Context context) {
		this.mContext = context;
		this.activity = (MainActivity) context;
	}

	@Override
	protected View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState, String tag) {
		View view = inflater.inflate(R.layout.home_fragment, container, false);
		headView = inflater.inflate(R.layout.home_modules, null);
		FontsManager.changeFonts(view);
		return view;
	}

	@Override
	protected void findView() {
		listView = (ListView) findViewById(R.id.listview);
		sectionContainer = (LinearLayout) headView.findViewById(R.id.sectionContainer);
	}

	@Override
	protected void initialize() {
		// Passing false makes the header unselectable, so taps go only to the banner and section
		// views inside it.
		listView.addHeaderView(headView, null, false);
		homeAdapter = new HomeAdapter(mContext, activity, itemClickListener, 0);
		activity.setUpListView(listView, homeAdapter);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Loads only while no modules are held, so returning to an already-filled page does not
		// refetch; a first load that failed leaves modules empty and retries here.
		if (modules.size() == 0) {
			activity.listReset();
			loadData(1, true);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (isRefreshData) {
			isRefreshData = false;
			activity.listReset();
			loadData(1, true);
		}
	}

	/**
	 * 第 1 页加载首页模块和第一页精选爆款，以后只加载下一页精选爆款
	 */
	public void loadData(int pageNumberToQuery, boolean flag) {
		if (!ActivityUtils.isNetWorkAvailable(mContext)) {
			activity.showToast(R.string.net_is_not_connect);
			return;
		}
		// Any page at or below 1 is treated as 1 and also refetches the modules, so page 0 and
		// page 1 both produce two requests.
		if (pageNumberToQuery <= 1) {
			pageNumberToQuery = 1;
			RequestParams params = new RequestParams();
			NetWorkUtils.request(mContext, params, new HomeParser(), activity.handler,
					"apphome/IndexModule", HOME_MODULE_MSGID, NetWorkUtils.BBS_NET_REQUEST_TYPE);
		}
		RequestParams params = new RequestParams();
		params.addBodyParameter("pageIndex", "" + pageNumberToQuery);
		params.addBodyParameter("pageSize", "" + PAGE_SIZE);
		NetWorkUtils.request(mContext, params, new HotProductParser(), activity.handler,
				"apphome/HotProduct", HOT_PRODUCT_MSGID, NetWorkUtils.BBS_NET_REQUEST_TYPE);
	}

	@Override
	public void dealWithMessage(Message msg) {
		if (msg == null) {
			return;
		}
		switch (msg.what) {
		case HOME_MODULE_MSGID: {
			PubBean pubBean = (PubBean) msg.obj;
			if (pubBean != null && pubBean.Success
					&& pubBean.Data instanceof HomeParser.HomeReturn) {
				HomeParser.HomeReturn homeReturn = (HomeParser.HomeReturn) pubBean.Data;
				if (homeReturn.tabBean != null && homeReturn.tabBean.ChildModule != null) {
					bindModules(homeReturn.tabBean.ChildModule);
				}
			} else {
				activity.showToast(getString(R.string.load_exception));
			}
			break;
		}
		case HOT_PRODUCT_MSGID: {
			PubBean pubBean = (PubBean) msg.obj;
			if (pubBean != null && pubBean.Success
					&& pubBean.Data instanceof HotProductParser.HotProductReturn) {
				HotProductParser.HotProductReturn hot = (HotProductParser.HotProductReturn) pubBean.Data;
				// The page is read from the activity rather than the reply; page 1 clears hotList,
				// so a refresh replaces the hot items instead of appending.
				int page = activity.currentPage <= 1 ? 1 : activity.currentPage;
				if (page == 1) {
					hotList.clear();
				}
				if (hot.hpList != null) {
					for (IndexPbBean bean : hot.hpList) {
						bean.type = 0;
						bean.tmModuleType = 1;
						// 第一条精选爆款带标题
						bean.moduleType = hotList.size() == 0 ? 1 : -1;
						hotList.add(bean);
					}
				}
				hotCount = hot.Count;
				fillList();
				// The total counts today items as well, because they share the list: for example 3
				// today items plus Count 25 gives 28 records.
				activity.refreshListView(listView, homeAdapter, page,
						todayList.size() + hotCount, true);
			} else {
				// On failure the activity's existing page and record count are passed back
				// unchanged, so the list only ends its loading state.
				activity.refreshListView(listView, homeAdapter, activity.currentPage,
						activity.recordCount, true);
			}
			break;
		}
		}
	}

	/**
	 * 今日专场在前，精选爆款在后
	 */
	private void fillList() {
		homeAdapter.clearData();
		ArrayList<IndexPbBean> all = new ArrayList<IndexPbBean>();
		all.addAll(todayList);
		all.addAll(hotList);
		homeAdapter.addList(all);
	}

	/**
	 * 轮播和楼层放进列表头，今日专场放进列表
	 */
	private void bindModules(ArrayList<HomeBean> childModules) {
		// Everything built by an earlier module reply (header views, today rows, banner reference)
		// is discarded before rebuilding, so a reload never duplicates sections.
		modules.clear();
		modules.addAll(childModules);
		sectionContainer.removeAllViews();
		todayList.clear();
		bannerPager = null;
		for (HomeBean module : modules) {
			// Modules with a null or empty item list produce nothing, neither header view nor
			// rows.
			if (module.list == null || module.list.size() == 0) {
				continue;
			}
			if (module.ModelType == MODEL_TYPE_BANNER) {
				sectionContainer.addView(buildBanner(module));
			} else if (module.ModelType == MODEL_TYPE_TODAY) {
				for (IndexPbBean bean : module.list) {
					bean.type = 0;
					bean.tmModuleType = 0;
					// Only the first today item gets moduleType 0; the rest get -1.
					bean.moduleType = todayList.size() == 0 ? 0 : -1;
					todayList.add(bean);
				}
			} else {
				sectionContainer.addView(buildSection(module));
			}
		}
		// Called here so the today rows show even before the hot-product reply arrives.
		fillList();
	}

	private View buildBanner(final HomeBean module) {
		// The banner height is half the screen width but at least 120dp: a width of 1080px gives
		// 540px.
		int width = Util.getScreenSize(activity)[0];
		bannerPager = new ViewPager(mContext);
		// 轮播图宽高比 2:1
		bannerPager.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, Math.max(width / 2, Util.dp2px(mContext, 120))));
		bannerPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return module.list.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, final int position) {
				final IndexPbBean bean = module.list.get(position);
				ImageView imageView = new ImageView(mContext);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setContentDescription(bean.Title);
				ImageLoader.getInstance().displayImage(bean.MediaUrl, imageView,
						OptionUtils.getImageOptions(R.drawable.default_downloading_500x380));
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The index passed on is 1-based, so the first banner image reports 1.
						jump(bean, module.Code, position + 1);
					}
				});
				container.addView(imageView);
				return imageView;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		return bannerPager;
	}

	/**
	 * 楼层：标题加一排(每排 Number 个，默认 4 个)图文
	 */
	private View buildSection(final HomeBean module) {
		LinearLayout section = new LinearLayout(mContext);
		section.setOrientation(LinearLayout.VERTICAL);
		int pad = Util.dp2px(mContext, 8);
		section.setPadding(pad, pad, pad, pad);
		TextView title = new TextView(mContext);
		title.setText(module.Name);
		title.setTextColor(Color.parseColor("#333333"));
		title.setTextSize(15);
		section.addView(title);
		// Number sets the cells per row and falls back to 4 when it is zero or negative.
		int perRow = module.Number > 0 ? module.Number : 4;
		LinearLayout row = null;
		for (int i = 0; i < module.list.size(); i++) {
			// A new row starts at every multiple of perRow: with 6 items and perRow 4, items 0 to
			// 3 fill the first row and items 4 to 5 the second.
			if (i % perRow == 0) {
				row = new LinearLayout(mContext);
				row.setOrientation(LinearLayout.HORIZONTAL);
				section.addView(row);
			}
			final IndexPbBean bean = module.list.get(i);
			final int index = i + 1;
			LinearLayout cell = new LinearLayout(mContext);
			cell.setOrientation(LinearLayout.VERTICAL);
			cell.setGravity(Gravity.CENTER_HORIZONTAL);
			cell.setPadding(pad / 2, pad, pad / 2, 0);
			ImageView image = new ImageView(mContext);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			ImageLoader.getInstance().displayImage(bean.MediaUrl, image,
					OptionUtils.getImageOptions(R.drawable.default_downloading_160x160));
			cell.addView(image, new LinearLayout.LayoutParams(
					Util.dp2px(mContext, 60), Util.dp2px(mContext, 60)));
			TextView name = new TextView(mContext);
			name.setText(bean.Title);
			name.setTextColor(Color.parseColor("#666666"));
			name.setTextSize(12);
			name.setGravity(Gravity.CENTER);
			name.setSingleLine(true);
			cell.addView(name);
			// The price line appears only for a positive price; zero or negative prices show just
			// the image and title.
			if (bean.Price > 0) {
				TextView price = new TextView(mContext);
				price.setText(Util.getPriceString(bean.Price));
				price.setTextColor(Color.parseColor("#FE6700"));
				price.setTextSize(12);
				cell.addView(price);
			}
			cell.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					jump(bean, module.Code, index);
				}
			});
			row.addView(cell, new LinearLayout.LayoutParams(0,
					ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		// 最后一排不足时补空位，保持每格等宽
		if (row != null) {
			// Pads the last row with empty weighted views, so the 6-item example gets 2 spacers
			// and its cells keep the width of a full row.
			for (int i = row.getChildCount(); i < perRow; i++) {
				row.addView(new View(mContext), new LinearLayout.LayoutParams(0, 1, 1));
			}
		}
		return section;
	}

	/**
	 * 按 Url 跳转(商品、分类、搜索、特卖、活动网页…)
	 */
	private void jump(IndexPbBean bean, String moduleCode, int index) {
		// Items without a Url are not clickable in effect; a network check also runs before any
		// navigation.
		if (bean == null || StringUtils.isEmpty(bean.Url)) {
			return;
		}
		if (!ActivityUtils.isNetWorkAvailable(mContext)) {
			activity.showToast(R.string.net_is_not_connect);
			return;
		}
		ModuleUtils utils = new ModuleUtils(mContext);
		utils.jumpOtherActivity(activity, bean.Url, bean.Url, null, bean, index, 0, 0,
				moduleCode, -1, -1, null, null, null, -1);
	}

	private HomeItemClickListener itemClickListener = new HomeItemClickListener() {
		@Override
		public void itemClick(IndexPbBean pbBean, int id, int type, String floor,
				int position, int row) {
			// List rows use the bean's tabKey as the module code and the adapter-supplied id as
			// the index.
			jump(pbBean, pbBean.tabKey, id);
		}
	};

	public void toTop() {
		if (listView != null) {
			// Selecting position 0 jumps to the header, which is the top of the list.
			listView.setSelection(0);
		}
	}
}
