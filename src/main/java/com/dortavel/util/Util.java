/*
 * Stateless static helpers, plus one piece of shared state: the baby-coin dialog and its text
 * view. showBabyCoinDialog creates them and setTexts fills them in, so those calls go in that
 * order on the main thread. All time helpers go through parseSeconds, which accepts three server
 * formats and returns -1 otherwise. getMusTimeStamp turns -1 into empty text, while getTimeStamp
 * substitutes the device clock. showMsg chooses between a Toast and a dialog and hands any
 * redirect to openRedirect.
 */
package com.dortavel.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dortavel.bean.BaseExecuteable;
import com.dortavel.bean.MsgBean;
import com.dortavel.bean.ProductSpecBean;
import com.dortavel.bean.ReceiveAddressBean;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通用静态工具：尺寸换算、价格/折扣格式化、时间戳、MD5、输入法、服务端消息提示等。
 */
public class Util {

	private static final String TAG = "Util";

	/** 服务端时间（ServerTime）的文本格式，按北京时间解释 */
	private static final String SERVER_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
	/**
	 * Group 1 is the signed millisecond count; group 2 is an optional offset such as +0800, which
	 * parseSeconds does not use.
	 */
	private static final Pattern NET_DATE = Pattern.compile("/Date\\((-?\\d+)([+-]\\d{4})?\\)/");

	/** 宝贝币弹框（showBabyCoinDialog 打开，setTexts 填数字） */
	private static Dialog babyCoinDialog;
	/**
	 * The text view inside the most recent baby-coin dialog; it stays set after that dialog
	 * closes, so setTexts then updates a view that is no longer shown.
	 */
	private static TextView babyCoinText;

	// ---------------------------------------------------------------- 尺寸

