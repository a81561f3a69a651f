/*
 * Checks text against a precompiled ASCII letters-and-digits pattern; both null and empty text
 * fail, because the pattern needs at least one character.
 */
package com.dortavel.util;

import java.util.regex.Pattern;

/**
 * 文本格式校验
 */
public class TextVerifyUtils {

	private static final Pattern NUMBER_OF_LETTERS = Pattern.compile("^[A-Za-z0-9]+$");

	/**
	 * 是否只由数字和字母组成（优惠码、兑换码）
	 */
	public static boolean isNumberOfLetters(String text) {
		return text != null && NUMBER_OF_LETTERS.matcher(text).matches();
	}
}
