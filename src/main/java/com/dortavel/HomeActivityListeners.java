/*
 * Holds the small listener, handler, timer and task classes behind HomeActivity's home screen.
 * Each one keeps a reference to the activity and reads or writes its package-visible fields
 * directly, so none of them keeps state of its own. The banner carousel is coordinated through
 * activity.autoScrollEnabled: AutoScrollTask posts a scroll message only while it is true, and
 * GalleryTouchListener clears it on touch and restarts scrolling on release. Paging of the
 * new-arrivals list is shared between ScrollBottomHandler and PreloadTask through needsRefresh and
 * pageIndex. The flash-sale countdown lives in flashRemainingSeconds, and every click ends in
 * openBannerLink or openFlashProduct with 1-based positions.
 */
package com.dortavel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.dortavel.bean.IndexPbBean;
import com.dortavel.bean.ProductSaleBean;
import com.dortavel.bean.SaleBean;
import com.dortavel.bean.UserBean;
import com.dortavel.util.ActivityUtils;
import com.dortavel.widget.pulltorefresh.PullToRefreshBase;
import com.umeng.message.PushAgent;

import java.util.TimerTask;

/*
 * HomeActivity 的监听、定时和后台任务（反编译时它们被写成了同包的顶层类名）。
 */

/** 下载完成的广播：停掉升级服务 */
class DownloadOkReceiver extends BroadcastReceiver {
	private final HomeActivity activity;

	DownloadOkReceiver(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Calling equals on the constant means a broadcast with no action does not throw; any
		// other action is ignored.
		if ("com.yyjoy.app.download.ok".equals(intent.getAction())) {
			activity.stopDownloadService();
		}
	}
}

/** 按住轮播图时停止自动轮播，松开后重新开始 */
class GalleryTouchListener implements View.OnTouchListener {
	private final HomeActivity activity;

	GalleryTouchListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Clearing the flag also stops AutoScrollTask from posting, in case the timer fires
			// before it is cancelled.
			activity.autoScrollEnabled = false;
			activity.autoScrollTimer.cancel();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Auto scroll restarts only when it was stopped, so a release while it is already
			// running does not call startAutoScroll a second time.
			if (!activity.autoScrollEnabled) {
				activity.startAutoScroll();
			}
			break;
		}
		// Returning false leaves the event unconsumed, so the gallery still handles its own swipes
		// and clicks.
		return false;
	}
}

/** 滚过半屏显示“回到顶部”；滚到底部时加载下一页今日上新 */
class ScrollBottomHandler implements ViewTreeObserver.OnScrollChangedListener {
	private final HomeActivity activity;

	ScrollBottomHandler(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollChanged() {
		ScrollView scrollView = activity.scrollContent;
		// Skips until the scroll view exists and has its content child, because getChildAt(0) is
		// read below.
		if (scrollView == null || scrollView.getChildCount() == 0) {
			return;
		}
		int y = scrollView.getScrollY();
		// Half the screen width is the threshold, e.g. on a screen 1080 pixels wide the
		// back-to-top popup appears once scrollY passes 540.
		if (y > activity.halfScreenWidth) {
			if (!activity.backToTopPopup.isShowing()) {
				activity.showBackToTop();
			}
		} else {
			activity.hideBackToTop();
		}
		// needsRefresh 在上一页返回后才重新为 true，一页没回来时不重复请求
		if (y + scrollView.getHeight() >= scrollView.getChildAt(0).getMeasuredHeight() && activity.needsRefresh) {
			activity.needsRefresh = false;
			// pageIndex advances before the load, so the request asks for the next page.
			activity.pageIndex++;
			activity.loadFlashSaleByDay();
		}
	}
}

/** 限时抢购倒计时：每秒减一秒并刷新时、分、秒 */
class CountdownHandler extends Handler {
	private final HomeActivity activity;

