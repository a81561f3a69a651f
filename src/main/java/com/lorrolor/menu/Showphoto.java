/*
 * Lets the user pick an image from the media store and uploads a scaled copy of it. onCreate opens
 * the picker with request code 1000. onActivityResult resolves the returned content URI to a file
 * path, scales the image into the static AppConfig.thumbnail, saves that thumbnail through
 * ImageSaver and uploads the saved file with the device site id. imagePath records a pick, and
 * onRestart closes the screen when none is recorded.
 */
package com.lorrolor.menu;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import com.lorrolor.IdRes;
import com.lorrolor.LayoutRes;
import com.dortavel.util.DeviceInfo;
import com.lorrolor.net.RequestCallback;
import com.lorrolor.net.RequestManager;
import com.lorrolor.util.AppConfig;
import com.lorrolor.util.BitmapScaler;
import com.lorrolor.util.ImageSaver;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 从相册选取图片并上传
 */
public class Showphoto extends Activity {
	private ImageView iconView;
	private ImageView backButton;
	String imagePath;
	ProgressDialog progressDialog;
	Context context;

	/*
	 * 根据Uri获取文件路径
	 */
	private String getRealPathFromUri(Uri contentUri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	/*
	 * 数据提交
	 */
	public void uploadImage(final String url, Map paramsMap, Map fileMap,
			final String uri) {

		// Unlike on the camera screen, the progress dialog is shown only after the request has
		// been handed to RequestManager.
		PhotoUploadCallback photoUploadCallback = new PhotoUploadCallback(this);

		RequestManager.getInstance().upload(
				new RequestCallback(photoUploadCallback), url,
				photoUploadCallback, paramsMap, fileMap);
		if (progressDialog != null) {
			progressDialog.show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1000:

			// A null result, as when the picker is cancelled, skips the upload.
			if (data != null) {
				try {
					// 根据URI获取地址
					imagePath = getRealPathFromUri(data.getData());
					if(AppConfig.debug){Log.e("",imagePath+"////////////");}
					// 截取照片上传到服务器
					AppConfig.thumbnail = BitmapScaler.scale(imagePath,BitmapScaler.sampleSize(imagePath),100,100);
					//保存图片到文件
					String filePath =ImageSaver.save(AppConfig.thumbnail, "upload");
					Map<String,String> paramsMap = new HashMap<String,String>();
					paramsMap.put("siteid", DeviceInfo.getSiteId(context));
					if(AppConfig.debug){
						Log.e("图片文件的路径", filePath);
					}
					File file = new File(filePath);
					// The upload runs only if the save produced an existing file; otherwise the
					// only trace is a debug log.
					if (file.exists()) {
						if(AppConfig.debug){
							Log.e("图片文件的路径", file.getPath());
						}
						Map fileMap = new HashMap();
						fileMap.put("userfile", file);
				 		uploadImage(AppConfig.serverUrl
								+ "/imageupload.php?action=uploadimage&type=json",
								paramsMap, fileMap,imagePath);
					}else{
						if(AppConfig.debug){
							Log.e("目标文件不存在", "目标文件不存在");
						}
					}
				} catch (Exception e) {
					if(AppConfig.debug){
						Log.e(".....", "FileNotFoundException");
					}

				}
			}
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.activity_showp);
		context = Showphoto.this;
		iconView = (ImageView) findViewById(IdRes.showimage_icon);
		backButton = (ImageView) findViewById(IdRes.showphoto_back);
		progressDialog = new ProgressDialog(this);
		Intent intent = new Intent(Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, 1000);
		backButton.setOnClickListener(new PhotoClickListener(this));

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (imagePath == null) {
			finish();
		}

	}

}
