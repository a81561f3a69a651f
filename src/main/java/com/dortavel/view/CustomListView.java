/*
 * A ListView that shows a floating view while the user drags downward and hides it while they drag
 * upward. The change is animated only when the list is scrolled past its first row. It also
 * measures itself with an effectively unbounded height, so its measured height covers all rows.
 */
package com.dortavel.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import com.dortavel.R;

/**
 * 自定义ListView
 * 
 */
public class CustomListView extends ListView {

	private View floatView;// 依附的浮动按钮
	private int mTouchSlop;//最小距离
	/**
	 * Raw Y of the previous touch event; 0 means no event has been recorded yet.
	 */
	private float mMotionY;//记录上次Y轴移动距离

	private Animation mEnterAnim;
	private Animation mExitAnim;

	public CustomListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public CustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CustomListView(Context context) {
		super(context);
		init();
	}

	/**
	 * 初始化方法
	 */
	private void init() {
		//送入列表的出现和消失的动画
		mEnterAnim=AnimationUtils.loadAnimation(getContext(), R.anim.menu_enter);
		mExitAnim=AnimationUtils.loadAnimation(getContext(), R.anim.menu_exit);
		mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	/**
	 * 设置浮动的按钮
	 * @param view
	 */
	public void setFloatView(View view){
		floatView=view;
	}

	/**
	 * 滑动事件控制list事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()){
			case MotionEvent.ACTION_DOWN:
				mMotionY=ev.getRawY();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				mMotionY=0;
				break;
			case MotionEvent.ACTION_MOVE:
				if(mMotionY==0){
					mMotionY=ev.getRawY();
				}
				//移动距离
				float moveDist=ev.getRawY()-mMotionY;
				//移动距离大于mTouchSlop则动画展示或隐藏floatView
				if(Math.abs(moveDist)>mTouchSlop){
					//向下
					if(moveDist>0){
						showFloatView();
					}else{
						hideFloatView();
					}
				}
				mMotionY=ev.getRawY();
				break;
			default:
				break;
		}
		// Passing the event on keeps normal list scrolling working.
		return super.onTouchEvent(ev);
	}

	/**
	 * 将浮动的view隐藏
	 */
	private void hideFloatView() {
		// Acts only while the view is VISIBLE, so repeated upward moves do not restart the exit
		// animation.
		if (floatView != null && floatView.getVisibility() == VISIBLE) {
			floatView.setVisibility(GONE);
			if (isCanAnim()) {
				floatView.startAnimation(mExitAnim);
			} else {
				// Animation.cancel exists only from API level 8 (FROYO), hence the version check.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
					mExitAnim.cancel();
				}
				floatView.clearAnimation();
			}
		}
	}

	private void showFloatView() {
		if (floatView != null && floatView.getVisibility() == GONE) {
			floatView.setVisibility(VISIBLE);
			if (isCanAnim()) {
				floatView.startAnimation(mEnterAnim);
			} else {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
					mEnterAnim.cancel();
				}
				floatView.clearAnimation();
			}
		}
	}

	/**
	 * 判断能否进行动画展示
	 *
	 * @return
	 */
	private boolean isCanAnim() {
		// Animation happens only once the first row has scrolled off the top.
		int i = getFirstVisiblePosition();
		return i > 0;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Spec sizes fit in 30 bits with the mode in the top two, so Integer.MAX_VALUE >> 2 is the
		// largest size; with AT_MOST the list measures all its rows instead of being capped by the
		// parent.
		int measureSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, measureSpec);
	}
}
