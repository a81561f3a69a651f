/*
 * Robolectric tests of the community screens. Each runs against a fresh server from
 * BbsTesting.serve and is checked either on screen or by asking the server through
 * BbsTesting.call. Screens are opened by intent action or class name, and waits poll for expected
 * text for up to WAIT milliseconds. Fixed BbsTesting.run pauses let taps reach the server before
 * it is queried. The helpers at the end find a list row from a view inside it, tap the nearest
 * clickable ancestor, scroll a list until a text shows, and reach the community home's friends
 * tab.
 */
package com.dortavel;

import static com.dortavel.BbsTesting.call;
import static com.dortavel.BbsTesting.next;
import static com.dortavel.BbsTesting.open;
import static com.dortavel.BbsTesting.signIn;
import static com.dortavel.BbsTesting.waitForText;
import static com.dortavel.BbsTesting.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dortavel.db.dao.DaoSharedPreferences;
import com.dortavel.fragment.BbsAttentionFragment;
import com.dortavel.fragment.BbsMotherShowFragment;
import com.dortavel.fragment.HomeCityFragment;
import com.dortavel.util.ConstActivity;
import com.dortavel.util.SharedprefUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.Serializable;

import shopserver.ShopServer;

/**
 * The community jobs, each from the screen the user starts it on, against the replacement server
 * (skipped while the screen is still left out of the build).
 */
@RunWith(RobolectricTestRunner.class)
public class BbsJobsTest {
	/**
	 * Upper limit in milliseconds for every wait on a text or on a next screen.
	 */
	private static final long WAIT = 8000;
	private ShopServer server;

	@Before
	public void serve() {
		server = BbsTesting.serve();
	}

	@After
	public void stop() throws Exception {
		// settle runs while the server is still up, before stop shuts it down.
		BbsTesting.settle();
		server.stop();
	}

	@Test
	public void theSquareShowsTopicsAndPopularMothers() throws Exception {
		Activity home = open(new Intent().setClassName("com.dortavel", "com.dortavel.BbsHomeActivity"));
		// Once its data has loaded, the square shows both a topic name and a popular user's name.
		waitForText(home, "宝宝辅食", WAIT);
		waitForText(home, "乐乐爸", WAIT);
	}

	@Test
	public void theFriendsTabShowsPostsOfFollowedMothers() throws Exception {
		signIn(server);
		// The position extra 1 opens the home on its second tab.
		Activity home = open(new Intent().setClassName("com.dortavel", "com.dortavel.BbsHomeActivity").putExtra("position", 1));
		waitForText(home, "南瓜米糊", WAIT);
		// The post 第一次去公园 must not appear in the friends tab.
		assertFalse(BbsTesting.texts(home.getWindow().getDecorView()).toString().contains("第一次去公园"));
	}

	@Test
	public void aLikeAndAFollowOnAPostReachTheServer() throws Exception {
		signIn(server);
		Activity post = open(new Intent("com.dortavel.BbsPicDynamicDetailsActivity").putExtra("extra:showid", 3002));
		waitForText(post, "第一次去公园", WAIT);
		post.findViewById(R.id.laudLayout).performClick();
		// Like and follow are both tapped before a single pause. The server must then show the
		// post as praised and its author among the followed users.
		post.findViewById(R.id.attenedText).performClick();
		BbsTesting.run(2000);
		assertTrue(call(server, 3, "MotherShow/GetMotherShowById", "MShowId", "3002").contains("\"ispraise\":true"));
		assertTrue(call(server, 3, "MotherUser/GetFocusUser").contains("乐乐爸"));
	}

