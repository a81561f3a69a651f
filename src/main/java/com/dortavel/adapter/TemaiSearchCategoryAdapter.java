/*
 * Lists search categories under section headers taken from each TemaiSearchBean's title field. It
 * uses the same list item layout as the brand search list and adds a selector background. A header
 * is shown when a row's title differs from the previous row's, and the divider shows when the next
 * row has the same title, so sections form from runs of equal adjacent titles.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.TemaiSearchBean;
import com.dortavel.util.FontsManager;

import java.util.ArrayList;

public class TemaiSearchCategoryAdapter extends BaseAdapter {

	private ArrayList<TemaiSearchBean> data;
	private LayoutInflater inflater;
	private Context context;

	public TemaiSearchCategoryAdapter(ArrayList<TemaiSearchBean> data,
			Context context) {
		this.data = data;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Appends in order and refreshes only when something was added; a null or empty list is
	 * ignored.
	 */
	public void addData(ArrayList<TemaiSearchBean> datas) {
		if (datas != null && datas.size() > 0) {
			for (TemaiSearchBean bean : datas) {
				data.add(bean);
			}
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.temai_search_listitem,
					null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
			
			// The background is set once per inflated row and is kept when the row is recycled.
			convertView.setBackgroundResource(R.drawable.temai_search_item_selector);
			FontsManager.changeFonts(convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The first row always shows its header.
		if (position == 0) {
			viewHolder.titleLayout.setVisibility(View.VISIBLE);
		} else {
			// For example, titles 'Shoes', 'Shoes', 'Bags' hide the header on row 1 and show it on
			// row 2.
			String lastTitle = data.get(position - 1).title;
			String curTitle = data.get(position).title;
			// If either title is null, the header keeps whatever visibility it had before.
			if (lastTitle != null && curTitle != null) {
				if (lastTitle.equals(curTitle)) {
					viewHolder.titleLayout.setVisibility(View.GONE);
				} else {
					viewHolder.titleLayout.setVisibility(View.VISIBLE);
				}
			}
			if ((position + 1) < getCount()) {
				String nextTitle = data.get(position + 1).title;
				// A null curTitle hides the divider.
				if (curTitle != null && curTitle.equals(nextTitle)) {
					viewHolder.line.setVisibility(View.VISIBLE);
				} else {
					viewHolder.line.setVisibility(View.GONE);
				}
			}
		}
		// An empty title always hides the header, overriding the checks above.
		if("".equals(data.get(position).title)){
			viewHolder.titleLayout.setVisibility(View.GONE);
		}
		// titleText is filled even when its header is hidden.
		viewHolder.titleText.setText(data.get(position).title);
		viewHolder.keyText.setText(data.get(position).Name);

		return convertView;
	}

	private class ViewHolder {
		public TextView titleText;
		public View titleLayout;
		public View line;
		public TextView keyText;

		public ViewHolder(View view) {
			titleText = (TextView) view.findViewById(R.id.titleText);
			titleLayout = view.findViewById(R.id.titleLayout);
			line = view.findViewById(R.id.line);
			keyText = (TextView) view.findViewById(R.id.searchKeyText);
		}
	}
}
