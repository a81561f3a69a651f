/*
 * Covers the product detail screen and the screens it leads to, each test against a fresh server
 * from Accounts.serve. Screens are opened through ProductArea. They count as ready either when the
 * product name is shown (detail) or when the activity's private product and address fields are set
 * (ready), which add-to-cart needs. Private state is read, and private methods called, by
 * reflection through Screens. Started screens are read as intents from the application shadow
 * after older ones are cleared. Cart, favourite and coupon results are confirmed with the server
 * using the app's own token (asTheApp).
 */
package com.dortavel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dortavel.bean.PromotionInfoBean;
import com.dortavel.db.dao.DaoSharedPreferences;
import com.dortavel.db.dao.MyzjDatabase;
import com.dortavel.fragment.HomeCityFragment;
import com.dortavel.util.SharedprefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopCalls;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The product detail (myzj://goods): the product, its price and its parameters come from the
 * server; a signed-in user keeps it among the favourites; reviews and the full-screen photo; the
 * spec pop-up (GiftPopup with NumberUtil) puts the chosen variant in the cart; coupons are claimed
 * from the coupon row; promotions open their products, their offers or their web page; sharing.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsActivityTest {
	/**
	 * The name of product 101 as the server gives it. detail waits on it, and the favourite and
	 * similar-item tests find their rows by it.
	 */
	private static final String TITLE = "贝乐 婴儿配方奶粉 1段";
	private ShopServer server;

	@Before
	public void setUp() throws Exception {
		server = Accounts.serve();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** The detail once its product and its delivery area are in (add-to-cart needs both). */
	private static Activity ready(String productId) throws InterruptedException {
		final Activity a = ProductArea.open("ProductDetailsActivity", new Intent().putExtra("product_id", productId));
		// Both private fields are read by reflection on every poll; 8 s allows both requests to
		// finish.
		assertTrue(Launch.until(() -> field(a, "productBean") != null && field(a, "mProductDefaultAddressReturn") != null, 8000));
		return a;
	}

	private static Object field(Object o, String name) {
		try {
			return Screens.get(o, name);
		} catch (Exception e) {
			// Turns reflection failures into test failures instead of checked exceptions, so field
			// can be used inside the lambdas given to until.
			throw new AssertionError(e);
		}
	}

	/** Taps the bar's add to cart: the spec pop-up; its content view. */
	private static View specPopup(Activity a) {
		// The bar's add-to-cart opens the pop-up instead of adding at once. The pop-up's
		// PopupWindow is the private mPopup field of giftPopup.
		a.findViewById(R.id.addproduct_tocar).performClick();
		PopupWindow popup = (PopupWindow) field(field(a, "giftPopup"), "mPopup");
		assertTrue(popup.isShowing());
		return popup.getContentView();
	}

	private static void tapItem(View popup, int grid, int position) {
		AdapterView<?> g = (AdapterView<?>) popup.findViewById(grid);
		g.performItemClick(g.getChildAt(position), position, position);
	}

	private ShopCalls asTheApp() {
		ShopCalls calls = new ShopCalls(server);
		// Carries the token the app stored, so server checks are made as the signed-in user.
		calls.token = DaoSharedPreferences.getInstance().getToken();
		return calls;
	}

	private Activity detail(String productId) throws InterruptedException {
		final Activity a = ProductArea.open("ProductDetailsActivity", new Intent().putExtra("product_id", productId));
		assertTrue("product shown", Launch.until(() -> TITLE.equals(ProductArea.text(a, R.id.product_name_textview_txt)), 8000));
		return a;
	}

	@Test
	public void showsTheProductWithItsPrice() throws Exception {
		Activity a = detail("101");
		// 101 is in a running flash sale (168 instead of 198): the detail shows the promotion price
		assertTrue(ProductArea.text(a, R.id.salePriceText).contains("168"));
	}

	@Test
	public void theParameterTabListsTheProductsProperties() throws Exception {
		final Activity a = detail("101");
		a.findViewById(R.id.productAttrTab).performClick();
		// the parameter tab's fragment (and its rows) is added when the transaction runs
		assertTrue(Launch.until(() -> a.findViewById(R.id.contentLayout) != null
				&& ((ViewGroup) a.findViewById(R.id.contentLayout)).getChildCount() == 2, 3000));
		ViewGroup rows = (ViewGroup) a.findViewById(R.id.contentLayout);
		assertTrue(ProductArea.shows(rows, "产地"));
		assertTrue(ProductArea.shows(rows, "新西兰"));
	}

	@Test
	public void aPromotionOfTheProductOpensTheListOfItsProducts() throws Exception {
		Activity a = detail("101");
		final ViewGroup promotions = (ViewGroup) a.findViewById(R.id.promtlayout);
		// the exchange offer of its category comes first, then the flash sale (jump type 10)
		assertTrue(Launch.until(() -> promotions.getChildCount() == 2, 5000));
		assertTrue(ProductArea.shows(promotions.getChildAt(1), "贝乐品牌日"));
		// Earlier starts are cleared so nextScreen returns the one this tap makes.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		promotions.getChildAt(1).findViewById(R.id.product_promt_linear).performClick();
		Intent next = Launch.nextScreen(2000);
		assertEquals("com.dortavel.ProductsActivity", Launch.screenOf(next));
		// promId is read as a string extra.
		assertEquals("1", next.getStringExtra("promId"));
	}

	@Test
	public void similarItemsAreTheOtherProductsOfItsCategoryAndATapOpensOne() throws Exception {
		// SimilarActivity is opened with the SkuId extra and waits until the product's name is
		// shown.
		final Activity a = ProductArea.open("SimilarActivity", new Intent().putExtra("SkuId", "1011"));
		assertTrue(Launch.until(() -> ProductArea.shows(a.getWindow().getDecorView(), TITLE), 8000));
		AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.gv_similar);
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		// The first grid item must open ProductDetailsActivity with product_id 1011.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		Intent next = Launch.nextScreen(2000);
		assertEquals("com.dortavel.ProductDetailsActivity", Launch.screenOf(next));
		assertEquals("1011", next.getStringExtra("product_id"));
	}

	@Test
	public void aFavouriteAddedOnTheDetailIsListedAmongTheFavouritesAndRemovedThere() throws Exception {
		ProductArea.signIn(server);
		Activity a = detail("101");
		a.findViewById(R.id.llProductFavorite).performClick();
		// A fixed wait for the favourite request; the detail shows nothing that is checked here.
		Launch.run(1500);
		final Activity favourites = ProductArea.open("FavoriteActivity", new Intent());
		final View page = favourites.getWindow().getDecorView();
		assertTrue(Launch.until(() -> ProductArea.shows(page, TITLE), 8000));

		// Called with a null View, as the screen's own handler for its top-right button; the 200
		// ms lets the list redraw with its delete buttons.
		Screens.call(favourites, "oneTopRightClick", (View) null); // 编辑: each row gets its delete button
		final ListView rows = (ListView) Screens.get(Screens.get(favourites, "productFragment"), "mListView");
		Launch.run(200);
		View row = null;
		// The last matching row is kept. If none matches, row stays null and the click below
		// throws.
		for (int i = 0; i < rows.getChildCount(); i++) {
			if (ProductArea.shows(rows.getChildAt(i), TITLE)) {
				row = rows.getChildAt(i);
			}
		}
		row.findViewById(R.id.favorite_list_item_del_im_id).performClick();
		// The delete asks first; 确定 in that dialog sends it.
		assertTrue(Accounts.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
		assertTrue(Launch.until(() -> !ProductArea.shows(page, TITLE), 8000));
		// The server's first page of favourites must no longer hold the product either.
		assertFalse(asTheApp().ok("GetFavoriteList", "pageIndex=1&pageSize=10").toString().contains(TITLE));
	}

	@Test
	public void aFavouriteRemovedByALongPressClosesItsQuestion() throws Exception {
		ProductArea.signIn(server);
		Activity a = detail("101");
		a.findViewById(R.id.llProductFavorite).performClick();
		Launch.run(1500);
		final Activity favourites = ProductArea.open("FavoriteActivity", new Intent());
		final View page = favourites.getWindow().getDecorView();
		assertTrue(Launch.until(() -> ProductArea.shows(page, TITLE), 8000));
		ListView rows = (ListView) Screens.get(Screens.get(favourites, "productFragment"), "mListView");
		int at = 0;
		// Walks the laid-out rows to the product; the index then serves as position and id in the
		// long-press call.
		while (!ProductArea.shows(rows.getChildAt(at), TITLE)) {
			at++;
		}
		// The long-press listener is called directly instead of simulating a gesture.
		rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(at), at, at);
		Dialog question = ShadowDialog.getLatestDialog();
		assertTrue(Accounts.tapText(question.getWindow().getDecorView(), "确定"));
		assertFalse(question.isShowing()); // no second tap can send the removal again
		assertTrue(Launch.until(() -> !ProductArea.shows(page, TITLE), 8000));
	}

	@Test
	public void aViewedProductIsInTheBrowsingHistoryAndOpensFromThere() throws Exception {
		// the database singleton may still hold an earlier test's database: start on this one's
		MyzjDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
		// Opening 103 is the only view in this test, so the history holds that one entry.
		ready("103");
		final Activity history = ProductArea.open("BrowseActivity", new Intent());
		assertTrue(Launch.until(() -> ProductArea.shows(history.getWindow().getDecorView(), "小象 有机米粉 强化铁"), 5000));
		ListView list = (ListView) history.findViewById(R.id.recently_browse_listview);
		// One entry shows the history began empty for this test.
		assertEquals(1, list.getCount());
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent next = Launch.nextScreen(2000);
		assertEquals("com.dortavel.ProductDetailsActivity", Launch.screenOf(next));
		assertEquals("103", next.getStringExtra("product_id"));
	}

	@Test
	public void theAddOnLinkOpensTheAddOnItemsWhichGoIntoTheCart() throws Exception {
		ProductArea.signIn(server);
		// JumpActivity takes a myzj link in its url extra and starts the screen the link names.
		Launch.open(new Intent().setClassName("com.dortavel", "com.dortavel.JumpActivity").putExtra("url", "myzj://join_order?CartMark=1"));
		Intent next = Launch.nextScreen(2000);
		assertEquals("com.dortavel.CollectActivity", Launch.screenOf(next));
		assertEquals("1", next.getStringExtra("CartMark")); // read from the link as written, not lower-cased
		Activity addOns = Launch.open(next);
		final View page = addOns.getWindow().getDecorView();
		assertTrue(Launch.until(() -> ProductArea.shows(page, "小象 有机米粉 强化铁"), 8000));
		// The free-shipping hint comes from a separate request and is waited on separately, for up
		// to 3 s.
		assertTrue(Launch.until(() -> ProductArea.text(addOns, R.id.tv_collect_price).startsWith("离包邮还差"), 3000));

		ViewGroup grid = (ViewGroup) addOns.findViewById(R.id.gv_collect);
		// The first item's buy icon adds it, taking the server's cart count from 0 to 1.
		grid.getChildAt(0).findViewById(R.id.iv_collect_buy).performClick();
		assertTrue(Accounts.toastShows("已成功加入购物车", 5000));
		assertEquals(1, asTheApp().ok("GetShoppingCartQtyReq", "").getInt("Qty"));
		// an item itself opens its detail
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		((AdapterView<?>) grid).performItemClick(grid.getChildAt(0), 0, 0);
		// Clearing first makes sure the intent read is the one started by the item tap.
		assertEquals("com.dortavel.ProductDetailsActivity", Launch.screenOf(Launch.nextScreen(2000)));
	}

	@Test
	public void theGoodReviewsTabOfTheDetailsReviewsListsTheGoodReviews() throws Exception {
		Activity a = detail("101");
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		a.findViewById(R.id.product_detail_all_comment_count).performClick(); // 全部评价
		// The reviews screen is opened from the intent the comment-count tap started.
		Activity reviews = Launch.open(Launch.nextScreen(2000));
		final View page = reviews.getWindow().getDecorView();
		assertTrue(Launch.until(() -> ProductArea.shows(page, "物流有点慢。"), 8000)); // 全部: a good one (5) and a medium one (3)
		reviews.findViewById(R.id.comment_good_layout).performClick(); // 好评
		// Both conditions are polled together: the good review must show and the medium one must
		// be gone, so a half-updated list does not pass.
		assertTrue(Launch.until(() -> ProductArea.shows(page, "宝宝很爱喝，不上火。") && !ProductArea.shows(page, "物流有点慢。"), 8000));
	}

	@Test
	public void theReviewsListTheProductsComments() throws Exception {
		// The CommentLevel extra is passed as an int, the pid extra as a string.
		final Activity a = ProductArea.open("ProductCommentListActivity",
				new Intent().putExtra("extra:pid", "101").putExtra("extra:CommentLevel", 5));
		assertTrue(Launch.until(() -> ProductArea.shows(a.getWindow().getDecorView(), "宝宝很爱喝，不上火。"), 8000));
	}

	@Test
	public void theFullScreenPhotoShowsThePicture() throws Exception {
		// The picture's address is built from the service root by replacing /svc4/ with the image
		// path on the same server.
		String url = server.base(4).replace("/svc4/", "/img/p101_fff2cc.png");
		Activity a = ProductArea.open("CommonPhotoActivity", new Intent().putExtra("url", url));
		final ImageView photo = (ImageView) a.findViewById(R.id.iv_photo);
		// A drawable is set only once the picture has been fetched and decoded.
		assertTrue(Launch.until(() -> photo.getDrawable() != null, 8000));
	}

	@Test
	public void aPromotionWithAWebPageOpensThePage() throws Exception {
		Activity a = detail("101");
		// The bean is built by hand and passed to the private onClickPromLayout by reflection, so
		// no server promotion of this jump type is needed; the address is only compared and never
		// fetched.
		PromotionInfoBean page = new PromotionInfoBean();
		page.PromId = 7;
		page.PromJumpType = PromotionInfoBean.GoActivityPage;
		page.PromWebSiteUrl = "http://127.0.0.1:1/Act/Milk.html";
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		Screens.call(a, "onClickPromLayout", page);
		Intent next = Launch.nextScreen(2000);
		assertEquals("com.dortavel.PromListActivity", Launch.screenOf(next));
		assertEquals(page.PromWebSiteUrl, next.getStringExtra("url"));
	}

	@Test
	public void anExchangeOfferListsItsItemsOnThePromotionScreen() throws Exception {
		Activity a = detail("101");
		final ViewGroup promotions = (ViewGroup) a.findViewById(R.id.promtlayout);
		assertTrue(Launch.until(() -> promotions.getChildCount() == 2, 5000));
		// Child 0 is the exchange offer, child 1 the flash sale.
		assertTrue(ProductArea.shows(promotions.getChildAt(0), "奶粉换购"));
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		promotions.getChildAt(0).findViewById(R.id.product_promt_linear).performClick();
		Intent next = Launch.nextScreen(2000);
		assertEquals("com.dortavel.PromotionActivity", Launch.screenOf(next));
		Activity offers = Launch.open(next);
		View page = offers.getWindow().getDecorView();
		// Both texts are checked right after opening, with no wait.
		assertTrue(ProductArea.shows(page, "奶粉换购"));
		assertTrue(ProductArea.shows(page, "贝乐 婴儿湿巾 80抽"));
	}

	@Test
	public void theSpecPopupPutsTheChosenVariantInTheCartAndTheCountFollows() throws Exception {
		ProductArea.signIn(server);
		final Activity a = ready("105");
		View popup = specPopup(a);
		// the shown variant (粉色 66cm) is chosen; another colour is free once its spec is let go
		tapItem(popup, R.id.spec_gridview, 0);
		tapItem(popup, R.id.color_gridView, 1);
		tapItem(popup, R.id.spec_gridview, 1);
		// The private productId, a string, turns to 1052 when the detail reloads for the blue
		// variant.
		assertTrue("the detail turns to 蓝色 73cm", Launch.until(() -> "1052".equals(field(a, "productId")), 5000));
		popup.findViewById(R.id.numberadd).performClick();
		popup.findViewById(R.id.addproduct_tocar).performClick();
		// cartnum_label shows 2 because numberadd raised the quantity from 1 to 2 before the add.
		assertTrue(Launch.until(() -> "2".equals(ProductArea.text(a, R.id.cartnum_label)), 5000));
		String cart = asTheApp().ok("GetShoppingCartReq", "").toString();
		assertTrue(cart, cart.contains("\"ProductId\":1052") && cart.contains("\"BuyCount\":2"));
	}

	@Test
	public void theSpecPopupWantsASpecAndKeepsTheQuantityWithinTheStock() throws Exception {
		ProductArea.signIn(server);
		Activity a = ready("105");
		View popup = specPopup(a);
		EditText quantity = (EditText) popup.findViewById(R.id.numberlabel);
		// Subtracting at 1 stays at 1, and adding at 10 stays at 10.
		popup.findViewById(R.id.numbersubration).performClick();
		assertEquals("1", quantity.getText().toString());
		quantity.setText("10"); // 粉色 66cm has 10 in stock
		popup.findViewById(R.id.numberadd).performClick();
		assertEquals("10", quantity.getText().toString());

		tapItem(popup, R.id.spec_gridview, 0); // lets the spec go
		// With no spec chosen the add is refused. The fixed wait then gives any stray request
		// time, so an empty cart shows nothing was sent.
		popup.findViewById(R.id.addproduct_tocar).performClick();
		assertTrue(Accounts.toastShows("请选择商品规格", 2000));
		Launch.run(1000);
		assertEquals(0, asTheApp().ok("GetShoppingCartQtyReq", "").getInt("Qty"));
	}

	@Test
	public void theBarsAddToCartIsTheButtonTheDetailTurnsOffForAVariantOutOfStock() throws Exception {
		Activity a = ready("1022"); // L码54片: none left
		ViewGroup bar = (ViewGroup) a.findViewById(R.id.ll_add);
		// Only the 加入购物车 button may sit in the bar.
		assertFalse(ProductArea.shows(bar, "立即购买")); // no second button doing the same under another name
		View add = null;
		// The last child showing 加入购物车 is kept; if there is none, add stays null and the check
		// below throws.
		for (int i = 0; i < bar.getChildCount(); i++) {
			if (ProductArea.shows(bar.getChildAt(i), "加入购物车")) {
				add = bar.getChildAt(i);
			}
		}
		// For a variant with no stock, the bar's button must not accept clicks.
		assertFalse(add.isClickable());
	}

	@Test
	public void aVariantOutOfStockStaysOutOfTheCart() throws Exception {
		ProductArea.signIn(server);
		Activity a = ready("1022"); // L码54片: none left
		a.findViewById(R.id.colorguigelayout).performClick(); // the bar's add to cart is off: the spec row opens the pop-up
		// The pop-up opened from the spec row is the same private mPopup of giftPopup that the bar
		// uses.
		View popup = ((PopupWindow) field(field(a, "giftPopup"), "mPopup")).getContentView();
		popup.findViewById(R.id.addproduct_tocar).performClick();
		Launch.run(1500);
		// After the refusal the pop-up stays open, the toast says 库存不足 and the cart remains empty.
		assertTrue(((PopupWindow) field(field(a, "giftPopup"), "mPopup")).isShowing());
		assertEquals("库存不足", Accounts.lastToast());
		assertEquals(0, asTheApp().ok("GetShoppingCartQtyReq", "").getInt("Qty"));
	}

	@Test
	public void aCouponIsClaimedFromTheCouponRow() throws Exception {
		ProductArea.signIn(server);
		final Activity a = ready("103");
		// mama holds three of the four coupons; BABY10 (third row) is still to claim
		assertEquals("3/4", ProductArea.text(a, R.id.coupons_count_text));
		a.findViewById(R.id.product_detail_coupons_layout).performClick();
		// The coupon dialog is the private couponDialog field; 200 ms lets its list lay out before
		// the third row is tapped.
		Dialog coupons = (Dialog) field(a, "couponDialog");
		AdapterView<?> list = (AdapterView<?>) coupons.findViewById(R.id.dialog_coupon_listview);
		Launch.run(200);
		list.performItemClick(list.getChildAt(2), 2, 2);
		assertTrue(Accounts.toastShows("领券成功", 5000));
		// The count changes on screen without reopening the detail.
		assertEquals("4/4", ProductArea.text(a, R.id.coupons_count_text));
		// the server keeps it: a second claim of the same coupon is refused there
		assertFalse(asTheApp().call("SendCoupon", "code=BABY10").getBoolean("Success"));
	}

	@Test
	public void theProductIsSharedToWeChatQQAndWeibo() throws Exception {
		// the WeChat and QQ handles the share goes through, as the app makes them when it starts (an
		// earlier test's belong to that test's application)
		HomeCityFragment.mIWXAPI = null;
		// initShareApi then rebuilds both handles on this test's application.
		HomeCityFragment.mTencent = null;
		HomeCityFragment.initShareApi(RuntimeEnvironment.getApplication());
		Activity a = ready("103");

		share(a, R.id.a_gamedetails_weixin_share);
		Intent weChat = Launch.nextScreen(3000);
		assertEquals("com.dortavel.wxapi.WXEntryActivity", Launch.screenOf(weChat));
		// WXEntryActivity finishes as soon as it opens, and the success toast follows.
		assertTrue(Launch.open(weChat).isFinishing());
		assertTrue(Accounts.toastShows("分享成功", 2000));
		// the shared link is the one the server made for it
		assertTrue(SharedprefUtil.get(a, "share_url_cache_wx", "").startsWith("http://m.shop.example/Goods/103.html?sp_id="));
		assertTrue(SharedprefUtil.get(a, "share_url_cache_wx", "").contains("&sp_uid="));

		share(a, R.id.a_gamedetails_tencent_weibo_share);
		// Counts every matching broadcast since the application started, not only this share's; it
		// must reach 2 within 3 s.
		assertTrue(Launch.until(() -> sharedBroadcasts("com.dortavel.receiver_action_webview_share") == 2, 3000));

		share(a, R.id.a_gamedetails_sina_weibo_share);
		Intent weibo = Launch.nextScreen(3000);
		// The Weibo reply comes back to the detail itself, so it is delivered by calling the
		// activity's onNewIntent through reflection.
		assertEquals("com.dortavel.ProductDetailsActivity", Launch.screenOf(weibo));
		Screens.call(a, "onNewIntent", weibo);
		// Counted at once after the call; the count must be exactly 2.
		assertEquals(2, sharedBroadcasts("com.dortavel.broad_receive_post"));
	}

	private static void share(Activity a, int platform) {
		// Clears earlier starts so that nextScreen after a share finds only this share's screen.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		// menuImage1 opens the share dialog, and platform is the id of the button pressed in it.
		a.findViewById(R.id.menuImage1).performClick();
		ShadowDialog.getLatestDialog().findViewById(platform).performClick();
	}

	private static int sharedBroadcasts(String action) {
		int n = 0;
		for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			// A broadcast counts when it carries a boolean IsSuccess set to true or, without that
			// extra, a string success equal to "true".
			if (action.equals(i.getAction()) && (i.hasExtra("IsSuccess") ? i.getBooleanExtra("IsSuccess", false) : "true".equals(i.getStringExtra("success")))) {
				n++;
			}
		}
		return n;
	}
}
