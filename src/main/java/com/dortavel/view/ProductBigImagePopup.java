/*
 * Builds a popup that previews product images at w by w, closing on a tap or the back key. With
 * more than one image it inflates a layout and adds one ImageView per non-null bean. With exactly
 * one image it builds a centered container on a half-transparent black background. A null or empty
 * list, or a single null entry, leaves the popup without a content view.
 */
package com.dortavel.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dortavel.R;
import com.dortavel.bean.ProductImgBean;
import com.dortavel.net.image.AnimateFirstDisplayListener;
import com.dortavel.net.image.ImageLoaderUtil;
import com.dortavel.net.image.OptionUtils;
import com.dortavel.util.Util;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 预览大图
 */
public class ProductBigImagePopup extends PopupWindow {
	
	private Context context;
	private ArrayList<ProductImgBean> imgVOs;
	private LayoutInflater layoutInflater;
	private ImageLoaderUtil loaderUtil;
	/**
	 * w and h size the popup, and w also sets each image's width and height.
	 */
	public ProductBigImagePopup(Context context,ImageLoaderUtil loaderUtil,ArrayList<ProductImgBean> imgVOs, int w, int h) {
		this.context = context;
		this.imgVOs = imgVOs;
		this.loaderUtil = loaderUtil;
		layoutInflater = LayoutInflater.from(context);
		init(w, h);
	}

	private void init(int w, int h) {
		
		setAnimationStyle(R.style.product_bigimage_pop);
		setWidth(w);
		setHeight(h);
		setOutsideTouchable(true);
		setFocusable(true);
		
		// Stays null unless one of the two branches below builds content.
		LinearLayout vpcontainer = null;
		if (null != imgVOs) {
			if (imgVOs.size() > 1) {
				vpcontainer = (LinearLayout) layoutInflater.inflate(R.layout.product_bigimage_popup, null);
				LinearLayout imagecontainer = (LinearLayout) vpcontainer.findViewById(R.id.product_image_container);
				for ( ProductImgBean imgVO : imgVOs) {
					if (imgVO != null) {
						ImageView image = new ImageView(context);
						// Cells are square: each image is w by w, so a popup 720 wide shows 720 by
						// 720 images.
						image.setLayoutParams(new ViewGroup.LayoutParams(w,w));
						// Loads through the shared ImageLoader with options built around the
						// downloading placeholder drawable.
						ImageLoader.getInstance().displayImage(imgVO.ImgUrl, image, OptionUtils.getImageOptions(R.drawable.default_downloading_160x160, Util.dp2px(context, 0),1), AnimateFirstDisplayListener.getInstance());
						imagecontainer.addView(image);
					}
				}
				// When there are several images, a tap on the image container closes the popup.
				imagecontainer.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dismiss();
					}
				});
			} else if (imgVOs.size() == 1) {
				if (null == imgVOs.get(0)) {
					return;
				}
				vpcontainer = new LinearLayout(context);
				vpcontainer.setOrientation(LinearLayout.VERTICAL);
				vpcontainer.setGravity(Gravity.CENTER);
				vpcontainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				vpcontainer.setBackgroundColor(Color.BLACK);
				// An alpha of 125 out of 255 leaves the black backdrop about half transparent.
				vpcontainer.getBackground().setAlpha(125);
				
				ImageView image = new ImageView(context);
				image.setLayoutParams(new ViewGroup.LayoutParams(w, w));
				ImageLoader.getInstance().displayImage(imgVOs.get(0).ImgUrl, image, OptionUtils.getImageOptions(R.drawable.default_downloading_160x160, Util.dp2px(context, 0),1), AnimateFirstDisplayListener.getInstance());
				// When there is a single image, the image itself takes the tap that closes the
				// popup.
				image.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if (null != ProductBigImagePopup.this) {
							ProductBigImagePopup.this.dismiss();
						}
					}
				});
				vpcontainer.addView(image);
			}
			// This is null when the list is empty, so no content view or key handling is set.
			if (vpcontainer == null) {
				return;
			}
			// The container must be focusable in touch mode to receive the back key through the
			// listener below.
			vpcontainer.setFocusable(true);
			vpcontainer.setFocusableInTouchMode(true);
			vpcontainer.setOnKeyListener(new View.OnKeyListener() {
				 
		        @Override 
		        public boolean onKey(View v, int keyCode, KeyEvent event) {
		            if (keyCode == KeyEvent.KEYCODE_BACK) {
		            	if (null != ProductBigImagePopup.this) {
		            		ProductBigImagePopup.this.dismiss();
		            	}
		            }
		            // Returning false leaves the key event unconsumed after the dismiss.
		            return false;
		        }
			});
			this.setContentView(vpcontainer);
		}
	}
}
