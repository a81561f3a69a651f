/*
 * Runs the shop's home screen. It sends requests for the home modules, the cart count, the version
 * timestamp, region data and today's new sales, and each reply comes back to dealWithMessage under
 * the same what code the request used. Each reply is bound into part of a scrolling page: a
 * looping carousel, five shortcut slots, a three-image block, promotion sections, a flash-sale
 * strip with a countdown, hot-activity rows and a paged list of new sales. Tapped items carry
 * their IndexPbBean as a view tag and are routed by URL pattern to other screens through
 * ActivityUtils.jump, and most routes log an analytics event. The lifecycle methods tie this
 * together: onCreate builds the views and handles any stored upgrade, onResume loads data while no
 * slides are held, onPause cancels the carousel timer, and two back presses within two seconds
 * exit the process.
 */
package com.dortavel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.dortavel.adapter.SaleLunboImageAdapter;
import com.dortavel.bean.BabyBean;
import com.dortavel.bean.HomeBean;
import com.dortavel.bean.IndexPbBean;
import com.dortavel.bean.ProductSaleBean;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.SaleBean;
import com.dortavel.bean.UpgradeBean;
import com.dortavel.custom.HomeGalleyTopLayout;
import com.dortavel.db.dao.DaoSharedPreferences;
import com.dortavel.db.dao.DatabaseDao;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.AddressParser;
import com.dortavel.parser.CartNumParser;
import com.dortavel.parser.HomeParser;
import com.dortavel.parser.SaleParser;
import com.dortavel.parser.UpgradeParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.widget.pulltorefresh.PullToRefreshScrollView;
import com.dortavel.update.DownloadService;
import com.dortavel.util.ActivityStack;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.DateUtils;
import com.dortavel.util.DeviceUtil;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.GAUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.UpdateInfoKeeper;
import com.dortavel.util.Util;
import com.dortavel.view.CircleFlowIndicator;
import com.dortavel.view.ImageLunboGallery;
import com.lidroid.xutils.http.RequestParams;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;

public class HomeActivity extends MainActivity implements MainActivity.UpdataResultListener {
	public static Tencent tencent;
	public static IWXAPI weChatApi;
	/**
	 * Only read in onClick, where it is passed to the baby screen as an extra when not null;
	 * nothing in this class assigns it.
	 */
	private BabyBean babyInfo;
	private LinearLayout sectionContainer;
	private View headerView;
	private View topBar;
	private LinearLayout flashSaleLayout;
	private LinearLayout flashSaleContainer;
	private TextView flashSaleTitle;
	RelativeLayout countdownLayout;
	TextView hourView;
	TextView minuteView;
	TextView secondView;
	private TextView hotSectionTitle;
	private LinearLayout newArrivalsContainer;
	private TextView newArrivalsTitle;
	/**
	 * Raw pixel size of the default display, read once in initViews; the section, category and
	 * hot-row image sizes are all scaled from screenWidth.
	 */
	private int screenWidth;
	private int screenHeight;
	private ImageView scanButton;
	private View galleryContainer;
	ImageLunboGallery gallery;
	HomeGalleyTopLayout galleryTopLayout;
	CircleFlowIndicator indicator;
	private SaleLunboImageAdapter galleryAdapter;

	/**
	 * Slide list shared by reference with galleryAdapter, so it is refilled with clear and addAll
	 * rather than reassigned, and resetGallery then calls notifyDataSetChanged. Its size is also
	 * the modulus that maps virtualPosition to a real slide and the count given to the indicator.
	 */
	ArrayList galleryItems = new ArrayList<>();
	boolean autoScrollEnabled = false;
	Animation scrollAnimation = null;
	private Animation nextAnimation = null;
	Animation fadeAnimation = null;
	private Animation prevAnimation = null;
	/**
	 * Reset to 0 in resetGallery; nothing else in this class reads it.
	 */
	int selectedPosition = 0;
	/**
	 * Adapter position of the carousel, kept far from zero so it can step either way for a long
	 * time; the slide shown is virtualPosition modulo the slide count.
	 */
	int virtualPosition = 0;
	/**
	 * True from loadAppIndex until a home reply that contains slides has been bound.
	 */
	private boolean indexLoading = false;
	private boolean shouldRefresh = true;
	ArrayList headerBanners = new ArrayList<>();
	private ArrayList sectionList = new ArrayList<>();
	private ArrayList flashSaleList = new ArrayList<>();
	/**
	 * Server time of the last home reply and the end time of its first flash item, both parsed in
	 * bindFlashSale with the pattern yyyy-MM-dd HH:mm:ss to compute the countdown.
	 */
	private String flashStartTime = null;
	private String flashEndTime = null;
	private LinearLayout hotSectionContainer;
	/**
	 * Seconds left in the flash sale, set in bindFlashSale and sent as the "time" extra when
	 * openBannerLink opens the flash list.
	 */
	int flashRemainingSeconds = 0;
	private ArrayList hotSectionList = new ArrayList<>();
	private ArrayList newArrivalList = new ArrayList<>();
	/**
	 * Makes only the first loadHomeData show the progress dialog; later loads and pull-to-refresh
	 * reload without it.
	 */
	private boolean needsInit = true;
	/**
	 * Set in onRestart; once true, bindFlashSale still updates the digits but no longer sends the
	 * first countdown message.
	 */
	boolean isRestarted = false;
	/**
	 * Five shortcut slots, matching the ids category_item_0 to category_item_4 and the cap of five
	 * items in bindBanners.
	 */
	private View[] categoryItems;
	private ImageView[] categoryIcons;
	private TextView[] categoryLabels;
	public boolean needsRefresh = true;
	PopupWindow backToTopPopup = null;
	private View popupAnchor;
	/**
	 * Page number sent by loadFlashSaleByDay; set to 1 in initViews and resetPage.
	 */
	int pageIndex;
	/**
	 * Non-null only between startDownloadService and stopDownloadService, so stopping twice does
	 * nothing the second time.
	 */
	Intent downloadIntent;
	private EditText searchBox;
	private PullToRefreshScrollView pullRefreshScrollView;
	ScrollView scrollContent;
	LinearLayout headerContainer;
	int halfScreenWidth;
	Context context;
	private LayoutInflater inflater;
	Timer autoScrollTimer;
	private RelativeLayout babyPlainLayout;
	private LinearLayout babyInfoLayout;
	private TextView babyTitleView;
	private TextView babySubtitleView;
	private DatabaseDao cartManager;
	/**
	 * Shortcut items from the last home reply. onCategoryClicked looks up the tapped slot by index
	 * in this list, so its order must match the order in which bindBanners filled the slots.
	 */
	private ArrayList bannerList;

	/**
	 * Registered in onCreate for the download-ok action and unregistered in onDestroy.
	 */
	private BroadcastReceiver downloadReceiver = new DownloadOkReceiver(this);
	/**
	 * Attached in initViews to the scroll content, the gallery, the gallery's top layout and the
	 * top bar.
	 */
	private View.OnTouchListener touchListener = new GalleryTouchListener(this);

	/**
	 * Added to the scroll content's view tree observer in initViews.
	 */
	private ViewTreeObserver.OnScrollChangedListener scrollBottomListener = new ScrollBottomHandler(this);

	/**
	 * Receives message 1 one second after a flash sale with time left is bound in bindFlashSale.
	 */
	Handler countdownHandler = new CountdownHandler(this);

