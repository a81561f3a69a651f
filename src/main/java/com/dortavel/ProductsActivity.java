/*
 * Shows a searchable, sortable and filterable product list that it loads page by page from the
 * server. Query values come from the launching intent in initIntent. Tab-bar callbacks and filter
 * popups change sort and filter fields, then call listReset, clear the list and call loadData
 * again. loadData builds a ProductListReq from all these fields and posts it through Volley.
 * getDataListener or dealWithMessage then appends each page to two parallel lists: mProducts for
 * the single-column adapter and mHandlerProducts for the two-column adapter. isFilter decides
 * whether the filter fields are sent.
 */
package com.dortavel;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dortavel.ReqBean.ProductListReq;
import com.dortavel.VolleyReq.GsonRequest;
import com.dortavel.adapter.ProductListAdapter;
import com.dortavel.adapter.ProductSortAdapter;
import com.dortavel.adapter.ProductsAdapter;
import com.dortavel.bean.BrandPropPriceBean;
import com.dortavel.bean.FilterBean;
import com.dortavel.bean.FilterModeBean;
import com.dortavel.bean.HandlerProductBean;
import com.dortavel.bean.OldBaseBean;
import com.dortavel.bean.ProductBean;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.UserBean;
import com.dortavel.parser.ProductListParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.ActivityStack;
import com.dortavel.util.ActivityUtils;
import com.dortavel.util.Config;
import com.dortavel.util.GAUtils;
import com.dortavel.util.ItemClickListener;
import com.dortavel.util.LogUtil;
import com.dortavel.util.SharedPreferencesUtils;
import com.dortavel.util.StringUtils;
import com.dortavel.util.Util;
import com.dortavel.util.click.EventGoodsImpl;
import com.dortavel.util.click.IEventChannel;
import com.dortavel.view.FloatHeadListView;
import com.dortavel.view.NewProuductFilterPopupWindow;
import com.dortavel.view.ProductFilter;
import com.dortavel.view.ProductsTabBar;
import com.dortavel.view.ProuductFilterPopupWindow;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品列表页
 */
