/*
 * Downloads one file per request on a background thread and hands it to the package installer.
 * downNewFile packs the url, id and name into an intent, and onStartCommand ignores intents
 * without a url. start names the target file, runs download on a new thread, and posts install to
 * the main looper on success. A failed download deletes the partial file.
 */
package com.dortavel.update;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 升级下载服务：把给定地址的文件（新版安装包）用 HTTP GET 下载到应用的 download 目录，
 * 下载完后打开安装界面。升级对话框出现时页面先启动本服务，用户点“更新”后调用 downNewFile。
 * 同一时间只下载一个文件，下载中再次请求会被忽略。
 */
public class DownloadService extends Service {

	private static final String TAG = "DownloadService";

	private static final String EXTRA_URL = "download_url";
	private static final String EXTRA_NOTIFY_ID = "download_notify_id";
	private static final String EXTRA_NAME = "download_name";

	private static final int TIME_OUT = 30000;

	/** 下载中的线程 */
	private Thread downloading;

	/**
	 * 下载 url 指向的文件。
	 *
	 * @param notifyId 这次下载的编号（日志里区分用）
	 * @param name 下载内容的名字（应用名），地址里没有文件名时用它作文件名
	 */
	public static void downNewFile(String url, int notifyId, String name) {
		// Uses the application instance, so it only works after MyzjApplication.onCreate has run.
		Context context = MyzjApplication.getInstance();
		Intent intent = new Intent(context, DownloadService.class);
		intent.putExtra(EXTRA_URL, url);
		intent.putExtra(EXTRA_NOTIFY_ID, notifyId);
		intent.putExtra(EXTRA_NAME, name);
		context.startService(intent);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String url = intent == null ? null : intent.getStringExtra(EXTRA_URL);
		if (url != null && url.length() > 0) {
			start(url, intent.getIntExtra(EXTRA_NOTIFY_ID, 0), intent.getStringExtra(EXTRA_NAME));
		}
		// Not sticky, so a service killed by the system is not recreated and an interrupted
		// download is not resumed.
		return START_NOT_STICKY;
	}

	/**
	 * synchronized together with the isAlive check means two quick requests start at most one
	 * thread; the rejected one is only logged.
	 */
	private synchronized void start(final String url, final int notifyId, final String name) {
		if (downloading != null && downloading.isAlive()) {
			LogUtils.w(TAG, "busy, ignored " + url);
			return;
		}
		final File target = new File(getDownloadDir(), fileName(url, name));
		downloading = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					download(url, target);
					LogUtils.i(TAG, "#" + notifyId + " done: " + target);
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							install(target);
						}
					});
				} catch (IOException e) {
					LogUtils.e(TAG, "#" + notifyId + " failed: " + url + ": " + e);
					// Only IOException is caught; the partial file is removed so a later attempt
					// starts fresh.
					target.delete();
				}
			}
		}, TAG);
		downloading.start();
	}

	private File getDownloadDir() {
		File base = getExternalFilesDir(null);
		if (base == null) {
			base = getFilesDir();
		}
		File dir = new File(base, "download");
		dir.mkdirs();
		return dir;
	}

	/** 地址最后一段作文件名；没有时用 name + ".apk" */
	private static String fileName(String url, String name) {
		// For a url such as .../files/app.apk?x=1 this gives "app.apk". A url with no path gives
		// null, so the name plus ".apk" is used, or "update.apk" when the name is null or empty.
		String path = Uri.parse(url).getLastPathSegment();
		if (path != null && path.length() > 0) {
			return path;
		}
		return (name == null || name.length() == 0 ? "update" : name) + ".apk";
	}

	/** GET url，写到 target；非 2xx 的响应算失败 */
	private static void download(String url, File target) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(TIME_OUT);
		conn.setReadTimeout(TIME_OUT);
		try {
			int code = conn.getResponseCode();
			// Integer division groups status codes: 200 through 299 pass, while 304 or 404 throw.
			if (code / 100 != 2) {
				throw new IOException("HTTP " + code);
			}
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(target);
			try {
				byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
				}
			} finally {
				out.close();
				in.close();
			}
		} finally {
			conn.disconnect();
		}
	}

	private void install(File apk) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// A missing installer is only logged, leaving the downloaded file in place.
		try {
			startActivity(intent);
		} catch (RuntimeException e) {
			LogUtils.e(TAG, "no installer for " + apk + ": " + e);
		}
	}
}
