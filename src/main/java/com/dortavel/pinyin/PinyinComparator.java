/*
 * Orders beans by String.compareTo on their name field, which compares UTF-16 code units; a null
 * name throws NullPointerException.
 */
package com.dortavel.pinyin;

import com.dortavel.bean.PinyinAndTemaiSearchBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<PinyinAndTemaiSearchBean> {

	public int compare(PinyinAndTemaiSearchBean o1, PinyinAndTemaiSearchBean o2) {
		//按Ascill码排序
		return o1.name.compareTo(o2.name);
	}
}
