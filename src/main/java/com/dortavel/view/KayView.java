/*
 * A two-panel container that lays its second child just below its first. On a mainly vertical
 * swipe it animates both panels up together so the second takes the top, and the opposite swipe
 * moves them back down. Touches pass through a gesture detector in onInterceptTouchEvent. Its
 * onScroll starts dragUp or dragDown and returns true while an animation runs, so the container
 * takes the gesture during that time. The animator set's listener keeps isAnimRun and viewDispatch
 * in step and flips state after each completed run, and setListControl blocks both swipes.
 */
package com.dortavel.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dortavel.util.Util;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class KayView extends ViewGroup implements GestureDetector.OnGestureListener {

	private boolean slide;
	private ValueAnimator slideAnim;
	private ValueAnimator contentAnim;
	private AnimatorSet animSet;
	private static final int T_HEIGHT = 0;
	private View firstView;
	private View secondView;
	private int lastPoint;
	private int topLayout;
	private static final int DURATION = 250;
	private boolean state;
	private boolean viewDispatch;
	private boolean isAnimRun;
	private  boolean listControl;

	private GestureDetector gesture;

	public KayView(Context context, AttributeSet attr) {
		super(context, attr);
		gesture = new GestureDetector(context, this);
		state = true;
		topLayout = Util.dp2px(context, T_HEIGHT);
		slideAnim = ValueAnimator.ofFloat();
		slideAnim.setDuration(DURATION);
		contentAnim = ValueAnimator.ofFloat();
		contentAnim.setDuration(DURATION);
		animSet = new AnimatorSet();
		animSet.play(slideAnim).with(contentAnim);
		animSet.addListener(new AnimListener());

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
		int parentHeight = MeasureSpec.getSize(heightMeasureSpec);

		int count = getChildCount();
		firstView = getChildAt(0);
		secondView = getChildAt(1);

		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);

			LayoutParams lp = child.getLayoutParams();

			int childMeasureWidth = MeasureSpec.UNSPECIFIED;
			int childMeasureHeight = MeasureSpec.UNSPECIFIED;
			// Width and height map the same way: wrap content becomes at most the parent size,
			// fill parent becomes exactly the parent size, and any other value becomes exactly
			// that many pixels.
			if (lp.width == LayoutParams.WRAP_CONTENT) {
				childMeasureWidth = MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.AT_MOST);
			} else if (lp.width == LayoutParams.FILL_PARENT) {
				childMeasureWidth = MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY);
			} else {
				childMeasureWidth = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
			}

			if (lp.height == LayoutParams.WRAP_CONTENT) {
				childMeasureHeight = MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.AT_MOST);
			} else if (lp.height == LayoutParams.FILL_PARENT) {
				childMeasureHeight = MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.EXACTLY);
			} else {
				childMeasureHeight = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
			}

			child.measure(childMeasureWidth, childMeasureHeight);

		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child == secondView) {
				int ch = firstView.getMeasuredHeight();
				// The second panel starts topLayout above the first panel's bottom and is as tall
				// as this container; for example, a 400-pixel container, a 355-pixel first panel
				// and a topLayout of 0 place it from 355 to 755.
				child.layout(0, ch - topLayout, r - l, ch + b - t - topLayout);
				// The slide distance is lastPoint times 10, which is the first panel's height
				// rounded down to a multiple of ten: 355 gives 35 and a 350-pixel slide, while a
				// panel under 10 pixels gives 0 and disables dragUp.
				lastPoint = ch / 10;
			} else {
				child.layout(0, 0, r - l, b - t);
			}

		}
	}

	public boolean getState() {
		return state;
	}

	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Intercepts only when a detector callback returns true, which is onScroll during an
		// animation or onFling while listControl is set.
		return gesture.onTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

		return listControl;
	}

	public void setListControl(boolean control){
		this.listControl=control;
	}
	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

		// An upward swipe is a mainly vertical move whose current point is above the down point;
		// it starts dragUp only while slide is false, no animation runs and listControl is off.
		if (e1.getY() > e2.getY() && Math.abs(distanceX) < Math.abs(distanceY)) {
			if (slide || lastPoint == 0 || isAnimRun||listControl) {
				return viewDispatch;
			}
			dragUp();
		} else if (e1.getY() < e2.getY() && Math.abs(distanceX) < Math.abs(distanceY)) {
			if (listControl) {
				return viewDispatch;
			}
			if (!slide || isAnimRun) {
				return viewDispatch;
			}
			dragDown();
		}

		return viewDispatch;
	}

	public void dragUp() {
		slide = true;
		// The second panel goes from lastPoint*10 to 0 while the first goes from 0 to minus the
		// same amount, so both move together; dragDown runs the reverse.
		slideAnim.setFloatValues(lastPoint * 10, 0);
		slideAnim.addUpdateListener(new onAnimaValidate(secondView));
		contentAnim.setFloatValues(0, -lastPoint * 10);
		contentAnim.addUpdateListener(new onAnimaValidate(firstView));
		animSet.start();

	}

	public void dragDown() {
		slide = false;
		slideAnim.setFloatValues(0, lastPoint * 10);
		slideAnim.addUpdateListener(new onAnimaValidate(secondView));
		contentAnim.setFloatValues(-lastPoint * 10, 0);
		contentAnim.addUpdateListener(new onAnimaValidate(firstView));
		animSet.start();

	}

	class AnimListener implements Animator.AnimatorListener {

		@Override
		public void onAnimationCancel(Animator arg0) {
			viewDispatch = false;
			isAnimRun = false;
		}

		@Override
		public void onAnimationEnd(Animator arg0) {
			state = !state;
			viewDispatch = false;
			isAnimRun = false;
		}

		@Override
		public void onAnimationRepeat(Animator arg0) {
		}

		@Override
		public void onAnimationStart(Animator arg0) {
			isAnimRun = true;
			viewDispatch = true;
		}
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	class onAnimaValidate implements ValueAnimator.AnimatorUpdateListener {

		private View view;

		public onAnimaValidate(View view) {
			this.view = view;
		}

		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			int version = Util.getSystemVersionCode();
			// API 11 and up set the Y property directly. Older versions move the view by the
			// difference from its current top and then redraw; for example, a value of 120.7
			// truncates to 120, and a top of 200 gives an offset of -80.
			if (version >= 11) {
				view.setY((Float)animation.getAnimatedValue());
			} else {
				float y = (Float)animation.getAnimatedValue(); 
				int temp=(int)y;
				view.offsetTopAndBottom(temp-view.getTop());
				invalidate();
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

	}
}
