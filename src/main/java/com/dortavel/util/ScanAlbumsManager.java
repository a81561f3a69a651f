package com.dortavel.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.dortavel.bean.ImageBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 扫描手机里的图片（系统媒体库），按所在文件夹分组，交给相册页显示。
 * 扫描在后台线程进行，结果在主线程通过 {@link BbsAlbumsScreenOkResultListener} 交回。
 */
public class ScanAlbumsManager {

	/** 相册页接收扫描结果的接口 */
	public interface BbsAlbumsScreenOkResultListener {
		/**
		 * @param mGruopMap 文件夹名 -> 该文件夹内图片路径（新的在前）
		 * @param groupList 各文件夹（按文件夹内最新图片的时间，新的在前）
		 */
		void onScreenOnResult(HashMap<String, ArrayList<String>> mGruopMap, ArrayList<ImageBean> groupList);
	}

	private static ScanAlbumsManager instance;

	private Context mContext;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private BbsAlbumsScreenOkResultListener listener;
	private HashMap<String, ArrayList<String>> mGruopMap = new HashMap<String, ArrayList<String>>();
	private ArrayList<ImageBean> groupList = new ArrayList<ImageBean>();

	private ScanAlbumsManager(Context context) {
		mContext = context.getApplicationContext();
	}

	public static synchronized ScanAlbumsManager getInstance(Context context) {
		if (instance == null) {
			instance = new ScanAlbumsManager(context);
		}
		instance.mContext = context.getApplicationContext();
		return instance;
	}

	public ScanAlbumsManager setBbsAlbumsScreenOkResultListener(BbsAlbumsScreenOkResultListener listener) {
		this.listener = listener;
		return this;
	}

	/** 开始扫描本地图片 */
	public void scanLocalImages() {
		new Thread() {
			@Override
			public void run() {
				final HashMap<String, ArrayList<String>> map = new HashMap<String, ArrayList<String>>();
				final ArrayList<ImageBean> groups = new ArrayList<ImageBean>();
				scan(map, groups);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						synchronized (ScanAlbumsManager.this) {
							mGruopMap = map;
							groupList = groups;
						}
						if (listener != null) {
							listener.onScreenOnResult(map, groups);
						}
					}
				});
			}
		}.start();
	}

	private void scan(HashMap<String, ArrayList<String>> map, ArrayList<ImageBean> groups) {
		Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		ContentResolver resolver = mContext.getContentResolver();
		Cursor cursor = null;
		try {
			cursor = resolver.query(uri, new String[] { MediaStore.Images.Media.DATA },
					MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
					new String[] { "image/jpeg", "image/png" }, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
			if (cursor == null) {
				return;
			}
			ArrayList<String> order = new ArrayList<String>();
			while (cursor.moveToNext()) {
				String path = cursor.getString(0);
				if (path == null || !new File(path).isFile()) {
					continue;
				}
				File parent = new File(path).getParentFile();
				String folder = parent == null ? "" : parent.getName();
				ArrayList<String> list = map.get(folder);
				if (list == null) {
					list = new ArrayList<String>();
					map.put(folder, list);
					order.add(folder);
				}
				list.add(path);
			}
			for (String folder : order) {
				ArrayList<String> list = map.get(folder);
				groups.add(new ImageBean(folder, list.get(0), list.size()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/** 丢弃扫描结果和监听者 */
	public synchronized void clear() {
		listener = null;
		mGruopMap = new HashMap<String, ArrayList<String>>();
		groupList = new ArrayList<ImageBean>();
	}
}
