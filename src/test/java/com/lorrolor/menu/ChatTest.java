package com.lorrolor.menu;

import static com.lorrolor.menu.ChatServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import chatserver.ChatServer;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;

import com.chat.model.ChatMessage;
import com.lorrolor.IdRes;
import com.lorrolor.StringRes;
import com.lorrolor.config.AppConfig;
import com.lorrolor.db.ServiceItem;

import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
	@Rule
	public ChatServerRule rule = new ChatServerRule();

	/** Opens the chat the way the product page does: Ntalker.startChat with the product in its chat parameters. */
	static ActivityController<Chat> openFromProduct(String userId) {
		Activity product = Robolectric.buildActivity(Activity.class).setup().get();
		Ntalker.getInstance().login(userId, userId, 1);
		ChatParamsBody params = new ChatParamsBody();
		params.itemparams.goods_id = "8801";
		params.itemparams.goods_name = "婴儿奶粉 900g";
		params.itemparams.goods_price = "128.0";
		Ntalker.getInstance().startChat(product, "YOUR_XIAONENG_SETTING_ID", "售前", null, null, params);
		Intent started = shadowOf(product).getNextStartedActivity();
		return Robolectric.buildActivity(Chat.class, started).setup();
	}

	/** Opens the chat from a product and waits until it is connected and the product has reached the server. */
	static ActivityController<Chat> openAndSettle(final ChatServer server, final String userId) throws Exception {
		ActivityController<Chat> chat = openFromProduct(userId);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return AppConfig.agentServer != null && kept(server, userId, "8801") != null && shown("婴儿奶粉") == 1;
			}
		});
		return chat;
	}

	/** Types the text and taps the send button, which shows once there is text to send. */
	static void send(Chat chat, String text) {
		((EditText) chat.findViewById(IdRes.et_sendmessage)).setText(text);
		assertTrue(chat.findViewById(IdRes.btn_send).isShown());
		chat.findViewById(IdRes.btn_send).performClick();
	}

	static Map<String, String> kept(ChatServer server, String userId, String content) {
		ChatServer.Visitor visitor = server.find(userId);
		if (visitor != null)
			for (Map<String, String> m : visitor.messages)
				if (content.equals(m.get("content")))
					return m;
		return null;
	}

	static int shown(String content) {
		int n = 0;
		for (Object o : Chat.messageList)
			if (((ChatMessage) o).getContent().contains(content))
				n++;
		return n;
	}

	@Test
	public void productChatShowsTheCardAndAChosenServiceGetsTheChat() throws Exception {
		final Chat chat = openFromProduct("1001").get();
		assertEquals("售前", ((TextView) chat.findViewById(IdRes.chat_username)).getText().toString());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ChatServer.Visitor v = rule.server.find("1001");
				return shown("婴儿奶粉 900g") == 1 && kept(rule.server, "1001", "8801") != null
						&& v.trail.size() == 1 && AppConfig.agentServer != null;
			}
		});
		assertEquals("item", kept(rule.server, "1001", "8801").get("msgtype"));
		assertEquals("128.0", rule.server.find("1001").trail.get(0).get("price"));

		chat.findViewById(IdRes.sdt_chat_back).performClick();
		assertTrue(chat.isFinishing());
		Listservice list = Robolectric.buildActivity(Listservice.class, shadowOf(chat).getNextStartedActivity()).setup().get();
		ListView services = (ListView) list.findViewById(IdRes.sdk_service_list);
		assertTrue(services.getAdapter().getCount() >= 2);
		assertEquals("售后服务", ((ServiceItem) services.getAdapter().getItem(1)).name);

		shadowOf(services).performItemClick(1);
		final Chat service = Robolectric.buildActivity(Chat.class, shadowOf(list).getNextStartedActivity()).setup().get();
		send(service, "奶粉罐子破了");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return kept(rule.server, "1001", "奶粉罐子破了") != null;
			}
		});
		assertEquals("kf_dortavel_1001_aftersale", kept(rule.server, "1001", "奶粉罐子破了").get("settingid"));
		assertEquals(rule.server.find("1001").userId, kept(rule.server, "1001", "奶粉罐子破了").get("userid"));
	}

	@Test
	public void textGoesToTheServerAndTheAgentsReplyComesBack() throws Exception {
		final Chat chat = openAndSettle(rule.server, "1002").get();
		assertFalse(chat.findViewById(IdRes.btn_send).isShown());
		send(chat, "有没有小罐装的？");
		assertFalse(chat.findViewById(IdRes.btn_send).isShown());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return kept(rule.server, "1002", "有没有小罐装的？") != null;
			}
		});
		assertEquals("", ((EditText) chat.findViewById(IdRes.et_sendmessage)).getText().toString());
		assertEquals("有没有小罐装的？", rule.server.takeForAgents().get(1).get("content"));

		rule.server.reply(rule.server.find("1002").userId, "YOUR_XIAONENG_SETTING_ID", "有的，400g 装");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((ListView) chat.findViewById(IdRes.chatListView)).getAdapter().getCount() == 3
						&& shown("有的，400g 装") == 1;
			}
		});
		assertEquals(1, shown("有没有小罐装的？"));
	}

	@Test
	public void aFailedMessageIsRetriedThreeTimesThenReported() throws Exception {
		Chat chat = openAndSettle(rule.server, "1003").get();
		rule.server.failSends(2);
		send(chat, "第一句");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return kept(rule.server, "1003", "第一句") != null;
			}
		});
		assertNull(ShadowToast.getLatestToast());

		rule.server.failSends(4);
		send(chat, "第二句");
		final String report = chat.getString(StringRes.toast_netexception);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return report.equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertNull(kept(rule.server, "1003", "第二句"));
		assertEquals(1, shown("第二句"));
	}

	@Test
	public void withNoChatServerTheSendIsRefused() throws Exception {
		Chat chat = openAndSettle(rule.server, "1004").get();
		rule.stop();
		AppConfig.agentServer = null;
		send(chat, "有人吗");
		assertEquals(chat.getString(StringRes.toast_getservicefail), ShadowToast.getTextOfLatestToast());
		assertEquals(0, shown("有人吗"));
	}
}
