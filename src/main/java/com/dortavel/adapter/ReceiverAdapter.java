/*
 * Shows a list of receive addresses, marks the default one, and reports taps through an
 * AddressClickListListener. Tapping the edit icon calls click with action 1 and the fromType from
 * the constructor. Tapping the address area calls click with action 2 and 0. Rows reuse their
 * views through a ViewHolder, and both listeners are attached again on every getView.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.ReceiveAddressBean;
import com.dortavel.util.AddressClickListListener;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;

import java.util.ArrayList;

public class ReceiverAdapter extends BaseAdapter {
	/**
	 * The same list object the caller passed in, so changes the caller makes show once the list
	 * view refreshes.
	 */
	private ArrayList<ReceiveAddressBean> addressList;
	private AddressClickListListener clickListener;
	private LayoutInflater inflater;
	/**
	 * Passed back only with edit taps; address-area taps always send 0.
	 */
	private int fromType;

	public ReceiverAdapter(Context context,
			ArrayList<ReceiveAddressBean> addresslist,
			AddressClickListListener clickListener, int fromType) {
		this.addressList = addresslist;
		this.inflater = LayoutInflater.from(context);
		this.clickListener = clickListener;
		this.fromType = fromType;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ReceiveAddressBean address = addressList.get(position);
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.receiver_address_list_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
			FontsManager.changeFonts(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Visibility is set both ways so a reused row does not keep the previous row's default
		// mark; INVISIBLE keeps the flag's space in the row.
		if (address.GetDef) {
			holder.defualtAddress.setVisibility(View.VISIBLE);
		} else {
			holder.defualtAddress.setVisibility(View.INVISIBLE);
		}
		holder.realName.setText(address.ContactName);
		// The address line is built by Util from the bean alone; the contact name is set
		// separately above.
		String addr = Util.getGoodReceiverNoneRealNameString(addressList
				.get(position));
		holder.textView.setText(addr);
		// A new listener on every bind replaces the one a reused row carried, so each tap reports
		// the position this row now shows.
		holder.edit_address_imageview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickListener
						.click(position, 1, fromType);// 1:1,表示点编辑按钮编辑收货地址。
			}
		});
		holder.receiverLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickListener.click(position, 2, 0);// 2:表示点击地址区域，选择收货地址。
			}
		});
		return convertView;
	}

	class ViewHolder {
		TextView textView;
		ImageView edit_address_imageview;
		LinearLayout addressLayout;
		RelativeLayout receiverLayout;
		TextView realName;
		TextView defualtAddress;

		public ViewHolder(View view) {
			textView = (TextView) view.findViewById(R.id.receiver_content);
			receiverLayout = (RelativeLayout) view
					.findViewById(R.id.receiver_linear);
			realName = (TextView) view
					.findViewById(R.id.receiver_content_real_name_textview);
			defualtAddress = (TextView) view
					.findViewById(R.id.defulat_address_flag);
			edit_address_imageview = (ImageView) view
					.findViewById(R.id.edit_address_imageview);
			addressLayout = (LinearLayout) view.findViewById(R.id.address_linear);
		}

	}
}
