package com.dortavel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dortavel.util.SharedprefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit the profile, the message centre, settings and log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
	private ShopServer server;

	@Before
	public void serve() throws Exception {
		server = Accounts.serve();
		Accounts.logIn("mama", "123456");
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void aNewNicknameIsSavedOnTheServerAndKept() throws Exception {
		Activity info = Accounts.open("ModifyUserInfoActivity");
		assertEquals("小米妈妈", Accounts.text(info, R.id.mofifyNickText));
		Accounts.tap(info, R.id.mofifyNickLayout);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.nickEdit)).setText("乐乐妈");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		assertTrue(Launch.until(() -> "乐乐妈".equals(Accounts.text(info, R.id.mofifyNickText)), 8000));
		assertEquals("乐乐妈", SharedprefUtil.get(info, "NickName", ""));
		// 重新登录时服务器给的是新昵称
		Accounts.logIn("mama", "123456");
		assertEquals("乐乐妈", SharedprefUtil.get(info, "NickName", ""));
	}

	@Test
	public void aPictureFromTheAlbumBecomesTheAvatar() throws Exception {
		Activity info = Accounts.open("ModifyUserInfoActivity");
		Accounts.tap(info, R.id.modifyIconLayout);
		Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		File photo = new File(info.getCacheDir(), "photo.png");
		FileOutputStream out = new FileOutputStream(photo);
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

		assertTrue(Launch.until(() -> SharedprefUtil.get(info, "HeadImg", "").contains("/up/"), 8000));
	}

	@Test
	public void theMessageCentreListsTheMembersMessages() throws Exception {
		Activity centre = Accounts.open("MessageCenterListActivity");
		ListView list = (ListView) centre.findViewById(R.id.message_center_listView);
		assertTrue(Launch.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 8000));
		View first = list.getAdapter().getView(0, null, list);
		assertEquals(View.VISIBLE, first.findViewById(R.id.message_center_item_hot_dot).getVisibility());

		// 看过之后再打开就是已读
		Activity again = Accounts.open("MessageCenterListActivity");
		ListView list2 = (ListView) again.findViewById(R.id.message_center_listView);
		assertTrue(Launch.until(() -> list2.getAdapter().getCount() == 2, 8000));
		assertEquals(View.GONE, list2.getAdapter().getView(0, null, list2).findViewById(R.id.message_center_item_hot_dot).getVisibility());
	}

	@Test
	public void logOutFromSettingsEndsTheSession() throws Exception {
		Activity more = Accounts.open("MoreActivity");
		assertEquals("V1.0", Accounts.text(more, R.id.myzj_more_versioninfo_tv_id));
		assertEquals(View.VISIBLE, more.findViewById(R.id.more_exit_btn).getVisibility());
		Accounts.tap(more, R.id.more_exit_btn);
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertTrue(Accounts.tapText(confirm.getWindow().getDecorView(), "确定"));

		assertTrue(more.isFinishing());
		assertFalse(Accounts.loggedIn());
		assertEquals(0, SharedprefUtil.get(more, "UserId", 0));
		// 服务器上的令牌也作废了：需要登录的请求被拒
		Launch.run(500);
		Activity centre = Accounts.open("MessageCenterListActivity");
		assertTrue(Accounts.toastShows("请先登录", 8000));
		assertFalse(centre.isFinishing());
	}
}