	@Test
	public void aPostIsReportedAndSharedAndMyOwnIsDeleted() throws Exception {
		signIn(server);
		Activity home = open(new Intent().setClassName("com.dortavel", "com.dortavel.BbsHomeActivity").putExtra("position", 1));
		waitForText(home, "南瓜米糊", WAIT);
		View post = rowOf(withText(home.getWindow().getDecorView(), "南瓜米糊"));
		post.findViewById(R.id.reportLayout).performClick();
		BbsTesting.run(2000);
		// The report is confirmed by the toast text, exclamation mark included.
		assertEquals("举报成功!", ShadowToast.getTextOfLatestToast());
		// the share interfaces the app's home makes when the app starts (made afresh: the static one an
		// earlier test made belongs to that test's application)
		HomeCityFragment.mIWXAPI = null;
		// mIWXAPI is cleared first so that initShareApi builds the share interface for this test's
		// application.
		HomeCityFragment.initShareApi(home);
		post.findViewById(R.id.shareLayout).performClick();
		// Tapping the WeChat entry in the share dialog must lead to the app's WXEntryActivity.
		ShadowDialog.getLatestDialog().findViewById(R.id.a_gamedetails_weixin_share).performClick();
		// WeChat answers the share by opening the app's entry screen
		assertTrue(next(WAIT).getClass().getName().endsWith(".wxapi.WXEntryActivity"));

		// on my own post the same button deletes it
		call(server, 3, "MotherShow/Add", "MShowContent", "宝宝第一次爬行");
		Activity mine = open(new Intent("com.dortavel.BbsUserInfoActivity").putExtra("extra:entry_type", 2));
		waitForText(mine, "宝宝第一次爬行", WAIT);
		rowOf(withText(mine.getWindow().getDecorView(), "宝宝第一次爬行")).findViewById(R.id.reportLayout).performClick();
		BbsTesting.run(2000);
		// After the button on the signed-in user's own post is tapped, the server's list for user
		// 1001 must no longer hold that post.
		assertFalse(call(server, 3, "MShow/GetForUser", "ForUserId", "1001", "PageIndex", "1", "PageSize", "10").contains("宝宝第一次爬行"));
	}

	@Test
	public void aPostShowsItsTextAndComments() throws Exception {
		Activity post = open(new Intent("com.dortavel.BbsPicDynamicDetailsActivity").putExtra("extra:showid", 3001));
		waitForText(post, "南瓜米糊", WAIT);
		// the comments sit below the screen-wide picture
		scrollToText(post, "看起来好好吃");
	}

	@Test
	public void aPostShowsTheCommentOfAMotherWhoseNickHoldsAPercentSign() throws Exception {
		// a new mother names herself 100%宝妈 and comments on the post
		DaoSharedPreferences.getInstance().setToken(new JSONObject(call(server, 4, "EmailRegister", "Email", "baoma@shop.local", "Pwd", "123456")).getString("Token"));
		call(server, 6, "UpdateUserInfo", "NickName", "100%宝妈");
		call(server, 3, "MotherShow/AddComments", "MainId", "3001", "ReplyContent", "我家也爱吃", "ByReplyUserId", "2001", "ReplyDepth", "1");
		Activity post = open(new Intent("com.dortavel.BbsPicDynamicDetailsActivity").putExtra("extra:showid", 3001));
		waitForText(post, "南瓜米糊", WAIT);
		// The comment must still appear even though its author's nickname contains '%'.
		scrollToText(post, "我家也爱吃");
	}

	@Test
	public void aCommentIsSentAndKeptOnThePost() throws Exception {
		signIn(server);
		// the extras the post screen sends for a new top-level comment (the screen closes without any of them)
		Activity write = open(new Intent("com.dortavel.BbsCommentActivity").putExtra("extra:comment_type", 1)
				.putExtra("extra:mainid", "3001").putExtra("extra:replay_userid", "1001").putExtra("extra:by_reply_userid", "0")
				.putExtra("extra:by_comment_recordid", "0").putExtra("extra:nick", "").putExtra("extra:reply_depth", "1"));
		((EditText) write.findViewById(R.id.content)).setText("谢谢分享食谱");
		write.findViewById(R.id.publishText).performClick();
		BbsTesting.run(2000);
		// After publishing, the server's comment record for post 3001 must hold the text.
		assertTrue(call(server, 3, "MotherShow/CommentsRecord", "MainId", "3001").contains("谢谢分享食谱"));
	}

