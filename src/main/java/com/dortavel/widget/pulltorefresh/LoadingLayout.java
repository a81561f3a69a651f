package com.dortavel.widget.pulltorefresh;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新的头部 / 上拉加载的底部：图标、进度圈、提示文字和副标题（上次更新时间）。
 * 露出的高度由 PullToRefreshBase 按手指拉动的距离设置，0 时隐藏。
 */
public class LoadingLayout extends LinearLayout implements ILoadingLayout {
	private final ImageView mImage;
	private final ProgressBar mProgress;
	private final TextView mLabel;
	private final TextView mSubLabel;
	private final int mContentHeight;
	private CharSequence mPullLabel;
	private CharSequence mRefreshingLabel;
	private CharSequence mReleaseLabel;

	public LoadingLayout(Context context, CharSequence pullLabel, CharSequence refreshingLabel, CharSequence releaseLabel) {
		super(context);
		mPullLabel = pullLabel;
		mRefreshingLabel = refreshingLabel;
		mReleaseLabel = releaseLabel;
		float density = context.getResources().getDisplayMetrics().density;
		mContentHeight = (int) (60 * density + 0.5f);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);

		mImage = new ImageView(context);
		addView(mImage, new LayoutParams((int) (24 * density), (int) (24 * density)));
		mProgress = new ProgressBar(context);
		mProgress.setIndeterminate(true);
		mProgress.setVisibility(View.GONE);
		addView(mProgress, new LayoutParams((int) (24 * density), (int) (24 * density)));

		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(VERTICAL);
		texts.setGravity(Gravity.CENTER_HORIZONTAL);
		texts.setPadding((int) (10 * density), 0, 0, 0);
		mLabel = new TextView(context);
		mLabel.setTextColor(0xff666666);
		mLabel.setText(mPullLabel);
		texts.addView(mLabel);
		mSubLabel = new TextView(context);
		mSubLabel.setTextColor(0xff999999);
		mSubLabel.setVisibility(View.GONE);
		texts.addView(mSubLabel);
		addView(texts);
	}

	/** 完全露出时的高度，拉过这个距离松手即刷新 */
	int getContentSize() {
		return mContentHeight;
	}

	/** 当前露出的高度 */
	int getVisibleHeight() {
		ViewGroup.LayoutParams lp = getLayoutParams();
		return getVisibility() == View.VISIBLE && lp != null ? Math.max(lp.height, 0) : 0;
	}

	/** 露出 height 像素，0 时隐藏 */
	void setVisibleHeight(int height) {
		ViewGroup.LayoutParams lp = getLayoutParams();
		if (lp == null) {
			return;
		}
		lp.height = Math.max(height, 0);
		setLayoutParams(lp);
		setVisibility(height > 0 ? View.VISIBLE : View.GONE);
	}

	void pullToRefresh() {
		mLabel.setText(mPullLabel);
	}

	void releaseToRefresh() {
		mLabel.setText(mReleaseLabel);
	}

	void refreshing() {
		mLabel.setText(mRefreshingLabel);
		// 刷新时进度圈代替图标；被 setIamgeView(GONE) 去掉的图标保持去掉
		if (mImage.getVisibility() == View.VISIBLE) {
			mImage.setVisibility(View.INVISIBLE);
		}
		mProgress.setVisibility(View.VISIBLE);
	}

	void reset() {
		mLabel.setText(mPullLabel);
		if (mImage.getVisibility() == View.INVISIBLE) {
			mImage.setVisibility(View.VISIBLE);
		}
		mProgress.setVisibility(View.GONE);
	}

	/** 设置图标的可见性（View.VISIBLE / GONE） */
	public void setIamgeView(int visibility) {
		mImage.setVisibility(visibility);
	}

	@Override
	public void setPullLabel(CharSequence pullLabel) {
		mPullLabel = pullLabel;
		if (mProgress.getVisibility() != View.VISIBLE) {
			mLabel.setText(pullLabel);
		}
	}

	@Override
	public void setRefreshingLabel(CharSequence refreshingLabel) {
		mRefreshingLabel = refreshingLabel;
		if (mProgress.getVisibility() == View.VISIBLE) {
			mLabel.setText(refreshingLabel);
		}
	}

	@Override
	public void setReleaseLabel(CharSequence releaseLabel) {
		mReleaseLabel = releaseLabel;
	}

	@Override
	public void setLoadingDrawable(Drawable imageDrawable) {
		mImage.setImageDrawable(imageDrawable);
	}

	@Override
	public void setLastUpdatedLabel(CharSequence label) {
		mSubLabel.setText(label);
		mSubLabel.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
	}

	@Override
	public void setTextTypeface(Typeface tf) {
		mLabel.setTypeface(tf);
		mSubLabel.setTypeface(tf);
	}
}
