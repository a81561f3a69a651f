/*
 * Binds PostBean entries to compact recommendation rows showing a title, subtitle and small cover
 * image, and each row opens the post's detail screen on tap. getView inflates or recycles the row
 * layout, caches its views in a ViewHolder and binds the bean at that position. The adapter keeps
 * the caller's list by reference, so clearList, appendToList and getList all work on it directly.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavel.PostDetailsActivity;
import com.dortavel.R;
import com.dortavel.bean.Cover_pics;
import com.dortavel.bean.PostBean;
import com.dortavel.net.image.CommonImageAlphaListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

public class PostRecommentAdapter extends BaseAdapter {
	private ArrayList<PostBean> mList;
	private Context mContext;
	
	public PostRecommentAdapter(Context context,ArrayList<PostBean> list) {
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
	
	public void appendToList(ArrayList<PostBean> list) {
		if(list != null){
			mList.addAll(list);
			notifyDataSetChanged();
		}
	}
	public ArrayList<PostBean> getList(){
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
		// The position serves as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Only fresh rows are inflated and given the app fonts; recycled rows reuse the holder
		// from their tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.post_recomment_adapter, null);		
			viewHolder.title = (TextView) convertView.findViewById(R.id.post_recomment_item_title);
			viewHolder.sub_title = (TextView) convertView.findViewById(R.id.post_recomment_item_sub_title);
			viewHolder.post_recomment_item_layout = (LinearLayout)convertView.findViewById(R.id.post_recomment_item_layout);
			viewHolder.img = (ImageView) convertView.findViewById(R.id.post_recomment_item_img);
			convertView.setTag(viewHolder);
			FontsManager.changeFonts(convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final PostBean bean = mList.get(position);
		// A null entry skips binding, so the row keeps whatever the inflated or recycled view
		// already held.
		if(bean != null){
			viewHolder.title.setText(bean.title);
			viewHolder.sub_title.setText(bean.subtitle);
			
			// Takes the URL of the last cover picture typed small; with none, the loader receives
			// an empty string.
			String imgUrl = "";
			if(bean.cover_pics != null && bean.cover_pics.size() > 0){
				for(int i = 0; i < bean.cover_pics.size(); i++){
					Cover_pics pic = bean.cover_pics.get(i);
					if(pic.ptype.equals("small")){
						imgUrl = pic.purl;
					}
				}
			}	
			
			ImageLoader.getInstance().displayImage(imgUrl,
					viewHolder.img, OptionUtils.getImageOptions(
							R.drawable.default_downloading_160x160, Util.dp2px(mContext, 0), 1),new CommonImageAlphaListener(mContext,R.drawable.default_downloading_500x380));
			
			// Rebound on each call, so a recycled row opens the post it now shows; the id travels
			// in a Bundle under post_id.
			viewHolder.post_recomment_item_layout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent it = new Intent(mContext, PostDetailsActivity.class);
        		    Bundle bundle = new Bundle();
        		    bundle.putInt("post_id",bean.post_id);
        		    it.putExtras(bundle);
        		    mContext.startActivity(it);
				}
			});
		}
	
		return convertView;
	}

	class ViewHolder {
		public TextView title;
		public TextView sub_title;
		public ImageView img;
		public LinearLayout post_recomment_item_layout;
	}

}
