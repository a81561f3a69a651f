/*
 * Image-loading listener that sets a default drawable as the view's background when loading
 * starts. On completion it plays the common_img_alpha animation on that view. Failure and
 * cancellation do nothing, so the default background stays in place.
 */
package com.dortavel.net.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dortavel.R;
import com.vendor.library.utils.imageloader.core.assist.FailReason;
import com.vendor.library.utils.imageloader.core.listener.ImageLoadingListener;

public class CommonImageAlphaListener implements ImageLoadingListener {

	private Context mContext;
	private int mDefualtImg;

	public CommonImageAlphaListener(Context context, int defualtImg) {
		mContext = context;
		mDefualtImg = defualtImg;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		// The view must be non-null here; mDefualtImg must be a drawable resource id valid for
		// mContext.
		view.setBackgroundDrawable(mContext.getResources().getDrawable(mDefualtImg));
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.common_img_alpha);
        view.startAnimation(anim);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

}
