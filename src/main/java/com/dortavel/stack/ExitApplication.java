/*
 * A lazily created singleton that records activities through weak references and finishes them all
 * on exit. Registering prunes entries that were collected, are finishing, or refer to the same
 * activity. Each live activity therefore appears once, with the most recent last.
 */
package com.dortavel.stack;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 退出应用：各页面在 onCreate 里登记自己（addActivity），退出时 exit() 关闭仍开着的全部页面。
 * <p>
 * 与 util.ActivityStack 不同：那个栈只记跳转链上的页面（ModuleUtils 跳转前压栈，
 * 返回时整链弹出），这里记的是所有页面，只在退出整个应用时用。
 * 只持有弱引用，已关闭或已回收的页面在下次登记时清掉。
 */
public class ExitApplication {

	private static ExitApplication instance;

	private final List<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

	private ExitApplication() {
	}

	public static synchronized ExitApplication getInstance() {
		if (instance == null) {
			instance = new ExitApplication();
		}
		return instance;
	}

	public synchronized void addActivity(Activity activity) {
		// Walking backwards lets remove(i) run without shifting entries still to be visited.
		for (int i = activities.size() - 1; i >= 0; i--) {
			Activity a = activities.get(i).get();
			if (a == null || a.isFinishing() || a == activity) {
				activities.remove(i);
			}
		}
		activities.add(new WeakReference<Activity>(activity));
	}

	/** 关闭登记过的全部页面（后开的先关） */
	public synchronized void exit() {
		for (int i = activities.size() - 1; i >= 0; i--) {
			Activity a = activities.get(i).get();
			if (a != null && !a.isFinishing()) {
				a.finish();
			}
		}
		activities.clear();
	}
}
