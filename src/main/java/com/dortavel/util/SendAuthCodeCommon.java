/*
 * Runs the resend countdown on the main looper. startCountdown reports the full wait at once and
 * schedules tick. Each tick subtracts one STEP, reschedules itself while time is left, and reports
 * the new value, ending with a report of 0. isTryAgain reads the same remaining field. cancel
 * stops the ticks without calling the listener.
 */
package com.dortavel.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 发送验证码后的倒计时：每秒把剩余的毫秒数告诉监听者，倒计时结束后可以再次发送
 */
public class SendAuthCodeCommon {

	public interface OnTimingChangeListener {
		/** 剩余毫秒数，0 表示可以重新发送 */
		void onTimingChange(long milliseconds);
	}

	/**
	 * Tick interval in milliseconds; each tick subtracts exactly this much from remaining.
	 */
	private static final long STEP = 1000L;

	private final OnTimingChangeListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private long maxTryAgainTime = 60 * 1000L;
	private long remaining = 0;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			// Clamped at 0 so a wait that is not a whole number of seconds never reports a
			// negative value: 2500 ms reports 1500, then 500, then 0.
			remaining = Math.max(0, remaining - STEP);
			if (remaining > 0) {
				handler.postDelayed(this, STEP);
			}
			// The listener is told after rescheduling, so the final report of 0 arrives when no
			// further tick is pending.
			listener.onTimingChange(remaining);
		}
	};

	public SendAuthCodeCommon(OnTimingChangeListener listener) {
		this.listener = listener;
	}

	/** 两次发送之间至少要等的时间（毫秒） */
	public void setMaxTryAgainTime(long maxTryAgainTime) {
		this.maxTryAgainTime = maxTryAgainTime;
	}

	public void startCountdown() {
		// Removing a pending tick first stops a restart from running two chains that would each
		// subtract a second.
		handler.removeCallbacks(tick);
		remaining = maxTryAgainTime;
		listener.onTimingChange(remaining);
		handler.postDelayed(tick, STEP);
	}

	/** 倒计时已结束（或没有开始），可以再次发送 */
	public boolean isTryAgain() {
		return remaining <= 0;
	}

	public void cancel() {
		handler.removeCallbacks(tick);
		// The listener is not called here, so anything showing the countdown keeps its last
		// reported value.
		remaining = 0;
	}
}
