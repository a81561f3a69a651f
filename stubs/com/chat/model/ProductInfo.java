/*
 * Stand-in for the chat SDK's product model (com.chat.model, shipped with the customer-service
 * chat library, not served on Maven Central): the product a chat is about, as the app's chat
 * screen (com.lorrolor.menu.Chat) fills it from its intent; the getters are what the chat module
 * reads back.
 */
package com.chat.model;

public class ProductInfo {

	private String settingId;	// 接待设置ID
	private String sellerId;	// 客服号
	private String group;	// 群组
	private String userId;	// 用户ID
	private String id;	// 商品ID
	private String name;	// 商品名字
	private String url;	// 商品地址
	private String imageUrl;	// 商品图片地址
	private String currency;	// 货币种类
	private String category;	// 商品类型
	private String price;	// 商品价格
	private int stock;	// 库存
	private int state;	// 状态

	public String getSettingId() {
		return settingId;
	}

	public void setSettingId(String settingId) {
		this.settingId = settingId;
	}

	public String getSellerId() {
		return sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public int getStock() {
		return stock;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
