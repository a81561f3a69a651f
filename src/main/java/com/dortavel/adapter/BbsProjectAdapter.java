/*
 * Supplies the pages of a looping image banner: a non-empty list reports Integer.MAX_VALUE
 * positions, and each position is wrapped onto the project list with modulo. Each page is an image
 * as wide as the screen, with its height a fixed fraction of that width, loaded from the project's
 * first image. Every returned view is also handed to the pull-to-refresh list through
 * setTouchView.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dortavel.R;
import com.dortavel.bean.BbsImageBean;
import com.dortavel.bean.BbsProjectBean;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;
import com.dortavel.widget.pulltorefresh.PullToRefreshListView;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.List;

public class BbsProjectAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater layoutInflater;
	private PullToRefreshListView mListView;

	private List<BbsProjectBean> mListProject;
	private int mWidth;
	
	private int type;
	

	public BbsProjectAdapter(Context context, PullToRefreshListView pullListView,
			List<BbsProjectBean> listProject,int type) {
		this.context = context;
		this.mListProject = listProject;
		layoutInflater = LayoutInflater.from(context);
		this.mListView = pullListView;
		WindowManager wm = (WindowManager) context
		        .getSystemService(Context.WINDOW_SERVICE);
		    DisplayMetrics dm = new DisplayMetrics();
		    wm.getDefaultDisplay().getMetrics(dm);  
		    // Screen width in pixels, read once at construction.
		    mWidth = dm.widthPixels;  
		    
		 this.type =   type;
	}

	// Endless carousel: any non-empty list reports a practically infinite count
	public int getCount() {
		return mListProject.size() == 0 ? 0: Integer.MAX_VALUE ;
	}

	/**
	 * Returns the position rather than a bean, since positions beyond the list size have no single
	 * backing element.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// For example, with 3 projects, position 7 maps to index 7 % 3 = 1. The list must be
		// non-empty here; getCount returns 0 for an empty list, so no view is requested.
		BbsProjectBean itemData = mListProject.get(position%mListProject.size());
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.hot_top_img, null);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.hot_top_image);
			 android.view.ViewGroup.LayoutParams params = viewHolder.imageView.getLayoutParams();
			 // Sizing runs only when a view is inflated; recycled views keep the params set at
			 // that time.
			 params.width= mWidth;
			 // Height is the width scaled by a fixed factor, and the int cast drops the fraction.
			 params.height = (int) (mWidth * 0.32777777f);
			 viewHolder.imageView.setLayoutParams(params);
			convertView.setTag(viewHolder);
			FontsManager.changeFonts(convertView);
		}else {
			viewHolder = (ViewHolder) convertView.getTag();
			viewHolder.imageView.getLayoutParams();
		}
		if(itemData!=null){
			if(itemData.Images == null || itemData.Images.isEmpty()){
				// Projects with no images show the placeholder drawable.
				viewHolder.imageView.setImageResource(R.drawable.default_downloading_360x180);
			}else {
				BbsImageBean imgBean = itemData.Images.get(0);
				if(imgBean!=null){
					// Tagging with the URL ties the recycled view to the image it should now
					// display.
					viewHolder.imageView.setTag(imgBean.ImageUrl);
					ImageLoader.getInstance().displayImage(
							imgBean.ImageUrl,
							viewHolder.imageView,
							OptionUtils.getImageOptions(R.drawable.default_downloading_360x180, Util.dp2px(
									context, 0), 1),
							AnimateFirstDisplayListener.getInstance());
				}
			}
		}
		
		// Called for every bound page, so the list receives each view the banner returns.
		mListView.setTouchView(convertView);
		return convertView;
	}
	 
	 
	private class ViewHolder {
		ImageView imageView;
	}
}
