/*
 * Shows one image, taken from the "url" extra, in a zoomable PhotoView and closes when the user
 * taps outside the photo. ImageLoader loads the image into the view, and PhotoViewAttacher adds
 * zooming and the tap callbacks.
 */
package com.dortavel;

import android.os.Bundle;
import android.view.View;

import com.dortavel.pubactivity.MainActivity;
import com.vendor.library.utils.imageloader.core.ImageLoader;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class CommonPhotoActivity extends MainActivity implements
		PhotoViewAttacher.OnPhotoTapListener, PhotoViewAttacher.OnViewTapListener {

	private PhotoViewAttacher mAttacher;

	private String mImgUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_photo_view);
		// Without extras, mImgUrl stays null and is passed to displayImage as it is.
		if (getIntent().getExtras() != null) {
			mImgUrl = getIntent().getExtras().getString("url");
		}
		
		initView();
	}
	private void initView() {
		PhotoView mImgView = (PhotoView) findViewById(R.id.iv_photo);
		ImageLoader.getInstance().displayImage(mImgUrl, mImgView);
		mAttacher = new PhotoViewAttacher(mImgView);
		mAttacher.setOnViewTapListener(this);
		mAttacher.setOnPhotoTapListener(this);
		}

	@Override
	public void onViewTap(View view, float x, float y) {
		// PhotoViewAttacher reports taps that fall outside the photo's bounds here, so tapping the
		// empty area closes the screen.
		finish();
	}

	@Override
	public void onPhotoTap(View view, float x, float y) {
	}

}
