/*
 * Shows one flash-sale product and lets the user pick a color and size and add it to the cart.
 * onCreate reads the ids and channel tags from the intent, binds the views, and sends the
 * product-detail and cart-count requests through NetWorkUtils with the shared handler. Replies
 * come back in dealWithMessage, keyed by message id. A product reply stores the spec lists and
 * beans and calls refreshView, which fills prices, the countdown, gallery dots and the color and
 * size cells. Cell taps cross-filter the two rows and record the chosen spec; addProductToCar
 * checks the choice and quantity and then posts the add request. Two fragments share one
 * container, and scroll-container callbacks drive a back-to-top popup, lazy loading of the detail
 * page and a browsing-history popup.
 */
package com.dortavel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.coreapi.TrailActionBody;
import cn.xiaoneng.uiapi.Ntalker;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.adapter.SaleProductImageAdapter;
import com.dortavel.bean.BaseExecuteable;
import com.dortavel.bean.ProductBean;
import com.dortavel.bean.ProductDetailBean;
import com.dortavel.bean.ProductImgBean;
import com.dortavel.bean.ProductSpecBean;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.SaleBandProInfoBean;
import com.dortavel.bean.SaleProductAttrBean;
import com.dortavel.bean.SaleProductInfoBean;
import com.dortavel.bean.SaleProductSpecAttr;
import com.dortavel.db.dao.DatabaseDao;
import com.dortavel.fragment.ProductAttributeFragment;
import com.dortavel.fragment.SaleProductInfoFragment;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.CartNumParser;
import com.dortavel.parser.HomeParser;
import com.dortavel.parser.SaleProductParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.GAUtils;
import com.dortavel.util.LogUtil;
import com.dortavel.util.NumberUtil;
import com.dortavel.util.ShareUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.StringUtils;
import com.dortavel.util.Util;
import com.dortavel.util.click.EventGoodsImpl;
import com.dortavel.view.CommonScrollView;
import com.dortavel.view.ProductGallery;
import com.dortavel.view.ProductHistoryPopupWindow;
import com.dortavel.view.ScrollViewContainer;
import com.dortavel.view.ViewUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.common.Log;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 特卖商品详细页面
 * 
 */
