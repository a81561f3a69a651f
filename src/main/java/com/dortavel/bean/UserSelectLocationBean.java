package com.dortavel.bean;

/**
 * 用户选择的城市（首页信息流按它取本地内容）：城市名、所属省份名和省份 id，
 * sortLetters 是城市列表按拼音分组用的首字母（非字母为 "#"）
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
