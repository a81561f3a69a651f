/*
 * WebView that calls PlayFinish.After() once, on the first draw after loadData in which
 * getContentHeight() is above zero. The finished flag gates the callback, and loadData resets it.
 */
package com.dortavel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 文章详情页的 WebView：页面内容第一次画出来（有了内容高度）时回调一次 PlayFinish.After()，
 * 每次重新 loadData 后重新计。
 */
public class MyWebView extends WebView {

	/** 页面内容画完时的回调 */
	public interface PlayFinish {
		void After();
	}

	private PlayFinish df;
	private boolean finished = false;

	public MyWebView(Context context) {
		super(context);
	}

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setDf(PlayFinish playFinish) {
		this.df = playFinish;
	}

	@Override
	public void loadData(String data, String mimeType, String encoding) {
		finished = false;
		super.loadData(data, mimeType, encoding);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Draws that happen before any content report a height of 0 and are ignored; later redraws
		// are skipped because finished is already set. A listener set after that first draw is not
		// called until the next loadData.
		if (!finished && getContentHeight() > 0) {
			finished = true;
			if (df != null) {
				df.After();
			}
		}
	}
}
