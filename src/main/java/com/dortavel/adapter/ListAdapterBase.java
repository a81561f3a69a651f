/*
 * Base adapter that shows data either one item per row (list mode) or two items per row (grid
 * mode), chosen by listType. getCount halves the item count, rounding up, in grid mode. getView
 * inflates the layout for the current mode, applies FontsManager once, then calls bindListView
 * with one item or bindGridView with a pair. Subclasses provide only the two bind methods.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dortavel.net.image.ImageLoaderUtil;
import com.dortavel.util.FontsManager;

import java.util.ArrayList;

/**
 * @用途 列表和表格形式的基类
 * 
 */
public abstract class ListAdapterBase<T> extends BaseAdapter {
	/*列表创建对象*/
	private LayoutInflater mInflater;
	/*列表数据对象*/
	private ArrayList<T> mListData;
	/*上下文对象*/
	protected Context mContext;
	/**
	 * Kept for subclasses to load images inside their bind methods.
	 */
	protected ImageLoaderUtil imageLoaderUtil;
	/*列表项和表格的layout*/
	private int listItemLayout;
	/**
	 * Layout used for each two-item row in grid mode.
	 */
	private int gridItemLayout;
	/* 判断列表的类型 true:列表；false:表格 */
	private boolean listType = true;

	public ListAdapterBase(Context context, ArrayList<T> data,
			ImageLoaderUtil imageLoaderUtil, int listItemLayout,
			int gridItemLayout) {
		// Defaults to list mode.
		this(context, data, imageLoaderUtil, listItemLayout, gridItemLayout,
				true);
	}

	public ListAdapterBase(Context context, ArrayList<T> data,
			ImageLoaderUtil imageLoaderUtil, int listItemLayout,
			int gridItemLayout, boolean listType) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		this.mListData = data;
		this.imageLoaderUtil = imageLoaderUtil;
		this.listItemLayout = listItemLayout;
		this.gridItemLayout = gridItemLayout;
		this.listType = listType;
	}

	/**
	 * 获得总个数     
	 */
	@Override
	public int getCount() {
		// In grid mode the count rounds up, e.g. 5 items give 5 / 2 + 1 = 3 rows.
		int size = 0;
		if (!listType) {
			// 表格每行两项
			if (mListData.size() % 2 == 0) {
				size = mListData.size() / 2;
			} else {
				size = mListData.size() / 2 + 1;
			}
		} else {
			size = mListData.size();
		}
		return size;
	}

	@Override
	public T getItem(int position) {
		// Indexes the data list directly, with no halving for grid rows.
		return mListData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public Context getContext() {
		return mContext;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// Fonts are applied only to newly inflated views; recycled ones already carry them.
		if (convertView == null) {
			vi = newItemView(parent);
			FontsManager.changeFonts(vi);
		}
		if (listType) {
			bindListView(vi, mListData.get(position));
		} else {
			// Maps row r to items 2r and 2r + 1. With 5 items: row 1 binds items 2 and 3, and row
			// 2 binds item 4 with a null second item. With 1 item, row 0 skips the doubling and
			// binds item 0 alone.
			T itemTwo = null;
			if (mListData.size() - 1 >= position + 1) {
				position *= 2;
				if (position + 1 < mListData.size()) {
					itemTwo = mListData.get(position + 1);
				}
			}
			bindGridView(vi, mListData.get(position), itemTwo);
		}
		return vi;
	}

	public View newItemView(ViewGroup viewParent) {
		// Inflating against the parent without attaching gives the row the parent's layout params.
		return listType ? mInflater.inflate(listItemLayout, viewParent, false)
				: mInflater.inflate(gridItemLayout, viewParent, false);
	}

	public abstract void bindListView(View view, T item);

	public abstract void bindGridView(View view, T item, T itemTwo);

	  
	public boolean isListType() {
		return listType;
	}

	/**
	 * Both getCount and getView read this on every call, so a change shows on the adapter's next
	 * refresh; nothing is refreshed here.
	 */
	public void setListType(boolean listType) {
		this.listType = listType;
	}
}
