/*
 * Runs the flash-sale screens against a local server from Accounts.serve. Each test opens an
 * activity by intent, waits for text loaded from the server, then taps views and checks the next
 * started intent, the visible texts or the server's cart. The tap helper finds visible text
 * depth-first, then climbs to the nearest ancestor with a click listener or to the ListView row
 * holding it, so the tap lands where a finger's would. setUp clears the record of started
 * activities so that Launch.nextScreen sees only the test's own intents. tearDown puts the main
 * screen's static page index back and stops the server. Countdowns are checked only by their start
 * and end, since the middle depends on the clock.
 */
package com.dortavel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.dortavel.bean.ProductImgBean;
import com.dortavel.fragment.HomeCityFragment;
import com.dortavel.util.SharedprefUtil;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Flash sales (特卖): today's sessions with their countdowns (the main screen's sale tab and the
 * sale page), a session's products with its share, back-to-top and chat, a sale product into the
 * cart, the search by brand or category; and the session states the countdowns and the buy
 * button follow (running: time left to its end; not started: time left to its start, no buying).
 * A tall screen keeps the sessions under the banners and the activity pictures on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class SaleScreensTest {
	private ShopServer server;

	@Before
	public void setUp() throws Exception {
		server = Accounts.serve();
		// Without this, an intent started while an earlier screen was set up could be returned as
		// this test's next screen.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
	}

	@After
	public void tearDown() {
		// PageSelect is static and outlives each test's activity, so it is set back to the home
		// page to keep a tab chosen here from reaching the next test.
		MainHomeActivity.PageSelect = MainHomeActivity.HOME_PAGEINDEX;
		server.stop();
	}

	/** The days left of the data's running sessions (they end 2100-01-01 10:00 +08:00, data.json EndTime). */
	private static String daysLeft() {
		// Seconds from now to the sessions' end, divided by 86400 and truncated to whole days:
		// with 200000 seconds left this gives 2, so "剩2天", the prefix a running session's row must
		// show.
		return "剩" + (4102452000L - System.currentTimeMillis() / 1000) / 86400 + "天";
	}

	private static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	/** Taps the text as a finger would: the nearest view around it that takes taps, or its list row. */
	private static void tap(View root, String text) {
		// The text itself is the failure message when nothing visible shows it.
		View v = find(root, text);
		assertNotNull(text, v);
		// The climb stops at the root, whose parent is not a View. A clickable view is tried
		// before the list-row check, so a listener on a view inside a row wins over the row's item
		// click.
		for (; v.getParent() instanceof View; v = (View) v.getParent()) {
			if (v.hasOnClickListeners()) {
				v.performClick();
				return;
			}
			if (v.getParent() instanceof ListView) {
				ListView list = (ListView) v.getParent();
				// Rows usually carry no click listener of their own, so the list's item click is
				// fired with the row's adapter position and ID, as a touch on the row would fire
				// it.
				int position = list.getPositionForView(v);
				list.performItemClick(v, position, list.getItemIdAtPosition(position));
				return;
			}
		}
		throw new AssertionError("nothing takes a tap on " + text);
	}

	private static View find(View root, String text) {
		// Gone or invisible views are skipped along with their children, so a hidden copy of the
		// text is never tapped. Views that are visible but scrolled off are still searched.
		if (root.getVisibility() != View.VISIBLE) {
			return null;
		}
		// contentEquals compares the CharSequence directly, so styled or spanned text matches
		// without toString.
		if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void theMainScreensSaleTabListsTodaysSessionsWithTheirCountdown() throws Exception {
		// a bottom-menu entry myzj://sales brings the main screen back showing tab 7
		Activity home = Launch.open(new Intent("com.dortavel.MainHomeActivity"));
		((MainHomeActivity) home).showView(MainHomeActivity.SALE_PAGEINDEX);
		assertTrue(Launch.until(() -> ProductArea.shows(root(home), "贝乐品牌日"), 8000));
		assertTrue(ProductArea.shows(root(home), "小象宝宝季"));
		assertTrue(ProductArea.shows(root(home), "全场满199减30"));
		// the banner carousel of the tab draws its pictures (its adapter is hosted by the main screen here)
		assertTrue(Launch.until(() -> ((ViewGroup) home.findViewById(R.id.image_wall_gallery)).getChildCount() > 0, 5000));
		// the category strip: today's sale first, then the server's categories
		assertTrue(ProductArea.shows(root(home), "今日特卖"));
		assertTrue(ProductArea.shows(root(home), "童装玩具"));
		// the activity picture 童装玩具 (APP_MAD myzj://flash_category/3, read by its last segment) opens its category's sessions
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		home.findViewById(R.id.act_righttop_smallimg).performClick();
		assertEquals(3, Launch.nextScreen(2000).getIntExtra("catergoryId", 0));
	}

	@Test
	public void theSalePageCountsDownEachSessionAndACategoryListsItsOwnSessions() throws Exception {
		Activity sale = Launch.open(new Intent("com.dortavel.SaleActivity"));
		assertTrue(Launch.until(() -> ProductArea.shows(root(sale), "贝乐品牌日"), 8000));
		ListView list = (ListView) sale.findViewById(R.id.sale_listview);
		// An ended session is left out of today's list.
		assertFalse(ProductArea.shows(root(sale), "贝乐清仓")); // ended
		String time = rowTime(list, "贝乐品牌日");
		// The full countdown is the failure message, and only its day prefix and hour suffix are
		// fixed.
		assertTrue(time, time.startsWith(daysLeft()) && time.endsWith("小时"));

		tap(sale.findViewById(R.id.horizontalScrollView), "童装玩具");
		// The old category's session must leave before the new one is looked for, otherwise the
		// second wait could pass on the list from before the tap.
		assertTrue(Launch.until(() -> !ProductArea.shows(root(sale), "贝乐品牌日"), 8000));
		assertTrue(Launch.until(() -> ProductArea.shows(root(sale), "小象宝宝季"), 8000));
	}

	/** The pull-to-refresh header above the sessions takes no room until the list is pulled. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theSaleListsRefreshHeaderTakesNoRoomAtRest() throws Exception {
		Activity sale = Launch.open(new Intent("com.dortavel.SaleActivity"));
		assertTrue(Launch.until(() -> ProductArea.shows(root(sale), "贝乐品牌日"), 8000));
		ListView list = (ListView) sale.findViewById(R.id.sale_listview);
		// Child 0 is the refresh header, whose text shows the list has not been pulled.
		assertEquals("下拉刷新", ((TextView) list.getChildAt(0)).getText().toString());
		// A height of zero means the header takes no room at rest, measured with Robolectric's
		// native graphics.
		assertEquals(0, list.getChildAt(0).getHeight());
	}

	/** The countdown text of the list row showing this session. */
	private static String rowTime(ListView list, String session) {
		// Only the laid-out children are searched, so a session scrolled off screen is not found.
		// Checking title_sale skips the header and any row without a session title. A null return
		// makes the caller's startsWith throw.
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			if (row.findViewById(R.id.title_sale) != null && ProductArea.shows(row, session)) {
				return ((TextView) row.findViewById(R.id.time_textview)).getText().toString();
			}
		}
		return null;
	}

	@Test
	public void aSessionOfTheListShowsItsProductsAndTheTimeLeft() throws Exception {
		Activity sale = Launch.open(new Intent("com.dortavel.SaleActivity"));
		assertTrue(Launch.until(() -> ProductArea.shows(root(sale), "贝乐品牌日"), 8000));
		ListView list = (ListView) sale.findViewById(R.id.sale_listview);
		// Tapping the session's main picture opens its product list.
		rowOf(list, "贝乐品牌日").findViewById(R.id.sale_body_main_iamge).performClick();
		Intent next = Launch.nextScreen(2000);
		assertEquals("com.dortavel.SpecialSaleProductListActivity", Launch.screenOf(next));

		Activity session = Launch.open(next);
		assertTrue(Launch.until(() -> ProductArea.shows(root(session), "贝乐 婴儿配方奶粉 1段"), 8000));
		assertTrue(ProductArea.shows(root(session), "贝乐 婴儿湿巾 80抽"));
		String time = ProductArea.text(session, R.id.timeText);
		// The session page shows the time left only in whole units down to hours, so the check
		// ends in "时", not "小时".
		assertTrue(time, time.startsWith("剩") && time.endsWith("时"));
		assertEquals("全场满199减30", ProductArea.text(session, R.id.musText));
	}

	/**
	 * Same search as rowTime, but it fails at once with the session's name instead of returning
	 * null.
	 */
	private static View rowOf(ListView list, String session) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (list.getChildAt(i).findViewById(R.id.title_sale) != null && ProductArea.shows(list.getChildAt(i), session)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row " + session);
	}

	@Test
	public void aSessionNotStartedYetCountsDownToItsStart() throws Exception {
		Activity session = Launch.open(new Intent("com.dortavel.SpecialSaleProductListActivity").putExtra("FlashId", "3"));
		assertTrue(Launch.until(() -> ProductArea.shows(root(session), "柔柔 手口湿巾 25抽"), 8000));
		// Session 3 has not started, so its countdown runs to the start and opens with "离开时还有".
		assertTrue(ProductArea.text(session, R.id.timeText).startsWith("离开时还有"));
	}

	@Test
	public void aSaleProductWithItsSpecGoesIntoTheCart() throws Exception {
		// Signing in first is needed so the add to cart goes into this user's cart on the server.
		Accounts.logIn("mama", "123456");
		Activity session = Launch.open(new Intent("com.dortavel.SpecialSaleProductListActivity").putExtra("FlashId", "1"));
		assertTrue(Launch.until(() -> ProductArea.shows(root(session), "贝乐 婴儿配方奶粉 1段"), 8000));
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		tap(root(session), "贝乐 婴儿配方奶粉 1段");
		Intent next = Launch.nextScreen(2000);
		assertEquals("com.dortavel.SpecialSaleProductInfoActivity", Launch.screenOf(next));
		Activity product = Launch.open(next);
		// The spec "400g" appearing marks the product's details as loaded.
		assertTrue(Launch.until(() -> ProductArea.shows(root(product), "400g"), 8000));
		assertTrue(ProductArea.text(product, R.id.curPriceText).contains("168"));
		assertTrue(ProductArea.text(product, R.id.endTimeText).startsWith("剩"));

		// The search is kept to the spec layout, so the spec option is tapped and not the same
		// text elsewhere on the page.
		tap(product.findViewById(R.id.colorLayout), "400g");
		product.findViewById(R.id.addproduct_tocar).performClick();
		assertTrue(Accounts.toastShows(product.getString(R.string.add_buy_cart_success), 8000));
		shopserver.ShopCalls calls = new shopserver.ShopCalls(server);
		calls.login();
		// A separate client reads the cart count from the server; 1 means the single tapped item
		// is all the cart holds.
		assertEquals(1, calls.ok("GetShoppingCartQtyReq", "").getInt("Qty"));
	}

	@Test
	public void aProductOfASessionNotStartedOrEndedCannotBeBought() throws Exception {
		Activity product = Launch.open(new Intent("com.dortavel.SpecialSaleProductInfoActivity")
				.putExtra("ProductId", 109).putExtra("FlashId", 3));
		// The not-started toast and the start countdown both show, and the add-to-cart button no
		// longer takes taps.
		assertTrue(Accounts.toastShows("特卖还未开始", 8000));
		assertTrue(ProductArea.text(product, R.id.endTimeText).startsWith("离开时还有"));
		assertFalse(product.findViewById(R.id.addproduct_tocar).isClickable());

		Activity ended = Launch.open(new Intent("com.dortavel.SpecialSaleProductInfoActivity")
				.putExtra("ProductId", 111).putExtra("FlashId", 4));
		assertTrue(Accounts.toastShows("特卖已结束", 8000));
		// An ended session shows the same words in place of its countdown.
		assertEquals("特卖已结束", ProductArea.text(ended, R.id.endTimeText));
		assertFalse(ended.findViewById(R.id.addproduct_tocar).isClickable());
	}

	@Test
	public void aSaleProductOpenedOverAnotherKeepsItsOwnPictures() throws Exception {
		Activity first = Launch.open(new Intent("com.dortavel.SpecialSaleProductInfoActivity")
				.putExtra("ProductId", 101).putExtra("FlashId", 1));
		assertTrue(Launch.until(() -> ProductArea.text(first, R.id.curPriceText).contains("168"), 8000));
		Activity second = Launch.open(new Intent("com.dortavel.SpecialSaleProductInfoActivity")
				.putExtra("ProductId", 103).putExtra("FlashId", 2));
		assertTrue(Launch.until(() -> ProductArea.text(second, R.id.curPriceText).contains("35"), 8000));
		// back on the first page: its gallery still shows product 101's picture
		AdapterView<?> gallery = (AdapterView<?>) first.findViewById(R.id.image_wall_gallery);
		String picture = ((ProductImgBean) gallery.getAdapter().getItem(0)).ImgUrl;
		assertTrue(picture, picture.endsWith("/p101_fff2cc.png"));
	}

	@Test
	public void theChatOfASaleProductThatDidNotLoadOpensNothing() throws Exception {
		// product 104 is in session 1, not in session 2: the server refuses it
		Activity product = Launch.open(new Intent("com.dortavel.SpecialSaleProductInfoActivity")
				.putExtra("ProductId", 104).putExtra("FlashId", 2));
		// The load failure leaves the page without product data.
		assertTrue(Accounts.toastShows("加载失败", 8000));
		product.findViewById(R.id.sale_shopping_cs_layout).performClick();
		// Tapping the chat with no product loaded starts nothing and leaves the page open.
		assertEquals(null, Launch.nextScreen(1000));
		assertFalse(product.isFinishing());
	}

	@Test
	public void theSearchFindsASessionByCategory() throws Exception {
		Activity search = Launch.open(new Intent("com.dortavel.SpecialSaleSearchActivity"));
		assertTrue(Launch.until(() -> ProductArea.shows(root(search), "尿裤湿巾"), 8000));
		tap(search.findViewById(R.id.category_listview), "尿裤湿巾");
		Intent next = Launch.nextScreen(2000);
		assertEquals("com.dortavel.SpecialSaleActivity", Launch.screenOf(next));
		Activity sessions = Launch.open(next);
		assertTrue(Launch.until(() -> ProductArea.shows(root(sessions), "柔柔新品预告"), 8000));
		// Only the category's sessions are listed, so a session of another category stays hidden.
		assertFalse(ProductArea.shows(root(sessions), "贝乐品牌日"));
	}

	@Test
	public void theSearchListsTheBrandsOnSaleByLetterAndOpensABrandsSession() throws Exception {
		Activity search = Launch.open(new Intent("com.dortavel.SpecialSaleSearchActivity"));
		search.findViewById(R.id.tabbar_secondLayout).performClick();
		// The brand list exists only after the tab switch, so the null check comes before the
		// search. A timeout gives null here, which the next line reports.
		View brands = Launch.until(() -> search.findViewById(R.id.brand_listview) != null
				&& ProductArea.shows(search.findViewById(R.id.brand_listview), "小象"), 8000) ? search.findViewById(R.id.brand_listview) : null;
		assertNotNull(brands);
		// 贝乐 under B, 柔柔 under R, 小象 under X
		assertTrue(ProductArea.shows(brands, "B"));
		assertTrue(ProductArea.shows(brands, "R"));
		assertTrue(ProductArea.shows(brands, "X"));
		tap(brands, "柔柔");
		Intent next = Launch.nextScreen(2000);
		assertEquals("com.dortavel.SpecialSaleProductListActivity", Launch.screenOf(next));
		// The brand's session is handed on as the string "3".
		assertEquals("3", next.getStringExtra("FlashId"));
	}

	/** A short screen, so the session's list scrolls. */
	@Test
	@Config(qualifiers = "w360dp-h320dp")
	public void aSessionIsSharedToWeChatGoesBackToTopAndOpensTheChat() throws Exception {
		// the WeChat handle the share goes through, as the app makes it when it starts (an earlier test's
		// belongs to that test's application)
		HomeCityFragment.mIWXAPI = null;
		HomeCityFragment.initShareApi(RuntimeEnvironment.getApplication());
		Activity session = Launch.open(new Intent("com.dortavel.SpecialSaleProductListActivity").putExtra("FlashId", "1"));
		assertTrue(Launch.until(() -> ProductArea.shows(root(session), "贝乐 婴儿湿巾 80抽"), 8000));

		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		session.findViewById(R.id.title_right_layout).performClick();
		// The share dialog is the latest dialog shown, and its WeChat entry starts the share.
		ShadowDialog.getLatestDialog().findViewById(R.id.a_gamedetails_weixin_share).performClick();
		Intent weChat = Launch.nextScreen(3000);
		assertEquals("com.dortavel.wxapi.WXEntryActivity", Launch.screenOf(weChat));
		// The WeChat entry screen finishes as soon as it opens, and the share toast follows.
		assertTrue(Launch.open(weChat).isFinishing());
		assertTrue(Accounts.toastShows("分享成功", 2000));
		// the session's page, with the link the server made for it
		String link = SharedprefUtil.get(session, "share_url_cache_wx", "");
		// Only the fixed start of the link and the presence of the user parameter are checked,
		// because the server fills in the rest.
		assertTrue(link, link.startsWith("http://m.shop.example/T/SpecialProductInfo?id=1&sp_id=") && link.contains("&sp_uid="));

		ListView list = (ListView) session.findViewById(R.id.listView);
		// On the short screen the last row lies off screen, so selecting it scrolls the list away
		// from the top.
		list.setSelection(list.getCount() - 1);
		assertTrue(Launch.until(() -> list.getFirstVisiblePosition() > 0, 2000));
		// The back-to-top button must bring the first row into view again.
		session.findViewById(R.id.sale_list_top).performClick();
		assertTrue(Launch.until(() -> list.getFirstVisiblePosition() == 0, 3000));

		session.findViewById(R.id.sale_list_cs).performClick();
		Intent chat = Launch.nextScreen(2000);
		assertEquals("com.lorrolor.menu.Chat", Launch.screenOf(chat));
		// The session's chat opens on the sale service group.
		assertEquals("特卖客服", chat.getStringExtra("group"));
		// the sale product's own chat hands over its card
		Activity product = Launch.open(new Intent("com.dortavel.SpecialSaleProductInfoActivity")
				.putExtra("ProductId", 101).putExtra("FlashId", 1));
		assertTrue(Launch.until(() -> ProductArea.text(product, R.id.curPriceText).contains("168"), 8000));
		product.findViewById(R.id.sale_shopping_cs_layout).performClick();
		chat = Launch.nextScreen(2000);
		assertEquals("com.lorrolor.menu.Chat", Launch.screenOf(chat));
		// The product's chat passes the product's ID and name to the chat screen.
		assertEquals("101", chat.getStringExtra("id"));
		assertEquals("贝乐 婴儿配方奶粉 1段", chat.getStringExtra("name"));
	}
}
