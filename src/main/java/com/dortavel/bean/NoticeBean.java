package com.dortavel.bean;

public class NoticeBean{

	public int id;
	public String title;
	public String description;
	public String noticeTime;
	/**
	 * 1 means no repeat, 2 hourly, 3 daily, 4 weekly and 5 monthly.
	 */
	public int repeatType;/* /1不重复 2每小时 3每天 4每周 5每月 */
	public String url;
	
}
