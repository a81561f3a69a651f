/*
 * Shows a picture from a file path in a crop view and, on confirm, crops it and opens the sticker
 * screen with the same path, topic list and cache position. onCreate checks the extras first, and
 * initView then decodes the file; a missing or undecodable file closes the screen at once. Leaving
 * by the title back button or the back key deletes the file at picPath, while a successful crop
 * keeps it. The decoded bitmap is held in bmp until onDestroy recycles it.
 */
package com.dortavel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dortavel.bean.BbsTopicBean;
import com.dortavel.crop.ImageCropView;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.FontsManager;
import com.dortavel.util.GAUtils;
import com.dortavel.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * 显示裁剪图片界面
 */
public class BbsPicCropActivity extends Activity implements View.OnClickListener {

	/** 裁剪框 */
	private ImageCropView mImageCropView;
	/** 传递过来的图片的路径 */
	private String picPath;
	/** 本地缓存图片位置 */
	private int mCacheImgPos;
    /**
     * Topic list from the incoming extras, passed on unchanged to the next screen.
     */
    private ArrayList<BbsTopicBean> topics;
    /**
     * Decoded picture shown in the crop view; kept so that onDestroy can recycle it.
     */
    private Bitmap bmp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getIntent().getExtras();
        // Both the topics and the picture path are required. Without either, the screen closes
        // before any layout is set. cache_img is optional, because getInt returns 0 when it is
        // absent.
        if (data == null || !data.containsKey("extra:topics") || !data.containsKey("extra:pic_path")) {
            finish();
            return;
        }
        picPath = data.getString("extra:pic_path");
        mCacheImgPos = data.getInt("cache_img");
        topics = (ArrayList<BbsTopicBean>)data.getSerializable("extra:topics");
        setContentView(R.layout.bbs_pic_crop);
        initView();
        FontsManager.changeFonts(this);
        ExitApplication.getInstance().addActivity(this);
        
    }


    private void initView() {
        // decodeFile returns null when the file is missing or cannot be decoded; the screen then
        // shows a toast and closes.
        bmp = BitmapFactory.decodeFile(picPath);
        if (bmp == null) {
            ToastUtil.show(this,R.string.pic_not_exist);
            finish();
        }else{
            mImageCropView = (ImageCropView) findViewById(R.id.cropLayout);
            // The bitmap goes to the crop view and to its inner ImageView. fadeInDisplay then
            // replaces the inner view's drawable with a transition.
            mImageCropView.setImageBitmap(bmp);
            mImageCropView.getImageView().setImageBitmap(bmp);
            fadeInDisplay(mImageCropView.getImageView(), bmp);
            findViewById(R.id.title_back_layout).setOnClickListener(this);
            findViewById(R.id.okBtn).setOnClickListener(this);
        }
    }

	private void fadeInDisplay(ImageView imageView, Bitmap bitmap) {
        // Cross-fades from the transparent first layer to the bitmap over 500 ms. The first layer
        // is the field declared below, which is set when the activity object is built, before
        // onCreate runs.
        final TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{
                TRANSPARENT_DRAWABLE,
                new BitmapDrawable(imageView.getResources(), bitmap)
        });
        imageView.setImageDrawable(transitionDrawable);
        transitionDrawable.startTransition(500);
	}

	private final ColorDrawable TRANSPARENT_DRAWABLE = new ColorDrawable(android.R.color.transparent);
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 按下返回键
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			File picResousFile = new File(picPath);
			if (picResousFile != null && picResousFile.exists()
					&& picResousFile.isFile()) {
				picResousFile.delete();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_layout:
			File picResousFile = new File(picPath);
			if (picResousFile != null && picResousFile.exists()
					&& picResousFile.isFile()) {
				picResousFile.delete();
			}
			finish();
			break;
		// 剪裁按钮点击
		case R.id.okBtn:
			try {
				// Crops with the RGB_565 config, and the next screen receives the same picPath
				// passed here. On FileNotFoundException the trace is printed and the screen stays
				// open.
				mImageCropView.cutImageBitmap(picPath, Bitmap.Config.RGB_565);
                Intent intent = new Intent("com.dortavel.BbsBabyStickerActivity");
                Bundle data = new Bundle();
                data.putString("extra:pic_path",picPath);
                data.putSerializable("extra:topics",topics);
                data.putInt("cache_img", mCacheImgPos);
                intent.putExtras(data);
                startActivity(intent);
				finish();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			break;
		}
	}

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On every focus change, gained or lost, a down, a pointer-down and a move are sent to the
        // crop view at point (50, 200), all stamped with the current uptime.
        MotionEvent motionEvent1 = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 50, 200, 0);
        mImageCropView.dispatchTouchEvent(motionEvent1);
        MotionEvent motionEvent2 = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_POINTER_DOWN, 50, 200, 0);
        mImageCropView.dispatchTouchEvent(motionEvent2);
        MotionEvent motionEvent3 = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 50, 200, 0);
        mImageCropView.dispatchTouchEvent(motionEvent3);
    }

	@Override
	protected void onPause() {
		super.onPause();
        MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
        GAUtils.setScreenName(this,R.string.BbsPicCropActivity);
        MobclickAgent.onResume(this);
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when decoding failed and bmp stayed null.
        if(bmp != null){
            bmp.recycle();
            System.gc();
        }

    }
}
