/*
 * Stand-in for the chat SDK's message model (com.chat.model, shipped with the customer-service
 * chat library, not served on Maven Central): one chat message of the app's chat screen
 * (com.lorrolor.menu.Chat), which sets these fields and sends them to the chat server; the getters
 * are what the chat module reads back.
 */
package com.chat.model;

public class ChatMessage {

	private String msgId;	// 消息ID
	private String msgType;	// 消息类型
	private String content;	// 消息内容
	private long time;	// 发送时间
	private String userId;	// 用户ID
	private String targetId;	// 接收方ID
	private String sellerId;	// 客服号
	private String settingId;	// 接待设置ID
	private String siteId;	// 站点ID
	private String pcId;	// 设备ID
	private String url;	// 图片地址
	private String imageId;	// 图片ID

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getMsgType() {
		return msgType;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getTargetId() {
		return targetId;
	}

	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getSettingId() {
		return settingId;
	}

	public void setSettingId(String settingId) {
		this.settingId = settingId;
	}

	public String getSiteId() {
		return siteId;
	}

	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}

	public String getPcId() {
		return pcId;
	}

	public void setPcId(String pcId) {
		this.pcId = pcId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImageId() {
		return imageId;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}
}
