/*
 * Tracks open activities in one static stack, oldest first, so any screen can finish the others.
 * pushActivity adds each new activity, and the pop methods finish activities and drop them from
 * the stack. The stack is created only by the first push, and firstActivity needs a non-empty
 * stack. A flag on MyzjApplication is checked on each push and makes that push finish everything
 * below the new activity.
 */
package com.dortavel.util;

import android.app.Activity;

import com.dortavel.stack.MyzjApplication;

import java.util.Stack;

/**
 * 管理应用内Activity
 * 
 * 
 */
public class ActivityStack {
	private static ActivityStack instance;

	private static Stack<Activity> mActivityStack;

	public static ActivityStack getActivityStack() {
		// Locks on the class so two threads cannot both create an instance.
		synchronized (ActivityStack.class) {
			if (instance == null) {
				instance = new ActivityStack();
			}
		}
		return instance;
	}

	/**
	 * 弹出一个Activity，并销毁
	 */
	public void popActivity(Activity activity) {
		if (activity != null) {
			activity.finish();
			mActivityStack.remove(activity);
		}
	}

	/**
	 * 获取当前的Activity（堆栈中的最后一个压入的）
	 */
	public Activity currentActivity() {
		if (mActivityStack != null && mActivityStack.size() > 0) {
			Activity activity = mActivityStack.lastElement();
			if (activity != null) {
				return activity;
			}
		}
		return null;
	}

	public Activity firstActivity() {
		Activity activity = mActivityStack.firstElement();
		return activity;
	}

	/**
	 * 将当前Activity推入堆栈中
	 * 
	 * @param activity
	 */
	public void pushActivity(Activity activity) {
		if (mActivityStack == null) {
			mActivityStack = new Stack<Activity>();
		}
		mActivityStack.add(activity);
		// The flag is cleared right after the trim, so only one push trims the stack, and the
		// activity just pushed survives as the top.
		if (MyzjApplication.isClear_activity_stack()) {
			popAllActivityExceptTop();
			MyzjApplication.setClear_activity_stack(false);
		}
	}

	/** 结束所有的Activity直达指定的**/
	@SuppressWarnings("rawtypes")
	public void popAllActivityExceptOne(Class cls) {
		while (true) {
			Activity activity = firstActivity();
			if (activity == null) {
				break;
			}
			if (mActivityStack.size() == 1) {
				if (!activity.getClass().equals(cls)) {
					popActivity(activity);
				}
				break;
			}
			// When the oldest activity is of the kept class, the newest is finished instead. For
			// example, the stack [A, B, C] kept at A finishes C, then B, and leaves [A].
			if (activity.getClass().equals(cls)) {
				activity = currentActivity();
			}
			popActivity(activity);
		}
	}

	/** 结束除栈顶外的所有Activity**/
	public void popAllActivityExceptTop() {
		while (true) {
			Activity activity = firstActivity();
			if (activity == null) {
				break;
			}
			if (mActivityStack.size() == 1) {
				break;
			}
			popActivity(activity);
		}
	}

	/**
	 * 结束所有的Activity
	 */
	public void popAllActivity() {
		while (true) {
			Activity activity = currentActivity();
			if (activity == null) {
				break;
			}
			popActivity(activity);
			// This check follows the pop because it stops the loop once the last activity has been
			// removed.
			if (mActivityStack.size() == 0) {
				break;
			}
		}
	}
}
