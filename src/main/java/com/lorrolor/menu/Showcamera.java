/*
 * Takes a photo with the system camera and uploads it. onCreate launches the capture intent with
 * request code 200 right away. onActivityResult then takes the bitmap returned in the "data"
 * extra, writes it to a file, saves another copy through ImageSaver, stores a scaled thumbnail in
 * the static AppConfig.thumbnail and posts the saved file with the device site id. An unmounted SD
 * card, or an exception that reaches the outer catch, ends the activity.
 */
package com.lorrolor.menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.lorrolor.IdRes;
import com.lorrolor.LayoutRes;
import com.lorrolor.StringRes;
import com.dortavel.util.DeviceInfo;
import com.lorrolor.net.RequestCallback;
import com.lorrolor.net.RequestManager;
import com.lorrolor.util.AppConfig;
import com.lorrolor.util.BitmapScaler;
import com.lorrolor.util.ImageSaver;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 调用系统相机拍照并上传图片
 */
public class Showcamera extends Activity{
	String imagePath;
	ProgressDialog progressDialog;
	Context context;
	ImageView backButton;

	/*
	 * 数据提交
	 */
	public void uploadImage(final String url, Map paramsMap, Map fileMap, final String uri) {

		// The progress dialog is shown before the request is sent, and the same callback instance
		// is passed both wrapped in a RequestCallback and directly to upload.
		CameraUploadCallback cameraUploadCallback = new CameraUploadCallback(this);
		
		if(progressDialog != null){
			progressDialog.show();
		}
		RequestManager.getInstance().upload(new RequestCallback(cameraUploadCallback),url, cameraUploadCallback, paramsMap, fileMap);
	}

	
	@Override
	@SuppressLint("NewApi")
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 200:
			if(AppConfig.debug){Log.e("\ufffd\ufffd\ufffd", ""+data);	}
			// A returned intent whose string form is that of an empty intent carries no photo, so
			// the screen closes.
			if("Intent {  }".equals(""+data)){
				finish();
			}else{
				DateFormat df = new DateFormat();
				String dd=df.format("", Calendar.getInstance(Locale.CHINA))+".jpg";
				try{
				// If data is null, this call throws and the outer catch finishes the activity.
				Bundle bundle = data.getExtras();
				if("null".equals(""+data)){
					finish();
				}else{
				//判断SDcard是否存在 不存在则提示并退出
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					// When no output location is given, the camera app returns a reduced-size
					// bitmap under the "data" extra; that extra is read twice, here and as
					// thumbnail below.
					Bitmap bm = (Bitmap) data.getExtras().get("data");
						if (bm != null) {
							String fileName;
							Bitmap thumbnail = (Bitmap) bundle.get("data");
							File path = new File("/sdcard/lorrolor/");
							path.mkdirs();
							fileName = path.getPath() + dd;
							FileOutputStream fos = null;
							try {
								//结果输出到文件
								fos = new FileOutputStream(fileName);
								// The finally block flushes and closes the stream whenever it was
								// opened, even if compression fails.
								thumbnail.compress(Bitmap.CompressFormat.JPEG,100, fos);
							} catch (FileNotFoundException e) {
								if(AppConfig.debug){Log.e("...","FileNotFoundException");}
							} finally {
								//操作完毕 刷新清除流
								if (fos != null) {
									try {
										fos.flush();
										fos.close();
									} catch (IOException e) {
										if(AppConfig.debug){Log.e("...","IOException");}
									}
								}
							}
							try {
								//保存图片到文件
								imagePath =ImageSaver.save(bm, "usercream");
								//截取照片
								AppConfig.thumbnail = BitmapScaler.scale(imagePath,BitmapScaler.sampleSize(imagePath),100,100);
								Map<String,String> paramsMap = new HashMap<String,String>();
								paramsMap.put("siteid", DeviceInfo.getSiteId(context));
								if(AppConfig.debug){
									Log.e("我的服务其地址...",""+imagePath);
								}
								Map fileMap = new HashMap();
								fileMap.put("userfile", new File(imagePath));
						 		// Exceptions in this block are only printed, so the activity stays
						 		// open if saving or uploading fails.
						 		uploadImage(AppConfig.serverUrl
										+ "/imageupload.php?action=uploadimage&type=json",
										paramsMap, fileMap,fileName);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

				} else {
					Toast.makeText(this, StringRes.toast_submit,Toast.LENGTH_LONG).show();
					finish();
				}
				}
				}catch(Exception e){
					
					finish();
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
		setContentView(LayoutRes.activity_showphoto);
		progressDialog   = new ProgressDialog(this);
		context=Showcamera.this;
		backButton = (ImageView) findViewById(IdRes.ph_back);
 		Intent	intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		startActivityForResult(intent, 200);
		backButton.setOnClickListener(new CameraClickListener(this));

	}

}
