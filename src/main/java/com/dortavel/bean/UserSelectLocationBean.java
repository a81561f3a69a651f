package com.dortavel.bean;

/**
 * 用户选定的城市：城市名、所在省（上一级地区）名和上一级地区的 id；
 * 选择城市的列表按 sortLetters（拼音首字母，非字母为 "#"）分组。
 * 选定后以 JSON 存在 SharedprefUtil.UserSelectLocationKey 下。
 */
public class UserSelectLocationBean {
	public String city;
	public String parentCity;
	public int parentId;
	private String sortLetters;

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
}
