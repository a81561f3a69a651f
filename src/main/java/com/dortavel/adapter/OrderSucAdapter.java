/*
 * Shows one short summary row per order placed, with the order number, a delivery label cut to ten
 * characters, and the amount paid. Rows are inflated once and reused through a view holder that
 * caches the three text views.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.NewOrderBean;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;

import java.util.ArrayList;

public class OrderSucAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<NewOrderBean> orderBeans;
	private Context context;

	public OrderSucAdapter(Context context, ArrayList<NewOrderBean> objects) {
		this.orderBeans = objects;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return orderBeans.size();
	}

	@Override
	public Object getItem(int position) {
		// The position is returned as both item and id, so neither refers to the order object.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;

		// Because the count equals the list size, position is always below it and the modulo
		// leaves it unchanged. With an empty list no rows are requested, so it never divides by
		// zero.
		NewOrderBean bean = orderBeans.get(position % orderBeans.size());

		if (convertView == null) {
			viewHolder = new ViewHolder();
			// Inflating against the parent with attach set to false lets the row take list layout
			// params without being added to the list twice.
			convertView = inflater.inflate(R.layout.order_succes_item, parent, false);
			viewHolder.orderCode = (TextView) convertView.findViewById(R.id.orderCode);
			viewHolder.fhArea = (TextView) convertView.findViewById(R.id.fhArea);
			viewHolder.totalPrice = (TextView) convertView.findViewById(R.id.total_amount);
			convertView.setTag(viewHolder);
			FontsManager.changeFonts(convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.orderCode.setText("订单号:" + bean.OrderNo);
		// Labels longer than ten characters are cut. For example, a 12-character label shows its
		// first ten characters and "...", while a label of exactly ten characters is shown whole.
		viewHolder.fhArea.setText(bean.DeliveryShow.length() > 10 ? bean.DeliveryShow.substring(0, 10) + "..." : bean.DeliveryShow);
		viewHolder.totalPrice.setText(Util.getPriceString(bean.PayPrice));

		return convertView;
	}

	private class ViewHolder {
		TextView orderCode;
		TextView fhArea;
		TextView totalPrice;
	}

}
