/*
 * Drives a sale screen with a horizontal category strip and a paged pull-to-refresh list; on the
 * default list it also shows an auto-rotating image gallery header and a three-image activity
 * header. loadData posts a paged request through NetWorkUtils to one of two endpoints, tagged with
 * SALE_HOT_ID or SALE_LIST_ID, and the replies reach dealWithMessage, which rebuilds the strip,
 * headers and list rows. The page number lives in the activity's currentPage, which this fragment
 * and MainActivity both read and write. A Timer task picks the next banner every three seconds and
 * hands it to a main-thread Handler, which moves the gallery and the dot indicator. Banner and
 * activity-image clicks go through handleClick, which routes by URL pattern to other screens and
 * then records an analytics event.
 */
package com.dortavel.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.R;
import com.dortavel.adapter.CateHeadAdapter;
import com.dortavel.adapter.SaleListAdapter;
import com.dortavel.adapter.SaleLunboImageAdapter;
import com.dortavel.bean.CateBean;
import com.dortavel.bean.IndexPbBean;
import com.dortavel.bean.ProductSaleBean;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.PubChildBean;
import com.dortavel.bean.SaleBean;
import com.dortavel.custom.CenterLockHorizontalScrollview;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.parser.SaleParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.CateItemClickListener;
import com.dortavel.util.FontsManager;
import com.dortavel.util.GAUtils;
import com.dortavel.util.SaleItemClickListener;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.dortavel.view.ImageLunboGallery;
import com.dortavel.view.RefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 今日特色
 * 
 * 
 */
