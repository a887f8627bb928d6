/*
 * Reads the birthday out of an 18-digit resident identity number (digits 7-14 are yyyyMMdd) and
 * tells whether today lies within 10 days from this year's birthday (the birthday itself counts
 * as day 0).
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import android.text.TextUtils;

import java.util.Calendar;

public class IdCardUtils {

    public static boolean isLimitCurrent10Day(String idCard) {
        if (TextUtils.isEmpty(idCard) || idCard.length() != 18) {
            return false;
        }
        int month;
        int day;
        try {
            month = Integer.parseInt(idCard.substring(10, 12));
            day = Integer.parseInt(idCard.substring(12, 14));
        } catch (NumberFormatException e) {
            return false;
        }
        Calendar today = Calendar.getInstance();
        Calendar birthday = Calendar.getInstance();
        birthday.clear();
        birthday.set(today.get(Calendar.YEAR), month - 1, day);
        Calendar start = (Calendar) today.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        long days = (start.getTimeInMillis() - birthday.getTimeInMillis()) / (24L * 60 * 60 * 1000);
        return days >= 0 && days <= 10;
    }
}
