/*
 * Shows one product, looked up by product id or by a scanned barcode, and lets the user buy it,
 * favorite it, share it and read its comments. Each load method sends a request through
 * NetWorkUtils with a numeric id, and each reply comes back to dealWithMessage, which switches on
 * that id and updates shared fields such as productInfo, specList, detailHtml and commentItems.
 * The product reply has to arrive first: promotions, detail HTML, comments, the spec pop-up,
 * buying and sharing all read productInfo. The quantity field is held between 1 and the stock by
 * the touch, key, Enter and buy handlers. Static nested listener classes keep a reference to the
 * activity to reach its fields.
 */
package com.dortavel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dortavel.adapter.CommentAdapater;
import com.dortavel.adapter.ImageFlowAdapter;
import com.dortavel.bean.BaseExecuteable;
import com.dortavel.bean.ProductBean;
import com.dortavel.bean.ProductDetailBean;
import com.dortavel.bean.ProductImgBean;
import com.dortavel.bean.PromotionInfoBean;
import com.dortavel.bean.ProductSpecBean;
import com.dortavel.bean.PubBean;
import com.dortavel.custom.GiftPopup;
import com.dortavel.db.dao.DatabaseDao;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.CartNumParser;
import com.dortavel.parser.CommentListParser;
import com.dortavel.parser.FaveratorParser;
import com.dortavel.parser.HomeParser;
import com.dortavel.parser.ProductDetailParser;
import com.dortavel.parser.ProductParser;
import com.dortavel.parser.PromotionListParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.GAUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.NumberUtil;
import com.dortavel.util.ShareUtils;
import com.dortavel.util.SinaAccessTokenKeeper;
import com.dortavel.util.StringUtils;
import com.dortavel.util.Util;
import com.dortavel.view.CircleFlowIndicator;
import com.dortavel.view.HomeGalleyTopLayout;
import com.dortavel.view.ProductTabBar;
import com.dortavel.view.ViewFlow;
import com.lidroid.xutils.http.RequestParams;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the tab bar callback, so taps on ProductTabBar arrive in operationCurrnetPage.
 * onClick, dealWithMessage, loadData and setLayoutId override MainActivity members, and unknown
 * clicks fall through to super.onClick.
 */
public class ProductActivity extends MainActivity implements ProductTabBar.TabbarCallBack {

	/**
	 * initViews looks up all four stubs and inflates three of them as the pages switched by the
	 * tabs. barcodeStub is inflated only by showBarcodeEmpty. Calling setVisibility on an inflated
	 * stub changes its inflated view, which is how the pages are swapped.
	 */
	private ViewStub barcodeStub;
	private ViewStub detailStub;
	private ViewStub commentStub;
	private ViewStub emptyStub;
	private CircleFlowIndicator flowIndicator;
	private ProductTabBar tabBar;
	private LinearLayout favoriteLayout;
	private RelativeLayout imageLayout;
	private RelativeLayout specLayout;
	private ScrollView contentScroll;
	private View bottomDivider;
	private ImageView productImage;
	private HomeGalleyTopLayout topGalleryLayout;
	private RelativeLayout shareLayout;
	private FrameLayout specFrame;
	View cartView;
	private TextView cartBadgeView;
	private LinearLayout cartCountBadge;
	private TextView priceText;
	private TextView originalPriceText;
	private RatingBar scoreRatingBar;
	private TextView specText;
	EditText searchInput;
	TextView countdownButton;

	private Animation fadeInAnimation;

	private Animation fadeOutAnimation;

	/**
	 * Built in createSlideAnimation and played on cartView by showCartAnimation. Its end listener
	 * refreshes the cart badge.
	 */
	private TranslateAnimation slideOutAnimation;

	private TextView barcodeMessageText;

	/**
	 * Gallery of product images fed from imageUrls through imageAdapter. onBuyClick copies the
	 * selected item's drawable into productImage, which the add-to-cart animation then uses.
	 */
	private ViewFlow imageFlow;

	private RatingBar ratingBar;
	private TextView ratingText;
	private TextView tabAllText;
	private TextView allCountText;
	private TextView tabGoodText;
	private TextView goodCountText;
	private TextView tabMediumText;
	private TextView mediumCountText;

	private TextView tabBadText;
	private TextView badCountText;

	private LinearLayout tabAllLayout;
	private LinearLayout tabGoodLayout;
	private LinearLayout tabMediumLayout;
	private LinearLayout tabBadLayout;
	private ListView commentList;
	private View emptyCommentView;

	/**
	 * 输入框宽度
	 */
	int editorWidth;
	/**
	 * 输入框高度
	 */
	int editorHeight;
	/**
	 * 输入框左上角坐标 X 坐标值
	 */
	int editorLeft;
	/**
	 * 输入框左上角坐标 Y 坐标值
	 */
	int editorTop;
	/**
	 * 输入框增减按钮宽度
	 */
	int stepperWidth;
	/**
	 * 输入框增减按钮高度
	 */
	int stepperHeight;
	/**
	 * 输入框增减左上角坐标 X 坐标值
	 */
	int stepperLeft;
	/**
	 * 输入框增减左上角坐标 Y 坐标值
	 */
	int stepperTop;
	/**
	 * Seconds left before a timed sale opens. startCountdown lowers it by one on each tick, and
	 * CountdownMessageHandler reads it back for the next tick.
	 */
	int countdownSeconds;

	private LinearLayout promotionContainer; // the layout contains the
												// promotion view;
	private LinearLayout loadingLayout;
	/**
	 * Loaded only with buildHtml output. Its tag is a Boolean that DetailWebViewClient reads, and
	 * the back key walks its history first while it is shown.
	 */
	private WebView detailWebView;
	private int currentTab = 0;
	/**
	 * A third of the screen width in pixels, set in initViews. The tab underline animation moves
	 * in multiples of it, for example 360 and 720 on a 1080-pixel screen.
	 */
	private int tabWidth;
	/**
	 * Last tab position reported by the tab bar (0, 2 or 4). MainActivity has its own currentPage,
	 * which is why the comment loads read super.currentPage explicitly.
	 */
	private int currentPage = 0;

	private RelativeLayout rootLayout;

	private TextView nameText = null;
	private TextView subtitleText = null;
	/**
	 * Image beans shown by the gallery. bindProductData clears and refills this list and then
	 * notifies imageAdapter.
	 */
	private ArrayList<ProductImgBean> imageUrls = new ArrayList<ProductImgBean>();
	private ImageFlowAdapter imageAdapter;
	/**
	 * Spec beans from the product reply. They are replaced only when a reply carries specs, and
	 * they are handed to the spec pop-up and matched against productId in bindProductData.
	 */
	private ArrayList specList = new ArrayList();
	private int allCount;
	private int goodCount;
	private int mediumCount;
	private int badCount;
	private TextView commentCountText = null;

	/**
	 * Product id as a string. It comes from the intent, is replaced by productInfo.ID in
	 * bindProductData and by the pop-up's choice in handlePromotionList, and is sent as pid by
	 * every request. The value "-1" makes onCreate skip loading.
	 */
	private String productId;
	private String productCode;
	private String promotionId;
	/**
	 * Detail page fragment. It stays null until a non-empty reply arrives, and while it is null,
	 * opening the detail page requests it again.
	 */
	private String detailHtml = null;
	/**
	 * True when the page was opened from a scan. Then the lookup sends barCode, and a failed
	 * lookup shows the barcode-empty view.
	 */
	private boolean isBarcode = false;
	private String barCode;
	/**
	 * Product currently shown. The product reply sets it, and the spec pop-up listener may replace
	 * it with the product chosen there.
	 */
	ProductDetailBean productInfo;

	/**
	 * Gift and exchange promotions from the latest promotion reply. They are package-visible so
	 * ItemClickListener can pass them to PromotionActivity.
	 */
	ArrayList giftItems = new ArrayList();
	ArrayList exchangeItems = new ArrayList();

	/**
	 * At most one spec pop-up is kept. showSpecPopup dismisses and drops the previous one before
	 * creating another.
	 */
	private GiftPopup specPopup = null;
	/**
	 * Ties searchInput to the minus and plus buttons. Its limits are set to 1..stock in
	 * bindProductData.
	 */
	private NumberUtil quantityEditor;

	/**
	 * Comment filter sent as "type": 0 for the all tab, 1 good, 2 medium, 3 bad, set by the four
	 * filter layouts in onClick.
	 */
	private int commentType = 0;
	// 用来标志评论数量是否已显示
	private int commentLoaded = 0;

