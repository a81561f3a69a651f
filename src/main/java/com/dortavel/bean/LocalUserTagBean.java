package com.dortavel.bean;

import android.content.Context;

import com.google.gson.Gson;
import com.dortavel.ReqBean.UserTagsReq;
import com.dortavel.util.SharedprefUtil;
import com.dortavel.util.StringUtils;

import java.util.ArrayList;

/**
 * User tag profile persisted as one JSON string under SharedprefUtil.LocalUserTagKey.
 * getLocalUserTagBean reads the string and parses it with Gson. The two save overloads store
 * either a ready JSON string or a bean serialized by Gson.
 */
public class LocalUserTagBean {
	public int groupId; //用户所属用户组Id
	public String groupName; //用户所属用户组名称
	public long babyBirthday; //宝宝生日
	public int to_age_start;
	public int to_age_end;
	public boolean isNew = false; //是否是新用户
	public boolean isDefult; //是否为默认首页
	public ArrayList<String> user_tags; //用户标签
	public ArrayList<UserTagsReq.SelectGroup> tags;	//用户标签列表
	
	public static LocalUserTagBean getLocalUserTagBean(Context mContext){
		String localTags = SharedprefUtil.get(mContext, SharedprefUtil.LocalUserTagKey, "");
		LocalUserTagBean _bean = null;
		// When StringUtils.isEmpty judges the stored value empty, parsing is skipped and the
		// method returns null, so callers must handle a missing profile.
		if (!StringUtils.isEmpty(localTags)) {
			Gson gs = new Gson();
			// Malformed stored JSON makes Gson throw here instead of returning null.
			_bean = gs.fromJson(localTags, LocalUserTagBean.class);
		}
		return _bean;
	}
	
	/**
	 * Stores the string unchanged, so it must be JSON that getLocalUserTagBean can parse back into
	 * this class.
	 */
	public static void saveLocalUserTagBean(Context mContext,String json){
		SharedprefUtil.save(mContext, SharedprefUtil.LocalUserTagKey, json);
	}
	
	public static void saveLocalUserTagBean(Context _ctx,LocalUserTagBean _mUserTagBean){
		Gson gs = new Gson();
		// Gson writes fields under their Java names by default. Renaming a field therefore stops
		// previously saved values from mapping back on load.
		String json = gs.toJson(_mUserTagBean);
		saveLocalUserTagBean(_ctx, json);
	}
}
