/*
 * Shows the shopping cart grouped by promotion and handles quantity changes, selection,
 * select-all, settlement, and edit-mode delete or move to favorites. Requests go through
 * NetWorkUtils to the host activity's handler, and the host forwards the replies to
 * dealWithMessage. A get or update reply is rebuilt by showCart into a flat products list and a
 * fresh adapter, and showTotal then recomputes the footer. Row events come back through
 * CartOnClickListener.onClick(int, Bundle). In edit mode, checking rows only changes local
 * IsChecked values, which checkedEditIds later reads for delete and favorites.
 */
package com.dortavel.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.CollectActivity;
import com.dortavel.PromActivity;
import com.dortavel.PromGetActivity;
import com.dortavel.R;
import com.dortavel.adapter.MusTitleAdapter;
import com.dortavel.bean.BuyCartBean;
import com.dortavel.bean.PromotionBuyCartBean;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.ShoppingCartBean;
import com.dortavel.bean.ShoppingCartEntityBean;
import com.dortavel.listener.CartOnClickListener;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.BuyCartParser;
import com.dortavel.parser.HomeParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;

import java.util.ArrayList;

/**
 * 购物车(首页底部第四个标签，也由 CartActivity 单独打开)：按促销分组列出商品，
 * 改数量、勾选、全选，编辑状态下删除或移入收藏；赠品、换购(PromGetActivity)，促销码(PromActivity)，去结算。
 */
@SuppressLint("ValidFragment")
public class CartFragment extends BaseFragment implements View.OnClickListener, CartOnClickListener {

	/**
	 * Message ids for replies on activity.handler; the host must forward them to dealWithMessage.
	 */
	public static final int GET_CART_MSGID = 4411;
	public static final int UPDATE_CART_MSGID = 4412;
	public static final int DELETE_CART_MSGID = 4413;
	public static final int ADD_FAVORITE_MSGID = 4414;

	/**
	 * Request codes for activity.startActivityForResult, so results land in the host and must be
	 * forwarded to onActivityResult here.
	 */
	public static final int REQUEST_PROM_GET = 10003;
	public static final int REQUEST_PROM_CODE = 10004;
	public static final int REQUEST_COLLECT = 10005;

	/** 常购清单里刚加入购物车的商品 */
	public static String pid = "";

	private Context mContext;
	private MainActivity activity;
	/** 0: 首页标签 1: CartActivity */
	private int type;

	private ImageView backView;
	private TextView editView;
	private ListView cartListView;
	private LinearLayout emptyLayout;
	private LinearLayout bottomLayout;
	private ImageView selectAllView;
	private TextView totalView;
	private Button settleButton;
	private Button deleteButton;
	private Button collectButton;
	private Button giftButton;
	private Button exchangeButton;
	private EditText promCodeEdit;
	private Button promCodeButton;
	/** 离包邮还差多少，点了去凑单(CollectActivity) */
	private TextView goVoucherView;

	private MusTitleAdapter adapter;
	private BuyCartBean buyCartBean;
	/**
	 * Flat list of every product across all groups, rebuilt by showCart; it drives the totals,
	 * select-all and the id lists.
	 */
	private final ArrayList<ShoppingCartEntityBean> products = new ArrayList<ShoppingCartEntityBean>();
	/**
	 * Passed into each new MusTitleAdapter; in edit mode, checks are local and gift and exchange
	 * buttons are hidden.
	 */
	private boolean isEdit = false;
	/** 移入收藏时还没回来的收藏请求数 */
	private int favoritePending;
	/** 移入收藏时有没有收藏请求没成功 */
	private boolean favoriteFailed;

	public CartFragment(Context context, int type) {
		this.mContext = context;
		// The context must be a MainActivity, otherwise this cast fails at construction.
		this.activity = (MainActivity) context;
		this.type = type;
	}

