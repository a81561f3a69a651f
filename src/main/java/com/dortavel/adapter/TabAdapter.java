/*
 * Builds a row of tab labels from a string array for a CenterLockHorizontalScrollview, with the
 * first tab colored orange. Tapping a tab recenters the scroll view on it, recolors the tabs and
 * reports the tab's label and index to the IBrandListener. Each newly inflated title view is
 * appended to tabColor, and the click handler walks that list to reset every tab to black before
 * coloring the tapped one orange.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.custom.CenterLockHorizontalScrollview;
import com.dortavel.util.FontsManager;
import com.dortavel.util.IBrandListener;

import java.util.ArrayList;

public class TabAdapter extends BaseAdapter {
	/**
	 * getView fills this list in inflation order. The click loop reads its first tab.length
	 * entries, so at least that many rows must have been inflated.
	 */
	public ArrayList<TextView> tabColor = new ArrayList<TextView>();
	public String[] tab;
	public CenterLockHorizontalScrollview mTab;
	public IBrandListener listener;
	public Context context;

	public TabAdapter(Context context, String[] tab,
			CenterLockHorizontalScrollview mTab, IBrandListener listener) {
		this.context = context;
		this.tab = tab;
		this.mTab = mTab;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return tab.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View view;
		if (convertView == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.home_tab_item, null);

			holder.linear = (LinearLayout) view
					.findViewById(R.id.cate_item_linear);
			holder.title = (TextView) view.findViewById(R.id.cateItem);
			tabColor.add(holder.title);
			view.setTag(holder);
			
			FontsManager.changeFonts(view);
			
		} else {
			holder = (ViewHolder) convertView.getTag();
			view = (RelativeLayout) convertView;
		}
		holder.title.setText(tab[position]);
		// Only position 0 is set to orange here; other positions keep whatever color their view
		// already had.
		if (position == 0) {
			holder.title.setTextColor(context.getResources().getColor(
					R.color.orange_mybg));
		}
		
		// Padding depends on the number of tabs: fewer than 3 tabs get 25 pixels on each side,
		// exactly 3 get 20, and 4 or more keep the layout's padding.
		if(tab.length<3){
			holder.title.setPadding(25, 0, 25, 0);
		}else if(tab.length >2 && tab.length <4){
			holder.title.setPadding(20, 0, 20, 0);
		}
		
		// Final copies let the anonymous listener capture this row's holder and position.
		final ViewHolder holdertemp = holder;
		final int pos = position;
		holder.linear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The steps run in this order: every tab is reset to black, then the tapped tab is
				// colored orange, then the listener receives its label and index.
				mTab.setCenter(pos);
				for (int i = 0; i < tab.length; i++) {
					tabColor.get(i).setTextColor(
							context.getResources().getColor(R.color.black));
				}
				holdertemp.title.setTextColor(context.getResources()
						.getColor(R.color.orange_mybg));
				listener.onChange(tab[pos], pos);
			}
		});

		return view;
	}

	private class ViewHolder {
		public LinearLayout linear;
		public TextView title;
		public TextView line;
	}

}
