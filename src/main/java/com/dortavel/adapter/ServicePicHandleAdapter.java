/*
 * Shows a grid of image paths as square, center-cropped pictures loaded through the shared
 * ImageLoader. The square side is worked out once, from the screen width and the column count.
 * addData appends more paths to the same list and refreshes the grid.
 */
package com.dortavel.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dortavel.R;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.FontsManager;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

public class ServicePicHandleAdapter extends BaseAdapter{
	private Context context;
	private ArrayList<String> imagePaths;
	

	private int pictureSize,  numColumns, invisibleWidth;
	private LayoutInflater inflater;
public ServicePicHandleAdapter(Context context,ArrayList<String> imagePath,int numColumns) {
	this.context = context;
	this.imagePaths=imagePath;
	this.numColumns = numColumns;
	// Screen width minus four 10 dp gaps. For example, a 1080 px screen with 10 dp = 30 px gives
	// 1080 - 120 = 960.
	invisibleWidth = Util.getScreenSize((Activity) context)[0] - Util.dp2px(context, 10) * 4;
	initPictureSize();
	inflater = LayoutInflater.from(context);
}
public void addData(ArrayList<String> data){
	// Null or empty input is ignored with no refresh. Items are added to the same list object the
	// constructor received.
	if(data!=null &&data.size()>0){
		for(String bean : data){
			imagePaths.add(bean);
		}
		notifyDataSetChanged();
	}
}
private void initPictureSize() {
	// With 3 columns, 960 / 3 = 320 px per picture. numColumns must be non-zero, or this division
	// throws.
	pictureSize = invisibleWidth / numColumns;
}
@Override
public int getCount() {
	return imagePaths.size();
}

	@Override
	public Object getItem(int position) {
		return imagePaths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new item is inflated on every call, so no state carries over from a recycled view.
		convertView = inflater.inflate(R.layout.apply_pic_item, null);
		ImageView picture = (ImageView) convertView.findViewById(R.id.a_publishdynamic_item_picture);
		ImageView check = (ImageView) convertView.findViewById(R.id.a_publishdynamic_item_check);
		ImageView addPicture = (ImageView) convertView.findViewById(R.id.a_publishdynamic_item_addpicture);
		FontsManager.changeFonts(convertView);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(pictureSize, pictureSize);
		picture.setLayoutParams(layoutParams);
		picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
		picture.setPadding(Util.dp2px(context, 0), Util.dp2px(context, 0), Util.dp2px(context, 0), Util.dp2px(context, 0));

		// The check and add-picture icons are hidden for every item here.
		check.setVisibility(View.GONE);
		addPicture.setVisibility(View.GONE);
		String item = (String) getItem(position);
		// Each picture view is tagged with its own path before the load starts.
		picture.setTag(item);
		ImageLoader.getInstance().displayImage(item, picture, OptionUtils.getImageOptions(R.drawable.default_downloading_160x160, Util.dp2px(context, 0), 1), AnimateFirstDisplayListener.getInstance());
		return convertView;
	}
}
