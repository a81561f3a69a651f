package com.dortavel.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * 商品列表适配器的基类：单列(ProductDisplayAdapter)和双列(ProductListAdapter)两种展示方式共用，
 * 商品列表页切换展示模式时只换适配器，分页数据照样通过 clear/addData 填入。
 */
public abstract class ProductsAdapter<T> extends BaseAdapter {

	// 当前展示的商品数据
	protected ArrayList<T> productList = new ArrayList<T>();

	/**
	 * 追加一页数据
	 */
	public abstract void addData(ArrayList<T> list);

	/**
	 * 清空数据
	 */
	public abstract void clear();

	public abstract ArrayList<T> getDatas();

	/**
	 * 子类生成每一行的视图
	 */
	protected abstract View getWrapperView(int position, View convertView,
			ViewGroup parent);

	@Override
	public int getCount() {
		return productList.size();
	}

	@Override
	public Object getItem(int position) {
		return productList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getWrapperView(position, convertView, parent);
	}
}
