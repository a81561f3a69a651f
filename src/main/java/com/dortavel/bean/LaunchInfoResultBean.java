package com.dortavel.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseBean response whose Data holds a default search word, an area id, an ad list, a config, a
 * token, user info, menu entries and search entries. The menu and search entries are inner classes
 * with ids, titles, URLs and selection flags.
 */
public class LaunchInfoResultBean extends BaseBean {
	public LaunchInfoDataBean Data;
	public class LaunchInfoDataBean{
		public String IndexDefaultWord;
		public int AreaId;
		public ArrayList<AdviceBean> AdList;
		public ConfigBean Config;
		public String Token;
		public NewUserBean UserInfo;
		public List<MenuBean> MenuList;
		public List<SearchLearn> SearchLearnList;
	}
	
	public class SearchLearn{
		public int DataId;
		public String Title;
		public String Url;
		public boolean RefreshCache;
		public boolean IsSelected;
	}
	
	public class MenuBean{
		public int DataId;
		public String Title;
		public String MediaUrl;				
		public String MediaUrlSel;
		public String Url;
		public boolean RefreshCache;
		public boolean IsSelected;
	}
}
