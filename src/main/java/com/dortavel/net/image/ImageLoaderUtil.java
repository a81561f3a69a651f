/*
 * Loads network images into views through an xUtils BitmapUtils instance. Each load picks a
 * placeholder drawable and a maximum decode size by type, and after a successful load it writes a
 * PNG copy into CACHE_ROOT_DIR1. That file is named by the URL's hashCode. Static helpers read
 * that same directory back: they check whether a file exists, decode it with optional
 * downsampling, and save a cropped copy under a fixed key. The remaining helpers convert between
 * Drawable and Bitmap and read an image straight from a URL stream.
 */
package com.dortavel.net.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.lidroid.xutils.bitmap.core.BitmapSize;
import com.dortavel.R;
import com.dortavel.util.Config;
import com.dortavel.util.Const;
import com.dortavel.util.ImageUtils;
import com.dortavel.util.Util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;

public class ImageLoaderUtil {
	/**
	 * Soft references let the garbage collector drop entries under memory pressure. So
	 * loadImageFromCache returns null both for a missing key and for a cleared entry, and
	 * clearMemoryCache empties only this map.
	 */
	public final HashMap<String, SoftReference<Drawable>> imageCache = new HashMap<String, SoftReference<Drawable>>();
	public final HashMap<String, Integer> imageState = new HashMap<String, Integer>();
	public final HashMap<String, Integer> errorTimes = new HashMap<String, Integer>();
	public static final String EXT_FILE_NAME = ".cache";
	public static final String NO_MEDIA = ".nomedia";
	/**
	 * These values select the placeholder and decode bound in loadImage. The size in a name is not
	 * always the bound: SALE_TYPE_140x140 caps at 100x40 pixels, and PCI_TYPE_ROUND_100x100 caps
	 * at 50dp converted to pixels.
	 */
	public static final int PIC_TYPE_480x180 = 1;
	public static final int PIC_TYPE_180x120 = 2;
	public static final int PIC_TYPE_90x90 = 3;
	public static final int PCI_TYPE_ROUND_100x100 = 4;
	public static final int QUEST_ENTRY_TYPE_ROUND_150x150 = 5;
	public static final int TEMAI_PRODUCT_LIST_TYPE_ROUND_360x360 = 6;
	public static final int SALE_TYPE_140x140 = 7;
	public static final int SALE_TYPE_50x50 = 8;
	public static final int PIC_TYPE_SELF_ADAPTER = 9;
	public static final int SALE_PIC_TYPE_SELF_ADAPTER = 10;
	/**
	 * This is -1, which differs from the -100 passed by the two-argument loadImage; that call
	 * falls into the default branch.
	 */
	public static final int PIC_TYPE_160x160 = -1;
	public static final int PREGNACY_480x240 = 11;
	public static final int PREGNACY_1080x1080 = 12;
	public static final int PREGNACY_1080x670 = 13;
	public static final int PREGNACY_330x330 = 14;
	public static final int BBS_TAKE_PHOTO_ICON = 15;
	public static final int PIC_TYPE_1080x1920 = 100;

	public static final int ERROR_TIMES = 2;

	public static final int IMG_TOUCH = 0;
	public static final int IMG_LOADING = 1;
	public static final int IMG_LOADED = 2;
	public static final int IMG_LOAD_FAIL = 3;

	public static final File CACHE_ROOT_DIR = new File(Environment.getExternalStorageDirectory(), "dortavel");

	private int hardCachedSize;
	private BitmapUtils bitmapUtils;
	private int imageType;
	/**
	 * Passed to BitmapUtils as its disk cache. Every file this class reads or writes also lives
	 * here, named String.valueOf(key.hashCode()).
	 */
	public static final File CACHE_ROOT_DIR1 = new File(Environment.getExternalStorageDirectory(),
			"com.dortavel/cache");