	private LayoutInflater inflater = null;
	Context context;
	private Toast toast;
	/**
	 * Stores browse history. bindProductData adds a record on each successful bind.
	 */
	private DatabaseDao tracker;
	private Oauth2AccessToken shareHelper;
	/**
	 * Lowest quantity allowed. Every clamp in this class raises smaller values to it.
	 */
	private int minCountValue = 1;
	/**
	 * Starts at 100 and becomes productInfo.Stock once a product is bound. canBuy and onBuyClick
	 * read it as the upper limit.
	 */
	private int maxQuantityValue = 100;
	/**
	 * Quantity most recently read from the field or the pop-up. After a successful add it is added
	 * to the stored cart count.
	 */
	private int selectedQuantity = 0;
	/**
	 * Set only while matching specs in bindProductData. When it is false, the spec row is hidden.
	 */
	private boolean specMatched = false;

	private ImageView shareIcon;
	private CommentAdapater commentAdapter;
	private ArrayList commentItems;
	/**
	 * Set by DetailWebViewClient when a page finishes loading in the detail WebView.
	 */
	boolean webLoaded = false;
	/**
	 * Source tag from the intent, passed to GAUtils with the add-to-cart event.
	 */
	private String fromRecommend = "";

	/**
	 * Created during construction on the main thread, so its ticks run there. onDestroy removes
	 * its pending messages.
	 */
	Handler countdownHandler = new CountdownMessageHandler(this);
	/**
	 * One listener shared by every promotion row. It reads each row's tags to choose which list
	 * and index to open.
	 */
	private View.OnClickListener itemClickListener = new ItemClickListener(
			this);

	// 商品详情下相关布局滑动时触发布局滚动事件
	private View.OnTouchListener scrollTouchListener = new ScrollTouchListener(
			this);