	public static int dp2px(Context context, float dp) {
		// Adding 0.5 before the int cast rounds halves upward for positive values: 3 dp at density
		// 1.5 is 4.5, plus 0.5 gives 5.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * 把按 screenWidth 宽的屏幕量出的像素 px 换算到本机屏幕宽度上；
	 * screenWidth 就是本机屏幕宽度时原样返回。
	 */
	public static int px2dp1(Context context, int screenWidth, int px) {
		int displayWidth = context.getResources().getDisplayMetrics().widthPixels;
		// A reference width of zero would divide by zero and a negative one would flip the sign,
		// so the value is returned unscaled.
		if (screenWidth <= 0) {
			return px;
		}
		// Multiplying in long before dividing avoids int overflow and keeps precision: 100 px
		// measured on a 720-wide screen becomes 100*1080/720 = 150 on a 1080-wide one.
		return (int) ((long) px * displayWidth / screenWidth);
	}

	/** @return {宽, 高}（像素） */
	public static int[] getScreenSize(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return new int[] { dm.widthPixels, dm.heightPixels };
	}

	public static float getDeviceDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	/** 状态栏高度（像素），取不到时为 0 */
	public static int getStateHeight(Context context) {
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// getIdentifier returns 0 when the system dimension does not exist, which is why only a
		// positive id is looked up.
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}

	// ---------------------------------------------------------------- 价格、折扣

	/** 价格文本：两位小数，如 "¥12.50" */
	public static String getPriceString(double price) {
		// DecimalFormat rounds half to even, so 0.125 formats as "¥0.12", whereas
		// getDecimalPoint(0.125) returns 0.13.
		return "¥" + new DecimalFormat("0.00").format(price);
	}

	/** 四舍五入到两位小数 */
	public static Double getDecimalPoint(double value) {
		// new BigDecimal(double) keeps the exact binary value, so 2.675, which is stored slightly
		// below that, rounds to 2.67 rather than 2.68.
		return new java.math.BigDecimal(value).setScale(2, java.math.BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/** 两位小数的文本，如 "12.50" */
	public static String getFormatPoint(double value) {
		return new DecimalFormat("0.00").format(value);
	}

	/** 折扣文本：最多一位小数，去掉多余的 0，如 8.0 -> "8"、7.55 -> "7.6" */
	public static String getFormatDiscount(double discount) {
		// NaN and infinities would otherwise be formatted as DecimalFormat's special symbols, so
		// they are reported as "0" instead.
		if (Double.isNaN(discount) || Double.isInfinite(discount)) {
			return "0";
		}
		return new DecimalFormat("0.#").format(discount);
	}

	/** content 中 regex 部分放大 multiple 倍 */
	public static SpannableString renderTextSize(String content, String regex, float multiple) {
		SpannableString ss = new SpannableString(content);
		if (regex != null && regex.length() > 0) {
			// regex is matched as literal text, not as a pattern, and only its first occurrence is
			// enlarged: in "¥12.50" with "12", only those two digits grow.
			int start = content.indexOf(regex);
			if (start >= 0) {
				ss.setSpan(new RelativeSizeSpan(multiple), start, start + regex.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return ss;
	}

	// ---------------------------------------------------------------- 时间

	/**
	 * 把服务端返回的 ServerTime 存成秒数文本（存入 MusServerTime）。
	 * 支持 "yyyy-MM-dd HH:mm:ss"（北京时间）、"/Date(毫秒+0800)/"、纯数字（秒或毫秒）；
	 * 认不出的时间得到 ""。
	 */
	public static String getMusTimeStamp(String serverTime) {
		long seconds = parseSeconds(serverTime);
		// The -1 from parseSeconds becomes empty text, so callers can tell an unreadable time from
		// a real one.
		return seconds < 0 ? "" : String.valueOf(seconds);
	}

	/**
	 * 请求签名用的时间戳（秒）：取已知的服务端时间（getMusTimeStamp 的结果或原始 ServerTime），
	 * 没有时用本机当前时间。
	 */
	public static String getTimeStamp(String serverTime) {
		long seconds = parseSeconds(serverTime);
		if (seconds < 0) {
			// Falls back to the device clock, truncated to whole seconds.
			seconds = System.currentTimeMillis() / 1000;
		}
		return String.valueOf(seconds);
	}

	/** @return 秒数，认不出时 -1 */
	private static long parseSeconds(String time) {
		if (time == null) {
			return -1;
		}
		String t = time.trim();
		if (t.length() == 0) {
			return -1;
		}
		// Only digits: a 10-digit value is used as seconds, while a 13-digit value such as
		// 1234567890123 becomes 1234567890. A digit string too long for a long makes
		// Long.parseLong throw NumberFormatException, which is not caught here.
		if (t.matches("\\d+")) {
			long v = Long.parseLong(t);
			// 13 位及以上按毫秒
			return t.length() >= 13 ? v / 1000 : v;
		}
		Matcher m = NET_DATE.matcher(t);
		if (m.matches()) {
			// Only the millisecond count in group 1 is used, divided down to seconds; any offset
			// group is ignored.
			return Long.parseLong(m.group(1)) / 1000;
		}
		// Created per call because SimpleDateFormat holds mutable parse state and cannot be shared
		// between threads.
		SimpleDateFormat format = new SimpleDateFormat(SERVER_TIME_FORMAT, Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
		try {
			// Replacing 'T' lets an ISO-style value with a T between date and time parse with the
			// same pattern. parse(String) only needs a leading match, so trailing text such as
			// fractional seconds is ignored.
			return format.parse(t.replace('T', ' ')).getTime() / 1000;
		} catch (ParseException e) {
			return -1;
		}
	}

	/**
	 * 剩余秒数拆成 {天, 时, 分, 秒}；负数按 0。
	 */
	public static Integer[] dateDiff(long seconds) {
		if (seconds < 0) {
			seconds = 0;
		}
		// Worked example: 90061 seconds gives 1 day, and the 3661 left over gives 1 hour, 1 minute
		// and 1 second.
		int day = (int) (seconds / 86400);
		int hour = (int) (seconds % 86400 / 3600);
		int minute = (int) (seconds % 3600 / 60);
		int second = (int) (seconds % 60);
		return new Integer[] { day, hour, minute, second };
	}

	/** 剩余秒数的文本，如 "剩3天12小时"，不足一天时 "剩5小时20分" */
	public static String getFormatRestTime(String restSeconds) {
		long seconds;
		try {
			// trim on null throws NullPointerException, and the RuntimeException catch turns that,
			// like non-numeric input, into empty text.
			seconds = Long.parseLong(restSeconds.trim());
		} catch (RuntimeException e) {
			return "";
		}
		Integer[] diff = dateDiff(seconds);
		// With at least a day left, minutes are dropped (90061 reads "剩1天1小时"); below a day,
		// seconds are dropped.
		if (diff[0] > 0) {
			return "剩" + diff[0] + "天" + diff[1] + "小时";
		}
		return "剩" + diff[1] + "小时" + diff[2] + "分";
	}

	// ---------------------------------------------------------------- 文本、校验

	/** MD5（UTF-8），32 位小写十六进制 */
	public static String md5_code(String text) {
		if (text == null) {
			// Null is hashed like empty text, so the result is never null.
			text = "";
		}
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digest = md.digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff maps a negative byte to 0–255 so each byte gives exactly two
				// hex digits; -1 becomes "ff".
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// Both checked exceptions are rethrown unchecked. MD5 and UTF-8 are required on every
			// Java platform, so callers need no handling.
			throw new IllegalStateException(e);
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 用户的 H5 签名密钥：md5("usercode=…&userid=…&password=…&pwd=…")，
	 * 登录时算好存入 Secretkey。
	 */
	public static String getSecretkey(String userCode, String userId, String password, String pwd) {
		// Nulls become empty text so the string keeps a fixed shape; a null userId gives
		// "…&userid=&password=…".
		return md5_code("usercode=" + nullToEmpty(userCode) + "&userid=" + nullToEmpty(userId)
				+ "&password=" + nullToEmpty(password) + "&pwd=" + nullToEmpty(pwd));
	}

	private static String nullToEmpty(String s) {
		return s == null ? "" : s;
	}

	public static boolean isEmpty(EditText editText) {
		// Whitespace-only input counts as empty because of the trim.
		return editText == null || editText.getText().toString().trim().length() == 0;
	}

	public static String getEditString(EditText editText) {
		// Unlike isEmpty, this does not accept a null editText.
		return editText.getText().toString().trim();
	}

	public static boolean isEmail(String email) {
		return email != null && email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	}

	/** 手机号格式不对时返回 true（11 位、1 开头才算对） */
	public static boolean telphoneFormat(String mobile) {
		// Null counts as invalid, and surrounding spaces are trimmed before the 11-digit check, so
		// a correct number padded with spaces is accepted.
		return mobile == null || !mobile.trim().matches("^1\\d{10}$");
	}

	/** 18 位身份证号（含末位校验码）或 15 位旧号 */
	public static boolean checkIdCard(String idCard) {
		if (idCard == null) {
			return false;
		}
		// Upper-casing lets a lowercase check letter x match.
		String id = idCard.trim().toUpperCase(Locale.US);
		if (id.matches("^\\d{15}$")) {
			// A 15-digit number has no check character and is accepted on its length alone.
			return true;
		}
		if (!id.matches("^\\d{17}[\\dX]$")) {
			return false;
		}
		int[] weight = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
		char[] check = { '1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2' };
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			// The weighted sum of the first 17 digits, taken modulo 11, indexes the check table: a
			// remainder of 2 requires X as the 18th character.
			sum += (id.charAt(i) - '0') * weight[i];
		}
		return id.charAt(17) == check[sum % 11];
	}

	/** "\\u4e2d\\u6587" 形式的文本还原成字符 */
	public static String decodeUnicode(String text) {
		if (text == null) {
			return null;
		}
		Matcher m = Pattern.compile("\\\\u([0-9a-fA-F]{4})").matcher(text);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			// quoteReplacement stops a decoded backslash or dollar sign from being read as a group
			// reference by appendReplacement.
			m.appendReplacement(sb, Matcher.quoteReplacement(
					String.valueOf((char) Integer.parseInt(m.group(1), 16))));
		}
		m.appendTail(sb);
		return sb.toString();
	}

	/** 收货地址（不含收货人姓名）：省市区 + 详细地址 + 手机 */
	public static String getGoodReceiverNoneRealNameString(ReceiveAddressBean bean) {
		StringBuilder sb = new StringBuilder();
		// Missing parts become empty text and the parts are joined with no separator; the phone
		// number is added after two spaces only when present.
		sb.append(nullToEmpty(bean.Province)).append(nullToEmpty(bean.City))
				.append(nullToEmpty(bean.County)).append(nullToEmpty(bean.Addr));
		if (bean.Mobile != null && bean.Mobile.length() > 0) {
			sb.append("  ").append(bean.Mobile);
		}
		return sb.toString();
	}

	// ---------------------------------------------------------------- 商品规格

	/**
	 * 从全部 SKU 中取出某一规格属性的各个取值（每个取值一条，按出现顺序）。
	 * type 1 按颜色（ColorAttrId、ColorId），type 2 按尺码（SpecAttrId、SpecId）。
	 * 返回的是副本，选中状态不会影响原表。
	 */
	public static ArrayList<ProductSpecBean> getSpecByType(ArrayList<ProductSpecBean> list, int attrId, int type) {
		ArrayList<ProductSpecBean> result = new ArrayList<ProductSpecBean>();
		if (list == null) {
			return result;
		}
		Set<Integer> seen = new HashSet<Integer>();
		for (ProductSpecBean bean : list) {
			// type picks which pair of fields is compared; any value other than 1 reads the size
			// fields.
			int beanAttr = type == 1 ? bean.ColorAttrId : bean.SpecAttrId;
			int value = type == 1 ? bean.ColorId : bean.SpecId;
			// seen.add returns false for a value already met, so only the first SKU carrying each
			// value is copied.
			if (beanAttr == attrId && seen.add(value)) {
				result.add(bean.getIntance());
			}
		}
		return result;
	}

	/** 已选中的规格，没有时 null */
	public static ProductSpecBean getSpecEnable(ArrayList<ProductSpecBean> list) {
		if (list != null) {
			for (ProductSpecBean bean : list) {
				// Returns the first chosen entry and ignores any later ones.
				if (bean.isChoose) {
					return bean;
				}
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- 系统、文件、网络

	public static String getAndroidSystemVersion() {
		return Build.VERSION.RELEASE;
	}

	public static int getSystemVersionCode() {
		return Build.VERSION.SDK_INT;
	}

	public static boolean isExistSdCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static boolean isNetWorkOk(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** 删除目录下的全部文件（目录本身保留） */
	public static void delAllFile(String path) {
		File dir = new File(path);
		File[] files = dir.listFiles();
		// listFiles gives null when the path is missing or is not a directory, which ends the call
		// without doing anything.
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				// A subdirectory is emptied first, because File.delete fails on a non-empty
				// directory.
				delAllFile(f.getPath());
			}
			// A failed delete is logged and the loop moves on to the next file.
			if (!f.delete()) {
				LogUtils.w(TAG, "not deleted: " + f);
			}
		}
	}

	/** 读出 assets 里的文本文件（UTF-8），读不到时 "" */
	public static String getFromAssets(Context context, String fileName) {
		StringBuilder sb = new StringBuilder();
		try {
			InputStream in = context.getAssets().open(fileName);
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// Every line, including the last, gets a trailing newline, so all line endings
				// come out as \n.
				sb.append(line).append('\n');
			}
			reader.close();
		} catch (IOException e) {
			// An IOException after some lines were read returns the text read so far rather than
			// empty text.
			LogUtils.e(TAG, "asset " + fileName + ": " + e);
		}
		return sb.toString();
	}

	/** 同步 GET 一个地址（只通知服务端，不要返回内容）；须在子线程调用 */
	public static void httpGet(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			// getResponseCode sends the request and waits for the status; the response body is
			// never read.
			int code = conn.getResponseCode();
			LogUtils.i(TAG, "GET " + url + " -> " + code);
		} catch (IOException e) {
			LogUtils.e(TAG, "GET " + url + ": " + e);
		} finally {
			if (conn != null) {
				// disconnect runs in finally, so the connection is released on success and on
				// failure.
				conn.disconnect();
			}
		}
	}

	// ---------------------------------------------------------------- 输入法

	public static void hideSoftKeyBoard(Context context, EditText editText) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hiding needs the field's window token; a null editText is ignored.
		if (imm != null && editText != null) {
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
	}

	public static void displaySoftKeyBoard(Context context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			// toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown,
			// so calling this while it is open closes it.
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	// ---------------------------------------------------------------- 图片

	public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the encoder ignores the quality value 100.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		if (needRecycle) {
			// Recycling happens after compress, so when needRecycle is true the caller must not
			// use bmp afterwards.
			bmp.recycle();
		}
		return out.toByteArray();
	}

	/** 从中间裁出正方形 */
	public static Bitmap ImageCrop(Bitmap bitmap) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int side = Math.min(w, h);
		// The offsets centre the square: a 300x200 bitmap gives side 200, starting at x = 50, y =
		// 0.
		return Bitmap.createBitmap(bitmap, (w - side) / 2, (h - side) / 2, side, side);
	}

	/** 图片下方加一段渐隐的倒影 */
	public static Bitmap createReflectedImage(Bitmap original) {
		final int gap = 4;
		int width = original.getWidth();
		int height = original.getHeight();
		Matrix matrix = new Matrix();
		matrix.preScale(1, -1);
		// Takes the lower half and flips it with a -1 y scale, so the reflection mirrors the
		// bottom edge.
		Bitmap reflection = Bitmap.createBitmap(original, 0, height / 2, width, height / 2, matrix, false);
		// Output height is the original, a 4-pixel gap and the half-height reflection: a 200-tall
		// image gives 304.
		Bitmap result = Bitmap.createBitmap(width, height + height / 2 + gap, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(original, 0, 0, null);
		canvas.drawBitmap(reflection, 0, height + gap, null);
		Paint paint = new Paint();
		paint.setShader(new LinearGradient(0, height, 0, result.getHeight() + gap, 0x70ffffff, 0x00ffffff,
				Shader.TileMode.CLAMP));
		// DST_IN keeps the pixels already drawn and scales their alpha by the gradient, so the
		// reflection fades from partly opaque to transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		canvas.drawRect(new Rect(0, height, width, result.getHeight() + gap), paint);
		// The temporary flipped bitmap is recycled once drawn; original is left to the caller.
		reflection.recycle();
		return result;
	}

	// ---------------------------------------------------------------- 提示

	/**
	 * 服务端随响应下发的消息（Msg）：MsgType 1 弹 Toast；2 两个按钮的对话框（确定后打开 Redirect）；
	 * 3 一个按钮的对话框（确定后打开 Redirect）；其他类型不显示。
	 * 对话框要 Activity，context 不是 Activity 时改用 Toast。
	 */
	public static void showMsg(final Context context, final MsgBean msg) {
		if (context == null || msg == null) {
			return;
		}
		String content = nullToEmpty(msg.Content);
		// Types 2 and 3 fall back to a Toast when there is no Activity to host a dialog; empty
		// content shows nothing at all.
		if (msg.MsgType == 1 || ((msg.MsgType == 2 || msg.MsgType == 3) && !(context instanceof Activity))) {
			if (content.length() > 0) {
				Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
			}
			return;
		}
		if (msg.MsgType != 2 && msg.MsgType != 3) {
			return;
		}
		Activity activity = (Activity) context;
		if (activity.isFinishing()) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(msg.Title);
		builder.setMessage(content);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// Redirect is read only when the button is tapped, so a blank value just closes
				// the dialog.
				openRedirect(context, msg.Redirect);
			}
		});
		if (msg.MsgType == 2) {
			// Only type 2 gets a cancel button, which closes the dialog without opening the
			// redirect.
			builder.setNegativeButton("取消", null);
		}
		builder.show();
	}

	/** Redirect 是 app 链接（myzj://…）或网址，交给能打开它的页面（本应用优先） */
	private static void openRedirect(Context context, String redirect) {
		if (redirect == null || redirect.trim().length() == 0) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirect.trim()));
		// setPackage limits resolution to this app's own activities, so a link that nothing here
		// handles is dropped rather than opened elsewhere.
		intent.setPackage(context.getPackageName());
		if (!(context instanceof Activity)) {
			// Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		// The resolveActivity check keeps startActivity from throwing ActivityNotFoundException
		// when nothing matches.
		if (intent.resolveActivity(context.getPackageManager()) != null) {
			context.startActivity(intent);
		}
	}

	/**
	 * 宝贝币奖励提示：屏幕中央一个小框，2 秒后自动关闭；数字由 setTexts 填上。
	 */
	public static void showBabyCoinDialog(Activity activity) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		if (babyCoinDialog != null && babyCoinDialog.isShowing()) {
			// A previous dialog still on screen is closed, so only one shows; the static fields
			// then point at the new one.
			babyCoinDialog.dismiss();
		}
		TextView text = new TextView(activity);
		int pad = dp2px(activity, 16);
		text.setPadding(pad, pad, pad, pad);
		text.setGravity(Gravity.CENTER);
		text.setTextSize(18);
		text.setBackgroundColor(0xffffffff);
		text.setTextColor(0xffff6600);
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		dialog.setContentView(text);
		dialog.setCanceledOnTouchOutside(true);
		babyCoinDialog = dialog;
		babyCoinText = text;
		dialog.show();
		// The delayed dismiss captures this dialog, not the static field, so an earlier timer
		// never closes a later dialog early.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				if (dialog.isShowing()) {
					try {
						dialog.dismiss();
					} catch (RuntimeException e) {
						// 窗口已随 Activity 关闭
					}
				}
			}
		}, 2000);
	}

	/** 宝贝币弹框上的数字，如 "+10 宝贝币" */
	public static void setTexts(String number) {
		if (babyCoinText != null) {
			// Does nothing until showBabyCoinDialog has run at least once.
			babyCoinText.setText("+" + number + " 宝贝币");
		}
	}

	/**
	 * 页面是带着宝贝币奖励打开的（Intent 里 baby_coin_type 为 6、baby_coin_number 大于 0）时弹出奖励提示；
	 * 提示一次后去掉这两个参数，回到页面时不再弹。
	 */
	public static void isShowBabyCoinAnimation(Context context) {
		if (!(context instanceof Activity)) {
			return;
		}
		Activity activity = (Activity) context;
		Intent intent = activity.getIntent();
		// Type 6 is the only reward type handled; a missing extra reads as -1.
		if (intent == null || intent.getIntExtra(Const.BABY_COIN_TYPE, -1) != 6) {
			return;
		}
		String number = intent.getStringExtra(Const.BABY_COIN_CONTENT);
		int n;
		try {
			// A missing or non-numeric count becomes 0 through the caught exception.
			n = Integer.parseInt(number);
		} catch (RuntimeException e) {
			n = 0;
		}
		// The extras are removed before the count check, so even a zero reward is consumed and the
		// Intent is not acted on again.
		intent.removeExtra(Const.BABY_COIN_TYPE);
		intent.removeExtra(Const.BABY_COIN_CONTENT);
		if (n > 0) {
			showBabyCoinDialog(activity);
			// setTexts runs after showBabyCoinDialog so that babyCoinText refers to the new
			// dialog.
			setTexts(number);
		}
	}

	// ---------------------------------------------------------------- 第三方授权

	/**
	 * 新浪微博授权：成功后保存令牌（SinaAccessTokenKeeper）并以 uid 回调 exec.executeSina；
	 * 取消或失败时不回调，showToast 为 true 时提示用户。
	 */
	public static void sinaOauth(final Context context, SsoHandler ssoHandler, WeiboAuth weiboAuth,
			final BaseExecuteable exec, final boolean showToast) {
		ssoHandler.authorize(new WeiboAuthListener() {
			@Override
			public void onComplete(android.os.Bundle values) {
				Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
				// A token without a valid session counts as a failure, and exec is not called.
				if (token != null && token.isSessionValid()) {
					SinaAccessTokenKeeper.keepAccessToken(context, token);
					if (exec != null) {
						exec.executeSina(token.getUid());
					}
				} else if (showToast) {
					Toast.makeText(context, "微博授权失败", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onWeiboException(WeiboException e) {
				LogUtils.e(TAG, "weibo auth: " + e);
				if (showToast) {
					Toast.makeText(context, "微博授权失败", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onCancel() {
				if (showToast) {
					Toast.makeText(context, "已取消微博授权", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
