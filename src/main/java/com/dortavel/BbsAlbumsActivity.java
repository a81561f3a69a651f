/*
 * Lets the user pick a picture from one local photo folder, or take a new photo, for a forum post,
 * then passes a compressed copy to a crop screen. onCreate needs a serialized "extra:topics" list
 * and finishes without it. initView starts the album scan, and its callback onScreenOnResult fills
 * the folder map and folder list and shows the remembered folder in the grid. Tapping the title
 * toggles a drop-down list of folders, and picking one refills the grid after a short delay. A
 * chosen or captured picture is compressed on a worker thread, and handler then opens the crop
 * screen with the path, topics and folder index before finishing.
 */
package com.dortavel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavel.adapter.BbsAlbumsAdapter;
import com.dortavel.adapter.BbsSubAlbumsAdapter;
import com.dortavel.bean.BbsTopicBean;
import com.dortavel.bean.ImageBean;
import com.dortavel.listener.BbsAlbumsItemOnClickListener;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.GAUtils;
import com.dortavel.util.ImageUtil;
import com.dortavel.util.ScanAlbumsManager;
import com.dortavel.util.SharedPreferencesUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.ToastUtil;
import com.dortavel.util.Util;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 论坛发帖相册列表
 */
@SuppressLint("HandlerLeak")
public class BbsAlbumsActivity extends MainActivity implements ScanAlbumsManager.BbsAlbumsScreenOkResultListener, BbsAlbumsItemOnClickListener{

