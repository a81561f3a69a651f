/*
 * Displays one product page. onCreate reads the product id and channel extras, then sends the
 * product-info, default-address, cart-count and recommendation requests; the product reply starts
 * the promotion request, and the promotion reply starts the two comment requests. Requests made
 * through NetWorkUtils come back as messages to dealWithMessage, switched on the id passed with
 * each request, while the GsonRequest calls (recommendations, comments, coupon claim) answer
 * through Volley listeners. productBean, productId, mProductDefaultAddressReturn and the buy
 * limits are shared state: the product and delivery replies write them, and the spec popup, cart
 * request, share menu and chat read them. Two repeating jobs run: a Timer that pages the
 * recommendation carousel through handlerBanner, and a one-second flash-sale countdown that
 * reposts message 1 to the inherited handler.
 */
package com.dortavel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.coreapi.TrailActionBody;
import cn.xiaoneng.uiapi.Ntalker;
import cn.xiaoneng.uiapi.XNSDKListener;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lidroid.xutils.http.RequestParams;
import com.dortavel.ReqBean.ProductCouponReq;
import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.adapter.AddressAdapter;
import com.dortavel.adapter.ProductCommentListAdapter;
import com.dortavel.adapter.ProductCouponAdapter;
import com.dortavel.adapter.ProductRecommendAdapter;
import com.dortavel.adapter.SaleProductImageAdapter;
import com.dortavel.bean.AddressBean;
import com.dortavel.bean.BaseExecuteable;
import com.dortavel.bean.GetProductCommentListResult;
import com.dortavel.bean.GetProductCommentTotalResult;
import com.dortavel.bean.GoodsCouponsBean;
import com.dortavel.bean.OldBaseBean;
import com.dortavel.bean.ProductAddressParser;
import com.dortavel.bean.ProductBean;
import com.dortavel.bean.ProductCommentBean;
import com.dortavel.bean.ProductCouponBean;
import com.dortavel.bean.ProductDetailBean;
import com.dortavel.bean.ProductImgBean;
import com.dortavel.bean.ProductPropertyInfo;
import com.dortavel.bean.ProductRecommendBean;
import com.dortavel.bean.ProductSpecBean;
import com.dortavel.bean.PromotionInfoBean;
import com.dortavel.bean.PubBean;
import com.dortavel.custom.GiftPopup;
import com.dortavel.db.dao.DatabaseDao;
import com.dortavel.fragment.ProductAttributeFragment;
import com.dortavel.fragment.ProductInfoFragment;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.AddressParser;
import com.dortavel.parser.CartNumParser;
import com.dortavel.parser.FaveratorParser;
import com.dortavel.parser.HomeParser;
import com.dortavel.parser.ProductDeliveryParser;
import com.dortavel.parser.ProductParser;
import com.dortavel.parser.PromotionListParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.CacheUtils;
import com.dortavel.util.Config;
import com.dortavel.view.DisplayUtil;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.GAUtils;
import com.dortavel.util.LogUtil;
import com.dortavel.util.LogUtils;
import com.dortavel.util.MobileUtils;
import com.dortavel.util.ShareUtils;
import com.dortavel.util.SharedPreferencesUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.StringUtils;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.dortavel.util.VolleyErrorUtils;
import com.dortavel.view.DisplayUtil;
import com.dortavel.util.click.EventGoodsImpl;
import com.dortavel.view.AddressPopupWindow;
import com.dortavel.view.BaseDialog;
import com.dortavel.view.CommonScrollView;
import com.dortavel.view.CustomPopWindow;
import com.dortavel.view.DisplayUtil;
import com.dortavel.view.EmptyLoadingView;
import com.dortavel.view.FlowLayout;
import com.dortavel.view.ProductGallery;
import com.dortavel.view.InsideViewPager;
import com.dortavel.view.MyListView;
import com.dortavel.view.ProductHistoryPopupWindow;
import com.dortavel.view.ScrollViewContainer;
import com.umeng.analytics.MobclickAgent;
import com.umeng.common.Log;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The implemented interfaces supply the callbacks below: onVisiable for the scroll container's
 * bottom part, onCallBack for the address picker, and the chat SDK events such as onClickShowGoods
 * and onError.
 */
@SuppressLint("HandlerLeak")
public class ProductDetailsActivity extends MainActivity implements ScrollViewContainer.BottomVisiableListener, CommonScrollView.OnScollViewListener, AddressPopupWindow.IAddressOnClickListener, XNSDKListener {

	/**
	 * Public so code outside this class can post it to getHandler(); dealWithMessage forwards
	 * every message with this id to mProductInfoFragment without looking at it.
	 */
	public final static int GET_PRODUCT_DETAILS_MSGID = 23242;
	private Context mContext;
	private TextView productNameLabel = null;
	/**
	 * The same list object is given to the page gallery adapter and to the full-screen adapter in
	 * showImage, so showData clears and refills it in place; both adapters then see the new
	 * images.
	 */
	private ArrayList<ProductImgBean> imgs = new ArrayList<ProductImgBean>();
	/**
	 * Colour/spec variants of the product, refilled from each product reply; showData looks in it
	 * for the entry whose ProductId equals productId, and GiftPopup receives it for variant
	 * choice.
	 */
	private ArrayList<ProductSpecBean> specList = new ArrayList<ProductSpecBean>();// 颜色/规格
	/**
	 * The three promotion lists are rebuilt by showPromotionData, split on PromTypeId: 11, 12 or
	 * 14 go here, 2 goes to promHuangList, and every other type goes to promList.
	 */
	private ArrayList<PromotionInfoBean> promProList = new ArrayList<PromotionInfoBean>();// 送
	private ArrayList<PromotionInfoBean> promHuangList = new ArrayList<PromotionInfoBean>();// 换
	private ArrayList<PromotionInfoBean> promList = new ArrayList<PromotionInfoBean>();// 其他

	/**
	 * Request ids passed to NetWorkUtils.request; each reply reaches dealWithMessage with this
	 * value in msg.what, so the ids must stay distinct from each other and from 1, which is the
	 * countdown tick.
	 */
	private final static int ADD_BUYCAR_MSGID = 23211;
	private final static int GETCARTOVER_MSGID = 23265;
	private final static int ADDFAV_MSGID = 23143;
	private final static int DELETEFAV_MSGID = 23153;
	private final static int CONNECTION_RESULT = 3231;
	private final static int GETPRODUCT_MSGID = 213324;
	private final static int GETPROMOTION_MSGID = 213325;
	private final static int GETCOMMENT_MSGID = 2321212;

	private LayoutInflater inflater = null;

	private TextView subtitleText;

	private TextView productTagText;
	private ImageView productTagImg;
 
	private ProductGallery imageGallery;
	private SaleProductImageAdapter imageAdapter;
	private LinearLayout pointLinear;
	ArrayList<String> imgList;

	private TextView buyCartNum;
	private LinearLayout buyCartLayout;
	private FrameLayout buycart_framelayout;

	private Button addCarButton;

	private LinearLayout promationLayout;
	private RelativeLayout titleLayout;
	private LinearLayout productdetail_linear;
	
	private View product_conslayout;

	private ProgressBar progressBar;
	private TextView commentCountText;

	// 评论
	private LinearLayout product_commentLayout;
	private MyListView produc_comment_listview;
	private TextView product_detail_img_comment_count;
	private TextView product_detail_all_comment_count;

	private RelativeLayout colorguigelayout;
	private TextView color_guige_label_choose_after;
	private ProductRecommendAdapter productRecommendAdapter;

	private View popContentView;
	private View popParent;
	private ImageView productImageLabel;

	// 商品详情头部
	private LinearLayout mLLProductInfoTab;
	private LinearLayout mLLProductAttrTab;
	private LinearLayout mLLProductFavorite;
	private ProductAttributeFragment mProductAttributeFragment;
	private ProductInfoFragment mProductInfoFragment;
	private ArrayList<ProductPropertyInfo> mProductPropertyInfoList;
	private TextView mTxtInfoTabText;
	private TextView mTxtParamsTabText;
	private TextView mTxtProductDesc; //商品描述
	private View mInfoLine;
	private View mInfoAttributeLine;
	private RelativeLayout mRLProductHint; //商品提示信息
	private FlowLayout mLLTag;
	private Fragment mContent;
	private FragmentManager fm;
	private LinearLayout load_progress_linear;

	private ProductDetailBean productBean;

	// 收货地址
	private LinearLayout mLLAddress; //选择收获地址
	private TextView mTxtDeliveryAddress; //收货地址
	private TextView mTxtHintContent;//商品配送规则
	private TextView mTxtHintTitle;
	private LinearLayout mLLShipmentAddress;// 商品发货仓库
	private TextView mTxtShipmenAddress;//仓库地址
	private TextView wareHorseText;
	private PopupWindow topNavigationMenu;
	private TextView tariffMessageText;
	private TextView tariffsText;
	private TextView prom_type_text;
	
	private TextView barcodeNullValue;

	private String barcode;
	private boolean isbarcode = false;
	/**
	 * maxShopcount is overwritten with the product stock in showData and read by isCanBuy; numcar
	 * holds the quantity of the last add-to-cart and is added to the stored cart count when that
	 * add succeeds.
	 */
	private int minShopcount = 1;
	private int maxShopcount = 100;
	private int numcar = 0;
	private CommonScrollView mCommonScrollView;
	private ProductAddressParser.ProductAddressReturn mProductDefaultAddressReturn;
	private ScrollViewContainer mScrollViewContainer; // 滚动事件消息处理
	/**
	 * Further reply ids for the region list, default address, delivery info and address save
	 * requests, handled in dealWithMessage like the ids above.
	 */
	private static final int MSG_ADDRESS = 0x230229;
	private static final int MSG_PRODUCT_DAFAULT = 0x230230;
	private static final int MSG_PRODUCT_DELIVERY = 0x230231;
	private static final int MSG_PRODUCT_SAVE = 0x230232;

	private LinearLayout product_detail_coupons_layout;

	private TextView coupons_count_text;

	private String productId;
	/**
	 * positon is the index of the gallery dot currently drawn as selected; changePointView
	 * un-highlights that dot and then stores the new index here.
	 */
	private boolean isMesured = false;

	private TranslateAnimation rightInAnimation;
	private String comFromRec = "";
	private int positon = 0;
	Dialog couponDialog;
	/**
	 * Time in whole seconds of the last countdown render; a tick in dealWithMessage only redraws
	 * when at least one second has passed since then, which drops extra ticks.
	 */
	private long notifyTime;
	/**
	 * Overlay shown on a first visit; initViews hides it when the stored preference sp_product is
	 * 1, and tapping imgSure stores that 1.
	 */
	private RelativeLayout mFLFloatingLayer; // 浮动层，首次进入产品提示
	private PopupWindow stickyViewPopWindow = null;

	public static final String PRODUCT_ID = "product_id";
	public static final String PRODUCT_CODE = "product_code";
	private LinearLayout product_haitao_linear;
	private LinearLayout rl_seckill;
	private TextView kill_text;
	private LinearLayout l_recommend; // 推荐商品

	ProductCouponAdapter adapter;
	GoodsCouponsBean GCBean;
	/**
	 * Set to true once showData finds a spec entry for the current productId.
	 */
	private boolean flag = false;
	private GiftPopup giftPopup = null;

	private PopupWindow detailPop = null;
	/**
	 * The initial true is always replaced in handleIntent by the intent's isScanNoData extra,
	 * which defaults to false.
	 */
	private boolean isScanNoData = true;
	/**
	 * Guards the one-time web detail load in onVisiable, so scrolling to the bottom part more than
	 * once does not reload the page.
	 */
	private boolean isWebLoaded = false;
	private TextView salePriceText;
	private Toast toast;

	// 加车
	private LinearLayout linearAdd;
	private LinearLayout linearKillAdd;
	private Button addTocar;
	private Button killTocar;

	/**
	 * Last cart quantity reported by the server, written by the cart-count reply.
	 */
	private int addNum = 0;
	/**
	 * False after the first onResume, so recommendations reload on later resumes but not on the
	 * resume right after onCreate, which has already sent that request.
	 */
	public boolean isFirst = true;
	private String currentUrl;
	private String sourceUrl;
	private String fourChannel;
	private String twoChannel;
	private String oneChannel;
	private String threeChannel;
	/**
	 * Open time in seconds, sent as the start time in the one-click seckill log event.
	 */
	private long startTime;
	private long mTime;
	private String postId;// 推荐商品的Id
	/**
	 * Index of the recommendation page shown or about to be shown; the pager listener, the
	 * carousel TimerTask and the stopRoll receiver all write it.
	 */
	private int mCurrentPos = 0;
	public final int PLAY_TIME = 3000;// 推荐商品轮播间隔
	private TextView numberTextView;
	/**
	 * Seconds left in the flash-sale countdown; showTime renders it, then decrements it before
	 * scheduling the next tick. It is also sent as a string in several click log events.
	 */
	private int time;
	private int dayLength;
	private InsideViewPager mRecommend;// 推荐商品
	private LinearLayout mIndiccator;// 推荐商品指示点
	/**
	 * Number of recommendation pages: 1 for a single item, otherwise the item count divided by two
	 * and rounded up. Rolling only happens when it is above 1.
	 */
	private int ceil;// 推荐商品页数
	private Timer mTimeHotTop; // 推荐商品轮播定时器
	private int height;
	private int addLeft;
	private int addTop;
	private int addWidth;
	private int addHeight;
	private int editTop;
	private int editLeft;
	private int editHeight;
	private int editWidth;
	/**
	 * Items from the last recommendation reply, given to productRecommendAdapter together with the
	 * page count.
	 */
	private List<ProductRecommendBean.DataBean.SkuRecommendInfoListBean> recommendInfoList;// 推荐列表
	private String promId;
	/**
	 * Text and ids picked so far in the region picker: names joined by spaces and ids joined by
	 * "&", for example "1&12&123" after three levels, which onCallBack splits back apart.
	 */
	private String chooseAddress = "";
	private String chooseAddressId = "";
	private ArrayList<AddressBean> mAddressList;
	private AddressAdapter mAddressAdapter;
	private AddressPopupWindow mAddressPopupWindow;
	/**
	 * Current region picker level: 0 for the first list, 1 for the second, 2 for the last. A tap
	 * moves it up by one, to at most 3, and the back key steps it down.
	 */
	private int mFlagAdd;
	private PopupWindow mPopupWindow;
	private DatabaseDao dao;
	/**
	 * Pid of the region last tapped in the picker; when the back key is pressed at level 2,
	 * jumbPreAddress reloads the list whose parent is this id.
	 */
	private int nowAddressId;
	/**
	 * Row of the coupon being claimed, stored before the SendCoupon request so the response
	 * listener can mark the same row as received.
	 */
	private int _position;
	private View carLabelLayout;
	 CustomPopWindow pop;
	//限购信息
	private int mPromBuyLimit;
	private int mStock;
	private int mMaxLimit;
	private int mMaxBuyLimit; //购买限制 
	private SpannableString ss;
	/**
	 * Character offset where the hour digits begin in the countdown text, used to place the orange
	 * spans.
	 */
	private int startLength; //提示开始的长度
	private TextView killTextView = null;
	
