/*
 * Banner ViewPager that claims every touch for itself and turns a press-and-release that barely
 * moves into a click on the current page. It forwards each event, with the last down point, to
 * BannerImageClickListener.
 */
package com.dortavel.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dortavel.adapter.BbsBannerAdapter;

public class BbsBannerViewPager extends ViewPager {
	
	private BbsBannerAdapter.BannerImageClickListener mBannerImageClickLinstener;
	
	PointF mDownP = new PointF();
	PointF mCurrentP = new PointF();
	
	public BbsBannerViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Returning true takes the whole gesture from child views, so onTouchEvent sees every down,
	 * move and up.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch(ev.getAction()){
		case MotionEvent.ACTION_DOWN:
			mDownP.x = ev.getX();
			mDownP.y = ev.getY();
			getParent().requestDisallowInterceptTouchEvent(true);// 按下的时候设置父控件不允许拦截
			break;
		case MotionEvent.ACTION_UP:
			mCurrentP.x = ev.getX();
			mCurrentP.y = ev.getY();
			// 几乎没有移动时视为点击
			if( (mDownP.x == mCurrentP.x && mDownP.y == mCurrentP.y) || (Math.abs(mCurrentP.x - mDownP.x) <= 3 && Math.abs(mCurrentP.y - mDownP.y) <= 3)){
				if( mBannerImageClickLinstener != null ){
					mBannerImageClickLinstener.onclick(getCurrentItem());
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			// A cancelled gesture also keeps the parent from intercepting.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		}
		if( mBannerImageClickLinstener != null ){
			// The same mDownP object is passed on every call and changes on each new down event.
			mBannerImageClickLinstener.onTouch(ev, mDownP);
		}
		// The super call still runs for every event, so swiping between pages keeps working
		// alongside click detection.
		return super.onTouchEvent(ev);
	}

	public void setBannerImageClickLinstener(
			BbsBannerAdapter.BannerImageClickListener bannerImageClickListener) {
		this.mBannerImageClickLinstener = bannerImageClickListener;
	}
	
}
