/*
 * Drives ProductActivity on a fresh server for each test, opening it through ProductArea with a
 * product_id extra and using it only once the product name has loaded. Cart changes are checked on
 * the server through ShopCalls carrying the token the app stored, so the test sees what was
 * actually sent. Pop-up contents are reached through Screens.get on private fields. The web detail
 * test uses the WebView shadow to fake page history and count goBack calls.
 */
package com.dortavel;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dortavel.db.dao.DaoSharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopCalls;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The other version's product detail: the product from the server with its price, spec
 * and comment count; the spec pop-up turns the page to another variant and puts it in the cart; the
 * page's quantity editor holds the quantity between 1 and the stock.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductActivityTest {
	/**
	 * Set in the field initializer, so each test instance gets its own server, which stop ends.
	 */
	private final ShopServer server = Launch.serve();

	@After
	public void stop() {
		server.stop();
	}

	/** 1051 is 小象 纯棉连体衣 in 粉色 66cm (10 in stock; 1052 is 蓝色 73cm, 15 in stock). */
	private static Activity open(String productId) throws InterruptedException {
		final Activity a = ProductArea.open("ProductActivity", new Intent().putExtra("product_id", productId));
		// Waits up to 8 s for the name to load; the message names what failed.
		assertTrue("product shown", Launch.until(() -> "小象 纯棉连体衣".equals(ProductArea.text(a, R.id.product_name)), 8000));
		return a;
	}

	private ShopCalls calls() {
		ShopCalls calls = new ShopCalls(server);
		// Uses the token the app saved at sign-in, so the server answers for the same user the
		// screen acts as.
		calls.token = DaoSharedPreferences.getInstance().getToken();
		return calls;
	}

	private int cartQty() throws Exception {
		return calls().ok("GetShoppingCartQtyReq", "").getInt("Qty");
	}

	private static void tapItem(View popup, int grid, int position) {
		AdapterView<?> g = (AdapterView<?>) popup.findViewById(grid);
		// Clicks the grid's laid-out child at position, passing the position as the id too; the
		// child exists only if the grid has laid that item out.
		g.performItemClick(g.getChildAt(position), position, position);
	}

	@Test
	public void showsTheProductFromTheServer() throws Exception {
		Activity a = open("1051");
		// 105 is in the flash sale 小象宝宝季: 49 instead of 69, the market price 99 struck through
		assertTrue(ProductArea.text(a, R.id.tv_price).contains("49"));
		assertTrue(ProductArea.text(a, R.id.tv_original_price).contains("99"));
		assertEquals("粉色/66cm", ProductArea.text(a, R.id.product_spec_content));
		assertEquals(View.VISIBLE, a.findViewById(R.id.spec_layout).getVisibility());
		assertEquals("0人评价", ProductArea.text(a, R.id.tv_comment_content));
		// its one picture in the image flow
		assertEquals(1, ((ViewGroup) a.findViewById(R.id.viewflow)).getChildCount());
	}

	@Test
	public void theSpecPopupAndTheQuantityEditorPutItInTheCartWithinTheStock() throws Exception {
		ProductArea.signIn(server);
		final Activity a = open("1051");
		a.findViewById(R.id.spec_layout).performClick();
		// specPopup is a private field of the activity, and mPopup is a private field of that
		// object; the pop-up must already be showing after the click.
		PopupWindow popup = (PopupWindow) Screens.get(Screens.get(a, "specPopup"), "mPopup");
		assertTrue(popup.isShowing());
		View content = popup.getContentView();
		// another variant chosen in the pop-up reloads the page for it (the pop-up's "0" answer)
		tapItem(content, R.id.spec_gridview, 0);
		tapItem(content, R.id.color_gridView, 1);
		tapItem(content, R.id.spec_gridview, 1);
		assertTrue(Launch.until(() -> "蓝色/73cm".equals(ProductArea.text(a, R.id.product_spec_content)), 5000));
		// One tap on numberadd raises the quantity from its starting 1 to 2, the BuyCount checked
		// below.
		content.findViewById(R.id.numberadd).performClick();
		content.findViewById(R.id.addproduct_tocar).performClick();
		assertTrue(Accounts.toastShows(a.getString(R.string.add_cart_success), 5000));
		String cart = calls().ok("GetShoppingCartReq", "").toString();
		// The cart body is the failure message, so a failure shows what the server holds.
		assertTrue(cart, cart.contains("\"ProductId\":1052") && cart.contains("\"BuyCount\":2"));

		// the page's own editor: more than the 15 of 蓝色 73cm in stock is not sent but set back to 15
		EditText quantity = (EditText) a.findViewById(R.id.search_et_input);
		quantity.setText("16");
		// btn_countdown sends the typed quantity, but only after it has been checked against the
		// stock.
		a.findViewById(R.id.btn_countdown).performClick();
		assertTrue(Accounts.toastShows("该商品只可购买15件", 2000));
		assertEquals("15", quantity.getText().toString());
		// below the least it is raised to 1 and sent
		quantity.setText("0");
		a.findViewById(R.id.btn_countdown).performClick();
		assertEquals("1", quantity.getText().toString());
		// The cart's 2 plus the 1 just sent makes 3. A failing request while polling counts as not
		// yet.
		assertTrue(Launch.until(() -> {
			try {
				return cartQty() == 3;
			} catch (Exception e) {
				return false;
			}
		}, 5000));
	}

	@Test
	public void backOnTheDetailPageGoesBackInItsWebPageFirst() throws Exception {
		Activity a = open("1051");
		a.findViewById(R.id.detail_layout_one).performClick(); // 详情
		WebView web = (WebView) a.findViewById(R.id.product_detail);
		// The detail's HTML arrives through loadDataWithBaseURL once the tab is shown; waiting for
		// it makes sure the page exists before back is pressed.
		assertTrue(Launch.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 5000));
		shadowOf(web).setCanGoBack(true); // a link in the detail page was followed
		// A full down-and-up pair is sent. Exactly one goBack with the activity still running
		// shows that back moved within the page instead of closing the screen.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertFalse(a.isFinishing());
	}
}
