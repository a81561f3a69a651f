/*
 * Member message list result: Data holds a result string, total and unread counts, and the
 * messages with titles, content, pictures, link, read status and creation time.
 */
package com.dortavel.bean;

import java.util.ArrayList;

public class QueryMemberMessageResult extends OldBaseBean {
	public QueryMemberMessageBean Data;
	
	public class QueryMemberMessageBean{
		public String DoResult;
		public int MsgCount;
		public int NotReadCount;
		public ArrayList<MessageInfoBean> MessageInfos;
	}
	
	public class MessageInfoBean{
		public int SysNo;
		public String MsgTitle;
		public String MsgSubtitle;
		public String MsgTypeName;
		public String MsgContent;
		public String MsgCoverPic;
		public boolean MsgStatus;
		public String MtKey;
		public String MsgTypePic;
		public String MsgLink;
		public String CreateTime;
	}
}
