package com.dortavel;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The product detail (myzj://goods): the product, its price and its parameters come from the
 * server; a signed-in user keeps it among the favourites; reviews and the full-screen photo.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsActivityTest {
	private static final String TITLE = "贝乐 婴儿配方奶粉 1段";
	private ShopServer server;

	@Before
	public void setUp() {
		server = Launch.serve();
	}

	@After
	public void tearDown() {
		server.stop();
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
		assertTrue(Launch.until(() -> promotions.getChildCount() > 0, 5000));
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		promotions.getChildAt(0).findViewById(R.id.product_promt_linear).performClick();
		Intent next = Launch.nextScreen(2000);
		assertEquals("com.dortavel.ProductsActivity", Launch.screenOf(next));
		assertEquals("1", next.getStringExtra("promId"));
	}

	@Test
	public void similarItemsAreTheOtherProductsOfItsCategory() throws Exception {
		final Activity a = ProductArea.open("SimilarActivity", new Intent().putExtra("SkuId", "1011"));
		assertTrue(Launch.until(() -> ProductArea.shows(a.getWindow().getDecorView(), TITLE), 8000));
	}

	@Test
	public void aFavouriteAddedOnTheDetailIsListedAmongTheFavourites() throws Exception {
		ProductArea.signIn(server);
		Activity a = detail("101");
		a.findViewById(R.id.llProductFavorite).performClick();
		Launch.run(1500);
		final Activity favourites = ProductArea.open("FavoriteActivity", new Intent());
		assertTrue(Launch.until(() -> ProductArea.shows(favourites.getWindow().getDecorView(), TITLE), 8000));
	}

	@Test
	public void theReviewsListTheProductsComments() throws Exception {
		final Activity a = ProductArea.open("ProductCommentListActivity",
				new Intent().putExtra("extra:pid", "101").putExtra("extra:CommentLevel", 5));
		assertTrue(Launch.until(() -> ProductArea.shows(a.getWindow().getDecorView(), "宝宝很爱喝，不上火。"), 8000));
	}

	@Test
	public void theFullScreenPhotoShowsThePicture() throws Exception {
		String url = server.base(4).replace("/svc4/", "/img/p101_fff2cc.png");
		Activity a = ProductArea.open("CommonPhotoActivity", new Intent().putExtra("url", url));
		final ImageView photo = (ImageView) a.findViewById(R.id.iv_photo);
		assertTrue(Launch.until(() -> photo.getDrawable() != null, 8000));
	}
}
