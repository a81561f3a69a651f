package com.dortavel.util;

import java.util.ArrayList;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.vendor.library.utils.imageloader.core.ImageLoader;

/**
 * 弹出窗口工具。
 */
public class PopWindowUtils {

	/**
	 * 全屏黑底看大图：左右滑动翻看 imgList，从第 index 张开始，点一下关闭。
	 * 返回的窗口由调用方 showAtLocation。
	 */
	public static PopupWindow showBigImage(Context context, final ArrayList<String> imgList, int index) {
		ViewPager pager = new ViewPager(context);
		pager.setBackgroundColor(Color.BLACK);
		final PopupWindow window = new PopupWindow(pager, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
		window.setOutsideTouchable(true);
		final ArrayList<String> list = imgList == null ? new ArrayList<String>() : imgList;
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return list.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView image = new ImageView(container.getContext());
				image.setScaleType(ImageView.ScaleType.FIT_CENTER);
				ImageLoader.getInstance().displayImage(list.get(position), image);
				image.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						window.dismiss();
					}
				});
				container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		if (index >= 0 && index < list.size()) {
			pager.setCurrentItem(index);
		}
		return window;
	}
}
