package com.pelnotra.icodestar.qiuyou.util;

import java.lang.Character.UnicodeBlock;

public class StringUtils {

	private static String result = "";

	/**
	 * Returns the display length of a given String object. In general, CJK
	 * characters occupy TWO charOrdunit.
	 * 
	 * @param target
	 *            the String to measure.
	 * @return the display length
	 */
	public static int getDisplayLength(String target) {
		result = "";
		char[] str = target.toCharArray();
		int value = 0;
		int counter = 0;
		int i = 0;

		while (i < str.length) {
			if (isCjkChar(str[i])) {
				value += 2;
			}

			else {
				value += 1;
			}

			counter = ((value + 1) / 2);

			if (counter <= 140) {
				result += str[i];
			}

			i++;

		}

		return counter;
	}

	/**
	 * Replace all occurrences at once.
	 * 
	 * @param input
	 *            - Intput string
	 * @param target
	 *            - String need to be replaced
	 * @param replace
	 *            - String used to replace
	 * @return the replaced string
	 */
	public static String replaceAllOccurrences(String input, String target,
			String replace) {
		if (input == null) {
			return null;
		}
		int pos = input.indexOf(target, 0);
		if (pos < 0) {
			return input;
		}
		char[] chars = input.toCharArray();
		char[] replaceChars = replace.toCharArray();

		int startPos = 0;
		int targetLen = target.length();
		StringBuffer buf = new StringBuffer(chars.length);
		// append the beginning
		buf.append(chars, startPos, pos - startPos);
		buf.append(replaceChars);

		startPos = pos + targetLen;
		for (;;) {
			pos = input.indexOf(target, startPos);

			if (pos <= 0) {
				break;
			}
			buf.append(chars, startPos, pos - startPos).append(replaceChars);

			startPos = pos + targetLen;
		}

		buf.append(chars, startPos, chars.length - startPos);
		return buf.toString();
	}

	// ////////////////////////////////// Private Methods //////////////////////

	/**
	 * Checks if character is CJK
	 */
	private static boolean isCjkChar(char c) {

		UnicodeBlock unicodeBlock = UnicodeBlock.of(c);
		if (unicodeBlock == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
				|| unicodeBlock == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
				|| unicodeBlock == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
				|| unicodeBlock == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
				|| unicodeBlock == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
				|| unicodeBlock == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
				|| unicodeBlock == UnicodeBlock.GENERAL_PUNCTUATION) {
			return true;
		}

		return false;

	}

}
