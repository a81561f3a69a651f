/*
 * Account-center config result: Data holds a flag, a time string and module groups, each with its
 * own module entries.
 */
package com.dortavel.bean;

import java.util.ArrayList;

public class QueryAccCenterConfigBean extends OldBaseBean {
	public QueryAccCenterConfigData Data;
	
	public class QueryAccCenterConfigData{
		public boolean DoFlag;
		public String SysTime;
		public ArrayList<AccCenterConfigs> AccCenterConfigs;
	}
	/**
	 * This class is static, unlike the data and entry classes, so it needs no enclosing instance.
	 */
	public static class AccCenterConfigs{
		public String ModKey;
		public String ModName;
		public String ModDesc;
		public String ModIcon;
		public String ModUrl;
		public ArrayList<AccCenters> AccCenters;
	}
	public class AccCenters{
		public String ModKey;
		public String ModName;
		public String ModDesc;
		public String ModIcon;
		public String ModUrl;
	}
}
