package com.dortavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有一页页追加的数据列表，子类只需实现 getExView 绘制每一行。
 */
public abstract class MyzjBaseAdapter<T> extends BaseAdapter {
	protected Context context;
	protected LayoutInflater layoutInflater;
	private ArrayList<T> list = new ArrayList<T>();

	public MyzjBaseAdapter(Context context) {
		this.context = context;
		this.layoutInflater = LayoutInflater.from(context);
	}

	public Context getContext() {
		return context;
	}

	/** 当前数据列表（同一对象，改动后需 notifyDataSetChanged） */
	public ArrayList<T> getList() {
		return list;
	}

	/** 追加一页数据并刷新 */
	public void appendToList(List<T> data) {
		if (data != null) {
			list.addAll(data);
			notifyDataSetChanged();
		}
	}

	/** 清空数据并刷新 */
	public void clear() {
		list.clear();
		notifyDataSetChanged();
	}

	/** 按地址异步加载图片到 ImageView */
	protected void loadImage(String url, ImageView imageView) {
		ImageLoader.getInstance().displayImage(url, imageView);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getExView(position, convertView, parent);
	}

	protected abstract View getExView(int position, View convertView, ViewGroup parent);
}
