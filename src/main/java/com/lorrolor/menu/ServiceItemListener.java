/*
 * Opens the chat window for the tapped reception group. It passes the group's setting id, seller
 * id and name, plus the list's user id.
 */
package com.lorrolor.menu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorrolor.db.ServiceItem;

/**
 * 在服务列表里选中一个接待组：打开与它的聊天窗口
 */
class ServiceItemListener implements AdapterView.OnItemClickListener {
	private final Listservice listservice;

	ServiceItemListener(Listservice listservice) {
		this.listservice = listservice;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// getItemAtPosition goes through the adapter's getItem, so this is the ServiceItem shown
		// in that row.
		ServiceItem item = (ServiceItem) parent.getItemAtPosition(position);
		Intent intent = new Intent(listservice, Chat.class);
		intent.putExtra("settingid", item.settingId);
		intent.putExtra("sellerid", item.sellerId);
		intent.putExtra("group", item.name);
		// chatUserId 已是 siteid_ISME9754_userid 形式
		intent.putExtra("useridup", "1");
		intent.putExtra("userid", Listservice.chatUserId);
		listservice.startActivity(intent);
	}
}
