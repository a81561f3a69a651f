/*
 * Lists the services stored for one chat user and lets other code refresh that list. onCreate
 * resolves the chat user id from the intent, loads the list from a fresh ChatDatabase and binds it
 * to the list view. The list, adapter and database are static, so refreshServiceList can reload
 * the list from outside once this screen exists. Two public static flags are set: visibleState
 * becomes 0 on creation and destroyed becomes 1 on destruction.
 */
package com.lorrolor.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.lorrolor.IdRes;
import com.lorrolor.LayoutRes;
import com.lorrolor.db.ChatDatabase;
import com.dortavel.util.DeviceInfo;
import com.lorrolor.storage.ChatStore;
import com.lorrolor.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class Listservice extends Activity {
	static List serviceList;					//定义一个List数组
	static ServiceAdapter serviceAdapter;		//服务列表适配器
	static ChatStore chatStore ; 				//用于文件存储
	static ChatDatabase chatDatabase;			//用于数据储存
	/**
	 * Set to 0 by onCreate; nothing in this class sets it back to 1.
	 */
	public static int visibleState = 1; 		//定义可见状态
	static String chatUserId = null; 			//会话用户ID
	/**
	 * Set to 1 by onDestroy and never reset here, so it stays 1 once any instance has been
	 * destroyed.
	 */
	public static int destroyed = 0; 			//定义消失状态转化数字
	ImageView backButton; 						//定义普通图片
	Boolean firstLoad = true; 					//定义启动状态
	MyListView serviceListView; 				//定义列表视图
	String chatFlag; 							//定义标记字符串
	String userId = null; 						//定义用户ID

	//刷新服务列表
	public static void refreshServiceList() {
		// Does nothing until onCreate has built both the list and the adapter. The contents are
		// then replaced wholesale from the database.
		if ((serviceList != null) && (serviceAdapter != null)) {
			serviceList.clear();
			serviceList.addAll(chatDatabase.getServiceList(chatUserId)); //添加服务列表
			serviceAdapter.notifyDataSetChanged();
		}
	}
	//关联组件
	private void bindViews() {
		backButton = (ImageView) findViewById(IdRes.sdt_list_back);
		serviceListView = (MyListView) findViewById(IdRes.sdk_service_list);
		backButton.setOnClickListener(new ServiceBackListener(this));
		serviceAdapter = new ServiceAdapter(this);
		serviceListView.setAdapter(serviceAdapter);
		serviceListView.setOnItemClickListener(new ServiceItemListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.left); //加载布局
		visibleState = 0;
		chatStore = new ChatStore(this);
		chatDatabase = new ChatDatabase(chatStore);
		Intent intent = getIntent();
		this.chatFlag = intent.getStringExtra("useridchat");
		// Only "useridchat" == "0" composes site + "_ISME9754_" + user with a guest fallback; any
		// other value takes the "userid" extra as the full id, null included.
		if ("0".equals(this.chatFlag)){
			try{
				this.userId = intent.getStringExtra("userid");
				if (this.userId == null)
					this.userId = ("guest" + DeviceInfo.getPcId(this));
				else if ("".equals(this.userId))
					this.userId = ("guest" + DeviceInfo.getPcId(this));
			}catch (Exception e){
				this.userId = ("guest" + DeviceInfo.getPcId(this));
			}
			chatUserId = DeviceInfo.getSiteId(this) + "_ISME9754_" + this.userId;
		} else {
			chatUserId = intent.getStringExtra("userid");
		}
		// Filled before bindViews so the adapter sees the stored services on first draw.
		serviceList = new ArrayList();
		serviceList.addAll(chatDatabase.getServiceList(chatUserId));
		bindViews();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyed = 1;
	}

}
