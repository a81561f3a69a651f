package com.lorrolor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 聊天窗口和服务列表用的列表
 */
public class MyListView extends ListView {

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