@SuppressLint("ValidFragment")
public class SaleFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * Request tags: loadData passes them to NetWorkUtils.request, and dealWithMessage switches on
	 * them as msg.what.
	 */
	private static final int SALE_HOT_ID = 1;
	private static final int SALE_LIST_ID = 2;
	public static final String CATEGORYBEAN = "categorybean";
	public static final String CATEGORY_INDEX = "category_index";
	private Context mContext;
	private MainActivity activity;
	private Handler handler;
	/**
	 * Stays empty until the first successful hot reply, which fills it exactly once.
	 */
	private ArrayList<CateBean> cateList = new ArrayList<CateBean>();;
	private CenterLockHorizontalScrollview horizontalScrollView;
	private CateHeadAdapter cateHeadAdapter;
	private SaleLunboImageAdapter imageAdapter = null;

	private ImageLunboGallery imageGallery;

	/**
	 * Backs the gallery adapter, the dot indicator and the timer's wrap-around; it is cleared and
	 * refilled in place, never replaced, so the adapter created from it keeps the same list
	 * instance.
	 */
	private ArrayList<IndexPbBean> hotPointNewBeans = new ArrayList<IndexPbBean>();

	private LayoutInflater inflater;

	private Animation galleryLeftOut = null;

	ArrayList<PubChildBean<IndexPbBean>> saleActiBeans = new ArrayList<PubChildBean<IndexPbBean>>();

	private ArrayList<SaleBean> saleList = new ArrayList<SaleBean>();

	private LinearLayout pointLinear;

	private RefreshListView saleListView = null;
	private SaleListAdapter listAdapter;

	private TranslateAnimation mHiddenAction;

	/**
	 * Limits the progress indicator in loadData to the first call.
	 */
	private boolean firstTime = true;// 判断是否第一次加载数据

	/**
	 * True while the default list (FlashSaleIndex) is shown and false for a category
	 * (FlashSaleShow); pull-to-refresh passes it back into loadData, so a refresh reloads
	 * whichever list is current.
	 */
	private boolean flag;

	/**
	 * Index of the dot that is highlighted now; changePointView reads it to un-highlight that dot,
	 * then overwrites it.
	 */
	private int positon = 0;
	private int type;
	private int gallerypisition = 0;

	/**
	 * -1 stands for the default list; any other value is sent as catergoryId to FlashSaleShow and
	 * also switches the analytics prefix in clickListener.
	 */
	private int catergoryId = -1;

	private LinearLayout acitivty_area_linear;
	private View activityview;
	private LinearLayout title_right_layout;
	private View lunboview;
	/**
	 * Cleared when a request starts and set again when a null message or a reply tagged with
	 * either id arrives, so at most one request is in flight.
	 */
	private boolean loadFlag = true;
	private CateBean cBean;// 记录点击在其上的cateBean用于标记是否点击的是同一个

	private int screenWidth;

	private PopupWindow stickyViewPopWindow = null;
	View mPopview;
	private View popParent;

	/**
	 * Keeps the sticky popup from being shown again on each later layout pass.
	 */
	private boolean isMesure = false;

	/**
	 * The context must be a MainActivity or the cast throws; replies are posted to the activity's
	 * handler, not to one owned by this fragment.
	 */
	public SaleFragment(Context context, int type) {
		this.mContext = context;
		this.activity = (MainActivity) context;
		this.type = type;
		handler = activity.handler;
	}

	@Override
	protected View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState, String tag) {
		View view = inflater.inflate(R.layout.mather_sale, container, false);
		FontsManager.changeFonts(view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (ActivityUtils.isNetWorkAvailable(mContext)) {
			// Requests the default list only when no banners are loaded yet, so rebuilding the
			// view after data exists sends no new request.
			if (hotPointNewBeans.size() <= 0) {
				flag = true;
				loadData(activity.currentPage, flag);
			}
		} else {
			ToastUtil.show(mContext, R.string.net_is_not_connect);
		}
	}

	@Override
	protected void findView() {
		initViews();
	}

	@Override
	protected void initialize() {
	}

	public Timer autoGallery;
	/**
	 * Static, so it holds the task from the most recent initViews call across instances.
	 */
	public static ImageTimerTask timeTaks = null;

	@Override
	public void onDestroyView() {
		// Cancelling the Timer also stops its scheduled task, so no gallery step is posted after
		// the view is torn down.
		autoGallery.cancel();
		super.onDestroyView();
	}

	public void initViews() {
		autoGallery = new Timer();
		screenWidth = Util.getScreenSize(activity)[0];
		inflater = LayoutInflater.from(mContext);
		title_right_layout = (LinearLayout) findViewById(R.id.title_right_layout);
		title_right_layout.setOnClickListener(this);
		horizontalScrollView = (CenterLockHorizontalScrollview) findViewById(R.id.horizontalScrollView);
		// Both views are inflated unattached; dealWithMessage later adds them to the list as
		// headers.
		lunboview = inflater.inflate(R.layout.sale_gallery_content, null);
		activityview = inflater.inflate(R.layout.sale_activities, null);
		acitivty_area_linear = (LinearLayout) activityview
				.findViewById(R.id.acitivty_area_linear);
		imageGallery = (ImageLunboGallery) lunboview
				.findViewById(R.id.image_wall_gallery);
		pointLinear = (LinearLayout) lunboview
				.findViewById(R.id.gallery_point_linear);
		saleListView = (RefreshListView) findViewById(R.id.sale_listview);
		saleListView.setFastScrollEnabled(false);
		if (activity.swipeBackLayout != null) {
			activity.swipeBackLayout.setLunboGallery(imageGallery);
		}

		listAdapter = new SaleListAdapter(mContext, clickListener, 0);
		activity.setUpListView(saleListView, listAdapter);
		// Refreshes only when the activity reports the first visible item is 0: it resets to page
		// 1 and reloads the current list. Otherwise it ends the refresh animation at once.
		saleListView.setonRefreshListener(new RefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (activity.visibleItem == 0) {
					activity.currentPage = 1;
					loadData(activity.currentPage, flag);
				} else {
					saleListView.onRefreshComplete();
				}
			}
		});
		imageGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position is reduced modulo the banner count. For example, with 5 banners,
				// position 7 selects item 2, and the 1-based index 3 goes to handleClick and to
				// the event "sale_banner_3_click".
				handleClick(hotPointNewBeans.get(position
						% hotPointNewBeans.size()),
						hotPointNewBeans.get(position
								% hotPointNewBeans.size()).MediaUrl,
						position % hotPointNewBeans.size() + 1, 0);
				int index = position % hotPointNewBeans.size() + 1;
				MobclickAgent.onEvent(mContext, "sale_banner_" + index
						+ "_click");
			}
		});
		timeTaks = new ImageTimerTask();
		// The first step runs after 3000 ms and then every 3000 ms, on the Timer's background
		// thread.
		autoGallery.scheduleAtFixedRate(timeTaks, 3000, 3000);
		// Slides the view up by its own full height over 1000 ms.
		mHiddenAction = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f);
		mHiddenAction.setDuration(1000);
		View mather_bottom_layout = findViewById(R.id.mather_bottom_layout);
		// type comes from the constructor; only type 1 shows the bottom layout.
		if (type == 1) {
			mather_bottom_layout.setVisibility(View.VISIBLE);
		} else {
			mather_bottom_layout.setVisibility(View.GONE);
		}
	}

	/**
	 * 生成弹窗
	 */
	private void initStickyViewPopupWindow() {
		// The popup, its 50dp-square size and the layout listener are created once; later calls
		// only reset the click listener.
		if (mPopview == null) {
			mPopview = LayoutInflater.from(mContext).inflate(
					R.layout.pop_sticky_view, null);
			stickyViewPopWindow = new PopupWindow(mPopview,
					Util.dp2px(mContext, 50), Util.dp2px(mContext, 50));

			popParent = findViewById(R.id.contentLayout_sale);
			// Lifts the popup by the height of the common bottom bar.
			int popY = (int) getResources().getDimension(
					R.dimen.commont_bottom_height);
			popParent.getViewTreeObserver().addOnGlobalLayoutListener(
					new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							// onGlobalLayout fires on every layout pass; the flag limits
							// showAtLocation to the first pass, after popParent has been laid out.
							if (!isMesure) {
								isMesure = true;
								stickyViewPopWindow.showAtLocation(popParent,
										Gravity.RIGHT | Gravity.BOTTOM, 0, popY);
							}
						}
					});
		}
		mPopview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// smoothScrollToPosition needs API level 8 (FROYO); older devices jump straight to
				// the top.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO) {
					saleListView.smoothScrollToPosition(0);
				} else {
					saleListView.setSelection(0);
				}
			}
		});
	}

	public void toTop() {
		if (saleListView != null) {
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO) {
				saleListView.smoothScrollToPosition(0);
			} else {
				saleListView.setSelection(0);
			}
		}
	}

	public void hidePopview() {
		if (mPopview != null) {
			mPopview.setVisibility(View.GONE);

		}
	}

	public void showPopView() {
		if (mPopview != null) {
			mPopview.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_right_layout:
			// Opens the search screen by action string, as an implicit intent.
			Intent intent = new Intent("com.dortavel.SpecialSaleSearchActivity");
			startActivity(intent);
			break;
		}
	}

	/**
	 * 加载数据 flag:是否请求今日特卖
	 */
	public void loadData(int pageNumberToQuery, boolean flag) {
		if (firstTime) {
			activity.showProgress();
			firstTime = false;
		}
		// A call made while a request is still pending is dropped, not queued.
		if (loadFlag) {
			loadFlag = false;
			RequestParams params = new RequestParams();
			// Pages always hold 10 items.
			params.addBodyParameter("pageIndex", "" + pageNumberToQuery);
			params.addBodyParameter("pageSize", "10");
			// With flag true the hot endpoint is asked under SALE_HOT_ID; otherwise the category
			// endpoint, with catergoryId added, is asked under SALE_LIST_ID.
			if (flag) {
				NetWorkUtils.request(mContext, params, new SaleParser(),
						handler, "FlashSaleIndex", SALE_HOT_ID);
			} else {
				params.addBodyParameter("catergoryId", "" + catergoryId);
				NetWorkUtils.request(mContext, params, new SaleParser(),
						handler, "FlashSaleShow", SALE_LIST_ID);
			}
		}
	}

	@Override
	public void dealWithMessage(Message msg) {
		// A null message counts as a failed request; loadFlag is reset so the next loadData can go
		// out.
		if (msg == null) {
			loadFlag = true;
			activity.cancelProgress();
			activity.showToast("加载失败!");
			return;
		}
		switch (msg.what) {
		case SALE_HOT_ID:
			loadFlag = true;
			activity.cancelProgress();
			saleListView.onRefreshComplete();
			if (msg.obj != null) {
				PubBean pubBean = (PubBean) msg.obj;
				if (pubBean.Data != null
						&& pubBean.Data instanceof SaleParser.SaleReturn) {
					SaleParser.SaleReturn saleReturn = (SaleParser.SaleReturn) pubBean.Data;
					if (saleReturn != null && pubBean.Success) {
						// The strip is built only while cateList is empty. With 4 server
						// categories it holds 5 entries: a synthetic entry with ID -1 comes first,
						// and cBean starts on it, so tapping it first triggers no reload.
						if (saleReturn.catelist != null
								&& saleReturn.catelist.size() > 0
								&& cateList != null && cateList.size() <= 0) {
							CateBean bean = new CateBean();
							bean.ID = -1;
							bean.Name = "今日特卖";
							cateList.add(0, bean);
							cateList.addAll(saleReturn.catelist);
							cBean = bean;
							cateHeadAdapter = new CateHeadAdapter(mContext,
									cateList, horizontalScrollView,
									cateClickListener);
							horizontalScrollView.setAdapter(mContext,
									cateHeadAdapter);
						}
						if (saleReturn.publbBean != null
								&& saleReturn.publbBean.AreaData != null) {
							// Removing before adding keeps a repeated reply from adding the header
							// twice.
							if (lunboview != null) {
								saleListView.removeHeaderView(lunboview);
								saleListView.addHeaderView(lunboview);
							}
							if (hotPointNewBeans != null) {
								hotPointNewBeans.clear();
								hotPointNewBeans
										.addAll(saleReturn.publbBean.AreaData);
							}
							// The adapter and the dots are created only on the first banner reply;
							// later replies only notify, so the number of dots stays what the
							// first reply set.
							if (imageAdapter == null) {
								initChangePointView();
								imageAdapter = new SaleLunboImageAdapter(
										mContext, hotPointNewBeans, 0);
								imageGallery.setAdapter(imageAdapter);
							}
							imageAdapter.notifyDataSetChanged();
						}
						if (saleReturn.pubacBean != null) {
							if (activityview != null) {
								saleListView.removeHeaderView(activityview);
								saleListView.addHeaderView(activityview);
							}
							if (saleActiBeans != null) {
								saleActiBeans.clear();
								saleActiBeans.add(saleReturn.pubacBean);
								// Here flag is the field, so the portal images are filled only
								// while the default list is shown.
								if (flag) {// 不是加载分类时才添加saleactivity
									updateActiDts(saleActiBeans);
									acitivty_area_linear.setBackgroundColor(mContext.getResources().getColor(R.color.button_down_bg));
								}
							}
						}
						if (saleReturn.salelist != null
								&& saleReturn.salelist.size() > 0) {
							// Page 1 replaces the rows and later pages append; TotalCount goes to
							// the activity together with the current page.
							if (activity.currentPage == 1) {
								listAdapter.clear();
							}
							listAdapter.addData(saleReturn.salelist);
							listAdapter.notifyDataSetChanged();
							activity.refreshListView(saleListView,
									listAdapter, activity.currentPage,
									saleReturn.TotalCount, true);
						}

					}
				}
			} else {
				activity.showToast(getString(R.string.load_exception));
			}
			break;
		case SALE_LIST_ID:
			loadFlag = true;
			activity.cancelProgress();
			saleListView.onRefreshComplete();
			if (msg.obj != null) {
				PubBean pubBean = (PubBean) msg.obj;
				if (pubBean.Data != null
						&& pubBean.Data instanceof SaleParser.SaleReturn) {
					SaleParser.SaleReturn saleReturn = (SaleParser.SaleReturn) pubBean.Data;
					if (saleReturn != null && pubBean.Success) {
						// A successful category reply sets flag to false, so later refreshes and
						// pages keep using FlashSaleShow. The same false goes to refreshListView,
						// where the hot case passes true.
						flag = false;
						if (saleReturn.salelist != null
								&& saleReturn.salelist.size() > 0) {
							if (activity.currentPage == 1) {
								// Clears both saleList and the adapter's rows before page 1 is
								// added.
								clearSaleList();
							}
							saleList.addAll(saleReturn.salelist);
							listAdapter.addData(saleReturn.salelist);
							listAdapter.notifyDataSetChanged();
							activity.refreshListView(saleListView,
									listAdapter, activity.currentPage,
									saleReturn.TotalCount, flag);
						}
					}
				}
			} else {
				activity.showToast(getString(R.string.load_exception));
			}
			break;
		}
	}

	/**
	 * 初始化轮播圆点指示器
	 */
	private void initChangePointView() {
		// Adds one dot per banner, with the first one highlighted to match the gallery's start.
		pointLinear.removeAllViews();
		if (hotPointNewBeans != null) {
			for (int i = 0; i < hotPointNewBeans.size(); i++) {
				ImageView pointView = new ImageView(mContext);
				if (i == 0) {
					pointView.setBackgroundResource(R.drawable.feature_point_cur);
				} else {
					pointView.setBackgroundResource(R.drawable.feature_point);
				}
				pointLinear.addView(pointView);
			}
		}
	}

	/**
	 * 变换点数位置
	 */
	public void changePointView(int cur) {
		// Example: with positon 0 and cur 1, dot 0 is cleared, dot 1 is highlighted and positon
		// becomes 1; if either child is missing, nothing changes.
		View view = pointLinear.getChildAt(positon);
		View curView = pointLinear.getChildAt(cur);
		if (view != null && curView != null) {
			ImageView pointView = (ImageView) view;
			ImageView curPointView = (ImageView) curView;

			pointView.setBackgroundResource(R.drawable.feature_point);
			curPointView.setBackgroundResource(R.drawable.feature_point_cur);
			pointView.setPadding(4, 0, 0, 0);
			curPointView.setPadding(4, 0, 0, 0);
			positon = cur;
		}
	}

	/**
	 * 根据列表来生成相应的portal
	 * 
	 * @param haBeans
	 */
	private void updateActiDts(ArrayList<PubChildBean<IndexPbBean>> haBeans) {
		RelativeLayout cms_content_layout1 = (RelativeLayout) activityview
				.findViewById(R.id.cms_content_layout1);
		ImageView actRightBigimg = (ImageView) activityview
				.findViewById(R.id.act_right_bigimg);
		ImageView actTopSmlImg = (ImageView) activityview
				.findViewById(R.id.act_righttop_smallimg);
		ImageView actBtmSmlImg = (ImageView) activityview
				.findViewById(R.id.act_rightbtm_smallimg);
		// Only the first element of haBeans is used; its AreaData items 0, 1 and 2 feed the big
		// image, the top small image and the bottom small image, and images with no item keep what
		// they showed before.
		if (haBeans == null || haBeans.size() <= 0) {
			return;
		}
		if (haBeans.get(0).AreaData.size() > 0) {
			ImageLoader.getInstance().displayImage(
					haBeans.get(0).AreaData.get(0).MediaUrl, actRightBigimg,
					OptionUtils.getImageOptions(
							R.drawable.default_downloading_500x380,
							Util.dp2px(mContext, 0), 1),
					AnimateFirstDisplayListener.getInstance());
		}
		if (haBeans.get(0).AreaData.size() > 1) {
			ImageLoader.getInstance().displayImage(
					haBeans.get(0).AreaData.get(1).MediaUrl, actTopSmlImg,
					OptionUtils.getImageOptions(
							R.drawable.default_downloading_500x380,
							Util.dp2px(mContext, 0), 1),
					AnimateFirstDisplayListener.getInstance());
		}
		if (haBeans.get(0).AreaData.size() > 2) {
			ImageLoader.getInstance().displayImage(
					haBeans.get(0).AreaData.get(2).MediaUrl, actBtmSmlImg,
					OptionUtils.getImageOptions(
							R.drawable.default_downloading_500x380,
							Util.dp2px(mContext, 0), 1),
					AnimateFirstDisplayListener.getInstance());
		}

		// 根据屏幕宽决定整个控件的高度(cms_content_layout1)
		ViewGroup.LayoutParams param = cms_content_layout1.getLayoutParams();
		// The converted width is scaled by 590/540 with integer arithmetic, multiplying first: 540
		// gives 590, and 360 gives 212400/540 = 393.
		int heightTmp = Util.px2dp1(mContext, screenWidth, screenWidth);
		int heightr = heightTmp * 590 / 540;
		param.height = heightr;
		cms_content_layout1.setLayoutParams(param);
		// 根据图片生成高度一样的2个图片
		ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) actTopSmlImg
				.getLayoutParams();
		// Each small image gets the same ratio from half the width, e.g. 270 gives 295, so the two
		// stack to about the big image's height.
		int heightTemp = Util.px2dp1(mContext, screenWidth, screenWidth / 2);
		int height = heightTemp * 590 / 540;
		params.height = height;
		actTopSmlImg.setLayoutParams(params);
		// The same params object is set on both small images, so they always share one height.
		actBtmSmlImg.setLayoutParams(params);
		// 设定图片的点击事件
		if (haBeans.get(0).AreaData.size() > 0) {
			// The tag carries the bean that MyOnClickListener reads back on click.
			actRightBigimg.setTag(haBeans.get(0).AreaData.get(0));
			actRightBigimg.setOnClickListener(new MyOnClickListener(1,
					haBeans.get(0).AreaData.get(0).MediaUrl));
		}
		if (haBeans.get(0).AreaData.size() > 1) {
			actTopSmlImg.setTag(haBeans.get(0).AreaData.get(1));
			actTopSmlImg.setOnClickListener(new MyOnClickListener(2, haBeans
					.get(0).AreaData.get(1).MediaUrl));
		}
		if (haBeans.get(0).AreaData.size() > 2) {
			actBtmSmlImg.setTag(haBeans.get(0).AreaData.get(2));
			actBtmSmlImg.setOnClickListener(new MyOnClickListener(3, haBeans
					.get(0).AreaData.get(2).MediaUrl));
		}
		findViewById(R.id.line_002).setVisibility(View.VISIBLE);
		findViewById(R.id.line_003).setVisibility(View.VISIBLE);
		findViewById(R.id.line_004).setVisibility(View.VISIBLE);
		findViewById(R.id.line_009).setVisibility(View.VISIBLE);
	}

	/**
	 * 点击事件
	 */
	private void handleClick(IndexPbBean indexBean, String iconUrl, int index,
			int state) {
		// cate picks the analytics action in gaClick: 0 for web and category links, 2 for goods, 3
		// for brand.
		int cate = 0;
		String flashId = null;
		String productId = null;
		if (!ActivityUtils.isNetWorkAvailable(mContext)) {
			activity.showToast("网络未连接，请检查网络!");
		} else if (indexBean != null) {
			// The checks use contains, not a prefix match, and run in this order, so the first
			// pattern found anywhere in the URL wins.
			if (indexBean.Url.contains("http://")) {
				String jUrl = indexBean.Url;
				Intent intent = new Intent("com.dortavel.PromListActivity");
				intent.putExtra("url", jUrl);
				intent.putExtra("title", indexBean.Title);
				intent.putExtra("iconUrl", iconUrl);
				intent.putExtra("share_type", String.valueOf(2));
				ActivityUtils.jump(mContext, intent);
			} else if (indexBean.Url.contains("myzj://flash_category")) {
				// The category id is the text after the last slash; if it is not numeric, parseInt
				// throws NumberFormatException.
				String cateid = indexBean.Url.substring(indexBean.Url
						.lastIndexOf("/") + 1);
				Intent intent = new Intent(
						"com.dortavel.SpecialSaleActivity");
				intent.putExtra("name", "" + indexBean.Title);
				intent.putExtra("catergoryId", Integer.parseInt(cateid));
				ActivityUtils.jump(mContext, intent);
			} else if (indexBean.Url.contains("myzj://flash_goods")) {
				cate = 2;
				// The product id is the text after the last slash, and flashId is the text
				// between that slash and the next slash to the left.
				productId = indexBean.Url.substring(indexBean.Url
						.lastIndexOf("/") + 1);
				String url = indexBean.Url.substring(0,
						indexBean.Url.lastIndexOf("/"));
				flashId = url.substring(url.lastIndexOf("/") + 1);
				Intent intent = new Intent(
						"com.dortavel.SpecialSaleProductInfoActivity");
				intent.putExtra("ProductId", Integer.parseInt(productId));
				intent.putExtra("FlashId", Integer.parseInt(flashId));
				intent.putExtra("comFromRec",
						getString(R.string.SaleActivity));
				ActivityUtils.jump(mContext, intent);
			} else if (indexBean.Url.contains("myzj://flash_brand")) {
				cate = 3;
				String url = indexBean.Url;
				Intent intent = new Intent(
						"com.dortavel.SpecialSaleProductListActivity");
				if (indexBean.Url.contains("?") && indexBean.Url.contains("&")) {
					flashId = url.substring(url.lastIndexOf("/") + 1,
							url.lastIndexOf("?"));
					String skuUrl = url.substring(url.lastIndexOf("&") + 1);
					String proUrl = url.substring(url.lastIndexOf("?") + 1,
							url.lastIndexOf("&"));
					productId = proUrl.substring(proUrl.lastIndexOf("=") + 1);
					String productSkuId = skuUrl.substring(skuUrl
							.lastIndexOf("=") + 1);
					intent.putExtra("ProductId", productId);
					intent.putExtra("ProductSkuId", productSkuId);
				} else {
					flashId = indexBean.Url.substring(indexBean.Url
							.lastIndexOf("/") + 1);
				}
				intent.putExtra("FlashId", flashId);
				ActivityUtils.jump(mContext, intent);
			}
			// Runs for every non-null bean, including URLs that matched no pattern; those keep
			// cate 0.
			gaClick(indexBean, flashId, productId, index, state, cate);
		}
	}

	private void gaClick(IndexPbBean indexBean, String flashId,
			String productId, int index, int state, int cate) {
		String action = null;
		String label = null;
		// The action and label follow cate, and state selects the category name: 0 for gallery
		// banners, 1 for activity images; any other state records nothing.
		if (cate == 0) {
			action = "t_activity";
			label = indexBean.Title;
		} else if (cate == 2) {
			action = "t_product";
			label = flashId + "_" + productId;
		} else if (cate == 3) {
			action = "t_deal";
			label = flashId;
		}
		switch (state) {
		case 0:
			GAUtils.staticEvent(mContext, "t_slider_" + index, action, label);
			break;
		case 1:
			GAUtils.staticEvent(mContext, "t_today_" + index, action, label);
			break;
		}
	}

	/**
	 * 点击了特卖分类
	 */
	private CateItemClickListener cateClickListener = new CateItemClickListener() {
		@Override
		public void itemClick(CateBean cateBean, int clickType, boolean f) {
			if (!ActivityUtils.isNetWorkAvailable(mContext)) {
				activity.showToast("网络未连接，请检查网络!");
			} else {
				// Reloads only on clickType 1 when the tapped category differs from cBean; a false
				// f removes both headers, because category lists show neither.
				if (clickType == 1 && cBean != null && cBean.ID != cateBean.ID) {// 切换列表了，需要刷新数据
					if (!f) {
						if (lunboview != null) {
							saleListView.removeHeaderView(lunboview);
						}
						if (activityview != null) {
							saleListView.removeHeaderView(activityview);
						}
					}
					catergoryId = cateBean.ID;
					clearSaleList();
					listAdapter.notifyDataSetChanged();
					activity.currentPage = 1;
					activity.removeFootView(saleListView);
					activity.showProgress();
					loadData(activity.currentPage, f);
					cBean = cateBean;
				}
				// Set on every click made while the network is up, including taps on the current
				// category.
				flag = f;

			}
		}

	};

	/**
	 * 点击了特卖列表项
	 */
	private SaleItemClickListener clickListener = new SaleItemClickListener() {
		@Override
		public void itemClick(SaleBean saleBean, ProductSaleBean bean,
				int clickType, int index, int position) {
			if (!ActivityUtils.isNetWorkAvailable(mContext)) {
				activity.showToast("网络未连接，请检查网络!");
			} else if (clickType == 1) {
				Intent intent = new Intent(
						"com.dortavel.SpecialSaleProductListActivity");
				intent.putExtra("name", saleBean.FlashName);
				intent.putExtra("FlashId", String.valueOf(saleBean.FlashId));
				intent.putExtra("ProductId", String.valueOf(bean.ProductId));
				intent.putExtra("ProductSkuId",
						String.valueOf(bean.ProductSkuId));
				ActivityUtils.jump(mContext, intent);
				String category;
				// The event prefix follows the list: -1 means the default list, any other value
				// means a category.
				if (catergoryId == -1) {
					category = "t_promo_";
				} else {
					category = "tc_promo_";
				}
				GAUtils.staticEvent(mContext, category + index + "_" + position,
						"t_deal", bean.FlashId + "");
			}

		}
	};

	/**
	 * index is the 1-based slot of the activity image (1 big, 2 top, 3 bottom); on click it reads
	 * the bean from the view tag, sets a null tabKey to "" before building the event name, then
	 * calls handleClick with state 1.
	 */
	private class MyOnClickListener implements View.OnClickListener {
		private int index;
		private String iconUrl;

		public MyOnClickListener(int index, String iconUrl) {
			this.index = index;
			this.iconUrl = iconUrl;
		}

		@Override
		public void onClick(View v) {
			IndexPbBean indexVO = (IndexPbBean) v.getTag();
			if (indexVO.tabKey == null) {
				indexVO.tabKey = "";
			}
			MobclickAgent.onEvent(mContext, "sale_" + indexVO.tabKey + "-"
					+ index);
			if (indexVO != null) {
				handleClick(indexVO, iconUrl, index, 1);
			}
		}
	}

	/**
	 * Runs on the Timer thread; while timeCondition is false it blocks in wait() on its own
	 * monitor until another thread notifies it, then finds the next banner and posts it to
	 * autoGalleryHandler.
	 */
	class ImageTimerTask extends TimerTask {
		public volatile boolean timeCondition = true;

		@Override
		public void run() {
			synchronized (this) {
				while (!timeCondition) {
					try {
						Thread.sleep(100);
						this.wait();
					} catch (InterruptedException e) {
						// Clears the interrupt status; the loop then checks timeCondition again.
						Thread.interrupted();
					}
				}
			}
			try {
				if (imageGallery != null && hotPointNewBeans.size() > 0) {
					// Wraps around: with 4 banners and item 3 selected, the next position is (3 +
					// 1) % 4 = 0.
					gallerypisition = (imageGallery.getSelectedItemPosition() + 1)
							% hotPointNewBeans.size();
					Message msg = new Message();
					Bundle date = new Bundle();
					date.putInt("pos", gallerypisition);
					msg.setData(date);
					msg.what = 1;
					autoGalleryHandler.sendMessage(msg);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Built with the default constructor, so handleMessage runs on the thread that constructed the
	 * fragment, where the view changes can be made.
	 */
	final Handler autoGalleryHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// Plays the push-left-out animation on the gallery's first child, then selects the
				// new position and moves the dot to match.
				LinearLayout hotTopLinear = (LinearLayout) imageGallery
						.getChildAt(0);
				if (hotTopLinear != null) {
					if (galleryLeftOut == null) {
						galleryLeftOut = AnimationUtils.loadAnimation(mContext,
								R.anim.push_left_out);
					}
					hotTopLinear.clearAnimation();
					hotTopLinear.startAnimation(galleryLeftOut);
					int pos = msg.getData().getInt("pos");
					imageGallery.setSelection(pos);
					changePointView(pos);
				}
				break;
			}
		}
	};

	/**
	 * 清空特卖商品列表
	 */
	private void clearSaleList() {
		if (saleList.size() > 0) {
			saleList.clear();
		}
		if (listAdapter.getDatas().size() > 0) {
			listAdapter.clear();
		}
	}

	/**
	 * On a touch-down it tells the adapter to stop rotating; it returns true for every event.
	 */
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (imageAdapter != null) {
				imageAdapter.updataChangeState(false);// 轮播中止
			}
		}
		return true;
	}

	/**
	 * 清理
	 */
	private void clear() {
		// Drops the lists and dismisses the sticky popup if it was created.
		cateList = null;
		hotPointNewBeans = null;
		saleActiBeans = null;
		if (stickyViewPopWindow != null) {
			stickyViewPopWindow.dismiss();
		}
	}


}
