/*
 * Shows one name per row from a list of AddressBean, reusing recycled rows and only resetting
 * their text.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.AddressBean;

import java.util.ArrayList;

/**
 * 省市区选择列表（地址弹窗、售后申请的原因列表）
 */
public class AddressAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private ArrayList<AddressBean> mList;

	/**
	 * 列表对象由调用方持有：setData 换的是这个对象的内容，调用方按位置取到的总是正在显示的那一级
	 */
	public AddressAdapter(Context context, ArrayList<AddressBean> list) {
		mInflater = LayoutInflater.from(context);
		// A null list is replaced by an empty one, so the count starts at 0.
		mList = list != null ? list : new ArrayList<AddressBean>();
	}

	public void setData(ArrayList<AddressBean> list) {
		// Passing the adapter's own list must return early: clearing it first would empty the
		// source, and addAll would then add nothing.
		if (list == mList) {
			return;
		}
		// The held object is refilled in place, never replaced, and nothing is notified here, so
		// the caller has to trigger the redraw.
		mList.clear();
		if (list != null) {
			mList.addAll(list);
		}
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.address_list_item, parent, false);
		}
		TextView name = (TextView) convertView.findViewById(R.id.addressNameText);
		name.setText(mList.get(position).Name);
		return convertView;
	}
}
