/*
 * Routes a Uri to an Activity using rules read from the bundled asset corresponrule.txt. jump
 * reads the asset as GB2312 text, and parser pulls out the "CorrespondRule" array. analyItem turns
 * each object into a CorresponBean with its line and offline ParamBean lists. The asset is re-read
 * and re-parsed on every jump call, and null flows back from any stage that fails or finds
 * nothing.
 */
package com.dortavel.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.dortavel.bean.CorresponBean;
import com.dortavel.bean.ParamBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonUtils {
	private Context context;
	public JsonUtils(Context context){
		this.context=context;
	}

	public void jump(String jumpUrl, Uri uri){
		List<CorresponBean> list = parser(readFile());
		// A null list (unreadable asset, bad JSON or empty array) makes jump do nothing.
		if(list!=null&&list.size()>0){
			for(int i=0;i<list.size();i++){
				CorresponBean bean=list.get(i);
				String jUri = uri.toString();
				switch(bean.master){
					case 0:
						switch(bean.state){
							case 0:
								switch(bean.type){
									case 0:
										if (jUri.startsWith(bean.identifier)) {
											// target is used as the Intent's action string.
											Intent intent = new Intent(bean.target);
											ActivityUtils.jump(context, intent);
										}
										break;
								}
								break;
						}
						break;
				}
			}
		}
	}



		public String readFile(){
	// The whole asset is read in one call into a buffer sized by available(), then decoded as
	// GB2312. On IOException, result stays null.
	String result = null;
	try
	{
		//打开文件
		InputStream is = context.getAssets().open("corresponrule.txt");
		//计算文件的大小
		int size = is.available();
		//定义一个缓冲区，存储文件的内容
		byte[] buffer = new byte[size];
		//将文件的内容，读取到缓冲区
		is.read(buffer);
		//关闭输入流
		is.close();
		//将文件内容转换成字符串
		  result = new String(buffer, "GB2312");

	}
	catch (IOException e)
	{
		e.printStackTrace();
		Log.e("error" ,"read file error!");
	}
		return result;
	}

	public List<CorresponBean> parser(String json) {
		List<CorresponBean> list =null;
		if (json != null) {
			JSONTokener jsonToken = new JSONTokener(json);
			JSONObject jsonObject;
			try {
				jsonObject = (JSONObject) jsonToken.nextValue();
				// optJSONArray yields null when the key is absent or holds something other than an
				// array.
				JSONArray array = jsonObject.optJSONArray("CorrespondRule");
				list =parseArray(array);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return list;
	}
	private List<CorresponBean> parseArray(JSONArray array) {
		int len = array.length();
		if(array !=null && len >0){
			List<CorresponBean> list = new ArrayList<CorresponBean>();
			JSONObject cor;
			for (int i = 0; i < len; i++) {
				cor = array.optJSONObject(i);

				if (cor != null) {
					list.add(analyItem(cor));
				}
			}
			return list;

		}

		return null;

	}

	private CorresponBean analyItem(JSONObject cor) {
		CorresponBean bean;
		bean =new CorresponBean();
		// The opt getters don't throw: missing strings become "" and missing ints become 0. So a
		// rule without master, state or type still passes jump's all-zero filter.
		bean.identifier=cor.optString("identifier");
		bean.target=cor.optString("target");
		bean.webUrl=cor.optString("webUrl");
		bean.filePath=cor.optString("filePath");
		bean.master=cor.optInt("master");
		bean.type=cor.optInt("type");
		bean.state=cor.optInt("state");
		bean.description=cor.optString("description");
		//lineparams   offlineparams   数组，数组解析方法
		JSONArray arrayline=cor.optJSONArray("lineparams");
		if(arrayline!=null&&arrayline.length()>0){
			bean.lineparams.addAll(parserLineArray(arrayline));
		}
		JSONArray arrayoffline=cor.optJSONArray("offlineparams");
		if(arrayoffline!=null&&arrayoffline.length()>0){
			bean.offlineparams.addAll(parserOffLineArray(arrayoffline));
		}
		return bean;
	}
	private List<ParamBean> parserLineArray(JSONArray arrayline) {
			int len =arrayline.length();
		List<ParamBean> list=null;
		if(arrayline !=null && len >0){
			list=new ArrayList();
			for(int i=0;i<len;i++){
				JSONObject obj=arrayline.optJSONObject(i);
				// Each entry keeps only param and paramType, both "" when absent.
				list.add(analyParamItem(obj));
			}
		}

		return list;
	}
	private List<ParamBean> parserOffLineArray(JSONArray arrayoffline) {
		int len = arrayoffline.length();
		List<ParamBean> list = null;
		if (arrayoffline != null && len > 0) {
			list = new ArrayList();
			for (int i = 0; i < len; i++) {
				JSONObject obj = arrayoffline.optJSONObject(i);
				list.add(analyParamItem(obj));
			}
		}

		return list;
	}

	private ParamBean analyParamItem(JSONObject obj) {
		ParamBean bean=new ParamBean();
		bean.param=obj.optString("param");
		bean.paramType=obj.optString("paramType");
		return bean;
	}

}