	@Override
	protected View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState, String tag) {
		View view = inflater.inflate(R.layout.cart, container, false);
		FontsManager.changeFonts(view);
		return view;
	}

	@Override
	protected void findView() {
		backView = (ImageView) findViewById(R.id.back_cart);
		editView = (TextView) findViewById(R.id.cart_edit_btn);
		cartListView = (ListView) findViewById(R.id.cart_listview);
		emptyLayout = (LinearLayout) findViewById(R.id.cart_empty_layout);
		bottomLayout = (LinearLayout) findViewById(R.id.cart_bottom_linear);
		selectAllView = (ImageView) findViewById(R.id.cart_select_all);
		totalView = (TextView) findViewById(R.id.cart_total_price);
		settleButton = (Button) findViewById(R.id.cart_settle_btn);
		deleteButton = (Button) findViewById(R.id.cart_delete_btn);
		collectButton = (Button) findViewById(R.id.cart_collect_btn);
		giftButton = (Button) findViewById(R.id.cart_gift_btn);
		exchangeButton = (Button) findViewById(R.id.cart_exchange_btn);
		promCodeEdit = (EditText) findViewById(R.id.cart_promcode_edit);
		promCodeButton = (Button) findViewById(R.id.cart_promcode_btn);
		goVoucherView = (TextView) findViewById(R.id.cart_go_voucher);
	}

	@Override
	protected void initialize() {
		// 首页标签里没有返回键
		backView.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
		backView.setOnClickListener(this);
		editView.setOnClickListener(this);
		selectAllView.setOnClickListener(this);
		settleButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		collectButton.setOnClickListener(this);
		giftButton.setOnClickListener(this);
		exchangeButton.setOnClickListener(this);
		promCodeButton.setOnClickListener(this);
		goVoucherView.setOnClickListener(this);
		// An empty placeholder adapter; showCart replaces it on every load.
		adapter = new MusTitleAdapter(mContext, 0, isEdit, this);
		cartListView.setAdapter(adapter);
		showEditState();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The first load waits for the activity, because loadData needs activity.isLogin and
		// activity.handler.
		loadData(true);
	}

	/**
	 * 加载购物车
	 */
	public void loadData(boolean showProgress) {
		// When logged out, an empty cart is shown without any request.
		if (!activity.isLogin()) {
			showCart(null);
			return;
		}
		if (showProgress) {
			activity.showProgress();
		}
		NetWorkUtils.request(mContext, new RequestParams(), new BuyCartParser(0),
				activity.handler, "GetShoppingCartReq", GET_CART_MSGID, 6);
	}

	/**
	 * 宿主 Activity 把网络结果转过来
	 */
	@Override
	public void dealWithMessage(Message msg) {
		if (msg == null) {
			return;
		}
		switch (msg.what) {
		case GET_CART_MSGID:
		// Both the get and update requests use BuyCartParser(0) and return the whole cart, so a
		// successful change redraws from the server's cart.
		case UPDATE_CART_MSGID: {
			activity.cancelProgress();
			PubBean pubBean = (PubBean) msg.obj;
			if (pubBean != null && pubBean.Success) {
				BuyCartParser.BuyCartReturn ret = (BuyCartParser.BuyCartReturn) pubBean.Data;
				showCart(ret == null ? null : ret.buyCartBean);
			} else {
				activity.showToast(pubBean == null ? getString(R.string.server_error_base_msg) : pubBean.ErrorMsg);
				if (msg.what == UPDATE_CART_MSGID) {
					// 修改没成功，按服务器的购物车重新显示
					loadData(false);
				}
			}
			break;
		}
		case DELETE_CART_MSGID: {
			activity.cancelProgress();
			PubBean pubBean = (PubBean) msg.obj;
			// Reloads whether or not the delete succeeded, then refreshes the cart count through
			// setCartNumer; a null reply gives no toast but still reloads.
			if (pubBean != null && !pubBean.Success) {
				activity.showToast(pubBean.ErrorMsg);
			}
			loadData(false);
			activity.setCartNumer();
			break;
		}
		case ADD_FAVORITE_MSGID: {
			PubBean pubBean = (PubBean) msg.obj;
			// Only the first failure shows a toast; e.g. with 3 requests where 2 fail, there is
			// one toast, favoriteFailed stays true and nothing is deleted.
			if (pubBean == null || !pubBean.Success) {
				if (!favoriteFailed) {
					activity.showToast(pubBean == null ? getString(R.string.server_error_base_msg) : pubBean.ErrorMsg);
				}
				favoriteFailed = true;
			}
			favoritePending--;
			// Deletion runs only after the last reply and uses the IsChecked values current at
			// that moment.
			if (favoritePending == 0 && !favoriteFailed) {
				// 收藏都成功回来后再从购物车删掉这些商品
				deleteProducts(checkedEditIds());
				activity.showToast(getString(R.string.cart_moved_to_favorite));
			}
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 赠品、换购、促销码页面回来都可能改了购物车(页面由宿主 Activity 打开，结果由宿主转来)
		// 凑单页返回 10022
		if (requestCode == REQUEST_PROM_GET || requestCode == REQUEST_PROM_CODE || requestCode == REQUEST_COLLECT) {
			loadData(true);
		}
	}

	/**
	 * 显示购物车：每个购物车分组的促销组，加上不参加促销的商品(PromSysNo -1，不显示促销头)
	 */
	private void showCart(BuyCartBean bean) {
		// Kept for showTotal's TotalPrice and for the settlement checks.
		buyCartBean = bean;
		products.clear();
		// Hidden first; the loop then shows it for the first cart with a non-empty GoVoucher, and
		// the visibility check stops later carts from overwriting it.
		goVoucherView.setVisibility(View.GONE);
		ArrayList<PromotionBuyCartBean> groups = new ArrayList<PromotionBuyCartBean>();
		if (bean != null && bean.CartEntities != null) {
			for (ShoppingCartBean cart : bean.CartEntities) {
				// 第一个还没包邮的购物车显示去凑单
				if (!TextUtils.isEmpty(cart.GoVoucher) && goVoucherView.getVisibility() != View.VISIBLE) {
					goVoucherView.setText(cart.FarFromFreeShipping + "  " + cart.GoVoucher);
					goVoucherView.setTag(cart);
					goVoucherView.setVisibility(View.VISIBLE);
				}
				if (cart.ShowPromotions != null) {
					for (PromotionBuyCartBean prom : cart.ShowPromotions) {
						groups.add(prom);
						if (prom.ProductContexts != null) {
							products.addAll(prom.ProductContexts);
						}
					}
				}
				// Products outside any promotion are wrapped in a synthetic group with PromSysNo
				// -1.
				if (cart.ShowProducts != null && cart.ShowProducts.size() > 0) {
					PromotionBuyCartBean plain = new PromotionBuyCartBean();
					plain.PromSysNo = -1;
					plain.ProductContexts = cart.ShowProducts;
					groups.add(plain);
					products.addAll(cart.ShowProducts);
				}
			}
		}
		// A new adapter is built each time so the isEdit flag it is constructed with matches the
		// current mode.
		adapter = new MusTitleAdapter(mContext, 0, isEdit, this);
		adapter.appendToList(groups);
		cartListView.setAdapter(adapter);
		boolean empty = products.isEmpty();
		emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
		cartListView.setVisibility(empty ? View.GONE : View.VISIBLE);
		bottomLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
		giftButton.setVisibility(bean != null && bean.IsGift && !isEdit ? View.VISIBLE : View.GONE);
		exchangeButton.setVisibility(bean != null && bean.IsExchange && !isEdit ? View.VISIBLE : View.GONE);
		showTotal();
	}

	private void showTotal() {
		// all starts false for an empty list, so the select-all icon shows unchecked; count sums
		// BuyCount, e.g. checked items of 2 and 3 show 5 on the settle button.
		boolean all = !products.isEmpty();
		int count = 0;
		for (ShoppingCartEntityBean p : products) {
			if (p.IsChecked) {
				count += p.BuyCount;
			} else {
				all = false;
			}
		}
		selectAllView.setBackgroundResource(all ? R.drawable.userland_checkbox_icon_checked
				: R.drawable.userland_checkbox_icon_uncheck);
		// The total comes from the server's TotalPrice and is not summed locally.
		double total = buyCartBean == null ? 0 : buyCartBean.TotalPrice;
		totalView.setText(getString(R.string.cart_total_price, Util.getPriceString(total)));
		settleButton.setText(getString(R.string.cart_settle, count));
	}

	/**
	 * Only toggles the footer buttons; gift and exchange visibility changes on the next showCart.
	 */
	private void showEditState() {
		editView.setText(isEdit ? R.string.cart_edit_done : R.string.cart_edit);
		settleButton.setVisibility(isEdit ? View.GONE : View.VISIBLE);
		totalView.setVisibility(isEdit ? View.GONE : View.VISIBLE);
		deleteButton.setVisibility(isEdit ? View.VISIBLE : View.GONE);
		collectButton.setVisibility(isEdit ? View.VISIBLE : View.GONE);
	}

	/**
	 * 商品行的回调：1 改数量，2 勾选，3 编辑状态下勾选，99 常购清单变了
	 */
	@Override
	public void onClick(int id, Bundle bundle) {
		switch (id) {
		case 1: {
			// The reply comes back as UPDATE_CART_MSGID; on failure dealWithMessage reloads the
			// server cart.
			RequestParams params = new RequestParams();
			params.addBodyParameter("ShopCartId", "" + bundle.getInt("shopCartId"));
			params.addBodyParameter("Quantity", "" + bundle.getInt("num"));
			params.addBodyParameter("CartType", "" + bundle.getInt("cartType"));
			params.addBodyParameter("PromId", "" + bundle.getInt("promId"));
			activity.showProgress();
			NetWorkUtils.request(mContext, params, new BuyCartParser(0), activity.handler,
					"UpShoppingCartReq", UPDATE_CART_MSGID, 6);
			break;
		}
		case 2:
			// In normal mode the check state lives on the server, so each toggle is a request.
			selectProducts("" + bundle.getInt("shopCartIds"), bundle.getString("isChoose"),
					bundle.getInt("type"), bundle.getString("IsTmCart"));
			break;
		case 3:
			// 编辑状态的勾选只在本地，删除、移入收藏时才用
			break;
		case 99:
			// Only redraws rows from data the adapter already holds.
			adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	private void selectProducts(String shopCartIds, String isChoose, int cartType, String isTmCart) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("ShopCartIds", shopCartIds);
		params.addBodyParameter("IsChoose", isChoose);
		params.addBodyParameter("Type", "" + cartType);
		params.addBodyParameter("IsTmCart", isTmCart);
		activity.showProgress();
		NetWorkUtils.request(mContext, params, new BuyCartParser(0), activity.handler,
				"SelectShoppingCartReq", UPDATE_CART_MSGID, 6);
	}

	/** 编辑状态下勾选的购物车 Id，逗号分隔 */
	private String checkedEditIds() {
		// Checked ids 12 and 15 give "12,15"; none gives "", which deleteProducts rejects with a
		// toast.
		StringBuilder ids = new StringBuilder();
		for (ShoppingCartEntityBean p : products) {
			if (p.IsChecked) {
				if (ids.length() > 0) {
					ids.append(',');
				}
				ids.append(p.ShopCartId);
			}
		}
		return ids.toString();
	}

	private void deleteProducts(String cartIds) {
		if (TextUtils.isEmpty(cartIds)) {
			activity.showToast(getString(R.string.cart_choose_product));
			return;
		}
		RequestParams params = new RequestParams();
		params.addBodyParameter("CartIds", cartIds);
		activity.showProgress();
		// HomeParser is used here only to read the Success flag from the reply.
		NetWorkUtils.request(mContext, params, new HomeParser(), activity.handler,
				"DelShoppingCartReq", DELETE_CART_MSGID, 6);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_cart:
			activity.finish();
			break;
		case R.id.cart_edit_btn:
			// The reload also rebuilds the adapter with the new isEdit and restores the server's
			// checks.
			isEdit = !isEdit;
			showEditState();
			// 换状态后按服务器的勾选重新显示
			loadData(false);
			break;
		case R.id.cart_select_all: {
			// all stays true only if every product is checked; with no products, ids stays empty,
			// so normal mode sends nothing.
			boolean all = true;
			StringBuilder ids = new StringBuilder();
			for (ShoppingCartEntityBean p : products) {
				all &= p.IsChecked;
				if (ids.length() > 0) {
					ids.append(',');
				}
				ids.append(p.ShopCartId);
			}
			if (isEdit) {
				for (ShoppingCartEntityBean p : products) {
					// Edit mode flips every row locally: all checked becomes all unchecked,
					// otherwise all become checked.
					p.IsChecked = !all;
				}
				adapter.notifyDataSetChanged();
				showTotal();
			} else if (ids.length() > 0) {
				// Sends "0" to clear all when every row was checked, otherwise "1" to check all.
				selectProducts(ids.toString(), all ? "0" : "1", 0, "false");
			}
			break;
		}
		case R.id.cart_settle_btn:
			// Settlement is allowed only when the server sets IsAccountOrder; otherwise its
			// NoAccountOrderMessage is shown, or a fallback when that is empty.
			if (buyCartBean == null || !buyCartBean.IsAccountOrder) {
				activity.showToast(buyCartBean == null || TextUtils.isEmpty(buyCartBean.NoAccountOrderMessage)
						? getString(R.string.cart_choose_product) : buyCartBean.NoAccountOrderMessage);
			} else {
				Intent intent = new Intent("com.dortavel.SettlementActivity");
				intent.putExtra("cartType", 1);
				intent.putExtra("IsOnlyPayPal", buyCartBean.IsOnlyPayPal);
				startActivity(intent);
			}
			break;
		case R.id.cart_delete_btn:
			deleteProducts(checkedEditIds());
			break;
		case R.id.cart_collect_btn: {
			// Counters are reset before sending one AddFavorite per checked product;
			// dealWithMessage counts the replies down to zero.
			favoritePending = 0;
			favoriteFailed = false;
			for (ShoppingCartEntityBean p : products) {
				if (p.IsChecked) {
					favoritePending++;
					RequestParams params = new RequestParams();
					params.addBodyParameter("pid", "" + p.ProductId);
					NetWorkUtils.request(mContext, params, new HomeParser(), activity.handler,
							"AddFavorite", ADD_FAVORITE_MSGID);
				}
			}
			// No product was checked, so nothing was sent.
			if (favoritePending == 0) {
				activity.showToast(getString(R.string.cart_choose_product));
			}
			break;
		}
		case R.id.cart_gift_btn:
		case R.id.cart_exchange_btn: {
			Intent intent = new Intent(mContext, PromGetActivity.class);
			// flag 1 换购，2 赠品
			intent.putExtra("flag", v.getId() == R.id.cart_exchange_btn ? "1" : "2");
			activity.startActivityForResult(intent, REQUEST_PROM_GET);
			break;
		}
		case R.id.cart_go_voucher: {
			// The tag holds the cart that showCart picked for this link.
			ShoppingCartBean cart = (ShoppingCartBean) v.getTag();
			Intent intent = new Intent(mContext, CollectActivity.class);
			intent.putExtra("CartMark", cart.CartMark);
			intent.putExtra("CartType", cart.CartType);
			activity.startActivityForResult(intent, REQUEST_COLLECT);
			break;
		}
		case R.id.cart_promcode_btn: {
			// The trimmed code goes to PromActivity; on return, onActivityResult reloads the cart.
			String code = promCodeEdit.getText().toString().trim();
			if (TextUtils.isEmpty(code)) {
				activity.showToast(getString(R.string.cart_input_promcode));
			} else {
				Intent intent = new Intent(mContext, PromActivity.class);
				intent.putExtra("promCode", code);
				activity.startActivityForResult(intent, REQUEST_PROM_CODE);
			}
			break;
		}
		default:
			break;
		}
	}
}
