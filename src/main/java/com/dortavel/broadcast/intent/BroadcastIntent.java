package com.dortavel.broadcast.intent;

/**
 * 广播意图的事件定义
 * 
 */
public class BroadcastIntent {
	// 宝宝生日修改成功
	public static final String BIRTHDAY_MODIFY_OK = "com.dortavel.birthday.modify.ok";
	
	// 昵称修改成功
	public static final String NICK_MODIFY_OK = "com.dortavel.nick.modify.ok";
	
	// 头像修改成功
	public static final String AVATAR_MODIFY_OK = "com.dortavel.avatar.modify.ok";
	
	// iweixin用户信息获取成功
	public static final String IWEIXIN_USERINFO_OK = "com.dortavel.iweixin.userinfo";
	
	//加关注
	public static final String BBS_ATTEN_USER = "com.dortavel.bbs_atten_user";
	
	//取消关注
	public static final String BBS_CANCEL_ATTEN_USER = "com.dortavel.bbs_cancel_atten_user";

	//改变动态主题发表成功而更新数据
	public static final String BBS_ACTION_UPDATE_TOPIC = "com.dortavel.update_topic";
	
	//改变动态妈妈宣言分享的数据而更新数据
	public static final String BBS__ACTION_UDPATE_MOTHER = "com.dortavel.update_mother";
	
	//动态点赞
	public static final String BBS_LAUD = "com.dortavel.bbs_laud";

	//动态取消点赞
	public static final String BBS_CANCEL_LAUD = "com.dortavel.bbs_cancel_laud";
	
	//删除动态
	public static final String BBS_DEL_DYNAMIC = "com.dortavel.bbs_del_dynamic";
	
	//发布评论成功
	public static final String BBS_COMMENT_OK = "com.dortavel.comment_ok";
	
	//关注主题
	public static final String BBS_ATTENTION_TOPICS= "com.dortavel.bbs_attention_topics";
	
	//取消关注主题
	public static final String BBS_CANCEL_ATTENTION_TOPICS= "com.dortavel.bbs_cancel_attention_topics";

	//应用下载完成
	public static final String APP_DOWNLOAD_OK = "com.yyjoy.app.download.ok";
	//应用下载取消
	public static final String APP_DOWNLOAD_CANCEL = "com.yyjoy.app.download.cancel";

}
