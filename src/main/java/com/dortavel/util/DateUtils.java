/*
 * Formats and parses dates, and measures the gap between two times. The formatting helpers turn
 * epoch milliseconds into pattern strings. On failure they fall back to the raw number, null or 0.
 * fromTheCurrentTime builds relative labels from resource strings that are read once at class
 * load, so the application instance must exist first. compareDate steps a Calendar one unit at a
 * time, while getFieldDifference doubles and then bisects calendar additions.
 */
package com.dortavel.util;

import android.annotation.SuppressLint;

import com.dortavel.R;
import com.dortavel.stack.MyzjApplication;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateUtils {
	/**
	 * Loaded in the static initializer, so MyzjApplication.mThis must be non-null when this class
	 * is first used.
	 */
	private static String seconds = MyzjApplication.mThis
			.getString(R.string.second);
	private static String minutes = MyzjApplication.mThis
			.getString(R.string.minute);
	private static String hours = MyzjApplication.mThis
			.getString(R.string.hour);
	private static String before = MyzjApplication.mThis
			.getString(R.string.befor);

	/**
	 * An invalid pattern makes the formatter constructor throw, and the catch then returns the
	 * milliseconds as text, for example "1500".
	 */
	public static String getFormatData(long time, String pattern) {
		String s;
		try {

			Date date = new Date();
			date.setTime(time);
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);
			s = sdf.format(date);

		} catch (Exception e) {
			s = String.valueOf(time);
		}
		return s;
	}

	public static String getFormatData(long time) {
		String s;
		try {

			Date date = new Date();
			date.setTime(time);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			s = sdf.format(date);

		} catch (Exception e) {
			s = String.valueOf(time);
		}
		return s;
	}

	/**
	 * Arguments below 10^12 are taken as seconds and scaled to milliseconds, so either argument
	 * may use either unit.
	 */
	public static String fromTheCurrentTime(long systemTime, long timestamp) {

		if (timestamp < 1000000000000L)
			timestamp *= 1000;

		if (systemTime < 1000000000000L)
			systemTime *= 1000;

		// A 125 s gap gives 125/60 = 2 plus the minute suffix. A 7200 s gap fails the minute test
		// (120) and gives 2 plus the hour suffix. A negative gap returns the before string alone,
		// and a day or more gives the timestamp's date.
		long timeDifference = (systemTime - timestamp) / 1000;

		if (timeDifference < 0)
			return before;
		if (timeDifference < 60)
			return timeDifference + seconds;
		else if (timeDifference / 60 < 60)
			return timeDifference / 60 + minutes;
		else if (timeDifference / 3600 < 24)
			return timeDifference / 3600 + hours;

		// 超过一天 显示出具体日期

		if (DateUtils.timestampToPatternTime(timestamp, "yyyy").equals(
				DateUtils.getCurrentTime(systemTime, "yyyy")))
			return DateUtils.timestampToPatternTime(timestamp, "yyyy-MM-dd");
		else
			return DateUtils.timestampToPatternTime(timestamp, "yyyy-MM-dd");
	}

	public static String getCurrentTime(long systemTime, String pattern) {
		return timestampToPatternTime(systemTime, pattern);
	}

	public static String timestampToPatternTime(long timestamp, String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.format(new Date(timestamp));
	}

	public static java.util.Date parseData(String time, String pattern) {
		java.util.Date date = null;
		try {
			SimpleDateFormat format = new SimpleDateFormat(pattern);
			date = format.parse(time);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * 计算两个日期的相隔天数/或月数/或年数
	 * 
	 * @param date1
	 *            起始日期
	 * @param date2
	 *            结束日期
	 * @param stype
	 *            1为月数,2为年数，0为天数
	 * @return int 年或月或天
	 */
	public static int compareDate(String date1, String date2, int stype) {
		// Counts passes until c1 moves past c2, then subtracts one: day D to D+2 takes 3 passes
		// and returns 2. If date1 is after date2 the result is -1, or 0 in year mode, which counts
		// days and then divides by 365. A null date2 means today.
		int n = 0;
		String[] u = { "天", "月", "年" };
		String formatStyle = stype == 1 ? "yyyy-MM" : "yyyy-MM-dd";
		if (date2 == null)
			date2 = getCurrentDate();
		DateFormat df = new SimpleDateFormat(formatStyle);
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		try {
			c1.setTime(df.parse(date1));
			c2.setTime(df.parse(date2));
		} catch (Exception e) {
			System.out.println("wrong occured");
		}
		while (!c1.after(c2)) {
			n++;
			if (stype == 1)
				c1.add(Calendar.MONTH, 1);
			else
				c1.add(Calendar.DATE, 1);
		}
		n = n - 1;
		if (stype == 2)
			n = n / 365;
		System.out.println(date1 + " -- " + date2 + " 相差多少" + u[stype] + ":" + n);
		return n;
	}

	/**
	 * 功能描述：返回当前日期，格式为“yyyy-MM-dd”
	 * 
	 * @return String
	 */
	public static String getCurrentDate() {
		Calendar c = Calendar.getInstance();
		Date date = c.getTime();
		SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd");
		return simple.format(date);
	}

	/**
	 * Returns minus the number of whole field units from time1 to time2. An earlier time1
	 * therefore yields a negative count, and a later one, through the swapped call, a positive
	 * one.
	 */
	public static int getFieldDifference(long time1, long time2, int field) {
		if (time1 != time2) {
			if (time1 > time2)
				return -getFieldDifference(time2, time1, field);

			Calendar start = Calendar.getInstance();
			start.setLenient(false);
			start.setTimeInMillis(time1);
			Calendar end = Calendar.getInstance();
			end.setLenient(false);
			end.setTimeInMillis(time2);

			// 17 is Calendar.FIELD_COUNT; clearing every finer field truncates both ends to the
			// requested unit before counting.
			for (int x = 0; x < 17; ++x)
				if (x > field) {
					start.clear(x);
					end.clear(x);
				}

			// For DATE with ends three days apart, adds of 1 and 2 fall short and 4 overshoots.
			// Bisection then tries 2 (short) and 3 (exact), so -3 is returned.
			long startMillis = start.getTimeInMillis();
			long endMillis = end.getTimeInMillis();
			int startVal = 0;
			int endVal = 1;
			long ms;
			// 倍增找到上界
			while (true) {
				start.setTimeInMillis(startMillis);
				start.add(field, endVal);
				ms = start.getTimeInMillis();

				if (ms == endMillis) {
					startVal = endVal;
					break;
				}

				if (ms > endMillis)
					break;

				if (endVal == Integer.MAX_VALUE) {
					startVal = endVal;
					break;
				}

				// Clamps to the maximum instead of shifting into a negative value.
				endVal = endVal > Integer.MAX_VALUE / 2 ? Integer.MAX_VALUE : endVal << 1;
			}

			// 二分查找差值
			while (endVal > startVal) {
				start.setTimeInMillis(startMillis);
				// The unsigned shift keeps the midpoint right even if the int sum overflows.
				int midVal = (int) ((startVal + endVal) >>> 1);
				start.add(field, midVal);
				ms = start.getTimeInMillis();

				if (ms == endMillis) {
					startVal = midVal;
					break;
				}

				if (ms > endMillis)
					endVal = midVal;
				else
					startVal = midVal;

			}

			return -startVal;
		}
		return 0;
	}

	public static long currentTimeMillis() {
		long time = System.currentTimeMillis();
		return time;
	}

	public static long date2TimeStamp(String date_str) {
		long time = 0;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			time = sdf.parse(date_str).getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return time;
	}

	/**
	 * Milliseconds until set_date's time of day next occurs after current. With set at 08:00:00
	 * and current at 09:00:00, the difference is -1 h, plus a day, giving 23 h. Returns 0 if
	 * either string has no space-separated time or fails to parse.
	 */
	public static long date2Diff(String set_date, String current) {
		long time = 0;
		try {

			String[] set_arr = set_date.split(" ");
			String[] cur_arr = current.split(" ");

			String s = cur_arr[0] + " " + set_arr[1];
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

			long t1 = sdf.parse(s).getTime();
			long t2 = sdf.parse(current).getTime();

			time = t1 - t2;

			if (time <= 0)
				time = time + 24 * 60 * 60 * 1000;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return time;
	}

}
