/*
 * A list view that shows a separate floating view when the finger drags downward and hides it when
 * the finger drags upward. onTouchEvent compares the raw Y movement between consecutive move
 * events with the system touch slop and calls showFloatView or hideFloatView. It then always
 * passes the event to the list, so scrolling still works. The floating view animates in or out
 * only when the list is past its first item; otherwise it changes at once.
 */
package com.dortavel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import com.dortavel.R;

/**
 * 需要添加浮动view
 */
public class FloatHeadListView extends ListView {

    private Animation mEnterAnim;
    private Animation mExitAnim;
    private int mTouchSlop;
    /**
     * Zero means no move has been seen since the last up or cancel.
     */
    private float mMotionY;  //记录移动的Y值
    private View floatView;

    public FloatHeadListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public FloatHeadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloatHeadListView(Context context) {
        super(context);
        init();
    }

    private void init() {
        mEnterAnim = AnimationUtils.loadAnimation(getContext(), R.anim.menu_enter);
        mExitAnim = AnimationUtils.loadAnimation(getContext(), R.anim.menu_exit);

        final ViewConfiguration configuration = ViewConfiguration
                .get(getContext());

        mTouchSlop = configuration.getScaledTouchSlop();// 获取触发移动的最小距离
    }

    public void setFloatView(View view) {
        this.floatView = view;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mMotionY = ev.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                // After a reset the first move measures from its own position, which gives a delta
                // of zero.
                if (mMotionY == 0) {
                    mMotionY = ev.getRawY();
                }

                // Example: a previous raw Y of 500 and a current one of 520 give 20; with a slop
                // of 16 that shows the view, while 480 gives -20 and hides it.
                final float y = ev.getRawY() - mMotionY;

                if (Math.abs(y) > mTouchSlop) {
                    if (y > 0) {
                        showFloatView();
                    } else {
                        hideFloatView();
                    }
                }

                // Each move becomes the new baseline, so only the distance between two consecutive
                // events counts, not the distance from the down point.
                mMotionY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMotionY = 0;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 隐藏浮动view
     */
    private void hideFloatView() {
        // Acting only on a visible view keeps repeated moves from restarting the exit animation.
        if (floatView != null && floatView.getVisibility() == VISIBLE) {
            floatView.setVisibility(View.GONE);
            if (isCanAnim()) {
            	floatView.startAnimation(mExitAnim);
            }else {
                // Animation.cancel exists only from API level 8, hence the guard.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO) {
                	mExitAnim.cancel();
				}
            	floatView.clearAnimation();
            }
        }
    }

    /**
     * 显示浮动view
     */
    private void showFloatView() {
        if (floatView != null && floatView.getVisibility() == GONE) {
            floatView.setVisibility(View.VISIBLE);
            if (isCanAnim()) {
            	floatView.startAnimation(mEnterAnim);
            }else {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO) {
                	mEnterAnim.cancel();
				}
            	floatView.clearAnimation();
            }
        }
    }
    
    private boolean isCanAnim() {
		return this.getFirstVisiblePosition()>0;
	}
}
