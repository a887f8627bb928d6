/*
 * Small string helpers: a blank-page URL check, null-tolerant joining, coloured download-status
 * text, turning null-like values into empty strings, and formatting a count of seconds as minutes
 * and seconds.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.conf.ApplicationConf;

public class StringUtil {
    public static boolean equalsAboutBlahk(String htmlUrl) {
        // TextUtils.equals accepts null, so a null URL just returns false.
        return TextUtils.equals("about:blank", htmlUrl);
    }

    /**
     * Returns null for a null array. A null element adds nothing but still gets its separator, so
     * {"a", null, "b"} with ',' gives "a,,b".
     */
    public static String join(Object[] array, char separator) {
        if (array == null) {
            return null;
        }
        final StringBuilder buf = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                buf.append(separator);
            }
            if (array[i] != null) {
                buf.append(array[i]);
            }
        }
        return buf.toString();
    }

    public static SpannableString getDownloanProgress(String pogress) {
        if (TextUtils.isEmpty(pogress)) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(pogress);
        // The markers are checked in this order, so a status that contains both a finished marker
        // and a caching marker gets the all-gray style. A status that matches none gets no span.
        if (pogress.contains("已完成") || pogress.contains("已暂停")) {
            spannableString.setSpan(new ForegroundColorSpan(ApplicationConf.getInstance().getResources().getColor(R.color.black_9)), 0, pogress.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (pogress.contains("缓存中")) {
            // Colours exactly the first three characters red and the rest gray, so the red part
            // lines up with the marker only when the text starts with it.
            spannableString.setSpan(new ForegroundColorSpan(ApplicationConf.getInstance().getResources().getColor(R.color.red_f95454)), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ApplicationConf.getInstance().getResources().getColor(R.color.black_9)), 3, pogress.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (pogress.contains("下载失败")) {
            spannableString.setSpan(new ForegroundColorSpan(ApplicationConf.getInstance().getResources().getColor(R.color.black_9)), 0, pogress.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    public static String secureStr(String str) {
        // The literal text "null" is treated like an empty value.
        if (TextUtils.isEmpty(str) || TextUtils.equals("null", str)) {
            return "";
        } else {
            return str;
        }
    }

    /**
     * @param time  单位：秒
     */
    public static String longTimeToString(long time) {
        String s;
        // Uses integer division: 125 gives minute 2 and second 5, so "2`5``"; 45 gives "45``" with
        // no minute part.
        long minute = time/60;
        long second = time - minute*60;
        if (minute == 0){
            s = second + "``";
            return s;
        }
        s = minute +"`"+ second +"``";
        return s;
    }
}
