package com.lorrolor.menu;

import static com.lorrolor.menu.ChatServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.dortavel.R;
import com.lorrolor.IdRes;
import com.lorrolor.config.AppConfig;

import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyDialogTest {
	@Rule
	public ChatServerRule rule = new ChatServerRule();

	static int shownAs(MyDialog dialog, int iconId) {
		return shadowOf(((ImageView) dialog.findViewById(iconId)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void endingTheChatClosesTheSessionAndTheRatingReachesTheServer() throws Exception {
		ActivityController<Chat> controller = ChatTest.openAndSettle(rule.server, "1007");
		Chat chat = controller.get();
		ChatTest.send(chat, "好的，谢谢");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ChatTest.kept(rule.server, "1007", "好的，谢谢") != null;
			}
		});
		chat.findViewById(IdRes.sdk_chat_finsh).performClick();
		assertTrue(chat.isFinishing());
		Intent rate = shadowOf(chat).getNextStartedActivity();
		controller.pause().stop().destroy();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rule.server.find("1007").sessionsEnded == 1 && AppConfig.agentServer == null;
			}
		});

		MyDialog dialog = Robolectric.buildActivity(MyDialog.class, rate).setup().get();
		assertEquals(R.drawable.sdk_pj_item_select, shownAs(dialog, IdRes.item_vgood));
		dialog.findViewById(IdRes.re_ordinary).performClick();
		assertEquals(R.drawable.sdk_pj_item_select, shownAs(dialog, IdRes.item_ordinary));
		assertEquals(R.drawable.sdk_pj_item_un, shownAs(dialog, IdRes.item_vgood));
		dialog.findViewById(IdRes.sdk_define).performClick();
		assertTrue(dialog.isFinishing());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "3".equals(rule.server.find("1007").rating);
			}
		});
		Map<String, String> rating = ChatTest.kept(rule.server, "1007", "3");
		assertEquals("rating", rating.get("msgtype"));
		assertEquals("", rating.get("sellerid"));
		assertEquals(1, ChatTest.shown("您的评价已提交."));
	}
}
