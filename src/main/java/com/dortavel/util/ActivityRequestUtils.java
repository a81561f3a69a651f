/*
 * Holds the request codes that are passed when starting an activity for a result, so the result
 * that comes back can be matched to the call that asked for it.
 */
package com.dortavel.util;

/**
 * Activity之间跳转请求帐号统一管理
 * 
 */
public class ActivityRequestUtils {
	/** 注册 */
	public static int LOGIN_TO_REGISTER = 10001;
	/** 购物车 */
	public static final int CART_PROM_REQUEST = 10003;
	/**没有配送覆盖，修改城市*/
	public static final int NEW_HOME_CHANGE_CITY = 10004;
	/**
	 * Each code must stay unique, because a returned result is told apart only by this number.
	 */
	public static final int LOGIN_GO_MODIFY_USER = 10005;
	/**账号安全信息页面刷新*/
	public static final int Optimize_Info_Refresh = 10006;
	/**贴子列表页面刷新*/
	public static final int Post_List_Refresh = 10007;
	/**发贴评论*/
	public static final int Post_Add_Comment_request = 10008;
	/**购物券*/
	public static final int CART_VOUCHER = 10022;
}
