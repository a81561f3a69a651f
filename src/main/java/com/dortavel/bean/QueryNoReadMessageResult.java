/*
 * Unread message result: Data holds a result string, the unread count and a single MessageInfo
 * with title, content, link, pictures, status and a date string.
 */
package com.dortavel.bean;

public class QueryNoReadMessageResult extends OldBaseBean {

	public QueryNoReadMessageData Data;
	public class QueryNoReadMessageData{
		public String DoResult;
		public int NotReadCount;
		public MessageInfo MessageInfo;
	}
	
	public class MessageInfo{
		public int SysNo;
		public String MsgTitle;
		public String MsgSubtitle;
		public boolean MsgStatus;
		public String MsgTypeName;
		public String MsgLink;
		public String MsgDateTime;
		public String MsgTypePic;
		public String MsgContent;
		public String MshCoverPic;
	}
}
