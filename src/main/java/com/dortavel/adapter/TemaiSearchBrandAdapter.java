/*
 * Lists brands grouped under one-character headers, each taken from the first character of the
 * entry's name. Only neighbouring rows are compared, so a header appears once for each run of
 * adjacent names that share a first character. A divider line shows when the next row has the same
 * first character. Tapping a row starts the activity for the SpecialSaleProductListActivity action
 * with the brand's ID and name, and records an event through GAUtils.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.PinyinAndTemaiSearchBean;
import com.dortavel.bean.TemaiSearchBean;
import com.dortavel.util.FontsManager;
import com.dortavel.util.GAUtils;

import java.util.ArrayList;

public class TemaiSearchBrandAdapter extends BaseAdapter {

	private ArrayList<PinyinAndTemaiSearchBean> data;
	private LayoutInflater inflater;
	private Context context;

	public TemaiSearchBrandAdapter(ArrayList<PinyinAndTemaiSearchBean> data,
			Context context) {
		this.data = data;
		inflater = LayoutInflater.from(context);
		this.context=context;
	}

	/**
	 * Appends in order and refreshes only when something was added.
	 */
	public void addData(ArrayList<PinyinAndTemaiSearchBean> datas) {
		if (datas != null && datas.size() > 0) {
			for (PinyinAndTemaiSearchBean bean : datas) {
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
			FontsManager.changeFonts(convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The first row always shows its header, and its divider depends only on the next row.
		if (position == 0) {
			viewHolder.titleLayout.setVisibility(View.VISIBLE);
			if((position + 1)< getCount()){
				String curTitle = data.get(position).name.substring(0,1);
				String nextTitle = data.get(position + 1).name.substring(0,1);
				if (curTitle.equals(nextTitle)) {
					viewHolder.line.setVisibility(View.VISIBLE);
				} else {
					viewHolder.line.setVisibility(View.GONE);
				}
			}
			
		} else {
			// substring(0,1) needs a non-empty name. For example, a previous name 'Apple' and a
			// current name 'Avon' both give 'A', so the header is hidden.
			String lastTitle = data.get(position - 1).name.substring(0,1);
			String curTitle = data.get(position).name.substring(0,1);
			if (lastTitle != null && curTitle != null) {
				if (lastTitle.equals(curTitle)) {
					viewHolder.titleLayout.setVisibility(View.GONE);
				} else {
					viewHolder.titleLayout.setVisibility(View.VISIBLE);
				}
			}

			// The divider shows when the next row shares the first character; for example, 'Avon'
			// followed by 'Axe' shows it.
			if ((position + 1) < getCount()) {
				String nextTitle = data.get(position + 1).name.substring(0,1);
				if (curTitle.equals(nextTitle)) {
					viewHolder.line.setVisibility(View.VISIBLE);
				} else {
					viewHolder.line.setVisibility(View.GONE);
				}
			}
		}
		viewHolder.titleText.setText(data.get(position).name.substring(0,1));
		viewHolder.keyText.setText(data.get(position).bean.Name);
		// A new listener is attached on every bind, so a recycled row opens the brand it now
		// shows.
		viewHolder.keyLayout.setOnClickListener(new KeyLayoutOnClickListener(
				data.get(position).bean));

		return convertView;
	}

	private class KeyLayoutOnClickListener implements View.OnClickListener {

		private TemaiSearchBean bean;

		public KeyLayoutOnClickListener(TemaiSearchBean bean) {
			this.bean = bean;
		}

		@Override
		public void onClick(View view) {
			// This is an implicit intent built from an action string, so it opens whichever
			// activity declares that action.
			Intent intent = new Intent(
					"com.dortavel.SpecialSaleProductListActivity");
			// The brand ID is passed as a string under the FlashId key.
			intent.putExtra("FlashId", String.valueOf(bean.ID));
			intent.putExtra("name", bean.Name);
			context.startActivity(intent);
			GAUtils.staticEvent(context, "t_brand", "t_deal", bean.ID+"");
		}
	}

	private class ViewHolder {
		public TextView titleText;
		public View titleLayout;
		public View line;
		public TextView keyText;
		public View keyLayout;

		public ViewHolder(View view) {
			titleText = (TextView) view.findViewById(R.id.titleText);
			titleLayout = view.findViewById(R.id.titleLayout);
			line = view.findViewById(R.id.line);
			keyText = (TextView) view.findViewById(R.id.searchKeyText);
			keyLayout = view.findViewById(R.id.keyLayout);
		}
	}
}