	// 加个属性 对应 xutils 里面不用传的属性
	public class Param {
		public static final int CLICK_LOAD = 1;
		public static final int SDCARD_ELSE_NET = 2;
		public static final int NET_ONLY = 3;
		public Integer imageType;
		public Boolean isPlayAnimation;
		public String imageUrl;
		public ImageView imageView;
		public Boolean isSaveImage = true;
		public ProcessDrawable processDrawable;
		public Boolean isRemovePreImg = true;
		public int imgSrcType = SDCARD_ELSE_NET;
	}

	public Context context;

	public ImageLoaderUtil(Context context) {
		this.context = context;
		// One eighth of the maximum heap becomes the BitmapUtils memory cache; a 268435456-byte
		// heap gives 33554432 bytes.
		hardCachedSize = (int) (Runtime.getRuntime().maxMemory() / 8);
		bitmapUtils = new BitmapUtils(context, CACHE_ROOT_DIR1.getAbsolutePath(), hardCachedSize);
		bitmapUtils.configThreadPoolSize(5);

		if (!(CACHE_ROOT_DIR1.exists())) {
			CACHE_ROOT_DIR1.mkdir();
		}
	}

	/**
	 * Only the local soft-reference map is cleared; the memory cache inside BitmapUtils is left as
	 * it is.
	 */
	public void clearMemoryCache() {
		imageCache.clear();
	}

	public BitmapUtils getBitmapUtils() {
		return bitmapUtils;
	}

	/**
	 * 网络加载图片
	 * 
	 * @param url
	 *            图片地址
	 * @param container
	 *            加载到的容器。 ImageView或者View等
	 */
	public void loadImage(String url, View container) {
		// 设置请求图片的默认配置 如果没有图片到话
		loadImage(url, container, 0, 0, -100);
	}

	/**
	 * 网络加载图片
	 * 
	 * @param url
	 *            图片地址
	 * @param container
	 *            加载到的容器。 ImageView或者View等
	 * @param type
	 *            图片类型见 PIC_TYPE_
	 */
	public void loadImage(String url, View container, int type) {
		// Zero bounds are replaced only by PIC_TYPE_SELF_ADAPTER and the default branch. Branches
		// that pass width and height straight through, such as PREGNACY_480x240, get BitmapSize(0,
		// 0) from this overload.
		loadImage(url, container, 0, 0, type);
	}

