/*
 * Holds one row of the visitor's service list, as filled in by ChatDatabase and shown by
 * ServiceAdapter.
 */
package com.lorrolor.db;

/**
 * 服务列表的一项：一个客服接待组和它最后一条消息
 */
public class ServiceItem {
	public String settingId; // 接待设置ID
	public String sellerId; // 客服号
	public String name; // 接待组名称
	/**
	 * Only set by getServiceList when the group has a stored message. Otherwise it stays null,
	 * which the adapter shows as empty text.
	 */
	public String lastMessage; // 最后一条消息

	public ServiceItem(String settingId, String sellerId, String name) {
		this.settingId = settingId;
		this.sellerId = sellerId;
		this.name = name;
	}
}
