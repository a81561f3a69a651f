/*
 * Makes one ImageView per ProductImgBean and asks ImageLoaderUtil to load its ImgUrl at the
 * adapter's width and height. Both sizes stay MATCH_PARENT until the setters change them.
 */
package com.dortavel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dortavel.R;
import com.dortavel.bean.ProductImgBean;
import com.dortavel.net.image.ImageLoaderUtil;

import java.util.ArrayList;

/**
 * 商品图片流的适配器：每张图一个 ImageView（id iv_flow_item），大小取自调用方给的宽高。
 */
public class ImageFlowAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<ProductImgBean> images;
	private ImageLoaderUtil imageLoader;
	private int imageWidth = ViewGroup.LayoutParams.MATCH_PARENT;
	private int imageHeight = ViewGroup.LayoutParams.MATCH_PARENT;

	public ImageFlowAdapter(Context context, ArrayList<ProductImgBean> images, ImageLoaderUtil imageLoader) {
		this.context = context;
		this.images = images;
		this.imageLoader = imageLoader;
	}

	/**
	 * Layout params are set only when a new view is created, so the size setters should be called
	 * before the list is first drawn; recycled views keep their old size.
	 */
	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}

	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused directly, since every view this adapter makes is an ImageView.
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(context);
			imageView.setId(R.id.iv_flow_item);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(imageWidth, imageHeight));
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
		// Called on every bind, whether the view is new or recycled, so a reused view always gets
		// the current image's address.
		imageLoader.loadImage(images.get(position).ImgUrl, imageView, imageWidth, imageHeight, 0);
		return imageView;
	}
}
