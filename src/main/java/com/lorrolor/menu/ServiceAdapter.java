/*
 * Adapts Listservice's static service list for a ListView. Each row is a vertical layout built in
 * code, holding the group name over its last message.
 */
package com.lorrolor.menu;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrolor.db.ServiceItem;

/**
 * 服务列表适配器：每行显示接待组名称和最后一条消息
 */
class ServiceAdapter extends BaseAdapter {
	private final Listservice listservice;

	ServiceAdapter(Listservice listservice) {
		this.listservice = listservice;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the view can be bound before the list loads.
		return Listservice.serviceList == null ? 0 : Listservice.serviceList.size();
	}

	@Override
	public Object getItem(int position) {
		// Not null-checked, and only reached for positions below getCount.
		return Listservice.serviceList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = (LinearLayout) convertView;
		if (row == null) {
			// 12 dp is converted to pixels for the screen, so a density of 2.0 gives 24 px of
			// padding.
			int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
					listservice.getResources().getDisplayMetrics());
			row = new LinearLayout(listservice);
			row.setOrientation(LinearLayout.VERTICAL);
			row.setPadding(padding, padding, padding, padding);
			TextView name = new TextView(listservice);
			name.setTextSize(16);
			name.setTextColor(Color.BLACK);
			TextView last = new TextView(listservice);
			last.setTextSize(13);
			last.setTextColor(Color.DKGRAY);
			last.setSingleLine(true);
			row.addView(name);
			row.addView(last);
		}
		// Recycled rows keep child 0 as the name and child 1 as the last message, so any change to
		// the row layout has to keep those indices.
		ServiceItem item = (ServiceItem) getItem(position);
		((TextView) row.getChildAt(0)).setText(item.name);
		((TextView) row.getChildAt(1)).setText(item.lastMessage == null ? "" : item.lastMessage);
		return row;
	}
}
