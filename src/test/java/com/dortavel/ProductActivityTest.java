package com.dortavel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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
import static org.junit.Assert.assertTrue;

/**
 * The other version's product detail (issue 17): the product from the server with its price, spec
 * and comment count; the spec pop-up and the page's quantity editor put it in the cart, the
 * quantity held within the stock.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductActivityTest {
	private final ShopServer server = Launch.serve();

	@After
	public void stop() {
		server.stop();
	}

	/** 1051 is 小象 纯棉连体衣 in 粉色 66cm (10 in stock, 1052 is 蓝色 73cm). */
	private static Activity open(String productId) throws InterruptedException {
		final Activity a = ProductArea.open("ProductActivity", new Intent().putExtra("product_id", productId));
		assertTrue("product shown", Launch.until(() -> "小象 纯棉连体衣".equals(ProductArea.text(a, R.id.product_name)), 8000));
		return a;
	}

	private int cartQty() throws Exception {
		ShopCalls calls = new ShopCalls(server);
		calls.token = DaoSharedPreferences.getInstance().getToken();
		return calls.ok("GetShoppingCartQtyReq", "").getInt("Qty");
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
	}

	@Test
	public void theSpecPopupAndTheQuantityEditorPutItInTheCartWithinTheStock() throws Exception {
		ProductArea.signIn(server);
		Activity a = open("1051");
		a.findViewById(R.id.spec_layout).performClick();
		PopupWindow popup = (PopupWindow) Screens.get(Screens.get(a, "specPopup"), "mPopup");
		assertTrue(popup.isShowing());
		View content = popup.getContentView();
		content.findViewById(R.id.numberadd).performClick();
		content.findViewById(R.id.addproduct_tocar).performClick();
		assertTrue(Accounts.toastShows(a.getString(R.string.add_cart_success), 5000));
		assertEquals(2, cartQty());

		// the page's own editor: more than the 10 in stock is not sent but set back to 10
		EditText quantity = (EditText) a.findViewById(R.id.search_et_input);
		quantity.setText("11");
		a.findViewById(R.id.btn_countdown).performClick();
		assertTrue(Accounts.toastShows("该商品只可购买10件", 2000));
		assertEquals("10", quantity.getText().toString());
		// below the least it is raised to 1 and sent
		quantity.setText("0");
		a.findViewById(R.id.btn_countdown).performClick();
		assertEquals("1", quantity.getText().toString());
		assertTrue(Launch.until(() -> {
			try {
				return cartQty() == 3;
			} catch (Exception e) {
				return false;
			}
		}, 5000));
	}
}