	/**
	 * Time of the last back press that showed the exit toast. Starting at 0 means the first press
	 * always shows the toast, because the current time minus 0 is far more than 2000 ms.
	 */
	private long lastBackPressTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before initViews, because initBackToTop passes context to Util.dp2px.
		context = this;
		this.initViews();
		// onPause cancels autoScrollTimer, so a timer must exist before the first pause even when
		// no slides ever load.
		autoScrollTimer = new Timer();
		// Half the display width in pixels; a 1080-pixel-wide screen gives 540.
		halfScreenWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.5);
		// 启用Umeng推送
		PushAgent mPushAgent = PushAgent.getInstance(this);
		mPushAgent.onAppStart();
		mPushAgent.enable();

		// Push registration runs on a separate thread and only for a logged-in user.
		if (isLogin()) {
			new Thread(new PushRegisterThread(this, mPushAgent)).start();
		}

		// The download service is always started here and then stopped at once in the else branch
		// below when no upgrade is waiting.
		startDownloadService();
		UpgradeBean config = UpdateInfoKeeper.getInstance(this).getUpdateInfo();
		// An upgrade counts only with a non-empty DownloadUrl. The stored info is cleared after
		// the dialog is shown, so the same record prompts once.
		if (config != null && config.DownloadUrl != null && !config.DownloadUrl.equals("")) {
			showDilaogForUpdata(config);
			UpdateInfoKeeper.getInstance(this).clear();
		} else {
			stopDownloadService();
		}
		// Paired with unregisterDownloadReceiver in onDestroy.
		registerDownloadReceiver();
	}

	@Override
	public void dealWithMessage(Message msg) {
		// A null message means the request produced no result at all: the progress dialog is
		// dismissed and a load-failure toast is shown.
		if (msg == null) {
			cancelProgress();
			showToast("加载失败!");
			return;
		} else {
			switch (msg.what) {
			// One carousel step. The step is skipped while the gallery container is scrolled fully
			// off screen, because getLocalVisibleRect then returns false.
			case R.id.msg_scroll_flash_image:
				if (galleryContainer.getLocalVisibleRect(new Rect()) == false) {
					return;
				}
				// Child 0 is the slide view currently laid out, which gets the slide-in animation.
				LinearLayout currView = (LinearLayout) gallery.getChildAt(0);
				if (currView == null) {
					return;
				}
				if (nextAnimation == null) {
					nextAnimation = AnimationUtils.loadAnimation(this, R.anim.next_in);
				}
				// arg1 equal to 1 steps back one slide, clamped at 0; any other value steps
				// forward.
				if (msg.arg1 == 1) {
					virtualPosition--;
					if (virtualPosition < 0) {
						virtualPosition = 0;
					}
					if (prevAnimation == null) {
						prevAnimation = AnimationUtils.loadAnimation(this, R.anim.prev_in);
					}
					currView.clearAnimation();
					currView.startAnimation(prevAnimation);
				} else {
					currView.clearAnimation();
					currView.startAnimation(nextAnimation);
					virtualPosition++;
				}
				// Resets the counter to 0 before it can reach Integer.MAX_VALUE and overflow on a
				// later increment.
				if (virtualPosition >= 2147483645) {
					virtualPosition = 0;
				}
				// Stops before the modulo below when no slides are loaded and the position is 0.
				if (virtualPosition == 0 && galleryItems.size() == 0) {
					break;
				}
				gallery.setSelection(virtualPosition, true);
				// With 4 slides and virtualPosition 1073741821 the real slide is 1, and the
				// indicator gets 2 because it counts from 1.
				int realPosition = virtualPosition % galleryItems.size();
				indicator.onScrolled(realPosition + 1, 0, 0, 0, galleryItems.size());
				break;
			case 1:
				// 首页数据
				cancelProgress();
				if (msg.obj != null) {
					PubBean result = (PubBean) msg.obj;
					if (result.Data != null && result.Data instanceof HomeParser.HomeReturn) {
						HomeParser.HomeReturn responseData = (HomeParser.HomeReturn) result.Data;
						if (responseData != null && result.Success) {
							// Slides reload the gallery and restart auto-scroll, then the
							// update-time label is stamped. adjustTopLayout is called with 0 and
							// 0, so it only resizes and posts no countdown task.
							if (module(responseData, SLIDER) != null && module(responseData, SLIDER).list != null) {
								galleryItems.clear();
								galleryItems.addAll(module(responseData, SLIDER).list);
								resetGallery();
								indexLoading = false;
								TextView updateTimeInfo = (TextView) findViewById(R.id.update_time_info);
								updateTimeInfo.setText("上次更新:" + DateFormat.format("yyyy年MM月dd日 kk:mm", new Date()));
								adjustTopLayout(0L, 0L);
							}
							// The single TODAY module is wrapped in a one-element list, which
							// bindCategories reads at index 0.
							if (module(responseData, TODAY) != null) {
								headerBanners.clear();
								headerBanners.add(module(responseData, TODAY));
								bindCategories(headerBanners);
							}
							// Every PROMO module becomes its own section, in the order of the
							// reply.
							if (modules(responseData, PROMO).size() > 0) {
								bindSections(modules(responseData, PROMO));
							}
							// The reply's server time is the countdown start and the first flash
							// item's EndTime is the end. get(0) is safe because modules() drops
							// modules with empty lists. A missing flash module hides the whole
							// strip.
							if (module(responseData, FLASH) != null) {
								flashStartTime = result.ServerTime;
								flashSaleList.clear();
								flashSaleList.add(module(responseData, FLASH));
								flashEndTime = module(responseData, FLASH).list.get(0).EndTime;
								bindFlashSaleSection(flashSaleList);
							} else {
								flashSaleLayout.setVisibility(View.GONE);
							}
							if (module(responseData, HOT) != null) {
								hotSectionList.clear();
								hotSectionList.add(module(responseData, HOT));
								bindHotSection(hotSectionList);
							}
							// A missing shortcut module passes null, which hides all five slots.
							// The same list is kept in bannerList so taps can find their item.
							bindBanners(module(responseData, SHORTCUTS) == null ? null : module(responseData, SHORTCUTS).list);
							bannerList = module(responseData, SHORTCUTS) == null ? null : module(responseData, SHORTCUTS).list;
							if (module(responseData, SEARCH_HINT) != null) {
								setSearchHint(module(responseData, SEARCH_HINT));
							}
							new PreloadTask(this).execute();
						}
					}
					// Ends the pull-to-refresh spinner whenever a result object arrived.
					pullRefreshScrollView.onRefreshComplete();
				} else {
					showToast(getString(R.string.http_error));
				}
				// Sends the version timestamp request, whose reply is handled by case 3.
				checkVersion();
				break;
			case 2:
				// 地区数据
				if (msg.obj != null) {
					PubBean regionResult = (PubBean) msg.obj;
					if (regionResult.Success && regionResult.Data != null) {
						ArrayList regionList = (ArrayList) regionResult.Data;
						cartManager.insertAddress(regionList);
					}
				} else {
					showToast(getString(R.string.http_error));
				}
				break;
			case 4:
				// 今日上新
				if (msg.obj != null) {
					PubBean dayFlashSaleResult = (PubBean) msg.obj;
					if (dayFlashSaleResult.Data != null && dayFlashSaleResult.Success && dayFlashSaleResult.Data instanceof SaleParser.SaleReturn) {
						final SaleParser.SaleReturn days = (SaleParser.SaleReturn) dayFlashSaleResult.Data;
						if (days != null && days.salelist != null) {
							newArrivalList.addAll(days.salelist);
							bindNewArrivals(newArrivalList);
							needsRefresh = true;
							// The day value comes from today's date parsed with a format that has
							// no time of day, so it changes only when the date does. The new-sale
							// count is stored and its badge refreshed at most once per calendar
							// day.
							long cacheDay = DaoSharedPreferences.getInstance().getDate();
							long day = DateUtils.parseData(DateUtils.getCurrentDate(), "yyyy-MM-dd").getTime();
							if (day != cacheDay) {
								DaoSharedPreferences.getInstance().setSaleNewNum(days.CountTips);
								DaoSharedPreferences.getInstance().setDate(day);
								setSaleNewNumImage(saleNewNumText, null, productId);
							}
						}
					}
				} else {
					showToast(getString(R.string.http_error));
				}
				break;
			case 23265:
				// 购物车概况
				if (msg.obj != null) {
					PubBean cartResult = (PubBean) msg.obj;
					if (cartResult.Success) {
						CartNumParser.CartNumReturn overview = (CartNumParser.CartNumReturn) cartResult.Data;
						if (overview.cartOverView != null) {
							if (overview.cartOverView.Qty > 0) {
								SharedprefUtil.save(context, "cart_num_flag", overview.cartOverView.Qty);
							} else {
								SharedprefUtil.save(context, "cart_num_flag", 0);
							}
						}
					} else {
						SharedprefUtil.save(context, "cart_num_flag", 0);
					}
					setCartImage(cartNumLabel, null, productId);
				}
				break;
			case 3:
				// 版本时间戳
				if (msg.obj != null) {
					PubBean result = (PubBean) msg.obj;
					if (result.Success) {
						UpgradeParser.UpgradeReturn data = (UpgradeParser.UpgradeReturn) result.Data;
						if (data.upgradeBean != null) {
							String lastTimestamp = SharedprefUtil.get(context, "address_update_timestamp", null);
							if (lastTimestamp == null || lastTimestamp != null && !lastTimestamp.equals(data.upgradeBean.get(0).ModifyDate)) {
								loadRegionData();
								SharedprefUtil.save(context, "address_update_timestamp", data.upgradeBean.get(0).ModifyDate);
							}
						}
					} else {
						SharedprefUtil.save(context, "cart_num_flag", 0);
						int newCartNumber = cartManager.fetchAddressCount();
						if (newCartNumber <= 0) {
							loadRegionData();
						}
					}
				}
				break;
			default:
				break;
			}
		}
	}

	/** 首页模块的 ModelType：轮播、快捷入口、今日好货、楼层、限时抢购、热门活动、搜索提示 */
	static final int SLIDER = 1, SHORTCUTS = 2, TODAY = 3, PROMO = 4, FLASH = 5, HOT = 6, SEARCH_HINT = 7;

	/** 首页里 ModelType 为 type 的各模块（按返回顺序） */
	private ArrayList<HomeBean> modules(HomeParser.HomeReturn home, int type) {
		// A null tabBean gives an empty list. Modules whose list is null or empty are skipped, so
		// module() never returns a module without items. Each call scans ChildModule again, so
		// every repeated module() call in dealWithMessage walks the whole tab.
		ArrayList<HomeBean> list = new ArrayList<HomeBean>();
		if (home.tabBean != null) {
			for (HomeBean module : home.tabBean.ChildModule) {
				if (module.ModelType == type && module.list != null && module.list.size() > 0) {
					list.add(module);
				}
			}
		}
		return list;
	}

	/** 首页里 ModelType 为 type 的第一个模块，没有时为 null */
	private HomeBean module(HomeParser.HomeReturn home, int type) {
		ArrayList<HomeBean> list = modules(home, type);
		// Returns the first match in reply order and ignores any later module of the same type.
		return list.size() > 0 ? list.get(0) : null;
	}

	final void loadAppIndex() {
		// Stays true until case 1 binds slides.
		indexLoading = true;
		RequestParams params = new RequestParams();
		// The reply is handled by case 1 of dealWithMessage.
		NetWorkUtils.request(context, params, new HomeParser(), handler, "apphome/IndexModule", 1, NetWorkUtils.BBS_NET_REQUEST_TYPE);
	}

	/**
	 * 获取购物车数量
	 */
	private void loadCartOverview() {
		// The reply is handled by case 23265 of dealWithMessage, which stores the quantity and
		// redraws the cart badge.
		RequestParams cartParams = new RequestParams();
		NetWorkUtils.request(context, cartParams, new CartNumParser(), handler, "GetShoppingCartQtyReq", 23265);

	}

	/**
	 * 请求地区数据
	 */
	private void loadRegionData() {
		RequestParams dayAddressParams = new RequestParams();
		// The reply is handled by case 2, which writes the regions to the local database.
		NetWorkUtils.request(context, dayAddressParams, new AddressParser(), handler, "GetRegionData", 2);
	}

	final void loadFlashSaleByDay() {
		RequestParams dayFlashSaleParams = new RequestParams();
		// Asks for the current day's sales, ten per page, at the page held in pageIndex; the reply
		// is handled by case 4.
		dayFlashSaleParams.addBodyParameter("dayGap", "0");
		dayFlashSaleParams.addBodyParameter("pageIndex", String.valueOf(this.pageIndex));
		dayFlashSaleParams.addBodyParameter("pageSize", "10");
		NetWorkUtils.request(context, dayFlashSaleParams, new SaleParser(), handler, "FlahsSaleByDay", 4);
	}

	private void initViews() {
		Display currentDisplay = getWindowManager().getDefaultDisplay();
		this.screenWidth = currentDisplay.getWidth();
		this.screenHeight = currentDisplay.getHeight();
		// Paging for the new-sales list starts at 1.
		this.pageIndex = 1;
		cartManager = new DatabaseDao(this);
		inflater = LayoutInflater.from(this);
		pullRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_home_scroll);
		// The header layout is inflated and added as the only child of the pull-to-refresh's inner
		// ScrollView, which takes a single direct child.
		scrollContent = pullRefreshScrollView.getRefreshableView();
		searchBox = (EditText) findViewById(R.id.search_box);
		searchBox.setOnClickListener(this);
		scanButton = (ImageView) findViewById(R.id.scan_button);
		scanButton.setOnClickListener(this);
		scrollContent.setBackgroundColor(getResources().getColor(R.color.light_gray));
		scrollContent.setFadingEdgeLength(0);
		View contentView = inflater.inflate(R.layout.activity_home_header, null);
		scrollContent.addView(contentView);
		scrollContent.getViewTreeObserver().addOnScrollChangedListener(this.scrollBottomListener);
		headerContainer = (LinearLayout) contentView.findViewById(R.id.headerContainer);
		topBar = findViewById(R.id.top_bar);
		headerView = findViewById(R.id.searchTitle);
		findViewById(R.id.search_box).setOnClickListener(this);
		findViewById(R.id.scan_button).setOnClickListener(this);
		galleryContainer = findViewById(R.id.gallery_home_container);
		gallery = (ImageLunboGallery) findViewById(R.id.gallery_home);
		galleryTopLayout = (HomeGalleyTopLayout) findViewById(R.id.gallery_parent_container);
		indicator = (CircleFlowIndicator) findViewById(R.id.indicator_home);
		indicator.setViewFlow(gallery);
		// The adapter is built over the shared galleryItems list, so refilling that list and
		// notifying is enough to change the slides.
		galleryAdapter = new SaleLunboImageAdapter(this, galleryItems, 1);
		gallery.setAdapter(galleryAdapter);
		// Hands the gallery to its top layout.
		galleryTopLayout.setDegaleteView(gallery);
		sectionContainer = (LinearLayout) findViewById(R.id.sectionContainer);

		scrollContent.setOnTouchListener(this.touchListener);
		gallery.setOnTouchListener(this.touchListener);
		galleryTopLayout.setOnTouchListener(this.touchListener);
		topBar.setOnTouchListener(this.touchListener);
		this.setListeners();
		babyTitleView = (TextView) findViewById(R.id.baby_title);
		babySubtitleView = (TextView) findViewById(R.id.baby_subtitle);
		babyPlainLayout = (RelativeLayout) findViewById(R.id.baby_promo);
		babyInfoLayout = (LinearLayout) findViewById(R.id.baby_info);
		babyPlainLayout.setOnClickListener(this);
		flashSaleLayout = (LinearLayout) findViewById(R.id.sale_section);
		flashSaleContainer = (LinearLayout) findViewById(R.id.sale_items);
		flashSaleTitle = (TextView) findViewById(R.id.sale_title);
		countdownLayout = (RelativeLayout) findViewById(R.id.countdown_block);
		hourView = (TextView) findViewById(R.id.cd_hour);
		minuteView = (TextView) findViewById(R.id.cd_minute);
		secondView = (TextView) findViewById(R.id.cd_second);
		// The countdown stays hidden until bindFlashSale finds time left.
		countdownLayout.setVisibility(View.GONE);
		hotSectionContainer = (LinearLayout) findViewById(R.id.hot_items);
		hotSectionTitle = (TextView) findViewById(R.id.hot_title);
		// The five shortcut slots are looked up one by one; bindBanners and onClick both rely on
		// index i matching category_item_i.
		categoryItems = new View[5];
		categoryItems[0] = findViewById(R.id.category_item_0);
		categoryItems[1] = findViewById(R.id.category_item_1);
		categoryItems[2] = findViewById(R.id.category_item_2);
		categoryItems[3] = findViewById(R.id.category_item_3);
		categoryItems[4] = findViewById(R.id.category_item_4);
		categoryIcons = new ImageView[5];
		categoryIcons[0] = (ImageView) findViewById(R.id.category_icon_0);
		categoryIcons[1] = (ImageView) findViewById(R.id.category_icon_1);
		categoryIcons[2] = (ImageView) findViewById(R.id.category_icon_2);
		categoryIcons[3] = (ImageView) findViewById(R.id.category_icon_3);
		categoryIcons[4] = (ImageView) findViewById(R.id.category_icon_4);
		categoryLabels = new TextView[5];
		categoryLabels[0] = (TextView) findViewById(R.id.category_label_0);
		categoryLabels[1] = (TextView) findViewById(R.id.category_label_1);
		categoryLabels[2] = (TextView) findViewById(R.id.category_label_2);
		categoryLabels[3] = (TextView) findViewById(R.id.category_label_3);
		categoryLabels[4] = (TextView) findViewById(R.id.category_label_4);
		newArrivalsContainer = (LinearLayout) findViewById(R.id.arrivals_items);
		newArrivalsTitle = (TextView) findViewById(R.id.arrivals_title);
		categoryItems[0].setOnClickListener(this);
		categoryItems[1].setOnClickListener(this);
		categoryItems[2].setOnClickListener(this);
		categoryItems[3].setOnClickListener(this);
		categoryItems[4].setOnClickListener(this);
		// Built last because it needs category_outer_wrapper from the inflated layout as its
		// anchor.
		initBackToTop();
	}

	private void setListeners() {
		// Pull-to-refresh, slide selection and slide taps each get their own listener object
		// holding this activity.
		this.pullRefreshScrollView.setOnRefreshListener(new RefreshListener(this));
		this.gallery.setOnItemSelectedListener(new GallerySelectListener(this));
		this.gallery.setOnItemClickListener(new GalleryItemClickListener(this));
	}

	private void hideCategoryItems() {
		for (int i = 0; i < categoryItems.length; i++) {
			// Slots are hidden rather than removed, so bindBanners can show them again.
			categoryItems[i].setVisibility(View.GONE);
		}
	}

	private void resetGallery() {
		// Resets the selection, then notifies the adapter of the refilled galleryItems list.
		selectedPosition = 0;
		galleryAdapter.notifyDataSetChanged();
		if (galleryItems.size() > 0) {
			// Starts on a multiple of the slide count near the middle of the int range, so slide 0
			// shows first with about a billion steps free in each direction. With 3 slides,
			// 1073741823 modulo 3 is 0, so the position stays 1073741823; with 4 slides it becomes
			// 1073741820.
			virtualPosition = Integer.MAX_VALUE / 2 - ((Integer.MAX_VALUE / 2) % galleryItems.size());
			gallery.setSelection(virtualPosition, true);
		} else {
			virtualPosition = 0;
		}
		// Resets the indicator to its first dot for the new slide count.
		indicator.onScrolled(1, 0, 0, 0, galleryItems.size());
		startAutoScroll();
	}

	final void startAutoScroll() {
		// Set even when there are too few slides to schedule anything.
		autoScrollEnabled = true;
		// A single slide, or none, never auto-scrolls.
		if (galleryItems != null && galleryItems.size() > 1) {
			if (autoScrollTimer != null) {
				// A cancelled Timer accepts no new tasks, so the old one is cancelled and a fresh
				// one is created on every call. The task first runs 3000 ms after scheduling and
				// then every 3000 ms.
				autoScrollTimer.cancel();
			}
			autoScrollTimer = new Timer();
			autoScrollTimer.schedule(new AutoScrollTask(this), 3000L, 3000L);
		}
	}

	private void clearLists() {
		// Leaves galleryItems and newArrivalList alone; resetPage clears the latter.
		if (headerBanners.size() > 0) {
			headerBanners.clear();
		}
		if (sectionList.size() > 0) {
			sectionList.clear();
		}
		if (flashSaleList.size() > 0) {
			flashSaleList.clear();
		}
		if (hotSectionList.size() > 0) {
			hotSectionList.clear();
		}
	}

	final void resetPage() {
		// Back to the first page with an empty list, so the next loadFlashSaleByDay starts the
		// list over.
		pageIndex = 1;
		if (newArrivalList.size() > 0) {
			newArrivalList.clear();
		}
	}

	private void handleBackPress() {
		// A press at t=0 shows the toast. A press at t=1500 ms is within 2000 ms and exits, while
		// a press at t=2500 ms shows the toast again.
		if (System.currentTimeMillis() - lastBackPressTime > 2000) {
			Toast toast = new Toast(context);
			DialogUtils.showCustomToastNoImg(context, toast, this, R.id.toast_show_text, getString(R.string.exit_notice));
			lastBackPressTime = System.currentTimeMillis();
		} else {
			// On exit the lists are cleared, the activity stack is emptied and the process ends
			// with System.exit.
			clearLists();
			resetPage();
			finish();
			ActivityStack.getActivityStack().popAllActivity();
			System.exit(0);
		}
	}

	private void startDownloadService() {
		downloadIntent = new Intent(this, DownloadService.class);
		startService(downloadIntent);
	}

	void stopDownloadService() {
		// The null check lets onResult and onCreate both call this without stopping twice.
		if (downloadIntent != null) {
			stopService(downloadIntent);
			downloadIntent = null;
		}
	}

	private void releaseLists() {
		// Called from onDestroy; it nulls the list references held by the activity.
		galleryItems = null;
		headerBanners = null;
		sectionList = null;
		flashSaleList = null;
		hotSectionList = null;
		newArrivalList = null;
	}

	private void onCategoryClicked(int position) {
		// Logs one analytics event per slot, from A-209-0 to A-209-4.
		MobclickAgent.onEvent(this, "A-209-" + position);
		// A slot index past the end of the current bannerList is ignored.
		if (bannerList != null && bannerList.size() > 0 && position < bannerList.size()) {
			String link = ((IndexPbBean) bannerList.get(position)).Url;
			if (link != null) {
				// Prefixes are tested in order and the first match wins. startsWith on the sale
				// prefix also matches links that begin with sales, so those do nothing here.
				if (link.startsWith("myzj://motherbaby")) {
					this.openActivity("com.dortavel.MotherBabyNeedActivity", false);
				} else if (link.startsWith("myzj://histroy")) {
					// History, favorites, comments and order flow go through openActivity with
					// login required; the mother-baby screen does not need login.
					this.openActivity("com.dortavel.BrowseActivity", true);
				} else if (link.startsWith("myzj://favorite")) {
					this.openActivity("com.dortavel.FavoriteActivity", true);
				} else if (link.startsWith("myzj://comment")) {
					this.openActivity("com.dortavel.CommentEnableOrderListActivity", true);
				} else if (link.startsWith("myzj://search")) {
					// Search links become a ProductsActivity intent whose extras come from the
					// query string.
					ActivityUtils.jump(this, buildIntentFromUrl(link));
				} else if (link.startsWith("myzj://sale")) {
					// 特卖链接在此不处理
				} else if (link.startsWith("myzj://orderflow")) {
					this.openActivity("com.dortavel.OrderFlowListActivity", true);
				} else if (link.startsWith("http://m.shop.example")) {
					// A web link is wrapped in a fresh IndexPbBean holding only Url. Passing 0 as
					// sectionNumber skips the flash-list jump, and -1 as the last argument means
					// reportBannerStat matches no case and logs nothing.
					IndexPbBean item = new IndexPbBean();
					item.Url = link;
					this.openBannerLink(item, 0, ((IndexPbBean) bannerList.get(position)).MediaUrl, -1, -1, -1);
				}
			}
		}
	}

	private void bindSection(int sectionNumber, HomeBean section, LinearLayout layout, boolean showDiscount) {
		// showDiscount selects the Left or Right set of view ids; bindSections always passes
		// false, so the Right set is used.
		TextView date = (TextView) (showDiscount ? layout.findViewById(R.id.sect_dateLeft) : layout.findViewById(R.id.sect_dateRight));
		date.setText(section.Name);
		RelativeLayout titleLayout;
		RelativeLayout titleRelativeLayout;
		TextView promoTitle;
		if (showDiscount) {
			promoTitle = (TextView) layout.findViewById(R.id.sect_promoLeft);
			titleLayout = (RelativeLayout) layout.findViewById(R.id.sect_titleLeft);
			titleRelativeLayout = (RelativeLayout) layout.findViewById(R.id.sect_lgImage);
		} else {
			promoTitle = (TextView) layout.findViewById(R.id.sect_promoRight);
			titleLayout = (RelativeLayout) layout.findViewById(R.id.sect_titleRight);
			titleRelativeLayout = (RelativeLayout) layout.findViewById(R.id.sect_lgImage);
		}
		// Item 0 is the section heading. Its Title is shown and the heading becomes clickable only
		// when its Url is non-empty; otherwise the heading is hidden.
		if (section.list != null && section.list.size() > 0 && !"".equals(((IndexPbBean) section.list.get(0)).Url) && ((IndexPbBean) section.list.get(0)).Url != null) {
			promoTitle.setText(((IndexPbBean) section.list.get(0)).Title);
			titleLayout.setTag(section.list.get(0));
			titleLayout.setOnClickListener(new BannerClickListener(this, sectionNumber, 0, ((IndexPbBean) section.list.get(0)).MediaUrl, 2));
		} else {
			titleLayout.setVisibility(View.GONE);
		}
		ImageView ld;
		ImageView sd1;
		ImageView sd2;
		if (showDiscount) {
			ld = (ImageView) layout.findViewById(R.id.sect_imgLgLeft);
			sd1 = (ImageView) layout.findViewById(R.id.sect_imgSm1Left);
			sd2 = (ImageView) layout.findViewById(R.id.sect_imgSm2Left);
		} else {
			ld = (ImageView) layout.findViewById(R.id.sect_imgLgRight);
			sd1 = (ImageView) layout.findViewById(R.id.sect_imgSm1Right);
			sd2 = (ImageView) layout.findViewById(R.id.sect_imgSm2Right);
		}
		if (section.list != null && section.list.size() > 0) {
			// Item 1 fills the large image, items 2 and 3 fill the two small ones, and any items
			// past index 3 are ignored. The large height is px2dp1 of the full width scaled by
			// 590/540; the small heights use half the width.
			if (section.list.size() > 1) {
				imageLoaderUtil.loadImage(((IndexPbBean) section.list.get(1)).MediaUrl, ld, 6);
				ViewGroup.LayoutParams params = titleRelativeLayout.getLayoutParams();
				int imageHeight = Util.px2dp1(context, screenWidth, screenWidth) * 590 / 540;
				params.height = imageHeight;
				titleRelativeLayout.setLayoutParams(params);
				ld.setTag(section.list.get(1));
				ld.setOnClickListener(new BannerClickListener(this, sectionNumber, 1, ((IndexPbBean) section.list.get(1)).MediaUrl, 2));
			}
			if (section.list.size() > 2) {
				imageLoaderUtil.loadImage(((IndexPbBean) section.list.get(2)).MediaUrl, sd1, 6);
				ViewGroup.LayoutParams params = sd1.getLayoutParams();
				int imageHeight = Util.px2dp1(context, screenWidth, screenWidth / 2) * 590 / 540;
				params.height = imageHeight;
				sd1.setTag(section.list.get(2));
				sd1.setOnClickListener(new BannerClickListener(this, sectionNumber, 2, ((IndexPbBean) section.list.get(2)).MediaUrl, 2));
			}
			if (section.list.size() > 3) {
				imageLoaderUtil.loadImage(((IndexPbBean) section.list.get(3)).MediaUrl, sd2, 6);
				ViewGroup.LayoutParams params = sd2.getLayoutParams();
				int imageHeight = Util.px2dp1(context, screenWidth, screenWidth / 2) * 590 / 540;
				params.height = imageHeight;
				sd2.setTag(section.list.get(3));
				sd2.setOnClickListener(new BannerClickListener(this, sectionNumber, 3, ((IndexPbBean) section.list.get(3)).MediaUrl, 2));
			}
		}
	}

	private void bindNewArrivalItem(int position, SaleBean data, LinearLayout layout) {
		ImageView title = (ImageView) layout.findViewById(R.id.sect_imgLgRight);
		ImageView left = (ImageView) layout.findViewById(R.id.sect_imgSm1Right);
		ImageView right = (ImageView) layout.findViewById(R.id.sect_imgSm2Right);
		ImageView label = (ImageView) layout.findViewById(R.id.sect_labelOuter);
		TextView price = (TextView) layout.findViewById(R.id.sect_priceOther1);
		TextView price1 = (TextView) layout.findViewById(R.id.sect_priceOutOther2);
		TextView price2 = (TextView) layout.findViewById(R.id.sect_priceOutOther3);
		ImageView promo = (ImageView) layout.findViewById(R.id.sect_promoOuter);
		TextView promoTitle = (TextView) layout.findViewById(R.id.sect_promoTitle);
		ImageView bgPicture = (ImageView) layout.findViewById(R.id.sect_promoPrice);
		TextView titleText = (TextView) layout.findViewById(R.id.sect_subTitle);
		TextView priceText = (TextView) layout.findViewById(R.id.sect_price);
		TextView vipPriceText = (TextView) layout.findViewById(R.id.sect_VipPrice);
		TextView discountText = (TextView) layout.findViewById(R.id.sect_discount);
		// The banner image is tagged with its URL before it is loaded.
		String titleImage = data.AppBanner;
		bgPicture.setTag(titleImage);
		if (DeviceUtil.isNightMode()) {
			imageLoaderUtil.loadImage(titleImage, bgPicture, 7);
		} else {
			imageLoaderUtil.loadImage(titleImage, bgPicture, 7);
		}
		if (data != null) {
			// The promo badge shows only for a non-empty PromInfo.
			if (data.PromInfo == null || "".equals(data.PromInfo)) {
				promo.setVisibility(View.GONE);
			} else {
				promoTitle.setText(data.PromInfo);
				promo.setVisibility(View.VISIBLE);
			}
			label.setVisibility(View.VISIBLE);
			// CornerMark 1 shows the gift sign, 2 shows the cheap sign, and any other value hides
			// the label.
			if (data.CornerMark == 1) {
				label.setImageResource(R.drawable.sell_sign_gift);
			} else if (data.CornerMark == 2) {
				label.setImageResource(R.drawable.sell_sign_cheap);
			} else {
				label.setVisibility(View.GONE);
			}
			if (data.FlashName != null) {
				titleText.setText(data.FlashName);
			}
			if (data.ProductList != null && data.ProductList.size() > 0) {
				priceText.setText(Util.getPriceString(data.ProductList.get(0).SalePrice));
			}
			// The item count shows only when positive; a PdtCount of 12 gives "(12件)".
			if (data.PdtCount > 0) {
				vipPriceText.setText("(" + data.PdtCount + "件)");
			}
			if (data.BestDiscount != null && !"".equals(data.BestDiscount)) {
				discountText.setVisibility(View.VISIBLE);
				// BestDiscount is a string parsed as a double, formatted by
				// Util.getFormatDiscount, with "折起" appended.
				discountText.setText(Util.getFormatDiscount(Double.valueOf(data.BestDiscount).doubleValue()) + "折起");
				discountText.setBackgroundResource(R.drawable.activity_img);
			}
			// Up to three product thumbnails are bound: products 0, 1 and 2 go to the large, left
			// and right images. A price shows only when SalePrice is above 0, and each image gets
			// a click listener holding the sale and its position, which counts from 1.
			if (data.ProductList != null && data.ProductList.size() > 0 && data.ProductList.get(0) != null) {
				String imageUrl = ((ProductSaleBean) data.ProductList.get(0)).ProductImage;
				ImageView iv = title;
				iv.setTag(imageUrl);
				if (DeviceUtil.isNightMode()) {
					imageLoaderUtil.loadImage(imageUrl, iv, 6);
				} else {
					imageLoaderUtil.loadImage(imageUrl, iv, 6);
				}
				if (((ProductSaleBean) data.ProductList.get(0)).SalePrice > 0) {
					price.setVisibility(View.VISIBLE);
					price.setText(Util.getPriceString(((ProductSaleBean) data.ProductList.get(0)).SalePrice));
				} else {
					price.setVisibility(View.GONE);
				}
				title.setOnClickListener(new FlashSaleClick0(this, data, position));
			}
			if (data.ProductList != null && data.ProductList.size() > 1 && data.ProductList.get(1) != null) {
				String imageUrl = ((ProductSaleBean) data.ProductList.get(1)).ProductImage;
				ImageView iv = left;
				iv.setTag(imageUrl);
				if (DeviceUtil.isNightMode()) {
					imageLoaderUtil.loadImage(imageUrl, iv, 6);
				} else {
					imageLoaderUtil.loadImage(imageUrl, iv, 6);
				}
				if (((ProductSaleBean) data.ProductList.get(1)).SalePrice > 0) {
					price1.setVisibility(View.VISIBLE);
					price1.setText(Util.getPriceString(((ProductSaleBean) data.ProductList.get(1)).SalePrice));
				} else {
					price1.setVisibility(View.GONE);
				}
				left.setOnClickListener(new FlashSaleClick1(this, data, position));
			}
			if (data.ProductList != null && data.ProductList.size() > 2 && data.ProductList.get(2) != null) {
				String imageUrl = ((ProductSaleBean) data.ProductList.get(2)).ProductImage;
				ImageView iv = right;
				iv.setTag(imageUrl);
				if (DeviceUtil.isNightMode()) {
					imageLoaderUtil.loadImage(imageUrl, iv, 6);
				} else {
					imageLoaderUtil.loadImage(imageUrl, iv, 6);
				}
				if (((ProductSaleBean) data.ProductList.get(2)).SalePrice > 0) {
					price2.setVisibility(View.VISIBLE);
					price2.setText(Util.getPriceString(((ProductSaleBean) data.ProductList.get(2)).SalePrice));
				} else {
					price2.setVisibility(View.GONE);
				}
				right.setOnClickListener(new FlashSaleClick2(this, data, position));
			}
		}
	}

	private void bindHotItem(int offset, ArrayList section, LinearLayout hotItems) {
		ImageView left = (ImageView) hotItems.findViewById(R.id.hot_item_left);
		ImageView right = (ImageView) hotItems.findViewById(R.id.hot_item_right);
		ViewGroup.LayoutParams params = left.getLayoutParams();
		// Each row binds items offset and offset+1. When the list has an odd length the last row's
		// right image is left unbound.
		if (((HomeBean) section.get(0)).list != null && ((HomeBean) section.get(0)).list.size() > offset) {
			imageLoaderUtil.loadImage(((IndexPbBean) ((HomeBean) section.get(0)).list.get(offset)).MediaUrl, left, 6);
			// Both images are half the screen wide and 231/540 of that tall; a 1080-pixel-wide
			// screen gives 540 by 231.
			int imageHeight = (screenWidth / 2) * 231 / 540;
			params.width = screenWidth / 2;
			params.height = imageHeight;
			left.setLayoutParams(params);
			left.setTag(((HomeBean) section.get(0)).list.get(offset));
			left.setOnClickListener(new BannerClickListener(this, offset + 1, -1, ((IndexPbBean) ((HomeBean) section.get(0)).list.get(offset)).MediaUrl, 3));
		}
		if (((HomeBean) section.get(0)).list != null && ((HomeBean) section.get(0)).list.size() > offset + 1) {
			imageLoaderUtil.loadImage(((IndexPbBean) ((HomeBean) section.get(0)).list.get(offset + 1)).MediaUrl, right, 6);
			// The right image reuses the left image's params object, so both halves share one
			// size.
			right.setLayoutParams(params);
			right.setTag(((HomeBean) section.get(0)).list.get(offset + 1));
			right.setOnClickListener(new BannerClickListener(this, offset + 2, -1, ((IndexPbBean) ((HomeBean) section.get(0)).list.get(offset + 1)).MediaUrl, 3));
		}
	}

	void adjustTopLayout(long remainTime, long flashSaleId) {
		ViewGroup.LayoutParams params = galleryTopLayout.getLayoutParams();
		// The top layout's height is what remains of the gallery below the scroll offset, minus
		// the top bar. With a gallery 400 high, scrollY 100 and a top bar 80 high, the height is
		// 220.
		int scrollHeight = Math.max(gallery.getHeight() - ((ScrollView) pullRefreshScrollView.getRefreshableView()).getScrollY(), 0);
		params.height = scrollHeight - topBar.getHeight();
		galleryTopLayout.setLayoutParams(params);
		// No countdown task is posted when flashSaleId is 0 or when flashSaleId plus remainTime,
		// read as milliseconds, is already in the past. Otherwise a CountdownTask runs after 10
		// ms.
		if (flashSaleId == 0 || flashSaleId + remainTime < System.currentTimeMillis()) {

		} else {
			galleryTopLayout.postDelayed(new CountdownTask(this, remainTime, flashSaleId), 10);
		}
	}

	private void reportBannerStat(IndexPbBean banner, int groupNo, int subNo, int srcType, int type) {
		String action = null;
		String label = null;
		// type picks the action and label: 0 logs the banner Title as an activity, 1 logs it as a
		// search, and 2 logs the product DataId.
		if (type == 0) {
			// 活动
			action = "m_activity";
			label = banner.Title;
		} else if (type == 1) {
			// 搜索
			action = "m_search";
			label = banner.Title;
		} else if (type == 2) {
			// 商品
			action = "m_product";
			label = String.valueOf(banner.DataId);
		}

		// srcType picks the event category. Slider events always use the activity action whatever
		// the type, and any other srcType, such as -1, logs nothing.
		switch (srcType) {
		case 0:
			// 轮播
			GAUtils.staticEvent(context, "m_slider_" + groupNo, "m_activity", label);
			break;
		case 1:
			// 今日好货
			GAUtils.staticEvent(context, "m_today_" + groupNo, action, label);
			break;
		case 2:
			GAUtils.staticEvent(context, "m_promo_" + groupNo + "_" + subNo, action, label);
			break;
		case 3:
			// 热门活动
			GAUtils.staticEvent(context, "m_hot_" + groupNo, action, label);
			break;
		}

	}

	void openBannerLink(IndexPbBean item, int sectionNumber, String icon, int position, int group, int tab) {
		int type = 0;
		// A null item is ignored; Url itself is used without a null check.
		if (item == null) {
			return;
		}
		// When sectionNumber is 1, the flash list opens with the remaining seconds, and the Url
		// routing below still runs, so a second screen can open as well.
		if (sectionNumber == 1) {
			// 处理Countdown,跳转到限时抢购
			Intent timeIntent = new Intent("com.dortavel.ProductMobileListActivity");
			timeIntent.putExtra("time", String.valueOf(flashRemainingSeconds));
			ActivityUtils.jump(this, timeIntent);
		}
		if (item.Url.contains("http://")) {
			String url = item.Url;
			Intent intent = new Intent("com.dortavel.PromListActivity");
			intent.putExtra("url", url);
			intent.putExtra("title", item.Title);
			intent.putExtra("iconUrl", icon);
			intent.putExtra("share_type", String.valueOf(1));
			ActivityUtils.jump(context, intent);
		} else if (item.Url.contains("myzj://category")) {
			// The category id is the text after the last slash; a path ending in /15 gives "15".
			String categoryId = item.Url.substring(item.Url.lastIndexOf("/") + 1);
			Intent intent = new Intent("com.dortavel.ProductsActivity");
			intent.putExtra("category_id", String.valueOf(categoryId));
			ActivityUtils.jump(this, intent);
			type = 1;
		} else if (item.Url.contains("myzj://goods")) {
			type = 2;
			try {
				String goodId = "";
				String promID = "";
				// With a promotion id, the product id sits between the last slash and the last
				// question mark, and the promotion id starts 8 characters after that question
				// mark. A path ending in /123?promid=45 gives product 123 and promotion 45.
				if (item.Url.contains("promid")) {
					goodId = item.Url.substring(item.Url.lastIndexOf("/") + 1, item.Url.lastIndexOf("?"));
					promID = item.Url.substring(item.Url.lastIndexOf("?") + 8);
				} else {
					goodId = item.Url.substring(item.Url.lastIndexOf("/") + 1);
				}
				Intent intent = new Intent("com.dortavel.ProductActivity");
				intent.putExtra("product_id", String.valueOf(goodId));
				intent.putExtra("promId", promID);
				intent.putExtra("comFromRec", getString(R.string.from_home));
				ActivityUtils.jump(this, intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (item.Url.contains("myzj://search")) {
			ActivityUtils.jump(this, buildIntentFromUrl(item.Url));
			type = 1;
		} else if (item.Url.contains("myzj://flash_category")) {
			String flashCategoryId = item.Url.substring(item.Url.lastIndexOf("/") + 1);
			Intent intent = new Intent("com.dortavel.SpecialSaleActivity");
			intent.putExtra("name", String.valueOf(item.Title));
			// The flash category id after the last slash is parsed to an int.
			intent.putExtra("catergoryId", Integer.parseInt(flashCategoryId));
			ActivityUtils.jump(this, intent);
		} else if (item.Url.contains("myzj://flash_goods")) {
			// The last two path segments are the flash id and the product id; a path ending in
			// /77/123 gives FlashId 77 and ProductId 123, both parsed to ints.
			String productId = item.Url.substring(item.Url.lastIndexOf("/") + 1);
			String flashId = item.Url.substring(0, item.Url.lastIndexOf("/"));
			flashId = flashId.substring(flashId.lastIndexOf("/") + 1);
			Intent intent = new Intent("com.dortavel.SpecialSaleProductInfoActivity");
			intent.putExtra("ProductId", Integer.parseInt(productId));
			intent.putExtra("FlashId", Integer.parseInt(flashId));
			intent.putExtra("comFromRec", getString(R.string.from_home));
			ActivityUtils.jump(this, intent);
		} else if (item.Url.contains("myzj://flash_brand")) {
			String url = item.Url;
			Intent intent = new Intent("com.dortavel.SpecialSaleProductListActivity");
			String flashId = "";
			// With both ? and &, a path ending in /9?pid=5&sku=6 gives FlashId "9", ProductId "5"
			// and ProductSkuId "6", each value taken after its last equals sign. Without them,
			// only the segment after the last slash is used as FlashId.
			if (item.Url.contains("?") && item.Url.contains("&")) {
				flashId = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("?"));
				String skuId = url.substring(url.lastIndexOf("&") + 1);
				String productId = url.substring(url.lastIndexOf("?") + 1, url.lastIndexOf("&"));
				productId = productId.substring(productId.lastIndexOf("=") + 1);
				skuId = skuId.substring(skuId.lastIndexOf("=") + 1);
				intent.putExtra("ProductId", productId);
				intent.putExtra("ProductSkuId", skuId);
			} else {
				flashId = item.Url.substring(item.Url.lastIndexOf("/") + 1);
			}
			intent.putExtra("FlashId", flashId);
			ActivityUtils.jump(this, intent);
		} else if (item.Url.contains("myzj://sales")) {
			Intent intent = new Intent("com.dortavel.SaleActivity");
			ActivityUtils.jump(this, intent);
		}
		// Runs for every non-null item, even when no pattern matched, in which case type stays 0.
		this.reportBannerStat(item, position, group, tab, type);
	}

	private void setSearchHint(HomeBean section) {
		if (section.list != null && section.list.size() > 0) {
			// Only the first item's Title is used. An empty or null title falls back to the
			// default search notice. Either value is shown in the search box and saved under
			// search_keyword.
			String hintText = ((IndexPbBean) section.list.get(0)).Title;
			if (hintText != null && !"".equals(hintText)) {
				searchBox.setText(hintText);
				SharedprefUtil.save(context, "search_keyword", hintText);
			} else {
				searchBox.setText(getString(R.string.search_notice));
				SharedprefUtil.save(context, "search_keyword", getString(R.string.search_notice));
			}
		}
	}

	void openFlashProduct(SaleBean item, ProductSaleBean product, int index, int subIndex) {
		Intent intent = new Intent("com.dortavel.SpecialSaleProductListActivity");
		intent.putExtra("name", item.FlashName);
		intent.putExtra("FlashId", String.valueOf(item.FlashId));
		// All ids are passed as strings, and the promo index and sub-index build the analytics
		// event name.
		intent.putExtra("ProductId", String.valueOf(product.ProductId));
		intent.putExtra("ProductSkuId", String.valueOf(product.ProductSkuId));
		ActivityUtils.jump(this, intent);
		GAUtils.staticEvent(context, "m_promo_" + index + "_" + subIndex, "t_deal", String.valueOf(item.FlashId));
	}

	private void openActivity(String name, boolean requiresLogin) {
		if (requiresLogin) {
			// When login is required and the user is not logged in, the login screen opens
			// instead, and the requested screen is not opened afterwards.
			if (!isLogin()) {
				Intent intent = new Intent("com.dortavel.LoginActivity");
				ActivityUtils.jump(context, intent);
			} else {
				Intent intent = new Intent(name);
				ActivityUtils.jump(context, intent);
			}
		} else {
			Intent intent = new Intent(name);
			ActivityUtils.jump(context, intent);
		}
	}

	private void bindBanners(ArrayList bannerList) {
		// All slots are hidden first, so a shorter list never leaves items from an earlier reply
		// on screen.
		this.hideCategoryItems();
		if (bannerList == null || bannerList.size() == 0) {
			for (int i = 0; i < categoryItems.length; i++) {
				categoryItems[i].setVisibility(View.GONE);
			}
			return;
		}
		for (int i = 0; i < bannerList.size(); i++) {
			// At most five items are shown, matching the five slot arrays; extra items are
			// ignored.
			if (i >= 5) {
				break;
			}
			imageLoaderUtil.loadImage(((IndexPbBean) bannerList.get(i)).MediaUrl, categoryIcons[i], 5);
			categoryLabels[i].setText(((IndexPbBean) bannerList.get(i)).Title);
			categoryItems[i].setVisibility(View.VISIBLE);
		}
		// The slot container becomes visible only after at least one item is bound.
		findViewById(R.id.category_items).setVisibility(View.VISIBLE);
	}

	private void bindFlashSale(ArrayList sectionData, LinearLayout section) {
		ImageView left = (ImageView) section.findViewById(R.id.sale_item_img_left);
		ImageView center = (ImageView) section.findViewById(R.id.sale_item_img_center);
		ImageView right = (ImageView) section.findViewById(R.id.sale_item_img_right);
		RelativeLayout leftContainer = (RelativeLayout) section.findViewById(R.id.sale_item_left);
		RelativeLayout centerContainer = (RelativeLayout) section.findViewById(R.id.sale_item_center);
		RelativeLayout rightContainer = (RelativeLayout) section.findViewById(R.id.sale_item_right);
		TextView leftPrice = (TextView) section.findViewById(R.id.sale_item_price_left);
		TextView centerPrice = (TextView) section.findViewById(R.id.sale_item_price_center);
		TextView rightPrice = (TextView) section.findViewById(R.id.sale_item_price_right);
		TextView leftOldPrice = (TextView) section.findViewById(R.id.sale_item_oldprice_left);
		TextView centerOldPrice = (TextView) section.findViewById(R.id.sale_item_oldprice_center);
		TextView rightOldPrice = (TextView) section.findViewById(R.id.sale_item_oldprice_right);
		TextView leftDiscount = (TextView) section.findViewById(R.id.sale_item_discount_left);
		TextView centerDiscount = (TextView) section.findViewById(R.id.sale_item_discount_center);
		TextView rightDiscount = (TextView) section.findViewById(R.id.sale_item_discount_right);

		// Every pass reads sectionData.get(0). The only caller passes a one-element list, so the
		// body runs once.
		for (int i = 0; i < sectionData.size(); i++) {
			// Items 0, 1 and 2 fill the left, center and right cards. Each card shows its price, a
			// struck-through market price and a discount, and is tagged with its item for clicks.
			if (((HomeBean) sectionData.get(0)).list.size() > 0 && ((HomeBean) sectionData.get(0)).list.get(0) != null) {
				IndexPbBean leftItem = (IndexPbBean) ((HomeBean) sectionData.get(0)).list.get(0);
				leftPrice.setText(Util.getPriceString(leftItem.Price));
				leftOldPrice.setText(Util.getPriceString(leftItem.MarketPrice));
				leftOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				// The discount is the price times ten over the market price; a price of 60 against
				// 100 passes 6.0 to Util.getFormatDiscount before "折" is appended.
				leftDiscount.setText(Util.getFormatDiscount(leftItem.Price * 10 / leftItem.MarketPrice) + "折");
				imageLoaderUtil.loadImage(leftItem.MediaUrl, left);
				leftContainer.setTag(leftItem);
				leftContainer.setOnClickListener(new SaleCardClickListener(this, 0, leftItem));
			}
			if (((HomeBean) sectionData.get(0)).list.size() > 1 && ((HomeBean) sectionData.get(0)).list.get(1) != null) {
				IndexPbBean centerItem = (IndexPbBean) ((HomeBean) sectionData.get(0)).list.get(1);
				centerPrice.setText(Util.getPriceString(centerItem.Price));
				centerOldPrice.setText(Util.getPriceString(centerItem.MarketPrice));
				centerOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				centerDiscount.setText(Util.getFormatDiscount(centerItem.Price * 10 / centerItem.MarketPrice) + "折");
				imageLoaderUtil.loadImage(centerItem.MediaUrl, center);
				centerContainer.setTag(centerItem);
				centerContainer.setOnClickListener(new SaleCardClickListener(this, 1, centerItem));
			}
			if (((HomeBean) sectionData.get(0)).list.size() > 2 && ((HomeBean) sectionData.get(0)).list.get(2) != null) {
				IndexPbBean rightItem = (IndexPbBean) ((HomeBean) sectionData.get(0)).list.get(2);
				rightPrice.setText(Util.getPriceString(rightItem.Price));
				rightOldPrice.setText(Util.getPriceString(rightItem.MarketPrice));
				rightOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				rightDiscount.setText(Util.getFormatDiscount(rightItem.Price * 10 / rightItem.MarketPrice) + "折");
				imageLoaderUtil.loadImage(rightItem.MediaUrl, right);
				rightContainer.setTag(rightItem);
				rightContainer.setOnClickListener(new SaleCardClickListener(this, 2, rightItem));
			}
		}

		// The bound card row is added to the cleared container before the countdown is worked out.
		flashSaleContainer.addView(section);
		if (flashStartTime != null && flashEndTime != null) {
			try {
				SimpleDateFormat startF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date startDate = startF.parse(flashStartTime);
				Date endDate = startF.parse(flashEndTime);
				long startTime = startDate.getTime();
				long endTime = endDate.getTime();
				// The difference in milliseconds becomes whole seconds, minus one. A start of
				// 10:00:00 and an end of 12:30:05 give 9004 seconds, shown as 02, 30 and 04.
				flashRemainingSeconds = new Long(endTime - startTime).intValue() / 1000;
				flashRemainingSeconds = flashRemainingSeconds - 1;
				int hour = (int) Math.floor(flashRemainingSeconds / 3600.0);
				int min = (int) Math.floor((flashRemainingSeconds - hour * 3600) / 60.0);
				int sec = flashRemainingSeconds - hour * 3600 - min * 60;
				this.hourView.setText(String.valueOf(hour < 10 ? "0" + hour : hour));
				this.minuteView.setText(String.valueOf(min < 10 ? "0" + min : min));
				this.secondView.setText(String.valueOf(sec < 10 ? "0" + sec : sec));
				// With time left, the countdown shows and its first tick is queued one second
				// later unless the activity has restarted; with no time left, it is hidden.
				if (flashRemainingSeconds > 0) {
					if (!this.isRestarted) {
						this.countdownLayout.setVisibility(View.VISIBLE);
						Message countdown = countdownHandler.obtainMessage(1);
						countdownHandler.sendMessageDelayed(countdown, 1000);
					}
				} else {
					this.countdownLayout.setVisibility(View.GONE);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			this.countdownLayout.setVisibility(View.GONE);
		}
	}

	private Intent buildIntentFromUrl(String url) {
		Intent intent = new Intent("com.dortavel.ProductsActivity");
		// Everything after the first question mark is read as the query; without one, indexOf
		// gives -1 and the whole string is used.
		String query = url.substring(url.indexOf("?") + 1);
		String[] params = query.split("&");
		for (int i = 0; i < params.length; i++) {
			// 将查询参数按键值对放入Intent
			String[] pair = params[i].split("=");
			// j advances by two per pass, once in the header and once in the body, so pairs are
			// read as key then value. keyword=milk&sort=2 gives the extras keyword "milk" and sort
			// "2", and a=b=c keeps only a to b.
			for (int j = 0; j < pair.length; j++) {
				if (j + 1 < pair.length) {
					intent.putExtra(pair[j], pair[j + 1]);
				}
				j++;
			}
		}
		return intent;
	}

	private void bindCategories(ArrayList sectionData) {
		TextView date = (TextView) findViewById(R.id.category_date);
		// Reads index 0 before the size check below; the caller always passes one module.
		if (sectionData.get(0) != null) {
			date.setText(((HomeBean) sectionData.get(0)).Name);
		}
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.sect_lgImage);
		ImageView left = (ImageView) findViewById(R.id.category_img_left);
		ImageView center = (ImageView) findViewById(R.id.category_img_center);
		ImageView right = (ImageView) findViewById(R.id.category_img_right);
		if (sectionData != null && sectionData.size() > 0) {
			ArrayList dData = ((HomeBean) sectionData.get(0)).list;
			if (dData != null && dData.size() > 0) {
				imageLoaderUtil.loadImage(((IndexPbBean) ((HomeBean) sectionData.get(0)).list.get(0)).MediaUrl, left, 6);
			}
			if (dData != null && dData.size() > 1) {
				imageLoaderUtil.loadImage(((IndexPbBean) ((HomeBean) sectionData.get(0)).list.get(1)).MediaUrl, center, 6);
			}
			if (dData != null && dData.size() > 2) {
				imageLoaderUtil.loadImage(((IndexPbBean) ((HomeBean) sectionData.get(0)).list.get(2)).MediaUrl, right, 6);
			}
			// The large block's height is px2dp1 of the full width scaled by 590/540, and the
			// center and right images use half the width.
			int imageHeight = Util.px2dp1(context, screenWidth, screenWidth) * 590 / 540;
			layout.getLayoutParams().height = imageHeight;
			ViewGroup.LayoutParams centerParams = center.getLayoutParams();
			imageHeight = Util.px2dp1(context, screenWidth, screenWidth / 2) * 590 / 540;
			centerParams.height = imageHeight;
			center.setLayoutParams(centerParams);
			// The right image shares the center image's params object.
			right.setLayoutParams(centerParams);
			if (dData != null && dData.size() > 0) {
				left.setTag(((HomeBean) sectionData.get(0)).list.get(0));
				left.setOnClickListener(new BannerClickListener(this, 1, -1, ((IndexPbBean) ((HomeBean) sectionData.get(0)).list.get(0)).MediaUrl, 1));
			}
			if (dData != null && dData.size() > 1) {
				center.setTag(((HomeBean) sectionData.get(0)).list.get(1));
				center.setOnClickListener(new BannerClickListener(this, 2, -1, ((IndexPbBean) ((HomeBean) sectionData.get(0)).list.get(1)).MediaUrl, 1));
			}
			if (dData != null && dData.size() > 2) {
				right.setTag(((HomeBean) sectionData.get(0)).list.get(2));
				right.setOnClickListener(new BannerClickListener(this, 3, -1, ((IndexPbBean) ((HomeBean) sectionData.get(0)).list.get(2)).MediaUrl, 1));
			}
			// The dividers, headline and white background appear only once data has been bound.
			findViewById(R.id.category_divider_top).setVisibility(View.VISIBLE);
			findViewById(R.id.category_headline).setVisibility(View.VISIBLE);
			findViewById(R.id.category_date_wrapper).setVisibility(View.VISIBLE);
			findViewById(R.id.category_divider_bottom).setVisibility(View.VISIBLE);
			findViewById(R.id.categories).setBackgroundColor(getResources().getColor(R.color.white));
		}
	}

	private void bindSections(ArrayList sectionData) {
		// The container is emptied first, so a refresh does not duplicate sections.
		sectionContainer.removeAllViews();
		if (sectionData != null && sectionData.size() > 0) {
			sectionList.clear();
			sectionList.addAll(sectionData);
		}
		// Sections are numbered from 1 in reply order, and the number goes to their click
		// listeners.
		int sectionNumber = 1;
		for (Object sectionItem : sectionData) {
			HomeBean section = (HomeBean) sectionItem;
			LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.activity_home_section, null);
			this.bindSection(sectionNumber, section, layout, false);
			sectionContainer.addView(layout);
			sectionNumber++;
		}
	}

	private void bindFlashSaleSection(ArrayList sectionData) {
		flashSaleContainer.removeAllViews();
		if (sectionData != null && sectionData.size() > 0) {
			flashSaleTitle.setText(String.valueOf((((HomeBean) sectionData.get(0)).Name)));
			// One card row is inflated and bound. bindFlashSale adds the row to the container, and
			// the one-element list from case 1 means it is added once.
			LinearLayout section = (LinearLayout) inflater.inflate(R.layout.activity_home_flash_sale_item, null);
			for (int i = 0; i < sectionData.size(); i++) {
				this.bindFlashSale(sectionData, section);
			}
			findViewById(R.id.sale_divider_top).setVisibility(View.VISIBLE);
			findViewById(R.id.sale_divider_bottom).setVisibility(View.VISIBLE);
			flashSaleLayout.setBackgroundColor(getResources().getColor(R.color.white));
		} else {
			flashSaleLayout.setVisibility(View.GONE);
		}
	}

	private void bindHotSection(ArrayList section) {
		hotSectionContainer.removeAllViews();
		if (section != null && section.size() > 0) {
			hotSectionTitle.setText(String.valueOf((((HomeBean) section.get(0)).Name)));
			int size = ((HomeBean) section.get(0)).list.size();
			// Each row holds two items; a list of 5 gives rows at offsets 0, 2 and 4, with the
			// last row half filled.
			for (int i = 0; i < size; i += 2) {
				LinearLayout hotItems = (LinearLayout) inflater.inflate(R.layout.activity_home_hot_item, null);
				bindHotItem(i, section, hotItems);
				hotSectionContainer.addView(hotItems);
			}
			findViewById(R.id.hot_divider).setVisibility(View.VISIBLE);
			findViewById(R.id.hot_section).setBackgroundColor(getResources().getColor(R.color.white));
		}
	}

	private void bindNewArrivals(ArrayList newArrivals) {
		// The whole list is rebuilt from the accumulated newArrivalList each time a page arrives.
		newArrivalsContainer.removeAllViews();
		if (newArrivals != null && newArrivals.size() > 0) {
			newArrivalsTitle.setText("今日上新");
			int size = newArrivals.size();
			for (int i = 0; i < size; i++) {
				LinearLayout arrivalsItems = (LinearLayout) inflater.inflate(R.layout.activity_home_sale, null);
				// Positions passed to the item binder count from 1.
				bindNewArrivalItem(i + 1, (SaleBean) newArrivals.get(i), arrivalsItems);
				newArrivalsContainer.addView(arrivalsItems);
			}
			findViewById(R.id.arrivals_divider).setBackgroundColor(getResources().getColor(R.color.white));
			LinearLayout footer = (LinearLayout) findViewById(R.id.arrivals_footer_wrapper);
			footer.setVisibility(View.VISIBLE);
			// The footer shows after the first page and gets the load-more click listener.
			footer.setOnClickListener(new NewArrivalsMoreClick(this));
		}
	}

	private void initBackToTop() {
		View contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_scroll_top, null);
		// The popup is a 50 dp square holding the back-to-top view, whose click listener is set
		// below.
		backToTopPopup = new PopupWindow(contentView, Util.dp2px(context, 50.0F), Util.dp2px(context, 50.0F));
		popupAnchor = findViewById(R.id.category_outer_wrapper);
		contentView.setOnClickListener(new PopupClickListener(this));
	}

	final void showBackToTop() {
		int y = (int) getResources().getDimension(R.dimen.main_footer_height);
		// Anchored at the bottom right and raised by the footer height so it sits above the
		// footer.
		backToTopPopup.showAtLocation(popupAnchor, Gravity.BOTTOM | Gravity.RIGHT, 0, y);
	}

	final void hideBackToTop() {
		// Dismisses only a popup that exists and is showing, so repeated calls do nothing.
		if (backToTopPopup != null && backToTopPopup.isShowing()) {
			backToTopPopup.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_box:
			Intent intent = new Intent("com.dortavel.SearchActivity");
			ActivityUtils.jump(context, intent);
			break;
		case R.id.scan_button:
			intent = new Intent("com.lib.dortavel.scan.CaptureActivity");
			ActivityUtils.jump(context, intent);
			break;
		// A logged-out user is sent to login with request code 3231; onActivityResult reloads the
		// home index when that login returns OK.
		case R.id.baby_promo:
			if (isLogin()) {
				intent = new Intent("com.dortavel.BabyPlainActivity");
				if (babyInfo != null) {
					intent.putExtra("BabyBean", babyInfo);
				}
				ActivityUtils.jump(context, intent);
			} else {
				intent = new Intent("com.dortavel.LoginActivity");
				startActivityForResult(intent, 3231);
			}
			break;
		case R.id.category_item_0:
			onCategoryClicked(0);
			break;
		case R.id.category_item_1:
			onCategoryClicked(1);
			break;
		case R.id.category_item_2:
			onCategoryClicked(2);
			break;
		case R.id.category_item_3:
			onCategoryClicked(3);
			break;
		case R.id.category_item_4:
			onCategoryClicked(4);
			break;
		}
		// The parent class handles every click as well, after the cases above.
		super.onClick(v);
	}

	@Override
	public int setLayoutId() {
		return R.layout.activity_home;
	}

	protected void initData() {
	}

	protected int getTitleBarId() {
		return -1;
	}

	protected int getHeaderLayoutId() {
		return R.layout.activity_listview_footer;
	}

	protected void onSetupViews() {
	}

	private void registerDownloadReceiver() {
		IntentFilter filter = new IntentFilter();
		// Listens for the download-ok action; unregisterDownloadReceiver in onDestroy removes it.
		filter.addAction("com.yyjoy.app.download.ok");
		this.registerReceiver(downloadReceiver, filter);
	}

	private void unregisterDownloadReceiver() {
		this.unregisterReceiver(downloadReceiver);
	}

	protected void checkVersion() {
		RequestParams params = new RequestParams();
		// versionType 2 is sent with the request; the reply is handled by case 3 of
		// dealWithMessage.
		params.addBodyParameter("versionType", "2");
		NetWorkUtils.request(context, params, new UpgradeParser(), handler, "GetVersionTimestamp", 3);

	}

	@Override
	public void onResult(int what, Object resultData) {
		switch (what) {
		// Code 5 stops the download service, finishes the activity and ends the process; codes 2
		// and 4 only stop the service.
		case 5:
			this.stopDownloadService();
			finish();
			System.exit(0);
			break;
		case 2:
			this.stopDownloadService();
			break;
		case 3:
			// The regex " *" removes every space from the URL, so "a b" becomes "ab", before the
			// download starts.
			DownloadService.downNewFile(((String) resultData).replaceAll(" *", ""), 0, getResources().getString(R.string.update_downloading));
			break;
		case 4:
			this.stopDownloadService();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Matches the login started from the baby promo in onClick.
		if (3231 == requestCode && resultCode == RESULT_OK) {
			loadAppIndex();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBackPress();
		}
		// Returns false without calling super for every key, and handleBackPress alone decides
		// what a back press does.
		return false;
	}

	@Override
	protected void onDestroy() {
		// Lists are released and the receiver registered in onCreate is removed.
		super.onDestroy();
		releaseLists();
		System.gc();
		unregisterDownloadReceiver();
	}

	@Override
	protected void onPause() {
		// Stops the carousel while the screen is hidden; onResume creates a new timer through
		// startAutoScroll.
		autoScrollTimer.cancel();

		super.onPause();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onRestart() {
		// Stays true from the first restart on, which stops bindFlashSale from queuing another
		// first countdown tick.
		isRestarted = true;
		String needReload = SharedprefUtil.get(context, "baby_plain", null);
		// When the baby_plain preference is "1", home data reloads once and the flag is cleared.
		if (needReload != null && needReload.equals("1")) {
			loadHomeData();
			SharedprefUtil.save(context, "baby_plain", null);
		}
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (ActivityUtils.isNetWorkAvailable(context)) {
			// No slides means nothing has loaded yet or the last reply had none, so data is
			// requested; otherwise only auto-scroll restarts. Offline, a network toast is shown
			// and nothing loads.
			if (galleryItems.size() <= 0) {
				loadHomeData();
			} else {
				startAutoScroll();
			}
		} else {
			Toast toast = new Toast(context);
			DialogUtils.showCustomToastNoImg(context, toast, this, R.id.toast_show_text, getString(R.string.network_error));
		}
		GAUtils.setScreenName(this, R.string.from_home);
		MobclickAgent.onPause(this);
	}

	private void loadHomeData() {
		// Only the first call shows the progress dialog.
		if (needsInit) {
			showProgress();
			needsInit = false;
		}
		// Sends the home index and cart requests, whose replies arrive as what 1 and what 23265.
		this.loadAppIndex();
		this.loadCartOverview();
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
