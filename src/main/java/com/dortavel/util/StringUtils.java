/*
 * Static helpers that style Android text by putting spans (size, color, underline, clickable) over
 * a match in a string, plus assorted string helpers. Among these are a character-width count, a
 * location-text trim, and chat product parameters built either as a JSON string or as a
 * ChatParamsBody. There is also a share URL cache, a return-eligibility message and a readable
 * dump of an AMapLocation. The overloads that take a SpannableString add their span to that same
 * object and return it, so callers can chain them to layer several spans. Clickable rendering
 * wraps each match in MyURLSpan, which forwards taps to a KeyTextOnClicklistener. saveShareUrl and
 * existAndDeleteShareUrl share the "share_url_cache" preference string.
 */
package com.dortavel.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import cn.xiaoneng.coreapi.ChatParamsBody;

import com.amap.api.location.AMapLocation;
import com.dortavel.R;
import com.dortavel.bean.ProductDetailBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
	/**
	 * 渲染字体大小
	 * 
	 * @param context
	 * @param content
	 * @param regex
	 *            正则表达式
	 * @param mutiple
	 *            大小增长倍数
	 * @return
	 */
	public static SpannableString renderTextSize(Context context, String content, String regex, float mutiple) {
		// Only the first regex match gets the span; content with no match comes back unstyled.
		// Here regex is a real pattern, unlike the substring search in the other render methods.
		// Example: content "Price 99", regex "\\d+" and mutiple 1.5 draw "99" at 1.5 times the
		// normal size.
		SpannableString ss = new SpannableString(content);
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(ss);
		if(m.find()) {
			// EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted later at either
			// end.
			ss.setSpan(new RelativeSizeSpan(mutiple), m.start(), m.end(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return ss;
	}

	/**
	 * 颜色渲染
	 * 
	 * @param context
	 * @param content
	 *            目标字符串
	 * @param regex
	 *            渲染字符串
	 * @param colorId
	 *            颜色
	 * @return
	 */
	public static SpannableString renderTextColor(Context context, String content, String regex, int colorId) {
		SpannableString ss = new SpannableString(content);
		// Delegates to the SpannableString overload, which does the matching and error handling.
		return renderTextColor(context, ss, regex, colorId);
	}

	/**
	 * 颜色渲染
	 * 
	 * @param context
	 * @param ss
	 *            目标字符串
	 * @param regex
	 *            渲染字符串
	 * @param colorId
	 *            颜色
	 * @return
	 */
	public static SpannableString renderTextColor(Context context, SpannableString ss, String regex, int colorId) {
		try {
			// regex is matched as a plain substring, not a pattern, and only its first occurrence
			// is colored. colorId goes straight into ForegroundColorSpan, so it must be a resolved
			// color value rather than a resource id. Null or empty text, or a missing substring,
			// returns ss unchanged.
			if (ss != null && !isEmpty(ss.toString())) {
				String contentStr = ss.toString();
				if (contentStr.contains(regex)) {
					int start = contentStr.indexOf(regex);
					int end = start + regex.length();
					ss.setSpan(new ForegroundColorSpan(colorId), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		} catch (Exception e) {
			// A failure is only printed; the caller still gets ss back, possibly without the span.
			e.printStackTrace();
		}
		return ss;
	}

	/**
	 * 文本下划线
	 * 
	 * @param context
	 * @param content
	 *            目标字符串
	 * @param regex
	 *            下划线字符串
	 * @return
	 */
	public static SpannableString renderTextUnderline(Context context, String content, String regex) {
		SpannableString ss = new SpannableString(content);
		// Only the first literal occurrence is underlined, and -1 from indexOf leaves the text
		// plain. Example: content "see terms", regex "terms" gives start 4 and end 9.
		int start = content.indexOf(regex);
		if (start != -1) {
			int end = start + regex.length();
			ss.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		return ss;
	}

	/**
	 * 文本下划线
	 * 
	 * @param context
	 * @param content
	 *            目标字符串
	 * @param regex
	 *            下划线字符串
	 * @return
	 */
	public static SpannableString renderTextUnderline(Context context, SpannableString content, String regex) {
		// Unlike the String overload, this adds the span to the caller's object and returns that
		// same instance, so spans already on it are kept.
		String s = content.toString();
		int start = s.indexOf(regex);
		if (start != -1) {
			int end = start + regex.length();
			content.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		return content;
	}

	// 计算字符长度
	public static int getCharLen(String src) {
		// Counts each character in U+4E00–U+9FA5 as two and every other character as one. It
		// removes those characters, then doubles the drop in length. Example: "ab" plus two such
		// characters has length 4 and leaves "ab" (length 2), so the result is 2 + 2*2 = 6.
		String reg = "[\\u4E00-\\u9FA5]*";
		String yingwen = src.replaceAll(reg, "");
		int len = yingwen.length() + (src.length() - yingwen.length()) * 2;

		return len;
	}

	/**
	 * Clickable span that passes the type, bean and position fixed at construction to the listener
	 * on a tap, and draws its text in one color with no underline.
	 */
	static class MyURLSpan extends ClickableSpan {
		private int type;
		private KeyTextOnClicklistener listener;
		private Object bean;
		private int position;
		private int color;

		MyURLSpan(Context ctx, int type, KeyTextOnClicklistener listener, Object bean, int position) {
			// Falls back to the bbs_weak_orangered color resource.
			this(ctx, type, listener, bean, position, R.color.bbs_weak_orangered);
		}

		MyURLSpan(Context ctx, int type, KeyTextOnClicklistener listener, Object bean, int position, int color) {
			this.type = type;
			this.listener = listener;
			this.bean = bean;
			this.position = position;
			// Here color is a resource id; it is resolved to a color value once, so
			// updateDrawState can use it directly.
			this.color = ctx.getResources().getColor(color);
		}

		@Override
		public void onClick(View widget) {
			// With a null listener the span still draws in its color, but a tap does nothing.
			if (listener != null) {
				listener.onClick(widget, type, bean, position);
			}
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			// The superclass applies the link color and turns underline on; both are overridden
			// right after, so this call must come first.
			super.updateDrawState(ds);
			ds.setColor(color);// 设置文件颜色
			ds.setUnderlineText(false);// 设置下划线
		}
	}

	/**
	 * Receives taps from MyURLSpan; type tells the handler which kind of keyword was tapped.
	 */
	public static interface KeyTextOnClicklistener {
		public static final int ADD_TOPIC_TYPE = 1; // 增加话题类型
		public static final int ADD_LOCATION_TYPE = 2; // 增加地点类型
		public static final int REMOVE_TOPIC_TYPE = 3; // 移除话题类型

		public void onClick(View widget, int type, Object t, int position);
	}

	public static SpannableString renderTextEnableClick(Context context, String content, String regex, int type,
			KeyTextOnClicklistener listener, ArrayList<Object> beans, int position) {
		// Moves the listener to the last argument and passes the whole beans list as the one bean
		// every span hands to the listener.
		return renderTextEnableClick(context, new SpannableString(content), regex, type, beans, position, listener);
	}

	public static SpannableString renderTextEnableClick(Context context, SpannableString content, String regex, int type, Object bean, int position, KeyTextOnClicklistener listener) {
		// Spans every non-overlapping literal occurrence, each with its own MyURLSpan in the
		// default color, resuming the search at the end of the previous match. Example: content
		// "#a #a" with regex "#a" gets spans at 0–2 and 3–5.
		int start = content.toString().indexOf(regex);
		if (start != -1) {
			while (start != -1 && start < content.toString().length()) {
				int end = start + regex.length();
				MyURLSpan myURLSpan = new MyURLSpan(context, type, listener, bean, position);
				content.setSpan(myURLSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				start = content.toString().indexOf(regex, start + regex.length());
			}
		}
		return content;
	}

	public static SpannableString renderTextEnableClick(Context context, SpannableString content, String regex, int type, Object bean, int position, KeyTextOnClicklistener listener, int color) {
		// Unlike the overload above, this spans only the first occurrence; color is a resource id
		// that MyURLSpan resolves.
		int start = content.toString().indexOf(regex);
		if (start != -1) {
			int end = start + regex.length();
			MyURLSpan myURLSpan = new MyURLSpan(context, type, listener, bean, position, color);
			content.setSpan(myURLSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return content;
	}

	public static boolean isEmpty(String s) {
		// Only null and the empty string count as empty; whitespace does not.
		return s == null || "".equals(s);
	}

	public static String formatLocation(String cateoryDescribe) {
		if (cateoryDescribe != null) {
			// Splits on runs of spaces. When the first two parts are equal it keeps only the
			// second and third, so any later parts are lost; "X X Y Z" becomes "X Y". Null input,
			// fewer than three parts or unequal first parts return the input unchanged.
			String[] locas = cateoryDescribe.split(" +");
			if (locas != null && locas.length > 2 && locas[0].equals(locas[1])) {
				cateoryDescribe = locas[1] + " " + locas[2];
			}
		}
		return cateoryDescribe;
	}

	public static String getItemParam(boolean tuan, ProductDetailBean mProductDetailBean, double price) {
		int typeid = 0;
		int ctypeid = 0;
		// Group-buy (tuan) items get type codes 3 and 1; other items keep 0 and 0.
		if (tuan){
			typeid = 3;
			ctypeid = 1;
		}
		// Builds the JSON by plain concatenation with every value as a string. A null bean leaves
		// the id, name and both URLs empty. A non-null bean must have a non-empty ImgList, because
		// get(0) supplies both the image and the show URL.
		String itemparam = "{\"appgoodsinfo_type\":\"" + typeid + // 终端相关商品类别(app端)
				"\",\"clientgoodsinfo_type\":\"" + ctypeid + // 客服相关商品类别(接待用)
				"\",\"goods_id\":\"" + (mProductDetailBean != null ? mProductDetailBean.ID : "") + // 商品ID
				"\",\"goods_name\":\"" + (mProductDetailBean != null ? mProductDetailBean.Title : "") + // 商品名称
				"\",\"goods_price\":\"" + price + // 商品价格
				"\",\"goods_image\":\"" + (mProductDetailBean != null ? mProductDetailBean.ImgList.get(0).ImgUrl : "") + // 商品地址
				"\",\"goods_url\":\"" + "" + // app内调详情页地址 (填写格式：装修id#产品id(1#22)
				"\",\"goods_showurl\":\"" + (mProductDetailBean != null ? mProductDetailBean.ImgList.get(0).ImgUrl : "") + // Pc端点击地址
				"\"}";
		return itemparam;
	}

	public static ChatParamsBody getChatParamsBody(boolean tuan, ProductDetailBean mProductDetailBean, double price) {
		ChatParamsBody chatparams = new ChatParamsBody();
		// Unlike getItemParam, the client type is 1 for every item; only the app type depends on
		// tuan.
		chatparams.itemparams.clientgoodsinfo_type = 1;//客服相关商品类别(接待用)
		chatparams.itemparams.appgoodsinfo_type = tuan ? 3 : 0;//中端类别（app端）
		chatparams.itemparams.goods_id = mProductDetailBean != null ? String.valueOf(mProductDetailBean.ID) : "";//商品ID
		chatparams.itemparams.goods_name = mProductDetailBean != null ? mProductDetailBean.Title : "";//商品名称
		chatparams.itemparams.goods_price = price + "";
		// Same rule as getItemParam: a non-null bean needs at least one entry in ImgList.
		chatparams.itemparams.goods_image = mProductDetailBean != null ? mProductDetailBean.ImgList.get(0).ImgUrl : "";//商品地址
		chatparams.itemparams.goods_url = "";// app内调详情页地址 (填写格式：装修id#产品id(1#22)
		chatparams.itemparams.goods_showurl = mProductDetailBean != null ? mProductDetailBean.ImgList.get(0).ImgUrl : "";//Pc端点击地址
		chatparams.itemparams.clicktoshow_type = 1;//是否点击直接发送给客服1点击直接发送0点击不直接发送
		
		return chatparams;
	}
	
	public static void saveShareUrl(Context context,String shareUrl){
		// The cache is one string of URLs joined by "@", newest first. The first save stores the
		// URL alone. A later URL is prepended only when the stored string does not already contain
		// it, and that is a substring test.
		String shareUrlTemp = SharedprefUtil.get(context, "share_url_cache", null);
		if (shareUrlTemp == null) {
			SharedprefUtil.save(context, "share_url_cache", shareUrl);
		}else {
			if (!shareUrlTemp.contains(shareUrl)) {
				shareUrlTemp = shareUrl + "@" + shareUrlTemp;
				SharedprefUtil.save(context, "share_url_cache", shareUrlTemp);
			}
		}
	}
	
	//判断链接是否存在，如果存在并删除
	public static boolean existAndDeleteShareUrl(Context context,String shareUrl) {
		// Returns true when shareUrl appears anywhere in the cached string, then rewrites the
		// cache without the entries exactly equal to it. The two toasts show the cache before and
		// after the rewrite.
		String shareUrlTemp = SharedprefUtil.get(context, "share_url_cache", null);	
		boolean flag = false;
		DialogUtils.showToast(context, "shareUrl:" + shareUrlTemp);
		if (shareUrlTemp != null) {
			if(shareUrlTemp.contains(shareUrl)) {
				flag = true;
				String[] shareUrlTempArray = shareUrlTemp.split("@");
				StringBuffer strBuffer = new StringBuffer();
				for (int i = 0; i < shareUrlTempArray.length; i++) {
					if (!shareUrlTempArray[i].equals(shareUrl)) {
						strBuffer.append(shareUrlTempArray[i]).append("@");
					}
				}
				// 去掉末尾的分隔符
				if (strBuffer.length() > 0) {
					// Drops the trailing "@" left by the loop; if every entry was removed, the
					// cache is saved as an empty string, not removed.
					strBuffer.deleteCharAt(strBuffer.length() - 1);
				}
				String sbTemp = strBuffer.toString();
				SharedprefUtil.save(context, "share_url_cache",sbTemp);
				DialogUtils.showToast(context, "urlTmp:" + sbTemp);
			}	
		} 
		return flag;
	}
	
	/*
	 * 判断退货信息
	 */
	public static String getSalesReturnMessage(int ValuatedGoodsMall, int PayType, long WarehouseOutTime) {
		// Checks the rules in order and returns the first reason that applies, or this default
		// when none does.
		String message = "该商品不支持退货";
		if (ValuatedGoodsMall == 3 || ValuatedGoodsMall == 4) {
			message = "海淘商品不支持退货";
			return message;
		}
		// Pay types 1 and 3 return the same message.
		if (PayType == 1) {
			message = "货到付款支付方式不支持退货";
			return message;
		}
		if (PayType == 3) {
			message = "货到付款支付方式不支持退货";
			return message;
		}
		if (WarehouseOutTime > 0) {
			Date date = new Date();
			long currentTime = date.getTime();
			// WarehouseOutTime is taken as seconds and turned into milliseconds before it is
			// subtracted from now. The 15-day limit is 1,296,000,000 ms, which still fits in int.
			// Example: goods out for 16 days give about 1,382,400,000 ms, over the limit, so the
			// time-limit message is returned. Zero or negative times skip this check.
			long temp = currentTime - 1000 * WarehouseOutTime;
			long goodDay = 1000 * 60 * 60 * 24 * 15;
			if (temp > goodDay) {
				message = "已超过退货时效（出库后15天)";
				return message;
			}
		}
		return message;
	}

	/*
	 * 定位信息的display
	 */
	public static String getLocationStr(AMapLocation location){
		// A null location returns null; otherwise the result is multi-line text with one "label:
		// value" line per field.
		if(null == location){
			return null;
		}
		StringBuffer sb = new StringBuffer();
		//errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
		if(location.getErrorCode() == 0){
			sb.append("定位成功" + "\n");
			sb.append("定位类型: " + location.getLocationType() + "\n");
			sb.append("经    度    : " + location.getLongitude() + "\n");
			sb.append("纬    度    : " + location.getLatitude() + "\n");
			sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");
			sb.append("提供者    : " + location.getProvider() + "\n");
			
			// Speed, bearing and satellite count are listed only for the GPS provider; other
			// providers get the address fields instead.
			if (location.getProvider().equalsIgnoreCase(
					android.location.LocationManager.GPS_PROVIDER)) {
				// 以下信息只有提供者是GPS时才会有
				sb.append("速    度    : " + location.getSpeed() + "米/秒" + "\n");
				sb.append("角    度    : " + location.getBearing() + "\n");
				// 获取当前提供定位服务的卫星个数
				sb.append("星    数    : " + location.getSatellites() + "\n");
			} else {
				// 提供者是GPS时是没有以下信息的
				sb.append("国    家    : " + location.getCountry() + "\n");
				sb.append("省            : " + location.getProvince() + "\n");
				sb.append("市            : " + location.getCity() + "\n");
				sb.append("城市编码 : " + location.getCityCode() + "\n");
				sb.append("区            : " + location.getDistrict() + "\n");
				sb.append("区域 码   : " + location.getAdCode() + "\n");
				sb.append("地    址    : " + location.getAddress() + "\n");
				sb.append("兴趣点    : " + location.getPoiName() + "\n");
			}
		} else {
			//定位失败
			sb.append("定位失败" + "\n");
			// A failed fix lists only the error code, info and detail.
			sb.append("错误码:" + location.getErrorCode() + "\n");
			sb.append("错误信息:" + location.getErrorInfo() + "\n");
			sb.append("错误描述:" + location.getLocationDetail() + "\n");
		}
		return sb.toString();
	}
	
}
