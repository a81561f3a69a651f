/*
 * Exercises the main screen's account tab and the screens reached from it under Robolectric, with
 * a fresh server for each test from Accounts.serve. Most tests log in with Accounts.logIn, open a
 * screen, and poll with Launch.until for data loaded from the server. They then act through taps
 * and typing and follow the started intent with next, which passes over unrelated starts. List
 * rows are checked by building views from their adapters rather than by scrolling. Picture uploads
 * are simulated by writing a small JPEG to external storage and returning its file URI as the
 * gallery's result; the screen's named field is then read through Screens.get.
 */
package com.dortavel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dortavel.adapter.CartRecommendAdapter;
import com.dortavel.bean.ProductRecommendBean;
import com.dortavel.bean.QueryAccCenterConfigBean;
import com.dortavel.custom.MyScrollView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import shopserver.ShopCalls;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account tab and the user centre screens it leads to, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {
	private ShopServer server;

	@Before
	public void serve() throws Exception {
		server = Accounts.serve();
	}

	@After
	public void stop() {
		server.stop();
	}

	/** The main screen with its account tab shown. */
	private Activity accountTab() throws InterruptedException {
		// The screen is opened by its action name, and tapping the user navigation entry switches
		// to the account tab; 300 ms of run time lets the switch settle before the caller looks at
		// views.
		Activity home = Launch.open(new Intent("com.dortavel.MainHomeActivity"));
		home.findViewById(R.id.navigation_user_layout).performClick();
		Launch.run(300);
		return home;
	}

	private static String screen(Intent intent) {
		// Null-safe, so that a missing start fails as an assertion mismatch instead of throwing.
		return intent == null ? null : Launch.screenOf(intent);
	}

	/** The next screen started that is not the login screen's own bookkeeping. */
	private static Intent next(String className) throws InterruptedException {
		Intent i;
		// This keeps taking started intents, waiting up to 5 s each, until one targets className,
		// and drops the others. It returns null once starts stop coming, which makes the callers'
		// assertions fail.
		do {
			i = Launch.nextScreen(5000);
		} while (i != null && !className.equals(Launch.screenOf(i)));
		return i;
	}

	@Test
	public void loggedOutTheAccountTabOffersLogInAndShowsTheServersRows() throws Exception {
		Activity home = accountTab();
		// Logged out, the unlogged layout is visible and the name field shows 未登录.
		assertEquals(View.VISIBLE, home.findViewById(R.id.myhome_unlogin_layout).getVisibility());
		assertEquals("未登录", Accounts.text(home, R.id.myhome_show_user_name_id));
		final ListView rows = (ListView) home.findViewById(R.id.myhome_content_list_view);
		// The server's configuration gives five rows.
		assertTrue(Launch.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 5, 8000));
		// 为你推荐 pages on as the tab is scrolled to its bottom, until the server has no more: each of the shop's 13 products once
		final MyScrollView scroll = (MyScrollView) home.findViewById(R.id.myhome_scrollview);
		final GridView recommended = (GridView) home.findViewById(R.id.my_home_gv_recommend);
		assertTrue(Launch.until(() -> recommended.getAdapter() != null && recommended.getAdapter().getCount() > 0, 8000));
		// Each poll scrolls to the full height of the scroll child, which triggers the next page
		// load; polling stops once the no-more text shows.
		assertTrue(Launch.until(() -> {
			scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
			return home.findViewById(R.id.myhome_no_recomment_text).isShown();
		}, 10000));
		// A set catches any product recommended twice across pages, and its size must then be 13,
		// so no product is missing either.
		Set<Integer> skus = new HashSet<Integer>();
		for (ProductRecommendBean.DataBean.SkuRecommendInfoListBean p : ((CartRecommendAdapter) recommended.getAdapter()).getList()) {
			assertTrue("twice: " + p.RecommendSkuId, skus.add(p.RecommendSkuId));
		}
		assertEquals(13, skus.size());

		// From the logged-out tab, the login button must reach the login screen, passing over any
		// other starts.
		Accounts.tap(home, R.id.myhong_login_btn);
		assertEquals("com.dortavel.LoginActivity", screen(next("com.dortavel.LoginActivity")));
	}

	@Test
	public void loggedInTheAccountTabShowsTheUserOrderCountsCouponsAndBabyCoinsAndARowOpensItsLink() throws Exception {
		ShopCalls shop = new ShopCalls(server);
		shop.login();
		// The single placed order stays unpaid, which gives the awaited count of 1. Nothing is
		// waiting for delivery, so that badge stays INVISIBLE.
		shop.placeOrder();
		Accounts.logIn("mama", "123456");
		Activity home = accountTab();
		assertTrue(Launch.until(() -> "小米妈妈".equals(Accounts.text(home, R.id.myhome_show_user_name_id)), 8000));
		assertEquals(View.VISIBLE, home.findViewById(R.id.myhome_login_layout).getVisibility());
		assertTrue(Launch.until(() -> "1".equals(Accounts.text(home, R.id.myhome_item_wait_pay_num)), 8000));
		assertEquals(View.INVISIBLE, home.findViewById(R.id.myhome_item_wait_deliver_goods_num).getVisibility());

		ListView rows = (ListView) home.findViewById(R.id.myhome_content_list_view);
		// the level fills a row of the page configuration: when the configuration came after the
		// level, the next load (as on coming back to the tab) fills it
		assertTrue(Launch.until(() -> rows.getAdapter() != null, 8000));
		((MainHomeActivity) home).loadData(1, true);
		// Row 1 is the member row; its ModDesc only becomes the level name once both the level and
		// the configuration have arrived.
		assertTrue(Launch.until(() -> "普通会员".equals(((QueryAccCenterConfigBean.AccCenterConfigs) rows.getAdapter().getItem(1)).ModDesc), 8000));
		QueryAccCenterConfigBean.AccCenterConfigs member = (QueryAccCenterConfigBean.AccCenterConfigs) rows.getAdapter().getItem(1);
		assertEquals("3", member.AccCenters.get(0).ModDesc);
		assertEquals("20", member.AccCenters.get(1).ModDesc);

		// 服务器给的行按它的链接打开页面：会员中心 → 会员等级
		rows.getAdapter().getView(1, null, rows).findViewById(R.id.myhome_content_all_layout).performClick();
		// Tapping row 1 follows its configured link to the level screen.
		assertEquals("com.dortavel.UserLevelActivity", screen(next("com.dortavel.UserLevelActivity")));
	}

	/** The account tab's 我的收藏 row, from the server's configuration, opens the favourites with the product favourited before. */
	@Test
	public void theFavouritesRowOfTheAccountTabOpensTheFavourites() throws Exception {
		ShopCalls shop = new ShopCalls(server);
		shop.login();
		// The favourite is added directly on the server, and the favourites screen must show it
		// later.
		shop.ok("AddFavorite", "pid=101");
		Accounts.logIn("mama", "123456");
		Activity home = accountTab();
		ListView rows = (ListView) home.findViewById(R.id.myhome_content_list_view);
		assertTrue(Launch.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 5, 8000));
		// If no row is named 我的收藏, the index stays -1; otherwise the last matching row wins.
		int favourites = -1;
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			if ("我的收藏".equals(((QueryAccCenterConfigBean.AccCenterConfigs) rows.getAdapter().getItem(i)).ModName)) {
				favourites = i;
			}
		}
		rows.getAdapter().getView(favourites, null, rows).findViewById(R.id.myhome_content_all_layout).performClick();
		Activity list = Launch.open(next("com.dortavel.FavoriteActivity"));
		// ProductArea.shows searches the whole window for the product name.
		assertTrue(Launch.until(() -> ProductArea.shows(list.getWindow().getDecorView(), "贝乐 婴儿配方奶粉 1段"), 8000));
	}

	private static ListAdapter rowsOf(Activity a, int id) {
		ListView list = (ListView) a.findViewById(id);
		// Gives null when the screen has no such list, so count treats a missing list as empty
		// rather than throwing while it is polled.
		return list == null ? null : list.getAdapter();
	}

	private static int count(Activity a, int id) {
		ListAdapter l = rowsOf(a, id);
		return l == null ? 0 : l.getCount();
	}

	@Test
	public void couponsListTheUsableOnesAConvertedCodeAddsOneAndUseOpensItsProducts() throws Exception {
		Accounts.logIn("mama", "123456");
		Activity coupons = Launch.open(new Intent("com.dortavel.CouponActivity"));
		// The user starts with two usable coupons, and converting BABY10 must add a third.
		assertTrue(Launch.until(() -> count(coupons, R.id.mycoupon_list_listview) == 2, 8000));

		Accounts.type(coupons, R.id.txtPromoCode, "BABY10");
		Accounts.tap(coupons, R.id.btnConvert);
		assertTrue(Launch.until(() -> count(coupons, R.id.mycoupon_list_listview) == 3, 8000));

		ListView list = (ListView) coupons.findViewById(R.id.mycoupon_list_listview);
		// Row 0 is expected to be the NEW20 coupon, whose key reaches the products screen as
		// CouponKey.
		list.getAdapter().getView(0, null, list).performClick();
		Intent products = next("com.dortavel.ProductsActivity");
		assertEquals("NEW20", products.getStringExtra("CouponKey"));
	}

	@Test
	public void serviceVouchersOpenTheirDetailAndTheUsedTabSaysWhenThereAreNone() throws Exception {
		Accounts.logIn("mama", "123456");
		Activity vouchers = Accounts.open("VoucherActivity");
		assertTrue(Launch.until(() -> count(vouchers, R.id.mycoupon_list_listview) == 1, 8000));
		ListView list = (ListView) vouchers.findViewById(R.id.mycoupon_list_listview);
		list.getAdapter().getView(0, null, list).performClick();
		Activity detail = Launch.open(next("com.dortavel.VoucherDetailActivity"));
		assertTrue(Launch.until(() -> "V20160001".equals(Accounts.text(detail, R.id.voucher_number)), 8000));
		assertEquals("未使用", Accounts.text(detail, R.id.voucher_user_state));

		// operationCurrnetPage is invoked with 1 to switch to the used tab, for which the server
		// has no vouchers, so the empty notice must show.
		Screens.call(vouchers, "operationCurrnetPage", 1);
		assertTrue(Launch.until(() -> vouchers.findViewById(R.id.myvoucher_null_linear).getVisibility() == View.VISIBLE, 8000));
		assertEquals("您还没有已使用的服务券", Accounts.text(vouchers, R.id.myvoucher_null_tv));
	}

	/** A photo on the phone's storage, as the gallery hands it back. */
	private static File photo(String name) throws Exception {
		// External storage is reported as mounted before the file is written under its DCIM
		// directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		// A 64×48 bitmap compressed to JPEG at quality 90 gives a real, decodable image file.
		Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return file;
	}

	/** Taps the picture, chooses "选择现有的" and picks the photo in the gallery; waits until the screen has it in field. */
	private static void choosePicture(Activity a, int id, File photo, String field) throws Exception {
		Accounts.tap(a, id);
		ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list_listview);
		// Item 1 of the dialog's list is the 选择现有的 choice.
		choices.performItemClick(null, 1, 1);
		ShadowActivity.IntentForResult pick;
		// Starts-for-result are skipped until the ACTION_PICK one; the loop expects it to be among
		// them.
		do {
			pick = shadowOf(a).getNextStartedActivityForResult();
		} while (!Intent.ACTION_PICK.equals(pick.intent.getAction()));
		// The same start is also taken off the application's queue, so a later next() does not see
		// the gallery intent.
		shadowOf(Accounts.app()).getNextStartedActivity();
		// The photo's file URI is handed back with RESULT_OK, as if it had been picked in the
		// gallery.
		shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		// The field is polled until it is set, and any failure to read it is rethrown as an
		// AssertionError so the lambda can pass it on.
		assertTrue(field, Launch.until(() -> {
			try {
				return Screens.get(a, field) != null;
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		}, 8000));
	}

	@Test
	public void anIdCardIsAddedWithItsTwoPicturesListedAndDeleted() throws Exception {
		Accounts.logIn("mama", "123456");
		Activity list = Launch.open(new Intent("com.dortavel.IdCardListActivity"));
		Accounts.tap(list, R.id.title_right_layout);
		Activity upload = Launch.open(next("com.dortavel.IdCardUploadActivity"));

		Accounts.type(upload, R.id.nameEdit, "李丽");
		Accounts.type(upload, R.id.idCardEdit, "440106199001011234");
		choosePicture(upload, R.id.addFrontPicImage, photo("front.jpg"), "imageFrontPath");
		Accounts.tap(upload, R.id.saveBtn);
		// With only the front picture set, saving must ask for the identity details to be
		// completed.
		assertTrue(Accounts.toastShows("请填写身份信息", 3000));
		choosePicture(upload, R.id.addReversePicImage, photo("back.jpg"), "imageReversePath");
		Accounts.tap(upload, R.id.saveBtn);
		// With both pictures set, the number ending in 4 is rejected, while the same number ending
		// in 5 below is accepted.
		assertTrue(Accounts.toastShows("身份证号码不正确", 8000));

		Accounts.type(upload, R.id.idCardEdit, "440106199001011235");
		Accounts.tap(upload, R.id.saveBtn);
		// A successful save leads to a new ID card list screen, which must list the one card.
		Activity cards = Launch.open(next("com.dortavel.IdCardListActivity"));
		assertTrue(Launch.until(() -> count(cards, R.id.listView) == 1, 8000));
		ListView rows = (ListView) cards.findViewById(R.id.listView);
		View card = rows.getAdapter().getView(0, null, rows);
		assertEquals("姓名：李丽", ((TextView) card.findViewById(R.id.nameText)).getText().toString());

		card.findViewById(R.id.card_list_deleteBtn).performClick();
		// Deleting asks for confirmation, and tapping 确定 must empty the list.
		assertTrue(Accounts.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
		assertTrue(Launch.until(() -> count(cards, R.id.listView) == 0, 8000));
	}

	@Test
	public void aPregnancyCertificateIsUploadedFromTheCertificationCentreAndListed() throws Exception {
		Accounts.logIn("mama", "123456");
		Activity centre = Accounts.open("CertificationListActivity");
		Accounts.tap(centre, R.id.idCardLayout);
		// The centre's ID card entry opens the ID card list, and the pregnancy entry is then
		// followed through to an upload.
		assertEquals("com.dortavel.IdCardListActivity", screen(next("com.dortavel.IdCardListActivity")));
		Accounts.tap(centre, R.id.mofifyPregnancyLayout);
		Activity list = Launch.open(next("com.dortavel.PregnancyListActivity"));
		Accounts.tap(list, R.id.title_right_layout);
		Activity upload = Launch.open(next("com.dortavel.PregnancyUploadActivity"));

		Accounts.tap(upload, R.id.saveBtn);
		// On an empty form, saving asks for the hospital first, then for the picture, each time
		// with its own toast.
		assertTrue(Accounts.toastShows("请填写孕检医院，和孕检医院保持一致", 3000));
		Accounts.type(upload, R.id.hospitalEdit, "市妇幼保健院");
		Accounts.tap(upload, R.id.saveBtn);
		assertTrue(Accounts.toastShows("请补充孕检证明", 3000));
		choosePicture(upload, R.id.addPicImage, photo("check.jpg"), "imagePath");
		Accounts.tap(upload, R.id.saveBtn);

		// A successful save leads to a new certificate list screen showing the hospital entered.
		Activity certificates = Launch.open(next("com.dortavel.PregnancyListActivity"));
		assertTrue(Launch.until(() -> count(certificates, R.id.listView) == 1, 8000));
		ListView rows = (ListView) certificates.findViewById(R.id.listView);
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("孕检医院：市妇幼保健院", ((TextView) row.findViewById(R.id.pregnancyText)).getText().toString());
	}

	@Test
	public void feedbackIsSubmittedAndListedUnderTheRepliesTab() throws Exception {
		Accounts.logIn("mama", "123456");
		Activity feedback = Accounts.open("FeekbackActivity");
		Accounts.tap(feedback, R.id.feedback_submit_btn);
		assertTrue(Accounts.toastShows("请填写反馈内容", 3000));
		Accounts.type(feedback, R.id.feedback_content_edit, "希望多上些有机辅食");
		Accounts.tap(feedback, R.id.feedback_submit_btn);
		assertTrue(Accounts.toastShows("提交成功，感谢您的反馈", 8000));

		// The second tab lists the feedback submitted. The new entry has no reply yet, so its
		// call-service layout is GONE.
		Accounts.tap(feedback, R.id.tabbar_secondLayout);
		assertTrue(Launch.until(() -> count(feedback, R.id.listView) == 1, 8000));
		ListView rows = (ListView) feedback.findViewById(R.id.listView);
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("小米妈妈：希望多上些有机辅食", ((TextView) row.findViewById(R.id.feedbackText)).getText().toString());
		assertEquals(View.GONE, row.findViewById(R.id.callserverLayout).getVisibility());
	}

	@Test
	public void theMemberLevelShowsItsRulesAndAdvantagesAndLeadsToTheLuckyStars() throws Exception {
		Accounts.logIn("mama", "123456");
		Activity level = Accounts.open("UserLevelActivity");
		assertTrue(Launch.until(() -> "普通会员".equals(Accounts.text(level, R.id.user_level_name)), 8000));
		// The level screen shows 70, three rows of rules and two advantages. Tapping the first
		// advantage lists it for each of the three levels.
		assertEquals("70", Accounts.text(level, R.id.user_level_count));
		assertEquals(3, count(level, R.id.user_level_listView));
		android.widget.GridView advantages = (android.widget.GridView) level.findViewById(R.id.user_level_gridView);
		assertEquals(2, advantages.getAdapter().getCount());
		advantages.performItemClick(null, 0, 0);
		ListView perLevel = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list_listview);
		assertEquals(3, perLevel.getAdapter().getCount());

		Accounts.tap(level, R.id.user_level_get_luck_star_layout);
		Activity stars = Launch.open(next("com.dortavel.LuckyStarActivity"));
		// The lucky star screen shows 30, the earning rule and one history row.
		assertTrue(Launch.until(() -> "30".equals(Accounts.text(stars, R.id.lucky_star_text)), 8000));
		assertEquals("每消费1元得1颗幸运星", Accounts.text(stars, R.id.lucky_star_consumption_describe));
		assertEquals(1, count(stars, R.id.Lucky_star_list));
	}

	@Test
	public void theRateTheAppPageOpensTheDownloadPageWhoseButtonStartsTheDownload() throws Exception {
		Activity page = Accounts.open("CommentAppActivity");
		android.webkit.WebView web = (android.webkit.WebView) page.findViewById(R.id.promwebview);
		// The rating page loads the app's download page in its WebView.
		assertEquals("https://app.shop.example/download/app2-android.html", shadowOf(web).getLastLoadedUrl());

		// 页面的下载按钮经 JS 接口 Myzj.downloadApp 交给下载服务
		Object js = shadowOf(web).getJavascriptInterface("Myzj");
		// Any file on the local server can serve as the download URL here, because only whether
		// the URL gets through is checked.
		String apk = "http://127.0.0.1:" + server.port() + "/img/app_ffffff.png";
		// downloadApp is called by reflection on the page's Myzj interface, as the page script
		// would call it, and must return 1.
		assertEquals(1, js.getClass().getMethod("downloadApp", String.class, String.class, String.class).invoke(js, apk, "新版本", ""));
		Intent download;
		// Started services are skipped until one carries this URL as its download_url extra.
		do {
			download = shadowOf(Accounts.app()).getNextStartedService();
		} while (download != null && !apk.equals(download.getStringExtra("download_url")));
		assertEquals(apk, download.getStringExtra("download_url"));
	}
}
