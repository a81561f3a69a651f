package com.lorrolor.menu;

import static com.lorrolor.menu.ChatServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.chat.model.ChatMessage;
import com.dortavel.BbsTesting;
import com.lorrolor.IdRes;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PictureTest {
	@Rule
	public ChatServerRule rule = new ChatServerRule();

	@Before
	public void mountStorage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	static Map<String, String> image(ChatServerRule rule, String userId) {
		if (rule.server.find(userId) != null)
			for (Map<String, String> m : rule.server.find(userId).messages)
				if ("image".equals(m.get("msgtype")))
					return m;
		return null;
	}

	/** Opens the chat's plus panel and taps the choice: the screen it starts. */
	static Intent choose(Chat chat, String choice) {
		chat.findViewById(IdRes.btn_plus).performClick();
		ArrayList<View> found = new ArrayList<View>();
		chat.findViewById(IdRes.FaceRelativeLayout).findViewsWithText(found, choice, View.FIND_VIEWS_WITH_TEXT);
		assertTrue(found.get(0).isShown());
		found.get(0).performClick();
		assertFalse(found.get(0).isShown());
		return shadowOf(chat).getNextStartedActivity();
	}

	@Test
	public void aCameraPictureIsUploadedSentAndOpensFullScreen() throws Exception {
		final Chat chat = ChatTest.openAndSettle(rule.server, "1005").get();
		Showcamera camera = Robolectric.buildActivity(Showcamera.class, choose(chat, "拍照")).setup().get();
		Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

		Intent data = new Intent();
		data.putExtra("data", Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888));
		shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, data);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return image(rule, "1005") != null && ChatTest.shown(image(rule, "1005").get("content")) == 1;
			}
		});
		assertTrue(camera.isFinishing());
		Map<String, String> sent = image(rule, "1005");
		String url = sent.get("content");
		assertNotNull(rule.server.image(url.substring(url.lastIndexOf('/') + 1).replace(".jpg", "")));

		ListView list = (ListView) chat.findViewById(com.lorrolor.IdRes.chatListView);
		int last = list.getAdapter().getCount() - 1;
		assertEquals("image", ((ChatMessage) list.getAdapter().getItem(last)).getMsgType());
		android.view.ViewGroup row = (android.view.ViewGroup) list.getAdapter().getView(last, null, list);
		row.getChildAt(2).performClick();
		Intent full = shadowOf(chat).getNextStartedActivity();
		assertEquals(url, full.getStringExtra("url"));
		MyDialogImage viewer = Robolectric.buildActivity(MyDialogImage.class, full).setup().get();
		viewer.findViewById(com.lorrolor.IdRes.show_image_item).performClick();
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void anAlbumPictureIsUploadedAndSent() throws Exception {
		Chat chat = ChatTest.openAndSettle(rule.server, "1006").get();
		chat.findViewById(IdRes.btn_plus).performClick();
		assertTrue(chat.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(chat.isFinishing());
		BbsTesting.phonePictures(new File(RuntimeEnvironment.getApplication().getCacheDir(), "baby.jpg"));

		Showphoto photo = Robolectric.buildActivity(Showphoto.class, choose(chat, "相册")).setup().get();
		Intent pick = shadowOf(photo).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(photo).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return image(rule, "1006") != null && ChatTest.shown(image(rule, "1006").get("content")) == 1;
			}
		});
		assertTrue(photo.isFinishing());
	}
}
