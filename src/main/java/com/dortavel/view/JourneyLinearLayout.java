/*
 * A linear layout that feeds each dispatched touch event to a gesture detector and takes the
 * gesture from its children when the detector reports a mainly horizontal scroll. The detector,
 * its listener, the lock flags, the scroll direction and the scroll listener are static. Every
 * instance therefore shares them, and the last setOnScrollListener call wins. Scrolls are reported
 * only after this layout's own onTouchEvent has run in the current gesture, which clears the lock
 * that each down event sets.
 */
package com.dortavel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class JourneyLinearLayout extends LinearLayout {

	public static final int SCROLL_TO_RIGHT = 2;
	public static final int SCROLL_TO_LEFT = 1; 
	
	public static final int SHIELD_H_SLIDING_DETECT = 3;
	public static final int OPEN_H_SLIDING_DETECT = 4;
	/**
	 * Starts as OPEN_H_SLIDING_DETECT; SHIELD_H_SLIDING_DETECT turns off interception.
	 */
	private int shieldState = 4;
	
	public static int scrollState = 0;	
	private static boolean isLock = true;
	private static boolean isScrolling = false;
	private static boolean gestureHandled;
	
	/**
	 * Long press is disabled in the static block, so a held finger does not cut off later onScroll
	 * calls.
	 */
	private static GestureDetector mGestureDetector = new GestureDetector(new MySimpleGesture());
	private static MyOnScrollListener onScrollListener;
	
	View.OnTouchListener mGestureListener;
	private MoveOverListener mMoveOverListener;
	
	static{
		mGestureDetector.setIsLongpressEnabled(false);
	}
	public JourneyLinearLayout(Context context) {
		super(context);
	}
	
	public JourneyLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setOnScrollListener(MyOnScrollListener _onScrollListener){
		onScrollListener = _onScrollListener;
	}
	
	public void setShieldState(int shieldState){
		this.shieldState = shieldState;
	}
	
	public void setMoveOverListener(MoveOverListener moveOverListener){
		this.mMoveOverListener = moveOverListener;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent touchevent) {
		// Being clickable lets this layout consume the events it handles, so it keeps receiving
		// the rest of the gesture.
		this.setClickable(true);
		// The detector runs before normal dispatch, so gestureHandled is current when
		// onInterceptTouchEvent reads it.
		gestureHandled= mGestureDetector.onTouchEvent(touchevent);
        return super.dispatchTouchEvent(touchevent);
	}
	
	/*
	 * 手势识别在dispatchTouchEvent中完成，这里根据其结果决定是否拦截事件；
	 * 屏蔽水平滑动检测时不拦截
	 */
	@Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
		super.onInterceptTouchEvent(ev);
		if(shieldState == SHIELD_H_SLIDING_DETECT) return false;
        return gestureHandled;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	isLock = false;
		return super.onTouchEvent(event);
	}  
    
    static class MySimpleGesture extends GestureDetector.SimpleOnGestureListener{
		@Override
		public boolean onDown(MotionEvent e) {
			isLock = true;
			return super.onDown(e);
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {				
			if(!isLock){
				// Direction compares the current point with the down point: a down at x 100 and a
				// current x of 140 give SCROLL_TO_RIGHT.
				if(e2.getX() > e1.getX()){
					scrollState = JourneyLinearLayout.SCROLL_TO_RIGHT;
				}else{
					scrollState = JourneyLinearLayout.SCROLL_TO_LEFT;
				}
				isScrolling = true;
				if(onScrollListener != null){				
					onScrollListener.doScroll(distanceX, distanceY);
				}
			}else{
				isScrolling = false;
			}


			// A mainly horizontal scroll is reported as handled, so the layout intercepts it.
			if(Math.abs(distanceY) > Math.abs(distanceX)){//用户在列表上滑动不需要进滑动
				return false;
			}else{
				return true;
			}
		}
    }
	
	public interface MyOnScrollListener{		
		public void doScroll(float x, float y);		
	}

	/**
	 * 带回调的移动监听器
	 */
	public interface MoveOverListener{
		int MOVE_TO_LEFT_OVER = 10000;//向左完全滑出屏幕
		int MOVE_TO_RIGHT_OVER = 10001;//向右完全滑出屏幕
		int MOVE_TO_LEFT_OR_RIGHT_ERROR = 10002;//未知错误

		void callBack(String msg, int which);
	}
 
}