	@Test
	public void aPhotoFromThePhoneIsCroppedAndPublished() throws Exception {
		signIn(server);
		// Places a picture file under DCIM/Camera for the album screen to list.
		BbsTesting.phonePictures(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/park.jpg"));
		// as the community home's photo button opens it: no topics yet (the screen closes without the extra)
		Activity albums = open(new Intent("com.dortavel.BbsAlbumsActivity").putExtra("extra:topics", (Serializable) null));
		BbsTesting.run(1500);
		GridView grid = (GridView) albums.findViewById(R.id.gridView);
		// Position 1 of the album grid is tapped. The crop screen and then the sticker screen are
		// accepted with their OK buttons in turn.
		grid.performItemClick(null, 1, 1);
		Activity crop = next(WAIT);
		crop.findViewById(R.id.okBtn).performClick();
		Activity stickers = next(WAIT);
		stickers.findViewById(R.id.okBtn).performClick();
		Activity publish = next(WAIT);
		// the text comes back from the edit screen into this field
		((TextView) publish.findViewById(R.id.dynamicText)).setText("公园里的第一张照片");
		publish.findViewById(R.id.publishBtn).performClick();
		BbsTesting.run(3000);
		// The server's first page of posts must include the new one.
		assertTrue(call(server, 3, "MShow/Get", "PageIndex", "1", "PageSize", "10").contains("公园里的第一张照片"));
	}

	@Test
	public void aTopicIsFollowedFromTheTopicList() throws Exception {
		signIn(server);
		Activity topics = open(new Intent().setClassName("com.dortavel", "com.dortavel.BbsTopicListActivity"));
		waitForText(topics, "晒娃", WAIT);
		// The follow button is found inside the topic's own row, so the tap reaches that topic and
		// no other.
		rowOf(withText(topics.getWindow().getDecorView(), "晒娃")).findViewById(R.id.attention_textview).performClick();
		BbsTesting.run(2000);
		assertTrue(call(server, 3, "MotherShow/GetFocusTopic", "PageIndex", "1", "PageSize", "10", "Name", "").contains("晒娃"));
	}

	@Test
	public void aPrizeWonOnATopicIsClaimedIntoTheCart() throws Exception {
		signIn(server);
		Activity topic = open(new Intent("com.dortavel.BbsTopicsDetailsActivity").putExtra("extra:topicId", 1));
		waitForText(topic, "宝宝辅食", WAIT);
		topic.findViewById(R.id.llTopicPrize).performClick();
		// the prizes sit below the topic's header
		scrollToText(topic, "领取");
		// The first view showing 领取 is tapped once the prize list has scrolled into view.
		withText(topic.getWindow().getDecorView(), "领取").performClick();
		BbsTesting.run(2000);
		// After the claim, the prize record for project 1, source type 2, must read State 3.
		assertTrue(call(server, 3, "Prize/GetPrize", "ProjectId", "1", "SourceType", "2").contains("\"State\":3"));
	}

	@Test
	public void aMotherIsFollowedFromTheRecommendedList() throws Exception {
		signIn(server);
		Activity mothers = open(new Intent("com.dortavel.BbsPopularityMomListActivity").putExtra("type", 1));
		waitForText(mothers, "乐乐爸", WAIT);
		rowOf(withText(mothers.getWindow().getDecorView(), "乐乐爸")).findViewById(R.id.attention).performClick();
		BbsTesting.run(2000);
		assertTrue(call(server, 3, "MotherUser/GetFocusUser").contains("乐乐爸"));
	}

	@Test
	public void myCommunityPageShowsMeAndMyPosts() throws Exception {
		signIn(server);
		Activity mine = open(new Intent("com.dortavel.BbsUserInfoActivity").putExtra("extra:entry_type", 1));
		waitForText(mine, "小米妈妈", WAIT);
		// the prizes tab lists what she won
		mine.findViewById(R.id.tabbar_fourthLayout).performClick();
		waitForText(mine, "宝宝辅食话题晒图奖", WAIT);
	}

	@Test
	public void theProjectListOpensAProject() throws Exception {
		Activity list = open(new Intent("com.dortavel.BbsSpecialListActivity"));
		waitForText(list, "新手妈妈必读", WAIT);
		// The row's parent is the list itself, so the click goes through the list's item handler
		// at position 1.
		AbsListView rows = (AbsListView) rowOf(withText(list.getWindow().getDecorView(), "新手妈妈必读")).getParent();
		rows.performItemClick(null, 1, 1);
		// The started intent is read from the application shadow. It must name the project screen
		// and carry projectId 1.
		Intent project = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertTrue(project.getAction().endsWith("BbsProjectDetailActivity"));
		assertTrue(project.getIntExtra("projectId", 0) == 1);
	}

	@Test
	public void aProjectPageGetsTheUserIdFromTheBridgeButASiteItLinksToDoesNot() throws Exception {
		signIn(server);
		String page = "http://127.0.0.1:" + server.port() + "/h5/newmom";
		Activity project = open(new Intent("com.dortavel.BbsProjectDetailActivity").putExtra("jumpUrl", page).putExtra("projectId", 1));
		// The web view sits in the first row of the comment list's adapter, so it is built by
		// asking the adapter for that row.
		WebView view = (WebView) ((ListView) project.findViewById(R.id.square_detail_comment_listView)).getAdapter().getView(0, null, null)
				.findViewById(R.id.squarewebview);
		assertEquals(page, shadowOf(view).getLastLoadedUrl());
		// Myzj is the name under which the page's script reaches the bridge; its getUserId is
		// called by reflection.
		Object bridge = shadowOf(view).getJavascriptInterface("Myzj");
		java.lang.reflect.Method getUserId = bridge.getClass().getMethod("getUserId");
		getUserId.setAccessible(true); // as the web view calls a @JavascriptInterface method
		int userId = SharedprefUtil.get(project, "UserId", 0);
		assertTrue(userId != 0);
		assertEquals(userId, getUserId.invoke(bridge));
		// a link of the page to another site loads in the same view
		String other = "http://partner.example/page";
		WebViewClient client = shadowOf(view).getWebViewClient();
		// false means the web view loads the other site itself instead of the app handling the
		// link.
		assertFalse(client.shouldOverrideUrlLoading(view, other));
		client.onPageStarted(view, other, null);
		// Once a page from another host has started, the bridge must answer 0 instead of the
		// signed-in user's id.
		assertEquals(0, getUserId.invoke(bridge));
	}

	@Test
	public void aLabelShowsItsProductRowsAndSwitchesToItsMotherShowTab() throws Exception {
		FragmentActivity label = (FragmentActivity) open(ConstActivity.BBS_LABEL_DETAILS);
		ListView products = (ListView) label.findViewById(R.id.listView);
		// the product tab holds ten rows of two products each
		assertEquals(10, products.getAdapter().getCount());
		assertTrue(products.isShown());
		label.findViewById(R.id.tabbar_secondLayout).performClick();
		BbsTesting.run(500);
		assertFalse(products.isShown());
		for (Fragment f : label.getSupportFragmentManager().getFragments()) {
			// After the tab switch, each fragment is visible exactly when it is the mother-show
			// fragment.
			assertEquals(f instanceof BbsMotherShowFragment, f.isVisible());
		}
	}

	@Test
	public void aMotherFollowedFromTheMoreMothersListReachesTheServer() throws Exception {
		signIn(server);
		Activity mothers = open(ConstActivity.MORE_MOTHER);
		waitForText(mothers, "第一次去公园", WAIT);
		// Following from the row of the post 第一次去公园 must add that post's author to the followed
		// users.
		rowOf(withText(mothers.getWindow().getDecorView(), "第一次去公园")).findViewById(R.id.attenText).performClick();
		BbsTesting.run(2000);
		assertTrue(call(server, 3, "MotherUser/GetFocusUser").contains("乐乐爸"));
	}

	@Test
	public void aLikeInTheMoreMothersListCountsOnceAfterComingBackAndMyDeletedPostLeavesIt() throws Exception {
		signIn(server);
		// A post by the signed-in user is added first so that it appears in the list.
		call(server, 3, "MotherShow/Add", "MShowContent", "宝宝第一次爬行");
		// the user leaves the list for another app and comes back to it
		ActivityController<BbsMoreMotherActivity> controller = Robolectric.buildActivity(BbsMoreMotherActivity.class,
				new Intent(ConstActivity.MORE_MOTHER)).setup();
		Activity mothers = controller.get();
		waitForText(mothers, "宝宝第一次爬行", WAIT);
		// A full pause, stop, restart, start and resume cycle acts out leaving for another app and
		// coming back.
		controller.pause().stop().restart().start().resume();
		rowOf(withText(mothers.getWindow().getDecorView(), "宝宝第一次爬行")).findViewById(R.id.laudLayout).performClick();
		BbsTesting.run(2000);
		View post = rowOf(withText(mothers.getWindow().getDecorView(), "宝宝第一次爬行"));
		// One tap after coming back must show a count of exactly 1.
		assertEquals("1", ((TextView) post.findViewById(R.id.laudText)).getText().toString());

		// on my own post the report button deletes it
		post.findViewById(R.id.reportLayout).performClick();
		BbsTesting.run(2000);
		// Tapping the report button on the user's own post removes it from the list.
		assertFalse(BbsTesting.texts(mothers.getWindow().getDecorView()).toString().contains("宝宝第一次爬行"));
	}

	@Test
	public void aTopicUnfollowedAfterReportingOneOfItsPostsIsFollowedAgainByTheNextTap() throws Exception {
		signIn(server);
		// mama follows the topic 宝宝辅食
		Activity topic = open(new Intent("com.dortavel.BbsTopicsDetailsActivity").putExtra("extra:topicId", 1));
		waitForText(topic, "宝宝辅食", WAIT);
		scrollToText(topic, "南瓜米糊");
		// A post of the topic is reported first; the attention toggle must still work afterwards.
		rowOf(withText(topic.getWindow().getDecorView(), "南瓜米糊")).findViewById(R.id.llReport).performClick();
		BbsTesting.run(1000);
		topic.findViewById(R.id.llTopicAttention).performClick();
		BbsTesting.run(2000);
		// The first tap unfollows the already followed topic and the second follows it again, each
		// checked on the server.
		assertFalse(call(server, 3, "MotherShow/GetFocusTopic", "PageIndex", "1", "PageSize", "10", "Name", "").contains("宝宝辅食"));
		topic.findViewById(R.id.llTopicAttention).performClick();
		BbsTesting.run(2000);
		assertTrue(call(server, 3, "MotherShow/GetFocusTopic", "PageIndex", "1", "PageSize", "10", "Name", "").contains("宝宝辅食"));
	}

	@Test
	public void aTopicTappedOnAPostOfATopicsPageOpensThatTopic() throws Exception {
		Activity topic = open(new Intent("com.dortavel.BbsTopicsDetailsActivity").putExtra("extra:topicId", 2));
		waitForText(topic, "晒娃", WAIT);
		scrollToText(topic, "第一次去公园");
		TextView tags = (TextView) rowOf(withText(topic.getWindow().getDecorView(), "第一次去公园")).findViewById(R.id.topicText);
		Spanned text = (Spanned) tags.getText();
		// The first clickable span in the topic text is clicked directly, as a tap on the tag
		// would. It must open topic 2.
		text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(tags);
		assertEquals(2, shadowOf(topic).getNextStartedActivity().getIntExtra("extra:topicId", 0));
	}

	@Test
	public void aTapOnTheLoadingRowOfTheTopicSearchIsIgnored() throws Exception {
		Activity search = open("com.dortavel.BbsAddTopicActivity");
		waitForText(search, "宝宝辅食", WAIT);
		// typing asks for suggestions; the loading row stays at the list's end until they come
		((EditText) search.findViewById(R.id.type_keyword_search_edittext)).setText("辅食");
		ListView topics = (ListView) search.findViewById(R.id.topic_listview);
		// The last position is the loading row added while suggestions are being fetched.
		int loading = topics.getCount() - 1;
		topics.performItemClick(null, loading, topics.getItemIdAtPosition(loading));
		waitForText(search, "宝宝辅食", WAIT);
		// The tap on that row is ignored: the screen keeps showing topics and does not finish.
		assertFalse(search.isFinishing());
	}

	@Test
	public void theAccountTabLeadsToTheCommunity() throws Exception {
		Activity main = open(new Intent("com.dortavel.MainHomeActivity"));
		main.findViewById(R.id.navigation_user_layout).performClick();
		// the server's account-centre rows hold the community's entry
		waitForText(main, "妈妈圈", WAIT);
		// The text view itself takes no taps, so tap climbs up to the view that holds it and does.
		tap(withText(main.getWindow().getDecorView(), "妈妈圈"));
		Activity community = next(WAIT);
		waitForText(community, "宝宝辅食", WAIT);
	}

	@Test
	public void aPostInTheFriendsFeedIsLikedAndCommented() throws Exception {
		signIn(server);
		call(server, 3, "MotherUser/Focus", "FocusUserId", "2002");
		View feed = friendsTab();
		long end = System.currentTimeMillis() + WAIT;
		// Polls every 100 ms until the post appears, and fails once WAIT has passed.
		while (withText(feed, "第一次去公园") == null) {
			assertTrue("the friends feed stays empty", System.currentTimeMillis() < end);
			BbsTesting.run(100);
		}
		// logged in: the login banner and its text are hidden
		assertFalse(feed.findViewById(R.id.loginText).isShown());
		View post = rowOf(withText(feed, "第一次去公园"));
		post.findViewById(R.id.laudLayout).performClick();
		BbsTesting.run(1000);
		// Liking from the feed must mark post 3002 as praised on the server.
		assertTrue(call(server, 3, "MotherShow/GetMotherShowById", "MShowId", "3002").contains("\"ispraise\":true"));
		// The comment button opens the comments screen, whose edit field in turn opens the writing
		// screen.
		post.findViewById(R.id.commentLayout).performClick();
		Activity comments = next(WAIT);
		comments.findViewById(R.id.commentEdit).performClick();
		Activity write = next(WAIT);
		((EditText) write.findViewById(R.id.content)).setText("公园真漂亮");
		write.findViewById(R.id.publishText).performClick();
		BbsTesting.run(1000);
		assertTrue(call(server, 3, "MotherShow/CommentsRecord", "MainId", "3002").contains("公园真漂亮"));
	}

	@Test
	public void aLikeInTheFriendsFeedCountsOnceAfterTheUserLeftAndCameBack() throws Exception {
		signIn(server);
		call(server, 3, "MotherUser/Focus", "FocusUserId", "2002");
		// Built with a controller so that the activity's lifecycle can be driven below.
		ActivityController<BbsHomeActivity> home = Robolectric.buildActivity(BbsHomeActivity.class).setup();
		View feed = friendsTab(home.get());
		long end = System.currentTimeMillis() + WAIT;
		while (withText(feed, "第一次去公园") == null) {
			assertTrue("the friends feed stays empty", System.currentTimeMillis() < end);
			BbsTesting.run(100);
		}
		// the user goes to another app and comes back
		home.pause().stop().restart().start().resume();
		View post = rowOf(withText(feed, "第一次去公园"));
		// The count before the tap is read from the row, so the check holds whatever number the
		// server starts with.
		int likes = Integer.parseInt(((TextView) post.findViewById(R.id.laudText)).getText().toString());
		post.findViewById(R.id.laudLayout).performClick();
		BbsTesting.run(1000);
		// After coming back, one tap must add exactly one.
		assertEquals(String.valueOf(likes + 1), ((TextView) rowOf(withText(feed, "第一次去公园")).findViewById(R.id.laudText)).getText().toString());
	}

	@Test
	public void theFriendsTabsLoginBannerOpensTheLoginScreen() throws Exception {
		// Without signIn the banner is shown, and tapping it must start the login screen.
		tap(friendsTab().findViewById(R.id.loginText));
		assertEquals("com.dortavel.LoginActivity", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
	}

	@Test
	public void anotherMothersPageOpensFromTheMothersList() throws Exception {
		Activity mothers = open(new Intent("com.dortavel.BbsPopularityMomListActivity").putExtra("type", 1));
		waitForText(mothers, "乐乐爸", WAIT);
		// Tapping a user's name in the list opens her page, which lists her post.
		tap(withText(mothers.getWindow().getDecorView(), "乐乐爸"));
		Activity her = next(WAIT);
		waitForText(her, "第一次去公园", WAIT);
	}

	@Test
	public void myPagesFansListsTheMothersFollowingMe() throws Exception {
		signIn(server);
		// mama follows 豆豆妈 (her fan) and now 乐乐爸 (not her fan)
		call(server, 3, "MotherUser/Focus", "FocusUserId", "2002");
		Activity mine = open(new Intent("com.dortavel.BbsUserInfoActivity").putExtra("extra:entry_type", 1));
		mine.findViewById(R.id.bbs_fans_layout).performClick();
		Activity fans = next(WAIT);
		waitForText(fans, "豆豆妈", WAIT);
		// Only followers of the signed-in user are listed, so a user she follows who does not
		// follow her back must be absent.
		assertFalse(BbsTesting.texts(fans.getWindow().getDecorView()).toString().contains("乐乐爸"));
	}

	/** Scrolls the screen's list down (as the user does to read past its header) until the text shows. */
	private static void scrollToText(Activity activity, String text) throws InterruptedException {
		ListView list = (ListView) activity.findViewById(R.id.listView);
		long end = System.currentTimeMillis() + WAIT;
		// The check covers every text under the decor view, so a text outside the list also ends
		// the loop.
		while (!BbsTesting.texts(activity.getWindow().getDecorView()).toString().contains(text)) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("\"" + text + "\" not shown; shown: " + BbsTesting.texts(activity.getWindow().getDecorView()));
			}
			// Selecting the last item each round makes the list lay out rows further down. The
			// loop fails, listing the texts shown, once WAIT has passed.
			list.setSelection(list.getCount() - 1);
			BbsTesting.run(100);
		}
	}

