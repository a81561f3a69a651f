/*
 * Builds DisplayImageOptions presets for the image loader. Each factory turns one drawable
 * resource id into the placeholder for the states it sets. The presets differ in memory and disk
 * caching, in rounded-corner display, and in decode settings.
 */
package com.dortavel.net.image;

import android.graphics.Bitmap;

import com.vendor.library.utils.imageloader.core.DisplayImageOptions;
import com.vendor.library.utils.imageloader.core.assist.ImageScaleType;
import com.vendor.library.utils.imageloader.core.display.RoundedBitmapDisplayer;

public class OptionUtils {
    /**
     * Only NORMAL_TYPE is tested, so ADAPTIVE_TYPE and any other value take the else branch of the
     * three-argument getImageOptions.
     */
    public static final int NORMAL_TYPE = 0x01;
    public static final int ADAPTIVE_TYPE = 0x02;
    /**
     * 内存和SD卡都缓存的配置
     * @param defaultImage 加载中、失败及空地址时显示的图片
     * @return
     */
    public static DisplayImageOptions getImageOptions(int defaultImage) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(defaultImage)
                .showImageOnFail(defaultImage)
                .showImageOnLoading(defaultImage)
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                .build();
        return options;
    }


    /**
     * No loading image is set here, and among cache options only memory caching is enabled.
     */
    public static DisplayImageOptions getDisplayImageOptions(int defaultImage) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(defaultImage)
                .showImageOnFail(defaultImage)
				.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .build();
        return options;
    }

    /**
     * No placeholder is set for any state; images stay in memory and are never written to disk.
     */
    public static DisplayImageOptions getADDisplayImageOptions() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
				.cacheOnDisk(false)// 设置下载的图片是否缓存在SD卡中
                .build();
        return options;
    }

    public static DisplayImageOptions getImageOptions(int defaultImage,int roundValue,int type) {
        DisplayImageOptions options;
        if(type == NORMAL_TYPE){
            // Rounded corners use roundValue as the corner radius in pixels, and EXIF orientation
            // is applied to the decoded image.
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(defaultImage)
                    .showImageForEmptyUri(defaultImage)
                    .showImageOnFail(defaultImage)
                    .cacheInMemory(true)
                    .considerExifParams(true)
                    .displayer(new RoundedBitmapDisplayer(roundValue)) // 设置成圆角图片
                    .build();
        }else{
            // The view is cleared to the loading image before each load. IN_SAMPLE_INT downsamples
            // by an integer factor, and RGB_565 halves per-pixel memory but drops alpha. Neither
            // branch enables disk caching.
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(defaultImage)
                    .showImageOnLoading(defaultImage)
                    .showImageOnFail(defaultImage)
                    .resetViewBeforeLoading(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .displayer(new RoundedBitmapDisplayer(roundValue)) // 设置成圆角图片
                    .build();
        }

        return options;
    }
}
