/*
 * Lets the user choose a date on year, month and day wheels and saves it as the baby's birth date
 * with SAVE_BABY_RECORD, then opens MainHomeActivity; cancel goes home without saving. Each wheel
 * is backed by a NumberAdapter over a run of integers, so a wheel index maps to a value by adding
 * the adapter's minimum. Changing the year or month recomputes the month's length and resizes the
 * day adapter, whose observers refresh the day wheel. The date is stored in shared preferences
 * under "birthday" only after the server accepts it, and it is shown first the next time.
 */
package com.dortavel;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.dortavel.babydate.adapter.WheelViewAdapter;
import com.dortavel.babydate.view.OnWheelChangedListener;
import com.dortavel.babydate.view.WheelView;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.UserBean;
import com.dortavel.net.NetWorkUtils;
import com.dortavel.parser.BabyCoinCouponParser;
import com.dortavel.pubactivity.MainActivity;
import com.dortavel.stack.ExitApplication;
import com.dortavel.util.ConstMethod;
import com.dortavel.util.SharedprefUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 完善资料第三步：用年、月、日三个滚轮选宝宝生日（怀孕中为预产期），保存到服务器后回到首页；
 * 跳过则直接回首页。也可由 myzj://baby_birthday 打开。
 */
public class BabyDateActivity extends MainActivity implements OnClickListener, OnWheelChangedListener {
	private static final int BABY_DATE_MSGID = 58629;
	/** 可选年份：往前 BACK_YEARS 年到明年（预产期） */
	private static final int BACK_YEARS = 6;

