/*
 * Volley request that sends a JSON body and turns the JSON reply into an instance of T with Gson.
 * Every constructor funnels into the nine-argument one, which picks the body, sets a 10-second
 * retry policy and builds all headers once from stored preferences, including a VerifyKey
 * signature. On a reply, parseNetworkResponse decodes and parses on Volley's worker thread.
 * parseResp then saves the raw JSON and any returned token, auth flag or server time into
 * preferences, and deliverResponse hands the object to the listener. Parse failures record a
 * message through VolleyUtil.setmErrorInfo.
 */
package com.dortavel.VolleyReq;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyLog;
import com.android.volley.VolleyUtil;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.dortavel.bean.BaseBean;
import com.dortavel.bean.OldBaseBean;
import com.dortavel.db.dao.DaoSharedPreferences;
import com.dortavel.stack.MyzjApplication;
import com.dortavel.util.Config;
import com.dortavel.util.MobileUtils;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.StringUtils;
import com.dortavel.util.Util;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class GsonRequest<T> extends Request<T> {
    
    private final String TAG = GsonRequest.class.getSimpleName();
    
    private final String service_error = "服务端异常,稍后重试";
    
    /**
     * serializeNulls makes null fields of a request object appear as null in the body instead of
     * being dropped.
     */
    private final Gson mGson = new GsonBuilder().serializeNulls().create();
    
    private final Class<T> mClazz;
    
    private final Response.Listener<T> mListener;
    
    /**
     * Filled once by setHttpHeader during construction; later preference changes do not reach a
     * request that is already built.
     */
    private Map<String, String> mHeaders;
    
    private final Map<String, String> mParams;
    
    private String mRequestBody;
    
    private Context mContext;
    
    private static final String PROTOCOL_CHARSET = "utf-8";
    
    private Priority mPriority = Priority.NORMAL;
    
    private static final int TIME_OUT = 10000;
    
    public GsonRequest(Context context,
                       String url,
                       Class<T> clazz,
                       Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        // GET with an empty-string body, so getBody returns a zero-length array rather than null.
        this(context, Method.GET, url, clazz, null, "", "", listener, errorListener);
    }
    
    public GsonRequest(Context context,
                       int method,
                       String url,
                       Class<T> clazz,
                       Object obj,
                       Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        // obj is serialized with mGson in the main constructor; a null obj leaves the empty-string
        // body.
        this(context, method, url, clazz, null, obj, "", listener, errorListener);
    }
    
    public GsonRequest(Context context,
                       int method,
                       String url,
                       Class<T> clazz,
                       String json,
                       Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        // json is sent as given, including null, which yields no body at all.
        this(context, method, url, clazz, null, null, json, listener, errorListener);
    }
    
    /**
     * 请求（传map）
     * 
     * @param context
     * @param method
     * @param url
     * @param clazz
     * @param params
     * @param listener
     * @param errorListener
     */
    public GsonRequest(Context context,
                       int method,
                       String url,
                       Class<T> clazz,
                       Map<String, String> params,
                       Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        // The map becomes a flat JSON object such as {"page":"1"}, not form-encoded fields.
        this(context, method, url, clazz, params, null, "", listener, errorListener);
    }
    
    public GsonRequest(Context context,
                       int method,
                       String url,
                       Class<T> clazz,
                       Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        this(context, method, url, clazz, null, null, "", listener, errorListener);
    }
    
    public GsonRequest(Context context,
                       int method,
                       String url,
                       Class<T> clazz,
                       Map<String, String> params,
                       Object obj,
                       String json,
                       Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        // Each try waits up to 10000 ms; retries follow Volley's default count and backoff
        // multiplier.
        setRetryPolicy(new DefaultRetryPolicy(TIME_OUT,
                                              DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                              DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        this.mClazz = clazz;
        // Body precedence: params beats obj, which beats json; for example, passing both obj and
        // params sends only the params map.
        if (obj != null) {
            json = mGson.toJson(obj);
        }
        if (params == null) {
            // An empty map keeps mParams non-null, so getParams never falls back to super.
            mParams = new HashMap<String, String>();
        } else {
            mParams = params;
            json = mGson.toJson(mParams);
        }
        mRequestBody = json;
        Log.e(TAG, "Volley请求URL-->" + url);
        Log.e(TAG, "Volley请求JSON-->" + json);
        // setHttpHeader reads the context argument, so it does not depend on mContext being
        // assigned first.
        setHttpHeader(context);
        mContext = context;
        mListener = listener;
    }
    
    /**
     * Volley reads this through getPriority when ordering queued requests.
     */
    public void setPriority(Priority priority) {
        mPriority = priority;
    }
    
    private void setHttpHeader(Context context) {
        String timeStamp;
        int userId = SharedprefUtil.get(context, "UserId", 0);
        
        mHeaders = new HashMap<String, String>();
        mHeaders.put("Charset", "UTF-8");
        mHeaders.put("SystemType", "4");
        mHeaders.put("elas_code", "YOUR_ELAS_CODE");
        mHeaders.put("OSVERSION", Build.VERSION.RELEASE);
        mHeaders.put("token", DaoSharedPreferences.getInstance().getToken());
        mHeaders.put("UserId", String.valueOf(userId));
        mHeaders.put("UserCode", SharedprefUtil.get(context, "UserCode", ""));
        mHeaders.put("UserLevel", "" + SharedprefUtil.get(context, "UserLevel", 1));
        mHeaders.put("UserLabels", SharedprefUtil.get(context, "UserLabels", ""));
        mHeaders.put("Source", "" + MyzjApplication.CHANNEL_ID);
        // MusServerTime is written by parserBean from earlier replies and is empty until one
        // arrives; Util.getTimeStamp derives this request's timestamp from it.
        String tempTimeStamp = SharedprefUtil.get(context, "MusServerTime", "");
        timeStamp = Util.getTimeStamp(tempTimeStamp);
        mHeaders.put("SystemType", "4");
        mHeaders.put("SystemKey", "YOUR_SYSTEM_KEY");
        mHeaders.put("PhoneModel", Build.MODEL);
        mHeaders.put("Language", Locale.getDefault().getLanguage());
        mHeaders.put("ClientIp", MobileUtils.getMobileIp(context));
        mHeaders.put("UserIdentity", MobileUtils.getImei(context));
        mHeaders.put("Imei", MobileUtils.getImei(context));
        mHeaders.put("NetworkStatus", MobileUtils.getMobileNetworkState(context));
        mHeaders.put("Resolution", MobileUtils.getScreenWidthHeight(context));
        mHeaders.put("ClientVersion", MobileUtils.getVersionCode(context));
        mHeaders.put("ClientVersionName", MobileUtils.getVersionName(context));
        mHeaders.put("AreaId", DaoSharedPreferences.getInstance().getAreaId());
        mHeaders.put("PushToKen", DaoSharedPreferences.getInstance().getDeviceToken());
        mHeaders.put("TimeStamp", timeStamp);
        // 验证有关
        Map<String, String> parmas = new HashMap<String, String>();
        parmas.put("Token", DaoSharedPreferences.getInstance().getToken());
        parmas.put("UserId", String.valueOf(userId));
        parmas.put("UserCode", SharedprefUtil.get(context, "UserCode", ""));
        parmas.put("UserLevel", "" + SharedprefUtil.get(context, "UserLevel", 1));
        parmas.put("UserLabels", SharedprefUtil.get(context, "UserLabels", ""));
        parmas.put("Source", "" + MyzjApplication.CHANNEL_ID);
        // The uppercased key string is hashed with Util.md5_code before it is sent as VerifyKey.
        String verityKey = Config.getVerifyKey(context, parmas, timeStamp).toUpperCase();
        mHeaders.put("VerifyKey", Util.md5_code(verityKey));
        // Only when the stored EnableSendMd5 flag is exactly "1" is the unhashed uppercased string
        // also sent, as Sign_str.
        if (SharedprefUtil.get(context, "EnableSendMd5", "0").equals("1")) {
            mHeaders.put("Sign_str", Config.getVerifyKey(context, parmas, timeStamp).toUpperCase());
        }
    }
    
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // mHeaders is always assigned during construction, so these constructors never reach the
        // super fallback.
        return mHeaders != null ? mHeaders : super.getHeaders();
    };
    
    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        // Volley uses getParams only in its default getBody, which is overridden here, so params
        // travel solely inside the JSON body.
        return mParams != null ? mParams : super.getParams();
    };
    
    @Override
    public byte[] getBody() {
        try {
            // The body is encoded as UTF-8; a null body means no body is written.
            return mRequestBody == null ? null : mRequestBody.getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException uee) {
            // Java requires UTF-8 support, so this branch is not expected to run.
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                          mRequestBody,
                          PROTOCOL_CHARSET);
            return null;
        }
    }
    
    @Override
    public Priority getPriority() {
        return mPriority;
    }
    
    @Override
    public RetryPolicy getRetryPolicy() {
        // Returns the policy set in the constructor unless setRetryPolicy replaced it afterwards.
        RetryPolicy retryPolicy = super.getRetryPolicy();
        return retryPolicy;
    }
    
    @Override
    protected void deliverResponse(T response) {
        // With a null listener, a successful result is dropped silently.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }
    
    @Override
    public String getBodyContentType() {
        // The JSON content type is declared for every method, including GET.
        return "application/json";
    }
    
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        T result = null;
        String ret = null;
        try {
            // The charset comes from the reply's Content-Type header, with Volley's default when
            // none is named.
            ret = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            Log.e(TAG, "Volley网络请求返回的json字符串--->" + ret);
            // Gson returns null for an empty or whitespace-only reply, which leads to the
            // ParseError below rather than a success.
            result = mGson.fromJson(ret, mClazz);
            Log.e("test", "sadasdas" + ret);
            if (result != null) {
                // Runs before success is returned, so the saved token and server time are in place
                // before the listener runs on the main thread.
                parseResp(result, ret);
                return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
            } else {
                return Response.error(new ParseError(new JsonParseException("json解析异常")));
            }
        } catch (UnsupportedEncodingException e) {
            // ret is still null here, because decoding threw before it was assigned.
            VolleyUtil.setmErrorInfo(ret);
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            // ret is set here, since Gson runs only after decoding. When the reply fails to parse
            // as T but starts with {"c, for example {"code":"x"}, the raw text is stored; anything
            // else, such as an HTML page, stores service_error.
            if (ret.startsWith("{\"c")) {
                VolleyUtil.setmErrorInfo(ret);
            } else {
                VolleyUtil.setmErrorInfo(service_error);
            }
            return Response.error(new ParseError(e));
        }
    }
    
    private void parseResp(T parseResult, String jsonStr) {
        // BaseBean and OldBaseBean use different field casing (json/token versus Json/Token); any
        // other T gets no side effects.
        if (parseResult instanceof BaseBean) {
            BaseBean baseBean = (BaseBean) parseResult;
            baseBean.json = jsonStr;
            // Only a non-empty token, as judged by StringUtils.isEmpty, replaces the stored one,
            // so replies without a token keep it.
            if (!StringUtils.isEmpty(baseBean.token)) {
                DaoSharedPreferences.getInstance().setToken(baseBean.token);
            }
        } else if (parseResult instanceof OldBaseBean) {
            OldBaseBean oldBaseBean = (OldBaseBean) parseResult;
            oldBaseBean.Json = jsonStr;// 保存json字符串
            // Uses mContext, which the constructor assigned, to reach preferences.
            parserBean(mContext, oldBaseBean);// 解析通用数据
        }
    }
    
    /**
     * Writes IsAuth twice, as a boolean under IsAuth and as a string under isAuth at the end, so
     * readers of either key see the same value; token and server time are saved only when
     * non-empty.
     */
    private void parserBean(Context context, OldBaseBean baseBean) {
        // 判断是否是登录状态
        SharedprefUtil.saveBoolean(context, "IsAuth", baseBean.IsAuth);
        if (!StringUtils.isEmpty(baseBean.Token)) {
            DaoSharedPreferences.getInstance().setToken(baseBean.Token);
        }
        // The converted ServerTime becomes the MusServerTime that setHttpHeader turns into the
        // TimeStamp header of requests built afterwards.
        if (!StringUtils.isEmpty(baseBean.ServerTime)) {
            SharedprefUtil.save(context,
                                "MusServerTime",
                                Util.getMusTimeStamp(baseBean.ServerTime));
        }
        SharedprefUtil.save(context, "isAuth", "" + baseBean.IsAuth);
    }
}
