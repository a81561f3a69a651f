package com.lidroid.xutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.lidroid.xutils.bitmap.core.BitmapSize;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapUtilsTest {

	private final List<String> events = new ArrayList<String>();

	@Test
	public void displayShowsTheLoadingDrawableThenThePictureOrTheFailedDrawable() throws Exception {
		Bitmap red = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		red.compress(Bitmap.CompressFormat.PNG, 100, png);
		final byte[] bytes = png.toByteArray();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				if (ex.getRequestURI().getPath().equals("/pic/red.png")) {
					ex.sendResponseHeaders(200, bytes.length);
					ex.getResponseBody().write(bytes);
				} else {
					ex.sendResponseHeaders(404, -1);
				}
				ex.close();
			}
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bitmaps");
		BitmapUtils bitmapUtils = new BitmapUtils(RuntimeEnvironment.getApplication(), cache.getAbsolutePath(), 1 << 20);
		bitmapUtils.configThreadPoolSize(2);
		Drawable loading = new ColorDrawable(Color.GRAY);
		Drawable failedDrawable = new ColorDrawable(Color.BLACK);
		BitmapDisplayConfig config = new BitmapDisplayConfig();
		config.setLoadingDrawable(loading);
		config.setLoadFailedDrawable(failedDrawable);
		config.setBitmapMaxSize(new BitmapSize(60, 40));
		ImageView shown = new ImageView(RuntimeEnvironment.getApplication());
		ImageView missing = new ImageView(RuntimeEnvironment.getApplication());
		try {
			bitmapUtils.display(shown, base + "/pic/red.png", config, recorder());
			assertSame(loading, shown.getDrawable());
			bitmapUtils.display(missing, base + "/pic/none.png", config, recorder());
			long end = System.currentTimeMillis() + 10000;
			while (events.size() < 4 && System.currentTimeMillis() < end) {
				ShadowLooper.idleMainLooper();
				Thread.sleep(10);
			}
		} finally {
			server.stop(0);
		}

		assertEquals(4, events.size());
		assertTrue(events.toString(), events.containsAll(Arrays.asList("started /pic/red.png",
				"completed /pic/red.png URI", "started /pic/none.png", "failed /pic/none.png")));
		Bitmap picture = ((BitmapDrawable) shown.getDrawable()).getBitmap();
		assertEquals(6, picture.getWidth());
		assertEquals(Color.RED, picture.getPixel(2, 2));
		assertSame(failedDrawable, missing.getDrawable());
	}

	private DefaultBitmapLoadCallBack<ImageView> recorder() {
		return new DefaultBitmapLoadCallBack<ImageView>() {
			@Override
			public void onLoadStarted(ImageView container, String uri, BitmapDisplayConfig config) {
				events.add("started " + uri.substring(uri.indexOf("/pic/")));
			}

			@Override
			public void onLoadCompleted(ImageView container, String uri, Bitmap bitmap, BitmapDisplayConfig config,
					BitmapLoadFrom from) {
				super.onLoadCompleted(container, uri, bitmap, config, from);
				events.add("completed " + uri.substring(uri.indexOf("/pic/")) + " " + from);
			}

			@Override
			public void onLoadFailed(ImageView container, String uri, Drawable drawable) {
				super.onLoadFailed(container, uri, drawable);
				events.add("failed " + uri.substring(uri.indexOf("/pic/")));
			}
		};
	}
}
