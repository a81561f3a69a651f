/*
 * Lists orders that can be commented on, showing status, time, order number and total per row.
 * Tapping a row opens the purchase history screen for that order, but orders of type 2 only show a
 * toast. addData appends more orders to the list given at construction and refreshes.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.OrderBean;
import com.dortavel.util.FontsManager;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;

import java.util.ArrayList;

public class CommentEnableOrderAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater mInflater;
	private ArrayList<OrderBean> orderVOs;

	public CommentEnableOrderAdapter(Context context, ArrayList<OrderBean> orderVOs) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.orderVOs = orderVOs;
	}

	/**
	 * Null or empty input is ignored and skips the refresh; otherwise orders are appended in place
	 * to the constructor's list.
	 */
	public void addData(ArrayList<OrderBean> orders) {
		if (orders != null && orders.size() > 0) {
			for (OrderBean bean : orders) {
				orderVOs.add(bean);
			}

			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return orderVOs.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderBean orderBean = orderVOs.get(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.commentenable_order_list_item, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);

			FontsManager.changeFonts(convertView);
		}else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Only the first row has 10 dp top padding; every row keeps 10 dp at the bottom, so the
		// gap between rows is 10 dp, not 20. Both branches set all four sides, which resets
		// recycled views.
		if (position == 0) {
			viewHolder.containerLayout.setPadding(Util.dp2px(context, 10), Util.dp2px(context, 10), Util.dp2px(context, 10), Util.dp2px(context, 10));
		} else {
			viewHolder.containerLayout.setPadding(Util.dp2px(context, 10), Util.dp2px(context, 0), Util.dp2px(context, 10), Util.dp2px(context, 10));
		}

		// Each line is a localized label, spaces and the raw field value, with the total formatted
		// by Util.getPriceString.
		String orderDes = context.getResources().getString(R.string.order_status) + "  " + orderBean.Status;
		viewHolder.statusText.setText(orderDes); 
		viewHolder.timeText.setText(context.getResources().getString(R.string.order_time) + "  " + orderBean.CreateTime);
		viewHolder.numText.setText(context.getResources().getString(R.string.order_num) + "      " + orderBean.OrderCode);
		viewHolder.feeText.setText(context.getResources().getString(R.string.order_totalfee) + "  " + Util.getPriceString(orderBean.OrderTotal));

		// A new listener per bind captures the current order, replacing any left on a recycled
		// row.
		convertView.setOnClickListener(new ItemClickListenere(orderBean));

		return convertView;
	}

	private class ViewHolder {
		public TextView statusText, timeText, numText, feeText;
		public LinearLayout containerLayout;

		public ViewHolder(View convertView) {
			statusText = (TextView) convertView.findViewById(R.id.myorder_list_item_statusText);
			timeText = (TextView) convertView.findViewById(R.id.myorder_list_item_timeText);
			numText = (TextView) convertView.findViewById(R.id.myorder_list_item_numText);
			feeText = (TextView) convertView.findViewById(R.id.myorder_list_item_feeText);
			containerLayout = (LinearLayout) convertView.findViewById(R.id.myorder_text_layout);
		}
	}

	private class ItemClickListenere implements View.OnClickListener {
		private OrderBean bean;

		public ItemClickListenere(OrderBean bean) {
			this.bean = bean;
		}

		@Override
		public void onClick(View view) {
			// Orders of type 2 show a toast and open nothing.
			if (bean.OrderType == 2) {
				ToastUtil.show(context, "特卖订单暂不支持评论");
			} else {
				Intent intent = new Intent("com.dortavel.BuyHistroyListActivity");
				// Putting the OrderBean as an extra requires it to be Serializable or Parcelable;
				// the screen is resolved by action string.
				intent.putExtra("order_bean", bean);
				context.startActivity(intent);
			}
		}
	}

}
