/*
 * Share sheet whose icons pass the public topic, dynamic, linkurl and imgurl fields to a
 * ShareUtils target, and whose close icon dismisses it. The views are looked up in onCreate, which
 * runs when the dialog is first shown. setImageViewBitmap has no effect before that, while the
 * public fields are read only at click time.
 */
package com.dortavel.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dortavel.R;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.util.FontsManager;
import com.dortavel.util.ShareUtils;

public class BbsShareDialog extends AlertDialog implements android.view.View.OnClickListener{
	
	private ImageView closeImage,wxImage,wxCircleImage,qqZoneImage,weiboImage,bsd_image;// share
	private Context context;
	private MainActivity activity;
	public String imgurl;
	public String topic;
	public String dynamic;
	public String linkurl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflates with the Context saved by the constructor, so the constructor must run before
		// this.
		View v = LayoutInflater.from(context).inflate(R.layout.bbs_share_dialog, null);
		this.setContentView(v);
		FontsManager.changeFonts(v);
		initView();
		initListener();
	}
	
	
	public BbsShareDialog(Context context,MainActivity activity) {
		super(context);
		this.context = context;
		this.activity = activity;
	}


	private void initView() {
		closeImage = (ImageView) findViewById(R.id.bsd_closeImage);
		wxImage = (ImageView) findViewById(R.id.bsd_wxImage);
		wxCircleImage = (ImageView) findViewById(R.id.bsd_wxCircleImage);
		qqZoneImage = (ImageView) findViewById(R.id.bsd_qqZoneImage);
		weiboImage = (ImageView) findViewById(R.id.bsd_weiboImage);
		bsd_image = (ImageView) findViewById(R.id.bsd_image);
	}
	
	
	/**
	 * A null bitmap, or a call made before onCreate has found the image view, is ignored silently.
	 */
	public void setImageViewBitmap(Bitmap bm){
		if(bsd_image != null && bm != null){
			bsd_image.setImageBitmap(bm);
		}
	}
	
	private void initListener(){
		closeImage.setOnClickListener(this);
		wxImage.setOnClickListener(this);
		wxCircleImage.setOnClickListener(this);
		qqZoneImage.setOnClickListener(this);
		weiboImage.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Rebuilt on each click from the current fields, and string concatenation turns a null
		// field into the text "null".
		String title = topic + dynamic;
		String imageUrl = imgurl;
		// The order is title, link, then image, and each ShareUtils call receives this whole
		// array.
		String[] share_content = new String[] {title, linkurl ,imageUrl};
		switch (v.getId()) {
		case R.id.bsd_closeImage:
			dismiss();
			break;
		case R.id.bsd_wxImage:
			// The WeChat call passes topic alone as its separate text, while the other targets
			// pass the combined title.
			ShareUtils.shareToWeixin(context, share_content,topic,4);
			break;
		case R.id.bsd_wxCircleImage:
			ShareUtils.shareToWeixinFriendcircle(context, share_content,share_content[0],4);
			break;
		case R.id.bsd_qqZoneImage:
			ShareUtils.shareToTencent(context, share_content,share_content[0],4);
			break;
		case R.id.bsd_weiboImage:
			// Uses the static Weibo handles held on MainActivity, not the activity passed to the
			// constructor.
			ShareUtils.shareToSinaWeibo(context, share_content,MainActivity.mWeiboShareAPI,MainActivity.mSsoHandler,MainActivity.mWeiboAuth, share_content[0],4, 9);
			break;
		}
	}

}
