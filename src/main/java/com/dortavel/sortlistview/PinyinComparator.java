/*
 * Orders cities by their sort letters, with a null letter counting as "#". The "#" group always
 * comes last, and other groups follow string order. Within one group, cities compare by the pinyin
 * of their name, and a null city counts as empty, so it sorts first.
 */
package com.dortavel.sortlistview;

import com.dortavel.bean.UserSelectLocationBean;
import com.dortavel.util.PingYinUtil;

import java.util.Comparator;

/**
 * 城市按拼音首字母排序，"#" 组排在最后；同一字母内按全拼排序
 */
public class PinyinComparator implements Comparator<UserSelectLocationBean> {

	@Override
	public int compare(UserSelectLocationBean o1, UserSelectLocationBean o2) {
		String l1 = letters(o1), l2 = letters(o2);
		if (!l1.equals(l2)) {
			if ("#".equals(l1)) {
				return 1;
			}
			if ("#".equals(l2)) {
				return -1;
			}
			return l1.compareTo(l2);
		}
		return pinyin(o1).compareTo(pinyin(o2));
	}

	private static String letters(UserSelectLocationBean b) {
		return b.getSortLetters() == null ? "#" : b.getSortLetters();
	}

	private static String pinyin(UserSelectLocationBean b) {
		return b.city == null ? "" : PingYinUtil.getPingYin(b.city);
	}
}