	CountdownHandler(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Only message code 1 drives the countdown; other codes are dropped.
		if (msg.what != 1) {
			return;
		}
		// The decrement comes before drawing. With 3 seconds left the display shows 2, then 1, and
		// at 0 the countdown is hidden and no further message is posted, which ends the loop.
		activity.flashRemainingSeconds--;
		int left = activity.flashRemainingSeconds;
		if (left <= 0) {
			activity.countdownLayout.setVisibility(View.GONE);
			return;
		}
		// With 3725 seconds: hour = 1, min = (3725 - 3600) / 60 = 2, sec = 3725 - 3600 - 120 = 5,
		// shown as 01:02:05.
		int hour = left / 3600;
		int min = (left - hour * 3600) / 60;
		int sec = left - hour * 3600 - min * 60;
		// Only values below 10 get the leading zero; an hour count of 100 or more prints as it is.
		activity.hourView.setText(hour < 10 ? "0" + hour : String.valueOf(hour));
		activity.minuteView.setText(min < 10 ? "0" + min : String.valueOf(min));
		activity.secondView.setText(sec < 10 ? "0" + sec : String.valueOf(sec));
		// Each message posts the next one a second later. Starting the chain twice would run two
		// decrements per second.
		sendMessageDelayed(obtainMessage(1), 1000);
	}
}

/** 登录用户的推送别名（退出登录时 MainActivity 去掉同一别名） */
class PushRegisterThread implements Runnable {
	private final PushAgent pushAgent;

	PushRegisterThread(HomeActivity activity, PushAgent pushAgent) {
		this.pushAgent = pushAgent;
	}

	@Override
	public void run() {
		try {
			// Registers the current user id as an alias of type "userid". Failures are only
			// logged, so the background thread does not crash.
			pushAgent.addAlias(String.valueOf(UserBean.UserId), "userid");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

/** 首页数据到了以后，从第 1 页重新加载今日上新 */
class PreloadTask extends AsyncTask<Void, Void, Void> {
	private final HomeActivity activity;

	PreloadTask(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// No background work is done; the task only defers the reload to onPostExecute on the main
		// thread.
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// Nothing is loaded for a screen that is already closing.
		if (activity.isFinishing()) {
			return;
		}
		// resetPage runs before the load so the list restarts from the first page.
		activity.resetPage();
		activity.loadFlashSaleByDay();
	}
}

/** 下拉刷新：重新加载首页 */
class RefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
	private final HomeActivity activity;

	RefreshListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		activity.loadAppIndex();
	}
}

/** 轮播图翻页时更新位置和页码点 */
class GallerySelectListener implements AdapterView.OnItemSelectedListener {
	private final HomeActivity activity;

	GallerySelectListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Gallery positions are virtual and can exceed the item count, and the modulo maps them
		// back, e.g. position 7 with 3 items selects item 1 and indicator page 2.
		int size = activity.galleryItems.size();
		// An empty list returns here, which also avoids a division by zero in the modulo.
		if (size == 0) {
			return;
		}
		activity.virtualPosition = position;
		activity.selectedPosition = position % size;
		activity.indicator.onScrolled(activity.selectedPosition + 1, 0, 0, 0, size);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}

/** 点轮播图：打开它的链接 */
class GalleryItemClickListener implements AdapterView.OnItemClickListener {
	private final HomeActivity activity;

	GalleryItemClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int size = activity.galleryItems.size();
		if (size == 0) {
			return;
		}
		// Uses the same modulo mapping as selection; the banner index passed on is 1-based.
		IndexPbBean item = (IndexPbBean) activity.galleryItems.get(position % size);
		activity.openBannerLink(item, 0, item.MediaUrl, position % size + 1, -1, 0);
	}
}

/** 每 3 秒让轮播图翻到下一张 */
class AutoScrollTask extends TimerTask {
	private final HomeActivity activity;

