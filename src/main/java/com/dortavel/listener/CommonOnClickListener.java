/*
 * One click callback serves several actions. Callers pass one of the nine type constants below to
 * say which action fired, plus the position of the item it belongs to.
 */
package com.dortavel.listener;

import android.view.View;

public interface CommonOnClickListener {
	/**
	 * 点赞
	 */
	public static final int LAUD_TYPE = 1;
	/**
	 * 评论
	 */
	public static final int COMMENT_TYPE = 2;
	/**
	 * 话题标签
	 */
	public static final int TOPIC_TYPE = 3;
	/**
	 * 更多
	 */
	public static final int MORE_TYPE = 4;
	/**
	 * 头像
	 */
	public static final int AVATAR_TYPE = 5;
	/**
	 * 关注
	 */
	public static final int ATTENTION_TYPE = 6;
	/**
	 *分享
	 */
	public static final int SHARE_TYPE = 7;
	/**
	 * 举报
	 */
	public static final int REPORT_TYPE = 8;
	/**
	 * 删除
	 */
	public static final int DELETE_TYPE = 9;
	
	
	public void  OnClick(View v, int type, int position);
	
	
	
}
