/*
 * Checks char by char whether a string is all CJK Unified Ideographs or Extension A. An empty
 * string passes.
 */
package com.example.jinyici.util;

public class UtilHanZi {
	/**
	 * 判断字符串是否全为汉字（CJK Unified Ideographs 及其扩展 A 区），标点不算汉字
	 */
	public static boolean isChinese(String str) {
		for (int i = 0; i < str.length(); i ++) {
			// A character outside the BMP arrives here as two surrogate chars, which fall in no
			// ideograph block and so fail.
			Character.UnicodeBlock block = Character.UnicodeBlock.of(str.charAt(i));
			if (block != Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
					&& block != Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A) {
				return false;
			}
		}
		return true;
	}
}
