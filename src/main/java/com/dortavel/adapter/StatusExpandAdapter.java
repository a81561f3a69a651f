/*
 * Shows a list of OneStatusEntity entries as the groups of an expandable list that has no
 * children. Each group row shows the entry's completion time and a status icon. The isNewOrder
 * flag, set through setIsNewOrder, decides which of the first two rows get the title color for
 * their time, while rows from 2 on use grey. Group 1 gets a different icon from every other group.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.OneStatusEntity;
import com.dortavel.bean.TwoStatusEntity;
import com.dortavel.util.FontsManager;

import java.util.List;

public class StatusExpandAdapter extends BaseExpandableListAdapter {

	private LayoutInflater inflater = null;
	private List<OneStatusEntity> oneList;
	private Context context;

	public StatusExpandAdapter(Context context, List<OneStatusEntity> oneList) {
		this.oneList = oneList;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context=context;
	}


	/**
	 * Only getGroupView reads this flag, so a change appears when the list next redraws its group
	 * rows.
	 */
	private boolean isNewOrder;
	public void setIsNewOrder(boolean isNewOrder){
		this.isNewOrder=isNewOrder;
	}
	
	@Override
	public int getGroupCount() {
		return this.oneList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// No group has children, so expanding a group shows nothing and getChild returns null.
		return 0;
	}

	@Override
	public OneStatusEntity getGroup(int groupPosition) {
		return this.oneList.get(groupPosition);
	}

	@Override
	public TwoStatusEntity getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are positions, so they do not stay attached to an entry when the data changes.
		return false;
	}

	/**
	 * This single field is overwritten on every getGroupView call, and it is not stored as the
	 * row's tag.
	 */
	GroupViewHolder holder;

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		// A new holder is made on each call and the child views are looked up again, whether or
		// not the row was recycled.
		holder = new GroupViewHolder();

		if (convertView == null) {
			// The row is inflated with no parent, and fonts are changed only for newly inflated
			// rows.
			convertView = inflater.inflate(R.layout.one_status_item, null);
			FontsManager.changeFonts(convertView);
		}

		holder.imageView = (ImageView) convertView.findViewById(R.id.imageView1);
		holder.groupName = (TextView) convertView
				.findViewById(R.id.one_status_name);
		holder.one_complete_time = (TextView) convertView
				.findViewById(R.id.one_complete_time);
		holder.one_complete_time.setText(oneList.get(groupPosition)
				.getCompleteTime());
		
		// With isNewOrder set, groups 0 and 1 both use the title color. Without it, only group 0
		// uses the title color and group 1 is grey (#999999). Groups from 2 on are grey in both
		// cases; for example, with isNewOrder false, group 1 is grey.
		if(groupPosition==0||groupPosition==1){
			if(isNewOrder){
				holder.one_complete_time.setTextColor(context.getResources().getColor(R.color.title_color));
				if(groupPosition==0){
					holder.imageView.setVisibility(View.VISIBLE);
				}else{
					holder.imageView.setVisibility(View.VISIBLE);
				}
			}else{
				if(groupPosition==0){
					holder.one_complete_time.setTextColor(context.getResources().getColor(R.color.title_color));
				}else{
					holder.one_complete_time.setTextColor(Color.parseColor("#999999"));
				}
				
				holder.imageView.setVisibility(View.VISIBLE);
			}
			
		}else{
			holder.one_complete_time.setTextColor(Color.parseColor("#999999"));
			holder.imageView.setVisibility(View.VISIBLE);
		}
		
			// Group 1 shows the logistic_loast_icon, and every other group shows the process icon.
			if(groupPosition==1){
				holder.imageView.setImageResource(R.drawable.logistic_loast_icon);
			}else{
				holder.imageView.setImageResource(R.drawable.logistic_process_icon);
			}
			
		
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// Returns the given view unchanged, because getChildrenCount reports no children.
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	private class GroupViewHolder {
		public ImageView imageView;
		TextView groupName;
		public TextView one_complete_time;
	}
}
