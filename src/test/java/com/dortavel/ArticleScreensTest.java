/*
 * Robolectric tests of the article screens against a local server that is started and stopped
 * around each test. Screens are opened through Launch, with Launch.inBuild naming the class. Their
 * lists are polled until the rows loaded from the server appear. login signs in over plain HTTP
 * and stores the token and flags the app reads, and request is also used afterwards to check what
 * the server holds. started and shownArticle wait for the screen or page a tap leads to, reading
 * fields by reflection through Screens.get.
 */
package com.dortavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dortavel.db.dao.DaoSharedPreferences;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.widget.pulltorefresh.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import shopserver.ShopServer;

/**
 * The article jobs from the screen each starts on, against the replacement server (skipped through
 * Launch.inBuild while the article screens are left out of the build with MainActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleScreensTest {
	/**
	 * The application context, used for the preferences and for the explicit intents built below.
	 */
	private final Context app = RuntimeEnvironment.getApplication();
	private ShopServer server;

	@Before
	public void serve() throws Exception {
		server = Accounts.serve();
	}

	@After
	public void stop() {
		server.stop();
	}

	/** Signs in as mama on the server and stores the session as the app does after its login screen. */
	private String login() throws Exception {
		// Form-posts the credentials to the type 6 gateway. The returned Token, the login flag and
		// IsAuth are then stored, so screens opened afterwards act as signed in.
		JSONObject root = request(server.base(6) + "gateway/Login", "POST", "uid=mama&pwd=123456", "application/x-www-form-urlencoded");
		String token = root.getString("Token");
		DaoSharedPreferences.getInstance().setToken(token);
		DaoSharedPreferences.getInstance().setLogin(true);
		SharedprefUtil.saveBoolean(app, "IsAuth", true);
		return token;
	}

	private static JSONObject request(String url, String method, String body, String type) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setRequestMethod(method);
		// Output is enabled and Content-Type is set only when there is a body, so GET requests
		// carry neither.
		if (body != null) {
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", type);
			OutputStream out = c.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
		}
		// The \A delimiter makes next() return the whole response as one token. An error status
		// makes getInputStream throw, which fails the test.
		return new JSONObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next());
	}

	private static ListView list(Activity a, int id) {
		return list(a.getWindow().getDecorView(), id);
	}

	private static ListView list(View root, int id) {
		View v = root.findViewById(id);
		// Pull-to-refresh wrappers are unwrapped to their inner ListView, so the adapter, headers
		// and item clicks refer to the real list.
		return v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView() : (ListView) v;
	}

	/** Rows of data in a list (without the pull-to-refresh header and footer). */
	private static int rows(ListView list) {
		ListAdapter a = list.getAdapter();
		// Example: 3 articles with one header and one footer give an adapter count of 5 and 3
		// rows. A list with no adapter yet counts as 0.
		return a == null ? 0 : a.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The post ids of the rows of a list of articles. */
	private static java.util.List<Object> postIds(ListView list) {
		java.util.List<Object> ids = new java.util.ArrayList<Object>();
		ListAdapter a = list.getAdapter();
		for (int i = 0; a != null && i < a.getCount(); i++) {
			try {
				// Items without a post_id field make Screens.get throw and are skipped, so only
				// article rows add ids.
				ids.add(Screens.get(a.getItem(i), "post_id"));
			} catch (Exception e) {
				// a header or footer row
			}
		}
		return ids;
	}

	private static Intent started(String className) throws Exception {
		final Intent[] found = new Intent[1];
		Launch.until(() -> {
			// getNextStartedActivity removes each intent it returns, so intents for other screens
			// are used up and dropped while waiting.
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null && className.equals(Launch.screenOf(next))) {
				found[0] = next;
			}
			return found[0] != null;
		}, 5000);
		// If no matching screen starts within 5 s, this fails with the class name in the message.
		assertNotNull(className + " started", found[0]);
		return found[0];
	}

	private static Fragment fragment(Activity a, String field) throws Exception {
		return (Fragment) Screens.get(a, field);
	}

	@Test
	public void feedListsTheArticlesAndATapOpensOne() throws Exception {
		Activity home = Launch.open(new Intent("com.dortavel.MainHomeActivity"));
		final ListView feed = list(home, R.id.pull_refresh_listview);
		assertTrue("3 articles", Launch.until(() -> rows(feed) == 3, 10000));
		// Clicking adapter position 1 of the feed must open article 501.
		feed.performItemClick(null, 1, 0);
		assertEquals(501, started("com.dortavel.PostDetailsActivity").getIntExtra("post_id", 0));
	}

	@Test
	public void tagListShowsThePostsOfTheTagAndTheEmptyPageWhenThereAreNone() throws Exception {
		Activity tagged = Launch.open(new Intent(app, Launch.inBuild("com.dortavel.PostTagListActivity")).putExtra("filter_tag", "辅食"));
		final ListView l = list(tagged, R.id.post_tag_list_listView);
		assertTrue("1 article", Launch.until(() -> rows(l) == 1, 10000));

		// A tag with no articles must show the empty page instead of an empty list.
		Activity none = Launch.open(new Intent(app, Launch.inBuild("com.dortavel.PostTagListActivity")).putExtra("filter_tag", "玩具"));
		final View empty = none.findViewById(R.id.post_tag_list_null);
		assertTrue("empty page", Launch.until(() -> empty.getVisibility() == View.VISIBLE, 10000));
	}

	/** The article is shown in the template with its neighbours on both sides; its store button opens that article's stores. */
	@Test
	public void readingAnArticleShowsItAndItsStoresButtonOpensItsStores() throws Exception {
		final Activity details = Launch.open(new Intent(app, Launch.inBuild("com.dortavel.PostDetailsActivity")).putExtra("post_id", 502));
		final ViewPager pager = (ViewPager) details.findViewById(R.id.post_detail_vPager);
		// The pager holds the article and one neighbour on each side, with the article itself at
		// index 1.
		assertTrue("previous, this and next", Launch.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3, 10000));
		assertEquals(1, pager.getCurrentItem());
		Fragment page = shownArticle(details, 502);
		WebView web = (WebView) page.getView().findViewById(R.id.post_details_webview);
		// The article body is checked in the data the web view was last given through
		// loadDataWithBaseURL.
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("纸尿裤红屁屁怎么办"));
		page.getView().findViewById(R.id.post_detail_buy_btn).performClick();
		assertEquals(502, started("com.dortavel.PostStoreListActivity").getIntExtra("postId", 0));
	}

	/** An article the server doesn't know is refused with its message, and the loading dialog goes away. */
	@Test
	public void anArticleTheServerDoesNotKnowLeavesNoLoadingDialog() throws Exception {
		Launch.open(new Intent(app, Launch.inBuild("com.dortavel.PostDetailsActivity")).putExtra("post_id", 999));
		// 999 is an id the server does not know. The refusal toast must show, and the latest
		// dialog must no longer be showing.
		assertTrue("refused", Launch.until(() -> "文章不存在".equals(ShadowToast.getTextOfLatestToast()), 10000));
		assertFalse("loading dialog gone", ShadowDialog.getLatestDialog().isShowing());
	}

	/** The page of the article screen showing this article, once its web view has the article. */
	private static Fragment shownArticle(final Activity details, int postId) throws Exception {
		final Fragment[] page = new Fragment[1];
		assertTrue(Launch.until(() -> {
			for (Fragment f : ((FragmentActivity) details).getSupportFragmentManager().getFragments()) {
				try {
					// Each fragment's post_id is read by reflection. Fragments without the field
					// throw and are passed over, and a fragment without a view yet is not taken.
					if (Integer.valueOf(postId).equals(Screens.get(f, "post_id")) && f.getView() != null) {
						page[0] = f;
					}
				} catch (Exception e) {
					// another kind of fragment
				}
			}
			if (page[0] == null) {
				return false;
			}
			WebView web = (WebView) page[0].getView().findViewById(R.id.post_details_webview);
			// The page counts as shown only once its web view has been given data, so the buttons
			// callers tap belong to a loaded article.
			return shadowOf(web).getLastLoadDataWithBaseURL() != null;
		}, 10000));
		return page[0];
	}

	/** The heart of an article, tapped by a signed-in reader, saves the favourite and says so in the centred toast. */
	@Test
	public void theHeartOfAnArticleSavesItAsAFavourite() throws Exception {
		String token = login();
		Activity details = Launch.open(new Intent(app, Launch.inBuild("com.dortavel.PostDetailsActivity")).putExtra("post_id", 502));
		shownArticle(details, 502).getView().findViewById(R.id.post_details_like_img).performClick();
		assertTrue("toast", Launch.until(() -> {
			Toast toast = ShadowToast.getLatestToast();
			// The centred toast uses a custom view, so its text is read from
			// custom_toast_view_text rather than from the toast's plain text.
			View text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.custom_toast_view_text);
			return text != null && "收藏成功".contentEquals(((TextView) text).getText());
		}, 10000));
		// The server is asked directly, with a JSON body holding the token, for the first ten
		// favourites.
		JSONObject favourites = request(server.base(7) + "getuserfavors", "POST", "{\"token\":\"" + token + "\",\"index\":0,\"size\":10}", "application/json; charset=utf-8");
		assertEquals(502, favourites.getJSONObject("result").getJSONArray("postlist").getJSONObject(0).getInt("post_id"));
	}

	@Test
	public void replyingToACommentAddsTheReplyToTheArticle() throws Exception {
		login();
		Activity comments = Launch.open(new Intent(app, Launch.inBuild("com.dortavel.PostAllCommentList")).putExtra("postId", 501));
		final ListView l = list(comments, R.id.post_all_comment_listView);
		assertTrue("1 comment", Launch.until(() -> rows(l) == 1, 10000));
		// Tapping the comment's row must open the reply screen quoting comment 7001.
		l.performItemClick(null, 1, 0);
		Intent reply = started("com.dortavel.PostReplyCommentActivity");
		assertEquals(7001, reply.getIntExtra("quote_id", 0));

		Activity replying = Launch.open(reply);
		((EditText) replying.findViewById(R.id.post_reply_comment_edit)).setText("同意");
		replying.findViewById(R.id.post_reply_comment_btn).performClick();
		// The reply screen finishing shows the reply was sent. The server's comment list must then
		// start with it.
		assertTrue("sent", Launch.until(replying::isFinishing, 10000));
		JSONObject page = request(server.base(7) + "post/comments/?postId=501&index=0&size=10&order_by=", "GET", null, null);
		assertEquals("同意", page.getJSONObject("result").getJSONArray("commentList").getJSONObject(0).getString("content"));
	}

	/** With a cached position the stores show how far they are and one opens the way there; without one (distance 0) the store's place. */
	@Test
	public void storeListOpensTheWayThereOrTheStoresPlace() throws Exception {
		// A cached position, stored as JSON with latitude, longitude and city, makes the list show
		// distances and open routes from it.
		SharedprefUtil.save(app, SharedprefUtil.AmpLocationKey, "{\"latitude\":22.95,\"longitude\":113.37,\"city\":\"广州市\"}");
		Activity stores = Launch.open(new Intent(app, Launch.inBuild("com.dortavel.PostStoreListActivity")).putExtra("postId", 501));
		final ListView l = list(stores, R.id.post_store_listView);
		assertTrue("2 stores", Launch.until(() -> rows(l) == 2, 10000));
		View nearest = l.getAdapter().getView(1, null, l);
		// The row at adapter position 1 must show a distance of 1.51 km from the cached position.
		assertEquals("离我1.51km", ((TextView) nearest.findViewById(R.id.post_store_location_text)).getText().toString());
		l.performItemClick(null, 1, 0);
		Intent route = started("com.dortavel.route.RouteActivity");
		assertEquals(22.94, route.getDoubleExtra("endLatitude", 0), 0.001);

		// An empty cached position counts as none. The same tap then opens the store's place in
		// GeocoderActivity instead of a route, with the store's own latitude.
		SharedprefUtil.save(app, SharedprefUtil.AmpLocationKey, "");
		Activity unlocated = Launch.open(new Intent(app, Launch.inBuild("com.dortavel.PostStoreListActivity")).putExtra("postId", 501));
		final ListView l2 = list(unlocated, R.id.post_store_listView);
		assertTrue("2 stores", Launch.until(() -> rows(l2) == 2, 10000));
		l2.performItemClick(null, 1, 0);
		assertEquals(23.13, started("com.dortavel.route.GeocoderActivity").getDoubleExtra("lat", 0), 0.001);
	}

	/** A liked article is on the favourites' article tab; a read one is in the history's article tab. */
	@Test
	public void favouritesAndHistoryListTheLikedAndTheReadArticles() throws Exception {
		String token = login();
		// The favourite is added with a PUT straight to the server, so only the list screen is
		// under test here.
		request(server.base(7) + "addfavor", "PUT", "{\"token\":\"" + token + "\",\"post_id\":503}", "application/json; charset=utf-8");
		Activity favourites = Launch.open(new Intent("com.dortavel.FavoriteActivity"));
		((ViewPager) favourites.findViewById(R.id.favorite_pager)).setCurrentItem(1);
		final ListView liked = list(fragment(favourites, "postFragment").getView(), R.id.favorite_post_listview);
		assertTrue("1 favourite", Launch.until(() -> rows(liked) == 1, 10000));

		Activity details = Launch.open(new Intent(app, Launch.inBuild("com.dortavel.PostDetailsActivity")).putExtra("post_id", 502));
		// The details screen runs for 3 s before it is finished, giving it time to record the
		// visit.
		Launch.run(3000);
		details.finish();
		Activity history = Launch.open(new Intent("com.dortavel.BrowseActivity"));
		((ViewPager) history.findViewById(R.id.browsw_history_pager)).setCurrentItem(1);
		final ListView read = list(fragment(history, "postFragment").getView(), R.id.favorite_post_listview);
		// History is checked by the post ids read from each row's item, not by a row count.
		assertTrue("article 502 read", Launch.until(() -> postIds(read).contains(502), 10000));
	}
}