	/**
	 * 网络加载图片
	 * 
	 * @param url
	 *            图片地址
	 * @param container
	 *            加载到的容器。 ImageView或者View等
	 * @param width
	 *            图片最大宽度，部分类型及默认类型使用，其他类型忽略
	 * @param height
	 *            图片最大高度，部分类型及默认类型使用，其他类型忽略
	 * @param type
	 *            图片类型见 PIC_TYPE_
	 */
	public void loadImage(String url, View container, int width, int height, final int type) {
		// A new config per call keeps the placeholders and bounds of one type from carrying over
		// into the next load.
		BitmapDisplayConfig config = new BitmapDisplayConfig();
		// imageType is one field shared by every call, so it holds the type of the most recent
		// loadImage call. The callback reads the type passed to its own call instead.
		switch (type) {
		case PIC_TYPE_1080x1920:
			imageType = PIC_TYPE_1080x1920;
			break;
		case PIC_TYPE_160x160:
			imageType = PIC_TYPE_160x160;
			config.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.default_downloading_160x160));
			config.setLoadingDrawable(context.getResources().getDrawable(R.drawable.default_downloading_160x160));
			config.setBitmapMaxSize(new BitmapSize(160, 160));
			break;
		case PIC_TYPE_480x180:
			imageType = PIC_TYPE_480x180;
			config.setLoadFailedDrawable(context.getResources()
					.getDrawable(R.drawable.default_downloading_360x180));
			config.setLoadingDrawable(context.getResources().getDrawable(R.drawable.default_downloading_360x180));
			config.setBitmapMaxSize(new BitmapSize(480, 180));
			break;
		case PIC_TYPE_180x120:
			imageType = PIC_TYPE_180x120;
			config.setLoadFailedDrawable(context.getResources()
					.getDrawable(R.drawable.default_downloading_360x180));
			config.setLoadingDrawable(context.getResources().getDrawable(R.drawable.default_downloading_360x180));
			break;
		case PIC_TYPE_90x90:
			imageType = PIC_TYPE_90x90;
			config.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.default_image_90x90));
			config.setLoadingDrawable(context.getResources().getDrawable(R.drawable.default_image_90x90));
			config.setBitmapMaxSize(new BitmapSize(90, 90));
			break;
		case PCI_TYPE_ROUND_100x100:
			imageType = PCI_TYPE_ROUND_100x100;
			config.setLoadFailedDrawable(context.getResources().getDrawable(
					R.drawable.mybb_default_icon_100x100));
			config.setLoadingDrawable(context.getResources().getDrawable(
					R.drawable.mybb_default_icon_100x100));
			// dp2px scales 50dp by screen density, so the pixel cap grows on denser screens.
			config.setBitmapMaxSize(new BitmapSize(Util.dp2px(context, 50.0f), Util.dp2px(context, 50.0f)));
			break;
		case QUEST_ENTRY_TYPE_ROUND_150x150:
			imageType = QUEST_ENTRY_TYPE_ROUND_150x150;
			config.setLoadFailedDrawable(context.getResources().getDrawable(
					R.drawable.home_tab_default_icon_150x150));
			config.setLoadingDrawable(context.getResources().getDrawable(
					R.drawable.home_tab_default_icon_150x150));
			config.setBitmapMaxSize(new BitmapSize(Util.dp2px(context, 60.0f), Util.dp2px(context, 60.0f)));
			break;
		case TEMAI_PRODUCT_LIST_TYPE_ROUND_360x360:
			imageType = TEMAI_PRODUCT_LIST_TYPE_ROUND_360x360;
			config.setLoadFailedDrawable(context.getResources().getDrawable(
					R.drawable.default_downloading_500x380));
			config.setLoadingDrawable(context.getResources().getDrawable(
					R.drawable.default_downloading_500x380));
			config.setBitmapMaxSize(new BitmapSize(width, height));
			break;
		case SALE_TYPE_140x140:
			imageType = SALE_TYPE_140x140;
			config.setLoadFailedDrawable(context.getResources().getDrawable(
					R.drawable.sale_tab_default_icon_140x140));
			config.setLoadingDrawable(context.getResources().getDrawable(
					R.drawable.sale_tab_default_icon_140x140));
			config.setBitmapMaxSize(new BitmapSize(100, 40));
			break;
		case SALE_TYPE_50x50:
			imageType = SALE_TYPE_50x50;
			config.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.bbs_avatar_default));
			config.setLoadingDrawable(context.getResources().getDrawable(R.drawable.bbs_avatar_default));
			config.setBitmapMaxSize(new BitmapSize(Util.dp2px(context, 50.0f), Util.dp2px(context, 50.0f)));
			break;
		case PIC_TYPE_SELF_ADAPTER:
			imageType = PIC_TYPE_SELF_ADAPTER;
			config.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.default_downloading_160x160));
			config.setLoadingDrawable(context.getResources().getDrawable(R.drawable.default_downloading_160x160));
			// Both bounds must be nonzero to be used: width 300 with height 0 falls back to
			// 160x160.
			if (width != 0 && height != 0) {
				config.setBitmapMaxSize(new BitmapSize(width, height));
			} else {
				config.setBitmapMaxSize(new BitmapSize(160, 160));
			}
			break;
		case SALE_PIC_TYPE_SELF_ADAPTER:
			imageType = SALE_PIC_TYPE_SELF_ADAPTER;
			// If loading the failed drawable throws, the code asks for a GC, logs the error and
			// goes on; the loading drawable below is then read from the same resource.
			try {
				config.setLoadFailedDrawable(context.getResources().getDrawable(
						R.drawable.sale_tab_default_icon_560x720));
			} catch (Exception e) {
				System.gc();
				e.printStackTrace();
			}
			config.setLoadingDrawable(context.getResources().getDrawable(
					R.drawable.sale_tab_default_icon_560x720));
			config.setBitmapMaxSize(new BitmapSize(width, height));
			break;
		case PREGNACY_480x240:
			imageType = PREGNACY_480x240;
			config.setLoadFailedDrawable(context.getResources().getDrawable(
					R.drawable.default_downloading_480x240));
			config.setLoadingDrawable(context.getResources().getDrawable(
					R.drawable.default_downloading_480x240));
			config.setBitmapMaxSize(new BitmapSize(width, height));
			break;
		case PREGNACY_1080x1080:
			imageType = PREGNACY_1080x1080;
			config.setLoadFailedDrawable(context.getResources().getDrawable(
					R.drawable.bbs_dynamic_default_icon));
			config.setLoadingDrawable(context.getResources().getDrawable(R.drawable.bbs_dynamic_default_icon));
			config.setBitmapMaxSize(new BitmapSize(width, height));
			break;
		case PREGNACY_1080x670:
			imageType = PREGNACY_1080x670;
			config.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.bbs_loading_mlt_big));
			config.setLoadingDrawable(context.getResources().getDrawable(R.drawable.bbs_loading_mlt_big));
			config.setBitmapMaxSize(new BitmapSize(width, height));
			break;
		case PREGNACY_330x330:
			imageType = PREGNACY_330x330;
			config.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.bbs_loading_mlt_left));
			config.setLoadingDrawable(context.getResources().getDrawable(
					R.drawable.bbs_loading_mlt_left));
			config.setBitmapMaxSize(new BitmapSize(width, height));
			break;
		case BBS_TAKE_PHOTO_ICON:
			imageType = BBS_TAKE_PHOTO_ICON;
			config.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.bbs_albums_photo_default_icon));
			config.setLoadingDrawable(context.getResources().getDrawable(R.drawable.bbs_albums_photo_default_icon));
			config.setBitmapMaxSize(new BitmapSize(width, height));
			break;
		default:
			// The 240x240 default applies only when both are zero; width 300 with height 0 yields
			// BitmapSize(300, 0).
			if (width == 0 && height == 0) {
				config.setBitmapMaxSize(new BitmapSize(240, 240));
			} else {
				config.setBitmapMaxSize(new BitmapSize(width, height));
			}
			config.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.default_downloading_160x160));
			config.setLoadingDrawable(context.getResources().getDrawable(R.drawable.default_downloading_160x160));
			break;
		}

		BitmapLoadCallBack<View> callback = new DefaultBitmapLoadCallBack<View>() {

			@Override
			public void onLoadStarted(View container, String uri, BitmapDisplayConfig config) {
				super.onLoadStarted(container, uri, config);
			}

			@Override
			public void onLoadCompleted(final View container, final String uri, final Bitmap bitmap,
					BitmapDisplayConfig config, BitmapLoadFrom from) {
				// The superclass puts the bitmap on the view first. For SALE_TYPE_50x50 the
				// circular bitmap then replaces it, so swapping these steps would let the square
				// image win.
				super.onLoadCompleted(container, uri, bitmap, config, from);
				// Wraps the bitmap received from the loader, not the ImageUtils.toCircleBitmap
				// result, so the saved file is built from that bitmap.
				final Drawable drawable = bitmapToDrawable(bitmap);
				final String uriTemp = uri;
				if (type == SALE_TYPE_50x50) {
					if (container != null && container instanceof ImageView) {
						ImageView avatar = (ImageView) container;
						avatar.setImageBitmap(ImageUtils.toCircleBitmap(bitmap));
					}
				}

				// Writing the file happens off the UI thread. The file goes to CACHE_ROOT_DIR1,
				// where the static readers look for it.
				new AsyncTask<Integer, Integer, String>() {
					@Override
					protected String doInBackground(Integer... params) {
						// The file is keyed by the uri handed to the callback and written with no
						// header bytes (null).
						saveImageToSDCard(drawable, null, uriTemp);
						return null;
					}
				}.execute();

			}

			@Override
			public void onLoadFailed(View container, String uri, Drawable drawable) {
				super.onLoadFailed(container, uri, drawable);
			}
		};

		// The constructor always assigns bitmapUtils, so this guard passes for any constructed
		// instance.
		if (bitmapUtils != null) {
			bitmapUtils.display(container, url, config, callback);
		}
	}

	/**
	 * The Bitmap-only BitmapDrawable constructor takes no Resources, so no display density is
	 * applied.
	 */
	public static Drawable bitmapToDrawable(Bitmap bitmap) {
		BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
		return bitmapDrawable;
	}

	// 先随便写个回调接口
	public interface ProcessDrawable {
		public Drawable process(Drawable draw);
	}

	public void loadReflectedImage(String url, ImageView imageView) {

		new ProcessDrawable() {
			@Override
			public Drawable process(Drawable draw) {
				if (draw != null) {
					BitmapDrawable bitmapDrawable = ((BitmapDrawable) draw);
					Bitmap bitmap = bitmapDrawable.getBitmap();
					if (bitmap != null) {
						Bitmap mReflectedImage = Util.createReflectedImage(bitmap);
						Drawable reflectedDrawable = new BitmapDrawable(mReflectedImage);
						return reflectedDrawable;
					}
				}
				return null;
			}
		};
	}

	/**
	 * 
	 * 从缓存读取图片
	 * 
	 * @param imageUrl
	 *            地址
	 * @return
	 */
	public Drawable loadImageFromCache(String imageUrl) {
		SoftReference<Drawable> softReference = imageCache.get(imageUrl);
		return softReference != null ? softReference.get() : null;
	}

	/**
	 * 
	 * 本地图片是否已存在
	 * 
	 * @param url
	 * @return
	 */
	public static boolean isExistOnSdcard(String url) {
		boolean res = false;
		if (url != null && !"".equals(url)) {
			// The name is the decimal hashCode and can be negative; "a" maps to file "97".
			// Different URLs with equal hash codes share one file.
			File imageSdcard = new File(CACHE_ROOT_DIR1, String.valueOf(url.hashCode()));
			// A directory with that name counts as absent, because isFile is required.
			if (null != imageSdcard && imageSdcard.isFile() && imageSdcard.exists()) {
				res = true;
			}
		}
		return res;
	}

	/**
	 * 
	 * 根据图地址获取图片的格式
	 * 
	 * @param imageUrl
	 * @return
	 */
	public static String getFileExtName(String imageUrl) {
		return imageUrl.lastIndexOf(".") != -1 ? imageUrl.substring(imageUrl.lastIndexOf(".")) + EXT_FILE_NAME : ".jpg"
				+ EXT_FILE_NAME;
	}

	/**
	 * 把图片存到SDCard
	 * 
	 * @param draw
	 *            Drawable 实例
	 * */
	public static void saveImageToSDCard(Drawable draw, byte[] mExtName, String imageUrl) {
		// A null drawable or URL writes nothing. The method also writes nothing when external
		// storage is not MEDIA_MOUNTED.
		if (draw == null || imageUrl == null) {
			return;
		}
		// 是否存在sdcard目录进行判断
		String extStorageState = Environment.getExternalStorageState();
		// 有
		if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
			// 获取sd卡相应目录
			try {
				// 创建图片缓存目录
				if (!CACHE_ROOT_DIR1.exists() || !CACHE_ROOT_DIR1.isDirectory()) {
					CACHE_ROOT_DIR1.mkdirs();
				}
				// 避免图片多媒体扫描
				File nomedia = new File(CACHE_ROOT_DIR1, NO_MEDIA);
				if (!nomedia.exists()) {
					nomedia.createNewFile();
				}
			} catch (Exception e) {
			}

			// Failures while creating the directory or the .nomedia file are ignored above; if the
			// write below then fails, it is caught and logged.
			FileOutputStream fos = null;
			try {
				// 文件名 实例化
				File imageSdcard = new File(CACHE_ROOT_DIR1, String.valueOf(imageUrl.hashCode()));
				fos = new FileOutputStream(imageSdcard);
				// Only BitmapDrawable is accepted. Any other Drawable throws ClassCastException
				// here, which the catch below logs.
				Bitmap bitmap = ((BitmapDrawable) draw).getBitmap();
				// PNG is lossless, so the quality value 90 is ignored. The stored file is PNG
				// whatever the source format was.
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.flush();
				imageSdcard.setLastModified(new Date().getTime());
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Closing happens in finally, so the stream is closed even when compress throws;
				// errors on close are swallowed.
				try {
					// 关闭流
					if (null != fos) {
						fos.close();
						fos = null;
					}
				} catch (Exception fosException) {
				}

			}
		}
	}

	/**
	 * format is {maxHeight, maxWidth}, and both must be Float objects, or the casts throw. A null
	 * array, a length other than 2 or a null element gives a full-size decode. Returns null if
	 * there is no cached file or decoding fails.
	 */
	public static Bitmap loadImageFromSDCard(String imageUrl, Object[] format) {
		Bitmap bitmap = null;
		File imageSdcard = new File(CACHE_ROOT_DIR1, String.valueOf(imageUrl.hashCode()));
		if (imageSdcard.exists() && imageSdcard.isFile()) {

			if (format == null || format.length != 2 || format[0] == null || format[1] == null) {
				bitmap = BitmapFactory.decodeFile(imageSdcard.getAbsolutePath());
			} else { // 传递非空的 format 参数，对加载图进行缩放处理
				BitmapFactory.Options newOpts = new BitmapFactory.Options();
				// The first pass reads only the image dimensions into outWidth and outHeight and
				// allocates no pixels; the flag is then cleared for the real decode.
				newOpts.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(imageSdcard.getAbsolutePath(), newOpts);
				newOpts.inJustDecodeBounds = false;
				int w = newOpts.outWidth;
				int h = newOpts.outHeight;
				float hh = (Float) format[0];
				float ww = (Float) format[1];
				// 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
				int be = 1;// be=1表示不缩放
				// Example: a 2000x1000 file with ww 500 takes the width branch, giving be = 4.
				// Since w is not below 1080, the decode runs at inSampleSize 4, about 500x250.
				if (w >= h && w >= ww) {// 如果宽度大的话根据宽度固定大小缩放
					be = (int) (newOpts.outWidth / ww);
				} else if (w <= h && h >= hh) {// 如果高度高的话根据高度固定大小缩放
					be = (int) (newOpts.outHeight / hh);
				}
				// For widths under 1080 this replaces any earlier result: with ww 540, be becomes
				// (int)(1080 / 540) = 2, whatever the branch above chose.
				if (w < 1080) {
					be = (int) (1080 / ww);
				}
				// BitmapFactory treats values of 1 or less as 1 and rounds other values down to a
				// power of two, so be = 3 decodes at factor 2.
				newOpts.inSampleSize = be;
				// 重新读入图片，注意这次要把options.inJustDecodeBounds 设为 false哦
				bitmap = BitmapFactory.decodeFile(imageSdcard.getAbsolutePath(), newOpts);

			}
			if (null != bitmap) {
				return bitmap;
			}
		}
		return null;
	}

	/**
	 * Decodes the file cached for imageUrl, crops it with Util.ImageCrop and writes it as PNG
	 * under the hash of Const.WEIXIN_NATIVE_IMAGE. It returns that constant as a key, not a file
	 * path. Each call overwrites the same file. Returns null when the source file is missing or
	 * undecodable, or when the write throws.
	 */
	public static String getBitmapNativitPath(String imageUrl) {
		String nativeImageUrl = null;
		Bitmap bmp = null;
		File imageSdcard = new File(CACHE_ROOT_DIR1, String.valueOf(imageUrl.hashCode()));
		// imageSdcard.exists()判断文件是否存在
		if (imageSdcard.exists() && imageSdcard.isFile()) {
			bmp = BitmapFactory.decodeFile(imageSdcard.getAbsolutePath());
		} else {
			return nativeImageUrl;
		}

		nativeImageUrl = Const.WEIXIN_NATIVE_IMAGE;

		if (null != bmp) {
			bmp = Util.ImageCrop(bmp);
		} else {
			return null;
		}

		FileOutputStream fos = null;
		try {
			// 文件名 实例化
			imageSdcard = new File(CACHE_ROOT_DIR1, String.valueOf(nativeImageUrl.hashCode()));
			fos = new FileOutputStream(imageSdcard);
			bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
		} catch (Exception e) {
			nativeImageUrl = null;
			e.printStackTrace();
		} finally {
			try {
				// 关闭流
				if (null != fos) {
					fos.close();
					fos = null;
				}
			} catch (Exception fosException) {
				fosException.printStackTrace();
			}
		}
		return nativeImageUrl;
	}

	/**
	 * 将 Drawable 图片转换为 Bitmap 图片
	 * 
	 * @param drawable
	 * @return
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		// Drawables without an intrinsic size report -1, and Bitmap.createBitmap then throws
		// IllegalArgumentException.
		int w = drawable.getIntrinsicWidth();
		int h = drawable.getIntrinsicHeight();
		// Opaque drawables get RGB_565, at 2 bytes per pixel; all others get ARGB_8888, at 4
		// bytes, which keeps alpha. For 100x100 pixels that is 20000 bytes against 40000.
		Bitmap bitmap = Bitmap.createBitmap(w, h,
				drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		// Bounds must cover the canvas before draw. This also changes the bounds of the caller's
		// drawable.
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * 从网上获取图片
	 * 
	 * @param imageUrl
	 *            图片地址
	 * @param mExtName
	 *            接收文件头字节，用于判断格式
	 * @return Drawable 实例
	 * */
	public static Drawable xFromNet(String imageUrl, byte[] mExtName) {
		// Opens the URL on the calling thread. Any exception leaves the result null.
		Drawable d = null;
		try {

			BufferedInputStream bis = new BufferedInputStream(new URL(imageUrl).openStream());
			// The header array must hold 11 bytes. Up to ten bytes are read into indexes 1 to 10,
			// and the count read is stored in index 0. reset rewinds the stream so
			// createFromStream still sees the whole image.
			if (mExtName != null && mExtName.length == 11 && bis.markSupported()) {
				bis.mark(10);
				mExtName[0] = (byte) bis.read(mExtName, 1, 10);
				bis.reset();
			}

			// "image.jpg" is only the source name given to createFromStream and does not choose
			// the decoder.
			d = Drawable.createFromStream(bis, "image.jpg");
		} catch (Exception e) {
			if (Config.isDownImage()) {
			}
		}
		return d;
	}

	/**
	 * Reads the array that xFromNet filled. Anything null or not 11 long returns defaultFormat.
	 * Only a full ten-byte read, recorded in b[0], is compared at fixed offsets; if nothing
	 * matches, the result is also defaultFormat.
	 */
	private static String getRealExtName(byte[] b, String defaultFormat) {
		String mExtName = defaultFormat;

		if (null == b || b.length != 11)
			return mExtName;

		if (b[0] == 0xa) {
			if (b[1] == 0x47 && b[2] == 0x49 && b[3] == 0x46) {
				mExtName = ".gif";
			} else if (b[2] == 0x50 && b[3] == 0x4E && b[4] == 0x47) {
				mExtName = ".png";
			} else if (b[7] == 0x4A && b[8] == 0x46 && b[9] == 0x49 && b[10] == 0x46) {
				mExtName = ".jpg";
			}
		}

		return mExtName;
	}
}