	/**
	 * arrowType is ARROW_UP while the folder popup is open and ARROW_DOWN otherwise; title taps,
	 * folder picks and the back key each change it together with the matching arrow animation.
	 */
	private static final int ARROW_UP = 1;
	private static final int ARROW_DOWN = 2;
	/**
	 * Request code that onActivityResult matches to treat the result as a camera capture.
	 */
	public static final int OPEN_CAMERA_REQUEST_CODE = 3;//打开照相机拍照, 发贴
	private int arrowType = ARROW_DOWN;
	private ImageView arrowImage;
	private View topLayout;
	private PopupWindow window;
	private Animation rotateUpAnim;
	private Animation rotateDownAnim;
	private LayoutInflater inflater;
	private TextView titleText;
	private BbsAlbumsAdapter adapter;
	private GridView gridView;
	private Context mContext;
	/**
	 * Maps each folder name to its image paths; groupList holds the folders in popup order, so a
	 * popup position indexes into it.
	 */
	private HashMap<String, ArrayList<String>> mGruopMap = new HashMap<String, ArrayList<String>>();
	private ArrayList<ImageBean> groupList = new ArrayList<ImageBean>();
	private ArrayList<String> mImgPath = new ArrayList<String>();
	private ArrayList<BbsTopicBean> topics;
	private ProgressDialog progressDialog;  
	private int screenWidth;
	/**
	 * Extra key under which the selected folder index is sent to the crop screen.
	 */
	public static final String PARAMS_CACHE_IMG_POSTION = "cache_img";
	private int mCacheImgPos = 0; // 打开时默认显示某一个相册的图片
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		inflater = LayoutInflater.from(this);
		Bundle bundle = getIntent().getExtras();
		// Without topics the activity finishes before building views or starting a scan.
		if(bundle != null && bundle.containsKey("extra:topics")) {
			topics = (ArrayList<BbsTopicBean>) bundle.getSerializable("extra:topics");
			screenWidth = Util.getScreenSize(this)[0];
			initView();
			ExitApplication.getInstance().addActivity(this);
		}else {
			finish();
		}
	}

	private void initView() {
		RelativeLayout bbs_albums_layout = (RelativeLayout)findViewById(R.id.bbs_albums_layout);
		bbs_albums_layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
		
		findViewById(R.id.title_back_layout).setOnClickListener(this);
		findViewById(R.id.titleLayout).setOnClickListener(this);
		arrowImage = (ImageView) findViewById(R.id.arrowImage);
		gridView = (GridView) findViewById(R.id.gridView);
		topLayout = findViewById(R.id.topLayout);
		titleText = (TextView) findViewById(R.id.titleText);
		rotateUpAnim = AnimationUtils.loadAnimation(this,
				R.anim.bbs_rotate_up);
		rotateDownAnim = AnimationUtils.loadAnimation(this,
				R.anim.bbs_rotate_down);
		adapter = new BbsAlbumsAdapter(this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				String path  = (String) adapter.getList().get(position);
				// "#<>#" is the marker entry put at index 0 of every grid list; tapping it opens
				// the camera instead of loading an image.
				if("#<>#".equals(path)) {
					takePhoto();
				}else {
					File file = new File(path);
					// A missing file shows a toast, while an existing path that is not a regular
					// file is ignored.
					if (file.exists()) {
						if(file.isFile()) {
							new PicHandleScaleThread(path).start();
						}
					}else {
						showToast(R.string.pic_not_exist);
					}
				}
			}
		});
		// The scan reports back through onScreenOnResult, which fills the grid.
		ScanAlbumsManager.getInstance(mContext).setBbsAlbumsScreenOkResultListener(this).scanLocalImages();
	}
	
	/****照相机*****/
	private File tempPath; //拍照后照片存放地址。
	private void takePhoto() {
		if(!Util.isExistSdCard()) {
			ToastUtil.show(mContext, R.string.sdcard_not_ready);
		}else {
			// EXTRA_OUTPUT asks the camera app to write photo.jpg at the external storage root;
			// tempPath names that same file so onActivityResult can read it.
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// 隐式打开拍照页面
			tempPath = new File(Environment.getExternalStorageDirectory() + File.separator
					+ "photo.jpg");
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(Environment
							.getExternalStorageDirectory(),
							"photo.jpg")));
			startActivityForResult(intent, OPEN_CAMERA_REQUEST_CODE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// ****************** 接收返回码 **********************
		if (Activity.RESULT_OK == resultCode) {
			switch (requestCode) {// 判断请求码
			case OPEN_CAMERA_REQUEST_CODE: {
				// tempPath is only set in takePhoto, so it is null when no capture was started
				// from this instance.
				if (null == tempPath) {
					ToastUtil.show(this, "拍照失败");
				} else {
					showPicture(tempPath.getAbsolutePath());
				}
			} break;
			default:
				break;
			}
		}
	}
	
	private void showPicture(String path) {
		if(path != null && !"".equals(path)) {
			File file = new File(path);
			if (file.exists() ) {
				if(file.isFile()) {
					new PicHandleScaleThread(path).start();
				}
			}
		}
	}
	
	//拉伸图片的线程
	private class PicHandleScaleThread extends Thread {
		private String picResourceUri;

		/**
		 * The dialog is created and shown here, on the caller's thread, before run starts; handler
		 * dismisses it when the result arrives.
		 */
		public PicHandleScaleThread(String uri) {
			this.picResourceUri = uri;
			progressDialog = new ProgressDialog(mContext);       
			progressDialog.show();
			progressDialog.setContentView(R.layout.service_applay_pic_dialog);
		}

		@Override
		public void run() {
			super.run();
			// compressImage is given the source path, a new name from getPhotoFileName, the screen
			// width and 90, and returns the name of the written file.
			String fileName = new ImageUtil().compressImage(picResourceUri, ImageUtil
					.getPhotoFileName(), screenWidth, 90);
			// Decoding only checks that the output is a readable image; the bitmap is recycled at
			// once, and an empty string tells handler the step failed.
			Bitmap bitmap = BitmapFactory.decodeFile(fileName);
			
			Message message = handler.obtainMessage();
			if(bitmap == null) {
				message.obj = "";
			}else {
				bitmap.recycle();
				System.gc();
				message.obj = fileName;
			}
			message.sendToTarget();
		}

	}

	/**
	 * Created in a field initializer on the main thread, so handleMessage runs there and may
	 * dismiss the dialog and start the next activity.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			progressDialog.dismiss();
			String fileName = (String) msg.obj;
			if(fileName == null || "".equals(fileName)) {
				showToast(R.string.pic_not_exist);
			}else {
				Bundle bundle = new Bundle();
				bundle.putString("extra:pic_path", fileName);
				bundle.putSerializable("extra:topics", topics);
				bundle.putInt(PARAMS_CACHE_IMG_POSTION, mCacheImgPos);
				Intent intent = new Intent("com.dortavel.BbsPicCropActivity");
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
			}
		}
	};

	private void displayPopupWindow() {
		// The popup is built once and reused on later opens. Its height is the screen height minus
		// the status bar and 55dp, e.g. 1920 - 75 - 165 = 1680 px at 3x density.
		if (window == null) {
			View layout = inflater.inflate(R.layout.bbs_pop_albums_sub_select,
					null);
			layout.setBackgroundColor(getResources().getColor(R.color.white));
			int width = Util.getScreenSize(this)[0];
			int height = Util.getScreenSize(this)[1]
					- Util.getStateHeight(this)
					- Util.dp2px(this, 55.0F);
			window = new PopupWindow(layout, width, height);
			ListView list = (ListView) layout.findViewById(R.id.subAlbumsList);
			BbsSubAlbumsAdapter mBbsSubAlbumsAdapter = new BbsSubAlbumsAdapter(this,this);
			mBbsSubAlbumsAdapter.appendToList(groupList);
			list.setAdapter(mBbsSubAlbumsAdapter);
			window.showAsDropDown(topLayout, 0, 0);
		} else {
			window.showAsDropDown(topLayout, 0, 0);
		}

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_back_layout:
			finish();
			break;
		case R.id.titleLayout:
			// The first tap opens the popup and the next closes it, keeping the arrow in step.
			if (arrowType == ARROW_DOWN) {
				arrowType = ARROW_UP;
				arrowImage.startAnimation(rotateUpAnim);
				displayPopupWindow();
			} else {
				arrowType = ARROW_DOWN;
				arrowImage.startAnimation(rotateDownAnim);
				window.dismiss();
			}
			break;
		}
	}

	@Override
	protected int setLayoutId() {
		return R.layout.bbs_albums;
	}

	@Override
	protected int setTitleLayoutId() {
		return -1;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		GAUtils.setScreenName(this, R.string.BbsAlbumsActivity);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onScreenOnResult(HashMap<String, ArrayList<String>> mGruopMap,
			ArrayList<ImageBean> groupList) {
		// Each argument is merged only when it is not null, so a null argument leaves the stored
		// data as it was.
		if(mGruopMap != null) {
			this.mGruopMap.putAll(mGruopMap);
		}
		if(groupList  != null) {
			this.groupList.addAll(groupList);
		}
		//显示相册內容
		if(mGruopMap != null && groupList != null && mGruopMap.size() > 0 && groupList.size() > 0) {
			ArrayList<String> lists = new ArrayList<String>();
			int cacheImgPos = getCacheImg();
			// A stored index beyond the folder count falls back to the first folder; e.g. stored 5
			// with 3 folders shows folder 0.
			if(cacheImgPos >= groupList.size()){
				cacheImgPos = 0;
			}
			// The paths are copied into a new list, so adding the marker does not change the list
			// held in the map.
			lists.addAll(mGruopMap.get(groupList.get(cacheImgPos).getFolderName()));
			titleText.setText(groupList.get(cacheImgPos).getFolderName());
			lists.add(0, "#<>#");
			adapter.appendToList(lists);
		}
		// The scan manager is cleared once its results have been copied here.
		ScanAlbumsManager.getInstance(mContext).clear();
	}
	
	private int getCacheImg() {//缓存记录用户上次操作错位
		// The preferences file is named after the stored user id, which defaults to 0, and the
		// folder index is read under "temp_img_path".
		SharedPreferencesUtils db = SharedPreferencesUtils.getIntance(this, "" + SharedprefUtil.get(this, "UserId", 0));
		return db.getIntValue("temp_img_path");
	}


	@Override
	public void onClick(View view, int position) {//子相册的点击事件，用来初始化父相册内容
		// The position is kept so handler forwards it to the crop screen.
		mCacheImgPos = position;
		window.dismiss();
		arrowType = ARROW_DOWN;
		arrowImage.startAnimation(rotateDownAnim);
		ArrayList<String> lists = mGruopMap.get(groupList.get(position).getFolderName());
		adapter.clear();
		// This is the map's own list, so the marker stays in it; the contains check stops a second
		// marker when the same folder is chosen again.
		if(!lists.contains("#<>#")) {
			lists.add(0, "#<>#");
		}
		Message message = albumsRefreshHandler.obtainMessage();
		message.obj = lists;
		// The grid is cleared at once and refilled when this message arrives 200 ms later.
		albumsRefreshHandler.sendMessageDelayed(message, 200);
		titleText.setText(groupList.get(position).getFolderName());
	}
	
	private Handler albumsRefreshHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			@SuppressWarnings("unchecked")
			ArrayList<String> lists = (ArrayList<String>) msg.obj;
			if(lists != null) {
				adapter.appendToList(lists);
				// Scrolls the refilled grid back to its first cell.
				gridView.setSelection(0);
			}
		};
	};
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ScanAlbumsManager.getInstance(mContext).clear();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first down event of the back key is checked: an open popup is closed and the
		// key consumed, otherwise default back handling runs.
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			boolean isOk = popupwindowDismiss();
			if(isOk) {
				return true;
			}else {
				return super.onKeyDown(keyCode, event);
			}
		}else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	/**
	 * Returns true only when it closed an open popup.
	 */
	private boolean popupwindowDismiss() {
		if(arrowType == ARROW_UP) {
			arrowType = ARROW_DOWN;
			arrowImage.startAnimation(rotateDownAnim);
			window.dismiss();
			return true;
		}else {
			return false;
		}
	}
}
