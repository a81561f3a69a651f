package com.dortavel.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音(不带声调)：汉字取第一个读音，其它字符原样保留。
 * getPingYin 返回小写(用于按输入的拼音过滤)，toPinyin 返回大写(用于排序和首字母索引)。
 */
public class PingYinUtil {

	/**
	 * 小写拼音，例如 "北京" → "beijing"
	 */
	public static String getPingYin(String inputString) {
		return convert(inputString, HanyuPinyinCaseType.LOWERCASE);
	}

	/**
	 * 大写拼音，例如 "奶粉" → "NAIFEN"
	 */
	public static String toPinyin(String inputString) {
		return convert(inputString, HanyuPinyinCaseType.UPPERCASE);
	}

	private static String convert(String inputString, HanyuPinyinCaseType caseType) {
		if (inputString == null) {
			return "";
		}
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(caseType);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
		StringBuilder output = new StringBuilder();
		for (char c : inputString.trim().toCharArray()) {
			String[] pinyins = null;
			if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {
				try {
					pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					pinyins = null;
				}
			}
			if (pinyins != null && pinyins.length > 0) {
				output.append(pinyins[0]);
			} else if (caseType == HanyuPinyinCaseType.UPPERCASE) {
				output.append(Character.toUpperCase(c));
			} else {
				output.append(Character.toLowerCase(c));
			}
		}
		return output.toString();
	}
}
