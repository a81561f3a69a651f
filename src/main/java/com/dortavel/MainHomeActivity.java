/*
 * Hosts the main screen's bottom tab bar and shows one fragment at a time in the shared container.
 * The tab bar is built either from a five-item menu cached as JSON in shared preferences (cache
 * mode, where a tap opens the item's Url through ModuleUtils) or from built-in icons and labels
 * (local mode, where a tap calls showView). showView keeps the visible fragment in mFragment,
 * creates each tab's fragment on its first visit and refreshes it on later ones. Activity results,
 * handler messages, reload requests and touch events are passed to whichever tab fragment
 * mFragment currently is. onCreate also starts the update download service and registers a
 * receiver that stops it once a download finishes, and the back key asks for a second press before
 * the app exits.
 */
package com.dortavel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortavel.bean.LaunchInfoResultBean;
import com.dortavel.fragment.BbsHomeFragment;
import com.dortavel.fragment.CartFragment;
import com.dortavel.fragment.CategoryFragment;
import com.dortavel.fragment.HomeCityFragment;
import com.dortavel.fragment.MyHomeFragment;
import com.dortavel.fragment.PostFragment;
import com.dortavel.fragment.SaleFragment;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.service.LogService;
import com.dortavel.stack.ExitApplication;
import com.dortavel.update.DownloadService;
import com.dortavel.util.Const;
import com.dortavel.util.DialogUtils;
import com.dortavel.util.LocationUtils;
import com.dortavel.util.LogUtil;
import com.dortavel.util.LogUtils;
import com.dortavel.util.ModuleUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.StringUtils;
import com.dortavel.util.click.IEventChannel;
import com.umeng.message.PushAgent;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页--底部切换标签
 */
