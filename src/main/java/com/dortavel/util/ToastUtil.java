/*
 * Shows toasts through one static Toast, so each new message cancels the one still on screen. Text
 * messages go through showMessage, which takes a duration and an optional gravity. Custom-view
 * toasts go through setCustomViewToast, and both paths share and replace the same instance.
 * showerror turns map-service result codes into readable toast messages.
 */
package com.dortavel.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;
import com.dortavel.R;

public class ToastUtil {
	private ToastUtil(){};
	/**
	 * next is handed to Toast.makeText as the duration, so 0 means LENGTH_SHORT and 1 means
	 * LENGTH_LONG.
	 */
	public static void show(Context context,int resId,int next){
		if (null != context) {
			showMessage(context,context.getResources().getString(resId), next, 0);
		}
	}
	
	public static void show(Context context,String text,int next){
		if (null != context) {
			showMessage(context,text, next, 0);
		}
	}
	/**
	 * Shared by every text and custom-view toast, so this class keeps only one toast at a time.
	 */
	static Toast toast;
	
	public static void show(Context context,int resId){
		if (null != context) {
			showMessage(context,context.getResources().getString(resId), 0, 0);
		}
	}
	
	public static void show(Context context, String tMessage) {
		if (null != context) {
			showMessage(context,tMessage, 0, 0);
		}
	}
	public static void showCenter(Context context,String tMessage){
		// There is no null check here; showMessage itself skips a null context.
		showMessage(context,tMessage, 0, Gravity.CENTER);
	}
	/*
	内容摘要：<p><pre>消息显示</pre></p>
	@param msg : 消息内容
	@param next : 时间长短
	@param gravity 消息显示位置
	@return : void
	*/
	private static void showMessage(Context act,String msg,int next,int gravity){
		// Empty text or a null context shows nothing and leaves the current toast in place.
		if (!TextUtils.isEmpty(msg)) {
			if (null != act) {				
				if(toast==null){	
					toast = Toast.makeText(act, msg, next);
					// A gravity of 0 keeps the system default position; any other value is applied
					// with no offset.
					if(gravity!=0){
						toast.setGravity(gravity,0,0);
					}
					toast.show();
				}else{
		             // Cancelling and clearing first sends the recursive call into the branch
		             // above, so the recursion goes only one level deep.
		             toast.cancel(); //关闭正在显示的toast
		             toast = null ;
		             showMessage(act, msg, next, gravity);
				}
			}
		}
	}
	
	/**
     * 自定义居中显示的toast
     */
    public static void showCenterToast(Context context, String message) {
        if (!TextUtils.isEmpty(message)) {
        	// Inflates the custom layout, sets the text and applies the app fonts before showing
        	// it; empty text shows nothing.
        	View v = LayoutInflater.from(context).inflate(R.layout.custom_toast_view,null);
        	TextView tv = (TextView)v.findViewById(R.id.custom_toast_view_text);
        	tv.setText(message);
        	FontsManager.changeFonts(v);
        	setCustomViewToast(context,v);
        }
    }

    public static void setCustomViewToast(Context context, View v) {
    	if(toast==null){
        	// Always centered with no offset; the duration stays at the Toast default.
        	toast = new Toast(context);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(v);
            toast.show();
	    }else{
	    	// Same cancel-then-retry as showMessage, so a custom toast and a text toast replace
	    	// each other.
	    	toast.cancel(); //关闭正在显示的toast
	    	toast = null ;
	    	setCustomViewToast(context,v);
	    }
    }
	
    /*
     * 高德地图 错误信息拦截
     */
   public static void showerror(Context context, int rCode){
	   // Each listed code throws an AMapException carrying its message, and the catch below shows
	   // that message as a long toast. Unlisted codes show a generic toast with the number.
	   try {
		switch (rCode) {
		case 1001:
			throw new AMapException("用户签名未通过");
		case 1002:
			throw new AMapException("用户key不正确或过期");
		case 1003:
			throw new AMapException("请求服务不存在");
		case 1004:
			throw new AMapException("访问已超出日访问量");
		case 1005:
			throw new AMapException("用户访问过于频繁");
		case 1006:
			throw new AMapException("用户IP无效");
		case 1007:
			throw new AMapException("用户域名无效");
		case 1008:
			throw new AMapException("用户MD5安全码未通过");
		case 1009:
			throw new AMapException("请求key与绑定平台不符");
		case 1010:
			throw new AMapException("IP访问超限");
		case 1011:
			throw new AMapException("服务不支持https请求");
		case 1012:
			throw new AMapException("权限不足，服务请求被拒绝");
		case 1013:
			throw new AMapException("开发者删除了key，key被删除后无法正常使用");
		case 1100:
			throw new AMapException("请求服务响应错误");
		case 1101:
			throw new AMapException("引擎返回数据异常");
		case 1102:
			throw new AMapException("服务端请求链接超时");
		case 1103:
			throw new AMapException("读取服务结果超时");
		case 1200:
			throw new AMapException("请求参数非法");
		case 1201:
			throw new AMapException("缺少必填参数");
		case 1202:
			throw new AMapException("请求协议非法");
		case 1203:
			throw new AMapException("其他未知错误");
		case 1800:
			throw new AMapException("没有对应的错误");
		case 1801:
			throw new AMapException("协议解析错误 - ProtocolException");
		case 1802:
			throw new AMapException("socket 连接超时 - SocketTimeoutException");
		case 1803:
			throw new AMapException("url异常 - MalformedURLException");
		case 1804:
			throw new AMapException("未知主机 - UnKnowHostException");
		case 1806:
			throw new AMapException("http或socket连接失败 - ConnectionException");
		case 1900:
			throw new AMapException("未知错误");
		case 1901:
			throw new AMapException("无效的参数 - IllegalArgumentException");
		case 1902:
			throw new AMapException("IO 操作异常 - IOException");
		case 1903:
			throw new AMapException("空指针异常 - NullPointException");
		case 2000:
			throw new AMapException("tableID格式不正确不存在");
		case 2001:
			throw new AMapException("ID不存在");
		case 2002:
			throw new AMapException("服务器维护中");
		case 2003:
			throw new AMapException("key对应的tableID不存在");
		case 2100:
			throw new AMapException("找不到对应的userid信息,请检查您提供的userid是否存在");
		case 2101:
			throw new AMapException("App key未开通“附近”功能,请注册附近KEY");	
		case 2200:
			throw new AMapException("已开启自动上传");
		case 2201:
			throw new AMapException("USERID非法");
		case 2202:
			throw new AMapException("NearbyInfo对象为空");
		case 2203:
			throw new AMapException("两次单次上传的间隔低于7秒");
		case 2204:
			throw new AMapException("Point为空，或与前次上传的相同");
		case 3000:
			throw new AMapException("规划点（包括起点、终点、途经点）不在中国陆地范围内");
		case 3001:
			throw new AMapException("规划点（起点、终点、途经点）附近搜不到路");
		case 3002:
			throw new AMapException("路线计算失败，通常是由于道路连通关系导致");
		case 3003:
			throw new AMapException("起点终点距离过长");
		case 4000:
			throw new AMapException("短串分享认证失败");
		case 4001:
			throw new AMapException("短串请求失败");
		default:
			Toast.makeText(context, "错误码：" + rCode, Toast.LENGTH_LONG).show();
			break;
		}
 
		} catch (Exception e) {
			// Catches the exceptions thrown above; this is how each mapped message reaches the
			// user.
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
		}
   }
}