@SuppressLint("HandlerLeak")
public class SpecialSaleProductInfoActivity extends MainActivity implements
		ViewUtils.CellTabClickListener,ScrollViewContainer.BottomVisiableListener,CommonScrollView.OnScollViewListener{
	/**
	 * Each of these ids falls back to -1 when its intent extra is absent. pid and flashId are
	 * posted together in the product request, and fragments read pid through getProductId.
	 */
	private int flashId;
	private int pid;
	/**
	 * Only passed, together with speclist, to ViewUtils.initCellView when the spec cells are
	 * built.
	 */
	private int ProductSkuId;

	/**
	 * Used in refreshView to store a browse record for this product.
	 */
	private DatabaseDao dao;

	private ImageView backImage;
	private ImageView shareImage;
	private ImageView storeImage;
	private TextView curPriceText;
	private TextView originalPriceText;
	private TextView discountText;
	private TextView endTimeText;
	private ImageView productImageLabel;
	private TextView productTitleText;
	private TextView subheadTitleText;

	private TextView colorText;
	private TextView sizeText;
	private LinearLayout colorLayout;

	private LinearLayout sizeLayout;
	private TextView addCarButton;
	private ScrollViewContainer mScrollViewContainer;
	private TextView infoTabText; // 图文详情
	private TextView paramsTabText; // 产品参数
	private EditText quantityEditText;

	private TextView saleBandTitleText;
	private View carLabelLayout;

	private View productInfoTab;
	private View productAttrTab;
	private View stickyLayout;
	private LinearLayout sale_shopping_cs_layout;
	private CommonScrollView mCommonScrollView;
	private LinearLayout mLLSpecialSale;
	private NumberUtil numberUtil;
	private ProductGallery imageGallery;
	private LinearLayout pointLinear;
	private Context mContext;
	/**
	 * colors and sizes are replaced in refreshView by the lists from Util.getSpecByType. The
	 * cell-tap handler then changes the choose, enable and SKU fields of their beans in place.
	 */
	private ArrayList<ProductSpecBean> colors;
	private ArrayList<ProductSpecBean> sizes;
	private ArrayList<ProductImgBean> imgs;
	private Toast toast;
	private ArrayList<SaleProductSpecAttr> proSpecAttr;
	private SaleProductInfoBean productBean;
	private SaleBandProInfoBean saleBandBean;
	private RelativeLayout mProductdetail_linear;
	/**
	 * Cell views built by ViewUtils.initCellView, one row for colors and one for sizes. The tap
	 * handler redraws them from the bean lists.
	 */
	private ArrayList<TextView> colorTexts;
	private ArrayList<TextView> sizeTexts;
	/**
	 * A copy, taken with getIntance(), of the last tapped cell's bean. Its ProductSkuId is what
	 * addShopCar sends.
	 */
	private ProductSpecBean selectedSpectBean;
	/**
	 * addProductToCar checks these two before it allows an add. A tap in one row sets that row's
	 * bean, and Util.getSpecEnable fills the other row's bean.
	 */
	private ProductSpecBean selectedColorSpectBean;
	private ProductSpecBean selectedSizeSpectBean;
	/**
	 * Lower bound on the quantity box. dispatchTouchEvent and addProductToCar raise any smaller
	 * value up to it.
	 */
	private int minShopcount = 1;     
	/**
	 * Replaced by the stock of the product or the chosen cell. isCanBuy() reports stock by testing
	 * maxShopcount > 0.
	 */
	private int maxShopcount = 100;
	/**
	 * The last quantity read from numberUtil. After a successful add it is added to the cached
	 * cart count.
	 */
	private int numcar = 0;
	private SaleProductImageAdapter imageAdapter = null;
	private ArrayList<SaleProductAttrBean> proAttr;
	private boolean isMesured = false;
	/**
	 * Set true only by displayTime, when the sale has started and has an end time. It is not the
	 * isCanBuy() method, which tests stock.
	 */
	private boolean isCanBuy = false;
	/**
	 * These eight bounds are captured by the layout listener in initView. dispatchTouchEvent
	 * hit-tests touches against them.
	 */
	private int editLeft;//输入框左边坐标
	private int editTop;//输入框上边坐标
	private int editWidth;//宽度
	private int editHeight;//高度
	private int addLeft;//添加框左边坐标
	private int addTop;//添加框上边坐标
	private int addWidth;//宽度
	private int addHeight;//高度
	/**
	 * Slides the cart badge in from the right; showCartAnimation starts it.
	 */
	private TranslateAnimation rightInAnimation;
	private ArrayList<ProductSpecBean> speclist;
	private ProgressBar progressBar;
	/**
	 * The fragment now shown in the container. switchTab compares against it so that a repeated
	 * tab tap does nothing.
	 */
	private Fragment mContent;
	private FragmentManager fm;
	private SaleProductInfoFragment mSaleProductInfoFragment;
	private ProductAttributeFragment mProductAttrFragment;
	/**
	 * Anchor for the back-to-top popup and the source of getCartHeight.
	 */
	private View popParent;
	private PopupWindow stickyViewPopWindow = null;
	/**
	 * dealWithMessage tells replies apart by these ids. The id for the add-to-cart reply is
	 * separate from GETPRODUCT_MSGID and the cart-count id.
	 */
	private static final int ADD_BUYCAR_MSGID = 23211;
	private PopupWindow detailPop = null;
	/**
	 * Index of the highlighted gallery dot; changePointView resets it.
	 */
	private int positon = 0;
	private long mTime;
	/**
	 * The three channel tags are passed to EventGoodsImpl on add-to-cart and again in onStop.
	 */
	private String oneChannel;
	private String twoChannel;
	private String threeChannel;
	/**
	 * Sent to CartActivity as the "resourceUrl" extra.
	 */
	private String sourceUrl;
	public static final int GETPRODUCT_MSGID = 12254;
	/**
	 * Optional. When it is non-empty, addShopCar sends it inside the "Extend" body parameter.
	 */
	private String postId;

	/**
	 * Used as the GA event category on a successful add. The "" default is replaced by the intent
	 * extra, which may be null.
	 */
	private String comFromRec = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Channel tags, time and ids are read only when extras exist. The ids are read again below
		// without this check.
		if(getIntent().getExtras()!=null){
			oneChannel = getIntent().getExtras().getString("oneChannel");
			twoChannel = getIntent().getExtras().getString("twoChannel","");
			 if(StringUtils.isEmpty(twoChannel)){
					// When the extra is missing or empty, the second-level channel comes from
					// LogUtil's stored value instead.
					twoChannel =LogUtil.getInstance(mContext).getTwoPass();//二级渠道
					
				}
			threeChannel = getIntent().getExtras().getString("threeChannel","");
			mTime = getIntent().getExtras().getLong("time");
			pid = getIntent().getIntExtra("ProductId", -1);
			// productId keeps the string form of pid, so a missing extra gives "-1".
			productId = String.valueOf(pid);
			flashId = getIntent().getIntExtra("FlashId", -1);
			ProductSkuId = getIntent().getIntExtra("ProductSkuId", -1);
			comFromRec = getIntent().getStringExtra("comFromRec");
		}
	    sourceUrl=getResources().getString(R.string.myzj_flash_goods);
		mContext = this;
		dao = new DatabaseDao(mContext);
		toast = new Toast(mContext);
		colors = new ArrayList<ProductSpecBean>();
		sizes = new ArrayList<ProductSpecBean>();
		colorTexts = new ArrayList<TextView>();
		sizeTexts = new ArrayList<TextView>();
		// initView has to run before setCartView, initAnimation and the requests, because each of
		// them uses views it binds.
		initView();
		
		// These are read again outside the extras check, so they get their -1 defaults even when
		// the intent has no extras. postId is read only here.
		pid = getIntent().getIntExtra("ProductId", -1);
		productId = String.valueOf(pid);
		flashId = getIntent().getIntExtra("FlashId", -1);
		ProductSkuId = getIntent().getIntExtra("ProductSkuId", -1);
		comFromRec = getIntent().getStringExtra("comFromRec");
		postId = getIntent().getStringExtra("postId");

		setCartView(carLabelLayout,(TextView)findViewById(R.id.cartnum_label),
				(TextView)findViewById(R.id.add_label_sale),productId);
		initAnimation();

		// Gives the swipe-back layout the gallery so it can tell gallery swipes apart.
		if (swipeBackLayout != null) {
			swipeBackLayout.setGallery(imageGallery);
		}
		
		// dealWithMessage dismisses this progress when the first reply arrives.
		showProgress();
		// The product and cart-count requests run independently; either reply may come back first.
		loadIntroductionData();
		loadBuyCartNumData();
		mSaleProductInfoFragment = new SaleProductInfoFragment();
		mProductAttrFragment = new ProductAttributeFragment();
		fm = getSupportFragmentManager();
		// mContent starts as null, so this first call adds the detail fragment and makes it
		// current.
		switchTab(mProductAttrFragment,mSaleProductInfoFragment);
		// Records the page load as "flashId_productId_userid". A user who is not logged in gives
		// userid 0, for example "12_345_0".
		int userid = SharedprefUtil.get(mContext,"UserId", 0);
		GAUtils.staticEvent(mContext, "product_onload", "t_product", flashId + "_"
                + productId + "_" + userid);
		ExitApplication.getInstance().addActivity(this);
	}

	/**
	 * 显示
	 * 
	 * 详情或者参数
	 */
	private void switchTab(Fragment from,Fragment to) {
		// Does nothing when the target is already shown, so a repeated tap starts no transaction.
		if(to != mContent){
			mContent = to;
			// The first show adds the fragment to the container. Later switches only hide and
			// show, so each fragment keeps its state.
			if(!to.isAdded()){
				fm.beginTransaction().add(R.id.fragment_container,to).hide(from).show(to).commit();
			}else{
				fm.beginTransaction().hide(from).show(to).commit();
			}
		}
	}

	private void initView() {
		
		this.findViewById(R.id.llBack).setOnClickListener(this);
		backImage = (ImageView) findViewById(R.id.backImage);
		shareImage = (ImageView) findViewById(R.id.shareImage);
		storeImage = (ImageView) findViewById(R.id.storeImage);
		curPriceText = (TextView) findViewById(R.id.curPriceText);
		originalPriceText = (TextView) findViewById(R.id.originalPriceText);
		discountText = (TextView) findViewById(R.id.discountText);
		endTimeText = (TextView) findViewById(R.id.endTimeText);
		productTitleText = (TextView) findViewById(R.id.productTitleText);
		subheadTitleText= (TextView) findViewById(R.id.subheadTitleText);
		colorLayout = (LinearLayout) findViewById(R.id.colorLayout);
		sizeLayout = (LinearLayout) findViewById(R.id.sizeLayout);
		colorText = (TextView) findViewById(R.id.colorText);
		sizeText = (TextView) findViewById(R.id.sizeText);
		addCarButton = (TextView) findViewById(R.id.addproduct_tocar);
		infoTabText = (TextView) findViewById(R.id.infoTabText);
		paramsTabText = (TextView) findViewById(R.id.paramsTabText);
		quantityEditText = (EditText) findViewById(R.id.numberlabel);
		saleBandTitleText = (TextView) findViewById(R.id.saleBandTitleText);
		carLabelLayout = (View) findViewById(R.id.product_cartlayout);
		productInfoTab = (View) findViewById(R.id.productInfoTab);
		productAttrTab = (View) findViewById(R.id.productAttrTab);
		stickyLayout = (View) findViewById(R.id.stickyLayout);
		sale_shopping_cs_layout = (LinearLayout) findViewById(R.id.sale_shopping_cs_layout);
		mCommonScrollView = (CommonScrollView) findViewById(R.id.scrollView);
		productImageLabel = (ImageView) findViewById(R.id.productImage);
		imageGallery = (ProductGallery) findViewById(R.id.image_wall_gallery);
		pointLinear = (LinearLayout) findViewById(R.id.gallery_point_linear);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		// Progress runs out of 100, and the detail tab shows the bar only while progress is below
		// 100.
		progressBar.setMax(100);
		imgs = new ArrayList<ProductImgBean>();
		storeImage.setVisibility(View.GONE);// 隐藏收藏按钮
		final ImageView addButton = (ImageView) findViewById(R.id.numberadd);
		ImageView subButton = (ImageView) findViewById(R.id.numbersubration);
		// Ties the quantity box to its minus and plus buttons, swapping disabled and enabled
		// drawables; setLimit later sets the range.
		numberUtil = new NumberUtil(quantityEditText, subButton, addButton,
				R.drawable.product_summary_sub_btn_disable,
				R.drawable.number_subration,
				R.drawable.product_summary_add_btn_disable, R.drawable.number_add);
		// Strikes through the market price.
		originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		mCommonScrollView.setOnScollViewListener(this);
		mLLSpecialSale = (LinearLayout)findViewById(R.id.llSpecialSale);
		mLLSpecialSale.setOnClickListener(this);
		backImage.setOnClickListener(this);
		shareImage.setOnClickListener(this);
		addCarButton.setOnClickListener(this);
		carLabelLayout.setOnClickListener(this);
		productInfoTab.setOnClickListener(this);
		productAttrTab.setOnClickListener(this);
		quantityEditText.setOnClickListener(this);
		// The cursor stays hidden until the box is tapped or touched; see dispatchTouchEvent.
		quantityEditText.setCursorVisible(false);
		sale_shopping_cs_layout.setOnClickListener(this);
		// Consumes the Enter key so it cannot act on the quantity box.
		quantityEditText.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					return true;
				}
				return false;
			}
		});
		mProductdetail_linear = (RelativeLayout) findViewById(R.id.productdetail_linear);
		// Records the screen bounds of the quantity box and the plus button for the hit tests in
		// dispatchTouchEvent. isMesured stays false in this listener, so the bounds are read again
		// on every layout pass.
		mProductdetail_linear.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						if (!isMesured) {
							isMesured = false;
							int[] location = new int[2];
							quantityEditText.getLocationOnScreen(location);
							editLeft = location[0];
							editTop = location[1];
							editWidth = quantityEditText.getWidth();
							editHeight = quantityEditText.getHeight();

							int[] location1 = new int[2];
							addButton.getLocationOnScreen(location1);
							addLeft = location1[0];
							addTop = location1[1];
							addWidth = addButton.getWidth();
							addHeight = addButton.getHeight();

						}
					}
				});
		
		// Builds the back-to-top popup and sets popParent, which onVisiable needs.
		initStickyViewPopupWindow();
		
		mScrollViewContainer = (ScrollViewContainer)findViewById(R.id.scrollContainer);
		// The history popup is shared by the scroll container, onResult and onBackPressed.
		mPopupHistoryPopupWindow = new ProductHistoryPopupWindow(this);
		mScrollViewContainer.setmPopupWindow(mPopupHistoryPopupWindow);
		mScrollViewContainer.setBottomVisiableListener(this);
		mScrollViewContainer.setOnScollViewListener(this);
	}

	public ProgressBar getProgressBar() {
		return progressBar;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Acts only on ACTION_DOWN and only after the image adapter exists, meaning product data
		// has loaded.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (imageAdapter != null) {
				imageAdapter.updataChangeState(false);
				// A touch inside the quantity box shows its cursor. Any other touch hides the
				// cursor and, unless it lands on the plus button, clamps the quantity: if
				// getBuyNumber reports 0 after the box was cleared, numcar becomes 1 and the box
				// shows "1".
				if (isEditCursorVisiable(event)) {
					quantityEditText.setCursorVisible(true);
				} else {
					quantityEditText.setCursorVisible(false);
					if (!isAddBtnOnClicked(event)) {
						numcar = (int) numberUtil.getBuyNumber();
						if (numcar < minShopcount) {
							numcar = minShopcount;
							numberUtil.setValue(String.valueOf(numcar));
						}
					}
				}
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {

		}
		// The event still goes on through normal dispatch.
		return super.dispatchTouchEvent(event);
	}
	
	@Override
	public void dealWithMessage(Message msg) {
		// Progress is dismissed for every reply, including failures and unknown ids.
		cancelProgress();
		switch (msg.what) {
		case GETPRODUCT_MSGID:
			if (msg.obj != null) {
				PubBean pubBean = (PubBean) msg.obj;
				// A failed result, missing Data or a null message all give a "load failed" toast,
				// and the content stays hidden.
				if (pubBean.Success&&pubBean.Data!=null) {
					mScrollViewContainer.setVisibility(View.VISIBLE);
					SaleProductParser.ProductDetailReturn productDetailReturn = (SaleProductParser.ProductDetailReturn) pubBean.Data;
					speclist = productDetailReturn.speclist;
					proSpecAttr = productDetailReturn.proSpecAttr;
					productBean =productDetailReturn.productBean;
					saleBandBean = productDetailReturn.saleProBean;
					proAttr = productDetailReturn.proAttr;
					// The trail upload and refreshView both need the beans stored just above.
					upLoadGrowing();
					refreshView();
				} else {
					showToast("加载失败");
				}
			} else {
				showToast("加载失败");
			}
			
			break;
		case ADD_BUYCAR_MSGID:
			cancelProgress();
			if (msg.obj != null) {
				PubBean pubBean = (PubBean) msg.obj;
				if (pubBean.Success) {
					// On success, after the analytics events, the cached cart count is raised at
					// once by numcar and the server count is requested again. For example, a cache
					// of 3 plus 2 items gives 5 until the GETCARTOVER reply overwrites it with the
					// server Qty.
					if(productId!=null && !"".equals(productId)){
				     	GAUtils.staticEvent(mContext, comFromRec, "t_addtocart", productBean.FlashId + "_" + productId);
						MobclickAgent.onEvent(this, "AddProductToCart");
						EventGoodsImpl.getInstatnce().goodsSpecialAddCart(productId, oneChannel, twoChannel, threeChannel, getTime());
						loadBuyCartNumData();
						int num=SharedprefUtil.get(mContext, "cart_num_flag", 0)+numcar;
						SharedprefUtil.save(mContext, "cart_num_flag",num);
						upLoadGrowingAddCart();
					} 
					if (productImageLabel != null) {
						addCarAnimation(productImageLabel,false);
						
					}
					DialogUtils.showCustomToastNoImg(mContext, toast, this,
							R.id.toast_show_text,
							getString(R.string.add_buy_cart_success));
					updataCarNum();
				} else {
					
					 // An ErrorMsg that is null or the literal text "null" is replaced by a
					 // generic "no data, please try again later" message.
					 String error = pubBean.ErrorMsg==null||"null".equals(pubBean.ErrorMsg)?"暂无数据，请稍后再试！":pubBean.ErrorMsg;
					DialogUtils.showCustomToastNoImg(mContext, toast, this,
							R.id.toast_show_text,error);
					
				}
			}
			break;
		case GETCARTOVER_MSGID:
			if (msg.obj != null) {
				PubBean pubBean = (PubBean) msg.obj;
				if (pubBean.Success) {
					CartNumParser.CartNumReturn cartReturn = (CartNumParser.CartNumReturn) pubBean.Data;
					// Only a reply with a cart overview updates the cache. A null message shows a
					// connection-timeout toast instead.
					if (cartReturn.cartOverView != null) {
						SharedprefUtil.save(mContext,
								"cart_num_flag",cartReturn.cartOverView.Qty);
					}
				}
			} else {
				DialogUtils.showCustomToastNoImg(mContext,toast,this,R.id.toast_show_text,"连接超时,请重试!");
			}
			break;
		case 23242:
			// Messages with this id are handed to the detail fragment unchanged.
			mSaleProductInfoFragment.deelWithMessage(msg);
			break;
		default:
			break;
		}
	}
	
	private void upLoadGrowing() {
		// Needs both beans; dealWithMessage calls it right after storing them.
		if (productBean == null || saleBandBean == null)
			return;
		//轨迹
		JSONObject  props = new JSONObject();
		try {
			props.put("sku_id",""+productId);
			props.put("sku_name", ""+productBean.ProductTitle);
			props.put("sku_price", productBean.SalePrice);
			props.put("stock", productBean.Stock);
			props.put("brand_id_str", ""+saleBandBean.BrandId);
			props.put("malltype_str", "5");
			props.put("brand_str", ""+saleBandBean.BrandName);
			props.put("special_id_str",""+ saleBandBean.FlashId);
			
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Sends the chat SDK a trail action with the product title and a page URL built from
		// flashId and pid. A return of 0 is logged as success, and any other value is logged as an
		// error code.
		TrailActionBody trailparams = new TrailActionBody();
		trailparams.ttl=productBean.ProductTitle;
		trailparams.url="http://m.shop.example/T/Goods?specialId="+flashId+"&productId="+pid;
		int action = Ntalker.getInstance().startAction(trailparams);
		if (action == 0) {
			Log.e("startAction", "上传轨迹成功");
		} else {
			Log.e("startAction", "上传轨迹失败，错误码:" + action);
		}	
	}

	public void changePointView(int cur) {
		// Moves the highlight from dot positon to dot cur. If either index has no child view, such
		// as cur = -1 from getSelectColorToBannerPic, it returns and positon is unchanged.
		View view = pointLinear.getChildAt(positon);
		View curView = pointLinear.getChildAt(cur);
		if(view==null||curView==null)return;
		ImageView pointView = (ImageView)view;
		ImageView curPointView = (ImageView)curView;
		pointView.setBackgroundResource(R.drawable.feature_point);
		curPointView.setBackgroundResource(R.drawable.feature_point_cur);
		pointView.setPadding(4,0, 0, 0);
		curPointView.setPadding(4, 0, 0, 0);
		positon = cur;
	}
	

	/**
	 * An inclusive bounds test: with editLeft 100 and editWidth 50, x from 100 to 150 counts as
	 * inside. The y check works the same way.
	 */
	private boolean isEditCursorVisiable(MotionEvent event) {
		boolean editFalg = false;
		int x = (int) event.getX();
		int y = (int) event.getY();
		if (x >= editLeft && x <= editWidth + editLeft) {
			if (y >= editTop && y <= editTop + editHeight) {
				editFalg = true;
			}
		}
		return editFalg;
	}

	/**
	 * The same inclusive test against the plus button bounds recorded in initView.
	 */
	private boolean isAddBtnOnClicked(MotionEvent event) {
		boolean addFlag = false;
		int x = (int) event.getX();
		int y = (int) event.getY();
		if (x >= addLeft && x <= addWidth + addLeft) {
			if (y >= addTop && y <= addTop + addHeight) {
				addFlag = true;
			}
		}
		return addFlag;
	}

	private void initAnimation() {
		// Moves from the parent's right edge (1.0 of parent width) back to the view's own position
		// over 500 ms. fillAfter keeps the final position.
		rightInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		rightInAnimation.setDuration(500);

		rightInAnimation.setFillAfter(true);
		rightInAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// The badge is set invisible at the start and visible again at the end.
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
	@Override
	protected void showCartAnimation(){
		carLabelLayout.startAnimation(rightInAnimation);
	}
	private void loadIntroductionData() {
		// Content stays hidden until a successful product reply makes it visible.
		mScrollViewContainer.setVisibility(View.GONE);
		RequestParams params = new RequestParams();
		params.addBodyParameter("pid", String.valueOf(pid));
		params.addBodyParameter("flashId", String.valueOf(flashId));
		// Posts pid and flashId; the parsed reply reaches dealWithMessage as GETPRODUCT_MSGID.
		NetWorkUtils.request(mContext,params,new SaleProductParser(),handler,"FlashProductInfo",GETPRODUCT_MSGID);
	}
	/**
	 * 购物车
	 */
	private static final int GETCARTOVER_MSGID = 23265;

	/**
	 * The same trail upload as upLoadGrowing, sent after a successful add to cart.
	 */
	private void upLoadGrowingAddCart() {
		if (productBean == null || saleBandBean == null)
			return;
		JSONObject  props = new JSONObject();
		try {
			props.put("sku_id",productId);
			props.put("sku_name", productBean.ProductTitle);
			props.put("sku_price", productBean.SalePrice);
			props.put("stock", productBean.Stock);
			props.put("brand_id_str", ""+saleBandBean.BrandId);
			props.put("malltype_str", "5");
			props.put("brand_str", ""+saleBandBean.BrandName);
			props.put("special_id_str",""+ saleBandBean.FlashId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		TrailActionBody trailparams = new TrailActionBody();
		trailparams.ttl=productBean.ProductTitle;
		trailparams.url="http://m.shop.example/T/Goods?specialId="+flashId+"&productId="+pid;
		int action = Ntalker.getInstance().startAction(trailparams);
		if (action == 0) {
			Log.e("startAction", "上传轨迹成功");
		} else {
			Log.e("startAction", "上传轨迹失败，错误码:" + action);
		}
	}

	/**
	 * 获取购物车商品数量
	 */
	private void loadBuyCartNumData() {
		// Sends no body parameters; the parsed reply comes back as GETCARTOVER_MSGID.
		RequestParams params = new RequestParams();
		NetWorkUtils.request(mContext,params,new CartNumParser(),handler,"GetShoppingCartQtyReq", GETCARTOVER_MSGID ,6);
	}

	private void updataCarNum() {
		// A missing cache reads as -1, so the badge is shown only for a count of 1 or more.
		int num =SharedprefUtil.get(this,"cart_num_flag", -1);
		if (num > 0) {
			findViewById(R.id.add_label_layout).setVisibility(android.view.View.VISIBLE);
		} else {
			findViewById(R.id.add_label_layout).setVisibility(android.view.View.INVISIBLE);
		}
	}

	/**
	 * 提供Fragment需要的商品ID
	 * 
	 * @return
	 */
	public int getProductId() {
		// Fragments read the product id through this.
		return pid;
	}
	
	/**
	 * Exposes the activity's handler so other code can post messages into dealWithMessage.
	 */
	public Handler getHandler() {
		return handler;
	}


	/**
	 * 显示商品剩余时间
	 */
	private void displayTime(SaleBandProInfoBean saleBandBean, int stock) {
		boolean isStart = false;
		boolean isEnd = false;
		if (saleBandBean != null) {
			Integer[] diffTime = null;
			// StartTime 0 with EndTime 0 means the sale has ended. StartTime 0 with a non-zero
			// EndTime means the sale is running, so it counts down to the end and enables buying.
			// A non-zero StartTime means the sale has not started yet, so it counts down to the
			// start.
			if (saleBandBean.StartTime == 0) {
				isStart = true;
				if (saleBandBean.EndTime == 0) {
					endTimeText.setText(getString(R.string.sale_end));
					isEnd = true;
				} else {
					diffTime = Util.dateDiff(saleBandBean.EndTime);
					isStart = true;
					isCanBuy = true;
				}
			} else {
				diffTime = Util.dateDiff(saleBandBean.StartTime);
				isStart = false;
			}
			if (!isEnd) {
				// Days are padded to two digits, but hours and minutes are not: diffTime {3, 5,
				// 20} while running gives "剩03天5时20分".
				String day;
				if (diffTime[0] < 10) {
					day = "0" + diffTime[0];
				} else {
					day = String.valueOf(diffTime[0]);
				}
				String time;
				if (isStart) {
					time = "剩" + day + "天" + diffTime[1] + "时" + diffTime[2] + "分";
				} else {
					time = "离开时还有" + day + "天" + diffTime[1] + "时" + diffTime[2]
							+ "分";
				}
				endTimeText.setText(time);
			}
		}
		// The toasts go through showToast(int), which also disables the add-to-cart button. A null
		// bean leaves isStart false, so it shows the not-started toast.
		if (!isStart) {
			showToast(R.string.sale_not_start);
		} else if (isEnd) {
			showToast(R.string.sale_end);
		} else if (stock == 0) {
			showToast(R.string.stock_is_out);
		}
	}

	/**
	 * 刷新数据
	 */
	private void refreshView() {

		if (productBean != null && productBean.images != null) {
			// The list is refilled in place, so the adapter made on the first load keeps a valid
			// reference. Only the first load creates the adapter and its click listener.
			if (imgs.size() > 0) {
				imgs.clear();
			}
			imgs.addAll(productBean.images);
			if (imageAdapter == null) {
				imageAdapter = new SaleProductImageAdapter(this, imgs,imageLoaderUtil);
				imageAdapter.setMinHeight(productImageLabel.getLayoutParams().height);
				imageAdapter.setMinWidth(productImageLabel.getLayoutParams().width);
				imageGallery.setAdapter(imageAdapter);
				imageGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
						showImage(position);
					}
				});
			}
			imageAdapter.notifyDataSetChanged();
			// Dots are rebuilt, one per image, with the first one highlighted.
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
		if (saleBandBean != null) {
			// Promotion text is shown only when it is non-empty and not the literal "null".
			if (saleBandBean.PromInfo == null
					|| saleBandBean.PromInfo.equals("null")
					|| saleBandBean.PromInfo.equals("")) {
			} else {
				saleBandTitleText.setText(saleBandBean.PromInfo);
				saleBandTitleText.setVisibility(View.VISIBLE);
			}
		}
		// From here on productBean must already be set; dealWithMessage calls this only after
		// storing it.
		curPriceText.setText(Util.renderTextSize("¥"
				+ productBean.SalePrice, productBean.SalePrice, 1.5f));
		originalPriceText.setText("¥" + productBean.MarketPrice);
		discountText.setText(Util.getFormatDiscount(productBean.Discount)
				+ "折");
		int stock = productBean.Stock;
		// The product's stock bounds the quantity box and maxShopcount, so a stock of 0 makes
		// isCanBuy() false.
		numberUtil.setLimit(1, stock);
		maxShopcount = stock;
		displayTime(saleBandBean, stock);
		productTitleText.setText(productBean.ProductName);
		subheadTitleText.setText(productBean.ProductTitle);// 商品标题

		if (proSpecAttr != null && proSpecAttr.size() > 0) {
			SaleProductSpecAttr colorSpec;
			SaleProductSpecAttr sizeSpec;
			int ColorAttrId ;
			int SpecAttrId ;
			// With one spec attribute, only the color row is used and the size row is hidden. With
			// two or more, the first gives type-1 color cells and the second gives type-2 size
			// cells, and any further attributes are ignored. With none, both rows are hidden.
			if (proSpecAttr.size() == 1) {
				colorSpec = proSpecAttr.get(0);
				sizeText.setVisibility(View.GONE);
				sizeLayout.setVisibility(View.GONE);
				colorText.setText(colorSpec.Name);
				ColorAttrId = colorSpec.Id;
				colors = Util.getSpecByType(speclist, ColorAttrId, 1);
				ViewUtils.initCellView(mContext, colors, colorTexts, colorLayout,1, this, ProductSkuId, speclist);
			}else{
				colorSpec = proSpecAttr.get(0);
				sizeSpec = proSpecAttr.get(1);
				colorText.setText(colorSpec.Name);
				sizeText.setText(sizeSpec.Name);

				ColorAttrId = colorSpec.Id;
				SpecAttrId = sizeSpec.Id;
				colors = Util.getSpecByType(speclist, ColorAttrId, 1);
				sizes = Util.getSpecByType(speclist, SpecAttrId, 2);

				ViewUtils.initCellView(mContext, sizes, sizeTexts,
						sizeLayout, 2, this, ProductSkuId, speclist);
				ViewUtils.initCellView(mContext, colors, colorTexts,
						colorLayout, 1, this, ProductSkuId, speclist);
			}
		}else{
			sizeLayout.setVisibility(View.GONE);
			colorLayout.setVisibility(View.GONE);
			colorText.setVisibility(View.GONE);
			sizeText.setVisibility(View.GONE);
		}
		
		// Builds a browse-history record with ProductType 1 and the first image as its picture.
		// Double.valueOf throws NumberFormatException on price strings that are not numeric.
		ProductBean product = new ProductBean();
		if(productBean != null){
			product.ID = productBean.ProductId;
			product.Name = productBean.ProductName;
			product.DeputyName = productBean.ProductTitle;
			product.Price = Double.valueOf(productBean.SalePrice);
			product.MarketPrice = Double.valueOf(productBean.MarketPrice);
			product.ProductType = 1;
			product.FlashId = productBean.FlashId;
			if(productBean.images!=null&&productBean.images.size()>0){
				product.PicUrl = productBean.images.get(0).ImgUrl;
			}
			
			dao.addBrowseRecord(product);
		}
	}

	@Override
	public void showToast(int resId) {
		// Every resource-id toast also locks the add-to-cart button, and only a later cell tap can
		// unlock it.
		addCarButton.setClickable(false);
		addCarButton.setBackgroundResource(R.drawable.bg_btn_no_focus);
		DialogUtils.showCustomToastNoImg(mContext, toast, (Activity) mContext,	R.id.toast_show_text,mContext.getResources().getString(resId));
	}

	@Override
	public void onClick(TextView textView, Object object, int type) {
		ProductSpecBean bean = (ProductSpecBean) object;
		if (bean.enableChoose) {
			ArrayList<ProductSpecBean> temp;
			if(type == 1){
				selectedColorSpectBean = bean;
				// Resets choose flags on the color row, then marks every color with the tapped
				// ColorId. The size row's enabled state and views are reset first so the filter
				// below can set them again.
				ViewUtils.clearCellChooseState(colors);
				ViewUtils.upadteCellChooseState(colors);
				ViewUtils.clearCellEnableState(sizes);
				for (ProductSpecBean mProductSpecBean : colors) {
					if (mProductSpecBean.ColorId == bean.ColorId) {
						mProductSpecBean.isChoose = true;
					}
				}
				ViewUtils.resetCellStatus(mContext, sizeTexts);
				temp = new ArrayList<ProductSpecBean>();
				// temp receives entries from changeSpecStaus for the chosen color. Each size whose
				// SpecId matches an entry takes that entry's ColorId and fields, so the size cells
				// then carry the SKU, stock and price of that color-size pair.
				boolean enableExit = ViewUtils.changeSpecStaus(speclist, 1, bean.ColorId, temp);

				for (int i = 0; i < temp.size(); i++) {
					ProductSpecBean bean1 = temp.get(i);
					for (int j = 0; j < sizes.size(); j++) {
						ProductSpecBean bean2 = sizes.get(j);
						if (bean1.SpecId == bean2.SpecId) {
							bean2.ColorId = bean1.ColorId;
							assignmentProductSpec(bean2, bean1);
						}
					}
				}
				if(sizes!=null&&sizes.size()>=0){
					// The button is enabled only when changeSpecStaus reports an enabled spec and
					// the sale is running (the isCanBuy field).
					if(enableExit&&isCanBuy){
						addCarButton.setClickable(true);
						addCarButton.setBackgroundResource(R.drawable.bg_btn_focus);
					}else{
						addCarButton.setClickable(false);
						addCarButton.setBackgroundResource(R.drawable.bg_btn_no_focus);
					}
				}
				// The enabled size from Util.getSpecEnable becomes the selected size. The gallery
				// then jumps to the first image whose ColorId matches the chosen color.
				selectedSizeSpectBean = Util.getSpecEnable(sizes);
				int index = getSelectColorToBannerPic(selectedColorSpectBean.ColorId);
				changePointView(index);
				imageGallery.setSelectionImage(index);
			}else if(type == 2){
				// The mirror of the color branch: mark the chosen SpecId and copy matching entries
				// onto the color cells by ColorId.
				selectedSizeSpectBean = bean;
				ViewUtils.clearCellChooseState(sizes);
				ViewUtils.upadteCellChooseState(sizes);
				ViewUtils.clearCellEnableState(colors);
				for (ProductSpecBean mProductSpecBean : sizes) {
					if (mProductSpecBean.SpecId == bean.SpecId) {
						mProductSpecBean.isChoose = true;
					}
				}
				ViewUtils.resetCellStatus(mContext, colorTexts);
				temp = new ArrayList<ProductSpecBean>();
				boolean enableExit = ViewUtils.changeSpecStaus(speclist, 2, bean.SpecId, temp);
				for (int i = 0; i < temp.size(); i++) {
					ProductSpecBean bean1 = temp.get(i);
					for (int j = 0; j < colors.size(); j++) {
						ProductSpecBean bean2 = colors.get(j);
						if (bean1.ColorId == bean2.ColorId) {
							bean2.SpecId = bean1.SpecId;
							assignmentProductSpec(bean2, bean1);
						}
					}
				}
				if(sizes!=null&&sizes.size()>=0){
					if(enableExit&&isCanBuy){
						addCarButton.setClickable(true);
						addCarButton.setBackgroundResource(R.drawable.bg_btn_focus);
					}else{
						addCarButton.setClickable(false);
						addCarButton.setBackgroundResource(R.drawable.bg_btn_no_focus);
					}
				}
				selectedColorSpectBean = Util.getSpecEnable(colors);
			}
			// 遍历是否能获取了跟他所选属性可选的其它属性
			ViewUtils.changeCellStatus(mContext, colors, colorTexts);
			ViewUtils.changeCellStatus(mContext, sizes, sizeTexts);
			ViewUtils.resetTextColor(textView, getResources().getColor(R.color.white), R.drawable.bg_btn_focus); //变色
			// Price, market price, discount and the quantity limit now come from the tapped cell's
			// bean rather than the product.
			selectedSpectBean = bean.getIntance();   //统一入口
			int stock = bean.Stock;
			numberUtil.setLimit(1, stock);
			maxShopcount = stock;
			curPriceText.setText(Util.renderTextSize("¥"+ selectedSpectBean.Price,selectedSpectBean.Price + "", 1.5f));
			originalPriceText.setText("¥" + selectedSpectBean.MarketPrice);
			discountText.setText(Util.getFormatDiscount(selectedSpectBean.Discount)+ "折");
		}
	}

	private void assignmentProductSpec(ProductSpecBean data,ProductSpecBean resource)
	{
		// Copies every listed field except ColorId, SpecId and isChoose, so the target keeps its
		// own key and selection state.
		data.ProductId = resource.ProductId;
		data.Color = resource.Color;
		data.Spec = resource.Spec;
		data.Stock = resource.Stock;
		data.ProductSkuId = resource.ProductSkuId;
		data.ProductType = resource.ProductType;
		data.ColorAttrId = resource.ColorAttrId;
		data.SpecAttrId = resource.SpecAttrId;
		data.Price = resource.Price;
		data.MarketPrice = resource.MarketPrice;
		data.Discount = resource.Discount;
		data.Name = resource.Name;
		data.Pic = resource.Pic;
	    data.PromId = resource.PromId;
	    data.enableChoose = resource.enableChoose;
	}
	/**
	 * 根据颜色去获取对应的banner图
	 * 
	 * @return 对应图片的位置，没有时为-1
	 */
	private int getSelectColorToBannerPic(int colorId) {
		// Returns the index of the first image whose ColorId matches, or -1 when none matches or
		// there are no images.
		int index = -1;
		if (productBean != null && productBean.images != null
				&& productBean.images.size() > 0) {
			for (int i = 0; i < productBean.images.size(); i++) {
				if (productBean.images.get(i).ColorId == colorId) {
					index = i;
					break;
				}
			}
		}
		return index;
	}


	@Override
	public void onClick(View v) {
		// The base class handles the click first; cases here add behavior for this page's ids.
		super.onClick(v);
		switch (v.getId()) {

		case R.id.numberlabel:
			// Tapping the quantity box clears it for new input; dispatchTouchEvent restores the
			// minimum if the user leaves it empty.
			quantityEditText.setText("");
			quantityEditText.setCursorVisible(true);
			break;
		case R.id.addproduct_tocar:
			addProductToCar();
			break;
		case R.id.backImage:
		case R.id.llBack:
		    //startFlag为真时返回跳转至首页
		    if(MyzjApplication.startFlag)
			{
		        MyzjApplication.startFlag=false;
			    Intent it=new Intent(this,MainHomeActivity.class);
			    MainHomeActivity.PageSelect=2;
			    startActivity(it);
			    finish();
			}
		    else
		    {
		      onBackPressed();
		    }      
			break;
		case R.id.product_cartlayout:
			Intent intent = new Intent(mContext, CartActivity.class);
			intent.putExtra("resourceUrl", sourceUrl);
			startActivity(intent);
			break;
		case R.id.productInfoTab:
			switchTab(mProductAttrFragment,mSaleProductInfoFragment);
			
			// The progress bar reappears only while the detail page has not reached 100.
			if(progressBar.getProgress()!=100){
				progressBar.setVisibility(View.VISIBLE);
			}
			infoTabText.setTextColor(getResources().getColor(R.color.tm_title_color));
			paramsTabText.setTextColor(getResources().getColor(R.color.light_black_color));
			break;
		case R.id.productAttrTab:
			switchTab(mSaleProductInfoFragment,mProductAttrFragment);
			progressBar.setVisibility(View.GONE);
			infoTabText.setTextColor(getResources().getColor(R.color.light_black_color));
			paramsTabText.setTextColor(getResources().getColor(R.color.tm_title_color));
			break;
		case R.id.shareImage:
			// Each platform handler overwrites share_content[0] with a "price plus name" sale line
			// before it shares.
			if(productBean != null){
				DialogUtils.showDialog(this, R.layout.share_plat,2,new BaseExecuteable(){

					@Override
					public void executeWeixin() {
						super.executeWeixin();
						String[] share_content = ShareUtils.getShareContent(mContext,productBean);
						share_content[0] = "仅售"+productBean.SalePrice+"元。"+productBean.ProductName+"。from【母婴品牌专场】。";
						if(share_content != null){
							ShareUtils.shareToWeixin(SpecialSaleProductInfoActivity.this, share_content,"仅售"+productBean.SalePrice+"元。"+productBean.ProductName,4);
						}
					}

					@Override
					public void executeWeixinFriendShip() {
						super.executeWeixinFriendShip();
						String[] share_content = ShareUtils.getShareContent(mContext,productBean);
						share_content[0] = "仅售"+productBean.SalePrice+"元。"+productBean.ProductName+"。from【母婴品牌专场】。";
						if(share_content != null){
							ShareUtils.shareToWeixinFriendcircle(SpecialSaleProductInfoActivity.this, share_content, share_content[0],4);
						}
					}

					@Override
					public void executeQQ(String openid) {
						super.executeQQ(openid);
						String[] share_content = ShareUtils.getShareContent(mContext,productBean);
						share_content[0] = "仅售"+productBean.SalePrice+"元。"+productBean.ProductName+"。from【母婴品牌专场】。";
						if(share_content != null){
							ShareUtils.shareToTencent(SpecialSaleProductInfoActivity.this, share_content,productBean.ProductName,4);
						}
					}

					@Override
					public void executeSina(String openid) {
						super.executeSina(openid);
						String[] share_content = ShareUtils.getShareContent(mContext,productBean);
						share_content[0] = "仅售"+productBean.SalePrice+"元。"+productBean.ProductName+"。from【母婴品牌专场】。";
						if(share_content != null){
							ShareUtils.shareToSinaWeibo(SpecialSaleProductInfoActivity.this, share_content, MainActivity.mWeiboShareAPI, MainActivity.mSsoHandler,MainActivity.mWeiboAuth, "仅售"+productBean.SalePrice+"元。"+productBean.ProductName,4);
						}
					}
				});
			}else{
				showToast("请在商品信息加载完后分享.");
			}
			break;
		case R.id.storeImage:
			// The collect button is hidden in initView; this case only shows a toast when the
			// product has not loaded.
			if(productBean == null){
				showToast("请在商品信息加载完后收藏");
			}
			break;
		case R.id.llSpecialSale:
			Intent i = new Intent(mContext,SpecialSaleProductListActivity.class);
			// Both ids are sent as strings.
			i.putExtra("FlashId", String.valueOf(flashId));
			i.putExtra("ProductId", String.valueOf(productId));
			startActivity(i);
			break;
		case R.id.sale_shopping_cs_layout:
			goChat();
			break;
		default:
			break;
		}
	}

	/**
	 * Does nothing until the product has loaded, since productBean and its SalePrice are
	 * needed.
	 */
	public void goChat(){
		if (productBean == null) {
			return;
		}
		// Double.parseDouble throws NumberFormatException if SalePrice is not numeric.
		ProductDetailBean bean = new ProductDetailBean(
				productBean.ProductId,
				productBean.ProductTitle,productBean.images);
		ChatParamsBody  chatparams = StringUtils.getChatParamsBody(true, bean, Double.parseDouble(productBean.SalePrice));
		String settingid = "YOUR_SETTING_ID";         //接待组的 settingId
		String group  = "特卖客服";// 客服组
		Ntalker.getInstance().startChat(mContext, settingid, group, null, null, chatparams);	
		        
	}
	
	public int getCartHeight() {
		// Returns 0 before popParent has been laid out.
		return popParent.getHeight();
	}

	public int getStickyHeight() {
		return stickyLayout.getHeight();
	}
	
	public ArrayList<SaleProductAttrBean> getDataResource() {
		// Null until a product reply has been handled.
		return proAttr;
	}
	
	private void addProductToCar() {
		Util.hideSoftKeyBoard(this, quantityEditText);
		// The checks run in order: product loaded, color chosen, size chosen, then stock above 0.
		// A size is required unless the sizes list is empty.
		if (productBean == null) {
			showToast("沒有成功加载商品!");
		} else if (selectedColorSpectBean == null) {
			showToast("请选择颜色");
		} else if (selectedSizeSpectBean == null && (sizes==null||sizes.size()!=0)) {
			showToast("请选择规格");
		}else if(this.isCanBuy()){
			numcar = (int) numberUtil.getBuyNumber();
			// A quantity over stock is not sent: with stock 5 and 8 entered, the box is reset to 5
			// and a toast says only 5 can be bought. A quantity below the minimum is raised to 1
			// and then sent.
			if (numcar > maxShopcount) {
				numberUtil.setValue(String.valueOf(maxShopcount));
				showToast("该商品只可购买" + maxShopcount + "件");
			} else {
				if (numcar < minShopcount) {
					numcar = minShopcount;
					numberUtil.setValue(String.valueOf(numcar));
				}
				// Copies the gallery's current image into productImageLabel, which the add-to-cart
				// animation uses after a successful reply.
				ImageView tempImageView = (ImageView)imageGallery.getSelectedView().findViewById(R.id.product_image_id);
				productImageLabel.setImageDrawable(tempImageView.getDrawable());
				addCar(numcar);
			}
		}else{

			DialogUtils.showCustomToastNoImg(mContext, toast, this, R.id.toast_show_text,getString(R.string.stock_is_out));
		}

	}
	
	private void addCar(int numcar) {
		addShopCar(numcar);
	}
	
	private void addShopCar(int numcar) {
		// Needs productBean, saleBandBean and selectedSpectBean; selectedSpectBean is set only by
		// a cell tap. The reply comes back as ADD_BUYCAR_MSGID.
		showProgress();
		RequestParams params = new RequestParams();
		params.addBodyParameter("ProductId", String.valueOf(productBean.ProductId));
		params.addBodyParameter("ProductSkuId", String.valueOf(selectedSpectBean.ProductSkuId));
		params.addBodyParameter("BuyCount", String.valueOf(numcar));
		params.addBodyParameter("SupplierId", String.valueOf(productBean.SupplierId));
		params.addBodyParameter("FlashId", String.valueOf(saleBandBean.FlashId));
		if (!TextUtils.isEmpty(postId)) {
			// postId is inserted without quotes, so a postId of "77" gives {"postId":77}.
			params.addBodyParameter("Extend", "{\"postId\":" + postId + "}");
		}
		NetWorkUtils.request(mContext,params,new HomeParser(),handler,"AddFlashProductToCart",ADD_BUYCAR_MSGID);
	}
	
	private boolean isCanBuy() {
		// A stock-based test, used by addProductToCar.
		return maxShopcount>0;
	}
	
	@Override
	public int setLayoutId() {
		// The base class inflates this layout, so the view ids bound in initView come from it.
		return R.layout.special_sale_product_info;
	}

	@Override
	protected int setTitleLayoutId() {
		return -1;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		GAUtils.setScreenName(this,R.string.SpecialSaleProductInfoActivity);
		MobclickAgent.onResume(this);

		// Refreshes the badge from the cached count, for example when returning from the cart.
		updataCarNum();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		//商详浏览结束数据
		EventGoodsImpl.getInstatnce().goodsSpecialBrowse(productId, oneChannel, twoChannel, threeChannel, getTime());
	}
	//回到顶部的悬浮按钮
	private void initStickyViewPopupWindow() {
		View popview = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_sticky_view, null);
		// A 50 dp square popup; tapping it scrolls the container to the top. onVisiable shows and
		// hides it.
		stickyViewPopWindow = new PopupWindow(popview, Util.dp2px(mContext, 50), Util.dp2px(mContext, 50));
		popParent = findViewById(R.id.product_add_buycart_framelayout);
		popview.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mScrollViewContainer.scrollToUp();
			}
		});
	}
	
	
	private void showImage(int postion) {
		// Opens a full-screen image viewer over the same image list, starting at the tapped
		// position. It also sets numberTextView for changePointCount.
		View popview = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.show_product_image_info, null);
		final ProductGallery imageGallery = (ProductGallery) popview.findViewById(R.id.image_wall_showgallery);
		numberTextView = (TextView)popview.findViewById(R.id.numberTextView);
		SaleProductImageAdapter imageAdapter = new SaleProductImageAdapter(this, imgs,imageLoaderUtil);
		detailPop = new PopupWindow(popview, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The popup was just created, so this branch is the one that runs.
		if (!detailPop.isShowing()) { // 如果菜单没有显示
			detailPop.setFocusable(true);
			detailPop.setOutsideTouchable(true);
			final View parent = getWindow().getDecorView();
			popview.setFocusable(true);
			popview.setFocusableInTouchMode(true);
			popview.setOnKeyListener(new View.OnKeyListener() {

				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					// Back dismisses the viewer and hides the overlay layer. Returning false lets
					// the key event go on.
					if ((keyCode == KeyEvent.KEYCODE_BACK)
							&& event.getAction() == KeyEvent.ACTION_DOWN
							&& event.getRepeatCount() == 0) {
						if (detailPop != null && detailPop.isShowing()) {
							detailPop.dismiss();
							findViewById(R.id.rlLayer).setVisibility(View.GONE);
						}
					}
					return false;
				}
			});

			// 隐藏弹窗
			popview.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Any touch dismisses the viewer and clears detailPop. Returning false lets
					// the touch go on to the gallery.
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
			// rlLayer is the overlay shown behind popups; each dismiss path here hides it again.
			findViewById(R.id.rlLayer).setVisibility(View.VISIBLE);
		} else if (detailPop.isShowing()) {
			detailPop.dismiss();
		}
	}
	
	
	private TextView numberTextView = null;
	public void changePointCount(int cur) {
		// Shows a 1-based position: cur 0 with 4 images gives "1/4". It does nothing until the
		// viewer has been opened once.
		if(numberTextView!=null){
			numberTextView.setText((cur+1)+"/"+imgs.size());
		}
	}
	/**
	 * Ensures the detail fragment's loadData runs only the first time the bottom becomes visible.
	 */
	private boolean isWebLoaded = false;
	@Override
	public void onVisiable(int type) {
		// Type 1 shows the back-to-top popup at the bottom right, raised by popParent's height,
		// and loads the detail page the first time. Type 2 hides the popup.
		switch (type) {
		case 1:
			if(!stickyViewPopWindow.isShowing())
				stickyViewPopWindow.showAtLocation(popParent, Gravity.BOTTOM | Gravity.RIGHT, 0, popParent.getHeight());
			
			//预加载webview
			if(!isWebLoaded){
				isWebLoaded = true;
				mSaleProductInfoFragment.loadData();
			}
			break;
		case 2:
			if(stickyViewPopWindow.isShowing())
				stickyViewPopWindow.dismiss();
			break;
		default:
			break;
		}
	}
	
	private ProductHistoryPopupWindow mPopupHistoryPopupWindow;
	
	@Override
	public void onBackPressed() {
		//如果浏览窗口打开，则先关闭弹出窗口
		if(mPopupHistoryPopupWindow.isShow()){
			mPopupHistoryPopupWindow.cancel();
			findViewById(R.id.rlLayer).setVisibility(View.GONE);
		}else{
			super.onBackPressed();
		}
	}
	
	private View getRootView(){
		// Returns the first child of the content frame, which is the inflated page layout; the
		// history popup is shown against it.
		ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
		View root = viewGroup.getChildAt(0);
		return root;
	}

	@Override
	public void onResult(int action,int dir) {
		// action 2 with dir 3 opens the history popup and its overlay, makes the special-sale link
		// unclickable and sets the gallery's inter-touch flag. Any other pair reverses all four.
		if (action == 2 && dir == 3) {
			mLLSpecialSale.setClickable(false);
			findViewById(R.id.rlLayer).setVisibility(View.VISIBLE);
			mPopupHistoryPopupWindow.showAtLocation(getRootView());
			imageGallery.setInterTouch(true);
		}else{
			mLLSpecialSale.setClickable(true);
			findViewById(R.id.rlLayer).setVisibility(View.GONE);
			mPopupHistoryPopupWindow.cancel();
			imageGallery.setInterTouch(false);
		}
	}

	
}
