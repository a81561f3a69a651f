/*
 * Two-tab header, with find at 0 and attention at 1, that slides an underline image and recolours
 * the two labels. A tap notifies ITopBarOnClickListener first and then updates the view through
 * setCurrentItem, which callers can also use directly. The first animation has no duration, so the
 * line jumps into place, and later ones take 200 ms.
 */
package com.dortavel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavel.R;

public class BbsTopBarView extends FrameLayout implements View.OnClickListener {
	// 关注、发现
	public static final int TAB_POSITION_TAB_ATTENTION = 1, TAB_POSITION_TAB_FIND = 0;
	// 动画标志
	private boolean mIsDuration;
	private ImageView mImgLine;
	private TextView mTxtAttention, mTxtFind;
	/**
	 * Keeps its previous value if a click arrives from any other view id.
	 */
	private int mClickIndex;
	private ITopBarOnClickListener mClickListener;

	public BbsTopBarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}

	public BbsTopBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public BbsTopBarView(Context context) {
		super(context);
		initView(context, null);
	}

	private void initView(Context context, AttributeSet attrs) {
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.bbs_component_topbar, this);
		mTxtAttention = (TextView) findViewById(R.id.txtBBSAttention);
		mTxtFind = (TextView) findViewById(R.id.txtBBSFind);
		mImgLine = (ImageView) findViewById(R.id.imgTopBarLine);
		mTxtAttention.setOnClickListener(this);
		mTxtFind.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.txtBBSFind:
			mClickIndex = TAB_POSITION_TAB_FIND;
			if(mClickListener != null){
				mClickListener.onTabClick(mClickIndex);
			}
			break;
		case R.id.txtBBSAttention:
			mClickIndex = TAB_POSITION_TAB_ATTENTION;
			if(mClickListener != null){
				mClickListener.onTabClick(mClickIndex);
			}
			break;
		}
		// Only the two labels register this listener, so in practice the index has just been set
		// by one of them.
		setCurrentItem(mClickIndex);
	}

	public void setCurrentItem(int position) {
		startAnimation(position);
		setChangeTextColor(position);
	}

	/**
	 * If getItemWidth returned 720, position 0 would animate the line from 0 to -360, and any
	 * other position from -360 back to 0.
	 */
	public void startAnimation(int position) {
		int startX;
		int toX;
		if (position == 0) {
			startX = 0;
			toX = -ViewUtils.getItemWidth(this) / 2;
		} else {
			startX = -ViewUtils.getItemWidth(this) / 2;
			toX = 0;
		}
		startAnimation(startX, toX);
	}

	private void startAnimation(int startX, int toX) {
		TranslateAnimation animation = new TranslateAnimation(startX, toX, 0, 0);
		// fillAfter keeps the line at its end offset, because a TranslateAnimation does not move
		// the view's layout position.
		animation.setFillAfter(true);
		if (mIsDuration) {
			animation.setDuration(200);
		}
		mImgLine.startAnimation(animation);
		// Set only after the first run, so only the initial placement is instant.
		mIsDuration = true;
	}
	
	public void setAnimation(){
	}

	private void setChangeTextColor(int tabPostion) {
		// Values above 1 leave the colours unchanged, while any value up to 1 other than 0,
		// negatives included, highlights attention.
		if (tabPostion <= 1) {
			if (tabPostion == 0) {
				mTxtFind.setTextColor(getResources().getColor(R.color.bbs_weak_orangered));
				mTxtAttention.setTextColor(getResources().getColor(R.color.bbs_black));
			} else {
				mTxtFind.setTextColor(getResources().getColor(R.color.bbs_black));
				mTxtAttention.setTextColor(getResources().getColor(R.color.bbs_weak_orangered));
			}
		}
	}
	
	// =====================================
	// 回调
	public void setClickListener(ITopBarOnClickListener clickListener) {
		this.mClickListener = clickListener;
	}
	
	public  interface ITopBarOnClickListener{
		void onTabClick(int pos);
	}

}
