/*
 * Holds the common reply fields: error code and message, token, timestamp, success flag, raw json
 * and Msg.
 */
package com.dortavel.bean;

public class BaseBean {
	public int errorcode;
	public String errormsg;
	public String token;
	public long timestamp;
	public boolean success;
	public String json;
	public MsgBean Msg;
}
