/*
 * Backs the grouped city list: each row shows the city name, and the letter header shows only on
 * the first row of its group. That row is found by scanning from the top for the first item whose
 * sort letter matches. updateListView swaps in a new list and refreshes.
 */
package com.dortavel.sortlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.UserSelectLocationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 按拼音分组的城市列表：每组第一行显示首字母
 */
public class SortAdapter extends BaseAdapter {
	private final Context mContext;
	private List<UserSelectLocationBean> list;

	public SortAdapter(Context context, ArrayList<UserSelectLocationBean> list) {
		this.mContext = context;
		this.list = list;
	}

	/** 列表内容换成 list（搜索过滤后） */
	public void updateListView(List<UserSelectLocationBean> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/** 首字母为 section 的第一项的位置，没有时为 -1 */
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			String letters = list.get(i).getSortLetters();
			// Because the scan finds only the first match, each letter gets one header, so the
			// list should already be sorted by letter, for example with PinyinComparator.
			if (letters != null && letters.length() > 0 && Character.toUpperCase(letters.charAt(0)) == section) {
				return i;
			}
		}
		return -1;
	}

	private int getSectionForPosition(int position) {
		String letters = list.get(position).getSortLetters();
		// The section is the first letter's char code, or -1 when there is no letter.
		return letters == null || letters.length() == 0 ? -1 : letters.charAt(0);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(R.layout.city_sort_list_item, parent, false);
		}
		UserSelectLocationBean bean = list.get(position);
		TextView letter = (TextView) view.findViewById(R.id.tv_letter);
		TextView title = (TextView) view.findViewById(R.id.title);
		int section = getSectionForPosition(position);
		// Section -1 never matches in getPositionForSection, so a row without a letter gets no
		// header.
		if (position == getPositionForSection(section)) {
			letter.setVisibility(View.VISIBLE);
			letter.setText(bean.getSortLetters());
		} else {
			letter.setVisibility(View.GONE);
		}
		title.setText(bean.city);
		return view;
	}
}