	private WheelView yearWheel, monthWheel, dayWheel;
	private NumberAdapter yearAdapter, monthAdapter, dayAdapter;
	/**
	 * Holds the date being saved until the reply arrives; dealWithMessage stores it only on
	 * success.
	 */
	private long birthday;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		ExitApplication.getInstance().addActivity(this);
	}

	@Override
	protected int setTitleLayoutId() {
		return -1;
	}

	@Override
	protected int setLayoutId() {
		return R.layout.dialog_myinfo_changebirth;
	}

	private void initView() {
		Calendar now = Calendar.getInstance();
		int year = now.get(Calendar.YEAR);
		yearWheel = (WheelView) findViewById(R.id.wv_birth_year);
		monthWheel = (WheelView) findViewById(R.id.wv_birth_month);
		dayWheel = (WheelView) findViewById(R.id.wv_birth_day);
		// For the current year Y the wheel offers Y-6 through Y+1, which is eight items.
		yearAdapter = new NumberAdapter(year - BACK_YEARS, year + 1, "%d年");
		monthAdapter = new NumberAdapter(1, 12, "%d月");
		// Starts at the current month's length; updateDays then resizes it to the month actually
		// shown.
		dayAdapter = new NumberAdapter(1, now.getActualMaximum(Calendar.DAY_OF_MONTH), "%d日");
		yearWheel.setViewAdapter(yearAdapter);
		monthWheel.setViewAdapter(monthAdapter);
		dayWheel.setViewAdapter(dayAdapter);
		monthWheel.setCyclic(true);
		dayWheel.setCyclic(true);

		// 先显示已保存的生日，没有时显示今天
		long saved = SharedprefUtil.getlong(this, "birthday", 0l);
		Calendar shown = Calendar.getInstance();
		if (saved > 0) {
			shown.setTimeInMillis(saved);
		}
		yearWheel.setCurrentItem(yearAdapter.indexOf(shown.get(Calendar.YEAR)));
		// The month wheel's indexes 0 to 11 match Calendar.MONTH, so no offset is needed.
		monthWheel.setCurrentItem(shown.get(Calendar.MONTH));
		// Runs before the day is set so the day range already fits the shown month; for example,
		// day 31 exists when the saved date falls in a 31-day month.
		updateDays();
		dayWheel.setCurrentItem(shown.get(Calendar.DAY_OF_MONTH) - 1);

		// The listeners are added after the starting positions are set, so that setup does not
		// call onChanged.
		yearWheel.addChangingListener(this);
		monthWheel.addChangingListener(this);
		findViewById(R.id.btn_sure).setOnClickListener(this);
		findViewById(R.id.btn_cancel).setOnClickListener(this);
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		updateDays();
	}

	/** 按选中的年月调整天数，并把选中的日留在当月之内 */
	private void updateDays() {
		Calendar c = Calendar.getInstance();
		// clear() zeroes the time and all other fields, so only year, month and day decide the
		// date.
		c.clear();
		c.set(yearAdapter.valueAt(yearWheel.getCurrentItem()), monthWheel.getCurrentItem(), 1);
		// For example, February of a leap year gives 29, and the day adapter becomes 1..29.
		int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Resizing only when the length changes avoids refreshing the day wheel on every scroll.
		if (dayAdapter.max != max) {
			dayAdapter.setRange(1, max);
		}
	}

	/** 选中的日期，当天零点的毫秒数 */
	public long getSelectedDate() {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(yearAdapter.valueAt(yearWheel.getCurrentItem()), monthWheel.getCurrentItem(),
				dayAdapter.valueAt(dayWheel.getCurrentItem()));
		// The result is the millisecond time of local midnight on the chosen date.
		return c.getTimeInMillis();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_sure:
			saveData(getSelectedDate());
			break;
		case R.id.btn_cancel:
			goHome();
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	private void saveData(long date) {
		birthday = date;
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(date);
		showProgress();
		RequestParams params = new RequestParams();
		params.addBodyParameter("UserId", String.valueOf(UserBean.UserId));
		// The sex is read from the preferences key "sex" and defaults to 2.
		params.addBodyParameter("BabySex", String.valueOf(SharedprefUtil.get(this, "sex", 2)));
		// Calendar months are zero-based, hence the +1; for example, index 1 on the month wheel
		// becomes "-02-".
		params.addBodyParameter("BabyBirthDay", String.format(Locale.US, "%04d-%02d-%02d",
				c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
		NetWorkUtils.request(this, params, new BabyCoinCouponParser(), handler,
				ConstMethod.SAVE_BABY_RECORD, BABY_DATE_MSGID, 6);
	}

	private void goHome() {
		finish();
		// Set before MainHomeActivity starts, so it opens on that page.
		MainHomeActivity.PageSelect = 2;
		startActivity(new Intent(this, MainHomeActivity.class));
	}

	@Override
	protected void dealWithMessage(Message msg) {
		super.dealWithMessage(msg);
		if (msg.what != BABY_DATE_MSGID) {
			return;
		}
		cancelProgress();
		PubBean data = (PubBean) msg.obj;
		// A null reply means no data came back and shows the network-error toast.
		if (data == null) {
			showToast("网络异常");
		} else if (data.Success) {
			SharedprefUtil.save(this, "birthday", birthday);
			goHome();
		} else {
			showToast(data.ErrorMsg);
		}
	}

	/** 一段连续的整数，每项一行文字 */
	class NumberAdapter implements WheelViewAdapter {
		/**
		 * The bounds are inclusive, so the item count is max - min + 1; for example, 1..31 gives
		 * 31.
		 */
		int min, max;
		private final String format;
		private final List<DataSetObserver> observers = new ArrayList<DataSetObserver>();

		NumberAdapter(int min, int max, String format) {
			this.min = min;
			this.max = max;
			this.format = format;
		}

		void setRange(int min, int max) {
			this.min = min;
			this.max = max;
			// Iterates over a copy so an observer can unregister during onChanged without
			// disturbing the loop.
			for (DataSetObserver o : new ArrayList<DataSetObserver>(observers)) {
				o.onChanged();
			}
		}

		int valueAt(int index) {
			return min + index;
		}

		int indexOf(int value) {
			return value - min;
		}

		@Override
		public int getItemsCount() {
			return max - min + 1;
		}

		@Override
		public View getItem(int index, View convertView, ViewGroup parent) {
			// Reuses convertView when one is given, otherwise inflates a row; the cast needs
			// item_birth_year's root to be a TextView.
			TextView text = (TextView) (convertView != null ? convertView
					: LayoutInflater.from(BabyDateActivity.this).inflate(R.layout.item_birth_year, parent, false));
			text.setText(String.format(Locale.US, format, valueAt(index)));
			return text;
		}

		@Override
		public View getEmptyItem(View convertView, ViewGroup parent) {
			TextView text = (TextView) (convertView != null ? convertView
					: LayoutInflater.from(BabyDateActivity.this).inflate(R.layout.item_birth_year, parent, false));
			text.setText("");
			return text;
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			observers.add(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			observers.remove(observer);
		}
	}
}