	AutoScrollTask(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// This runs on the timer thread, so it only posts a message; the actual scroll happens in
		// the activity's handler on the main thread.
		if (activity.autoScrollEnabled) {
			activity.handler.sendEmptyMessage(R.id.msg_scroll_flash_image);
		}
	}
}

/** 点今日好货、楼层、热门活动的图：打开 view 上 tag 的那一项 */
class BannerClickListener implements View.OnClickListener {
	private final HomeActivity activity;
	private final int group;
	private final int sub;
	private final String icon;
	private final int srcType;

	BannerClickListener(HomeActivity activity, int group, int sub, String icon, int srcType) {
		this.activity = activity;
		this.group = group;
		this.sub = sub;
		this.icon = icon;
		this.srcType = srcType;
	}

	@Override
	public void onClick(View v) {
		// The item is taken from the view's tag, so every view given this listener must carry an
		// IndexPbBean tag or the cast fails. The second argument is 0 here, while flash-sale cards
		// pass 1.
		activity.openBannerLink((IndexPbBean) v.getTag(), 0, icon, group, sub, srcType);
	}
}

/** 点限时抢购的商品：带倒计时打开抢购列表，再打开它的链接 */
class SaleCardClickListener implements View.OnClickListener {
	private final HomeActivity activity;
	private final int index;
	private final IndexPbBean item;

	SaleCardClickListener(HomeActivity activity, int index, IndexPbBean item) {
		this.activity = activity;
		this.index = index;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Passes 1 as the second argument, the flash-sale case, with a 1-based card index.
		activity.openBannerLink(item, 1, item.MediaUrl, index + 1, -1, -1);
	}
}

/** 今日上新“查看更多”：打开特卖 */
class NewArrivalsMoreClick implements View.OnClickListener {
	private final HomeActivity activity;

	NewArrivalsMoreClick(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens through an implicit action string, so the target activity must declare this
		// action.
		ActivityUtils.jump(activity, new Intent("com.dortavel.SaleActivity"));
	}
}

/** 回到顶部 */
class PopupClickListener implements View.OnClickListener {
	private final HomeActivity activity;

	PopupClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Jumps to the top and hides the popup directly rather than waiting for the scroll
		// listener to do it.
		activity.scrollContent.scrollTo(0, 0);
		activity.hideBackToTop();
	}
}

/** 点今日上新专场里的第 1、2、3 件商品 */
class FlashSaleClick0 implements View.OnClickListener {
	private final HomeActivity activity;
	private final SaleBean data;
	private final int position;
	private final int index;

	FlashSaleClick0(HomeActivity activity, SaleBean data, int position) {
		// The three-argument form targets the first product, index 0.
		this(activity, data, position, 0);
	}

	FlashSaleClick0(HomeActivity activity, SaleBean data, int position, int index) {
		this.activity = activity;
		this.data = data;
		this.position = position;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		// index must lie within ProductList; the product number reported is 1-based.
		activity.openFlashProduct(data, (ProductSaleBean) data.ProductList.get(index), position, index + 1);
	}
}

/**
 * Fixes index 1, the second product.
 */
class FlashSaleClick1 extends FlashSaleClick0 {
	FlashSaleClick1(HomeActivity activity, SaleBean data, int position) {
		super(activity, data, position, 1);
	}
}

/**
 * Fixes index 2, the third product.
 */
class FlashSaleClick2 extends FlashSaleClick0 {
	FlashSaleClick2(HomeActivity activity, SaleBean data, int position) {
		super(activity, data, position, 2);
	}
}

/** 抢购未结束时，隔一会儿再按轮播图的可见高度调整顶部布局 */
class CountdownTask implements Runnable {
	private final HomeActivity activity;
	private final long remainTime;
	private final long flashSaleId;

	CountdownTask(HomeActivity activity, long remainTime, long flashSaleId) {
		this.activity = activity;
		this.remainTime = remainTime;
		this.flashSaleId = flashSaleId;
	}

	@Override
	public void run() {
		// Forwards the remaining time and sale id captured at construction; any delay comes from
		// whoever posts this runnable.
		activity.adjustTopLayout(remainTime, flashSaleId);
	}
}
