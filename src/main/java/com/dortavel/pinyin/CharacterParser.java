package com.dortavel.pinyin;

import com.dortavel.util.PingYinUtil;

/**
 * 汉字转拼音：就是 util.PingYinUtil，用品牌列表(TemaiBrandFragment)调用的名字。
 */
public class CharacterParser extends PingYinUtil {

	private static final CharacterParser instance = new CharacterParser();

	public static CharacterParser getInstance() {
		return instance;
	}

	/** 小写拼音，例如 "贝亲" → "beiqin" */
	public String getSelling(String chs) {
		return getPingYin(chs);
	}
}
