package com.dortavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.dortavel.bean.NewOrderBean;
import com.dortavel.db.dao.DaoSharedPreferences;
import com.dortavel.util.SharedprefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

import shopserver.ShopCalls;
import shopserver.ShopServer;

/**
 * The cart, opened as the product pages open it (CartActivity hosting
 * CartFragment): the lines and the total come from the server; quantity, selection, delete and
 * move to favourites go through the server and the total follows its sums; a sold-out line links to
 * similar items, a cart short of free shipping to the add-on page (凑单); a line put in from a flash
 * sale's page is charged the sale price, in the cart and in the order.
 */
@RunWith(RobolectricTestRunner.class)
public class CartActivityTest {
	private final ShopServer server = Launch.serve();
	private final ShopCalls shop = new ShopCalls(server);

	@Before
	public void signIn() throws Exception {
		DaoSharedPreferences.getInstance().setToken(shop.login());
		SharedprefUtil.saveBoolean(RuntimeEnvironment.getApplication(), "IsAuth", true);
		shop.ok("AddCartReq", "ProductId=103&Quantity=1");
		shop.ok("AddCartReq", "ProductId=1021&Quantity=1");
	}

	@After
	public void stop() {
		server.stop();
	}

	private Activity cart() throws InterruptedException {
		// 39.9 + 89 = 128.9: free shipping from 99
		return cart("合计：¥128.90");
	}

	private Activity cart(final String total) throws InterruptedException {
		final Activity a = Launch.open(new Intent("com.dortavel.CartActivity"));
		assertTrue(Launch.until(() -> total.equals(ProductArea.text(a, R.id.cart_total_price)), 8000));
		return a;
	}

