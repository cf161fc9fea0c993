package com.example.jinyici.data;

/**
 * 基本汉字 (U+4E00 to U+9FA5) and the same with U+9FA6 to U+9FEF added.
 */
public class HanZiData {
	/**
	 * Both ends are inclusive: 20902 characters from U+4E00 to U+9FA5.
	 */
	public static final String ji_ben_han_zi_string = range('\u4e00', '\u9fa5');
	/**
	 * 74 more characters, so 20976 in all.
	 */
	public static final String ji_ben_han_zi_more_string = ji_ben_han_zi_string + range('\u9fa6', '\u9fef');

	private static String range(char first, char last) {
		StringBuilder sb = new StringBuilder();
		for (char c = first; c <= last; c ++) {
			sb.append(c);
		}
		return sb.toString();
	}
}
