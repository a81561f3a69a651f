/*
 * Parses login-style responses in a mode chosen by type at construction: types 0 and 4 fill user
 * data, types 1 and 2 store a URL in an AlipayBean, and any other value creates an AlipayBean that
 * parseData leaves empty. analyProType copies the user object's fields, passes the token to
 * DaoSharedPreferences, and stores the label array as text.
 */
package com.dortavel.parser;

import android.content.Context;

import com.dortavel.bean.AlipayBean;
import com.dortavel.bean.UserBean;
import com.dortavel.db.dao.DaoSharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserParser extends JsonParser {

	int type = 0;
	
	UserBean userBean;
	AlipayBean alipayBean;
	private Context context;

	public UserParser(int type,Context context) {
		this.context = context;
		this.type = type;
		if (type == 0 || type == 4) {
			userBean = new UserBean();
			pubBean.Data = userBean;
		} else {
			alipayBean = new AlipayBean();
			pubBean.Data = alipayBean;
		}
	}

	public UserBean getUserBean() {
		return userBean;
	}
	
	public AlipayBean getAlipayBean(){
		return alipayBean;
	}

	@Override
	public void parseData(JSONObject jsonObject) {
		final JSONObject data = jsonObject.optJSONObject("Data");
		if (data != null && data.length() > 0) {
			if (type == 0) {
				// Mode 0 takes user fields from Data.UserInfo, while mode 4 reads them from
				// Data.User plus two fields taken directly from Data.
				final JSONObject obj = data.optJSONObject("UserInfo");
				analyProType(obj);
			} else if(type == 1){
				alipayBean.Url = data.optString("InfoUrl");
			}else if(type == 2){
				alipayBean.Url = data.optString("Url");
			}else if(type == 4){
				final JSONObject obj = data.optJSONObject("User");
				analyProType(obj);
				
				userBean.IsBindingMobile = data.optBoolean("IsBindingMobile");
				userBean.OpenId = data.optString("OpenId");
			}
		}
	}

	private void analyProType(final JSONObject obj) {

		if (obj != null) {

			// These fields are written through the class name, so they are static fields of
			// UserBean shared by all instances, not values held in userBean.
			UserBean.UserId = obj.optInt("UserId");
			UserBean.UserCode = obj.optString("UserCode");
			UserBean.Uid = obj.optString("Uid");
			UserBean.Email = obj.optString("Email");
			UserBean.Mobile = obj.optString("Mobile");
			UserBean.NickName = obj.optString("NickName");
			UserBean.HeadImg = obj.optString("HeadImg");
			UserBean.Pwd = obj.optString("Pwd");
			UserBean.PushResult = obj.optString("PushResult");
			UserBean.UserLevel = obj.optInt("UserLevel");
			UserBean.Token = obj.optString("Token");
			UserBean.RegTime = obj.optString("RegTime");
			UserBean.AvailableOrderCount = obj.optInt("AvailableOrderCount");
			UserBean.BabyAge = obj.optInt("BabyAge");
			final JSONArray arr = obj.optJSONArray("UserLabels");
			// analyProType is called only in modes 0 and 4, so this check always passes and
			// setToken runs on every parse that has a user object.
			if (type == 0 || type == 4) {
				DaoSharedPreferences instance=DaoSharedPreferences.getInstance();
				instance.setToken(UserBean.Token);
			}

			// UserLabels is stored as the array's JSON text, and only when the array is non-empty;
			// otherwise the earlier value remains.
			if (arr != null && arr.length() > 0) {
				UserBean.UserLabels = arr.toString();
			}
		}
	}
	
}
