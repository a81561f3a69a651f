package com.dortavel.bean;

/**
 * 用户选择的城市（首页左上角），以 JSON 存在 SharedprefUtil 里（LocationUtils）。
 * city 为城市名（带“市”），parentCity 为所属省份名，parentId 为省份的地区 id；
 * sortLetters 是城市列表按拼音分组用的首字母。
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