public class MainHomeActivity extends MainActivity implements
		MainActivity.UpdataResultListener {

	// 底部切换的fragment下标
	public static final int HOME_PAGEINDEX = 0, TYPE_PAGEINDEX = 1,
			CITY_PAGEINDEX = 2, CART_PAGEINDEX = 3,
			USER_PAGEINDEX = 4, MLT_PAGEINDEX = 6, SALE_PAGEINDEX = 7;

	public static final String PAGESELECT = "PageSelect";
	private PopupWindow popupWindow;

	/**
	 * The fragment now on screen. showView hides it before switching, and the forwarding methods
	 * compare it by identity with each tab field to choose where a call goes.
	 */
	public Fragment mFragment;
	private HomeCityFragment homeCityFragment;
	private PostFragment newHomeFragment;
	public CartFragment cartFragment;
	private BbsHomeFragment bbsHomeFragment;
	/**
	 * Last page index shown by showView. onResume shows it again, and because it is static it
	 * outlives this activity instance.
	 */
	public static int PageSelect = HOME_PAGEINDEX;
	private CategoryFragment mCategoryFragment;
	private FragmentTransaction transaction; // 创建一个事务
	public RelativeLayout common_bottom_layout;
	private MyHomeFragment myHomeFragment;
	private SaleFragment saleFragment;

	private Context mContext;

	private TextView homeTextView, cityTextView, mltTextView, cartTextView,
			userTextView;

	private ImageView homeImageView, cityImageView, mltImageView, cartImageView,
			userImageView, main_home_list_top;

	private LinearLayout navigation_type_layout, navigation_home_layout,
			navigation_mlt_layout, navigation_cart_layout, navigation_user_layout;

	// 定义一个数组 来保存了_menu中的所有文本对像
	private ArrayList<TextView> textList;

	// 定义一个数组 来保存了_menu中的所有图片对像
	private ArrayList<ImageView> imgList;

	/**
	 * Set only when the cached menu parsed to exactly five items. Its positions line up with
	 * textList and imgList.
	 */
	private ArrayList<LaunchInfoResultBean.MenuBean> _menuList;

	/**
	 * Time of the last back press that showed the exit toast. It starts at 0, so the first press
	 * always shows the toast.
	 */
	private long exitTime = 0;
	private int type;
	private String number;

	/**
	 * When false, a cart tap does not switch pages but is still logged. Every other tab tap sets
	 * it back to true.
	 */
	private boolean isClickCart = true;

	public static final String PARAMS_ITEM_TYPE = "params_type";
	// 底部标题是否被点击
	public static boolean isBottomClick = false;
	/**
	 * Chooses cached or local highlighting in showView and cached or direct routing in onClick.
	 * Set by setCacheTabBar and setLocalTabBar.
	 */
	private boolean isCacheData = false;
	/**
	 * Position of the highlighted cached item. setCacheTabBar sets it for the selected item and
	 * onClickMenu sets it before jumping, so the next showView highlights that position.
	 */
	private int dataIndex;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Writes nothing into outState. After the activity is recreated, the tab comes back
		// through the static PageSelect in onResume.
		LogUtils.e("mainHomeActivity----->onSaveInstanceState");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// initView must run first, because initBottomTabbar writes into the views and lists it
		// collects and may already call showView.
		initView();

		initBottomTabbar();

		// The listener is set before checkUpdata so that update results reach onResult.
		setUpdataResultListener(this);

		startUpdateServer();
		// 注册下载完成的广播消息
		registReceiver();
		checkUpdata();

		// 清空商品点击活动广告的标志
		SharedprefUtil.save(mContext, "adver_click_flag", 0);

		// Registering with ExitApplication lets its exit() finish this activity together with the
		// others.
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onResume() {
		// Showing the last page again refreshes the city, cart and user fragments when the
		// activity returns to the front.
		showView(PageSelect);
		super.onResume();
	}

	public void showView(int pageIndex) {
		// A new transaction is opened on every call. It collects the hide of the old fragment, any
		// add and the show, and commits them together at the end.
		transaction = getSupportFragmentManager().beginTransaction();
		if (mFragment != null) {
			transaction.hide(mFragment);
		}
		if (common_bottom_layout != null) {
			common_bottom_layout.setVisibility(View.VISIBLE);
		}

		// In cache mode the highlight follows dataIndex, not pageIndex, because menu positions are
		// tracked separately.
		if (isCacheData) {
			changCacheBottomButton(dataIndex);
		} else {
			changleLocalBottomButton(pageIndex);
		}

		switch (pageIndex) {
		case HOME_PAGEINDEX:
			// First visit: the fragment is created, added and given a back-stack entry. Later
			// visits reuse the same instance.
			if (newHomeFragment == null) {
				newHomeFragment = new PostFragment(mContext);
				transaction.add(R.id.home_base_container, newHomeFragment);
				transaction.addToBackStack(null);
			}
			mFragment = newHomeFragment;
			// Returning to the home page closes its user-tag popup if it is open.
			if (newHomeFragment.isShowPop) {
				newHomeFragment.hideUserTagPop();
			}
			hidePopview();
			break;
		case TYPE_PAGEINDEX:
			if (mCategoryFragment == null) {
				mCategoryFragment = new CategoryFragment(mContext, 1);
				transaction.add(R.id.home_base_container, mCategoryFragment);
				transaction.addToBackStack(null);
			}
			mFragment = mCategoryFragment;
			hidePopview();
			// 当点击首页底部button更改一级渠道
			IEventChannel.CHANNEL_ONE_CATEGORY = "11";
			// 一级渠道点击量
			LogUtil.getInstance(mContext).onePassClick(mContext, 4,
					System.currentTimeMillis(), -1);
			break;
		case CITY_PAGEINDEX:
			if (homeCityFragment == null) {
				homeCityFragment = new HomeCityFragment(mContext);
				transaction.add(R.id.home_base_container, homeCityFragment);
				transaction.addToBackStack(null);
			} else {
				// A reused city fragment reloads its unread-message data, and onPassClick runs on
				// every visit, new or reused.
				homeCityFragment.loadNoReadMessageData();
			}
			homeCityFragment.onPassClick();

			mFragment = homeCityFragment;
			// The scroll-to-top button is visible only on the city and sale pages. Every other
			// page hides it.
			showPopView();
			break;
		case CART_PAGEINDEX:
			// 首次切换到购物车时新建fragment，之后复用并刷新数据
			if (cartFragment == null) {
				cartFragment = new CartFragment(mContext, 0);
				transaction.add(R.id.home_base_container, cartFragment);
				transaction.addToBackStack(null);
			} else {
				cartFragment.loadData(false);
			}
			hidePopview();
			mFragment = cartFragment;
			break;
		case USER_PAGEINDEX:
			if (myHomeFragment == null) {
				myHomeFragment = new MyHomeFragment(mContext);
				transaction.add(R.id.home_base_container, myHomeFragment);
				transaction.addToBackStack(null);
			} else {
				// A reused user page reloads account data only when logged in, but always reloads
				// recommendations.
				if (isLogin()) {
					myHomeFragment.loadData(1, true);
				}
				myHomeFragment.loadRecommendData(1);
			}
			hidePopview();
			mFragment = myHomeFragment;

			break;
		case MLT_PAGEINDEX:
			if (bbsHomeFragment == null) {
				bbsHomeFragment = new BbsHomeFragment(mContext);
				transaction.add(R.id.home_base_container, bbsHomeFragment);
				transaction.addToBackStack(null);
			}
			mFragment = bbsHomeFragment;
			hidePopview();
			break;

		case SALE_PAGEINDEX:
			if (saleFragment == null) {
				saleFragment = new SaleFragment(mContext, 1);
				transaction.add(R.id.home_base_container, saleFragment);
				transaction.addToBackStack(null);
			}
			mFragment = saleFragment;
			showPopView();
			break;
		default:
			// An index outside the listed constants returns here without committing. The hide and
			// the PageSelect update then never take effect, although the bottom highlight has
			// already changed.
			return;
		}
		// PageSelect is updated only after a known page was chosen.
		PageSelect = pageIndex;
		transaction.show(mFragment);
		// commitAllowingStateLoss does not throw when the commit comes after the activity's state
		// has been saved.
		transaction.commitAllowingStateLoss();
	}

	@Override
	public void onClick(View v) {
		// In cache mode each tab passes its position (0 to 4, the textList order) to onClickMenu.
		// In local mode it passes a page constant: the mlt button opens TYPE_PAGEINDEX (1) and the
		// type button opens CITY_PAGEINDEX (2).
		super.onClick(v);
		switch (v.getId()) {
		case R.id.navigation_home_layout:
			isClickCart = true;
			if (isCacheData) {
				onClickMenu(0);
			} else {
				showView(HOME_PAGEINDEX);
			}
			break;
		case R.id.navigation_mlt_layout:
			isClickCart = true;
			if (isCacheData) {
				onClickMenu(1);
			} else {
				showView(TYPE_PAGEINDEX);
			}
			// 一级渠道埋点
			LogUtil.getInstance(mContext).onePassClick(mContext, 1, System.currentTimeMillis(), -1);
			break;
		case R.id.navigation_type_layout:
			isClickCart = true;
			if (isCacheData) {
				onClickMenu(2);
			} else {
				showView(CITY_PAGEINDEX);
			}
			break;
		case R.id.navigation_cart_layout:
			// The cart page opens only while isClickCart is true. The click is logged either way.
			if (isClickCart) {
				if (isCacheData) {
					onClickMenu(3);
				} else {
					showView(CART_PAGEINDEX);
				}
			}
			// 底部购物车被点击加1
			LogUtil.getInstance(mContext).onePassClick(mContext, 2,
					System.currentTimeMillis(), -1);
			break;
		case R.id.navigation_user_layout:
			isClickCart = true;
			if (isCacheData) {
				onClickMenu(4);
			} else {
				showView(USER_PAGEINDEX);
			}
			// 一级渠道埋点
			LogUtil.getInstance(mContext).onePassClick(mContext, 3,
					System.currentTimeMillis(), -1);
			break;
		case R.id.main_home_list_top:
			// The top button scrolls whichever of the city or sale pages is current. On any other
			// page it does nothing.
			if (mFragment == homeCityFragment) {
				homeCityFragment.toTop();
			} else if (mFragment == saleFragment) {
				saleFragment.toTop();
			}
			break;
		default:
			break;
		}
	}

	// 底部button被点击
	private void onClickMenu(int index) {
		// Acts only in cache mode with a non-empty menu. Items whose Url is empty are ignored and
		// leave dataIndex unchanged.
		if (isCacheData && _menuList != null && _menuList.size() > 0
				&& _menuList.size() >= index) {
			LaunchInfoResultBean.MenuBean bean = _menuList.get(index);
			if (bean != null && !StringUtils.isEmpty(bean.Url)) {
				dataIndex = index;
				ModuleUtils utils = new ModuleUtils(mContext);
				isBottomClick = true;
				utils.jumpOtherActivity(this, bean.Url, bean.Url, null, null,
						0, 0, 0, null, -1, -1, null, null, null, -1);
			}
		}
		// Reset after the jump returns, and also when nothing was opened.
		isBottomClick = false;
	}

	public boolean isClickCart() {
		return isClickCart;
	}

	public void setClickCart(boolean isClickCart) {
		this.isClickCart = isClickCart;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are passed only to the cart or home fragment, and only when that fragment is
		// current. Other pages receive nothing.
		if (mFragment == cartFragment) {
			cartFragment.onActivityResult(requestCode, resultCode, data);
		} else if (mFragment == newHomeFragment) {
			newHomeFragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void setCartNum() {
		setCartNumer();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A missing "fraid" extra reads as 0. Only MY_COUNT_FLAG changes anything, by switching to
		// the user page. MAIN_HOME_FLAG is handled as a no-op.
		int id = intent.getIntExtra("fraid", 0);
		if (id == Const.MAIN_HOME_FLAG) {

		} else if (id == Const.MY_COUNT_FLAG) {
			int pageIndex = MainHomeActivity.USER_PAGEINDEX;
			showView(pageIndex);
		}
	}

	@Override
	public void loadData(int pageNumberToQuery, boolean flag) {
		// Reload requests go to the current fragment. The category page does nothing, and the sale
		// page has no branch here.
		if (mFragment == homeCityFragment) {
			homeCityFragment.loadData(pageNumberToQuery, flag);
		} else if (mFragment == cartFragment) {
			cartFragment.loadData(false);
		} else if (mFragment == myHomeFragment) {
			myHomeFragment.loadData(pageNumberToQuery, flag);
		} else if (mFragment == bbsHomeFragment) {
			bbsHomeFragment.loadData(pageNumberToQuery, flag);
		} else if (mFragment == mCategoryFragment) {

		} else if (mFragment == newHomeFragment) {
			newHomeFragment.loadData(pageNumberToQuery);
		}
	}

	@Override
	protected void dealWithMessage(Message msg) {
		// The base class handles the message first, then the current fragment does. The category
		// page takes it through loadMessage instead of dealWithMessage.
		super.dealWithMessage(msg);
		if (mFragment == homeCityFragment) {
			homeCityFragment.dealWithMessage(msg);
		} else if (mFragment == cartFragment) {
			cartFragment.dealWithMessage(msg);
		} else if (mFragment == myHomeFragment) {
			myHomeFragment.dealWithMessage(msg);
		} else if (mFragment == bbsHomeFragment) {
			bbsHomeFragment.dealWithMessage(msg);
		} else if (mFragment == mCategoryFragment) {
			mCategoryFragment.loadMessage(msg);
		} else if (mFragment == saleFragment) {
			saleFragment.dealWithMessage(msg);
		}
	}

	private void initView() {
		common_bottom_layout = (RelativeLayout) findViewById(R.id.common_bottom_layout);

		homeTextView = (TextView) findViewById(R.id.navigation_home_tv);// 推荐
		cityTextView = (TextView) findViewById(R.id.navigation_type_tv);// 商城
		mltTextView = (TextView) findViewById(R.id.navigation_mlt_tv);// 分类
		cartTextView = (TextView) findViewById(R.id.navigation_cart_tv);// 购物车
		userTextView = (TextView) findViewById(R.id.navigation_user_tv);// 我的账户

		main_home_list_top = (ImageView) findViewById(R.id.main_home_list_top);
		// 把5个底部标签放到一个数组里
		textList = new ArrayList<TextView>();
		textList.add(homeTextView);
		textList.add(mltTextView);
		textList.add(cityTextView);
		textList.add(cartTextView);
		textList.add(userTextView);

		navigation_home_layout = (LinearLayout) findViewById(R.id.navigation_home_layout);
		navigation_type_layout = (LinearLayout) findViewById(R.id.navigation_type_layout);
		navigation_mlt_layout = (LinearLayout) findViewById(R.id.navigation_mlt_layout);
		navigation_cart_layout = (LinearLayout) findViewById(R.id.navigation_cart_layout);
		navigation_user_layout = (LinearLayout) findViewById(R.id.navigation_user_layout);

		if (navigation_home_layout != null) {
			navigation_home_layout.setOnClickListener(this);
		}
		if (navigation_type_layout != null) {
			navigation_type_layout.setOnClickListener(this);
		}
		if (navigation_mlt_layout != null) {
			navigation_mlt_layout.setOnClickListener(this);
		}
		if (navigation_cart_layout != null) {
			navigation_cart_layout.setOnClickListener(this);
		}
		if (navigation_user_layout != null) {
			navigation_user_layout.setOnClickListener(this);
		}
		main_home_list_top.setOnClickListener(this);

		homeImageView = (ImageView) findViewById(R.id.navigation_home_icon);
		mltImageView = (ImageView) findViewById(R.id.navigation_mlt_icon);
		cityImageView = (ImageView) findViewById(R.id.navigation_type_icon);
		cartImageView = (ImageView) findViewById(R.id.navigation_cart_icon);
		userImageView = (ImageView) findViewById(R.id.navigation_user_icon);

		imgList = new ArrayList<ImageView>();
		imgList.add(homeImageView);
		imgList.add(mltImageView);
		imgList.add(cityImageView);
		imgList.add(cartImageView);
		imgList.add(userImageView);

	}

	/**
	 * 初始化切换的tabbar
	 */
	private void initBottomTabbar() {
		// Reads the "MenuList" JSON saved earlier. An empty string, a null parse result or any
		// count other than five falls back to the built-in tab bar.
		Gson gs = getGson();
		String json = SharedprefUtil.get(mContext, "MenuList", "");
		if (!StringUtils.isEmpty(json)) {
			ArrayList<LaunchInfoResultBean.MenuBean> menuList = gs.fromJson(json,
					new TypeToken<List<LaunchInfoResultBean.MenuBean>>() {
					}.getType());
			if (menuList != null && menuList.size() == 5) {
				_menuList = menuList;
				setCacheTabBar(menuList);
				return;
			}
		}
		setLocalTabBar();
	}

	/**
	 * 设置本地底部切换tabbar
	 */
	private void setLocalTabBar() {
		// Leaves cache mode. setCacheTabBar also calls this after any exception, so a partly drawn
		// cached bar is replaced.
		isCacheData = false;
		homeImageView.setImageResource(R.drawable.icon_navigation_1_press);
		mltImageView.setImageResource(R.drawable.icon_navigation_2);
		cityImageView.setImageResource(R.drawable.icon_navigation_3);
		cartImageView.setImageResource(R.drawable.icon_navigation_4);
		userImageView.setImageResource(R.drawable.icon_navigation_5);

		homeTextView.setText("推荐");
		cityTextView.setText("商城");
		mltTextView.setText("分类");
		cartTextView.setText("购物车");
		userTextView.setText("我的账户");
		// Shows the home page. showView redraws every icon through changleLocalBottomButton, so
		// the icons set above are overwritten there.
		showView(0);
	}

	/**
	 * 设置网络缓存底部tabbar
	 */
	private void setCacheTabBar(ArrayList<LaunchInfoResultBean.MenuBean> menuList) {
		try {
			// Set before the loop so that the showView call inside it already takes the cached
			// highlighting path.
			isCacheData = true;

			for (int i = 0; i < menuList.size(); i++) {
				LaunchInfoResultBean.MenuBean bean = menuList.get(i);
				if (bean != null) {
					// The selected item gets its MediaUrlSel icon and orange text, and its page is
					// shown at once. Later items are still drawn afterwards. If several items are
					// selected, the last one wins. If none is, no page is shown here and onResume
					// shows PageSelect.
					if (bean.IsSelected) {
						ImageLoader.getInstance().displayImage(
								bean.MediaUrlSel,
								imgList.get(i),
								OptionUtils
										.getDisplayImageOptions(R.drawable.icon_navigation_1));
						textList.get(i).setTextColor(
								getResources().getColor(R.color.brightOrange));
						dataIndex = i;
						showView(i);
					} else {
						ImageLoader.getInstance().displayImage(bean.MediaUrl,
								imgList.get(i),
								OptionUtils
										.getDisplayImageOptions(R.drawable.icon_navigation_1));
					}
					textList.get(i).setText(bean.Title);
				}
			}
		} catch (Exception e) {
			setLocalTabBar();
		}
	}

	/**
	 * 改变缓存底部button
	 * 
	 * @param index
	 *            被选中的下标
	 */
	private void changCacheBottomButton(int index) {
		// Resets all five items to their plain icon and dark text, then marks position index.
		// Index must be 0 to 4 to address _menuList and the view lists.
		if (_menuList != null && _menuList.size() == 5) {
			for (int i = 0; i < _menuList.size(); i++) {
				LaunchInfoResultBean.MenuBean bean = _menuList.get(i);
				if (bean != null) {
					ImageLoader.getInstance().displayImage(bean.MediaUrl,
							imgList.get(i),
							OptionUtils
									.getDisplayImageOptions(R.drawable.icon_navigation_1));
					textList.get(i).setTextColor(
							getResources().getColor(R.color.black_333333));
				}
			}

			ImageLoader.getInstance().displayImage(
					_menuList.get(index).MediaUrlSel, imgList.get(index),
					OptionUtils
							.getDisplayImageOptions(R.drawable.icon_navigation_1));
			textList.get(index).setTextColor(
					getResources().getColor(R.color.brightOrange));
		}
	}

	/**
	 * 改变本地底部button
	 * 
	 * @param index
	 */
	private void changleLocalBottomButton(int index) {
		// 改变图片
		homeImageView.setImageResource(R.drawable.icon_navigation_1);
		mltImageView.setImageResource(R.drawable.icon_navigation_2);
		cityImageView.setImageResource(R.drawable.icon_navigation_3);
		cartImageView.setImageResource(R.drawable.icon_navigation_4);
		userImageView.setImageResource(R.drawable.icon_navigation_5);

		// 所有文本字体颜色为灰色
		homeTextView.setTextColor(getResources().getColor(R.color.black_333333));
		cityTextView.setTextColor(getResources().getColor(R.color.black_333333));
		mltTextView.setTextColor(getResources().getColor(R.color.black_333333));
		cartTextView.setTextColor(getResources().getColor(R.color.black_333333));
		userTextView.setTextColor(getResources().getColor(R.color.black_333333));
		switch (index) {
		case HOME_PAGEINDEX://推荐
			homeImageView.setImageResource(R.drawable.icon_navigation_1_press);
			homeTextView.setTextColor(getResources().getColor(
					R.color.brightOrange));
			break;
		case CITY_PAGEINDEX://商城
			cityImageView.setImageResource(R.drawable.icon_navigation_3_press);
			cityTextView.setTextColor(getResources().getColor(
					R.color.brightOrange));
			break;
		case MLT_PAGEINDEX:// 分类
			mltImageView.setImageResource(R.drawable.icon_navigation_2_press);
			mltTextView.setTextColor(getResources().getColor(
					R.color.brightOrange));
			break;
		case CART_PAGEINDEX://购物车
			cartImageView.setImageResource(R.drawable.icon_navigation_4_press);
			cartTextView.setTextColor(getResources().getColor(
					R.color.brightOrange));
			break;
		case USER_PAGEINDEX://我的账户
			userImageView.setImageResource(R.drawable.icon_navigation_5_press);
			userTextView.setTextColor(getResources().getColor(
					R.color.brightOrange));
			break;
		case TYPE_PAGEINDEX:
			mltImageView.setImageResource(R.drawable.icon_navigation_2_press);
			mltTextView.setTextColor(getResources().getColor(
					R.color.brightOrange));
			break;
		default:
			break;
		}

	}

	@Override
	protected int setLayoutId() {
		return R.layout.home_base_activity;
	}

	@Override
	protected int setBottomLayoutId() {
		return R.layout.common_bottom;
	}

	@Override
	protected int setTitleLayoutId() {
		return -1;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back on the home page with its popup visible closes the popup. Otherwise it goes to the
		// exit check. Every key returns false and none is passed to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if ((mFragment == newHomeFragment)
					&& newHomeFragment.getPopVisibility() == View.VISIBLE) {
				newHomeFragment.hideUserTagPop();
			} else {
				showExitRrtxtToast();
			}

			return false;
		}
		return false;
	}

	public void hidePopview() {
		main_home_list_top.setVisibility(View.GONE);
	}

	public void showPopView() {
		main_home_list_top.setVisibility(View.VISIBLE);
	}

	/**
	 * @Description: 退出时显示的提示框
	 */
	private void showExitRrtxtToast() {
		// Two back presses within 2000 ms exit. Example: a press at 10000 ms shows the toast and
		// sets exitTime to 10000. A press at 11500 ms exits, while one at 12500 ms only shows the
		// toast again.
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			Toast toast = new Toast(mContext);
			DialogUtils.showCustomToastNoImg(mContext, toast, this,
					R.id.toast_show_text,
					getString(R.string.please_again_click));
			exitTime = System.currentTimeMillis();
		} else {
			// 退出时关闭推送功能
			PushAgent.getInstance(mContext).disable();
			LocationUtils.locationDestroy();
			SharedprefUtil.save(mContext, "show_fragment", null);
			LogUtil.getInstance(mContext).startQuitClick(mContext, 1);
			Intent stopIntent = new Intent(this, LogService.class);
			stopService(stopIntent);
			ExitApplication.getInstance().exit();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// 将触摸事件分发给当前显示的fragment
		if (mFragment == newHomeFragment) {
			if (newHomeFragment != null) {
				newHomeFragment.dispatchTouchEvent(ev);
			}
		} else if (mFragment == homeCityFragment) {
			if (homeCityFragment != null) {
				homeCityFragment.dispatchTouchEvent(ev);
			}
		}else if (mFragment == saleFragment) {
			if (saleFragment != null) {
				saleFragment.dispatchTouchEvent(ev);
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	public void registerCityOnTouchListener(HomeCityFragment.MyOnTouchListener myOnTouchListener) {
		// This has an effect only once the city page has been created. Before its first visit the
		// call does nothing. The post variant below follows the same rule.
		if (homeCityFragment != null) {
			homeCityFragment.registerMyOnTouchListener(myOnTouchListener);
		}
	}

	public void registerPostOnTouchListener(
			PostFragment.PostOnTouchListener myOnTouchListener) {
		if (newHomeFragment != null) {
			newHomeFragment.registerMyOnTouchListener(myOnTouchListener);
		}
	}

	/**
	 * 注册下载完成时的广播
	 */
	private void registReceiver() {
		IntentFilter filter = new IntentFilter();
		// Listens for the download-finished broadcast, which onReceive uses to stop the update
		// service.
		filter.addAction("com.yyjoy.app.download.ok");
		registerReceiver(receiver, filter);
	}

	/**
	 * 注销下载完成时的广播
	 */
	private void cancelReceiver() {
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
	}

	@Override
	public void onResult(int type, Object result) {
		switch (type) {
		case 2:
			stopUpdateServer();
			break;
		case 3:
			String apkUrl = (String) result;
			apkUrl = apkUrl.replaceAll(" *", "");
			DownloadService.downNewFile(apkUrl, 0, getResources().getString(
					R.string.app_name));
			break;
		case 4:
			stopUpdateServer();
			break;
		case 5:
			stopUpdateServer();
			finish();
			System.exit(0);
			break;
		}
	}

	/**
	 * Non-null from startUpdateServer until stopUpdateServer clears it, so a second stop call does
	 * nothing. The receiver stops the service but leaves this field set.
	 */
	private Intent updateServerIntent;

	/**
	 * 启动升级服务
	 */
	private void startUpdateServer() {
		updateServerIntent = new Intent(this, DownloadService.class);
		startService(updateServerIntent);
	}

	/**
	 * 停止升级服务、
	 */
	private void stopUpdateServer() {
		if (updateServerIntent != null) {
			stopService(updateServerIntent);
			updateServerIntent = null;
		}
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.yyjoy.app.download.ok")) {
				if (updateServerIntent != null) {
					stopService(updateServerIntent);
				}
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		cancelReceiver();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// When the app is no longer in the foreground, the quit is logged and weak_flag is saved
		// as 1.
		if (!isAppOnForeground(mContext)) {
			LogUtil.getInstance(mContext).startQuitClick(mContext, 2);// 快速退出
			SharedprefUtil.save(mContext, "weak_flag", 1);
		}
	}

}
