/*
 * Shows one picked image with an upload status overlay and sends that image file to the server. A
 * caller sets fileUrl and calls startUpload, which enters the uploading state and issues the
 * request. The response arrives on handler, which stores the first returned path in imgUrl and
 * switches to the succeeded or failed state. setState decides which of the progress bar, status
 * text, status layout and close icon are visible.
 */
package com.dortavel.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.R;
import com.dortavel.bean.PubBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.FeekbackParser;
import com.dortavel.util.LogUtils;
import com.dortavel.util.StringUtils;
import com.dortavel.util.ToastUtil;

import java.io.File;

public class UploadImageView extends LinearLayout {
	/**
	 * 默认 未选择	0
	 * 上传中		1
	 * 上传失败		-1
	 * 上传成功		2
	 */
	public static final int defult = 0;

	public static final int uploading = 1;

	public static final int fail = -1;

	public static final int succeed = 2;

	/**
	 * Set by setState to one of defult, uploading, fail or succeed.
	 */
	public int state = defult;
	
	/**
	 * Message code that links the upload request to its branch in handler.
	 */
	public static final int MSG_CODE_UPLOAD_IMG = 78353;
	
	public LinearLayout state_layout;
	
	public ImageView main_img;
	
	public ImageView close_img;
	
	ProgressBar progress;
	
	TextView text;
	
	/**
	 * Local path of the image to send; a value that contains http is not read as a file.
	 */
	public String fileUrl = "";
	
	/**
	 * Server path of the uploaded image, taken from the first path in the upload response.
	 */
	public String imgUrl = "";
	
	public static final String defualtimg="DEFUALTIMG";
	
	private Context mContext;

	public UploadImageView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public UploadImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	private void init() {
		LayoutInflater.from(mContext).inflate(R.layout.upload_image_view , this);
		
		main_img = (ImageView) findViewById(R.id.upload_main_img);
		close_img = (ImageView) findViewById(R.id.upload_colse_img);
		state_layout = (LinearLayout) findViewById(R.id.upload_state_layout);
		progress = (ProgressBar) findViewById(R.id.upload_state_progress);
		text = (TextView) findViewById(R.id.upload_state_text);
		
	}
	
	/**
	 * 开始上传
	 */
	public void startUpload() {
		// An empty path only shows a toast and leaves the state unchanged.
		if (StringUtils.isEmpty(fileUrl)) {
			ToastUtil.show(mContext, "图片资源路径为空");
		} else {
			setState(uploading);
			uploadImg(fileUrl);
		}
	}
	
	/**
	 * 上传图片
	 */
	private void uploadImg(String fileUrl) {
		File file1 = null;
		File file2 = null;
		// Only a path without http becomes a file; file2 is never assigned, so at most one file is
		// sent.
		if (fileUrl != null && !fileUrl.contains("http")) {
			file1 = new File(fileUrl);
		}
		// Builds the FileName field from each file name with .jpg appended, separated by commas,
		// then drops a trailing comma. For /sdcard/a.png this goes a.png.jpg, then a.png.jpg with
		// a comma, then back to a.png.jpg; with no local file the field stays empty.
		StringBuffer fileName = new StringBuffer();
		if (file1 != null) {
			fileName.append(file1.getName() + ".jpg");
		}
		if (!"".equals(fileName.toString())) {
			fileName.append(",");
		}
		if (file2 != null) {
			fileName.append(file2.getName() + ".jpg");
		}
		
		if (fileName.toString().contains(",") && (fileName.toString().lastIndexOf(",") == (fileName.toString().length() - 1))) {
			fileName.deleteCharAt(fileName.toString().lastIndexOf(","));
		}

		RequestParams params = new RequestParams();
		params.addBodyParameter("FileName", fileName.toString());
		if (file1 != null) {
			params.addBodyParameter("file1", file1);
		}

		// The parsed response is delivered to handler with what set to MSG_CODE_UPLOAD_IMG.
		NetWorkUtils.request(mContext, params, new FeekbackParser(), handler, "AppImgUploadReq", MSG_CODE_UPLOAD_IMG, 6);
	}
	
	
	public void setState(int state) {
		// Progress is made visible and the close icon hidden before the switch, so every state
		// starts from the same base. The fail case leaves state_layout as it was, so after an
		// upload it stays visible showing the retry text.
		this.state = state;
		progress.setVisibility(View.VISIBLE);
		close_img.setVisibility(View.GONE);
		switch (state) {
			case defult:
				this.main_img.setImageResource(R.drawable.img_product_commen_add_default);
				close_img.setVisibility(View.GONE);
				state_layout.setVisibility(View.GONE);
				break;
			case uploading:
				state_layout.setVisibility(View.VISIBLE);
				text.setText("上传中...");
				break;
			case -1:
				progress.setVisibility(View.GONE);
				text.setText("上传失败，请点击重试");
				break;
			case 2:
				state_layout.setVisibility(View.GONE);
				close_img.setVisibility(View.VISIBLE);
				break;
		}
	}
	
	private Handler handler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			boolean result = true;
			switch (msg.what) {
			case MSG_CODE_UPLOAD_IMG:
				if (msg.obj != null) {
					PubBean returnTemple = (PubBean) msg.obj;
					if (returnTemple != null) {
						if (returnTemple.Success) {
							FeekbackParser.FeekbackReturn feekBack = (FeekbackParser.FeekbackReturn) returnTemple.Data;
							if (feekBack != null) {
								if (feekBack.imgsPath != null && feekBack.imgsPath.size() > 0) {
									setState(2);
									LogUtils.e(feekBack.imgsPath.get(0) + "");
									imgUrl = feekBack.imgsPath.get(0);
									break;
								}
							}
						} else {
							ToastUtil.show(mContext, returnTemple.ErrorMsg);
						}
					}
				}
				setState(-1);
				break;

			default:
				// Returning false lets the Handler's own handleMessage receive messages with other
				// codes.
				result = false;
				break;
			}
			return result;
		}
	});
}
