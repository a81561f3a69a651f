/*
 * Lists user tag groups, with each row showing a name, a description and an image loaded from the
 * bean's pic field. Selection is shown by swapping URLs: setAllImgStatusPic copies every bean's
 * status_picture into pic, and setImageSelectPic copies select_picture into pic for one row. The
 * new images load when rows are bound again, for example after notifyDataSetChanged.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.UserTagsResult;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

public class GroupNameAdapter extends BaseAdapter {

	private Context mContext;
	public ArrayList<UserTagsResult.UserTagsBean> mList;
	/**
	 * Gets one entry for every bind in getView, so a reused image view is added again each time it
	 * is rebound.
	 */
	private ArrayList<ImageView> imgList=new ArrayList<ImageView>();
	
	public ArrayList<UserTagsResult.UserTagsBean> getList(){
		return mList;
	}
	
	public GroupNameAdapter(Context context, ArrayList<UserTagsResult.UserTagsBean> bean) {
		this.mContext = context;
		this.mList = bean;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are requested.
		return mList != null ? mList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mList != null ? mList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.group_name_adapter, null);
			viewHolder.linear = (LinearLayout) convertView.findViewById(R.id.group_name_adapter_layout);
			viewHolder.name = (TextView) convertView.findViewById(R.id.group_name_adapter_text);
			viewHolder.img = (ImageView) convertView.findViewById(R.id.group_name_adapter_img);
			viewHolder.description = (TextView) convertView.findViewById(R.id.group_name_adapter_description);
			convertView.setTag(viewHolder);
			FontsManager.changeFonts(convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		 
		if (mList != null && mList.size() > 0) {
			UserTagsResult.UserTagsBean bean = mList.get(position);
			if (bean != null) {
				viewHolder.name.setText(bean.group_name);
				viewHolder.description.setText(bean.description);
				// Loads bean.pic using options from OptionUtils built with the tag default
				// drawable and 50 dp converted to pixels.
				ImageLoader.getInstance().displayImage(bean.pic, viewHolder.img, OptionUtils.getImageOptions(R.drawable.icon_user_tag_default,Util.dp2px(mContext, 50f),2), AnimateFirstDisplayListener.getInstance());
				imgList.add(viewHolder.img);
			}
		}
		
		return convertView;
	}
	
	public void setAllImgStatusPic() {
		// Unlike getCount, this needs mList to be non-null.
		for(int i=0;i<mList.size();i++) {
			mList.get(i).pic=mList.get(i).status_picture;
		}
	}
	
	public void setImageSelectPic(int position) {
		// Only this one bean's pic is changed, so earlier selections stay unless
		// setAllImgStatusPic runs first; position must be within mList.
		mList.get(position).pic=mList.get(position).select_picture;
	}

	private class ViewHolder{
		public LinearLayout linear;
		public TextView name;
		public TextView description;
		public ImageView img;
	}
}
