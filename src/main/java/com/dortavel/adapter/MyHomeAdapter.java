/*
 * Builds the account-center page as a list of modules. Each row has a name, a description, an
 * optional icon and a grid of entries taken from the module's AccCenters. getView sizes that grid
 * by its entry count and builds a new inner MyHomeGridviewAdapter for each row it binds, and that
 * adapter draws each entry as a fixed-width cell. Rows and cells that have a ModUrl open their
 * target through ModuleUtils.jumpOtherActivity, using the activity passed to the outer
 * constructor. The outer list is the caller's own list object, and clear and appendToList change
 * it in place.
 */
package com.dortavel.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.QueryAccCenterConfigBean.AccCenterConfigs;
import com.dortavel.bean.QueryAccCenterConfigBean.AccCenters;
import com.dortavel.util.FontsManager;
import com.dortavel.util.ModuleUtils;
import com.dortavel.util.StringUtils;
import com.dortavel.view.DisplayUtil;
import com.dortavel.view.MyGridView;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

public class MyHomeAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<AccCenterConfigs> mList;
	private ArrayList<String> imgList;
	/**
	 * Grid adapter of the row that getView bound most recently with entries. Each such bind
	 * replaces it, so getGriwAdapter does not return the adapter of any particular row.
	 */
	private MyHomeGridviewAdapter ga;
	/**
	 * Screen width in pixels, read once in the constructor. Grid cell widths are divided from it.
	 */
	private int	screenWidth;
	private Activity activity;
	
	public ArrayList<AccCenterConfigs> getList() {
		return mList;
	}
	
	/**
	 * Empties the list object passed to the constructor, which the caller also holds, then
	 * redraws.
	 */
	public void clear(){
		mList.clear();
		this.notifyDataSetChanged();
	}
	
	/**
	 * Null is ignored. An empty list still triggers a redraw.
	 */
	public void appendToList(ArrayList<AccCenterConfigs> list){
		if(list!=null){
			mList.addAll(list);
			this.notifyDataSetChanged();
		}
	}
	
	public MyHomeAdapter(Context context,ArrayList<AccCenterConfigs> list, Activity activity){
		mContext = context;
		mList = list;
		this.activity = activity;
		//获取当前屏幕宽度
		screenWidth = DisplayUtil.getDisplayWidthPixels(mContext);
	}
	@Override
	public int getCount() {
		// A null list is reported as having no rows.
		return mList!=null?mList.size():0;
	}

	@Override
	public Object getItem(int position) {
		return mList!=null?mList.get(position):null;
	}

	public MyHomeGridviewAdapter getGriwAdapter() {
		return ga;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Views are looked up once per inflated row and kept in the tag. Fonts are changed only at
		// inflation, so recycled rows keep the fonts they already have.
		if(convertView == null){
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.my_home_adapter, null);
			viewHolder.myhome_content_ModName = (TextView) convertView.findViewById(R.id.myhome_content_ModName);
			viewHolder.myhome_content_ModDesc = (TextView) convertView.findViewById(R.id.myhome_content_ModDesc);
			viewHolder.myhome_content_ModIcon = (ImageView) convertView.findViewById(R.id.myhome_content_ModIcon);
			viewHolder.myhome_content_ModIcon_arrow = (ImageView) convertView.findViewById(R.id.myhome_content_ModIcon_arrow);
			viewHolder.myhome_content_GridView = (MyGridView) convertView.findViewById(R.id.myhome_content_GridView);
			viewHolder.myhome_content_all_layout = (LinearLayout) convertView.findViewById(R.id.myhome_content_all_layout);
			convertView.setTag(viewHolder);
            FontsManager.changeFonts(convertView);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final AccCenterConfigs bean = mList.get(position);
		if(bean!=null){
			viewHolder.myhome_content_ModName.setText(bean.ModName);
			viewHolder.myhome_content_ModDesc.setText(bean.ModDesc);
			// An empty icon URL hides the icon with GONE, so it takes no space. Otherwise
			// ImageLoader loads the image into the recycled view.
			if(!StringUtils.isEmpty(bean.ModIcon)){
				viewHolder.myhome_content_ModIcon.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(bean.ModIcon, viewHolder.myhome_content_ModIcon);
			}else{
				viewHolder.myhome_content_ModIcon.setVisibility(View.GONE);
            }
            // The arrow and the click listener are set only when ModUrl is present. Without a URL
            // the listener is cleared, so a recycled row does not open the earlier module.
            if (!StringUtils.isEmpty(bean.ModUrl)) {
                viewHolder.myhome_content_ModIcon_arrow.setVisibility(View.VISIBLE);
                // bean is final, so the listener captures this row's module. A new listener is set
                // on every bind, replacing the one left by the row's earlier use.
                viewHolder.myhome_content_all_layout.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ModuleUtils mu = new ModuleUtils(mContext);
                        mu.jumpOtherActivity(activity, bean.ModUrl, bean.ModUrl, null, null, 0, 0, 0, null, -1, -1, null, null, null, -1);
                    }
                });
            } else {
                viewHolder.myhome_content_ModIcon_arrow.setVisibility(View.GONE);
                viewHolder.myhome_content_all_layout.setOnClickListener(null);
            }
            // A row with no entries has the grid adapter of its recycled view cleared.
            if(bean.AccCenters!=null&&bean.AccCenters.size()>0){
				int width;
				// Fewer than four entries fill one line, for example 3 entries give 3 columns each
				// screenWidth/3 wide (1080/3 = 360). Four or more use 4 columns of screenWidth/4
				// (270 at 1080), and entries beyond four wrap into more grid rows. Integer
				// division drops any remainder pixels.
				if(bean.AccCenters.size()<4){
					viewHolder.myhome_content_GridView.setNumColumns(bean.AccCenters.size());
					width = screenWidth/bean.AccCenters.size();
				}else{
					viewHolder.myhome_content_GridView.setNumColumns(4);
					width = screenWidth/4;
				}
				// The grid adapter receives the bean's own AccCenters list, so its clear and
				// appendToList change that module's data.
				ga = new MyHomeGridviewAdapter(mContext, bean.AccCenters, width);
				viewHolder.myhome_content_GridView.setAdapter(ga);
			}else{
				viewHolder.myhome_content_GridView.setAdapter(null);
			}
		}
		return convertView;
	}
	public class ViewHolder {
		public TextView myhome_content_ModName;
		public TextView myhome_content_ModDesc;
		public ImageView myhome_content_ModIcon;
		public ImageView myhome_content_ModIcon_arrow;
		public LinearLayout myhome_content_all_layout;
		public MyGridView myhome_content_GridView;
	}
	
	/**
	 * Renders one module's entries as grid cells. It is an inner class, so its click listener can
	 * reach the outer adapter's activity.
	 */
	public class MyHomeGridviewAdapter extends BaseAdapter {


		private Context mContext;
		private ArrayList<AccCenters> mList;
		private int width;

		
		public void clear(){
			mList.clear();
			this.notifyDataSetChanged();
		}
		
		public void appendToList(ArrayList<AccCenters> list){
			if(list!=null){
				mList.addAll(list);
				this.notifyDataSetChanged();
			}
		}
		
		public MyHomeGridviewAdapter(Context context,ArrayList<AccCenters> list, int width){
			mContext = context;
			mList = list;
			this.width = width;
		}
		@Override
		public int getCount() {
			return mList!=null?mList.size():0;
		}

		@Override
		public Object getItem(int position) {
			return mList!=null?mList.get(position):null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			GVViewHolder viewHolder;
			if(convertView == null){
				viewHolder = new GVViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.myhome_gridview_adapter, null);
				viewHolder.myhome_gv_item_layout = (LinearLayout) convertView.findViewById(R.id.myhome_gv_item_layout);
				viewHolder.myhome_gv_item_layout_ModIcon = (ImageView) convertView.findViewById(R.id.myhome_gv_item_layout_ModIcon);
				viewHolder.myhome_gv_item_layout_ModDesc = (TextView) convertView.findViewById(R.id.myhome_gv_item_layout_ModDesc);
				viewHolder.myhome_gv_item_layout_ModName = (TextView) convertView.findViewById(R.id.myhome_gv_item_layout_ModName);
				// The cell width is set only when a cell is inflated. The cast requires the cell
				// layout's parameters to be FrameLayout.LayoutParams, so its parent in the layout
				// must be a FrameLayout.
				FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) viewHolder.myhome_gv_item_layout.getLayoutParams();
				layout.width = width;
				viewHolder.myhome_gv_item_layout.setLayoutParams(layout);
				convertView.setTag(viewHolder);
                FontsManager.changeFonts(convertView);
			}else{
				viewHolder = (GVViewHolder) convertView.getTag();
			}
			final AccCenters bean = mList.get(position);
			if(bean!=null){
				viewHolder.myhome_gv_item_layout_ModName.setText(bean.ModName);
				viewHolder.myhome_gv_item_layout_ModDesc.setText(bean.ModDesc);
				// An empty description is hidden with GONE, so only the name and icon take space
				// in the cell.
				if(StringUtils.isEmpty(bean.ModDesc)){
					viewHolder.myhome_gv_item_layout_ModDesc.setVisibility(View.GONE);
				}else{
					viewHolder.myhome_gv_item_layout_ModDesc.setVisibility(View.VISIBLE);
				}
				// Unlike the outer rows, the icon is loaded even when ModIcon is empty, and the
				// image view is never hidden.
				ImageLoader.getInstance().displayImage(bean.ModIcon, viewHolder.myhome_gv_item_layout_ModIcon);
				
			}
			// A cell gets a click listener only when its entry has a non-empty ModUrl.
			if (bean != null && !StringUtils.isEmpty(bean.ModUrl)) {
				viewHolder.myhome_gv_item_layout.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						ModuleUtils mu = new ModuleUtils(mContext);
	                    mu.jumpOtherActivity(activity, bean.ModUrl, bean.ModUrl, null, null, 0, 0, 0, null, -1, -1, null, null, null, -1);
					}
				});
			}
			return convertView;
		}
		public class GVViewHolder {
			public LinearLayout myhome_gv_item_layout;
			public ImageView myhome_gv_item_layout_ModIcon;
			public TextView myhome_gv_item_layout_ModDesc;
			public TextView myhome_gv_item_layout_ModName;

		}
		
	}

}
