/*
 * Sends POST requests through one shared xUtils client and hands each result to an Android
 * Handler. Every overload funnels into the nine-argument request, which resolves the URL, attaches
 * user headers read from shared preferences, and sends the call. Each reply, success or failure,
 * arrives as a Message whose what is msgType, arg1 is cate and obj is the result. A success is
 * parsed into the parser's PubBean when a parser is given. A failure always delivers a PubBean
 * holding only COMMON_ERROR_MSG, so handlers see the same msgType either way and must tell the
 * cases apart by content.
 */
package com.dortavel.net;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dortavel.bean.PubBean;
import com.dortavel.db.dao.DaoSharedPreferences;
import com.dortavel.parser.JsonParser;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.Config;
import com.dortavel.util.LogUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.StringUtils;
import com.dortavel.util.Trace;
import com.dortavel.util.Util;

import java.util.HashMap;
import java.util.Map;

public final class NetWorkUtils {


	public static final int SET_SOCKET_TIMEOUT = 30000;
	public static final int SET_CONNECTION_TIMEOUT = 30000;
	public final static String COMMON_ERROR_MSG = "网络异常，请在正常网络后重新尝试...";
	public final static int COMMON_ERROR_CODE = 2;
	//广场请求类型
	public final static int BBS_NET_REQUEST_TYPE = 3;
	/**
	 * One client instance is shared by every request in this class, so any setting changed on it
	 * applies to all callers.
	 */
	public static final HttpUtils HTTP_UTILS = new HttpUtils(SET_SOCKET_TIMEOUT);
	public static final int NORMAL_NET_REQUEST_TYPE = 4;
	public static final int TEST_NET_REQUEST_TYPE = 5;
	public static final int NET_REQUEST_TYPE_NEW = 6;
	public static final int INFORMATION_STREAM_TYPE = 7;
	public static final int NET_REQUEST_TYPE_STAT = 8;
	
	/**
	 * 第三方接口用
	 */
	public static void requestThirdParty(Context context, RequestParams params, JsonParser jsonParser, Handler handler, int msgType, String func, String url){
		// The URL is passed straight through; only if it is empty does request fall back to a
		// Config lookup with the normal service type, and cate is always 0.
		NetWorkUtils.request(context, params, jsonParser, handler, msgType, func, url, 0, NORMAL_NET_REQUEST_TYPE);
	}
	
	public static void request(Context context, RequestParams params, JsonParser jsonParser, Handler handler, int msgType, String func, String url, int cate, int serviceType){
		// An explicit URL wins; only when StringUtils.isEmpty reports it empty is the address
		// derived from serviceType and func.
		if(StringUtils.isEmpty(url)){
			url = Config.getUrl(context, serviceType, func);
		}
		Trace.w("url=" + url);
		Gson gs = new Gson();
		LogUtils.i("myzj_data", "params="+gs.toJson(params));
		LogUtils.i("myzj_data", "url="+url);
		
		// Headers must be added to params before send, or this request goes out without the user
		// identity.
		setHttpHeader(context, params);
		HTTP_UTILS.send(
				HttpRequest.HttpMethod.POST, 
				url, 
				params,
				new com.lidroid.xutils.http.callback.RequestCallBack<String>(){
					
					@Override
					public void onFailure(HttpException exception, String msg) {
						// Only ErrorMsg is filled, so a handler reading other PubBean fields after
						// a failure sees their defaults.
						PubBean pubBean =  new PubBean();
						pubBean.ErrorMsg = COMMON_ERROR_MSG;
						Object o = pubBean;
						
						LogUtils.i("myzj_data", "onFailure--------->"+msg);
						
						// With a null handler the call is fire-and-forget and a failure is only
						// logged.
						if(handler != null){
							Message message = handler.obtainMessage();
							message.what = msgType;
							message.arg1 = cate;
							message.obj = o;
							
							handler.sendMessage(message);
						}
						
						LogUtils.e("exception code=", exception.getExceptionCode()+"");
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						
						Object o = null;
						
						// With a parser and a non-null body, obj becomes the parser's PubBean;
						// otherwise obj is the raw response string, which may be null.
						if(jsonParser != null && responseInfo.result != null){
							LogUtils.i("myzj_data", "onSuccess--------->"+responseInfo.result);
							// func is dereferenced here, so it must be non-null whenever a parser
							// is supplied. A RecordSpreadRequest reply shows its Msg to the user
							// and returns early, so the handler is never notified for it.
							if(func.equals("RecordSpreadRequest")){
								jsonParser.json2Obj(context, (String)responseInfo.result);
								PubBean pBean = jsonParser.pubBean;
								if(pBean != null && pBean.Msg!=null){
									Util.showMsg(context, pBean.Msg);
								}
								return;
							}else{
								jsonParser.json2Obj(context, (String)responseInfo.result);
								// The result is read from the parser's pubBean field after
								// json2Obj has run on this body.
								o = jsonParser.pubBean;
							}
						}else{
							o = responseInfo.result;
						}
						
						if(handler != null){
							Message message = handler.obtainMessage();
							message.what = msgType;
							message.arg1 = cate;
							message.obj = o;
							
							handler.sendMessage(message);
						}
					}
					
				}
				); 
	}
	
	/**
	 * 设置http头
	 * @param context
	 * @param params
	 */
	private static void setHttpHeader(Context context, RequestParams params) {
	    // Missing preferences fall back to UserId 0, UserLevel 1 and empty UserCode and
	    // UserLabels, so the headers are always present.
	    int UserId = SharedprefUtil.get(context, "UserId", 0);
		Map<String,String> map = new HashMap<String, String>();
		
		map.put("Token", DaoSharedPreferences.getInstance().getToken());
		map.put("UserId", String.valueOf(UserId));
		map.put("UserCode", SharedprefUtil.get(context, "UserCode", ""));
		map.put("UserLevel", ""+SharedprefUtil.get(context, "UserLevel", 1));
		map.put("UserLabels", SharedprefUtil.get(context, "UserLabels", ""));
		map.put("Source", ""+MyzjApplication.CHANNEL_ID);
		
		// Config.setPostHeader applies the collected map to params.
		Config.setPostHeader(context, params, map);
	}

	/**
	 * 以普通请求类型发起请求
	 * @param context
	 * @param params
	 * @param handler
	 * @param msgType 返回的消息类型
	 */
	public static void request(Context context, RequestParams params, JsonParser jsonParser, Handler handler, String func, int msgType){
		// The URL is always null here, so the address always comes from Config with the normal
		// service type and cate 0.
		request(context, params, jsonParser, handler, msgType, func, null, 0, NORMAL_NET_REQUEST_TYPE);
	}
	
	public static void requestFregment(Context context, RequestParams params, JsonParser jsonParser, Handler handler, String func, int msgType, int cate, int serviceType){
		// It is the same delegation as the overload below, with the URL always resolved through
		// Config.
		request(context, params, jsonParser, handler, msgType, func, null, cate, serviceType);
	}
	
	public static void request(Context context, RequestParams params, JsonParser jsonParser, Handler handler, String func, int msgType, int cate, int serviceType){
		request(context, params, jsonParser, handler, msgType, func, null, cate, serviceType);
	}
	
	public static void request(Context context, RequestParams params, JsonParser jsonParser, Handler handler, String func, int msgType, int serviceType){
		// It is like the overload above, but with cate fixed at 0.
		request(context, params, jsonParser, handler, msgType, func, null, 0, serviceType);
	}
	
	
}
