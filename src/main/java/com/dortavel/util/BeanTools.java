package com.dortavel.util;

import java.util.Arrays;

/**
 * Bean 的 hashCode 辅助：按参数顺序合并各字段的哈希值（null 记为 0），
 * 字段相同、顺序相同的两个 bean 得到相同的值。
 */
public class BeanTools {

	public static int createHashcode(Object... fields) {
		return Arrays.deepHashCode(fields);
	}
}
