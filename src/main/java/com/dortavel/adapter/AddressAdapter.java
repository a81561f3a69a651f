package com.dortavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.AddressBean;
import com.dortavel.util.FontsManager;

import java.util.ArrayList;

/**
 * 地区选择列表（省、市、区逐级），一行一个名称。
 * setData 换掉的是构造时传入的那个列表里的内容：调用方点选时读的是自己手里的这个列表，
 * 所以它要和显示的一致。
 */
public class AddressAdapter extends BaseAdapter {
	private ArrayList<AddressBean> addressList;
	private LayoutInflater inflater;

	public AddressAdapter(Context context, ArrayList<AddressBean> addressList) {
		this.inflater = LayoutInflater.from(context);
		this.addressList = addressList == null ? new ArrayList<AddressBean>() : addressList;
	}

	public void setData(ArrayList<AddressBean> data) {
		if (data == addressList) {
			return;
		}
		addressList.clear();
		if (data != null) {
			addressList.addAll(data);
		}
	}

	@Override
	public int getCount() {
		return addressList.size();
	}

	@Override
	public Object getItem(int position) {
		return addressList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView name;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.address_list_item, null);
			FontsManager.changeFonts(convertView);
		}
		name = (TextView) convertView.findViewById(R.id.address_textview);
		name.setText(addressList.get(position).Name);
		return convertView;
	}
}