	private int screenWidth;
	/**
	 * Sets up the page in a fixed order: channel extras and handleIntent first, so productId and
	 * flags are known; then views, the region popup (which reads the local region table) and the
	 * cart badge; then either the not-found view or the network loads, the fragments and the
	 * stopRoll receiver.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		screenWidth = DisplayUtil.getDisplayWidthPixels(this);
		// Source URL and channel values are only used as parameters for click and browse logging.
		if (getIntent().getExtras() != null) {
			sourceUrl = getIntent().getExtras().getString("sourceUrl");//上个页面的sourceurl
			twoChannel = LogUtil.getInstance(mContext).getTwoPass();
			oneChannel = LogUtil.getInstance(mContext).getOnePass();
			threeChannel = getIntent().getExtras().getString("threeChannel","");
			fourChannel = getIntent().getExtras().getString("fourChannel","");
			mTime = getIntent().getExtras().getLong("time");
			String tjPass = getIntent().getStringExtra("TJPass");
			// A non-empty TJPass extra takes the place of the second channel value from LogUtil.
			if(tjPass!=null&&tjPass.length()>0){
				twoChannel = tjPass;
			}
		}
		this.currentUrl = "myzj://goods";
	
		handleIntent();
		mContext = this;
		toast = new Toast(mContext);
		dao = new DatabaseDao(mContext);
		// The region picker reads regions from the local database, so an empty table is filled
		// first from the GetRegionData reply (MSG_ADDRESS).
		if (dao.fetchAddressCount() <= 0) {
			queryAddress();
		}
		initViews();
		initAddressWidow();
		mPopupHistoryPopupWindow = new ProductHistoryPopupWindow(ProductDetailsActivity.this);
		mScrollViewContainer.setmPopupWindow(mPopupHistoryPopupWindow);
		setCartView(carLabelLayout, buyCartNum, (TextView) findViewById(R.id.add_label), productId);
		initAnimation();
		// Scan results with no match, and the product id "-1", both go to productNoExit; only a
		// real id starts the product, address, cart and recommendation requests.
		if (isScanNoData) {
			isbarcode = true;
			productNoExit();
		} else {
			if (productId != null && productId.equals("-1")) {
				productNoExit();
			} else {
				loadIntroductionData();
				loadProductDefaultAddress();
				loadBuyCartNumData();
				// Clears any pending carousel messages before the adapter and recommendation
				// request are set up again.
				handlerBanner.removeCallbacksAndMessages(null);
				// The adapter must exist before loadRecommendData, because the response listener
				// fills it and sets it on the pager.
				productRecommendAdapter = new ProductRecommendAdapter(mContext ,productId , time	,sourceUrl	,currentUrl	,oneChannel	, twoChannel , threeChannel);
				loadRecommendData();
			}
			

			// The info fragment is shown first; showTab adds it to fragment_container, and the
			// attribute fragment is only added when its tab is first clicked.
			mProductInfoFragment = new ProductInfoFragment();
			mProductAttributeFragment = new ProductAttributeFragment();
			fm = getSupportFragmentManager();
			mContent = mProductInfoFragment;
			showTab(mProductAttributeFragment, mProductInfoFragment);

			if (swipeBackLayout != null) {
				swipeBackLayout.setGallery(imageGallery);
			}
			int userid = SharedprefUtil.get(mContext, "UserId", 0);
			GAUtils.staticEvent(mContext, "product_onload", "m_product", productId + "_" + userid);
			startTime = System.currentTimeMillis() / 1000;
			this.currentUrl = "myzj://goods";
			
			// Registers for the stopRoll broadcast that onBackPressed sends; failures are only
			// printed, so the page still works without the receiver.
			try {
				IntentFilter filter = new IntentFilter();
				filter.addAction("stopRoll");
				registerReceiver(mBroadcastReceiver, filter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			ExitApplication.getInstance().addActivity(this);
		}
	}

	/**
	 * On stopRoll, stops the carousel: drops queued page messages, cancels the Timer and returns
	 * the position to the first page.
	 */
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("stopRoll")) {

				if (handlerBanner != null) {
					handlerBanner.removeCallbacksAndMessages(null);
				}
				if (mTimeHotTop != null) {
					mTimeHotTop.cancel();
				}
				mCurrentPos = 0;

			}
		}
	};

	/**
	 * 加载推荐商品
	 */
	private void loadRecommendData() {
		// Posts QueryRecomSku with the single product id in SkuIdList. productId must parse as an
		// int, otherwise Integer.valueOf throws NumberFormatException. The listener hides the
		// progress shown here.
		showProgress();
		String url = Config.getUrl(mContext, 6, "QueryRecomSku", "gateway/");
		Map<String,Object> params = new HashMap<String, Object>();
	    int[] skuIdList = {Integer.valueOf(productId)};
		params.put("SkuIdList", skuIdList);
		params.put("Type", "1");
		params.put("DiviceIdentity", MobileUtils.getImei(mContext));
		GsonRequest<ProductRecommendBean> request = new GsonRequest<ProductRecommendBean>(mContext, Method.POST, url, ProductRecommendBean.class,  params, getRecommendListener(), VolleyErrorUtils.getErrorListener(mContext));
		MyzjApplication.getInstance().addToRequestQueue(request);
	}
	/**
	 * 推荐商品回调
	 * @return
	 */
	private Response.Listener<ProductRecommendBean> getRecommendListener() {
		// Builds the recommendation callback: with at least one item it shows the section,
		// computes the page count, fills and binds the adapter, rebuilds the indicator dots and
		// starts rolling; with no items or a failed reply the section keeps its current
		// visibility.
		Response.Listener<ProductRecommendBean> listener = new Response.Listener<ProductRecommendBean>() {
			@Override
			public void onResponse(ProductRecommendBean response) {
				cancelProgress();
				if (null != response && response.Success && response.Data != null ) {
					
				    recommendInfoList = response.Data.SkuRecommendInfoList;
					if(recommendInfoList != null && recommendInfoList.size() >0 ){
						l_recommend.setVisibility(View.VISIBLE);
						// For example, 5 items give ceil(5 / 2.0) = 3 pages, and 4 items give 2; 1
						// item is set to 1 directly.
						double productNum = recommendInfoList.size();
						if(productNum == 1){
							ceil = 1;
						}else{
							double number = Math.ceil(productNum / 2);
							ceil = (int)number;
						}
					   productRecommendAdapter.addData(ceil, recommendInfoList);
						mRecommend.setAdapter(productRecommendAdapter);
						mCurrentPos = 0;
						addBannderIndicator(ceil);
			            rollHotTopBanner();
					}
				}
			}
		};
		return listener;
	}

	@Override
	public int setLayoutId() {
		return R.layout.product_details;
	}

	/**
	 * Reads the product id, referral tag, scan flags, barcode (only in barcode mode), promotion id
	 * and recommendation postId from the intent. promId is later sent with the product, promotion
	 * and analytics calls.
	 */
	private void handleIntent() {
		productId = getIntent().getStringExtra(PRODUCT_ID);
		comFromRec = getIntent().getStringExtra("comFromRec");
		isScanNoData = getIntent().getBooleanExtra("isScanNoData", false);
		isbarcode = getIntent().getBooleanExtra("isbarcode", false);
		if (isbarcode)
			barcode = getIntent().getStringExtra("BAR_CODE");
		//用于商品列表过来的商品
		promId = getIntent().getStringExtra("promId");
		//商品推荐返回的postId
		postId = getIntent().getStringExtra("postId");
	}

	/**
	 * Binds the views and click targets for the page, sizes the image area and recommendation
	 * pager from the screen width, and sets up the carousel listeners. mContext must already be
	 * set, because several calls here use it.
	 */
	private void initViews() {
		inflater = LayoutInflater.from(this);
		mFLFloatingLayer = (RelativeLayout) findViewById(R.id.flFloatingLayer);
		product_haitao_linear = (LinearLayout) findViewById(R.id.product_haitao_linear_01);
		productNameLabel = (TextView) findViewById(R.id.product_name_textview_txt);
		subtitleText = (TextView) findViewById(R.id.subtitleText);/** 子标题 **/

		productTagText = (TextView) findViewById(R.id.productTagText);
		productTagImg = (ImageView) findViewById(R.id.productTagImg);

		productImageLabel = (ImageView) findViewById(R.id.productImage);
		imageGallery = (ProductGallery) findViewById(R.id.image_wall_gallery);
		pointLinear = (LinearLayout) findViewById(R.id.gallery_point_linear);

		imgs = new ArrayList<ProductImgBean>();

		buyCartNum = (TextView) findViewById(R.id.cartnum_label);
		buyCartLayout = (LinearLayout) findViewById(R.id.add_label_layout);
		product_commentLayout = (LinearLayout) findViewById(R.id.product_commentLayout);
		produc_comment_listview = (MyListView) findViewById(R.id.produc_comment_listview);
		product_detail_img_comment_count = (TextView) findViewById(R.id.product_detail_img_comment_count);//有图评论
		product_detail_img_comment_count.setOnClickListener(this);//有图评论
		product_detail_all_comment_count = (TextView) findViewById(R.id.product_detail_all_comment_count);
		product_detail_all_comment_count.setOnClickListener(this);// 全部评论
		addCarButton = (Button) findViewById(R.id.addproduct_tocar);
		addCarButton.setOnClickListener(this);

		carLabelLayout = (View) findViewById(R.id.llCart);
		product_conslayout = findViewById(R.id.llCartCustom);
		buycart_framelayout = (FrameLayout) findViewById(R.id.product_add_buycart_framelayout);
		carLabelLayout.setOnClickListener(this);
		product_conslayout.setOnClickListener(this);

		promationLayout = (LinearLayout) findViewById(R.id.promtlayout);

		load_progress_linear = (LinearLayout) findViewById(R.id.load_progress_linear);
		
		titleLayout = (RelativeLayout) findViewById(R.id.titleLayout);
		titleLayout.bringToFront();

		productdetail_linear = (LinearLayout) findViewById(R.id.productdetail_linear);

		rl_seckill = (LinearLayout) findViewById(R.id.rl_seckill);

		product_detail_coupons_layout = (LinearLayout) findViewById(R.id.product_detail_coupons_layout);
		coupons_count_text = (TextView) findViewById(R.id.coupons_count_text);
		kill_text = (TextView) findViewById(R.id.kill_type_text);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		progressBar.setMax(100);
		linearAdd = (LinearLayout) findViewById(R.id.ll_add);
		linearKillAdd = (LinearLayout) findViewById(R.id.ll_kill_add);
		addTocar = (Button) findViewById(R.id.add_tocar);
		killTocar = (Button) findViewById(R.id.kill_tocar);
		addTocar.setOnClickListener(this);
		killTocar.setOnClickListener(this);
		findViewById(R.id.llBack).setOnClickListener(this);
		findViewById(R.id.menuImage1).setOnClickListener(this);
		findViewById(R.id.menuImage2).setOnClickListener(this);
		findViewById(R.id.imgSure).setOnClickListener(this);
		initStickyViewPopupWindow();

		/** 最低价 **/
		salePriceText = (TextView) findViewById(R.id.salePriceText);
		commentCountText = (TextView) findViewById(R.id.commentCountText);
		colorguigelayout = (RelativeLayout) findViewById(R.id.colorguigelayout);
		color_guige_label_choose_after = (TextView) findViewById(R.id.color_guige_label_choose_after);

		// 商品详情头部
		mLLProductInfoTab = (LinearLayout) findViewById(R.id.productInfoTab);
		mLLProductAttrTab = (LinearLayout) findViewById(R.id.productAttrTab);
		mLLProductFavorite = (LinearLayout) findViewById(R.id.llProductFavorite);
		mTxtInfoTabText = (TextView) findViewById(R.id.infoTabText);
		mTxtParamsTabText = (TextView) findViewById(R.id.paramsTabText);
		mInfoLine = findViewById(R.id.infoLine);
		mInfoAttributeLine = findViewById(R.id.infoAttrLine);
		colorguigelayout.setOnClickListener(this);

		wareHorseText = (TextView) findViewById(R.id.wareHorseText);
		mLLAddress = (LinearLayout) findViewById(R.id.llAddress);
		mRLProductHint = (RelativeLayout) findViewById(R.id.rlProductHint);
		mLLShipmentAddress = (LinearLayout) findViewById(R.id.llShipmentAddress);
		mTxtShipmenAddress = (TextView) findViewById(R.id.txtShipmenAddress);
		mTxtHintContent = (TextView) findViewById(R.id.txtHintContent);
		mTxtHintTitle = (TextView) findViewById(R.id.txtHintTitle);
		mTxtProductDesc = (TextView) findViewById(R.id.txtProductDesc);
		mLLTag = (FlowLayout) findViewById(R.id.llTag);
		mTxtDeliveryAddress = (TextView) findViewById(R.id.txtDeliveryAddress);
		mScrollViewContainer = (ScrollViewContainer) findViewById(R.id.product_detail_scrollContainer);
		mCommonScrollView = (CommonScrollView) findViewById(R.id.topScrollView);
		int width = DisplayUtil.getDisplayWidthPixels(mContext);
		// Makes the image area square at the full screen width, for example 1080 by 1080 pixels.
		View view = findViewById(R.id.images_layout);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
		view.setLayoutParams(params);
		mScrollViewContainer.setOnScollViewListener(this);
		mScrollViewContainer.setBottomVisiableListener(this);
		mLLProductInfoTab.setOnClickListener(this);
		mLLProductAttrTab.setOnClickListener(this);
		mLLAddress.setOnClickListener(this);
		mLLProductFavorite.setOnClickListener(this);
		mFLFloatingLayer.setOnTouchListener(mOnTouchListener);
		// A stored value of 1 means the floating hint was already dismissed with imgSure.
		if (SharedPreferencesUtils.getIntance(mContext, "0").getIntValue("sp_product") == 1) {
			mFLFloatingLayer.setVisibility(View.GONE);
		}
		
		setGalleryLayputParams();

		mRecommend = (InsideViewPager) findViewById(R.id.vp_recommend);
		l_recommend = (LinearLayout) findViewById(R.id.ll_recommend);
		// Each page shows two cards. The height is half the width less 20 px, times 1.52: for a
		// 1080 px screen, (1080 - 20) / 2 = 530, and 530 * 1.52 = 805.6, cast to 805.
		mRecommend.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, (int)((screenWidth - 20) / 2 * 1.52)));
		mIndiccator = (LinearLayout) findViewById(R.id.ll_indicator);
		// A manual swipe updates mCurrentPos too, so the carousel continues from the page the user
		// chose.
		mRecommend.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				mCurrentPos = position;
				setBannderIndicator(mCurrentPos);
				mRecommend.setCurrentItem(mCurrentPos);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// Stops auto rolling while a finger is down and restarts it on up or cancel. Returning
		// false leaves the swipe itself to the pager.
		mRecommend.setOnTouchListener(new View.OnTouchListener() {

			private int downY;
			private int downX;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int x = (int) event.getX();
				int y = (int) event.getY();
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (handlerBanner != null) {
						handlerBanner.removeCallbacksAndMessages(null);
					}
					if (mTimeHotTop != null) {
						mTimeHotTop.cancel();
					}
					downX = (int) event.getX();
					downY = (int) event.getY();
					break;
				case MotionEvent.ACTION_MOVE:
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					rollHotTopBanner();
					break;
				}
				return false;
			}
		});
	}

	/**
	 * Rebuilds one dot per recommendation page, with the first dot in the orange drawable;
	 * setBannderIndicator repaints all dots on page changes.
	 */
	private void addBannderIndicator(int count) {
		mIndiccator.removeAllViews();
		for (int i = 0; i < count; i++) {
			ImageView indicatorView = new ImageView(this);
			indicatorView.setPadding(5, 5, 5, 5);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(10, 0, 0, 0);
			indicatorView.setLayoutParams(lp);
			if (i == 0) {
				indicatorView.setBackgroundResource(R.drawable.feature_point_orange);
			} else {
				indicatorView.setBackgroundResource(R.drawable.feature_point);
			}
			indicatorView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return false;
				}
			});
			mIndiccator.addView(indicatorView);
		}
	}


	/**
	 * 更换指示点背景色
	 * 
	 * @param pos
	 */

	private void setBannderIndicator(int pos) {
		// Marks only the dot at pos with feature_point_cur; every other dot gets feature_point.
		int count = mIndiccator.getChildCount();
		for (int i = 0; i < count; i++) {
			ImageView imageView = (ImageView) mIndiccator.getChildAt(i);
			if (pos == i) {
				imageView.setBackgroundResource(R.drawable.feature_point_cur);
			} else {
				imageView.setBackgroundResource(R.drawable.feature_point);
			}
		}
	}

	/**
	 * Replaces any running Timer with one that ticks every PLAY_TIME ms after a first delay of
	 * PLAY_TIME. The task runs on the Timer's own thread, so it only posts the page number to
	 * handlerBanner. With ceil 3 it posts 1, 2, 3, then 0, 1 and so on.
	 */
	public void rollHotTopBanner() {
		if (ceil > 1) {// 页数大于1时自动轮播，否则不循环
			if (mTimeHotTop != null) {
				mTimeHotTop.cancel();
			}
			mTimeHotTop = new Timer();
			mTimeHotTop.schedule(new TimerTask() {
				@Override
				public void run() {
					mCurrentPos += 1;
					if (mCurrentPos > ceil) {
						mCurrentPos = 0;
					}
					Message msg = new Message();
					msg.what = mCurrentPos;
					handlerBanner.sendMessage(msg);
				}
			}, PLAY_TIME, PLAY_TIME);
		}
	}

	/**
	 * 自动切换推荐商品页
	 */
	public Handler handlerBanner = new Handler() {
		// Runs on the main thread and turns the posted number into a page, showing the value ceil
		// as page 0. Exceptions from the pager are printed, so a bad index does not stop the
		// carousel.
		public void handleMessage(Message msg) {
			try {
				mRecommend.setCurrentItem(msg.what == ceil ? 0 : msg.what);
			} catch (Exception e) {
				e.printStackTrace();
			}
		};
	};

	/**
	 * Sizes the gallery to a square at the screen width, like the image area in initViews.
	 */
	private void setGalleryLayputParams() {
		int width = DisplayUtil.getDisplayWidthPixels(mContext);
		RelativeLayout.LayoutParams params =  new RelativeLayout.LayoutParams(width, width);
		imageGallery.setLayoutParams(params);
	}

	/**
	 * Only acts in barcode mode: hides the product parts and shows the scan-empty view with the
	 * barcode, for example "条码'123'暂无相关商品". When isbarcode is false the page is left unchanged.
	 */
	private void productNoExit() {
		if (isbarcode) {
			setTitle("扫描结果");
			buycart_framelayout.setVisibility(View.GONE);
			mScrollViewContainer.setVisibility(View.GONE);
			mCommonScrollView.setVisibility(View.GONE);
			titleLayout.setVisibility(View.GONE);
			buycart_framelayout.setVisibility(View.GONE);
			View viewLable = findViewById(R.id.scanEmptyLayout);
			viewLable.setVisibility(View.VISIBLE);
			barcodeNullValue = (TextView) viewLable.findViewById(R.id.scan_result_barcode_tv);
			barcodeNullValue.setText("条码'" + barcode + "'暂无相关商品");
		}
	}

	/**
	 * Fills the page from productBean, which must have an ID above 0; otherwise it falls back to
	 * productNoExit. It sets the buy limits, cross-border hints, tag, cart button state, texts,
	 * image gallery, stock checks, variant label, a local browse record and the price.
	 */
	private void showData() {
		if (productBean != null && productBean.ID > 0 && !"".equals(productBean.ID + "")) {
			mPromBuyLimit = 1;

			mStock = productBean.Stock;
			mPromBuyLimit = productBean.SaleNum;
			// mMaxLimit comes from an earlier delivery reply: with stock 50 and a maximum of 5 the
			// cap is 5; with no maximum the cap is the stock.
			if (mMaxLimit > 0) {
				mMaxBuyLimit = Math.min(mStock, mMaxLimit);
			} else {
				mMaxBuyLimit = productBean.Stock;
			}
			// Cross-border products show the delivery hint block, with the free-shipping text when
			// IsHaiTaoFree is also set.
			if (productBean.IsHaiTao) {
				mTxtHintContent.setVisibility(View.VISIBLE);
				mTxtHintTitle.setVisibility(View.VISIBLE);
				mRLProductHint.setVisibility(View.VISIBLE);
			}
			if (productBean.IsHaiTao && productBean.IsHaiTaoFree) {
				mTxtHintContent.setText(getString(R.string.product_hint_haitao_free));
			} else if (productBean.IsHaiTao && !productBean.IsHaiTaoFree) {
				mTxtHintContent.setText(getString(R.string.product_hint_haitao));
			}
			if (productBean.IsHaiTaoFree && !TextUtils.isEmpty(productBean.WareHorseName)) {
				findViewById(R.id.iherbPostLayout).setVisibility(View.GONE);
				wareHorseText.setText(productBean.WareHorseName);
				mTxtShipmenAddress.setText(productBean.WareHorseName);
			}

			// 产品标签
			if (!TextUtils.isEmpty(productBean.ProductTypeTag)) {
				findViewById(R.id.saleBandTitleLayout).setVisibility(View.VISIBLE);
				productTagImg.setVisibility(View.GONE);
				productTagText.setVisibility(View.GONE);
				if ("海淘".equals(productBean.ProductTypeTag)) {		
					productTagText.setVisibility(View.VISIBLE);
					productTagText.setText(productBean.ProductTypeTag);
				} else {	
					productTagImg.setImageResource(R.drawable.icon_product_shoping);
					productTagImg.setVisibility(View.VISIBLE);
				}
			} else {
				productTagText.setVisibility(View.GONE);
				productTagImg.setImageResource(R.drawable.icon_product_shoping);
				productTagImg.setVisibility(View.VISIBLE);
				findViewById(R.id.saleBandTitleLayout).setVisibility(View.VISIBLE);
			}
			
			updateAddCartState();

			productNameLabel.setText(productBean.Title);/** 商品标题 **/
			if (!TextUtils.isEmpty(productBean.Brief)) {
				subtitleText.setText(productBean.Brief);/** 商品描述 **/
			} else {
				subtitleText.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(productBean.Brief)) {
				mTxtProductDesc.setText(productBean.Brief);/** 底部商品描述 **/
			} else {
				mTxtProductDesc.setVisibility(View.GONE);
			}

			// The gallery adapter is rebuilt on every product reply and only then filled, and the
			// dots are rebuilt with the first one selected.
			if (productBean.ImgList != null) {
				if (imgs.size() > 0) {
					imgs.clear();
				}
				imageAdapter = new SaleProductImageAdapter(this, imgs, imageLoaderUtil);
				imageAdapter.setMinHeight(productImageLabel.getLayoutParams().height);
				imageAdapter.setMinWidth(productImageLabel.getLayoutParams().width);
				imageGallery.setAdapter(imageAdapter);
				imageGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						showImage(position);
					}
				});
				imgs.addAll(productBean.ImgList);
				pointLinear.removeAllViews();
				for (int i = 0; i < imgs.size(); i++) {
					ImageView pointView = new ImageView(this);
					if (i == 0) {
						pointView.setBackgroundResource(R.drawable.feature_point_cur);
					} else {
						pointView.setBackgroundResource(R.drawable.feature_point);
					}
					pointLinear.addView(pointView);
				}
			}

			// An unbuyable product or stock of 0 or less greys out and disables the add button;
			// the out-of-stock case also shows a toast.
			maxShopcount = productBean.Stock;
			if (!productBean.IsCanBuy) {
				addCarButton.setClickable(false);
				addCarButton.setBackgroundResource(R.drawable.bg_btn_no_focus);
			}
			if (productBean.Stock <= 0) {
				addCarButton.setClickable(false);
				addCarButton.setBackgroundResource(R.drawable.bg_btn_no_focus);
				DialogUtils.showCustomToastNoImg(mContext, toast, (Activity) mContext, R.id.toast_show_text, getResources().getString(R.string.stock_is_out));
			}
			// 得到颜色规格
			if (specList != null && specList.size() > 0)
				for (int i = 0; i < specList.size(); i++) {
					// Builds the variant label from the matching entry: "Color/Spec" when both are
					// set, only the colour when the spec is missing or "无", and only the spec when
					// the colour is missing or "无".
					if (Integer.parseInt(productId) == specList.get(i).ProductId) {
						if (!StringUtils.isEmpty(specList.get(i).Color) && !specList.get(i).Color.equals("无")) {
							if (!StringUtils.isEmpty(specList.get(i).Spec) && !specList.get(i).Spec.equals("无")) {
								color_guige_label_choose_after.setText(specList.get(i).Color + "/" + specList.get(i).Spec);
							} else {
								color_guige_label_choose_after.setText(specList.get(i).Color);
							}
						} else {
							color_guige_label_choose_after.setText(specList.get(i).Spec);
						}
						flag = true;
						continue;
					}
				}
			// Saves a browse record in the local database, using the promotion price when it is
			// above 0 and the first image as the picture.
			ProductBean product = new ProductBean();
			product.ID = productBean.ID;
			product.Name = productBean.Title;
			product.DeputyName = productBean.PromName;/** 促销描述 **/
			if (productBean.PromPrice > 0) {
				product.Price = productBean.PromPrice;
			} else {
				product.Price = productBean.Price;
			}
			product.MarketPrice = productBean.MarketPrice;
			product.ProductType = 0;
			if (productBean.ImgList != null && productBean.ImgList.size() > 0) {
				product.PicUrl = productBean.ImgList.get(0).ImgUrl;
			}
			dao.addBrowseRecord(product);

			// The promotion price takes the place of the list price whenever it is above 0, the
			// same rule used in the browse record, sharing and chat.
			if (productBean.PromPrice > 0) {
				salePriceText.setText(Util.getPriceString(Util.getDecimalPoint(productBean.PromPrice).doubleValue()));/** 最低价 **/
			} else {
				salePriceText.setText(Util.getPriceString(Util.getDecimalPoint(productBean.Price).doubleValue()));/** 最低价 **/
			}
			productdetail_linear.setVisibility(View.VISIBLE);

		} else {
			productNoExit();
		}

	}

	/**
	 * Sets buttons for the sale modes: flash-buy products that are not cross-border get the haitao
	 * bar and a disabled add button. Seckill products show the countdown or a state text, and
	 * one-click products switch to the seckill bottom bar, enabled only while the sale runs with
	 * stock.
	 */
	private void updateAddCartState() {
		if (productBean.IsFlashBuy && !productBean.IsHaiTao) {
			product_haitao_linear.setVisibility(View.VISIBLE);
			addCarButton.setClickable(false);
			addCarButton.setBackgroundResource(R.drawable.bg_btn_no_focus);
		}
		//限时秒杀
		if (productBean.IsSecondKill) {
			rl_seckill.setVisibility(View.VISIBLE);
			killTextView = kill_text;
			// SecondKillState 1 counts down to the start, 0 counts down to the end (or shows sold
			// out or a zero time), and 2 shows that the sale has ended.
			if (productBean.SecondKillState == 1) {// 1未开始
				time = productBean.SecondKillTime;
				showTime(time);
			} else if (productBean.SecondKillState == 0) {// 0进行中
				if (productBean.Stock <= 0) {
					killTextView.setText("已抢光");
				} else {
					if (productBean.SecondKillTime <= 0) {
						killTextView.setText("0时0分0秒后结束");
					} else {
						time = productBean.SecondKillTime;
						showTime(time);
					}
				}
			} else if (productBean.SecondKillState == 2) {// 2结束
				killTextView.setText("秒杀已结束");

			}

		}
		//一键购物车
		if (productBean.OneKeyShop) {
			linearAdd.setVisibility(View.GONE);
			linearKillAdd.setVisibility(View.VISIBLE);
			// The one-click bar is enabled only in state 0 with stock above 0; states 1 and 2 and
			// an empty stock disable it through hideKillBottom.
			switch (productBean.SecondKillState ) {
			case 0://秒杀进行中
				if(productBean.Stock <= 0){
					hideKillBottom();
				}else{
					addTocar.setClickable(true);
					addTocar.setBackgroundResource(R.drawable.bg_btn_focus);
					killTocar.setEnabled(true);
				}
				break;
			case 1://秒杀未开始
				hideKillBottom();
				break;
			case 2:
				hideKillBottom();
				break;
			}
			
		}
	}

	/**
	 * 隐藏一键购物车
	 */
	private void hideKillBottom() {
		// Disables both buttons of the one-click bar and gives the add button the unfocused
		// background.
		addTocar.setClickable(false);
		addTocar.setBackgroundResource(R.drawable.bg_btn_no_focus);
		killTocar.setEnabled(false);
	}
	/**
	 * 秒杀时间
	 * 
	 * @param killtime
	 */
	 
	private void showTime(int killtime) {
		// Renders the countdown from killtime seconds, colours the digits orange, then schedules
		// the next tick one second later. When the count reaches 0 it reloads the product so the
		// page picks up the new sale state.
		time = killtime;
		// For 90061 seconds: 1 day, then (90061 - 86400) / 3600 gives 1 hour, 61 / 60 gives 1
		// minute, and 1 second is left.
		int day = (int) Math.floor(time / (60 * 60 * 24));// 天
		int hour = (int) Math.floor((time - day * 24 * 60 * 60) / (60.0 * 60.0));// 时
		int minter = (int) Math.floor((time - day * 24 * 60 * 60 - hour * 60 * 60) / 60.0);// 分
		int mtie = time - day * 24 * 60 * 60 - hour * 60 * 60 - minter * 60;// 秒
		// Hours under 10 are padded with a leading zero, so their span is 2 characters long.
		int hourLength = String.valueOf(hour).length();
		if(hour<10){
			hourLength = 2;
		}

		// Before the start the text is "还有1天01时01分01秒开始": the day digit is at offset 2, hours
		// start at 4, minutes at 7 and seconds at 10, which the three spans below cover.
		if (productBean.SecondKillState == 1) {
			if (day > 0) {
				ss = new SpannableString("还有" + day + "天" + (hour < 10 ? "0" + hour : hour) + "时" + (minter < 10 ? "0" + minter : minter) + "分"
						+ (mtie < 10 ? "0" + mtie : mtie) + "秒开始");
				startLength = 4;
				ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.brightOrange)), 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				ss = new SpannableString("还有" + (hour < 10 ? "0" + hour : hour) + "时" + (minter < 10 ? "0" + minter : minter) + "分"
						+ (mtie < 10 ? "0" + mtie : mtie) + "秒开始");
				startLength = 2;
			}
			ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.brightOrange)), startLength, startLength + hourLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.brightOrange)), startLength + hourLength + 1, startLength + hourLength + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.brightOrange)), startLength + hourLength + 4, startLength + hourLength + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			killTextView.setText(ss);
			notifyTime = System.currentTimeMillis() / 1000;
		} else if (productBean.SecondKillState == 0) {
			// While running the text starts with the day or hour digits, for example
			// "1天01时01分01秒后结束", so startLength is 3 with days and 0 without.
			if (day > 0) {
				ss = new SpannableString(day + "天" + (hour < 10 ? "0" + hour : hour) + "时" + (minter < 10 ? "0" + minter : minter) + "分"
						+ (mtie < 10 ? "0" + mtie : mtie) + "秒后结束");
				ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.brightOrange)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				startLength = 3;
			} else {
				ss = new SpannableString((hour < 10 ? "0" + hour : hour) + "时" + (minter < 10 ? "0" + minter : minter) + "分"
						+ (mtie < 10 ? "0" + mtie : mtie) + "秒后结束");
				startLength = 0;
			}
			ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.brightOrange)), startLength, startLength + hourLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.brightOrange)), startLength + hourLength + 1, startLength + hourLength + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.brightOrange)), startLength + hourLength + 4, startLength + hourLength + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			killTextView.setText(ss);
			notifyTime = System.currentTimeMillis() / 1000;
		}
		// The tick sent here arrives as message 1 in dealWithMessage, which calls showTime again
		// with the decremented time.
		time--;
		if (time > 0) {
			Message msg = handler.obtainMessage(1);
			handler.sendMessageDelayed(msg, 1000);
		} else {
			loadIntroductionData();
		}
	}

	/**
	 * Moves the selected dot from positon to cur. It returns without change when either index has
	 * no dot, for example before the gallery is filled.
	 */
	public void changePointView(int cur) {
		View firstview = pointLinear.getChildAt(positon);
		View curView = pointLinear.getChildAt(cur);
		if (null == firstview || null == curView) {
			return;
		}
		ImageView pointView = (ImageView) firstview;
		ImageView pointCurView = (ImageView) curView;
		pointView.setBackgroundResource(R.drawable.feature_point);
		pointCurView.setBackgroundResource(R.drawable.feature_point_cur);
		pointView.setPadding(4, 0, 0, 0);
		pointCurView.setPadding(4, 0, 0, 0);
		positon = cur;
	}

	/**
	 * 促销信息
	 */
	private void getPromotion() {
		// Needs productBean.Code, so it is only called from the product reply; the reply arrives
		// as GETPROMOTION_MSGID and hides the loading bar shown here.
		load_progress_linear.setVisibility(View.VISIBLE);
		RequestParams params = new RequestParams();
		params.addBodyParameter("pid", productId);
		params.addBodyParameter("pCode",productBean.Code);
		params.addBodyParameter("PromId",promId);
		NetWorkUtils.request(mContext, params, new PromotionListParser(1), handler, "ProductProm", GETPROMOTION_MSGID);
	}

	/**
	 * Rebuilds the promotion rows: gift types first, then exchange types, then all others, each
	 * row with its own icon. With an empty list only the top margin is reset and the existing rows
	 * stay.
	 */
	private void showPromotionData(ArrayList<PromotionInfoBean> promlist) {
		LinearLayout.LayoutParams proParams = (LinearLayout.LayoutParams) promationLayout.getLayoutParams();
		if (promlist == null || promlist.size() < 1) {
			proParams.topMargin = 0;
		} else {
			if (promationLayout.getChildCount() > 0) {
				promationLayout.removeAllViews();
			}
			int size = promlist.size();
			View view;
			promProList.clear();
			promHuangList.clear();
			promList.clear();
			// PromTypeId 2 is an exchange, 11, 12 and 14 are gifts, and every other value is a
			// general promotion.
			for (int i = 0; i < size; i++) {
				if (promlist.get(i).PromTypeId == 2) {
					PromotionInfoBean p = promlist.get(i);
					promHuangList.add(p);
				} else if (promlist.get(i).PromTypeId == 11 || promlist.get(i).PromTypeId == 12 || promlist.get(i).PromTypeId == 14) {
					PromotionInfoBean p = promlist.get(i);
					promProList.add(p);
				} else {
					PromotionInfoBean p = promlist.get(i);
					promList.add(p);
				}
			}
			for (int i = 0; i < promProList.size(); i++) {
				view = inflater.inflate(R.layout.product_promt, null);
				LinearLayout product_promt_linear = (LinearLayout) view.findViewById(R.id.product_promt_linear);
				// 促销
				TextView promotionLabel1 = (TextView) view.findViewById(R.id.prompt_type1);
				// 附加
				TextView promotionLabel2 = (TextView) view.findViewById(R.id.prompt_type2);
				TextView promotionPrompt = (TextView) view.findViewById(R.id.promotion_prompt);
				ImageView imgPromptType = (ImageView) view.findViewById(R.id.imgPrompt_type);
				// The icon is only set while the current fragment is added, so resources are not
				// read from a page that is being taken down.
				if (this.mContent.isAdded()) {
					imgPromptType.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_sell_give));
				}
				promotionLabel1.setText("赠");
				// The row's plain tag holds the bean and the keyed tag its index within its own
				// group list; promotionListener reads both.
				product_promt_linear.setTag(R.id.index_prom, i);
				promotionLabel1.setVisibility(View.GONE);
				promotionLabel2.setVisibility(View.GONE);
				promotionPrompt.setText(promProList.get(i).PromName);
				product_promt_linear.setOnClickListener(promotionListener);
				product_promt_linear.setTag(promProList.get(i));
				product_promt_linear.setTag(R.id.index_prom, i);
				promationLayout.addView(view);
			}
			for (int i = 0; i < promHuangList.size(); i++) {
				view = inflater.inflate(R.layout.product_promt, null);
				LinearLayout product_promt_linear = (LinearLayout) view.findViewById(R.id.product_promt_linear);
				// 促销
				TextView promotionLabel1 = (TextView) view.findViewById(R.id.prompt_type1);
				// 附加
				TextView promotionLabel2 = (TextView) view.findViewById(R.id.prompt_type2);
				TextView promotionPrompt = (TextView) view.findViewById(R.id.promotion_prompt);
				ImageView imgPromptType = (ImageView) view.findViewById(R.id.imgPrompt_type);
				if (this.mContent.isAdded()) {
					imgPromptType.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_sell_change));
				}
				promotionLabel2.setText("换");
				product_promt_linear.setTag(R.id.index_prom, i);
				promotionLabel2.setVisibility(View.GONE);
				promotionLabel1.setVisibility(View.GONE);
				promotionPrompt.setText(promHuangList.get(i).PromName);
				product_promt_linear.setOnClickListener(promotionListener);
				product_promt_linear.setTag(promHuangList.get(i));
				product_promt_linear.setTag(R.id.index_prom, i);
				promationLayout.addView(view);
			}
			for (int i = 0; i < promList.size(); i++) {
				view = inflater.inflate(R.layout.product_promt, null);
				LinearLayout product_promt_linear = (LinearLayout) view.findViewById(R.id.product_promt_linear);
				// 促销
				TextView promotionLabel1 = (TextView) view.findViewById(R.id.prompt_type1);
				// 附加
				TextView promotionLabel2 = (TextView) view.findViewById(R.id.prompt_type2);
				TextView promotionPrompt = (TextView) view.findViewById(R.id.promotion_prompt);
				ImageView imgPromptType = (ImageView) view.findViewById(R.id.imgPrompt_type);
				if (this.mContent.isAdded()) {
					imgPromptType.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_promotion));
				}
				promotionLabel2.setText("促");
				product_promt_linear.setTag(R.id.index_prom, i);
				promotionLabel2.setVisibility(View.GONE);
				promotionLabel1.setVisibility(View.GONE);
				promotionPrompt.setText(promList.get(i).PromName);
				// General promotions skip promotionListener and open their target directly through
				// onClickPromLayout.
				final PromotionInfoBean promInfobean = promList.get(i);
			    final int	promIdValue = promList.get(i).PromId	;
				product_promt_linear.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						onClickPromLayout(promInfobean);
					}
				});
				product_promt_linear.setTag(promList.get(i));
				product_promt_linear.setTag(R.id.index_prom, i);
				promationLayout.addView(view);
			}
		}
	}

	/**
	 * Opens PromotionActivity with the matching group list and a flag of "1" for exchange or "2"
	 * for gift, and passes the row's index in that list as a string. Exchange rows are also logged
	 * as a click event.
	 */
	private View.OnClickListener promotionListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(ProductDetailsActivity.this, PromotionActivity.class);
			PromotionInfoBean infoBean = (PromotionInfoBean) v.getTag();
			if (infoBean != null && infoBean.PromTypeId == 2) {
				intent.putExtra("promList", promHuangList);
				intent.putExtra("flag", "1");
				long endTime = System.currentTimeMillis() / 1000;
				LogUtil.getInstance(mContext).clickEvent(String.valueOf(time), sourceUrl, currentUrl, null, null, null, String.valueOf(endTime), "2", "125", "" + productBean.ID, oneChannel,
						twoChannel, threeChannel, fourChannel, null);
			} else if (infoBean != null && (infoBean.PromTypeId == 11 || infoBean.PromTypeId == 12 || infoBean.PromTypeId == 14)) {
				intent.putExtra("promList", promProList);
				intent.putExtra("flag", "2");
			}
			intent.putExtra("index", "" + v.getTag(R.id.index_prom));
			startActivity(intent);
		}
	};

	private EmptyLoadingView.OnCallBackListener onCallBackListener = new EmptyLoadingView.OnCallBackListener() {

		@Override
		public void onCallBack() {
			finish();
		}
	};

	/**
	 * Requests ProductInfo for productId, adding promId when it is set, and hides the details
	 * until showData makes them visible. In barcode mode with no id and an empty barcode the page
	 * closes instead.
	 */
	private void loadIntroductionData() {
		if (productId == null && isbarcode && "".equals(barcode)) {
			finish();
		} else {
			showProgress();
			productdetail_linear.setVisibility(View.INVISIBLE);
			RequestParams params = new RequestParams();
			params.addBodyParameter("pid", productId);
			if(!TextUtils.isEmpty(promId)){
			     params.addBodyParameter("promId", promId);
		  }
			LogUtils.e("pid---->"+productId);
			LogUtils.e("promId---->"+promId);
			NetWorkUtils.request(mContext, params, new ProductParser(), handler, "ProductInfo", GETPRODUCT_MSGID);
		}
	}

	/**
	 * The reply, GETCARTOVER_MSGID, stores the server cart quantity and updates the badge.
	 */
	private void loadBuyCartNumData() {
		RequestParams params = new RequestParams();
		NetWorkUtils.request(mContext, params, new CartNumParser(), handler, "GetShoppingCartQtyReq", GETCARTOVER_MSGID, 6);
	}

	/**
	 * The reply, MSG_ADDRESS, writes the region list into the local database used by the picker.
	 */
	private void queryAddress() {
		RequestParams params = new RequestParams();
		NetWorkUtils.request(mContext, params, new AddressParser(), handler, "GetRegionData", MSG_ADDRESS);
	}

	/**
	 * Consumes every touch on the first-visit overlay, so views under it get none.
	 */
	private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// 点击屏幕不触发浮层下面的事件
			return true;
		}
	};

	/**
	 * Shows the coupon row only when there is at least one coupon to show and AllCouponNum is
	 * above 0, as received/total, for example 2/5, with the received count in orange. Tapping the
	 * row opens the coupon dialog.
	 */
	private void initCoupons(final GoodsCouponsBean bean) {
		if (bean != null) {
			if (bean.ShowCouponslist != null && bean.ShowCouponslist.size() > 0 && bean.AllCouponNum > 0) {
				GCBean = bean;
				product_detail_coupons_layout.setVisibility(View.VISIBLE);
				coupons_count_text.setText(Html.fromHtml("<font color='#FE6700'>" + bean.ReceivedNum + "</font>/" + bean.AllCouponNum));
				product_detail_coupons_layout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showCouponsDialog(bean.ShowCouponslist);
					}
				});
			} else {
				product_detail_coupons_layout.setVisibility(View.GONE);
			}
		} else {
			product_detail_coupons_layout.setVisibility(View.GONE);
		}
	}

	/**
	 *优惠券
	 */
	private void showCouponsDialog(ArrayList<ProductCouponBean> showCouponslist) {
		// Shows the coupon list at the bottom of the screen, full display width and half its
		// height.
		if (showCouponslist != null || showCouponslist.size() > 0) {
			View view = null;
			// The dialog, its adapter and click handlers are built on the first call only; later
			// calls show the same dialog, still on the list it was built with.
			if (couponDialog == null) {
				view = LayoutInflater.from(mContext).inflate(R.layout.dialog_coupon_list, null);
				couponDialog = new BaseDialog(mContext, view);
				ImageView close = (ImageView) view.findViewById(R.id.dialog_coupon_close_img);
				close.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						couponDialog.dismiss();
					}
				});
				ListView listview = (ListView) view.findViewById(R.id.dialog_coupon_listview);
				adapter = new ProductCouponAdapter(mContext, showCouponslist);
				listview.setAdapter(adapter);
				listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
						if (adapter != null) {
							ArrayList<ProductCouponBean> list = adapter.getList();
							if (list != null && list.size() > 0) {
								ProductCouponBean bean = list.get(position);
								if (bean != null) {
									// Received coupons ignore taps. Guests are sent to login;
									// signed-in users send SendCoupon for this coupon's key and
									// description.
									if (!bean.IsReceive) {
										if (!MyzjApplication.isLogin(mContext)) {
											mContext.startActivity(new Intent(mContext, LoginActivity.class));
										} else {
											ProductCouponReq req = new ProductCouponReq();
											ProductCouponReq.SendDescription send = new ProductCouponReq.SendDescription();
											send.CouponKey = bean.CouponKey;
											send.SendDescription = bean.CouponDescription;
											req.SendInfoSecuritys.add(send);
											ProductDetailsActivity.this._position = position;
											showProgress();
											String url = Config.getUrl(mContext, 6, "SendCoupon", "gateway/");
											GsonRequest<OldBaseBean> request = new GsonRequest<OldBaseBean>(mContext, Method.POST, url, OldBaseBean.class, req, getResListener(), getErrorListener());
											MyzjApplication.getInstance().addToRequestQueue(request);
										}
									}
								}
							}
						}
					}
				});

				Window window = couponDialog.getWindow();
				window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
				// 设置弹出动画
				window.setWindowAnimations(R.style.mypopwindow_anim_style);
			}
			couponDialog.show();
			WindowManager windowManager = getWindowManager();
			Display display = windowManager.getDefaultDisplay();
			WindowManager.LayoutParams lp = couponDialog.getWindow().getAttributes();
			lp.width = display.getWidth(); // 设置宽度
			lp.height = display.getHeight() / 2; // 设置高度
			couponDialog.getWindow().setAttributes(lp);
		}
	}

	/**
	 * On success marks the coupon at _position as received, increases the received count (2/5
	 * becomes 3/5), logs the claim and shows a toast. A failure shows the server's error message.
	 */
	public Response.Listener<OldBaseBean> getResListener() {
		Response.Listener<OldBaseBean> listener = new Response.Listener<OldBaseBean>() {
			@Override
			public void onResponse(OldBaseBean response) {
				cancelProgress();
				if (response.Success) {
					if (adapter != null) {
						ArrayList<ProductCouponBean> list = adapter.getList();
						if (list != null && list.size() > 0) {
							ProductCouponBean bean = list.get(_position);
							if (bean != null) {
								if (GCBean != null) {
									GCBean.ReceivedNum = GCBean.ReceivedNum + 1;
									coupons_count_text.setText(Html.fromHtml("<font color='#FE6700'>" + GCBean.ReceivedNum + "</font>/" + GCBean.AllCouponNum));
								}

								long endTime = System.currentTimeMillis() / 1000;
								LogUtil.getInstance(mContext).clickEvent(String.valueOf(time), sourceUrl, currentUrl, null, null, null, String.valueOf(endTime), "2", "123", bean.CouponKey, oneChannel,
										twoChannel, threeChannel, null, null); // 领券
								bean.IsReceive = true;
								adapter.notifyDataSetChanged();
								ToastUtil.show(mContext, "领券成功");
							}
						}
					}
				} else {
					ToastUtil.show(mContext, response.ErrorMsg);
				}
			}
		};
		return listener;
	}

	/*
	 * 错误事件
	 */
	@Override
	public Response.ErrorListener getErrorListener() {
		// Shared Volley error path: hides the progress indicator, shows the generic server error
		// and prints the stack trace.
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				cancelProgress();
				ToastUtil.show(mContext, R.string.server_error_base_msg);
				error.printStackTrace();
			}
		};
		return errorListener;
	}

	/**
	 * Receives every NetWorkUtils reply and the countdown tick, keyed by msg.what. A null msg.obj
	 * means the request failed, and most cases then show a timeout toast or the not-found view.
	 */
	@Override
	public void dealWithMessage(Message msg) {
		switch (msg.what) {
			// Skips the redraw when less than one second has passed since the last render, so
			// doubled ticks do not speed up the countdown.
			case 1: {
				// 秒杀倒计时
				long nextNotifyTime = System.currentTimeMillis() / 1000;
				if (nextNotifyTime - notifyTime >= 1) {
					showTime(time);
				}
				break;
			}
			case GET_PRODUCT_DETAILS_MSGID:
				mProductInfoFragment.deelWithMessage(msg);
				break;
			// A successful reply replaces the specs, then shows coupons and product data, reports
			// the trail and requests promotions; this order is needed because getPromotion reads
			// productBean. A reply without a product shows the error dialog, which closes the
			// page.
			case GETPRODUCT_MSGID:
				cancelProgress();
				if (msg.obj != null) {
					PubBean bean = (PubBean) msg.obj;
					if (bean.Success && bean.Data instanceof ProductParser.ProductDetailReturn) {
						ProductParser.ProductDetailReturn tempReturn = (ProductParser.ProductDetailReturn) bean.Data;
						mProductPropertyInfoList = tempReturn.productPropertyInfoList;
						if (tempReturn != null) {
							productBean = tempReturn.productBean;
							if (productBean != null) {
								if (tempReturn.speclist != null && tempReturn.speclist.size() > 0) {
									if (specList.size() > 0) {
										specList.clear();
									}
									specList.addAll(tempReturn.speclist);
								}
								initCoupons(tempReturn.goodsCouponsBean);
								showData();
								upLoadGrowing();
								getPromotion();
							} else {
								showHint(bean.ErrorMsg);
							}
						}
					} else {
						showHint(bean.ErrorMsg);
						productNoExit();
					}
				} else {
					updateErrorGUI();
					productNoExit();
				}
				break;
			// Runs even when the promotion request failed, because the comment total and comment
			// list are only requested here, after promotions.
			case GETPROMOTION_MSGID:
				load_progress_linear.setVisibility(View.GONE);
				if (msg.obj != null) {
					PubBean bean = (PubBean) msg.obj;
					if (bean.Success) {
						PromotionListParser.PromotionReturn promotionReturn = (PromotionListParser.PromotionReturn) bean.Data;
						if (promotionReturn != null) {
							if (promotionReturn.promotionlist != null && promotionReturn.promotionlist.size() > 0) {
								showPromotionData(promotionReturn.promotionlist);
								FontsManager.changeFonts(promationLayout);
							}
						}
					}
				} else {
					DialogUtils.showCustomToastNoImg(mContext,toast, this, R.id.toast_show_text, "连接超时,请重试!");
				}
				loadCommentTotal();
				loadCommentList();
				break;
			// Stores the fetched regions so the picker can read them.
			case MSG_ADDRESS:
				if (msg.obj != null) {
					PubBean bean = (PubBean) msg.obj;
					if (bean.Success) {
						if (bean.Data == null) {
							return;
						}
						ArrayList<AddressBean> list = (ArrayList<AddressBean>) bean.Data;
						dao.insertAddress(list);
					}
				}
				break;
			// The default region is cached and shown, then used at once for the delivery request.
			// Without one, the shipment address text is shown and the picker opens later on the
			// first add-to-cart.
			case MSG_PRODUCT_DAFAULT: {
				PubBean bean = (PubBean) msg.obj;
				if (bean != null && bean.Success) {
					mProductDefaultAddressReturn = (ProductAddressParser.ProductAddressReturn) bean.Data;
					if (!TextUtils.isEmpty(mProductDefaultAddressReturn.AddInfo)) {
						mTxtDeliveryAddress.setText(mProductDefaultAddressReturn.AddInfo);
						CacheUtils.saveObject(mContext, "ProductAddressReturn", mProductDefaultAddressReturn);
					}
					loadProductDeliveryRequest(productId, mProductDefaultAddressReturn.ProvinceId, mProductDefaultAddressReturn.CityId, mProductDefaultAddressReturn.AreaId);
				} else {
					cancelProgress();
					mTxtShipmenAddress.setVisibility(View.VISIBLE);
				}
				break;
			}
			// Delivery info replaces the warehouse, tips and buy limits for the chosen region;
			// hint and tag rows are hidden when the reply has none.
			case MSG_PRODUCT_DELIVERY:
				cancelProgress();
				if (msg.obj != null) {
					PubBean bean = (PubBean) msg.obj;
					if (bean.Success) {
						ProductDeliveryParser.ProductDeliveryReturn productDeliveryReturn = (ProductDeliveryParser.ProductDeliveryReturn) bean.Data;
						mLLTag.removeAllViews();
						mTxtShipmenAddress.setVisibility(View.VISIBLE);
						mTxtShipmenAddress.setText(productDeliveryReturn.WareHouseName);
						mTxtHintContent.setText(productDeliveryReturn.DeliveryTips);
						mPromBuyLimit = productDeliveryReturn.MinQuantity;
						mStock = productDeliveryReturn.Stock;
						mMaxLimit = productDeliveryReturn.MaxQuantity;
						// Same cap rule as showData: for example, stock 8 with a maximum of 10
						// gives 8.
						if (mMaxLimit > 0) {
							mMaxBuyLimit = Math.min(mStock, mMaxLimit);
						} else {
							mMaxBuyLimit = mStock;
						}
						if (TextUtils.isEmpty(productDeliveryReturn.DeliveryTips)) {
							mTxtHintContent.setVisibility(View.GONE);
							mTxtHintTitle.setVisibility(View.GONE);
						} else {
							mTxtHintContent.setVisibility(View.VISIBLE);
							mTxtHintTitle.setVisibility(View.VISIBLE);
						}
						if (productDeliveryReturn.TipList != null && productDeliveryReturn.TipList.size() != 0) {
							mLLTag.setVisibility(View.VISIBLE);
							addTag(productDeliveryReturn.TipList);
						} else {
							mLLTag.setVisibility(View.GONE);
						}
					}
				}
				break;
			// After a successful add the stored cart count is raised by numcar so the badge
			// updates at once, and the cart-count request then replaces it with the server value.
			case ADD_BUYCAR_MSGID:
				cancelProgress();

				if (msg.obj != null) {
					PubBean bean = (PubBean) msg.obj;
					if (bean.Success) {
						if (productId != null && !"".equals(productId)) {
							GAUtils.staticEvent(mContext, comFromRec, "m_addtocart", productId);
							loadBuyCartNumData();
							int num = SharedprefUtil.get(mContext, "cart_num_flag", 0) + numcar;
							SharedprefUtil.save(mContext, "cart_num_flag", num);
						}
						
						if (productImageLabel != null) {
							addCarAnimation(productImageLabel, false);
						}
						DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, getString(R.string.add_buy_cart_success));
						upLoadGrowingAddCar();
						updataCarNum();
					} else {
						DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, bean.ErrorMsg == null || "null".equals(bean.ErrorMsg) ? "暂无数据，请稍后再试！" : bean.ErrorMsg);
					}
				}
				break;
			case ADDFAV_MSGID:
				cancelProgress();
				if (msg.obj != null) {
					PubBean bean = (PubBean) msg.obj;
					// Only Success together with StatusCode 1 counts as done; any other result
					// shows the server message, or a default text when that message is null or
					// "null".
					if (bean.Success && bean.StatusCode == 1) {
						productBean.IsCollect = true;
						ToastUtil.show(mContext, R.string.add_collect_success);
					} else {
						DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, bean.ErrorMsg == null || "null".equals(bean.ErrorMsg) ? "暂无数据，请稍后再试！" : bean.ErrorMsg);
					}
				}else {
					DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, "连接超时,请重试!");
				}
				break;
			case DELETEFAV_MSGID:
				cancelProgress();
				if (msg.obj != null) {
					PubBean bean = (PubBean) msg.obj;
					if (bean.Success && bean.StatusCode == 1) {
						productBean.IsCollect = false;
					} else {
						DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, bean.ErrorMsg == null || "null".equals(bean.ErrorMsg) ? "暂无数据，请稍后再试！" : bean.ErrorMsg);
					}
				}else {
					DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, "连接超时,请重试!");
				}
				break;
			// Stores the server quantity as cart_num_flag, which updataCarNum reads, and redraws
			// the cart icon.
			case GETCARTOVER_MSGID:
				if (msg.obj != null) {
					PubBean bean = (PubBean) msg.obj;
					if (bean.Success) {
						CartNumParser.CartNumReturn cartReturn = (CartNumParser.CartNumReturn) bean.Data;
						if (cartReturn.cartOverView != null) {
							SharedprefUtil.save(mContext, "cart_num_flag", cartReturn.cartOverView.Qty);
							addNum = cartReturn.cartOverView.Qty;
							updataCarNum();
							setCartImage(buyCartNum, (TextView) findViewById(R.id.add_label), productId);
						}
					}
				}else {
					DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text, "连接超时,请重试!");
				}
				break;
		}
	}


	/**
	 * 上传加车轨迹
	 */
	private void upLoadGrowingAddCar() {
		// Reports an add-to-cart trail to the chat SDK with the product title and page URL;
		// startAction returns 0 on success, and any other code is logged.
		if (productBean != null ){
			JSONObject props = new JSONObject();
			try {
				props.put("sku_id", productId);
				props.put("prom_id_str", promId);
				props.put("sku_name", productBean.Title);
				props.put("sku_price", productBean.PromPrice);
				props.put("stock", productBean.Stock);
				props.put("product_type_str", productBean.ProductType + "");
				props.put("brand_id_str", productBean.BrandId + "");
				props.put("category_id1_str", productBean.FirstCateId + "");
				props.put("category_id2_str", productBean.SecondCateId + "");
				props.put("category_id3_str", productBean.ThirdCateId + "");
				props.put("malltype_str", productBean.MallType);
				props.put("brand_str", productBean.Brand);
				props.put("category_1_str", productBean.FirstCateName);
				props.put("category_2_str", productBean.SecondCateName);
				props.put("category_3_str", productBean.ThirdCateName);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			TrailActionBody trailparams = new TrailActionBody();
			trailparams.ttl = productBean.Title;
			trailparams.url = "http://m.shop.example/Goods/"+productId+".html";
			int action = Ntalker.getInstance().startAction(trailparams);
			if (action == 0) {
				Log.e("startAction", "上传轨迹成功");
			} else {
				Log.e("startAction", "上传轨迹失败，错误码:" + action);
			}
		}

	}
	/**
	 * Same trail report as upLoadGrowingAddCar, sent once for each successful product reply.
	 */
	private void upLoadGrowing() {
		if (productBean != null ){
			JSONObject props = new JSONObject();
			try {
				props.put("sku_id", productId + "");
				props.put("prom_id_str", promId);
				props.put("sku_name", productBean.Title);
				props.put("sku_price", productBean.PromPrice);
				props.put("stock", productBean.Stock);
				props.put("product_type_str", productBean.ProductType + "");
				props.put("brand_id_str", productBean.BrandId + "");
				props.put("category_id1_str", productBean.FirstCateId + "");
				props.put("category_id2_str", productBean.SecondCateId + "");
				props.put("category_id3_str", productBean.ThirdCateId + "");
				props.put("malltype_str", productBean.MallType);
				props.put("brand_str", productBean.Brand + "");
				props.put("category_1_str", productBean.FirstCateName + "");
				props.put("category_2_str", productBean.SecondCateName + "");
				props.put("category_3_str", productBean.ThirdCateName + "");
			
			} catch (JSONException e) {
				e.printStackTrace();
			}

			TrailActionBody trailparams = new TrailActionBody();
			trailparams.ttl = productBean.Title;
			trailparams.url = "http://m.shop.example/Goods/"+productId+".html";
			int action = Ntalker.getInstance().startAction(trailparams);
			if (action == 0) {
				Log.e("startAction", "上传轨迹成功");
			} else {
				Log.e("startAction", "上传轨迹失败，错误码:" + action);
			}
		}

	}

	/**
	 * Requests the comment totals for productId, skipped when it is empty; the reply fills the
	 * picture and total counters and the summary line.
	 */
	private void loadCommentTotal() {
		if(!StringUtils.isEmpty( productId)){
			Map<String, String> params = new HashMap<String, String>();
			params.put("ProductId", productId);
			String url = Config.getUrl(mContext, 6, "GetProductCommentTotalReq");
			GsonRequest<GetProductCommentTotalResult> request = new GsonRequest<GetProductCommentTotalResult>(mContext, Method.POST, url, GetProductCommentTotalResult.class, params, getCommentTotalResListener(), getErrorListener());
			MyzjApplication.getInstance().addToRequestQueue(request);
		}
	}

	public Response.Listener<GetProductCommentTotalResult> getCommentTotalResListener() {
		Response.Listener<GetProductCommentTotalResult> listener = new Response.Listener<GetProductCommentTotalResult>() {
			@Override
			public void onResponse(GetProductCommentTotalResult response) {
				Util.showMsg(ProductDetailsActivity.this, response.Msg);
				if (response != null) {
					if (response.Success && response.Data != null) {
						product_detail_img_comment_count.setText("有图评价（"+response.Data.ImgCount+"）");
						product_detail_all_comment_count.setText("全部评价（"+response.Data.AllCount+"）");
						// The summary line shows ShowTitle in orange and the total count in grey,
						// for example "(120人)".
						commentCountText.setText(Html.fromHtml("其他麻麻怎么说  <font color='#fe6700' >"+response.Data.ShowTitle+"  </font><font color='#999999'>("+response.Data.AllCount+"人)</font>"));
					}else{
						ToastUtil.show(mContext, response.ErrorMsg);
					}
				}
			}
		};
		return listener;
	}

	/**
	 * Empty content shows nothing. Otherwise a one-button dialog appears, and its button closes
	 * the page.
	 */
	private void showHint(String content) {
		if (!TextUtils.isEmpty(content)) {
			createOneBtnDialog(content, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}

	/**
	 * 配送标签
	 */
	private void addTag(ArrayList<ProductDetailBean.ProductTip> tipList) {
		// Adds one icon-and-title item per tip to the flow layout. TitleColor must be a string
		// Color.parseColor accepts, such as "#FF6600", otherwise it throws
		// IllegalArgumentException.
		for (int i = 0; i < tipList.size(); i++) {
			ProductDetailBean.ProductTip bean = tipList.get(i);
			if (bean != null) {
				View view = LayoutInflater.from(mContext).inflate(R.layout.product_tip_list_item, null);
				ImageView img = (ImageView) view.findViewById(R.id.tip_list_item_img);
				ImageLoader.getInstance().displayImage(bean.IconUrl, img);
				TextView text = (TextView) view.findViewById(R.id.tip_list_item_text);
				text.setText(bean.Title);
				text.setTextColor(Color.parseColor(bean.TitleColor));
				view.setPadding(0, 0, DisplayUtil.px2dip(mContext, 10), 0);
				mLLTag.addView(view);
			}
		}
	}

	private TextView getTextView(String str) {
		TextView txtView = new TextView(mContext);
		txtView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		txtView.setPadding(0, 0, 30, 10);
		txtView.setTextSize(12);
		txtView.setTextColor(getResources().getColor(R.color.brightOrange));
		txtView.setText(str);
		return txtView;
	}

	/**
	 * Requests the newest comments of all kinds, first page of 10, for productId.
	 */
	private void loadCommentList() {
		if(!StringUtils.isEmpty( productId)){
			Map<String, String> params = new HashMap<String, String>();
			params.put("ProductId", productId);
			params.put("CommentType", "0");//0全部 1文字 2图文
			params.put("PageIndex", "0");
			params.put("PageSize", "10");
			params.put("SceneType", "1"); //1最新 2热门
			String url = Config.getUrl(mContext, 6, "GetProductCommentListReq");
			GsonRequest<GetProductCommentListResult> request = new GsonRequest<GetProductCommentListResult>(mContext, Method.POST, url, GetProductCommentListResult.class, params, getCommentListResListener(), getErrorListener());
			MyzjApplication.getInstance().addToRequestQueue(request);
		}
	}

	public Response.Listener<GetProductCommentListResult> getCommentListResListener() {
		Response.Listener<GetProductCommentListResult> listener = new Response.Listener<GetProductCommentListResult>() {
			@Override
			public void onResponse(GetProductCommentListResult response) {
				Util.showMsg(ProductDetailsActivity.this, response.Msg);
				product_commentLayout.setVisibility(View.GONE);
				if (response != null) {
					if (response.Success && response.Data != null && response.Data.CommentList != null && response.Data.CommentList.size() > 0){
						ArrayList<ProductCommentBean> cList = new ArrayList<ProductCommentBean>();
						for (int i = 0; i < response.Data.CommentList.size(); i++) {
							// Only the first three comments are shown; the section stays hidden
							// when the reply has none.
							if(i < 3){
								cList.add(response.Data.CommentList.get(i));
							}
						}
						ProductCommentListAdapter adapter = new ProductCommentListAdapter(mContext, cList);
						adapter.isShowCommentTime = false;
						produc_comment_listview.setAdapter(adapter);
						product_commentLayout.setVisibility(View.VISIBLE);
					} else {
						ToastUtil.show(mContext, response.ErrorMsg);
					}
				}
			}
		};
		return listener;
	}

	/**
	 * Routes the page's clicks; ids not listed go to the superclass handler.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.numberlabel:
				break;
			// The spec popup needs a loaded product and a delivery region; when no region is known
			// the picker opens first, and its callback loads one.
			case R.id.addproduct_tocar:
			case R.id.add_tocar:  //加入购物车
				if (productBean == null) {
					showToast("请在商品信息加载完后选择规格");
				} else {
					if(mProductDefaultAddressReturn == null ){
						showAddress();
					}else{
						showPromotionPopup();
					}
				}
			
			
				break;
			// Guests go to login; signed-in users log the click and open the product's one-click
			// URL.
			case R.id.kill_tocar:// 秒杀一键购物车，
				if (!isLogin()) {
					Intent it = new Intent(mContext, LoginActivity.class);
					it.putExtra("resourceUrl", mContext.getResources().getString(R.string.myzj_usercenter));
					startActivity(it);
				} else {
					onKillTtocar();
				}
				break;
			case R.id.colorguigelayout: // 规格选择，点击事件
				if (productBean != null) {
					showPromotionPopup();
				} else {
					showToast("请在商品信息加载完后选择规格");
				}

				break;
			case R.id.llAddress:
                 showAddress();
				break;
			case R.id.tariffsLayout:
				showTopNavigation(findViewById(R.id.tariffsLayout));
				break;
			case R.id.llCartCustom://客服
				gotoChat();
				break;
			// Guests are sent to login with CONNECTION_RESULT, and onActivityResult retries the
			// favourite once they are logged in.
			case R.id.llProductFavorite:
				if (isLogin()) {
					favorite();
				} else {
					Intent intent = new Intent("com.dortavel.LoginActivity");
					intent.putExtra("resourceUrl", mContext.getResources().getString(R.string.myzj_goods));
					startActivityForResult(intent, CONNECTION_RESULT);
				}
				break;
			case R.id.llCart: {
				Intent intent = new Intent(mContext, CartActivity.class);
				intent.putExtra("resourceUrl", this.currentUrl);
				startActivity(intent);
				break;
			}
			case R.id.llBack:
				onBackPressed();
				break;
			case R.id.menuImage1:
				menuOnClick();
				break;
			case R.id.menuImage2:
				if(pop == null){
					pop  = new CustomPopWindow(mContext);
				}
				pop.showAsDropDown(findViewById(R.id.menuImage2));
				break;
				
			// Both comment counters open the comment list for this product; type 1 limits it to
			// comments with pictures. productBean must be loaded, since its CommentLevel is read.
			case R.id.product_detail_img_comment_count: {
				Bundle extras1 = new Bundle();
				extras1.putString("extra:pid", productId);
				extras1.putInt("extra:CommentLevel", productBean.CommentLevel);
				extras1.putInt("type", 1);
				Intent intent1 = new Intent(mContext, ProductCommentListActivity.class);
				intent1.putExtras(extras1);
				startActivity(intent1);
				break;
			}
			case R.id.product_detail_all_comment_count: {
				Bundle extras = new Bundle();
				extras.putString("extra:pid", productId);
				extras.putInt("extra:CommentLevel", productBean.CommentLevel);
				Intent intent = new Intent(mContext, ProductCommentListActivity.class);
				intent.putExtras(extras);
				startActivity(intent);
				break;
			}
			/** 头部 **/
			case R.id.productInfoTab:
				// Switches the header colours and underline, then shows the info fragment and
				// hides the attribute fragment.
				mTxtInfoTabText.setTextColor(getResources().getColor(R.color.brightOrange));
				mTxtParamsTabText.setTextColor(getResources().getColor(R.color.black_888888));
				mInfoLine.setVisibility(View.VISIBLE);
				mInfoAttributeLine.setVisibility(View.INVISIBLE);
				showTab(mProductAttributeFragment, mProductInfoFragment);
				break;
			case R.id.productAttrTab:
				mTxtInfoTabText.setTextColor(getResources().getColor(R.color.black_888888));
				mTxtParamsTabText.setTextColor(getResources().getColor(R.color.brightOrange));
				mInfoLine.setVisibility(View.INVISIBLE);
				mInfoAttributeLine.setVisibility(View.VISIBLE);
				// Arguments can only be set before the fragment is added, so the property list is
				// passed on the first switch only.
				if (mProductAttributeFragment!= null && !mProductAttributeFragment.isAdded()) {
					Bundle bundle = new Bundle();
					bundle.putSerializable("productProperty", mProductPropertyInfoList);
					mProductAttributeFragment.setArguments(bundle);
				}
				showTab(mProductInfoFragment, mProductAttributeFragment);
				break;
			// Stores the flag that keeps the first-visit overlay hidden on later visits.
			case R.id.imgSure:
				SharedPreferencesUtils.getIntance(mContext, "0").putValue("sp_product", 1);
				mFLFloatingLayer.setVisibility(View.GONE);
				break;
			default:
				super.onClick(v);
				break;
		}
	}

	/**
	 *浏览历史
	 */
	private ProductHistoryPopupWindow mPopupHistoryPopupWindow;

	/**
	 * This logs the click, then opens the product list for jump type 10 (GoProductSearch) or the
	 * promotion's web page for GoActivityPage.
	 */
	private void onClickPromLayout(PromotionInfoBean bean) {
		long endTime = System.currentTimeMillis() / 1000;
		String targetUrl = "myzj://category";
		LogUtil.getInstance(mContext).clickEvent(String.valueOf(time), sourceUrl, currentUrl, targetUrl, null, null, String.valueOf(endTime), "2", "121", String.valueOf(bean.PromId), oneChannel, twoChannel,
 threeChannel, null, null);
		// Jump type 10 opens the product list filtered by promId; GoActivityPage opens
		// PromWebSiteUrl in the web page activity. Other types only log the click.
		if (bean.PromJumpType == 10) {
			Intent intent = new Intent(ProductDetailsActivity.this, ProductsActivity.class);
			intent.putExtra("promId", (bean.PromId + ""));
			LogUtils.e("promid------>" + bean.PromId);
			startActivity(intent);
		} else if (bean.PromJumpType == PromotionInfoBean.GoActivityPage) {
			Intent intent = new Intent("com.dortavel.PromListActivity");
			intent.putExtra("url", bean.PromWebSiteUrl);
			startActivity(intent);
		}
	}

	/**
	 * Logs the click with the open time and sends the user to productBean.GoOneKeyShop in the web
	 * page activity.
	 */
	private void onKillTtocar() {
		long endTime = System.currentTimeMillis() / 1000;
		LogUtil.getInstance(mContext).clickEvent("" + startTime, sourceUrl, currentUrl, "", "", "", "" + endTime, "2", "104", productId, LogUtil.getInstance(this).getOnePass(), LogUtil.getInstance(this).getTwoPass(), "", "", "");
		Intent intent = new Intent("com.dortavel.PromListActivity");
		intent.putExtra("url", productBean.GoOneKeyShop);
		startActivity(intent);
	}
	
	/**
	 * Builds a new region picker popup over the whole screen, with the list at 80% of width and
	 * height, starting from the first-level regions (parent 0). It resets the picked text and ids,
	 * so each opening starts over.
	 */
	private void initAddressWidow() {
		chooseAddress = "";
		chooseAddressId = "";
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int width = DisplayUtil.getDisplayWidthPixels(mContext);
		int height = DisplayUtil.getDisplayheightPixels(mContext);
		View contentView = inflater.inflate(R.layout.menu_address, null);
		LinearLayout contentLayout = (LinearLayout) contentView.findViewById(R.id.linear_menu_download);
		ListView listview = (ListView) contentView.findViewById(R.id.add_manager_listview_id);
		mPopupWindow = new PopupWindow(contentView, width , height);
		ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
		params.width = (width / 10) * 8;
		params.height = (height / 10) * 8;
		Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.share_enter);
		contentLayout.startAnimation(anim);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(true);
		contentLayout.setFocusableInTouchMode(true);

		mAddressList = dao.fetchAddressList(0);
		mAddressAdapter = new AddressAdapter(mContext, mAddressList);
		listview.setAdapter(mAddressAdapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// At level 2 a tap finishes the choice: it appends the last name and id, closes
				// the popup and hands the full strings to onCallBack. Lower levels append the tap
				// and load that region's children.
				if (mFlagAdd == 2) { // 到最后一级，不再查询
					chooseAddress += " " + mAddressList.get(position).Name;
					chooseAddressId += "&" + mAddressList.get(position).Id;
					mPopupWindow.dismiss();
					onCallBack(chooseAddress, chooseAddressId);
				} else {
					if (chooseAddress.equals("")) {
						chooseAddress = mAddressList.get(position).Name;
						chooseAddressId = mAddressList.get(position).Id + "";
					} else {
						chooseAddress += " " + mAddressList.get(position).Name;
						chooseAddressId += "&" + mAddressList.get(position).Id;
					}
					jumbNextAddress(mAddressList.get(position));
				}
				// The level counter stops at 3, reached after the final pick.
				if (mFlagAdd < 3) {
					mFlagAdd++;
				}
			}
		});
		contentLayout.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// The back key steps up one level instead of closing: level 0 closes the popup and
				// restores the window; level 1 reloads the first list and clears the text; level 2
				// reloads the previous list and drops the last id and name.
				if (keyCode == KeyEvent.KEYCODE_BACK 
						&& event.getAction() == KeyEvent.ACTION_DOWN
						&& event.getRepeatCount() == 0) {
					if (mFlagAdd == 0) {
						if (mPopupWindow != null && mPopupWindow.isShowing()) {
							mPopupWindow.dismiss();
							setBackgroudApla(false);
						}
					} else if (mFlagAdd == 1) {
						if (mPopupWindow != null && mPopupWindow.isShowing()) {
							jumbPreAddress(0);
							mFlagAdd = 0;
							int start = chooseAddressId.lastIndexOf("&");
							if (start != -1) {
								chooseAddressId = chooseAddressId.substring(0, start);
							}

							chooseAddress = "";
						}
					} else if (mFlagAdd == 2) {
						if (mPopupWindow != null && mPopupWindow.isShowing()) {
							jumbPreAddress(nowAddressId);
							mFlagAdd = 1;
							int start = chooseAddressId.lastIndexOf("&");
							if (start != -1) {
								chooseAddressId = chooseAddressId.substring(0, start);
								start = chooseAddress.lastIndexOf(" ");
								if (start != -1) {
									chooseAddress = chooseAddress.substring(0, start);
								}
							}
						}
					}
				}
				return false;
			}
		});
	}
	/**
	 * Loads the children of the tapped region from the local database into the same adapter, and
	 * stores its Pid so a back step from level 2 knows which list to reload.
	 */
	private void jumbNextAddress(AddressBean addressBean) {
		if (mPopupWindow != null && mPopupWindow.isShowing()) {
			ArrayList<AddressBean> addresslist = dao.fetchAddressList(addressBean.Id);
			mAddressAdapter.setData(addresslist);
			mAddressAdapter.notifyDataSetChanged();
			mPopupWindow.update();
			nowAddressId = addressBean.Pid;
		}
	}

	/**
	 * Reloads the list of regions whose parent is id; like jumbNextAddress it does nothing while
	 * the popup is hidden.
	 */
	private void jumbPreAddress(int id) {
		if (mPopupWindow != null && mPopupWindow.isShowing()) {
			ArrayList<AddressBean> addresslist = dao.fetchAddressList(id);
			mAddressAdapter.setData(addresslist);
			mAddressAdapter.notifyDataSetChanged();
			mPopupWindow.update();
		}
	}

	/**
	 * Rebuilds the picker so it starts at the first level, shows it centred and dims the window
	 * behind it.
	 */
	private void showAddress() {
		mFlagAdd = 0;
		initAddressWidow();
		View parent = getWindow().getDecorView();
		mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
		setBackgroudApla(true);
	}

	/**
	 * Dims the activity window to 30% opacity while the picker is open and restores it to full
	 * opacity.
	 */
	private void setBackgroudApla(boolean isShow) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = isShow ? 0.3f : 1f;
		getWindow().setAttributes(lp);
	}
	
	/**
	 * Hides from, then shows to, adding it to fragment_container on first use; fragments are kept
	 * rather than replaced, so each tab keeps its state.
	 */
	private void showTab(Fragment from , Fragment to){
		FragmentTransaction fragmentTransaction = fm.beginTransaction();
		if (!to.isAdded()) {
			fragmentTransaction.hide(from); // 隐藏当前的fragment，add下一个到Activity中
			fragmentTransaction.add(R.id.fragment_container, to).show(to); // 隐藏当前的fragment，add下一个到Activity中
		} else {
			fragmentTransaction.hide(from);
			fragmentTransaction.show(to); // 隐藏当前的fragment，显示下一个
		}
		fragmentTransaction.commit();
	}
	
	/**
	 *优惠选择规格
	 */
	private void showPromotionPopup() {
		// Only one spec popup exists at a time: any earlier one is dismissed before a new one is
		// built from the current product, specs and limits.
		if (null != giftPopup)// 避免创建多个
		{
			giftPopup.dismiss();
			giftPopup = null;
		}

		View rootView = getRootView();
		int popWidth = rootView.getWidth();
		// The popup covers the root view's height minus 50 dp.
		int popHeight = rootView.getHeight() - Util.dp2px(this, 50);
		giftPopup = new GiftPopup(this,promId, productBean, specList, popWidth, popHeight, mStock, mPromBuyLimit, mMaxBuyLimit, mMaxLimit, new GiftPopup.Callback() {

			@Override
			public void onClose(ProductDetailBean product) {
				// The popup can return a changed product bean, so both callbacks store it as
				// productBean.
				productBean = product;
			}

			@Override
			public void onConfirm(List<String> choosed, ProductDetailBean product) {
				productBean = product;
				resetProductData(choosed);
			}
		});

		giftPopup.showPopupWindow(getRootView());
		// Sets the quantity range from the current minimum and cap, for example 1 to 5.
		giftPopup.getNumberUtil().setLimit(mPromBuyLimit, mMaxBuyLimit);
	}

	/**
	 * Opens a new product page for a product tapped in chat, tagged as coming from the chat
	 * service.
	 */
	@Override
	public void onClickShowGoods(int appgoodsinfo_type, int clientgoodsinfo_type, String goods_id, String goods_name, String goods_price, String goods_image, String goods_url, String goods_showurl) {
		Intent intent = new Intent(mContext, ProductDetailsActivity.class);
		intent.putExtra(PRODUCT_ID, goods_id);
		intent.putExtra("fromprom", "0");
		intent.putExtra("comFromRec", "小能客服");
		startActivity(intent);
	}

	@Override
	public void onClickUrlorEmailorNumber(int contentType, String urlorEmailorNumber) {
	}

	/**
	 * Shows the chat SDK error code in a short toast.
	 */
	@Override
	public void onError(int errorCode) {
		Toast.makeText(getApplicationContext(), "警告！发生错误（" + errorCode + "）！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onChatMsg(boolean isSelfMsg, String settingId, String userName, String msgContent, long msgTime, boolean isUnread) {
	}

	@Override
	public void onUnReadMsg(String settingId, String userName, String msgContent, int unreadCount) {
	}

	@Override
	public void onClickMatchedStr(String returnstr, String matchstr) {
	}

	/**
	 * Reads the popup result by index: index 3 equal to "0" means a different variant was chosen,
	 * so the page reloads with the id at index 0; otherwise index 2 is the quantity, which is
	 * logged and added to the cart.
	 */
	private void resetProductData(List<String> choosed) {
		if (choosed != null && choosed.size() > 0) {
			if (choosed.get(3).equals("0")) {
				if (choosed.get(0) != null) {
					productId = choosed.get(0);
					loadIntroductionData();
				}
			} else {
				if (!"".equals(choosed.get(2))) {
					// The quantity must be a decimal integer string, otherwise Integer.parseInt
					// throws NumberFormatException.
					numcar = Integer.parseInt(choosed.get(2));
					
					String threePass = LogUtil.getInstance(mContext).getThreePass();
					// An empty third channel is filled from LogUtil before the add-to-cart event
					// is logged.
					if(TextUtils.isEmpty(threeChannel) && threePass!=null && threePass.length()>0){
						threeChannel = threePass;
					}
					
					EventGoodsImpl.getInstatnce().goodsAddCart(productId, LogUtil.getInstance(mContext).getOnePass(), twoChannel, threeChannel, fourChannel, getTime());
					addCar(numcar);
				}
			}
		}
	}

	/**
	 * Returns the first child of the content frame, which the spec popup and history popup use as
	 * their anchor and size source.
	 */
	private View getRootView() {
		View rootView = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
		return rootView;
	}

	/**
	 * Builds the tariff popup on the first call, a third of its measured width wide, then toggles
	 * it below the given view. The tariff text is only read at that first call.
	 */
	public void showTopNavigation(View view) {
		if (topNavigationMenu == null) {
			popContentView = LayoutInflater.from(mContext).inflate(R.layout.pop_product_menu, null);
			FontsManager.changeFonts(popContentView);
			tariffMessageText = (TextView) popContentView.findViewById(R.id.tariffMessageText);
			if (productBean != null && !TextUtils.isEmpty(productBean.TariffMessage)) {
				tariffMessageText.setText(productBean.TariffMessage);
			}
			popContentView.measure(0, 0);
			topNavigationMenu = new PopupWindow(popContentView, popContentView.getMeasuredWidth() / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
			topNavigationMenu.setContentView(popContentView);
			topNavigationMenu.setBackgroundDrawable(new BitmapDrawable());
			topNavigationMenu.setFocusable(true);
			topNavigationMenu.setOutsideTouchable(false);
		}
		if (topNavigationMenu.isShowing()) {
			topNavigationMenu.dismiss();
		} else {
			topNavigationMenu.showAsDropDown(view, 0, DisplayUtil.dip2px(mContext, 0));
		}
	}
	
	/**
	 * Opens the share and navigation menu once the product is loaded. Each share option sets the
	 * first share field to "仅售" + price + "元。" + title + "。", so a price of 59.0 reads
	 * "仅售59.0元。…".
	 */
	private void menuOnClick() {
		if(productBean != null){
			final double	price = productBean.PromPrice>0? productBean.PromPrice:productBean.Price;
			DialogUtils.showDialog(this, R.layout.product_menu, 5, new BaseExecuteable() {
				@Override
				public void executeWeixin() {
					super.executeWeixin();
					String[] share_content = ShareUtils.getShareContent(mContext, productBean);
					share_content[0] = "仅售"+price+"元。"+productBean.Title+"。" ;
					if (share_content != null) {
						ShareUtils.shareToWeixin(ProductDetailsActivity.this, share_content , "仅售"+price+"元。"+productBean.Title, 4);
					}
				}

				@Override
				public void executeWeixinFriendShip() {
					super.executeWeixinFriendShip();
					String[] share_content = ShareUtils.getShareContent(mContext, productBean);
					share_content[0] = "仅售"+price+"元。"+productBean.Title+"。";
					if (share_content != null) {
						ShareUtils.shareToWeixinFriendcircle(ProductDetailsActivity.this, share_content,share_content[0], 4);
					}
				}

				@Override
				public void executeQQ(String openid) {
					super.executeQQ(openid);
					String[] share_content = ShareUtils.getShareContent(mContext, productBean);
					share_content[0]  = "仅售"+price+"元。"+productBean.Title+"。" ;
					if (share_content != null) {
						ShareUtils.shareToTencent(ProductDetailsActivity.this, share_content, productBean.Title, 4);
					}
				}

				@Override
				public void executeSina(String openid) {
					super.executeSina(openid);
					String[] share_content = ShareUtils.getShareContent(mContext, productBean);
					share_content[0]  = "仅售"+price+"元。"+productBean.Title+"。" ;
					if (share_content != null) {
						ShareUtils.shareToSinaWeibo(ProductDetailsActivity.this, share_content, MainActivity.mWeiboShareAPI,MainActivity.mSsoHandler, MainActivity.mWeiboAuth ,"仅售"+price+"元。"+productBean.Title, 4);
					}
				}

				@Override
				public void executeHome() {
					super.executeHome();
					Intent intent = new Intent("com.dortavel.MainHomeActivity");
					startActivity(intent);

					GAUtils.staticEvent(mContext, "b_1", "m_home", "首页");
				}

				@Override
				public void executeBbsHome() {
					super.executeBbsHome();
					Intent intent = new Intent(mContext, BbsHomeActivity.class);
					ActivityUtils.jump(mContext, intent);

					GAUtils.staticEvent(mContext, "b_2", "m_home", "麻辣堂首页");
				}

				@Override
				public void executeSaleHome() {
					super.executeSaleHome();
					Intent intent = new Intent("com.dortavel.SaleActivity");
					startActivity(intent);

					GAUtils.staticEvent(mContext, "b_3", "t_home", "特卖");
				}

				@Override
				public void executeCart() {
					super.executeCart();
					Intent intent = new Intent("com.dortavel.CartActivity");
					intent.putExtra("flag", "1");
					startActivity(intent);

					GAUtils.staticEvent(mContext, "b_4", "", "购物车");
				}

				@Override
				public void executeAccount() {
					super.executeAccount();

				}

				@Override
				public void executeHidePop() {
				}
			});
		}else{
			showToast("请在商品信息加载完后分享.");
		}
	}

	/**
	 * Every touch down first tells the gallery adapter updataChangeState(false), then dispatches
	 * the event as usual.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			if (productBean != null) {
				if (imageAdapter != null) {
					imageAdapter.updataChangeState(false);
			 	}
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Inclusive hit test of the touch point against the rectangle stored in editLeft, editTop,
	 * editWidth and editHeight.
	 */
	private boolean isEditCursorVisiable(MotionEvent ev) {
		boolean editFalg = false;
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		if (x >= editLeft && x <= (editWidth + editLeft) && y >= editTop && y <= (editTop + editHeight)) {
			editFalg = true;
		}
		return editFalg;
	}

	/**
	 * Same inclusive hit test against the rectangle stored in the add fields.
	 */
	private boolean isAddBtnOnClicked(MotionEvent ev) {
		boolean addFlag = false;
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		if (x >= addLeft && x <= (addWidth + addLeft) && y >= addTop && y <= (addTop + addHeight)) {
			addFlag = true;
		}
		return addFlag;
	}

	/**
	 * Buyable only when the product allows it and the stock copied into maxShopcount is above 0.
	 */
	private boolean isCanBuy(){
		return maxShopcount > 0 && productBean.IsCanBuy;
	}

	/**
	 * Slides the cart label in from the right using the animation built in initAnimation.
	 */
	@Override
	protected void showCartAnimation() {
		carLabelLayout.startAnimation(rightInAnimation);
	}
	
	private void addCar(int numcar) {
		addShopCar(numcar);
	}

	/**
	 *加车
	 */
	private void addShopCar(int numcar) {
		// Posts AddCartReq for the loaded product with the quantity and promotions. When a
		// delivery region is known it is sent too and stored in preferences under the cart_ keys.
		showProgress();
		RequestParams params = new RequestParams();
		params.addBodyParameter("ProductId", productBean.ID + "");
		params.addBodyParameter("ProductType", productBean.ProductType + "");
		params.addBodyParameter("Quantity", numcar + "");
		params.addBodyParameter("PromList", productBean.PromId);
		if(!TextUtils.isEmpty(postId)){
			 // Builds the Extend JSON by string joining, with postId left unquoted: a postId of 77
			 // gives {"postId":77}.
			 params.addBodyParameter("Extend", "{\"postId\":"+postId+"}");
		}
		LogUtils.e("test", "postId------>"+postId);
		if(mProductDefaultAddressReturn != null){
			params.addBodyParameter("ProvinceId", mProductDefaultAddressReturn.ProvinceId);
			params.addBodyParameter("CityId", mProductDefaultAddressReturn.CityId);
			params.addBodyParameter("AreaId", mProductDefaultAddressReturn.AreaId);
			
			SharedprefUtil.save(mContext, "cart_provinceId", mProductDefaultAddressReturn.ProvinceId);
			SharedprefUtil.save(mContext, "cart_cityId", mProductDefaultAddressReturn.CityId);
			SharedprefUtil.save(mContext, "cart_areaId", mProductDefaultAddressReturn.AreaId);
		}
		NetWorkUtils.request(mContext, params, new HomeParser(), handler, "AddCartReq", ADD_BUYCAR_MSGID, 6);
	}

	/**
	 *加入喜欢
	 */
	private void favorite() {
		// Needs a loaded product; the reply is handled under ADDFAV_MSGID.
		if (productBean == null || "".equals(productBean.ID)) {
			showToast("商品不存在!");
			return;
		}
		showProgress();
		RequestParams params = new RequestParams();
		params.addBodyParameter("pid", productId);
		NetWorkUtils.request(mContext, params, new FaveratorParser(), handler, "AddFavorite", ADDFAV_MSGID);
	}

	/**
	 * After returning from the login page opened for a favourite, adds the favourite only if the
	 * user is now logged in.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (CONNECTION_RESULT == requestCode) {
			if (isLogin()) {
				favorite();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Moves the cart label in from the right edge of its parent over 500 ms. It is invisible while
	 * moving and made visible at the end, and setFillAfter keeps the end position.
	 */
	private void initAnimation() {
		rightInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		rightInAnimation.setDuration(500);
		rightInAnimation.setFillAfter(true);
		rightInAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				carLabelLayout.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				carLabelLayout.setVisibility(View.VISIBLE);
			}
		});
	}

	public void umengConsultDoctorClickEvent(boolean isCall) {
		HashMap<String, String> map = new HashMap<String, String>();
		if (isCall) {
			map.put("type", "拨电话");
		} else {
			map.put("type", "留电话");
		}
	}

	/**
	 * The analytics agent is told about every pause and resume of this page.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Refreshes the cart badge on each resume and, after the first one, clears and reloads the
	 * recommendations.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		GAUtils.setScreenName(this, R.string.ProductActivity);
		MobclickAgent.onResume(this);
		
		updataCarNum();
		if(!isFirst && productRecommendAdapter != null){
			productRecommendAdapter.clearData();
		   productRecommendAdapter.notifyDataSetChanged();
		   loadRecommendData();
		}
		isFirst = false;
	}

	/**
	 * Shows the badge only for a stored count above 0; a missing value reads as -1 and hides it.
	 */
	private void updataCarNum() {
		int num = SharedprefUtil.get(this, "cart_num_flag", -1);
		if (num > 0) {
			buyCartLayout.setVisibility(View.VISIBLE);

		} else {
			buyCartLayout.setVisibility(View.INVISIBLE);
		}
	}


	/**
	 * Replaces mProductDefaultAddressReturn with a new object holding only the three region ids;
	 * AddInfo is not copied.
	 */
	private void copyToPorductAddressObject(String ProvinceId, String CityId,String AreaId){
		mProductDefaultAddressReturn = new ProductAddressParser.ProductAddressReturn();
		mProductDefaultAddressReturn.ProvinceId = ProvinceId;
		mProductDefaultAddressReturn.CityId = CityId;
		mProductDefaultAddressReturn.AreaId = AreaId;
	}
	
	/**
	 *配送信息
	 * 
	 * @param ProvinceId
	 * @param CityId
	 * @param AreaId
	 */
	private void loadProductDeliveryRequest(String productId, String ProvinceId, String CityId, String AreaId) {
		// Storing the region first means the next add-to-cart sends these ids and no longer opens
		// the picker.
		copyToPorductAddressObject(ProvinceId, CityId, AreaId);
		
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("GoodsId", productId);
		requestParams.addBodyParameter("PdtProvinceId", ProvinceId);
		requestParams.addBodyParameter("PdtCityId", CityId);
		requestParams.addBodyParameter("PdtAreaId", AreaId);
		NetWorkUtils.request(mContext, requestParams, new ProductDeliveryParser(), handler, "ProductDeliveryRequest", MSG_PRODUCT_DELIVERY, 6);
	}

	/**
	 *商品默认地址
	 */
	private void loadProductDefaultAddress() {
		// The reply, MSG_PRODUCT_DAFAULT, caches the default region and chains into the delivery
		// request.
		RequestParams requestParams = new RequestParams();
		NetWorkUtils.request(mContext, requestParams, new ProductAddressParser(), handler, "GetAddressInfoIdRequest", MSG_PRODUCT_DAFAULT, 6);
	}

	/**
	 *保存地址
	 * 
	 * @param ProvinceId
	 * @param CityId
	 * @param AreaId
	 */
	private void saveProductAddress(String ProvinceId, String CityId, String AreaId) {
		// Stores the chosen region on the server under MSG_PRODUCT_SAVE; dealWithMessage has no
		// case for that id, so the reply is ignored.
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("ProvinceId", ProvinceId);
		requestParams.addBodyParameter("CityId", CityId);
		requestParams.addBodyParameter("AreaId", AreaId);
		NetWorkUtils.request(mContext, requestParams, new ProductDeliveryParser(), handler, "SaveAddressInfoIdRequest", MSG_PRODUCT_SAVE, 6);
	}

	/**
	 * Builds the 50 by 50 dp scroll-up button; it is shown and hidden by onVisiable, anchored to
	 * the cart bar, and scrolls the container back to its top part when tapped.
	 */
	private void initStickyViewPopupWindow() {
		View popview = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_sticky_view, null);
		stickyViewPopWindow = new PopupWindow(popview, Util.dp2px(mContext, 50), Util.dp2px(mContext, 50));
		popParent = findViewById(R.id.product_add_buycart_framelayout);
		popview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mScrollViewContainer.scrollToUp();

			}
		});
	}

	/**
	 * Opens a full-screen gallery on the shared image list at the tapped position and shows the
	 * rlLayer shade. The back key or any touch closes it and hides the shade again.
	 */
	private void showImage(int postion) {
		View popview = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.show_product_image_info, null);
		ProductGallery imageGallery = (ProductGallery) popview.findViewById(R.id.image_wall_showgallery);
		numberTextView = (TextView) popview.findViewById(R.id.numberTextView);
		SaleProductImageAdapter imageAdapter = new SaleProductImageAdapter(this, imgs, imageLoaderUtil);

		detailPop = new PopupWindow(popview, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		if (!detailPop.isShowing()) {
			detailPop.setFocusable(true);
			detailPop.setOutsideTouchable(true);
			View parent = getWindow().getDecorView();
			popview.setFocusable(true);
			popview.setFocusableInTouchMode(true);
			popview.setOnKeyListener(new View.OnKeyListener() {
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
						if (detailPop != null && detailPop.isShowing()) {
							detailPop.dismiss();
							findViewById(R.id.rlLayer).setVisibility(View.GONE);
						}
					}
					return false;
				}
			});
			// The touch listener returns false, so after closing the popup the touch still reaches
			// the gallery.
			popview.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (detailPop != null && detailPop.isShowing()) {
						detailPop.dismiss();
						detailPop = null;
						findViewById(R.id.rlLayer).setVisibility(View.GONE);
					}
					return false;
				}
			});

			imageAdapter.setMinHeight(productImageLabel.getLayoutParams().height);
			imageAdapter.setMinWidth(productImageLabel.getLayoutParams().width);
			imageGallery.setAdapter(imageAdapter);
			imageGallery.setSelection(postion);

			detailPop.showAtLocation(parent, Gravity.CENTER, 0, 0);
			findViewById(R.id.rlLayer).setVisibility(View.VISIBLE);
		} else {
			if (detailPop.isShowing()) {
				detailPop.dismiss();
			}
		}
	}

	/**
	 * Shows the 1-based position over the image count, for example "1/5" for index 0 of 5 images.
	 */
	public void changePointCount(int cur) {
		if (numberTextView != null) {
			numberTextView.setText((cur + 1) + "/" + imgs.size());
		}
	}

	/**
	 * Position 1 shows the scroll-up button and loads the web details the first time; position 2
	 * hides the button.
	 */
	@Override
	public void onVisiable(int positon) {
		switch (positon) {
			case 1:
				if (!stickyViewPopWindow.isShowing()) {
					stickyViewPopWindow.showAtLocation(popParent, Gravity.BOTTOM | Gravity.RIGHT, 0, popParent.getHeight());
				}
				if (!isWebLoaded) {
					isWebLoaded = true;
					mProductInfoFragment.loadProductWebData();
				}

				break;
			case 2:
				if (stickyViewPopWindow.isShowing()) {
					stickyViewPopWindow.dismiss();
				}
				break;
		}
	}

	/**
	 * Opens the pre-sale chat group with the product and its effective price (the promotion price
	 * when above 0), naming this page as the start. Nothing happens before the product is loaded.
	 */
	private void gotoChat() {
		String settingid = new String("YOUR_XIAONENG_SETTING_ID"); // 客服接入id
		String group = getResources().getString(R.string.sale_before);
		if (productBean != null) {
			double price;
			if (productBean.PromPrice > 0) {
				price = productBean.PromPrice;
			} else {
				price = productBean.Price;
			}
			ChatParamsBody chatparams = StringUtils.getChatParamsBody(true, productBean, price);
			chatparams.startPageTitle = "商品详情页";
			chatparams.startPageUrl = "http://goods/" + productBean.ID;
			Ntalker.getInstance().startChat(mContext, settingid, group, null, null, chatparams);// 开始聊天

		}
	}

	public String getProductId() {
		return productId;
	}

    /**
     * Gives other components this page's message handler, so their messages reach dealWithMessage.
     */
    public Handler getHandler(){
    	return handler;
    }

	public ProgressBar getProgressBar(){
		return this.progressBar;
	}
	
	@Override
	protected int setTitleLayoutId() {
		return -1;
	}

	public void showFloatingLayer(int action, int dir) {

	}
	@Override
	protected void onStart() {
		super.onStart();
	}
	@Override
	protected void onStop() {
		// Logs a browse event for the product each time the page is stopped.
		super.onStop();
		EventGoodsImpl.getInstatnce().goodsBrowse(mContext, productId, twoChannel, threeChannel, fourChannel, getTime());
	}

	/**
	 * Stops the carousel Timer and drops queued page messages, so nothing pages a pager that is
	 * gone.
	 */
	@Override
	protected void onDestroy() {
		if (mTimeHotTop != null) {
			mTimeHotTop.cancel();
		}
		handlerBanner.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * Action 2 with position 3 opens the history popup over the shade and blocks the cart bar,
	 * address row and gallery touches; any other pair closes it and unblocks them.
	 */
	@Override
	public void onResult(int action, int position) {
		if (action == 2 &&  position==3) {
			findViewById(R.id.rlLayer).setVisibility(View.VISIBLE);
			mPopupHistoryPopupWindow.showAtLocation(getRootView());
			buycart_framelayout.setClickable(false);
			mLLAddress.setClickable(false);
			imageGallery.setInterTouch(true);
		} else {
			findViewById(R.id.rlLayer).setVisibility(View.GONE);
			mPopupHistoryPopupWindow.cancel();
			buycart_framelayout.setClickable(true);
			mLLAddress.setClickable(true);
			imageGallery.setInterTouch(false);
		}
	}
	
	/**
	 * Back closes the history popup when it is open. Otherwise it broadcasts stopRoll, which stops
	 * this page's carousel through the receiver, and then leaves the page.
	 */
	@Override
	public void onBackPressed() {
		  if(mPopupHistoryPopupWindow.isShow()){
		         	mPopupHistoryPopupWindow.cancel();
		         	findViewById(R.id.rlLayer).setVisibility(View.GONE);
		   }else{
		        	Intent intent = new Intent();
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setAction("stopRoll");
					mContext.sendBroadcast(intent);
			        super.onBackPressed();
		   }
	}

	/**
	 * Takes the picker's result, shows the names, then sends the delivery request and saves the
	 * region. Three ids are used as province, city and area; two ids use the first as both
	 * province and city. The result is cached as ProductAddressReturn.
	 */
	@Override
	public void onCallBack(String chooseAddress, String chooseAddressId) {
		setBackgroudApla(false);
		mTxtDeliveryAddress.setText(chooseAddress);
		ProductAddressParser.ProductAddressReturn bean = new ProductAddressParser.ProductAddressReturn();
		bean.AddInfo= chooseAddress;
		// Splitting "1&12&123" on "&" gives three ids; a single id matches neither branch, and
		// only its names are cached.
		String[] address = chooseAddressId.split("&");
		if (address.length > 0) {
			showProgress();
			if (address.length > 2) {
				this.loadProductDeliveryRequest(productId, address[0], address[1], address[2]);
				this.saveProductAddress(address[0], address[1], address[2]);
				bean.ProvinceId = address[0];
				bean.CityId = address[1];
				bean.AreaId = address[2];
			} else if (address.length > 1) {
				this.loadProductDeliveryRequest(productId, address[0], address[0], address[1]);
				this.saveProductAddress(address[0], address[0], address[1]);
				bean.ProvinceId = address[0];
				bean.CityId = address[0];
				bean.AreaId = address[1];
			}
			CacheUtils.saveObject(mContext, "ProductAddressReturn", bean );
		}
	}
	
	class ProductId {
		public int ProductId;
	}


}