public class ProductsActivity extends MainActivity implements
		ProductsTabBar.TabbarCallBack,
		ProuductFilterPopupWindow.IFilterListener,
		ProductsTabBar.onClickFilterBtn {
	private ProductsTabBar tabBar; // 商品列表tab
	/**
	 * Index of the tab last chosen in operationCurrnetPage; initView passes it to the tab bar so
	 * the bar starts on the same tab.
	 */
	private int currnetPagePostion = 0;
	private RelativeLayout relative, back_image_relative, search_relative;
	private TextView search_textview;
	private ViewStub emptyView;
	private FloatHeadListView searchResultListView = null;
	private ProductsAdapter listAdapter; // 列表适配器

	/**
	 * Query values read from the intent in initIntent. loadData mostly treats an empty or null
	 * value as not set and leaves the matching request field alone.
	 */
	private String keywordsSearch = "", cateId = "", brandId = "",
			prop_ids = "", coupon_key = "", prom_id = "", filter_ids = "",
			propertyId = "", pageIndex = "";
	/**
	 * Sent as SortName and SortType on every request. Each filter change and the default tab set
	 * them back to "IntRank" and 1; the price tab sets sortType to 0 when its flag is true.
	 */
	private String sortName = "IntRank";
	private int sortType = 1;
	private ProductSortAdapter mProductSortAdapter = null;
	private String[] productsSort;

	private View mask_view, searchLayout;
	/**
	 * enableHeight is the sum of status bar, search bar, tab bar and popup list heights, measured
	 * in the layout listener in initView. dispatchTouchEvent uses it as the lower edge of the
	 * touchable area while the mask is shown.
	 */
	private int count = 1;
	private boolean isMesured = false, isFirst = false;
	private int enableHeight;

	/**
	 * Filter selections from the popups. loadData sends them only while isFilter is true, so
	 * onReset can switch them off without clearing them.
	 */
	private String Price = "", PropIds = "", BrandIds = "", CategoryId = "";
	private boolean isFilter = false;

	/**
	 * Passed to ProductFilter in showPopupWindow.
	 */
	private ArrayList<FilterBean> datas = new ArrayList<FilterBean>();

	/**
	 * Both lists hold every page loaded so far for the current query. Keeping both lets the
	 * display switch in operationCurrnetPage rebuild the other adapter without a new request.
	 */
	private ArrayList<ProductBean> mProducts = new ArrayList<ProductBean>();
	private ArrayList<HandlerProductBean> mHandlerProducts = new ArrayList<HandlerProductBean>();


	/**
	 * Cleared by initFilterPopupWindow the first time the server sends a non-empty FilterModeList.
	 */
	private boolean isAdd = true;
	private String skuId;

	/**
	 * Set by the newest-first tab instead of calling clear(). The next response then empties both
	 * lists before appending, so the old rows stay on screen until the new page arrives.
	 */
	private boolean isClear = false;
	private TextView tv_text;

	/**
	 * Channel values come from the intent and are forwarded to the detail screens and to the
	 * EventGoodsImpl analytics calls.
	 */
	private String sourceUrl;
	private String twoChannel;
	private String threeChannel;
	private String fourChannel;

	/**
	 * Coupon key from the intent. When it is non-empty, it is sent as CouponKey, and a non-empty
	 * ShowTitle in the response replaces the search bar with a plain title.
	 */
	private String CouponKey;
	private String activitySysNo ;


	/**
	 * Acts only on clickType 1. It first records a click event with the row position, then opens
	 * the flash-sale detail screen when SaleModel is 1 and the normal product detail screen
	 * otherwise.
	 */
	private ItemClickListener clickListener = new ItemClickListener() {

		@Override
		public void itemClick(ProductBean bean, int clickType, int positon,
				ImageView imageView) {
			if (clickType == 1) {
				addEventClick(String.valueOf(bean.ID),positon);
				if (1==bean.SaleModel) {
					//秒杀
					Intent intent = new Intent(mContext,
							SpecialSaleProductInfoActivity.class);
					// The flash-sale screen is keyed by the outside product, show and SKU ids, not
					// by the internal ID used for the normal detail screen.
					intent.putExtra("ProductId", bean.OutProductId);
					intent.putExtra("FlashId", bean.SpecShowId);
					intent.putExtra("ProductSkuId", bean.OutSkuId);
					intent.putExtra("comFromRec",getString(R.string.ProductsActivity));
					intent.putExtra("oneChannel",IEventChannel.CHANNEL_ONE_CATEGORY);
					intent.putExtra("twoChannel", twoChannel);
					intent.putExtra("threeChannel", threeChannel);
					intent.putExtra("fourChannel", fourChannel);
					startActivity(intent);
				}else {
					//普通商品
				Intent intent = new Intent(mContext,
						ProductDetailsActivity.class);
				intent.putExtra("product_id", bean.ID + "");
				intent.putExtra("productCode", bean.ProductCode);
				intent.putExtra("productCode", bean);
				intent.putExtra("fromprom", "0");
				intent.putExtra("comFromRec", getString(R.string.ProductsActivity));
				intent.putExtra("sourceUrl", sourceUrl);
				intent.putExtra("twoChannel", twoChannel);
				intent.putExtra("threeChannel", threeChannel);
				intent.putExtra("fourChannel", fourChannel);
				// The current time is sent with the extras so the detail screen receives the
				// moment of the tap.
				intent.putExtra("time", System.currentTimeMillis());

				ActivityUtils.jump(mContext, intent);
				if (cateId != null && !"".equals(cateId)) {
				}
				}

			}

		}
	};
	RelativeLayout rlLayer;
	/**
	 * Arrow rotations built in initAnimation.
	 */
	private RotateAnimation upToDownAnimation;
	private RotateAnimation downToUpAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned before any other step because initView, the adapters and the request builder
		// all read mContext.
		mContext = this;
		productsSort = getResources().getStringArray(R.array.product_sort);
		// Extras are read only when present. When twoChannel is missing or empty, the value stored
		// in LogUtil is used instead.
		if (getIntent().getExtras() != null) {
			sourceUrl = getIntent().getExtras().getString("sourceUrl");
			twoChannel = getIntent().getExtras().getString("twoChannel","");
			if (StringUtils.isEmpty(twoChannel)) {
				twoChannel=LogUtil.getInstance(mContext).getTwoPass();
			}
			threeChannel = getIntent().getExtras().getString("threeChannel","");
			fourChannel = getIntent().getExtras().getString("fourChannel","");
			CouponKey = getIntent().getExtras().getString("CouponKey","");//优惠券
		}
		// initView must run before initIntent, because initIntent writes the title into
		// search_textview, which initView looks up.
		initView();
		initIntent();
		initAnimation();
		// listReset runs before the first load, as it does before every reload triggered by
		// sorting or filtering.
		listReset();
		// Without a network no request is sent and only a toast is shown, so the list stays empty.
		if (!isConnectNet()) {
			showToast(R.string.net_null);
		} else {
			showProgress();
			loadData(currentPage, true);
		}
		
		// Registers the screen on both activity stacks so that popAllActivity and ExitApplication
		// can close it.
		ActivityStack.getActivityStack().pushActivity(this);
		ExitApplication.getInstance().addActivity(this);
	}

	/**
	 * Collects the current query values and the total count from the server response into a
	 * JSONObject; a JSONException is only printed. It is called from the GETLIST_MSGID branch of
	 * dealWithMessage.
	 */
	private void upLoadGrowing(int total){
		JSONObject props = new JSONObject();
		try {
			props.put("keyword", keywordsSearch);
			props.put("brand_ids", brandId);
			props.put("category_ids", cateId);
			props.put("prop_ids", propertyId);
			props.put("coupon_key", "");
			props.put("prom_id_str", promId);
			props.put("filter_ids_str", "");
			props.put("total", total);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}


	// 接收传递过来的值
	private void initIntent() {
		Intent intent = getIntent();
		// The keyword comes from "keyword" first and otherwise from "k", which is URL-decoded. For
		// example, "a%20b" becomes "a b".
		skuId = intent.getStringExtra("skuId");
		keywordsSearch = intent.getStringExtra("keyword");
		if (keywordsSearch == null || keywordsSearch.equals("")) {
			keywordsSearch = intent.getStringExtra("k");
			if (keywordsSearch != null && !"".equals(keywordsSearch)) {
				try {
					keywordsSearch = URLDecoder
							.decode(keywordsSearch, "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}
		// userCondition and baseTitle come from the base activity. Otherwise the title is the
		// keyword, or the fixed product-list text when there is no keyword.
		if (userCondition) {
             search_textview.setText(baseTitle);
		}else {
			if (keywordsSearch != null && !"".equals(keywordsSearch)) {
				search_textview.setText(keywordsSearch);
			}else {
				search_textview.setText("商品列表");
			}
		}
		// The category is read from "category_id" and, when that is empty, from "cateId". A
		// category clears the keyword, so loadData then searches by category alone.
		cateId = intent.getStringExtra("category_id");
		if (cateId == null || "".equals(cateId)) {
			cateId = intent.getStringExtra("cateId");
		}
		if (cateId != null && !"".equals(cateId)) {
			keywordsSearch = "";
		}
		brandId = intent.getStringExtra("brand_id");
		propertyId = intent.getStringExtra("property_id");

		// pageindex is used by loadData for the first request only, then emptied.
		pageIndex = intent.getStringExtra("pageindex");
		promId = intent.getStringExtra("promId");
		prop_ids = intent.getStringExtra("prop_ids");
		// filter_ids may hold comma- or bar-separated ids; loadData splits it with getSplitList.
		filter_ids = intent.getStringExtra("filter_ids");
	}

	private void initView() {
		relative = (RelativeLayout) findViewById(R.id.relative_01);
		tv_text = (TextView) findViewById(R.id.tv_title);
		back_image_relative = (RelativeLayout) findViewById(R.id.back_image_relative);
		search_relative = (RelativeLayout) findViewById(R.id.search_relative);
		search_textview = (TextView) findViewById(R.id.search_textview);
		mask_view = (View) findViewById(R.id.mask_view);
		searchLayout = (View) findViewById(R.id.cate_scroll_search_layout);
		
		View maskContentLayout = (View)findViewById(R.id.layout_pop_main);
		maskContentLayout.setBackgroundColor(getResources().getColor(R.color.dialog_bgcolor));

		tabBar = (ProductsTabBar) findViewById(R.id.products_tabbar);
		tabBar.setCallBack(this);
		tabBar.setCurrentPostion(currnetPagePostion);

		tabBar.setFilterListener(this);

		back_image_relative.setOnClickListener(this);
		search_relative.setOnClickListener(this);
		emptyView = (ViewStub) findViewById(R.id.empty);

		rlLayer = (RelativeLayout) findViewById(R.id.rlLayer);

		searchResultListView = (FloatHeadListView) findViewById(R.id.pull_refresh_listview);
		searchResultListView.setFastScrollEnabled(false);

		// The display mode is a per-user preference. True selects the two-column
		// ProductListAdapter over HandlerProductBean rows; false selects the single-column adapter
		// over ProductBean.
		boolean isDisplayTwo = SharedPreferencesUtils
				.getIntance(mContext, String.valueOf(UserBean.UserId))
				.getValue("sp_products_display");
		if (isDisplayTwo) {
			listAdapter = new ProductListAdapter<HandlerProductBean>(this, clickListener);

		} else {
			listAdapter = new ProductDisplayAdapter<ProductBean>(this, clickListener);
		}
		setUpListView(searchResultListView, listAdapter);
		popListview = (ListView) findViewById(R.id.add_manager_listview_id);

		TextView tv_title = (TextView) findViewById(R.id.menu_address_titleText);
		tv_title.setText("");
		LinearLayout lindar_title = (LinearLayout) findViewById(R.id.lindar_title);
		ViewGroup.LayoutParams tp = lindar_title
				.getLayoutParams();
		// Sets the popup title row to zero height so it takes no space above the menu content.
		tp.height = Util.dp2px(this, 0);
		LinearLayout linear_menu_download = (LinearLayout) findViewById(R.id.linear_menu_download);
		linear_menu_download.setBackgroundColor(getResources().getColor(
				R.color.transparent));
		linear_menu_download.setGravity(Gravity.TOP);
		RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) linear_menu_download
				.getLayoutParams();
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		LinearLayout contentLayout = (LinearLayout)findViewById(R.id.menu_address_contentLayout);
		contentLayout.setBackgroundResource(R.drawable.products_pop_bg);
		
		lindar_title.setBackgroundResource(R.drawable.filter_pop_title);
		

		// The listener runs on every layout pass and recomputes enableHeight from the current view
		// heights, so the value follows later size changes.
		popListview
				.getViewTreeObserver()
				.addOnGlobalLayoutListener(
						new ViewTreeObserver.OnGlobalLayoutListener() {

							@Override
							public void onGlobalLayout() {

								if (!isMesured) {
									isMesured = false;

									int stateHeight = Util
											.getStateHeight(getApplicationContext());
									int topHeight = searchLayout.getHeight();
									int tabHeight = tabBar.getHeight();
									int popListHeight = popListview.getHeight();

									enableHeight = stateHeight + topHeight
											+ tabHeight + popListHeight;
								}
							}
						});
	}

	/**
	 * The popup is created once at two thirds of the root view height; later responses only push
	 * the new filter data into it. The listener is set again on each call.
	 */
	private void initFilterPopupWindow() {
		if (mProductFilterPopupWindow == null) {
			View rootView = getRootView();
			int height = rootView.getHeight() * 2 / 3;
			mProductFilterPopupWindow = new ProuductFilterPopupWindow(mContext,
					mBrandPropPriceBean, -1, height);
		} else {
			mProductFilterPopupWindow.updataData(mBrandPropPriceBean);
		}
		if (isAdd && mBrandPropPriceBean.FilterModeList != null
				&& mBrandPropPriceBean.FilterModeList.size() > 0) {
			isAdd = false;
		}
		mProductFilterPopupWindow.setFilterListener(this);

	}

	@Override
	public void onBackPressed() {
		// Closes the filter popup and resets the filter icon, then still performs the default back
		// handling.
		if (mProductFilterPopupWindow != null
				&& mProductFilterPopupWindow.isShowing()) {
			mProductFilterPopupWindow.cancelWindow();
			tabBar.setFilterImage(false);
		}
		super.onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isKeyDown = true;
		// A back press while the mask is visible only hides the mask and is consumed. Any other
		// back press first pops every stacked activity and then falls through to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0 && mask_view != null
				&& mask_view.getVisibility() == View.VISIBLE) {
			setAlpha(1);
			isFirst = false;
		} else {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				ActivityStack.getActivityStack().popAllActivity();
			}
			isKeyDown = super.onKeyDown(keyCode, event);
		}
		return isKeyDown;
	}

	/**
	 * Uses reflection to reach AbsListView's private fast scroller and replace its thumb drawable
	 * with the launcher icon. Any reflection failure, such as a missing field, is rethrown as a
	 * RuntimeException.
	 */
	private void resetFastScrollIcon() {
		try {
			Field f = AbsListView.class.getDeclaredField("mFastScroller");
			f.setAccessible(true);
			Object o = f.get(searchResultListView);
			f = f.getType().getDeclaredField("mThumbDrawable");
			f.setAccessible(true);
			@SuppressWarnings("unused")
			Drawable drawable = (Drawable) f.get(o);
			Drawable drawable1 = getResources().getDrawable(
					R.drawable.ic_launcher);
			f.set(o, drawable1);

		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// When the top navigation menu exists but is no longer showing, the title arrow is reset
		// through dismissTopMenu.
		if (topNavigationMenu != null && !topNavigationMenu.isShowing()) {
			ImageView topArrow = (ImageView) findViewById(R.id.title_menu_arrow);
			dismissTopMenu(topArrow);
		}

	}

	@Override
	public void onClick(View value) {
		switch (value.getId()) {
		case R.id.back_image_relative:// 返回
			// When the screen was opened through the start flag, the flag is cleared and the home
			// screen is opened on page 2 before this stack is popped.
			if (MyzjApplication.startFlag) {
				MyzjApplication.startFlag = false;
				Intent it = new Intent(this, MainHomeActivity.class);
				MainHomeActivity.PageSelect = 2;
				startActivity(it);
			}
			ActivityStack.getActivityStack().popAllActivity();
			this.onBackPressed();
			break;

		case R.id.search_relative:// 搜索选项
			Intent intent = new Intent(mContext, SearchActivity.class);
			// The search screen receives the text currently shown in the title, which may be the
			// keyword, a title, or the fixed list text.
			intent.putExtra("keyword", search_textview.getText());
			intent.putExtra("comFrom", "1");
			startActivity(intent);
			break;

		default:
			super.onClick(value);
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Handles results only for request code 1 with result code 2. Positions of -1 mean nothing
		// was picked in that group.
		if (requestCode == FILTER_REQUEST_CODE
				&& resultCode == FILTER_RESULT_CODE) {
			// These locals shadow the fields of the same names and are copied into them just
			// before the reload. CategoryId, by contrast, is written straight into the field.
			String PropIds = "", BrandIds = "", mAddressIds = "";
			BrandPropPriceBean bean = (BrandPropPriceBean) data
					.getSerializableExtra("msg");
			if (bean.bandPosition != -1) {
				BrandIds = "" + bean.BrandList.get(bean.bandPosition).Id;
			}
			if (bean.addressPosition != -1 && bean.WareHouseList != null
					&& bean.WareHouseList.size() > 0) {
				mAddressIds = "" + bean.WareHouseList.get(bean.addressPosition).Ids;
			}

			if (bean.categoryPosition != -1 && bean.CategoryList != null
					&& bean.CategoryList.size() > 0) {
				CategoryId = "" + bean.CategoryList.get(bean.categoryPosition).Id;
			}

			// Each picked property adds "propId&valueId|". For example, property 5 with value 12
			// and property 7 with value 3 give "5&12|7&3|", and the trailing bar is then removed
			// to give "5&12|7&3".
			for (int i = 0; i < bean.PropList.size(); i++) {
				int position = bean.PropList.get(i).pricePosition;
				if (position != -1) {
					PropIds += bean.PropList.get(i).Id + "&"
							+ bean.PropList.get(i).PropValList.get(position).Id
							+ "|";
				}
			}
			if (!"".equals(PropIds)) {
				String last = PropIds.substring(PropIds.length() - 1);
				if ("|".equals(last)) {
					PropIds = PropIds.substring(0, PropIds.length() - 1);
				}
			}

			// A new filter always restarts from the default sort and an empty list.
			sortName = "IntRank";
			sortType = 1;
			listReset();
			clear();
			isFilter = true;
			this.BrandIds = BrandIds;
			this.PropIds = PropIds;
			this.mAddressIds = mAddressIds;
			showProgress();
			loadData(currentPage, true);
		}

	}

	@Override
	public void loadData(int pageNumberToQuery, boolean flag) {
		ProductListReq req = new ProductListReq();


		if (CouponKey != null && CouponKey.length() > 0) {
			req.CouponKey = CouponKey;
		}
        // With a category, only CategoryIds and an optional keyword are sent and brandId is left
        // out. Without one, keyword, category and brand are all copied as they are, even when
        // null.
        if (cateId != null && !"".equals(cateId)) {
           req.CategoryIds=cateId;
          if (keywordsSearch != null && !"".equals(keywordsSearch)) {
        	    req.KeyWord = keywordsSearch;
		   }
        }else {
        	req.KeyWord=keywordsSearch;
			req.CategoryIds=cateId;
			req.BrandIds=brandId;
		}
		
		
		if (!StringUtils.isEmpty(prop_ids)) {
			req.PropIds= prop_ids;
		}

		// coupon_key, when set, takes precedence over the coupon key from the intent.
		if (!StringUtils.isEmpty(coupon_key)) {
			req.CouponKey = coupon_key;
		}

		// promId from the intent is sent first, and a non-empty prom_id replaces it.
		req.PromId =promId;

		if (!StringUtils.isEmpty(prom_id)) {
			req.PromId = prom_id;
		}

		req.SortName=sortName;
		req.SortType=sortType;

		if (propertyId != null && !"".equals(propertyId)) {
			req.property_id= propertyId;
		}

		// A page index passed in the intent takes precedence over the requested page on the first
		// call only. Text that does not parse as an int falls back to page 0.
		if (pageIndex != null && !"".equals(pageIndex)) {
			try {
				req.PageIndex=Integer.parseInt(pageIndex);
			} catch (Exception e) {
				req.PageIndex= 0;
			}
			pageIndex = "";
		} else {
			req.PageIndex= pageNumberToQuery;
		}


		// When filter_ids is non-empty, filterIdsList is rebuilt from it once and filter_ids is
		// then emptied, so ids toggled later in onClickFilterBtn are kept.
		if (!StringUtils.isEmpty(filter_ids)) {
			
			filterIdsList=getSplitList(filter_ids);
			filter_ids = "";
		} 
		// FilterIds is always sent; it is an empty list when nothing has been toggled.
		req.FilterIds= filterIdsList;

		// With isFilter on, the popup selections replace the property and brand values set above,
		// and CategoryIds is replaced only when a category was picked.
		if (isFilter) {
			req.PropIds= PropIds;
			req.BrandIds= BrandIds;
			req.Price= Price;
			if (!"".equals(CategoryId)) {
				req.CategoryIds=CategoryId;
			}
			req.WareHouseIds=mAddressIds;
		}
		
		// The POST goes to the ProductList endpoint of service group 4. Its response reaches
		// getDataListener and its errors reach the base error listener.
		String url =Config.getUrl(mContext,4, "ProductList");
		GsonRequest<OldBaseBean> request=new GsonRequest<OldBaseBean>(mContext, Request.Method.POST,url,OldBaseBean.class,req,getDataListener(),getErrorListener());
		MyzjApplication.getInstance().addToRequestQueue(request);

	}
	
	/**
	 * A comma takes precedence over a bar. For example, "1,2|3" gives ["1", "2|3"], "4|5" gives
	 * ["4", "5"], and "7" gives ["7"]. String.split drops trailing empty parts, so "1,2," gives
	 * ["1", "2"].
	 */
	public ArrayList<String> getSplitList(String str){
		ArrayList<String> list=new ArrayList<String>();
		if (str.contains(",")) {
			String[] arr = str.split(",");
			for (int i = 0; i < arr.length; i++) {
				list.add(arr[i]);
			}
		}else if (str.contains("|")) {
			String[] arr = str.split("\\|");
			for (int i = 0; i < arr.length; i++) {
				list.add(arr[i]);
			}
		}else {
			list.add(str);
		}
		
		return list;
	}

	

	public Response.Listener<OldBaseBean> getDataListener(){
		Response.Listener<OldBaseBean> listener=new Response.Listener<OldBaseBean>() {

			@Override
			public void onResponse(OldBaseBean response) {
				// The progress indicator is hidden on every response, whether it succeeds or
				// fails.
				cancelProgress();
				if (response!=null&&response.Success) {					
					// The server message is shown, then the JSON payload is parsed into a
					// ProductReturn and appended.
					Util.showMsg(mContext, response.Msg);
					ProductListParser parser=new ProductListParser();
					parser.json2Obj(mContext, response.Json);
					ProductListParser.ProductReturn bean = parser.getProductReturn();
                    addProductList(bean);
				}else {
					// On failure the list is refreshed with the current page and record count
					// unchanged.
					refreshListView(searchResultListView, listAdapter, currentPage,
							recordCount, true);
				}
				
				// The empty view is a ViewStub; making it visible inflates it. It swaps with the
				// list depending on whether the adapter has any rows.
				if (listAdapter.getCount() == 0) {
					emptyView.setVisibility(View.VISIBLE);
					searchResultListView.setVisibility(View.GONE);
				} else {
					searchResultListView.setVisibility(View.VISIBLE);
					emptyView.setVisibility(View.GONE);
				}
			}
		};
		return listener;
	}

	public void addProductList(ProductListParser.ProductReturn result) {
		if (result != null) {
			String showTitle = result.ShowTitle;

			// A coupon list that comes with a ShowTitle hides the search bar and shows that title
			// instead.
			if (CouponKey != null && CouponKey.length() > 0 && showTitle != null
					&& showTitle.length() > 0) {
				tv_text.setVisibility(View.VISIBLE);
                relative.setVisibility(View.GONE);
				tv_text.setText(showTitle);
			}
			// Filter data in a response creates or updates the filter popup and creates the
			// category, brand and service popups if they do not exist yet.
			if (result.mBrandPropPriceBean != null) {
				mBrandPropPriceBean = result.mBrandPropPriceBean;
				initFilterPopupWindow();
				initCategoryListPW(); // 分类
				initBandListPW(); // 品牌
				initServerListPW(); // 服务
			}
			if (isClear) {
				isClear = false;
				mProducts.clear();
				mHandlerProducts.clear();
			}

			// Pages are appended to the accumulated lists, so the adapter is cleared and refilled
			// with every row loaded so far, not just the new page.
			mProducts.addAll(result.productlist);
			mHandlerProducts.addAll(result.handlerProductList);

			// The adapter type decides which list matches its row type: grouped rows for the
			// two-column adapter, single products otherwise.
			if (listAdapter instanceof ProductListAdapter) {
				listAdapter.clear();
				listAdapter.addData(mHandlerProducts);
			} else {
				listAdapter.clear();
				listAdapter.addData(mProducts);
			}

			// Paging uses the page index and total count reported by the server, not the page that
			// was requested.
			refreshListView(searchResultListView, listAdapter,
					result.PageIndex, result.TotalCount, true);

		}
	}

	/**
	 * Category, brand and filter-mode popups are built with types 2, 3 and 1. onClickItem receives
	 * the same numbers as its index.
	 */
	private NewProuductFilterPopupWindow mCategoryListPopupWindow;
	private NewProuductFilterPopupWindow mBandListPopupWindow,
			mPriceListPopupWindow;
	private Context mContext;

	/**
	 * The popup is built only once, from the category list of the first response that had filter
	 * data. Later calls only set the listener again.
	 */
	private void initCategoryListPW() {
		if (mCategoryListPopupWindow == null) {
			View rootView = getRootView();
			int height = rootView.getHeight() * 2 / 3;
			mCategoryListPopupWindow = new NewProuductFilterPopupWindow(
					mContext, mBrandPropPriceBean.CategoryList, -1, height, 2);
		}
		mCategoryListPopupWindow.setFilterListener(this);
	}

	private void initBandListPW() {
		if (mBandListPopupWindow == null) {
			View rootView = getRootView();
			int height = rootView.getHeight() * 2 / 3;
			mBandListPopupWindow = new NewProuductFilterPopupWindow(mContext,
					mBrandPropPriceBean.BrandList, -1, height, 3);
		}
		mBandListPopupWindow.setFilterListener(this);
	}

	private void initServerListPW() {
		if (mPriceListPopupWindow == null) {
			View rootView = getRootView();
			int height = rootView.getHeight() * 2 / 3;
			mPriceListPopupWindow = new NewProuductFilterPopupWindow(mContext,
					mBrandPropPriceBean.FilterModeList, -1, height, 1);
		}
		mPriceListPopupWindow.setFilterListener(this);
	}

	/**
	 * Handles list data delivered as messages that carry a PubBean with a ProductReturn. The
	 * GETLIST branch matches addProductList and also calls upLoadGrowing and logs the list-view
	 * event.
	 */
	@Override
	public void dealWithMessage(Message msg) {

		switch (msg.what) {
		case GETLIST_MSGID:
			cancelProgress();
			if (msg.obj != null) {
				try {
					PubBean pubBean = (PubBean) msg.obj;
					ProductListParser.ProductReturn result = (ProductListParser.ProductReturn) pubBean.Data;
					if (result != null) {
						String showTitle = result.ShowTitle;

						if (CouponKey != null && CouponKey.length() > 0
								&& showTitle != null && showTitle.length() > 0) {
							tv_text.setVisibility(View.VISIBLE);
							relative.setVisibility(View.GONE);
							tv_text.setText(showTitle);
						}
						if (result.mBrandPropPriceBean != null) {
							mBrandPropPriceBean = result.mBrandPropPriceBean;
							initFilterPopupWindow();
						}

						upLoadGrowing(result.TotalCount);
						if (isClear) {
							isClear = false;
							mProducts.clear();
							mHandlerProducts.clear();
						}

						mProducts.addAll(result.productlist);
						mHandlerProducts.addAll(result.handlerProductList);

						if (listAdapter instanceof ProductListAdapter) {
							listAdapter.clear();
							listAdapter.addData(mHandlerProducts);
						} else {
							listAdapter.clear();
							listAdapter.addData(mProducts);
						}

						refreshListView(searchResultListView, listAdapter,
								result.PageIndex, result.TotalCount, true);

						addEventClick(listAdapter.getDatas());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				refreshListView(searchResultListView, listAdapter,
						currentPage, recordCount, true);
			}
			if (listAdapter.getCount() == 0) {
				emptyView.setVisibility(View.VISIBLE);
				searchResultListView.setVisibility(View.GONE);
			} else {
				searchResultListView.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.GONE);
			}
			break;

		// The FILTER branch appends without checking isClear and without the title or filter-data
		// handling.
		case FILTER_MSGID:
			cancelProgress();
			if (msg.obj != null) {
				try {
					PubBean pubBean = (PubBean) msg.obj;
					ProductListParser.ProductReturn result = (ProductListParser.ProductReturn) pubBean.Data;
					if (result != null) {
						
						mProducts.addAll(result.productlist);
						mHandlerProducts.addAll(result.handlerProductList);

						if (listAdapter instanceof ProductListAdapter) {
							listAdapter.clear();
							listAdapter.addData(mHandlerProducts);
						} else {
							listAdapter.clear();
							listAdapter.addData(mProducts);
						}

						refreshListView(searchResultListView, listAdapter,
								result.PageIndex, result.TotalCount, true);

						addEventClick(listAdapter.getDatas());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				refreshListView(searchResultListView, listAdapter,
						currentPage, recordCount, true);
			}
			if (listAdapter.getCount() == 0) {
				emptyView.setVisibility(View.VISIBLE);
				searchResultListView.setVisibility(View.GONE);
			} else {
				searchResultListView.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.GONE);
			}
			break;

		default:
			break;
		}

	}
	
	/**
	 * Joins the ids of every product in every grouped row, each followed by "%2c", the
	 * percent-encoded comma. For example, rows [1,2] and [3,4] give "1%2c2%2c3%2c4%2c" with size
	 * 4.
	 */
	private void addEventClick(ArrayList<HandlerProductBean> productBeans) {
	    if (productBeans != null) {
	    	String skuListId = "";
			int size = 0;
	    	for(int i = 0; i <productBeans.size() ; i++) {
	    		HandlerProductBean handlerProductBean = productBeans.get(i);
            	for(ProductBean productBean : handlerProductBean.products) {
					skuListId +=productBean.ID+"%2c";
					size++;
				}
            	 
            }
	    	EventGoodsImpl.getInstatnce().goodsList(mContext, sourceUrl, skuListId, size, twoChannel, threeChannel, fourChannel, getTime());
		}
	}

    /**
     * Records one product click with its row position and the same channel values.
     */
    private void addEventClick(String skuId,int position) {
    	
    	EventGoodsImpl.getInstatnce().goodsClick(mContext, sourceUrl, skuId, position ,twoChannel, threeChannel, fourChannel, getTime());
    }
    
	private void initAnimation() {

		// Both rotations pivot on the view centre and last 500 ms. fillAfter keeps the arrow in
		// its end state.
		upToDownAnimation = new RotateAnimation(0, 180,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		upToDownAnimation.setFillAfter(true);
		upToDownAnimation.setDuration(500);

		downToUpAnimation = new RotateAnimation(-180, 0,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		downToUpAnimation.setFillAfter(true);
		downToUpAnimation.setDuration(500);
	}

	@Override
	public void operationCurrnetPage(int orderType, boolean flag,boolean isDisplayTwo) {
		currnetPagePostion = orderType;
		switch (currnetPagePostion) {
		// The default sort clears the lists straight away, sets isFirst, and resets count to 1.
		case 0:// 综合
			sortName = "IntRank";
			sortType = 1;
			listReset();
			clear();
			showProgress();
			loadData(currentPage, true);
			isFirst = true;
			count = 1;
			break;
		case 1:// 上架
			// The newest-first sort empties only the adapter now; isClear makes the response
			// discard the old lists.
			isClear=true;
			sortName = "ProductId";
			sortType = 1;
			listReset();
			listAdapter.clear();
			showProgress();
			loadData(currentPage, true);
			isFirst = false;
			break;
		case 2:// 人气
			sortType = 1;
			sortName = "SaleCount";
			listReset();
			clear();
			showProgress();
			loadData(currentPage, true);
			isFirst = false;
			break;
		case 4:// 价格
			setAlpha(1);
			sortName = "SalePrice";
			// flag false sorts by price with sortType 1, and flag true with sortType 0.
			if (!flag) {
				sortType = 1;
			} else {
				sortType = 0;
			}
			listReset();
			clear();
			showProgress();
			loadData(currentPage, true);
			isFirst = false;
			break;
		case 6:
			setAlpha(1);
			// Toggles the filter popup only after filter data has arrived and the popup exists.
			if (mBrandPropPriceBean != null && mProductFilterPopupWindow != null) {
				if (mProductFilterPopupWindow.isShowing()) {
					mProductFilterPopupWindow.cancelWindow();
				} else {
					mProductFilterPopupWindow.showWindow(tabBar);
				}
			}

			isFirst = false;
			break;
		case 8:// 切换商品展示模式

			// Each two-column row holds two products, so positions are converted between modes.
			// First visible item 5 is rounded up to 6 and becomes row 3; going back, row 3 becomes
			// item 6.
			if (isDisplayTwo) {//开启2列商品展示模式
				listAdapter = new ProductListAdapter<HandlerProductBean>(this, clickListener);
				listAdapter.clear();
				listAdapter.addData(mHandlerProducts);
				int pos = searchResultListView.getFirstVisiblePosition();
				if (pos % 2 != 0) {
					pos++;
				}
				setListSelection(pos / 2);
			} else {//开启单列商品展示模式
				listAdapter = new ProductDisplayAdapter<ProductBean>(this, clickListener);
				listAdapter.clear();
				listAdapter.addData(mProducts);
				int pos = searchResultListView.getFirstVisiblePosition();
				setListSelection(pos * 2);
			}
			setUpListView(searchResultListView, listAdapter);
			break;
		case 10:
			if (mPriceListPopupWindow!= null&&mPriceListPopupWindow != null) {
				if (mPriceListPopupWindow.isShowing()) {
					mPriceListPopupWindow.cancelWindow();
					rlLayer.setVisibility(View.GONE);
				} else {
					// Tapping an unselected tab opens its popup. Tapping it again while selected
					// removes that selection, here the filter ids, and reloads the list.
					if (!tabBar.isFisrtSelect) {
						mPriceListPopupWindow.showWindow(tabBar);
						rlLayer.setVisibility(View.VISIBLE);
					} else {
						tabBar.setIsTabSelect(tabBar.getFirstTabTv(), false);
						clear();
						sortName = "IntRank";
						sortType = 1;
						listReset();
						listAdapter.clear();
						isFilter = true;
						filter_ids = "";
						filterIdsList.clear();
						showProgress();
						loadData(currentPage, true);
					}
				}
			}
			break;
		case 12:
			if (mBrandPropPriceBean != null&&mCategoryListPopupWindow != null) {
				if (mCategoryListPopupWindow.isShowing()) {
					mCategoryListPopupWindow.cancelWindow();
					rlLayer.setVisibility(View.GONE);
				} else {

					// A selected category tab is cleared by setting CategoryId to empty, which
					// loadData then leaves out.
					if (!tabBar.isSecondSelect) {
						mCategoryListPopupWindow.showWindow(tabBar);
						rlLayer.setVisibility(View.VISIBLE);
					} else {
						tabBar.setIsTabSelect(tabBar.getSecondTabTv(), false);
						clear();
						sortName = "IntRank";
						sortType = 1;
						listReset();
						listAdapter.clear();
						isFilter = true;
						CategoryId = "";
						showProgress();
						loadData(currentPage, true);
					}

				}
			}
			break;
		case 14:
			if (mBrandPropPriceBean != null&&mBandListPopupWindow != null) {
				if (mBandListPopupWindow.isShowing()) {
					mBandListPopupWindow.cancelWindow();
					rlLayer.setVisibility(View.GONE);
				} else {
					// A selected brand tab is cleared by emptying BrandIds.
					if (!tabBar.isThirdSelect) {
						mBandListPopupWindow.showWindow(tabBar);
						rlLayer.setVisibility(View.VISIBLE);
					} else {
						tabBar.setIsTabSelect(tabBar.getThirdTabTv(), false);
						clear();
						sortName = "IntRank";
						sortType = 1;
						listReset();
						listAdapter.clear();
						isFilter = true;
						BrandIds = "";
						showProgress();
						loadData(currentPage, true);

					}

				}
			}
			break;
		}
	}

	private void setListSelection(final int position) {
		// Posted to the handler so that the selection runs after setUpListView has attached the
		// new adapter later in the same call.
		handler.post(new Runnable() {
			public void run() {
				searchResultListView.setSelection(position);
			}
		});
	}

	// 清空显示界面
	private void clear() {
		// Empties both accumulated lists and the adapter so the next response starts from nothing.
		mHandlerProducts.clear();
		mProducts.clear();
		listAdapter.clear();
	}

	@Override
	public void onConfirm(BrandPropPriceBean bd) {
		clear();
		String Price = "", PropIds = "", CategoryId = "", BrandIds = "";
		BrandPropPriceBean bean = bd;
		// Brand and category ids are taken from the ids stored on the bean, and the positions only
		// decide whether a value was picked.
		if (bean.bandPosition != -1) {
			BrandIds = "" + bd.brandId;
		}
		
		if (bean.categoryPosition != -1 && bean.CategoryList != null
				&& bean.CategoryList.size() > 0) {
			CategoryId = "" + bd.categoryId;
		}

		// Each entry of the property map becomes "key&value|" in the map's iteration order. For
		// example, {5=12} gives "5&12".
		if (bean.propIdList != null && bean.propIdList.size()>0) {
			Iterator iter = bean.propIdList.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				int key = (Integer) entry.getKey();
				int val = (Integer) entry.getValue();
				PropIds += key + "&" + val + "|";
	        }
		}
		// The warehouse id is used only when a warehouse position was picked; otherwise it is
		// emptied.
		if (bean.addressPosition != -1) {
			try {
				mAddressIds = bean.wareHouseId;
			} catch (Exception e) {
				mAddressIds = "";
			}
		} else {
			mAddressIds = "";
		}

		if (!"".equals(PropIds)) {
			String last = PropIds.substring(PropIds.length() - 1);
			if ("|".equals(last)) {
				PropIds = PropIds.substring(0, PropIds.length() - 1);
			}
		}
		// The price range is sent as "min&max" from the chosen price row.
		if (bean.pricePosition != -1) {
			Price = bd.PriceList.get(bean.pricePosition).MinPrice
					+ "&"
					+ bd.PriceList.get(bean.pricePosition).MaxPrice;
		}
		
		sortName = "IntRank";
		sortType = 1;
		listReset();
		listAdapter.clear();
		isFilter = true;
		
		this.Price = Price;
		this.BrandIds = BrandIds;
		this.PropIds = PropIds;
		this.CategoryId = CategoryId;
		showProgress();
		loadData(currentPage, true);

	}

	@Override
	public void onCancel() {
		rlLayer.setVisibility(View.GONE);
		tabBar.setFilterImage(false);

	}

	@Override
	public void onReset() {
		// Reset clears the chosen properties in the shared filter bean and turns isFilter off. The
		// other stored selections stay but are no longer sent, while filterIdsList is still sent.
		if (mBrandPropPriceBean.propIdList != null) {
			mBrandPropPriceBean.propIdList.clear();
		}   
		clear();
		sortName = "IntRank";
		sortType = 1;
		listReset();
		listAdapter.clear();
		isFilter = false;
		rlLayer.setVisibility(View.GONE);
		tabBar.setFilterImage(false);
		showProgress();
		loadData(currentPage, true);

	}

	@Override
	public void onClickItem(String itemName,int index,int id) {
		clear();
		switch (index) {
		case 1:
			tabBar.setTabText(tabBar.getFirstTabTv(),itemName);
			tabBar.setIsTabSelect(tabBar.getFirstTabTv(), true);
			mPriceListPopupWindow.cancelWindow();
			filter_ids = "" + id;
			break;
		case 2:
			tabBar.setTabText(tabBar.getSecondTabTv(),itemName);
			tabBar.setIsTabSelect(tabBar.getSecondTabTv(), true);
			mCategoryListPopupWindow.cancelWindow();
			CategoryId = "" + id;
			break;
		case 3:
			tabBar.setTabText(tabBar.getThirdTabTv(),itemName);
			tabBar.setIsTabSelect(tabBar.getThirdTabTv(), true);
			mBandListPopupWindow.cancelWindow();
			BrandIds = "" + id;
			break;
		default:
			break;
		}
		rlLayer.setVisibility(View.GONE);
		sortName = "IntRank";
		sortType = 1;
		listReset();
		listAdapter.clear();
		isFilter = true;
		this.Price = Price;
		this.PropIds = PropIds;
		showProgress();
		loadData(currentPage, true);

	}

	@Override
	public void show() {
		rlLayer.setVisibility(View.VISIBLE);
		tabBar.setFilterImage(true);
	}

	/**
	 * Builds a ProductFilter one third of the root height tall and shows it under the tab bar.
	 */
	private void showPopupWindow() {
		View rootView = this.getRootView();
		int width = rootView.getWidth();
		int height = (int) rootView.getHeight() / 3;
		mProductFilter = new ProductFilter(mContext, mBrandPropPriceBean, datas,
				width, height, new ProductFilter.ProductFilterClickListenter() {

					@Override
					public void onconfirm() {
						String Price = "", PropIds = "", BrandIds = "";
						BrandPropPriceBean bean = mBrandPropPriceBean;
						if (bean.bandPosition != -1) {
							BrandIds = "" + bean.BrandList.get(bean.bandPosition).Id;
						}
						// Each category with a picked value appends its id and a comma, and the
						// trailing comma is then removed. For example, ids 4 and 9 give "4,9".
						for (int i = 0; i < bean.CategoryList.size(); i++) {
							int position = bean.CategoryList.get(i).pricePosition;
							if (position != -1) {
								CategoryId += bean.CategoryList.get(i).PropValList.
												get(position).Id
										+ ",";
							}
						}
						if (!"".equals(CategoryId)) {
							String last = CategoryId.substring(
									CategoryId.length() - 1);
							if (",".equals(last)) {
								CategoryId = CategoryId.substring(0,
										CategoryId.length() - 1);
							}
						}
						for (int i = 0; i < bean.PropList.size(); i++) {
							int position = bean.PropList.get(i).pricePosition;
							if (position != -1) {
								PropIds += bean.PropList.get(i).Id
										+ "&"
										+ bean.PropList.get(i).PropValList
												.get(position).Id + "|";
							}
						}

						if (!"".equals(PropIds)) {
							String last = PropIds.substring(PropIds.length() - 1);
							if ("|".equals(last)) {
								PropIds = PropIds.substring(0, PropIds.length() - 1);
							}
						}

						sortName = "IntRank";
						sortType = 1;
						listReset();
						listAdapter.clear();
						isFilter = true;
						// Price stays empty on this path, so confirming here drops any price range
						// set earlier.
						resetFilter(Price, BrandIds, PropIds);
						showProgress();
						loadData(currentPage, true);

					}
				});

		mProductFilter.showAtLocation(tabBar);
	}

	private void resetFilter(String price, String brandIds, String propIds) {
		Price = price;
		BrandIds = brandIds;
		PropIds = propIds;
	}

	/**
	 * Returns the first child of the content frame. Its size is 0 before the first layout, which
	 * would give the popups zero height.
	 */
	private View getRootView() {
		ViewGroup contentView = ((ViewGroup) this.findViewById(android.R.id.content));
		View rootView = contentView.getChildAt(0);

		return rootView;
	}

	private void setAlpha(int type) {
		// 0 shows the mask and any other value hides it.
		if (type == 0) {
			mask_view.setVisibility(View.VISIBLE);
		} else {
			mask_view.setVisibility(View.GONE);
		}

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		// While the mask is visible, touches below enableHeight are consumed. For example, with 50
		// + 100 + 80 + 400 = 630, a touch at y 700 is swallowed.
		if (mask_view.getVisibility() == View.VISIBLE) {

			int y = (int) ev.getY();
			if (y > enableHeight) {
				return true;
			}
		}

		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 动态开启一个mask popup window
	 */
	private void buildAreaMenu() {
		// Shows the mask and plays the pop-up animation only if the mask actually became visible.
		setAlpha(0);
		if (mask_view.getVisibility() == View.VISIBLE) {
			Animation animation = AnimationUtils.loadAnimation(this,
					R.anim.pop_menu_up);
			mask_view.startAnimation(animation);

		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The analytics pause and resume calls are paired with the activity lifecycle so that
		// visit time is tracked.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		GAUtils.setScreenName(this, R.string.ProductsActivity);
		MobclickAgent.onResume(this);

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
	protected int setTitleLayoutId() {

		return -1;
	}

	/**
	 * Message ids that dealWithMessage switches on.
	 */
	private static final int GETLIST_MSGID = 321354;
	private static final int FILTER_MSGID = 321355;

	private static final int BFD_RECOMMEND_SUCCESS = 5342;

	public static final String KEYWORD = "keyword";

	@Override
	public int setLayoutId() {
		return R.layout.products;
	}

	public static final int FILTER_REQUEST_CODE = 1;
	/**
	 * FILTER_RESULT_CODE is 2; onActivityResult acts only on request code 1 with result code 2.
	 */
	public static final int FILTER_RESULT_CODE = FILTER_REQUEST_CODE + 1;

	private ListView popListview;
	private ProuductFilterPopupWindow mProductFilterPopupWindow;
	private BrandPropPriceBean mBrandPropPriceBean;
	private ProductFilter mProductFilter;
	/**
	 * Warehouse selection sent as WareHouseIds while isFilter is on. It stays null until
	 * onActivityResult or onConfirm sets it.
	 */
	private String mAddressIds;

	@Override
	public void onClickFilterBtn(TextView v, FilterModeBean filterModeBean) {
		// Toggles the option id in filterIdsList and restyles the button. Removal goes by string
		// value. The reload keeps the current sort, unlike the other filter paths.
		if (filterModeBean.isCheck) {
			filterIdsList.remove(""+filterModeBean.id);
			filterModeBean.isCheck=false;
			v.setBackgroundResource(R.drawable.bg_f7f7f7_round); 
			v.setTextColor(getResources().getColor(R.color.black_666666));
			v.setCompoundDrawables(null, null, null, null);
		}else {
			filterIdsList.add(""+filterModeBean.id);
			filterModeBean.isCheck=true;
			v.setBackgroundResource(R.drawable.bg_white_orange_50); 
			v.setTextColor(getResources().getColor(R.color.brightOrange));
			Drawable img_off = getResources().getDrawable( R.drawable.icon_products_make);
			img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
			v.setCompoundDrawables(img_off, null, null, null);
		}
		
		clear();
		listReset();
		listAdapter.clear();
		showProgress();
		loadData(currentPage, true);
	}
	
	/**
	 * Promotion id from the intent, sent as PromId unless prom_id is set.
	 */
	private String promId;
	/**
	 * Ids of the filter options that are currently on. It is rebuilt from filter_ids in loadData
	 * and edited in place by onClickFilterBtn.
	 */
	private ArrayList<String> filterIdsList = new ArrayList<String>();
}
