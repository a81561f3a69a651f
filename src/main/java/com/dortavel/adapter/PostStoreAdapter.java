/*
 * Binds a post's store entries to rows showing the store image, name, full address, phone number
 * and, when present, the distance to the user. getView inflates or recycles a row, caches its
 * views in a ViewHolder and binds the bean at that position, and tapping the phone number starts a
 * call. The caller's list is held by reference and is what clearList, appendToList and getList
 * operate on.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.PostStoreListResultBean;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PostStoreAdapter extends BaseAdapter {
	private ArrayList<PostStoreListResultBean.PostStoreBean> mList;
	private Context mContext;	
	private ViewHolder currentViewHolder = null;
	

	
	public PostStoreAdapter(Context context,ArrayList<PostStoreListResultBean.PostStoreBean> list) {
		mContext = context;
		mList = list;
	}
	
	/**
	 * Empties the held list in place and redraws; a null list is left alone.
	 */
	public void clearList(){
		if(mList != null){
			mList.clear();
			notifyDataSetChanged();
		}
	}
	
	public void appendToList(ArrayList<PostStoreListResultBean.PostStoreBean> list) {
		if(list != null){
			mList.addAll(list);
			notifyDataSetChanged();
		}
	}
	public ArrayList<PostStoreListResultBean.PostStoreBean> getList(){
		return mList;
	}
	@Override
	public int getCount() {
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
		ViewHolder viewHolder = null;
		// Only fresh rows are inflated and given the app fonts; recycled rows reuse the holder in
		// their tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.post_store_adapter, null);		
			viewHolder.store_name = (TextView)convertView.findViewById(R.id.post_store_name);
			viewHolder.store_address = (TextView)convertView.findViewById(R.id.post_store_address);
			viewHolder.telephone = (TextView)convertView.findViewById(R.id.post_store_telephone);
			viewHolder.location = (LinearLayout)convertView.findViewById(R.id.post_store_location);
			viewHolder.media = (ImageView)convertView.findViewById(R.id.post_store_media);
			viewHolder.location_text = (TextView)convertView.findViewById(R.id.post_store_location_text);
			convertView.setTag(viewHolder);
			FontsManager.changeFonts(convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final PostStoreListResultBean.PostStoreBean bean = mList.get(position);
		if(bean != null){
			// Loads the store image, with the default store picture as the placeholder.
			ImageLoader.getInstance().displayImage(bean.store_media, 
	   				viewHolder.media,
	   				OptionUtils.getImageOptions(R.drawable.img_store_default,Util.dp2px(mContext, 50), 2), 
	   				AnimateFirstDisplayListener.getInstance());
			viewHolder.store_name.setText(bean.store_name);
			// Province, city and street are joined with no separators after the address label.
			viewHolder.store_address.setText("地址："+bean.store_province+bean.store_city+bean.store_address);
			viewHolder.telephone.setText("电话："+bean.telephone);	
			
			// A distance of exactly 0 hides the location area. Above 1000 it is shown in km with
			// two decimals, so 1534 becomes 1.534, formatted as "1.53". Up to 1000 it is truncated
			// to whole metres, so 850.7 shows as 850m.
			if(bean.distance != 0.0f){
				if(bean.distance > 1000){
					DecimalFormat decimalFormat = new DecimalFormat(".00");
					String dis = decimalFormat.format(bean.distance/1000);
					viewHolder.location_text.setText("离我"+dis+"km");
				}else{
					viewHolder.location_text.setText("离我"+(int)bean.distance+"m");
				}	
				viewHolder.location.setVisibility(View.VISIBLE);
			}else{
				viewHolder.location.setVisibility(View.GONE);
			}
			// ACTION_CALL dials at once instead of opening the dialer, and the platform allows
			// this only when the app holds the call-phone permission. The listener is rebound per
			// row so that it calls the store now shown.
			viewHolder.telephone.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
		      				+ bean.telephone));
		      				mContext.startActivity(intent);
					
				}
			});						
		}
	
		return convertView;
	}
	
	/**
	 * Views of one row, found once at inflation and kept in the row's tag.
	 */
	class ViewHolder{
		public TextView  store_name;
		public TextView  store_address;
		public TextView  telephone;
		public LinearLayout  location;
		public ImageView  media;
		public TextView  location_text;
	}
	
}
