/*
 * Opens a chat session without showing anything and then closes itself. startChat reads the saved
 * server info text and cuts the siteid value out of it. It then picks a user id from the "userid"
 * extra, or falls back to a guest id built from the device id. From these it builds a session key,
 * marks the session as started in AppConfig and asks ServerConnector to connect with a fresh
 * ChatDatabase. The activity finishes at the end whether or not the server info could be read.
 */
package com.lorrolor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lorrolor.config.AppConfig;
import com.lorrolor.db.ChatDatabase;
import com.dortavel.util.DeviceInfo;
import com.lorrolor.service.ServerConnector;
import com.lorrolor.storage.ChatStore;

import java.io.IOException;

public class MessageReceived extends Activity{
	String sessionKey;
	/**
	 * Public and static so Chat.sendMessage can use it as a session key when Chat's own userId is
	 * unset; it keeps the last value chosen here.
	 */
	public static String userId;
	private void startChat(){
		Intent intent=MessageReceived.this.getIntent();
	    ChatStore chatStore = new ChatStore(MessageReceived.this);		// 初始化聊天存储
	    ChatDatabase chatDatabase=new ChatDatabase(chatStore);		// 初始化聊天数据库
	    if(AppConfig.debug)
	    	Log.e(".........服务开启.......", "_+_+_+_+___________");
		try {
		    String serverinfo = AppConfig.readServerInfo( this );
		    // The text must contain "siteid[" before its first ']'. For "siteid[abc]float[x]",
		    // start is 0 and end is 10, so siteidsub is "siteid[abc" and siteid becomes "abc".
		    int start=serverinfo.indexOf("siteid[");			// 指定siteid的开始位置
		    int end=serverinfo.indexOf(']');					// 指定site的中止位置
		    String siteidsub=serverinfo.substring(start,end);	// 截取siteid
		    String siteid = siteidsub.substring("siteid[".length());
		    if(AppConfig.debug)
		    	Log.e("siteidsub", serverinfo);
		    try{															
		    	userId = intent.getStringExtra("userid");
		        // A null extra, an empty extra and any exception while reading it all end in the
		        // same "guest" + device id fallback.
		        if (userId == null)
		        	userId = "guest" + DeviceInfo.getPcId(MessageReceived.this);
		        else if ("".equals(userId))
		        	userId = "guest" + DeviceInfo.getPcId(MessageReceived.this);
		    }catch (Exception e){
		    	userId = "guest" + DeviceInfo.getPcId(MessageReceived.this);	
		    }
		    // Same site + "_ISME9754_" + user layout that Chat.onCreate uses for chatUserId, so
		    // both screens name the same session.
		    sessionKey=DeviceInfo.getSiteId( this ) + "_ISME9754_" + userId;
		    // Set before connecting so a later Chat.sendMessage skips its own
		    // ChatSessionManager.login.
		    AppConfig.sessionStarted=true;
		    ServerConnector.getInstance().connect(MessageReceived.this, sessionKey, chatDatabase);	//连接服务
		    // valuer runs through the first ']' (for "siteid[abc]float[x]" it is "siteid[abc]").
		    // Removing it leaves "float[x]", which is cut the same way to give "x".
		    String valuer=serverinfo.substring(0, serverinfo.indexOf(']')+1 );		//截取siteid部分
		    String remaining = serverinfo.replace(valuer, "");
		    System.out.println(valuer);
		    String valueStr=remaining.substring(remaining.indexOf("float["), remaining.indexOf(']'));	//截取float的float[***]值
		    String fangnw=valueStr.substring("float[".length());					//获取float的值
		    if(AppConfig.debug)
		    	Log.e("ddddddddddddd", serverinfo);
		} catch ( IOException e1 ) {
			if(AppConfig.debug)
				Log.e(".....","//////////////");
		}
	    // Runs on success and after an IOException alike, so the activity never stays open.
	    finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.activity_message_received);
		startChat();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