	// 初始化webView 组件，并进行相关属性的设置
	@SuppressLint("NewApi")
	private void initWebView() {
		detailWebView = (WebView) findViewById(R.id.product_detail);
		// The tag starts false. DetailWebViewClient loads links itself only after a tab or
		// image-area tap sets it to true.
		detailWebView.setTag(false);
		detailWebView.setInitialScale(1);
		detailWebView.setWebViewClient(new DetailWebViewClient(this));
		WebSettings webSettings = detailWebView.getSettings();
		// Resources referenced by the detail HTML are fetched from the network instead of the
		// cache.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDefaultTextEncodingName("UTF-8");
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
		// setDisplayZoomControls exists from API 11, hence the check. With built-in zoom on and
		// the buttons hidden, pinch zoom is left.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			webSettings.setDisplayZoomControls(false);
		}
	}

	private void initCommentViews() {
		// Looks up views that live inside the inflated stubs, so it has to run after the inflate
		// calls in initViews.
		ratingBar = (RatingBar) findViewById(R.id.comment_rating_bar);
		ratingText = (TextView) findViewById(R.id.tv_rating_point);
		tabAllLayout = (LinearLayout) findViewById(R.id.txt_tag_total_layout);
		tabGoodLayout = (LinearLayout) findViewById(R.id.txt_tag_good_layout);
		tabMediumLayout = (LinearLayout) findViewById(R.id.txt_tag_medium_layout);
		tabBadLayout = (LinearLayout) findViewById(R.id.txt_tag_bad_layout);
		tabAllText = (TextView) findViewById(R.id.txt_tag_total_text);
		tabGoodText = (TextView) findViewById(R.id.txt_tag_good_text);
		tabMediumText = (TextView) findViewById(R.id.txt_tag_medium_text);
		tabBadText = (TextView) findViewById(R.id.txt_tag_bad_text);
		allCountText = (TextView) findViewById(R.id.txt_tag_total_number);
		goodCountText = (TextView) findViewById(R.id.txt_tag_good_number);
		mediumCountText = (TextView) findViewById(R.id.txt_tag_medium_number);
		badCountText = (TextView) findViewById(R.id.txt_tag_bad_number);
		commentList = (ListView) findViewById(R.id.lvComments);
		emptyCommentView = findViewById(R.id.layEmptyComment);

		// The activity's onClick handles these filter taps: it sets commentType and reloads the
		// list.
		tabAllLayout.setOnClickListener(this);
		tabGoodLayout.setOnClickListener(this);
		tabMediumLayout.setOnClickListener(this);
		tabBadLayout.setOnClickListener(this);

		// commentItems is the list given to the adapter. onClick and operationCurrnetPage clear it
		// and notify the adapter before a fresh load, and applyComments appends to it.
		commentItems = new ArrayList();
		commentAdapter = new CommentAdapater(this, commentItems);
		setUpListView(commentList, commentAdapter);
	}
	
	private void readIntentExtras() {
		// Runs before initViews and setCartView because onCreate uses productId right afterwards.
		// A missing string extra reads as null, and barCode stays null outside barcode mode.
		productId = getIntent().getStringExtra("product_id");
		productCode = getIntent().getStringExtra("productCode");
		fromRecommend = getIntent().getStringExtra("comFromRec");
		isBarcode = getIntent().getBooleanExtra("isbarcode", false);
		if (isBarcode) {
			barCode = getIntent().getStringExtra("BAR_CODE");
		}
		promotionId = getIntent().getStringExtra("promId");
	}
	
	// 将商品详情片段包装成完整的 html 页面
	private String buildHtml(String htmlStirng) {
		// Puts the fragment, unchanged, inside a body with a viewport meta tag that allows zoom
		// from 1.0 to 2.5. dealWithMessage loads the result with a null base URL.
		StringBuilder builder = new StringBuilder();
		builder.append("<html>");
		builder.append("<head>");
		builder.append("<meta content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=2.5\" name=\"viewport\"/>");
		builder.append("</head>");
		builder.append("<body>");
		builder.append(htmlStirng);
		builder.append("</body>");
		builder.append("</html>");
		return builder.toString();
	}
	/**
	 * Inclusive test of the touch point against the rectangle GlobalLayoutListener recorded for
	 * the quantity field. Example: left 100 and width 200 accept x from 100 to 300. Before the
	 * first layout all bounds are 0, so only a touch at (0,0) matches.
	 */
	private boolean isInEditorArea(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		return x >= editorLeft && x <= (editorWidth + editorLeft)
				&& y >= editorTop && y <= (editorTop + editorHeight);
	}

	/**
	 * Same test for the plus button's rectangle. The minus button is not tracked, so a touch on it
	 * counts as outside both areas.
	 */
	private boolean isInStepperArea(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		return x >= stepperLeft && x <= (stepperWidth + stepperLeft)
				&& y >= stepperTop && y <= (stepperTop + stepperHeight);
	}

	// 初始化界面控件
	private void initViews() {
		currentTab = 0;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The three tabs share the width. A 1080-pixel screen gives 360.
		tabWidth = dm.widthPixels / 3;
		tabBar = (ProductTabBar) findViewById(R.id.product_title_bar);
		tabBar.setCallBack(this);
		// currentPage is still 0 here, so the tab bar starts on its first position.
		tabBar.setCurrentPostion(currentPage);

		barcodeStub = (ViewStub) findViewById(R.id.bar_code_empty_root);
		detailStub = (ViewStub) findViewById(R.id.detail_info_root);
		commentStub = (ViewStub) findViewById(R.id.comment_root);
		emptyStub = (ViewStub) findViewById(R.id.comment_empty_root);
		// The three page stubs are inflated up front so that the views below can be found. The
		// second and third pages are then hidden, leaving the detail stub's content on screen.
		detailStub.inflate();
		commentStub.inflate();
		emptyStub.inflate();
		commentStub.setVisibility(View.GONE);
		emptyStub.setVisibility(View.GONE);

		contentScroll = (ScrollView) findViewById(R.id.product_scroll);
		bottomDivider = findViewById(R.id.bottom_horizontal_line);
		inflater = LayoutInflater.from(this);
		fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out);

		favoriteLayout = (LinearLayout) findViewById(R.id.btn_product_detail);
		imageLayout = (RelativeLayout) findViewById(R.id.detail_layout_one);
		nameText = (TextView) findViewById(R.id.product_name);
		subtitleText = (TextView) findViewById(R.id.product_subtitle);
		productImage = (ImageView) findViewById(R.id.ivProduct);
		imageFlow = (ViewFlow) findViewById(R.id.viewflow);
		flowIndicator = (CircleFlowIndicator) findViewById(R.id.circle_indicator);
		imageUrls = new ArrayList<ProductImgBean>();
		imageAdapter = new ImageFlowAdapter(this, imageUrls, imageLoaderUtil);
		imageAdapter.setImageHeight(productImage.getLayoutParams().height);
		imageAdapter.setImageWidth(productImage.getLayoutParams().width);
		imageFlow.setFlowIndicator(flowIndicator);
		imageFlow.setAdapter(imageAdapter);
		topGalleryLayout = (HomeGalleyTopLayout) findViewById(R.id.product_image_layout);
		topGalleryLayout.setDegaleteView(imageFlow);
		contentScroll.setOnTouchListener(scrollTouchListener);

		// cart badge
		cartBadgeView = (TextView) findViewById(R.id.tv_cart_num_white);
		cartCountBadge = (LinearLayout) findViewById(R.id.layout_cart_layout);

		priceText = (TextView) findViewById(R.id.tv_price);
		originalPriceText = (TextView) findViewById(R.id.tv_original_price);
		// The original price is drawn struck through.
		originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		findViewById(R.id.tv_to_comment).setOnClickListener(this);

		specLayout = (RelativeLayout) findViewById(R.id.spec_layout);
		specText = (TextView) findViewById(R.id.product_spec_content);
		commentCountText = (TextView) findViewById(R.id.tv_comment_content);
		scoreRatingBar = (RatingBar) findViewById(R.id.product_rating_bar);
		shareLayout = (RelativeLayout) findViewById(R.id.product_share_layout);
		shareIcon = (ImageView) findViewById(R.id.product_share_icon);
		shareLayout.setOnClickListener(this);
		findViewById(R.id.share_content).setOnClickListener(this);

		countdownButton = (TextView) findViewById(R.id.btn_countdown);
		countdownButton.setBackgroundResource(R.drawable.btn_buy_gray);
		countdownButton.setOnClickListener(this);
		cartView = findViewById(R.id.layout_cart);
		specFrame = (FrameLayout) findViewById(R.id.spec_layout_below);
		cartView.setOnClickListener(this);
		searchInput = (EditText) findViewById(R.id.search_et_input);
		searchInput.setOnClickListener(this);
		// The cursor stays hidden until the field is tapped or a touch lands inside it, as
		// dispatchTouchEvent checks.
		searchInput.setCursorVisible(false);
		searchInput.setOnKeyListener(new SearchKeyListener(this));

		ImageView incrementButton = (ImageView) findViewById(R.id.search_img_add);
		ImageView decrementButton = (ImageView) findViewById(R.id.search_img_cut);
		// Takes the field, the minus and plus buttons, and a normal and a grey drawable for each
		// button. Its range is set later from the stock.
		quantityEditor = new NumberUtil(searchInput, decrementButton,
				incrementButton, R.drawable.select_num_jia_bg,
				R.drawable.select_num_jia_bg_gray, R.drawable.select_num_jian_bg,
				R.drawable.select_num_jian_bg_gray);
		imageLayout.setOnClickListener(this);
		specLayout.setOnClickListener(this);
		promotionContainer = (LinearLayout) findViewById(R.id.promotion_container);
		loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
		// initWebView and initCommentViews look up views inside the inflated stubs, so they must
		// come after the inflate calls above.
		initWebView();
		initCommentViews();
		rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
		// The rectangles used by the touch tests are measured again on each layout pass of the
		// root view.
		OnGlobalLayoutListener listenner = new GlobalLayoutListener(this,
				incrementButton);
		rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(listenner);
	}

	// 处理服务器返回的数据，并隐藏进度框
	@Override
	public void dealWithMessage(Message msg) {
		// Every response arrives here, keyed by the id passed to NetWorkUtils.request. These ids
		// must stay in step with the ones used in the load methods.
		switch (msg.what) {
		// Favorite reply, sent by addToFavorite. Success needs both Success and StatusCode 1, and
		// then the share icon switches to the selected drawable.
		case 23143:
			cancelProgress();
			if (msg.obj != null) {
				PubBean result = (PubBean) msg.obj;
				if (result.Success && result.StatusCode == 1) {
					shareIcon.setBackgroundResource(R.drawable.gz_yiselect);
					DialogUtils.showCustomToastNoImg(context, toast, this, R.id.toast_show_text,
							getString(R.string.add_favor_success));
				} else {
					// An ErrorMsg that is null or the text "null" is replaced by a generic
					// message. Most other cases use the same fallback.
					DialogUtils.showCustomToastNoImg(context,toast, this, R.id.toast_show_text,
							result.ErrorMsg != null && !"null".equals(result.ErrorMsg)?result.ErrorMsg:"暂无数据，请稍后再试！");
				}
			} else {
				DialogUtils.showCustomToastNoImg(context,toast, this, R.id.toast_show_text, "连接超时,请重试!");
			}
			break;
		// Detail HTML reply, sent by loadProductDetail. An empty or null fragment leaves
		// detailHtml null, so the next visit to the detail page asks again.
		case 213326:

			cancelProgress();

			if (msg.obj != null) {
				PubBean result = (PubBean) msg.obj;
				if (result.Success) {
					ProductDetailParser.DetailReturn response = (ProductDetailParser.DetailReturn) result.Data;
					if (response.productDetail != null && !"".equals(response.productDetail)) {
						detailHtml = response.productDetail;
						detailWebView.loadDataWithBaseURL(null, buildHtml(detailHtml),
								"text/html", "UTF-8", null);
					}
				} else {
					DialogUtils.showCustomToastNoImg(context,toast, this, R.id.toast_show_text,
							result.ErrorMsg != null && !"null".equals(result.ErrorMsg)?result.ErrorMsg:"暂无数据，请稍后再试！");
				}
			} else {
				DialogUtils.showCustomToastNoImg(context,toast, this, R.id.toast_show_text, "连接超时,请重试!");
			}
			break;
		// Add-to-cart reply, sent by requestAddToCart. Unlike the other cases, a null obj shows
		// nothing and leaves the progress hidden.
		case 23211:
			cancelProgress();
			if (msg.obj != null) {
				PubBean result = (PubBean) msg.obj;
				if (result.Success) {
					if (productId != null && !"".equals(productId)) {
						GAUtils.staticEvent(context, fromRecommend, "m_addtocart",
								productId);
						MobclickAgent.onEvent(this, "AddProductToCart");
						// The overview request starts first, then the stored count is raised
						// locally at once. When the overview reply later has a quantity above 0,
						// it overwrites this count. Example: a stored 3 plus a quantity of 2 gives
						// 5.
						loadCartOverview();
						int num = SharedprefUtil.get(context, "cart_num_flag", 0);
						num += selectedQuantity;
						SharedprefUtil.save(context, "cart_num_flag", num);
					}
					// onBuyClick fills productImage with the current gallery image before sending.
					// The spec pop-up path does not refresh it.
					if (productImage != null) {
						addCarAnimation(productImage, false);
					}
					DialogUtils.showCustomToastNoImg(context,toast, this, R.id.toast_show_text, getString(R.string.add_cart_success));
					updateCartBadge();
				} else {
					DialogUtils.showCustomToastNoImg(context,toast, this, R.id.toast_show_text,
							result.ErrorMsg != null && !"null".equals(result.ErrorMsg)?result.ErrorMsg:"暂无数据，请稍后再试！");
				}
			}
			break;
		// Promotion reply, sent by loadPromotions. The loading row is hidden whatever the outcome,
		// and an empty list keeps the existing promotion rows.
		case 213325:
			loadingLayout.setVisibility(View.GONE);
			if (msg.obj != null) {
				PubBean result = (PubBean) msg.obj;
				if (result.Success) {
					PromotionListParser.PromotionReturn response = (PromotionListParser.PromotionReturn) result.Data;
					if (response != null && response.promotionlist != null
							&& response.promotionlist.size() > 0) {
						buildGiftAndExchangeViews(response.promotionlist);
					}
				}
			} else {
				DialogUtils.showCustomToastNoImg(context, toast, this, R.id.toast_show_text,"连接超时,请重试!");
			}
			break;
		// Comment page reply, sent by loadData. A failed reply shows ErrorMsg as given, without
		// the generic fallback used elsewhere.
		case 2321212:
			if (msg.obj != null) {
				PubBean result = (PubBean) msg.obj;
				if (result.Success) {
					CommentListParser.CommentReturn response = (CommentListParser.CommentReturn) result.Data;
					if (response.TotalCount > 0) {
						applyComments(response);
						emptyCommentView.setVisibility(View.GONE);
						commentList.setVisibility(View.VISIBLE);
					} else {
						emptyCommentView.setVisibility(View.VISIBLE);
						commentList.setVisibility(View.GONE);
					}
				} else {
					commentList.setVisibility(View.GONE);
					DialogUtils.showCustomToastNoImg(context, toast, this, R.id.toast_show_text, result.ErrorMsg);
				}
			} else {
				commentList.setVisibility(View.GONE);
				DialogUtils.showCustomToastNoImg(context,toast, this, R.id.toast_show_text, "连接超时,请重试!");
			}
			break;
		// Cart quantity reply, sent by loadCartOverview. Only a positive quantity is stored, so a
		// reply of 0 leaves the old stored count and badge in place.
		case 23265:
			if (msg.obj != null) {
				PubBean result = (PubBean) msg.obj;
				if (result.Success) {
					CartNumParser.CartNumReturn response = (CartNumParser.CartNumReturn) result.Data;
					if (response.cartOverView != null && response.cartOverView.Qty > 0) {
						SharedprefUtil.save(context, "cart_num_flag",
								response.cartOverView.Qty);
						updateCartBadge();
						setCartImage(cartBadgeView, (TextView) findViewById(R.id.tv_cart_num_gray),productId);
					}
				}
			} else {
				DialogUtils.showCustomToastNoImg(context,toast, this, R.id.toast_show_text, "连接超时,请重试!");
			}
			break;
		// Product reply, sent by loadProductInfo. Data must be a
		// ProductParser.ProductDetailReturn. Any other type takes the failure branch, which shows
		// the barcode-empty view in barcode mode.
		case 213324:
			cancelProgress();
			if (msg.obj != null) {
				PubBean result = (PubBean) msg.obj;
				if (result.Success && (result.Data instanceof ProductParser.ProductDetailReturn)) {
					ProductParser.ProductDetailReturn response = (ProductParser.ProductDetailReturn) result.Data;
					if (response != null) {
						productInfo = response.productBean;
						if (productInfo != null) {
							// The spec list is replaced only when the reply carries specs. A reply
							// without specs keeps the previous list.
							if (response.speclist != null && response.speclist.size() > 0) {
								if (specList.size() > 0) {
									specList.clear();
								}
								specList.addAll(response.speclist);
							}
							bindProductData();
						} else {
							DialogUtils.showCustomToastNoImg(context, toast, this,
									R.id.toast_show_text, result.ErrorMsg != null && !"null".equals(result.ErrorMsg)?result.ErrorMsg:"暂无数据，请稍后再试！");
						}
					} else {
						DialogUtils.showCustomToastNoImg(context, toast, this, R.id.toast_show_text, result.ErrorMsg != null && !"null".equals(result.ErrorMsg)?result.ErrorMsg:"暂无数据，请稍后再试！");
						showBarcodeEmpty();
					}
				} else {
					DialogUtils.showCustomToastNoImg(context, toast, this, R.id.toast_show_text,result.ErrorMsg != null && !"null".equals(result.ErrorMsg)?result.ErrorMsg:"暂无数据，请稍后再试！");
					showBarcodeEmpty();
				}
			} else {
				DialogUtils.showCustomToastNoImg(context,toast, this, R.id.toast_show_text, "连接超时,请重试!");
				showBarcodeEmpty();
			}
			break;
		}
	}

	// 加载商品促销信息
	private void loadPromotions() {
		// Called from bindProductData once productInfo is set, because productInfo.Code is sent.
		// The loading row stays visible until the reply arrives.
		loadingLayout.setVisibility(View.VISIBLE);
		RequestParams params = new RequestParams();
		params.addBodyParameter("pid", productId);
		params.addBodyParameter("pCode", productInfo.Code);
		NetWorkUtils.request(context, params, new PromotionListParser(
				1), handler, "ProductProm", 213325);
	}

	private void loadProductInfo() {
		// Finishes only when all three hold: no product id, barcode mode, and a barcode equal to
		// "". A null barcode, or a null id outside barcode mode, still sends a request.
		if (productId == null && isBarcode && "".equals(barCode)) {
			finish();
		} else {
			showProgress();
			RequestParams params;
			if (isLogin()) {
				params = new RequestParams(); // NetWorkUtils sends the user in its headers
			} else {
				params = new RequestParams();
			}
			if (isBarcode) {
				params.addBodyParameter("barcode", barCode);
				params.addBodyParameter("flag", "5");
			} else {
				params.addBodyParameter("itemcode", productId);
				params.addBodyParameter("flag", "3");
			}
			// pid and promId are sent in both modes, next to the mode-specific barcode or
			// itemcode.
			params.addBodyParameter("pid", productId);
			params.addBodyParameter("promId", promotionId);
			NetWorkUtils.request(context, params, new ProductParser(),
					handler, "ProductInfo", 213324);
		}
	}

	private void loadProductDetail() {
		// Reached only when productInfo is loaded and detailHtml is still null, from the detail
		// tab or from the image area.
		showProgress();
		RequestParams params = new RequestParams();
		params.addBodyParameter("pid", productId);
		NetWorkUtils.request(context, params, new ProductDetailParser(), handler,
				"ProductDetail", 213326);
	}

	// 加载指定页的评论
	@Override
	public void loadData(int annualId, boolean isClear) {
		// Requests one comment page using productId, the current commentType filter and the given
		// page index. The reply goes to dealWithMessage, which appends it to commentItems.
		RequestParams params = new RequestParams();
		params.addBodyParameter("pid", productId);
		params.addBodyParameter("type", commentType + "");
		params.addBodyParameter("pageIndex", annualId + "");
		NetWorkUtils.request(context, params, new CommentListParser(), handler,
				"ProductComment", 2321212);
	}

	/**
	 * 3231 is the login request started from the favorite button. On return the favorite is
	 * retried if the user is now logged in, whatever the result code. 2312 reads the stored token
	 * through SinaAccessTokenKeeper and calls onLoginSuccess only when the session is valid.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (2312 == requestCode && resultCode == RESULT_OK) {
			shareHelper = SinaAccessTokenKeeper.readAccessToken(this);
			if (shareHelper.isSessionValid()) {
				onLoginSuccess();
			}
		} else if (3231 == requestCode) {
			if (isLogin()) {
				addToFavorite();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// The comment link shows the third page (emptyStub), as tab position 4 does. It then moves
		// the underline from tabWidth to twice tabWidth, for example from 360 to 720 px.
		case R.id.tv_to_comment:
			detailStub.setVisibility(View.GONE);
			commentStub.setVisibility(View.GONE);
			emptyStub.setVisibility(View.VISIBLE);
			if (productInfo != null) {
				listReset();
				commentItems.clear();
				commentAdapter.notifyDataSetChanged();
				loadData(super.currentPage, true);
			}
			tabBar.handleTextColor(4);
			tabBar.startPlayBottomChangeAnim(tabWidth, tabWidth * 2, 0);
			break;
		// Tapping the image area shows the second page (commentStub), as tab position 2 does, and
		// fetches the detail HTML if it has not loaded yet.
		case R.id.detail_layout_one:
			detailStub.setVisibility(View.GONE);
			commentStub.setVisibility(View.VISIBLE);
			emptyStub.setVisibility(View.GONE);
			if (productInfo != null) {
				detailWebView.setTag(true);
				if (detailHtml == null) {
					loadProductDetail();
				}
			}
			tabBar.handleTextColor(2);
			tabBar.startPlayBottomChangeAnim(0, tabWidth, 0);
			break;
		case R.id.btn_countdown:
			onBuyClick();
			break;
		case R.id.layout_cart:
			// htFlag tells CartActivity whether the product is IsHaiTao. It is false while
			// productInfo has not loaded.
			Intent intent = new Intent(ProductActivity.this,
					CartActivity.class);
			if (productInfo != null && productInfo.IsHaiTao) {
				intent.putExtra("htFlag", true);
			} else {
				intent.putExtra("htFlag", false);
			}
			intent.putExtra("flag", "0");
			intent.putExtra("isFromTab", true);
			startActivity(intent);
			break;
		// Favoriting needs a login. Without one, the login screen opens with request 3231 and
		// onActivityResult retries afterwards.
		case R.id.product_share_layout:
			if (isLogin()) {
				addToFavorite();// 加入收藏
			} else {
				intent = new Intent("com.dortavel.LoginActivity");
				startActivityForResult(intent, 3231);// 请求登录
			}
			break;

		case R.id.spec_layout:
			if (productInfo != null) {
				showSpecPopup();
			} else {
				showToast("请在商品信息加载完后选择规格");
			}
			break;
		// A tap clears the field so a new number can be typed. Touches and keys elsewhere raise a
		// value below the minimum back to it.
		case R.id.search_et_input:
			searchInput.setText("");
			searchInput.setCursorVisible(true);
			break;
		// Each filter tab sets commentType 0 to 3 and reloads the list. It highlights its own
		// label and count and greys the other three.
		case R.id.txt_tag_total_layout:
			commentType = 0;
			loadCommentsFirstPage();
			tabAllText.setTextColor(getResources().getColor(
					R.color.order_all_selected));
			allCountText.setTextColor(getResources().getColor(
					R.color.order_all_selected));
			tabGoodText.setTextColor(getResources().getColor(
					R.color.comments_text));
			goodCountText.setTextColor(getResources().getColor(
					R.color.comments_text));
			tabMediumText.setTextColor(getResources().getColor(
					R.color.comments_text));
			mediumCountText.setTextColor(getResources().getColor(
					R.color.comments_text));
			tabBadText.setTextColor(getResources().getColor(
					R.color.comments_text));
			badCountText.setTextColor(getResources().getColor(
					R.color.comments_text));
			break;
		case R.id.txt_tag_good_layout:
			commentType = 1;
			loadCommentsFirstPage();
			tabGoodText.setTextColor(getResources().getColor(
					R.color.order_all_selected));
			goodCountText.setTextColor(getResources().getColor(
					R.color.order_all_selected));
			tabAllText.setTextColor(getResources().getColor(
					R.color.comments_text));
			allCountText.setTextColor(getResources().getColor(
					R.color.comments_text));
			tabMediumText.setTextColor(getResources().getColor(
					R.color.comments_text));
			mediumCountText.setTextColor(getResources().getColor(
					R.color.comments_text));
			tabBadText.setTextColor(getResources().getColor(
					R.color.comments_text));
			badCountText.setTextColor(getResources().getColor(
					R.color.comments_text));
			break;
		case R.id.txt_tag_medium_layout:
			commentType = 2;
			loadCommentsFirstPage();
			tabMediumText.setTextColor(getResources().getColor(
					R.color.order_all_selected));
			mediumCountText.setTextColor(getResources().getColor(
					R.color.order_all_selected));
			tabAllText.setTextColor(getResources().getColor(
					R.color.comments_text));
			allCountText.setTextColor(getResources().getColor(
					R.color.comments_text));
			tabGoodText.setTextColor(getResources().getColor(
					R.color.comments_text));
			goodCountText.setTextColor(getResources().getColor(
					R.color.comments_text));
			tabBadText.setTextColor(getResources().getColor(
					R.color.comments_text));
			badCountText.setTextColor(getResources().getColor(
					R.color.comments_text));
			break;
		case R.id.txt_tag_bad_layout:
			commentType = 3;
			loadCommentsFirstPage();
			tabBadText.setTextColor(getResources().getColor(
					R.color.order_all_selected));
			badCountText.setTextColor(getResources().getColor(
					R.color.order_all_selected));
			tabAllText.setTextColor(getResources().getColor(
					R.color.comments_text));
			allCountText.setTextColor(getResources().getColor(
					R.color.comments_text));
			tabGoodText.setTextColor(getResources().getColor(
					R.color.comments_text));
			goodCountText.setTextColor(getResources().getColor(
					R.color.comments_text));
			tabMediumText.setTextColor(getResources().getColor(
					R.color.comments_text));
			mediumCountText.setTextColor(getResources().getColor(
					R.color.comments_text));
			break;
		// ShareClickListener reads productInfo, so sharing waits until the product reply has
		// arrived.
		case R.id.share_content:
			if (productInfo != null) {
				DialogUtils.showDialog(this,
						R.layout.share_setting_popto, 2, new ShareClickListener(this));
			} else {
				showToast("请在商品信息加载完后分享.");
			}
			break;
		default:
			super.onClick(view);
			break;
		}
	}

	/**
	 * Rebuilds the promotion rows. Type 2 goes to exchangeItems, types 11, 12 and 14 go to
	 * giftItems, and any other type gets no row. Gift rows come first, then exchange rows, and
	 * each row carries its bean as the plain tag and its index within its own list under
	 * R.id.vip_info. Example: types [11, 2, 14] give gift rows with indexes 0 and 1, then one
	 * exchange row with index 0.
	 */
	private void buildGiftAndExchangeViews(ArrayList currentList) {
		if (currentList != null && currentList.size() >= 1) {
			if (promotionContainer.getChildCount() > 0) {
				promotionContainer.removeAllViews();
			}
			int end = currentList.size();
			// Both lists are cleared before they are refilled, so ItemClickListener passes the
			// lists from the latest reply.
			giftItems.clear();
			exchangeItems.clear();
			for (int i = 0; i < end; i++) {
				PromotionInfoBean item = (PromotionInfoBean) currentList.get(i);
				if (item.PromTypeId == 2) {
					exchangeItems.add(item);
				} else if (item.PromTypeId == 11 || item.PromTypeId == 12 || item.PromTypeId == 14) {
					giftItems.add(item);
				}
			}

			for (int i = 0; i < giftItems.size(); i++) {
				View view = inflater.inflate(R.layout.gift_exchage_item, null);
				LinearLayout itemLayout = (LinearLayout) view
						.findViewById(R.id.promotion_item_layout);
				TextView giftText = (TextView) view
						.findViewById(R.id.gift_tv_e);
				TextView exchangeText = (TextView) view
						.findViewById(R.id.exchange_tv_e);
				TextView promotionText = (TextView) view
						.findViewById(R.id.exchage_promotion_name);
				giftText.setText("赠");
				itemLayout.setTag(R.id.vip_info, i);
				giftText.setVisibility(View.VISIBLE);
				exchangeText.setVisibility(View.GONE);
				PromotionInfoBean item = (PromotionInfoBean) giftItems.get(i);
				promotionText.setText(item.PromName);
				itemLayout.setOnClickListener(itemClickListener);
				itemLayout.setTag(giftItems.get(i));
				itemLayout.setTag(R.id.vip_info, i);
				promotionContainer.addView(view);
			}
			for (int i = 0; i < exchangeItems.size(); i++) {
				View view = inflater.inflate(R.layout.gift_exchage_item, null);
				LinearLayout itemLayout = (LinearLayout) view
						.findViewById(R.id.promotion_item_layout);
				TextView giftText = (TextView) view
						.findViewById(R.id.gift_tv_e);
				TextView exchangeText = (TextView) view
						.findViewById(R.id.exchange_tv_e);
				TextView promotionText = (TextView) view
						.findViewById(R.id.exchage_promotion_name);
				exchangeText.setText("换");
				itemLayout.setTag(R.id.vip_info, i);
				exchangeText.setVisibility(View.VISIBLE);
				giftText.setVisibility(View.GONE);
				PromotionInfoBean item = (PromotionInfoBean) exchangeItems.get(i);
				promotionText.setText(item.PromName);
				itemLayout.setOnClickListener(itemClickListener);
				itemLayout.setTag(exchangeItems.get(i));
				itemLayout.setTag(R.id.vip_info, i);
				promotionContainer.addView(view);
			}
		}
	}

	/**
	 * Runs before any child view sees the touch. On ACTION_DOWN inside the quantity field the
	 * cursor is shown. Elsewhere the cursor is hidden and, unless the touch is on the plus button,
	 * the typed quantity is read and raised to the minimum. Example: a field holding 0 becomes 1
	 * when the page is tapped. Other actions pass through unchanged.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (isInEditorArea(event)) {
				searchInput.setCursorVisible(true);
				return super.dispatchTouchEvent(event);
			} else {
				searchInput.setCursorVisible(false);
				if (!isInStepperArea(event)) {
					selectedQuantity = (int) quantityEditor.getBuyNumber();
					if (selectedQuantity < minCountValue) {
						selectedQuantity = minCountValue;
						quantityEditor.setValue(String.valueOf(selectedQuantity));
					}
				}
			}
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	public int setLayoutId() {
		return R.layout.a_product_lay;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Back first navigates the detail WebView's own history while it is on screen.
				// Otherwise it falls through to the normal back handling.
				if (detailWebView.isShown()) {
					if (detailWebView.canGoBack()) {
						detailWebView.goBack();
						return true;
					}
				}
				break;
			}

			// Any other key down, and back when the WebView is hidden or has no history, first
			// raises the quantity to the minimum.
			selectedQuantity = (int) quantityEditor.getBuyNumber();
			if (selectedQuantity < minCountValue) {
				selectedQuantity = minCountValue;
				quantityEditor.setValue(String.valueOf(selectedQuantity));
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// context and toast are set before any request or toast helper uses them.
		context = this;
		toast = new Toast(context);
		tracker = new DatabaseDao(context);
		// readIntentExtras runs before initViews and setCartView because the loads and the cart
		// view use productId.
		readIntentExtras();
		setBackBtn(-1, -1, 0);
		setRightOneBtn(-1, -1, 0, 0);
		setTitle("产品简介");
		initViews();
		setCartView(cartView, cartBadgeView, (TextView) findViewById(R.id.tv_cart_num_gray), productId);
		// slideOutAnimation must exist before showCartAnimation can run.
		createSlideAnimation();
		// An id of "-1" skips both requests. showBarcodeEmpty then acts only in barcode mode.
		if (productId != null && productId.equals("-1")) {
			showBarcodeEmpty();
		} else {
			loadProductInfo();
			loadCartOverview();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		GAUtils.setScreenName(this,
				R.string.stats_product_detail);
		MobclickAgent.onPause(this);
		// The badge is refreshed from the stored count each time the page resumes.
		updateCartBadge();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		// Pending countdown ticks are removed first, so the handler stops calling startCountdown
		// once the activity is destroyed.
		countdownHandler.removeMessages(1);
		super.onDestroy();
	}

	@Override
	public void operationCurrnetPage(int currentTab) {
		this.currentPage = currentTab;
		switch (currentTab) {
		case 0:
			detailStub.setVisibility(View.VISIBLE);
			commentStub.setVisibility(View.GONE);
			emptyStub.setVisibility(View.GONE);
			break;
		case 2:
			detailStub.setVisibility(View.GONE);
			commentStub.setVisibility(View.VISIBLE);
			emptyStub.setVisibility(View.GONE);
			if (productInfo != null) {
				detailWebView.setTag(true);
				if (detailHtml == null) {
					loadProductDetail();
				}
			}
			break;
		case 4:
			detailStub.setVisibility(View.GONE);
			commentStub.setVisibility(View.GONE);
			emptyStub.setVisibility(View.VISIBLE);
			if (productInfo != null) {
				listReset();
				commentItems.clear();
				commentAdapter.notifyDataSetChanged();
				loadData(super.currentPage, true);
			}
			break;
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// topNavigationMenu belongs to MainActivity. On each focus change, if it exists and is not
		// showing, dismissTopMenu is applied to the top_photo image.
		if (topNavigationMenu != null && !topNavigationMenu.isShowing()) {
			final ImageView moreView = (ImageView) findViewById(R.id.top_photo);
			dismissTopMenu(moreView);
		}
	}

	@Override
	public void oneTopRightClick(View view) {
		// Opens MainActivity's top navigation anchored at the tapped view, with the top_photo
		// image passed along.
		final ImageView moreView = (ImageView) findViewById(R.id.top_photo);
		showTopNavigation(view,moreView);
	}

	private void onSlide(long currentDuration, long allDuration) {
	}

	private void onSlideBack(long currentDuration, long allDuration) {
	}

	@Override
	protected void showCartAnimation() {
		// Overrides a MainActivity hook. SlideAnimationListener updates the badge when the slide
		// ends.
		cartView.startAnimation(slideOutAnimation);
	}

	private void addToFavorite() {
		// Needs productInfo. It sends productId, and the favorite case in dealWithMessage handles
		// the reply.
		if (productInfo != null && !"".equals(productInfo.ID)) {
			showProgress();
			RequestParams params = new RequestParams();
			params.addBodyParameter("pid", productId);
			NetWorkUtils.request(context, params, new FaveratorParser(),
					handler, "AddFavorite", 23143);
		} else {
			showToast("商品不存在!");
		}
	}

	private boolean canBuy() {
		// maxQuantityValue is 100 until a product is bound, but onBuyClick checks productInfo
		// before calling this.
		return maxQuantityValue > 0;
	}

	private void applyComments(CommentListParser.CommentReturn response) {
		if (response.commentlist != null) {
			commentItems.addAll(response.commentlist);
		}
		// The rating comes from productInfo, not from the comment response, so it is shown only
		// once productInfo is loaded.
		if (productInfo != null) {
			ratingBar.setRating(productInfo.CommentLevel);
			ratingText.setText(new StringBuilder(String.valueOf(productInfo.CommentLevel))
					.append("分").toString());
		}
		// Passes the reply's page index and total count, together with the list and adapter, to
		// MainActivity's refreshListView.
		refreshListView(commentList, commentAdapter, response.PageIndex,
				response.TotalCount, true);
		// The counts come from the first reply only. Later replies, including those for other
		// filters, leave them as they are.
		if (commentLoaded == 0) {
			showCommentCounts(response);
			commentLoaded = 1;
		}
	}

	private void showCommentCounts(CommentListParser.CommentReturn response) {
		// Each count shows as "( n )" below 1000 and as "( 999+ )" from 1000 up. Example: 37 shows
		// "( 37 )" and 1200 shows "( 999+ )".
		allCount = response.TotalCount;
		goodCount = response.GoodCount;
		mediumCount = response.GeneralCount;
		badCount = response.BadCount;
		if (allCount < 1000) {
			allCountText.setText("( " + allCount + " )");
		} else {
			allCountText.setText("( 999+ )");
		}
		if (goodCount < 1000) {
			goodCountText.setText("( " + goodCount + " )");
		} else {
			goodCountText.setText("( 999+ )");
		}
		if (mediumCount < 1000) {
			mediumCountText.setText("( " + mediumCount + " )");
		} else {
			mediumCountText.setText("( 999+ )");
		}
		if (badCount < 1000) {
			badCountText.setText("( " + badCount + " )");
		} else {
			badCountText.setText("( 999+ )");
		}
	}

	private void loadCommentsFirstPage() {
		// Used by the filter tabs after commentType changes. listReset and clearing the adapter
		// drop the previous filter's rows before the request.
		listReset();
		commentAdapter.clear();
		loadData(super.currentPage, true);
	}

	private void loadCartOverview() {
		// Sends an empty parameter set. The reply updates the stored cart quantity and the badge
		// in dealWithMessage.
		RequestParams params = new RequestParams();
		NetWorkUtils.request(context, params, new CartNumParser(),
				handler, "GetShoppingCartQtyReq", 23265, 6);
	}

	private void addToCartWithNum(int amount) {
		requestAddToCart(amount);
	}

	private void requestAddToCart(int amount) {
		// Sends the ID, PromId and ProductType of productInfo, which may be the product chosen in
		// the spec pop-up, so productInfo must be non-null here.
		showProgress();
		RequestParams params = new RequestParams();
		params.addBodyParameter("pid",
				new StringBuilder(String.valueOf(productInfo.ID)).toString());
		params.addBodyParameter("num", new StringBuilder(String.valueOf(amount)).toString());
		params.addBodyParameter("promId",
				new StringBuilder(String.valueOf(productInfo.PromId)).toString());
		params.addBodyParameter("pType",
				new StringBuilder(String.valueOf(productInfo.ProductType)).toString());
		NetWorkUtils.request(context, params, new HomeParser(), handler,
				"AddProductToCart", 23211);
	}

	private void bindProductData() {
		// Fills the page from productInfo, sets the quantity limits from the stock, picks the spec
		// label, starts the promotion request and records a browse entry. An ID of 0 or less shows
		// the barcode-empty view instead.
		if (productInfo != null && productInfo.ID > 0
				&& !"".equals(new StringBuilder(String.valueOf(productInfo.ID))
						.toString())) {
			// From here on productId follows the loaded product, so later requests and the spec
			// matching below use the server's id.
			productId = String.valueOf(productInfo.ID);
			// Flash-buy products that are not IsHaiTao show favoriteLayout and get a disabled grey
			// buy button.
			if (productInfo.IsFlashBuy && !productInfo.IsHaiTao) {
				favoriteLayout.setVisibility(View.VISIBLE);
				countdownButton.setClickable(false);
				countdownButton.setBackgroundResource(R.drawable.btn_shadow_gray);
			}
			// SecondKillState 1 disables the button and starts the countdown from SecondKillTime.
			// State 2 disables it with an ended label. Other states leave the button as set above.
			if (productInfo.IsSecondKill) {
				// 1：活动尚未开始，2：活动已结束
				if (productInfo.SecondKillState == 1) {
					countdownButton.setClickable(false);
					countdownButton.setBackgroundResource(R.drawable.btn_shadow_gray);
					countdownButton.setText("活动尚未开始");
					startCountdown(productInfo.SecondKillTime);
				} else if (productInfo.SecondKillState == 2) {
					countdownButton.setClickable(false);
					countdownButton.setBackgroundResource(R.drawable.btn_shadow_gray);
					countdownButton.setText("已结束");
				}
			}
			nameText.setText(productInfo.Title);
			if (productInfo.Brief != null && !"".equals(productInfo.Brief)
					&& !"null".equals(productInfo.Brief)) {
				subtitleText.setText(productInfo.Brief);
				subtitleText.setTextColor(context.getResources().getColor(R.color.tab_color));
			}else{
				subtitleText.setText("");
			}
			// The promotion price is used when it is above 0. Example: PromPrice 0 and Price 59.9
			// show the regular price.
			if (productInfo.PromPrice > 0) {
				priceText.setText(Util
						.getPriceString(Util.getDecimalPoint(productInfo.PromPrice).doubleValue()));
			} else {
				priceText.setText(Util
						.getPriceString(Util.getDecimalPoint(productInfo.Price).doubleValue()));
			}
			priceText.getPaint().setFakeBoldText(true);
			originalPriceText.setText(Util.getPriceString(Util.getDecimalPoint(productInfo.MarketPrice)
					.doubleValue()));
			// The count is drawn in tab_color inside the text. From 1000 up it reads "999+".
			if (productInfo.CommentCount < 1000) {
				String comment = new StringBuilder(String
						.valueOf(productInfo.CommentCount)).append("人评价").toString();
				commentCountText.setText(StringUtils.renderTextColor(this, comment,
						new StringBuilder(String.valueOf(productInfo.CommentCount))
								.toString(), getResources().getColor(R.color.tab_color)));
			} else {
				String comment = "999+人评价";
				commentCountText.setText(StringUtils.renderTextColor(this, comment, "999+",
						getResources().getColor(R.color.tab_color)));
			}
			scoreRatingBar.setRating(productInfo.CommentLevel);
			// A null image list keeps the previous gallery.
			if (productInfo.ImgList != null) {
				if (imageUrls.size() > 0) {
					imageUrls.clear();
				}
				imageUrls.addAll(productInfo.ImgList);
				imageAdapter.notifyDataSetChanged();
			}
			flowIndicator.invalidate();

			// The editor's upper bound and maxQuantityValue both come from the stock. A
			// stock of 0 or less makes canBuy() false.
			quantityEditor.setLimit(1L, productInfo.Stock);
			maxQuantityValue = productInfo.Stock;
			// The button is disabled and a message is shown. canBuy still depends on the stock
			// only.
			if (!productInfo.IsCanBuy) {
				countdownButton.setClickable(false);
				countdownButton.setBackgroundResource(R.drawable.btn_shadow_gray);
				DialogUtils.showCustomToastNoImg(context,toast, (Activity) context, R.id.toast_show_text,
						context.getResources().getString(R.string.no_goods_buy));
			}
			// The field restarts at the minimum on every bind, including after a spec change.
			quantityEditor.setValue(String.valueOf(minCountValue));
			// With more than one spec, the entry whose ProductId equals productId supplies the
			// "Color/Spec" label, for example "Red/XL", provided both parts are non-empty. A
			// single spec hides the row. specMatched keeps its earlier value when no entry
			// matches.
			if (specList != null && specList.size() > 0) {
				if (specList.size() > 1) {
					for (int i = 0; i < specList.size(); i++) {
						if (Integer.parseInt(productId) == ((ProductSpecBean) specList
								.get(i)).ProductId) {
							if (!"".equals(((ProductSpecBean) specList.get(i)).Color)
									&& !"".equals(((ProductSpecBean) specList.get(i)).Spec)) {
								specText.setText(new StringBuilder(String
										.valueOf(((ProductSpecBean) specList.get(i)).Color))
										.append("/").append(((ProductSpecBean) specList.get(i)).Spec)
										.toString());
								specMatched = true;
							} else {
								specMatched = false;
							}
						}
					}
				} else {
					specLayout.setVisibility(View.GONE);
				}
			}
			if (!specMatched) {
				specLayout.setVisibility(View.GONE);
			}

			loadPromotions();
			ProductBean item = new ProductBean();
			item.ID = productInfo.ID;
			item.Name = productInfo.Title;
			item.DeputyName = productInfo.Brief;
			item.Price = productInfo.PromPrice;
			item.MarketPrice = productInfo.MarketPrice;
			item.ProductType = 0;
			if (productInfo.ImgList != null && productInfo.ImgList.size() > 0) {
				// Only the first image is recorded. An empty image list records no picture.
				item.PicUrl = ((ProductImgBean) productInfo.ImgList.get(0)).ImgUrl;
			}
			// Records this product in the browse history (DatabaseDao) each time product data is
			// bound.
			tracker.addBrowseRecord(item);
		} else {
			showBarcodeEmpty();
		}
	}

	private void updateCartBadge() {
		// Reads the stored count with a default of -1, so a missing key, 0 or a negative value
		// hides the badge but keeps its space (INVISIBLE).
		int count = SharedprefUtil.get(this, "cart_num_flag", -1);
		if (count > 0) {
			cartCountBadge.setVisibility(View.VISIBLE);
		} else {
			cartCountBadge.setVisibility(View.INVISIBLE);
		}
	}

	private void showBarcodeEmpty() {
		// Acts only in barcode mode. It hides the tabs, the spec area and all three pages, then
		// inflates barcodeStub with a message naming the scanned code. A ViewStub can be inflated
		// only once, so this branch must run at most once per activity.
		if (isBarcode) {
			setTitle("扫描结果");
			tabBar.setVisibility(View.GONE);
			specFrame.setVisibility(View.GONE);
			detailStub.setVisibility(View.GONE);
			commentStub.setVisibility(View.GONE);
			emptyStub.setVisibility(View.GONE);
			barcodeMessageText = (TextView) barcodeStub.inflate()
					.findViewById(R.id.message);
			barcodeMessageText.setText("条码'" + barCode + "'暂无相关商品");
		}
	}

	private View getContentView() {
		// First child of the window's content frame, that is the root of the inflated layout. The
		// spec pop-up uses it both as its anchor and for its size.
		return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
	}

	private void showSpecPopup() {
		if (specPopup != null) {
			specPopup.dismiss();
			specPopup = null;
		}
		View contentView = getContentView();
		int width = contentView.getWidth();
		// The pop-up is 50 dp shorter than the content. Example: content 1920 px high and dp2px
		// returning 150 give 1770.
		int height = contentView.getHeight() - Util.dp2px(this, 50.0F);
		// SpecSelectListener receives the choice, replaces productInfo and forwards the choice to
		// handlePromotionList.
		specPopup = new GiftPopup(this, productInfo, specList, width, height, productInfo.Stock, minCountValue, productInfo.Stock, 0,
				new SpecSelectListener(this));
		specPopup.showPopupWindow(contentView);
		// The popup's quantity range matches the page editor's range: 1 to the stock.
		specPopup.getNumberUtil().setLimit(1L, productInfo.Stock);
	}

	private void createSlideAnimation() {
		// X moves from a full parent width to 0 of the view's own width, so the cart slides in
		// from the right over 500 ms. Fill-after keeps it at its end position.
		slideOutAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
				1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f);
		slideOutAnimation.setDuration(500);
		slideOutAnimation.setFillAfter(true);
		slideOutAnimation.setAnimationListener(new SlideAnimationListener(this));
	}

	// 规格选择结果：0 号为商品 id，2 号为数量，3 号为 "0" 时重新加载商品
	private void handlePromotionList(List promotionList) {
		// A non-empty list needs at least four elements, with element 3 a String. Example: element
		// 3 "0" and element 0 "456" reload product 456. Element 3 "1" and element 2 "2" add two
		// items, while an empty element 2 adds nothing.
		if (promotionList != null && promotionList.size() > 0) {
			if (((String) promotionList.get(3)).equals("0")) {
				if (promotionList.get(0) != null) {
					productId = (String) promotionList.get(0);
					loadProductInfo();
				}
			} else {
				if (!"".equals(promotionList.get(2))) {
					selectedQuantity = Integer
							.parseInt((String) promotionList.get(2));
					addToCartWithNum(selectedQuantity);
				}
			}
		}
	}

	private void onLoginSuccess() {
	}

	private void startCountdown(int countdownTime) {
		// Lowers the remaining seconds by one, shows them as hh:mm:ss followed by 后开始, and
		// schedules the next tick one second later while time remains. Example: 3725 becomes 3724,
		// which shows as 01:02:04. Once it reaches 0 no tick is scheduled and the label stays at
		// 00:00:00. Hours above 99 print with more digits.
		countdownSeconds = countdownTime;
		countdownSeconds--;
		int hour = (int) Math.floor((double) countdownSeconds / 3600);
		int minute = (int) Math
				.floor((double) (countdownSeconds - hour * 3600) / 60);
		int second = countdownSeconds - hour * 3600 - minute * 60;
		StringBuilder builder = new StringBuilder();
		if (hour < 10) {
			builder.append("0" + hour).append(":");
		} else {
			builder.append(hour).append(":");
		}
		if (minute < 10) {
			builder.append("0" + minute).append(":");
		} else {
			builder.append(minute).append(":");
		}
		if (second < 10) {
			builder.append("0" + second);
		} else {
			builder.append(second);
		}
		builder.append("后开始");
		countdownButton.setText(builder.toString());
		if (countdownSeconds > 0) {
			Message msg = countdownHandler.obtainMessage(1);
			countdownHandler.sendMessageDelayed(msg, 1000);
		}
	}
	
	private void onBuyClick() {
		// The keyboard is closed first. The checks then run in order: loaded product, stock above
		// 0, quantity within the stock.
		Util.hideSoftKeyBoard(this, searchInput);
		if (productInfo == null) {
			showToast("\u6c92\u6709\u6210\u529f\u52a0\u8f7d\u5546\u54c1!");
		} else if (!canBuy()) {
			DialogUtils.showCustomToastNoImg(context, toast, this, R.id.toast_show_text, this
					.getString(R.string.no_goods_buy));
		} else {
			selectedQuantity = (int) quantityEditor.getBuyNumber();
			// A quantity over the stock is cut to the stock with a message, and nothing is sent
			// until the buy button is tapped again. Example: stock 5 with 8 typed leaves 5 in the
			// field.
			if (selectedQuantity > maxQuantityValue) {
				quantityEditor.setValue(String.valueOf(maxQuantityValue));
				showToast("该商品只可购买" + maxQuantityValue + "件");
			} else {
				if (selectedQuantity < minCountValue) {
					selectedQuantity = minCountValue;
					quantityEditor.setValue(String.valueOf(selectedQuantity));
				}
				// The gallery's selected item provides the image the add-to-cart animation will
				// move.
				View currentView = imageFlow.getSelectedView();
				ImageView v = (ImageView) currentView
						.findViewById(R.id.iv_flow_item);
				productImage.setImageDrawable(v.getDrawable());
				addToCartWithNum(selectedQuantity);
			}
		}
	}

	// 以下为反编译时拆出的内部类

	/**
	 * Ticks the start countdown: each message 1 shows the next second on the buy button.
	 */
	static class CountdownMessageHandler extends Handler {
		private final ProductActivity activity;

		CountdownMessageHandler(ProductActivity activity) {
			this.activity = activity;
		}

		/**
		 * msg.what 1 is the only message sent, by startCountdown, and each tick reschedules itself
		 * through the same call.
		 */
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				activity.startCountdown(activity.countdownSeconds);
			}
		}
	}

	/**
	 * Opens the promotion list for a gift ("2") or exchange ("1") row, starting at the row's index.
	 */
	static class ItemClickListener implements View.OnClickListener {
		private final ProductActivity activity;

		ItemClickListener(ProductActivity activity) {
			this.activity = activity;
		}

		/**
		 * The index extra is sent as a string, for example "1" for the second row of its own list.
		 */
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(activity, PromotionActivity.class);
			PromotionInfoBean item = (PromotionInfoBean) v.getTag();
			if (item.PromTypeId == 2) {
				intent.putExtra("promList", activity.exchangeItems);
				intent.putExtra("flag", "1");
			} else {
				intent.putExtra("promList", activity.giftItems);
				intent.putExtra("flag", "2");
			}
			intent.putExtra("index", "" + v.getTag(R.id.vip_info));
			activity.startActivity(intent);
		}
	}

	/**
	 * A drag on the detail page hides the quantity cursor; the scroll itself goes on.
	 */
	static class ScrollTouchListener implements View.OnTouchListener {
		private final ProductActivity activity;

		ScrollTouchListener(ProductActivity activity) {
			this.activity = activity;
		}

		/**
		 * Returning false leaves every touch to the ScrollView, so this only changes the cursor.
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				activity.searchInput.setCursorVisible(false);
			}
			return false;
		}
	}

	/**
	 * Keeps links of the detail page inside the WebView once the detail tab is open (tag true).
	 */
	static class DetailWebViewClient extends WebViewClient {
		private final ProductActivity activity;

		DetailWebViewClient(ProductActivity activity) {
			this.activity = activity;
		}

		/**
		 * With the tag true, the URL is loaded explicitly and the call is consumed. Otherwise
		 * false leaves the WebView to load it itself.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (Boolean.TRUE.equals(view.getTag())) {
				view.loadUrl(url);
				return true;
			}
			return false;
		}

		/**
		 * Marks that the detail WebView has finished a page.
		 */
		@Override
		public void onPageFinished(WebView view, String url) {
			activity.webLoaded = true;
		}
	}

	/**
	 * Enter in the quantity field closes the keyboard and raises the quantity to the minimum.
	 */
	static class SearchKeyListener implements View.OnKeyListener {
		private final ProductActivity activity;

		SearchKeyListener(ProductActivity activity) {
			this.activity = activity;
		}

		/**
		 * Acts on key up, so the down event still reaches the field. Other keys return false and
		 * are handled normally.
		 */
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
				Util.hideSoftKeyBoard(activity, activity.searchInput);
				activity.searchInput.setCursorVisible(false);
				if (activity.quantityEditor.getBuyNumber() < activity.minCountValue) {
					activity.quantityEditor.setValue(String.valueOf(activity.minCountValue));
				}
				return true;
			}
			return false;
		}
	}

	/**
	 * Records the window bounds of the quantity field and of the plus button for the touch tests.
	 */
	static class GlobalLayoutListener implements OnGlobalLayoutListener {
		private final ProductActivity activity;
		private final View stepper;

		GlobalLayoutListener(ProductActivity activity, View stepper) {
			this.activity = activity;
			this.stepper = stepper;
		}

		@Override
		public void onGlobalLayout() {
			int[] location = new int[2];
			activity.searchInput.getLocationInWindow(location);
			activity.editorLeft = location[0];
			activity.editorTop = location[1];
			activity.editorWidth = activity.searchInput.getWidth();
			activity.editorHeight = activity.searchInput.getHeight();
			stepper.getLocationInWindow(location);
			activity.stepperLeft = location[0];
			activity.stepperTop = location[1];
			activity.stepperWidth = stepper.getWidth();
			activity.stepperHeight = stepper.getHeight();
		}
	}

	/**
	 * Passes the spec pop-up's choice on to handlePromotionList; the product the pop-up holds
	 * (reloaded for another spec) becomes the page's product.
	 */
	static class SpecSelectListener implements GiftPopup.Callback {
		private final ProductActivity activity;

		SpecSelectListener(ProductActivity activity) {
			this.activity = activity;
		}

		/**
		 * productInfo is replaced before handlePromotionList, so an add-to-cart from the pop-up
		 * sends the pop-up's product.
		 */
		@Override
		public void onConfirm(List<String> chosen, ProductDetailBean product) {
			activity.productInfo = product;
			activity.handlePromotionList(chosen);
		}

		/**
		 * Closing also adopts the pop-up's product, without rebinding the page views.
		 */
		@Override
		public void onClose(ProductDetailBean product) {
			activity.productInfo = product;
		}
	}

	/**
	 * The cart slides in; once there it is refreshed with the stored count.
	 */
	static class SlideAnimationListener implements Animation.AnimationListener {
		private final ProductActivity activity;

		SlideAnimationListener(ProductActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}

		/**
		 * Refreshes the badge from the stored count once the slide has finished.
		 */
		@Override
		public void onAnimationEnd(Animation animation) {
			activity.updateCartBadge();
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}
	}

	/**
	 * Shares the product as the detail page does: "仅售<price>元。<title>".
	 */
	static class ShareClickListener extends BaseExecuteable {
		private final ProductActivity activity;

		ShareClickListener(ProductActivity activity) {
			this.activity = activity;
		}

		/**
		 * Starts from ShareUtils.getShareContent and overwrites element 0 with the price text.
		 * PromPrice is used when it is above 0, otherwise Price.
		 */
		private String[] content() {
			ProductDetailBean p = activity.productInfo;
			String[] shareContent = ShareUtils.getShareContent(activity, p);
			shareContent[0] = "仅售" + (p.PromPrice > 0 ? p.PromPrice : p.Price) + "元。" + p.Title + "。";
			return shareContent;
		}

		@Override
		public void executeWeixin() {
			String[] c = content();
			ShareUtils.shareToWeixin(activity, c, c[0], ShareUtils.PRODUCT_TYPE);
		}

		@Override
		public void executeWeixinFriendShip() {
			String[] c = content();
			ShareUtils.shareToWeixinFriendcircle(activity, c, c[0], ShareUtils.PRODUCT_TYPE);
		}

		/**
		 * Passes the product title as the text instead of the price text in element 0.
		 */
		@Override
		public void executeQQ(String openid) {
			ShareUtils.shareToTencent(activity, content(), activity.productInfo.Title, ShareUtils.PRODUCT_TYPE);
		}

		/**
		 * Hands over MainActivity's static weibo share, SSO and auth objects along with the
		 * content.
		 */
		@Override
		public void executeSina(String openid) {
			String[] c = content();
			ShareUtils.shareToSinaWeibo(activity, c, MainActivity.mWeiboShareAPI, MainActivity.mSsoHandler,
					MainActivity.mWeiboAuth, c[0], ShareUtils.PRODUCT_TYPE);
		}
	}
}
