package com.dortavel.util;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortavel.R;
import com.dortavel.adapter.BigImageAdapter;
import com.dortavel.view.ProductGallery;

import java.util.ArrayList;

/**
 * 弹出窗口
 */
public class PopWindowUtils {

	/**
	 * 全屏查看大图：从第index张开始，左右滑动换图，点一下或按返回键关闭。
	 * 返回的窗口由调用方显示。
	 */
	public static PopupWindow showBigImage(Context context, final ArrayList<String> urls, int index) {
		View popview = LayoutInflater.from(context).inflate(R.layout.show_product_image_info, null);
		ProductGallery gallery = (ProductGallery) popview.findViewById(R.id.image_wall_showgallery);
		final TextView numberText = (TextView) popview.findViewById(R.id.numberTextView);
		final PopupWindow window = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		window.setFocusable(true);
		window.setOutsideTouchable(true);
		popview.setFocusable(true);
		popview.setFocusableInTouchMode(true);
		popview.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && window.isShowing()) {
					window.dismiss();
				}
				return false;
			}
		});
		popview.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (window.isShowing()) {
					window.dismiss();
				}
				return false;
			}
		});
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				window.dismiss();
			}
		});
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (numberText != null) {
					numberText.setText((position + 1) + "/" + urls.size());
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		gallery.setAdapter(new BigImageAdapter(context, urls));
		if (index >= 0 && index < urls.size()) {
			gallery.setSelection(index);
		}
		return window;
	}
}