	/** The number of items in the user's cart on the server. */
	private int qty() {
		try {
			return shop.ok("GetShoppingCartQtyReq", "").getInt("Qty");
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** The row (cart_product_item_nm, product_relative) of the product with this name. */
	static View row(Activity a, String name) {
		View v = named(a.findViewById(R.id.cart_listview), name);
		while (v.getId() != R.id.product_relative) {
			v = (View) v.getParent();
		}
		return v;
	}

	private static View named(View v, String name) {
		if (v.getId() == R.id.title_textview && name.contentEquals(((android.widget.TextView) v).getText())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = named(((ViewGroup) v).getChildAt(i), name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void quantityAndSelectionChangeTheServersTotal() throws Exception {
		final Activity a = cart();
		row(a, "小象 有机米粉 强化铁").findViewById(R.id.linear_add_layout_ly1).performClick();
		// 2 x 39.9 + 89
		assertTrue(Launch.until(() -> "合计：¥168.80".equals(ProductArea.text(a, R.id.cart_total_price)), 5000));
		row(a, "柔柔 超薄纸尿裤 M码").findViewById(R.id.choose_prod_linear).performClick();
		// 79.8 alone is under 99: freight 10
		assertTrue(Launch.until(() -> "合计：¥89.80".equals(ProductArea.text(a, R.id.cart_total_price)), 5000));
		assertEquals("去结算(2)", ProductArea.text(a, R.id.cart_settle_btn));
		// one is the least a line can hold
		row(a, "柔柔 超薄纸尿裤 M码").findViewById(R.id.linear_mus_layout_ly1).performClick();
		assertTrue(Accounts.toastShows("不能少于起售数量", 2000));
		assertEquals(3, qty());
	}

	@Test
	public void editModeDeletesOneLineAndMovesAnotherToTheFavourites() throws Exception {
		final Activity a = cart();
		a.findViewById(R.id.cart_edit_btn).performClick();
		Launch.run(1000);
		// in edit mode the lines start as ticked as on the server: untick the rice, delete the nappies, then move the rice
		row(a, "小象 有机米粉 强化铁").findViewById(R.id.choose_prod_linear).performClick();
		a.findViewById(R.id.cart_delete_btn).performClick();
		assertTrue(Launch.until(() -> qty() == 1, 5000));
		Launch.run(1000);
		a.findViewById(R.id.cart_collect_btn).performClick();
		assertTrue(Launch.until(() -> a.findViewById(R.id.cart_empty_layout).getVisibility() == View.VISIBLE, 5000));
		assertEquals(0, qty());
		assertTrue(shop.ok("GetFavoriteList", "").toString().contains("小象 有机米粉 强化铁"));
	}

	@Test
	public void checkoutOpensWithTheCheckedLinesOnly() throws Exception {
		final Activity a = cart();
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		a.findViewById(R.id.cart_settle_btn).performClick();
		assertEquals("com.dortavel.SettlementActivity", Launch.screenOf(Launch.nextScreen(2000)));
		// with nothing checked the cart keeps the user here with the server's reason
		row(a, "小象 有机米粉 强化铁").findViewById(R.id.choose_prod_linear).performClick();
		// 89 alone pays freight 10
		assertTrue(Launch.until(() -> "合计：¥99.00".equals(ProductArea.text(a, R.id.cart_total_price)), 5000));
		row(a, "柔柔 超薄纸尿裤 M码").findViewById(R.id.choose_prod_linear).performClick();
		assertTrue(Launch.until(() -> "去结算(0)".equals(ProductArea.text(a, R.id.cart_settle_btn)), 5000));
		a.findViewById(R.id.cart_settle_btn).performClick();
		assertTrue(Accounts.toastShows("请选择要结算的商品", 2000));
		assertEquals(null, Launch.nextScreen(500));
	}

	@Test
	public void aGiftChosenOnTheGiftPageIsListedUnderItsPromotionAtNoCharge() throws Exception {
		// milk (category 11) in the cart brings the gift "买奶粉送手口湿巾"
		shop.ok("AddCartReq", "ProductId=1011&Quantity=1");
		final Activity a = cart("合计：¥236.90");
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		a.findViewById(R.id.cart_gift_btn).performClick();
		Intent giftPage = Launch.nextScreen(2000);
		assertEquals("com.dortavel.PromGetActivity", Launch.screenOf(giftPage));
		final Activity gifts = Launch.open(giftPage);
		assertTrue(Launch.until(() -> ProductArea.shows(gifts.getWindow().getDecorView(), "柔柔 手口湿巾 25抽"), 5000));
		gifts.findViewById(R.id.combo_product_layout).performClick();
		assertTrue(Launch.until(() -> qty() == 4, 5000));
		gifts.findViewById(R.id.get_over_button).performClick();
		shadowOf(a).receiveResult(giftPage, 10003, null);
		final View list = a.findViewById(R.id.cart_listview);
		assertTrue(Launch.until(() -> ProductArea.shows(list, "买奶粉送手口湿巾"), 5000));
		assertTrue(ProductArea.shows(list, "柔柔 手口湿巾 25抽"));
		assertEquals("合计：¥236.90", ProductArea.text(a, R.id.cart_total_price));
	}

	@Test
	public void aGiftJustChosenOnTheGiftPageIsTakenBackByTappingItAgain() throws Exception {
		shop.ok("AddCartReq", "ProductId=1011&Quantity=1");
		final Activity a = cart("合计：¥236.90");
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		a.findViewById(R.id.cart_gift_btn).performClick();
		final Activity gifts = Launch.open(Launch.nextScreen(2000));
		assertTrue(Launch.until(() -> ProductArea.shows(gifts.getWindow().getDecorView(), "柔柔 手口湿巾 25抽"), 5000));
		gifts.findViewById(R.id.combo_product_layout).performClick();
		assertTrue(Launch.until(() -> "您还有0个赠品没有选择".equals(ProductArea.text(gifts, R.id.combo_info_prom_sum)), 5000));
		assertEquals(4, qty());
		// the promotion's one choice is used: the chosen row stays tappable and gives the gift back
		gifts.findViewById(R.id.combo_product_layout).performClick();
		assertTrue(Launch.until(() -> "您还有1个赠品没有选择".equals(ProductArea.text(gifts, R.id.combo_info_prom_sum)), 5000));
		assertEquals(3, qty());
	}

	@Test
	public void aPromoCodesItemIsAddedAtItsPromotionPrice() throws Exception {
		final Activity a = cart();
		((EditText) a.findViewById(R.id.cart_promcode_edit)).setText("MILK2016");
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		a.findViewById(R.id.cart_promcode_btn).performClick();
		Intent codePage = Launch.nextScreen(2000);
		final Activity code = Launch.open(codePage);
		assertTrue(Launch.until(() -> ProductArea.shows(code.getWindow().getDecorView(), "贝乐 婴儿湿巾 80抽"), 5000));
		code.findViewById(R.id.checkbox_linear).performClick();
		assertTrue(Accounts.toastShows("选择成功", 5000));
		code.findViewById(R.id.choose_over_button).performClick();
		assertTrue(code.isFinishing());
		shadowOf(a).receiveResult(codePage, Activity.RESULT_CANCELED, null);
		// the wipes come at 9.9 instead of 19.9
		assertTrue(Launch.until(() -> "合计：¥138.80".equals(ProductArea.text(a, R.id.cart_total_price)), 5000));
		assertTrue(ProductArea.shows(a.findViewById(R.id.cart_listview), "奶粉换购"));
	}

	@Test
	public void aFlashSaleProductIsChargedItsSalePriceInTheCartAndTheOrder() throws Exception {
		// 小象宝宝季 (running) sells the rice at 35.0 instead of 39.9
		final Activity sale = Launch.open(new Intent("com.dortavel.SpecialSaleProductInfoActivity").putExtra("ProductId", 103).putExtra("FlashId", 2));
		// its one spec (标准) is chosen by itself
		assertTrue(Launch.until(() -> ProductArea.shows(sale.findViewById(R.id.colorLayout), "标准"), 8000));
		sale.findViewById(R.id.addproduct_tocar).performClick();
		assertTrue(Accounts.toastShows(sale.getString(R.string.add_buy_cart_success), 8000));
		// its line beside the rice put in at the shop's price: 39.9 + 35 + 89
		final Activity a = cart("合计：¥163.90");
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		a.findViewById(R.id.cart_settle_btn).performClick();
		final Activity checkout = Launch.open(Launch.nextScreen(2000));
		assertTrue(Launch.until(() -> "应付金额: ¥163.90".equals(ProductArea.text(checkout, R.id.totalAmount)), 8000));
		checkout.findViewById(R.id.checkorder_createorder_btn).performClick();
		Intent pay = Launch.nextScreen(5000);
		@SuppressWarnings("unchecked")
		List<NewOrderBean> orders = (List<NewOrderBean>) pay.getSerializableExtra("orderBeans");
		assertEquals(163.9, orders.get(0).PayPrice, 0.001);
	}

	@Test
	public void aLineTakenOffTheOftenBuyListOffersToBeAddedAgain() throws Exception {
		final Activity a = cart();
		row(a, "小象 有机米粉 强化铁").findViewById(R.id.cart_product_often_btn).performClick();
		assertTrue(Accounts.toastShows("加入常购清单成功", 5000));
		row(a, "小象 有机米粉 强化铁").findViewById(R.id.cart_product_often_btn).performClick();
		assertTrue(Accounts.toastShows("移除常购清单成功", 5000));
		assertTrue(Launch.until(() -> R.drawable.icon_often_buy == shadowOf(((ImageView) row(a, "小象 有机米粉 强化铁")
				.findViewById(R.id.cart_product_often_btn)).getDrawable()).getCreatedFromResId(), 2000));
	}

	@Test
	public void aSoldOutLineOffersSimilarItems() throws Exception {
		server.soldOut(1021);
		final Activity a = cart();
		View similar = row(a, "柔柔 超薄纸尿裤 M码").findViewById(R.id.cart_resemble_text);
		assertEquals(View.VISIBLE, similar.getVisibility());
		assertEquals(View.GONE, row(a, "小象 有机米粉 强化铁").findViewById(R.id.cart_resemble_text).getVisibility());
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		similar.performClick();
		Intent next = Launch.nextScreen(2000);
		assertEquals("com.dortavel.SimilarActivity", Launch.screenOf(next));
		assertEquals("1021", next.getStringExtra("SkuId"));
	}

	@Test
	public void aCartShortOfFreeShippingLinksToTheAddOnPageAndReloadsOnReturn() throws Exception {
		final Activity a = cart();
		assertEquals(View.GONE, a.findViewById(R.id.cart_go_voucher).getVisibility());
		row(a, "柔柔 超薄纸尿裤 M码").findViewById(R.id.choose_prod_linear).performClick();
		// 39.9 alone: 59.1 short of 99
		assertTrue(Launch.until(() -> "还差59.1元包邮  去凑单".equals(ProductArea.text(a, R.id.cart_go_voucher)), 5000));
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		a.findViewById(R.id.cart_go_voucher).performClick();
		Intent addOns = Launch.nextScreen(2000);
		assertEquals("com.dortavel.CollectActivity", Launch.screenOf(addOns));
		assertEquals("1", addOns.getStringExtra("CartMark"));
		// an add-on bought there (the wipes, 2 x 19.9 = 39.8, still short); back with 10022 the cart shows the server's new sums
		shop.ok("AddCartReq", "ProductId=104&Quantity=2");
		shadowOf(a).receiveResult(addOns, 10022, null);
		assertTrue(Launch.until(() -> "合计：¥89.70".equals(ProductArea.text(a, R.id.cart_total_price)), 5000));
		assertEquals("还差19.3元包邮  去凑单", ProductArea.text(a, R.id.cart_go_voucher));
	}
}
