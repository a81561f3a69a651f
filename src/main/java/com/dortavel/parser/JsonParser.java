/*
 * Base of the response parsers. json2Obj tokenizes the server text and copies the common envelope
 * fields into pubBean. It saves the token, auth and time values through the preference helpers,
 * then passes the whole object to the subclass's parseData and reads the optional "Msg" and
 * "push_config" blocks. Subclasses put their own result holder into pubBean.Data in their
 * constructors, so once json2Obj returns, the parsed payload is reachable from pubBean.
 */
package com.dortavel.parser;

import android.content.Context;

import com.dortavel.bean.MsgBean;
import com.dortavel.bean.PubBean;
import com.dortavel.bean.PushBean;
import com.dortavel.db.dao.DaoSharedPreferences;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.StringUtils;
import com.dortavel.util.Util;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Json解析类的基类，用于解析服务器返回的标准Json格式（如下面的样例），并将其封装到PubBean中。 </pre>
 *jsonString格式为：
 * 
 * <li>String jsonString = "{"Success":true, "ErrorMsg":"", "Data":[数据部分],"Msg":{"MsgType":0,"Title":"", "Content":"", "Redirect":""}, }";</li>
 * 
 * 内容还包含Success，ErrorMsg，Data，Msg四部分<br>
 */

public abstract class JsonParser {
	/** 统一时间格式 **/
	public static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd hh:mm");
	/** 记录json解析的结果 **/
	public PubBean pubBean = new PubBean();

	/**
	 * 1.检查Json的合法性
	 * 2.封装到封装到PubBean中，以便建立通信给出服务器正常的返回数据
	 * @param jsonString 服务器返回的json数据字符串
	 */
	public void json2Obj(Context mContext,String jsonString) {
		// Only text beginning with "{" is tokenized, which makes the cast of nextValue to
		// JSONObject line up with what the tokenizer returns; null or other text only records the
		// error message below.
		if (jsonString != null && jsonString.startsWith("{")) {
			// NaN and Infinity are not valid JSON numbers, so each occurrence anywhere in the text
			// is replaced by 0 before tokenizing.
			jsonString = jsonString.replaceAll("NaN", "0");
			jsonString = jsonString.replaceAll("Infinity", "0");

			JSONTokener jsonToken = new JSONTokener(jsonString);
			try {
				JSONObject jsonObject = (JSONObject) jsonToken.nextValue();

				// 设置PubBean的信息（包含在json中的：Succsess，ErrorMsg，私有Data之外的公共部分）
				pubBean.Success = jsonObject.optBoolean("Success");
				pubBean.success = jsonObject.optBoolean("success");
				// Envelope fields, preference writes, parseData and Msg are all handled only when
				// the lowercase "success" key is false or absent; push_config below is read in
				// either case.
				if (!pubBean.success) {
					pubBean.ErrorMsg = jsonObject.optString("ErrorMsg");
					pubBean.PushResult = jsonObject.optString("PushResult");
					pubBean.StatusCode = jsonObject.optInt("StatusCode");
					pubBean.Timestamp = jsonObject.optLong("Timestamp");
					pubBean.ServerTime = jsonObject.optString("ServerTime");
					pubBean.IsAuth = jsonObject.optBoolean("IsAuth");
					//记录返回的token
					String token= jsonObject.optString("Token");
					// An empty or missing Token leaves the stored token unchanged.
					if (!StringUtils.isEmpty(token)){
						DaoSharedPreferences.getInstance().setToken(token);
					}
					DaoSharedPreferences.getInstance().getToken();
					pubBean.Json = jsonString;
					SharedprefUtil.saveBoolean(mContext, "IsAuth", pubBean.IsAuth);
					SharedprefUtil.save(mContext, "MusServerTime", Util.getMusTimeStamp(pubBean.ServerTime));

					SharedprefUtil.save(mContext, "systemTime",pubBean.Timestamp);// 保存起来的使用
					SharedprefUtil.save(mContext, "isAuth", pubBean.IsAuth + "");// 保存起来的使用
					JSONObject data = jsonObject.optJSONObject("Data");

					// 调用子类方法，完成自定义数据部分解析
					if (pubBean.Success && data != null) {
						// Reached only when the capitalised "Success" is true and "Data" is a JSON
						// object, so a Data array or a failed result skips subclass parsing.
						parseData(jsonObject);
					}
					
					//解析Msg
					JSONObject msg = jsonObject.optJSONObject("Msg");
					if (msg != null) {
						parseMsg(msg);
					}
				}
				JSONObject push = jsonObject.optJSONObject("push_config");
				if (push != null) {
					parsePush(mContext,push);
				}
			} catch (JSONException e) {
				// A malformed body is only logged, and pubBean keeps any fields set before the
				// failure.
				e.printStackTrace();
			}

		} else {
			pubBean.ErrorMsg = "服务器返回错误，返回的不是Json格式的数据";
		}
	}
	/**
	 * 解析“Msg”部分
	 * @param msg
	 */
	private void parseMsg(JSONObject msg) {
		pubBean.Msg = new MsgBean();
		pubBean.Msg.MsgType = msg.optInt("MsgType");;
		pubBean.Msg.Title = msg.optString("Title");;
		pubBean.Msg.Content = msg.optString("Content");;
		pubBean.Msg.Redirect = msg.optString("Redirect");;
	}
	/**
	 * 解析“push_config”部分
	 * @param push
	 */
	private void parsePush(Context mContext,JSONObject push) {
		pubBean.push_config = new PushBean();
		pubBean.push_config.enable = push.optBoolean("enable");
		pubBean.push_config.interval_time = push.optInt("interval_time");
		pubBean.push_config.buffer_size = push.optInt("buffer_size");
		// The flag is stored as the text "true" or "false".
		SharedprefUtil.save(mContext, "send_flag",pubBean.push_config.enable+"");
		// Non-positive values leave the earlier saved settings in place; the interval is saved
		// multiplied by 1000, so 30 is stored as 30000.
		if(pubBean.push_config.interval_time > 0){
			SharedprefUtil.save(mContext, "send_time",pubBean.push_config.interval_time*1000);
		}
		if(pubBean.push_config.buffer_size > 0){
			SharedprefUtil.save(mContext, "cache_number",pubBean.push_config.buffer_size);
		}
	}
	
	/**
	 * 
	 * 定义统一结果输出状态值
	 * 
	 * 0 = "" 1=正确
	 * 
	 * 2=失败 3=输入异常 4=未登录
	 */
	protected int getResult(int result) {
		// Maps result codes: 1 stays 1, 2 and 3 both become -1, and every other value, including 0
		// and 4, becomes 2.
		switch (result) {
		case 1:
			result = 1;
			break;
		case 2:
			result = -1;
			break;
		case 3:
			result = -1;
			break;
		default:
			result = 2;
			break;
		}
		return result;
	}
	
	/**
	 * 解析jsonObject的数据部分（包含在数据："jsonObject.getJSONObject("Data");"部分中）
	 * @param jsonObject
	 */
	public abstract void parseData(JSONObject jsonObject);
}