	/** The community home opened on its square, then its friends tab (朋友圈) tapped: the tab's view. */
	private static View friendsTab() {
		return friendsTab((FragmentActivity) open(new Intent().setClassName("com.dortavel", "com.dortavel.BbsHomeActivity")));
	}

	/** The community home's friends tab (朋友圈) tapped: the tab's view. */
	private static View friendsTab(FragmentActivity home) {
		// The friends tab is tapped first; the view of its BbsAttentionFragment is then taken from
		// the fragment manager. With none found the result is null, and with several the last one
		// wins.
		home.findViewById(R.id.txtBBSAttention).performClick();
		View feed = null;
		for (Fragment f : home.getSupportFragmentManager().getFragments()) {
			feed = f instanceof BbsAttentionFragment ? f.getView() : feed;
		}
		return feed;
	}

	/** Taps a view as a finger does: the nearest view holding it that takes taps (not the list's row itself). */
	private static void tap(View view) {
		while (!view.hasOnClickListeners()) {
			// The climb may not reach the list itself or a non-View parent, so the list's own item
			// click never stands in for a view's handler.
			assertTrue("nothing takes the tap", view.getParent() instanceof View && !(view.getParent() instanceof AbsListView));
			view = (View) view.getParent();
		}
		view.performClick();
	}

	/** The list row holding a view. */
	private static View rowOf(View view) {
		// Climbs until the parent is a list and returns that list's direct child. The loop relies
		// on the view lying inside an AbsListView.
		while (!(view.getParent() instanceof AbsListView)) {
			view = (View) view.getParent();
		}
		return view;
	}
}
