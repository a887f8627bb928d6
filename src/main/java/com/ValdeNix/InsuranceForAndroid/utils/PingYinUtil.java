/*
 * Turns a name into lower-case pinyin without tones ("张三" -> "zhangsan") for sorting and letter
 * indexing; characters that are not Chinese are kept as they are.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PingYinUtil {

    /**
     * inputString must not be null, since trim() is called on it first. Leading and trailing
     * whitespace is dropped, while inner spaces are kept.
     */
    public static String getPingYin(String inputString) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // ü is written as "v", so "女" becomes "nv" instead of a non-ASCII letter.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder output = new StringBuilder();
        for (char c : inputString.trim().toCharArray()) {
            String[] pinyins = null;
            // Only characters in the basic CJK range U+4E00 to U+9FA5 are looked up. Letters,
            // digits and other symbols skip the lookup and are appended unchanged.
            if (Character.toString(c).matches("[\\u4E00-\\u9FA5]")) {
                try {
                    pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination ignored) {
                }
            }
            if (pinyins != null && pinyins.length > 0) {
                // For characters with several readings, only the first reading pinyin4j returns is
                // used, so the result may not match how the character is read in the name.
                output.append(pinyins[0]);
            } else {
                output.append(c);
            }
        }
        return output.toString();
    }
}
