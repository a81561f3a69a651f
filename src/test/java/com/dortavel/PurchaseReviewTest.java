/*
 * Drives the purchase-review flow from start to end against a local shop server. receivedOrder
 * builds the server state that a review needs: it signs in, then moves one order through checkout,
 * payment, shipping and a state change. productsOf opens the review list and climbs from the order
 * code's text to its list row, then clicks that row. The tests click "去评价" and pass the comment
 * screen's result back to the products screen by hand. The server field is assigned only inside
 * receivedOrder, so stop can dereference it only after a test has called that method.
 */
package com.dortavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopCalls;
import shopserver.ShopServer;

/**
 * Review purchases: the orders waiting for a review (myzj://comment) → the products of
 * one → CommentActivity writes the review → the product row now offers "查看评价", which shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseReviewTest {
	private ShopServer server;

	@After
	public void stop() {
		server.stop();
	}

	/** A received order of mama's, made by checkout, paid, shipped and confirmed; its code. */
	private String receivedOrder() throws Exception {
		server = Accounts.serve();
		BbsTesting.signIn(server);
		ShopCalls shop = new ShopCalls(server);
		shop.login();
		String code = shop.placeOrder();
		shop.pay(code);
		server.ship(code);
		// The state change goes through the raw SetOrderState call and comes after the server has
		// shipped the order. Only then is the order received and listed for review.
		shop.ok("SetOrderState", "OrderNo=" + code + "&OrderStatus=128");
		return code;
	}

	/** The products of the order, opened from its row in the review list. */
	private Activity productsOf(String code) throws Exception {
		Activity list = Launch.open(new Intent("com.dortavel.CommentEnableOrderListActivity"));
		BbsTesting.waitForText(list, code, 8000);
		View row = BbsTesting.withText(list.getWindow().getDecorView(), code);
		// Walks up from the text view holding the code until the parent is the ListView, so the
		// click lands on the whole row and not on the text inside it. If the text were not inside
		// a list, the cast would fail once getParent left the view tree.
		while (!(row.getParent() instanceof ListView)) {
			row = (View) row.getParent();
		}
		row.performClick();
		// The products screen is the activity started by that row click, taken within 3 seconds.
		Activity products = BbsTesting.next(3000);
		BbsTesting.waitForText(products, "去评价", 8000);
		return products;
	}

	private static Intent started() throws InterruptedException {
		Intent next = Launch.nextScreen(3000);
		assertTrue("a screen started", next != null);
		return next;
	}

	@Test
	public void aReviewWrittenForAPurchaseIsShownFromTheOrdersProducts() throws Exception {
		Activity products = productsOf(receivedOrder());
		BbsTesting.withText(products.getWindow().getDecorView(), "去评价").performClick();
		Intent write = started();
		Activity comment = Launch.open(write);
		((RatingBar) comment.findViewById(R.id.comment_rating)).setRating(4);
		((EditText) comment.findViewById(R.id.comment_content_edit)).setText("奶粉很好冲，宝宝爱喝");
		comment.findViewById(R.id.comment_submit_btn).performClick();
		// Submitting sends the review and then finishes the comment screen. This waits up to 8
		// seconds for that finish.
		assertTrue(Launch.until(comment::isFinishing, 8000));
		// Robolectric does not carry results between activities. So the comment screen's result
		// code goes back to the products screen with the same intent that started it, and the test
		// then expects the row to offer 查看评价.
		shadowOf(products).receiveResult(write, shadowOf(comment).getResultCode(), null);

		BbsTesting.waitForText(products, "查看评价", 8000);
		BbsTesting.withText(products.getWindow().getDecorView(), "查看评价").performClick();
		Activity details = Launch.open(started());
		BbsTesting.waitForText(details, "奶粉很好冲，宝宝爱喝", 8000);
	}

	@Test
	public void aReviewWithoutStarsIsNotSent() throws Exception {
		Activity products = productsOf(receivedOrder());
		BbsTesting.withText(products.getWindow().getDecorView(), "去评价").performClick();
		Activity comment = Launch.open(started());
		((EditText) comment.findViewById(R.id.comment_content_edit)).setText("还不错");
		comment.findViewById(R.id.comment_submit_btn).performClick();
		// With no stars given, the screen refuses the submit with a toast at once, so the toast
		// can be read without waiting.
		assertEquals("请为商品打分", Accounts.lastToast());
		// Runs the looper for half a second, so a late finish would have happened before the check
		// below.
		Launch.run(500);
		assertFalse(comment.isFinishing());
	}
}
