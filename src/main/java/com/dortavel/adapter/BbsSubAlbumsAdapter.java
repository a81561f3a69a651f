/*
 * Lists image folders for an album picker, with each row showing a folder's cover image, name and
 * image count. A tap anywhere on a row goes to the listener passed at construction, together with
 * the row position.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.bean.ImageBean;
import com.dortavel.listener.BbsAlbumsItemOnClickListener;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.FontsManager;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.io.File;

public class BbsSubAlbumsAdapter extends MyzjBaseAdapter<ImageBean> {
	
	private BbsAlbumsItemOnClickListener listener;
	
	public BbsSubAlbumsAdapter(Context context, BbsAlbumsItemOnClickListener listener) {
		super(context);
		this.listener = listener;
	}

	@Override
	protected View getExView(final int position, View convertView, ViewGroup arg2) {
		ViewHolder holder;
		if (convertView == null) {
			convertView=layoutInflater.inflate(R.layout.bbs_sub_albums_listitem,null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
			FontsManager.changeFonts(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageBean itemData = getList().get(position);
		ImageLoader.getInstance().displayImage(
				Uri.fromFile(new File(itemData.getTopImagePath())).toString(), holder.iconImage,
				OptionUtils.getImageOptions(R.drawable.bbs_albums_sub_default_icon));
		// For example, a folder "Camera" with 12 images is labelled "Camera(12)".
		holder.directoryText.setText(itemData.getFolderName() + "("
				+ itemData.getImageCounts() + ")");
		
		final int index = position;
		// Rebound on every call so the click reports this row's position; with a null listener,
		// taps do nothing.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(listener != null){
					listener.onClick(v, index);
				}
			}
		});
		return convertView;
	}
	
	private class ViewHolder {
		public ImageView iconImage;
		public TextView directoryText;
		
		public ViewHolder(View view){
			iconImage = (ImageView) view.findViewById(R.id.iconImage);
			directoryText = (TextView) view.findViewById(R.id.directoryText);
		}
	}

}
