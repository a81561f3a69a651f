/*
 * Feeds a list of image entries to an AdapterView and shows each one in a square image view as
 * wide as the screen. Each entry is read either as a local file path, decoded synchronously, or as
 * a URL handed to the shared ImageLoader, depending on the imgState set through setImamgeState.
 * The constructor stores the given list both in the instance and in the static urlList.
 */
package com.dortavel.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dortavel.R;
import com.dortavel.net.image.ImageLoaderUtil;
import com.dortavel.util.FontsManager;
import com.dortavel.util.StringUtils;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

public class BigImageAdapter extends BaseAdapter{
	private Context context;
	
	/**
	 * Static and shared by every instance, so each construction replaces it with the newest
	 * adapter's list.
	 */
	public static ArrayList<String> urlList;

	private ArrayList<String> items;

	private LayoutInflater inflater;

	private ImageLoaderUtil loaderUtil;
	
	private int minHeight;
	private int minWidth;
	private int imageWidth;
	private int imageHeight;
	
	private boolean isChanged = false;

	private int imgState = 0;
	
	public BigImageAdapter(Context context, ArrayList<String> list) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		urlList = list;
		items = list;
	
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	    DisplayMetrics dm = new DisplayMetrics();
	    wm.getDefaultDisplay().getMetrics(dm);
	    
	    int width = dm.widthPixels;
	    // The cast requires the context to be an Activity; any other context type throws
	    // ClassCastException here.
	    imageWidth = Util.getScreenSize((Activity)context)[0];
	    imageHeight = imageWidth;
	}
	
	public void updataChangeState(boolean bool){
		this.isChanged = bool;
	}
	
	public void setMinHeight(int minHeight){
		this.minHeight = minHeight;
	}
	
	public void setMinWidth(int minWidth){
		this.minWidth = minWidth;
	}
	
	public void setImamgeState(int state){
		this.imgState = state;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String imageURL = "";
		// With no items the URL stays empty, though getView is not normally called then because
		// getCount returns 0.
		if (items.size() > 0){
			imageURL = items.get(position);	
		}
		ImageView imageView = null;
		if(convertView==null){				
			convertView = inflater.inflate(R.layout.big_img_item, null);
			
			imageView = (ImageView)convertView.findViewById(R.id.detail_big_image);
			RelativeLayout relative = (RelativeLayout) convertView.findViewById(R.id.product_image_relative);
			
			reviewImageView(imageView);
			// The tag holds the ImageView itself instead of a holder, and the square sizing above
			// runs only once per inflated view.
			convertView.setTag(imageView);
			FontsManager.changeFonts(convertView);
		}else{
			imageView = (ImageView)convertView.getTag();
		}
		// State 1 treats each entry as a local file path; any other value treats it as a URL
		// loaded asynchronously by the image loader.
		if (imgState ==1){
			// decodeFile returns null when the path can't be decoded; the view then keeps whatever
			// it showed before.
			Bitmap bmp = BitmapFactory.decodeFile(imageURL);
			if (bmp != null){
				imageView.setImageBitmap(bmp);
			}
		}else{
			// An empty URL skips loading entirely, so a recycled view keeps its earlier image.
			if (!StringUtils.isEmpty(imageURL)){
				ImageLoader.getInstance().displayImage(imageURL, imageView);
			}
		}
		return convertView;
	}

	/**
	 * Both sides take imageWidth, which gives a square; for example, a 1080 px wide screen yields
	 * a 1080 by 1080 view.
	 */
	private void reviewImageView(ImageView icon) {
		
    	icon.getLayoutParams().width = imageWidth;
		icon.getLayoutParams().height = imageWidth;
	}

}
