/*
 * Turns Chinese text into pinyin, either full syllables or first letters, with pinyin4j. Only the
 * first reading of a character with several readings is used.
 */
package com.pelnotra.icodestar.qiuyou.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Chinese-spelling util
 */
public class PinyinUtil {

    /**
     * 获取汉字串拼音，非汉字字符不变
     * 
     * @param str
     *   汉字串
     * @return 汉语拼音
     */
    public static String toPinyin(String str) {

        char[] ch = str.toCharArray();
        String[] py = new String[ch.length]; //汉语字符拼音
        String result = ""; //转换结果

        //输出格式
        HanyuPinyinOutputFormat of = new HanyuPinyinOutputFormat();
        of.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        of.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // Output is lowercase without tone marks, with ü written as "v".
        of.setVCharType(HanyuPinyinVCharType.WITH_V);

        for (char c : ch) {
            try {
                // Only characters from U+4E00 to U+9FA5 are converted. Others are copied, so "a中"
                // gives "a" plus the pinyin of 中, for example "azhong".
                if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {

                    py = PinyinHelper.toHanyuPinyinStringArray(c, of);
                    // A Chinese character with no pinyin result is dropped from the output.
                    if (py != null && py[0] != null) {
                        result += py[0];
                    }
                }
                else {
                    result += Character.toString(c);
                }
            }
            catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
                // A format error stops the loop and returns the text converted so far.
                break;
            }
        }

        return result;
    }

    /**
     * get the initial of each word
     * 
     * @param str
     *   汉字串
     * @return 首字拼音首字母
     */
    public static String toPinyinInitials(String str) {

        String result = "";

        // Unlike toPinyin, this checks no range. Any character for which pinyin4j returns an array
        // contributes the first letter of its first reading, and the rest are kept, so "中a" gives
        // "za".
        for (int index = 0; index < str.length(); index++) {

            char tempChar = str.charAt(index);
            //获取拼音
            String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(tempChar);
            if (pinyin != null) {
                //首字拼音的首字母 
                result += pinyin[0].charAt(0);
            }
            else {
                //非中文字符保持不变
                result += tempChar;
            }
        }

        return result;
    }
}
