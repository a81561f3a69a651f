package com.dortavel.babydate.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 类似于Adapter的类，主要用于WheelView初始化信息
 */
public interface WheelViewAdapter {
	// 获取条目数量
	public int getItemsCount();

	// 获取指定下表的内容
	public View getItem(int index, View convertView, ViewGroup parent);

	// 没有元素的条目时，会显示这项，一般和‘Items to show’设置出来的空白部分是相同的颜色/背景，以遮蔽“上”和“下”两个多余的条目
	public View getEmptyItem(View convertView, ViewGroup parent);

	// 注册适配器
	public void registerDataSetObserver(DataSetObserver observer);

	// 注销适配器
	public void unregisterDataSetObserver(DataSetObserver observer);
}
