/*
 * A Gallery subclass that turns each fling into a single step to a neighbouring item and can be
 * told to ignore touches. Instead of a momentum scroll, onFling sends a left or right d-pad key to
 * onKeyDown. It then jumps to ProductRecommendAdapter.number when that class's static data list is
 * non-empty and the number is positive. setInterTouch toggles whether onTouchEvent handles touches
 * at all.
 */
package com.dortavel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

import com.dortavel.adapter.ProductRecommendAdapter;

public class ProductGallery extends Gallery {
    /*** 是否拦截触摸事件 */
    private boolean mIsInterTouch;
    

    public ProductGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ProductGallery(Context context, AttributeSet attrs) {
        super(context, attrs);	
    }

    public ProductGallery(Context context) {
        super(context);
    }


    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        int kEvent;
        // A finger moving right, with e2 to the right of e1, counts as scrolling left and sends
        // DPAD_LEFT.
        if (isScrollingLeft(e1, e2)) { // 检查是否往左滑动
            // Check if scrolling left
            kEvent = KeyEvent.KEYCODE_DPAD_LEFT;
            System.out.println("AAAA"+getSelectedItemPosition());
            
        } else { // 否则往右滑动 
            // Otherwise scrolling right
            kEvent = KeyEvent.KEYCODE_DPAD_RIGHT;
            System.out.println("BBB"+getSelectedItemPosition());
        }
        // Replaying the d-pad key through onKeyDown moves the selection instead of flinging.
        onKeyDown(kEvent, null);
        
        // The static adapter index overrides the step when it is above 0, and a value of 0 keeps
        // the key's result.
        if(ProductRecommendAdapter.data!=null && ProductRecommendAdapter.data.size()>0){
  		  if(ProductRecommendAdapter.number>0){
  		  setSelection(ProductRecommendAdapter.number); 
  		}
        }
        // Returning true consumes the fling, so no momentum scroll follows.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 拦截时不处理触摸事件
        return (mIsInterTouch) ? false : super.onTouchEvent(event);
    }

    /*** 判断是不是在往左滑动 */
    private boolean isScrollingLeft(MotionEvent e1, MotionEvent e2) {
        System.out.println(getSelectedItemPosition());
        // Compares the two x coordinates, and equal x counts as the right branch in onFling.
        return e2.getX() > e1.getX();
    }
    
    
    public void setSelectionImage(int position){
    
    	setSelection(position); 
    }
    
    /**
     * 是否拦截触摸事件
     */
    public boolean isInterTouch() {
        return mIsInterTouch;
    }
    
    /**
     * 设置是否拦截触摸事件
     */
    public void setInterTouch(boolean isTouch) {
        mIsInterTouch = isTouch;
    }

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
			// Drag scrolling is passed to Gallery unchanged.
			return super.onScroll(e1, e2, distanceX, distanceY); 
		}

    
}
