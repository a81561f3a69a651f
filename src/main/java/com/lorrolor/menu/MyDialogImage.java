/*
 * Shows one picture full-screen and closes when touched. onCreate reads a remote address from the
 * "url" extra and a local path from "locationurl". The local file is decoded directly unless that
 * path is empty or equals "22"; in those cases the remote address is loaded through displayImage.
 * The back key is swallowed, so a touch is the way out.
 */
package com.lorrolor.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.lorrolor.DrawableRes;
import com.lorrolor.IdRes;
import com.lorrolor.LayoutRes;
import com.lorrolor.util.AppConfig;
import com.lorrolor.util.BitmapLoader;
import com.vendor.library.utils.imageloader.core.DisplayImageOptions;
import com.vendor.library.utils.imageloader.core.ImageLoader;
import com.vendor.library.utils.imageloader.core.ImageLoaderConfiguration;

import java.io.FileNotFoundException;

public class MyDialogImage extends Activity{
	ImageView imageView;
	/**
	 * Every call re-initialises the ImageLoader singleton with its default configuration for the
	 * given context before displaying. The same placeholder drawable is shown while loading, on
	 * failure and for an empty address, and loaded images are cached both in memory and on disk.
	 */
	public static void displayImage(String url, ImageView imageView,Context context) {
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true)
				.showImageForEmptyUri(DrawableRes.pic_icon)
				.showImageOnFail(DrawableRes.pic_icon)
				.showImageOnLoading(DrawableRes.pic_icon)
				.build();
		ImageLoader.getInstance()
		.init(ImageLoaderConfiguration.createDefault(context));
		ImageLoader.getInstance().displayImage( url,  imageView,options);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.activity_myimage_dialog);
		//获取资源
		imageView = (ImageView) findViewById(IdRes.show_image_item);
		
		Intent intent = getIntent();
		//获取图片URL  显示图片
		String uriString=  intent.getStringExtra("url");
		String locationUrl = intent.getStringExtra("locationurl");
		Log.e("",uriString);
		//判断本地路径是否为空
		if(!TextUtils.isEmpty(locationUrl)){
			if(AppConfig.debug){Log.e("oooooo",locationUrl);}
			//值为22时按网络图片显示
			if("22".equals(locationUrl)){
				displayImage(uriString,imageView,MyDialogImage.this);
			}else{
			try {
					// The sample size is worked out from the file first so that the decode can
					// subsample it, with 1280 and 900 passed as the size bounds.
					int sample = BitmapLoader.sampleSize(locationUrl);
					Bitmap bmp = BitmapLoader.decode(locationUrl,sample,1280,900);
	            	imageView.setImageBitmap(bmp);
					if(AppConfig.debug){Log.e("oooooo", "");}
				} catch (FileNotFoundException e) {
					if(AppConfig.debug){Log.e("", "...."+locationUrl);}
				}
			}
		}else{
			displayImage(uriString,imageView,MyDialogImage.this);
		}

		//关闭界面功能
		imageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	//屏蔽返回键
	@Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
	    // Back is consumed here, so the screen closes only through a touch; other keys keep their
	    // default handling.
	    boolean flag = false;  
	    switch (keyCode) {  
	    case KeyEvent.KEYCODE_BACK:  
	        flag = true;  
	        break;  
	    default:  
	        flag = super.onKeyDown(keyCode, event);  
	        break;  
	    }  
	    return flag;  
	}  
    @Override
	public boolean onTouchEvent(MotionEvent event) {

	    finish();

	    return true;

	}

}
