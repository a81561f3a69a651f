package com.dortavel.net.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.vendor.library.utils.imageloader.core.ImageLoader;
import com.vendor.library.utils.imageloader.core.ImageLoaderConfiguration;
import com.vendor.library.utils.imageloader.core.assist.FailReason;
import com.vendor.library.utils.imageloader.core.listener.SimpleImageLoadingListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** 应用的图片路径：ImageLoader.displayImage + OptionUtils 的圆角配置，图片来自本机 HTTP */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OptionUtilsDisplayTest {

	private Bitmap loaded;
	private FailReason failed;

	@Test
	public void displayImageShowsTheServedPictureRoundedInTheImageView() throws Exception {
		Bitmap red = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		red.compress(Bitmap.CompressFormat.PNG, 100, png);
		final byte[] bytes = png.toByteArray();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/pic/red.png", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				ex.getResponseHeaders().add("Content-Type", "image/png");
				ex.sendResponseHeaders(200, bytes.length);
				ex.getResponseBody().write(bytes);
				ex.close();
			}
		});
		server.start();
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		try {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/pic/red.png";

			ImageLoader.getInstance().displayImage(url, view,
					OptionUtils.getImageOptions(android.R.drawable.ic_menu_gallery, 8, OptionUtils.NORMAL_TYPE),
					new SimpleImageLoadingListener() {
						@Override
						public void onLoadingComplete(String imageUri, View v, Bitmap loadedImage) {
							loaded = loadedImage;
						}

						@Override
						public void onLoadingFailed(String imageUri, View v, FailReason failReason) {
							failed = failReason;
						}
					});
			long end = System.currentTimeMillis() + 10000;
			while (loaded == null && failed == null && System.currentTimeMillis() < end) {
				ShadowLooper.idleMainLooper();
				Thread.sleep(10);
			}
		} finally {
			server.stop(0);
		}

		assertNull(failed);
		assertNotNull(loaded);
		assertEquals(6, loaded.getWidth());
		assertEquals(Color.RED, loaded.getPixel(3, 2));
		assertTrue(view.getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable);
	}
}
