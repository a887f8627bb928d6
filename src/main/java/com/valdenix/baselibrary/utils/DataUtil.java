/*
 * Formats the current time, converts date strings into another pattern, shifts the current date by
 * months, builds today's start and end timestamps, and turns second counts into clock-style
 * strings. Each call builds its own SimpleDateFormat, so no formatter is shared between threads.
 * Empty input and parse failures return an empty string.
 */
package com.valdenix.baselibrary.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DataUtil {
    public static String getCurrentTimeStr() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
    }

    public static String getCurrentTimeStr(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    public static String simpleData(String pattern, String utc_data) {
        if (TextUtils.isEmpty(utc_data)) {
            return "";
        }
        try {
            // The input is read as year-month-day and reformatted with the caller's pattern in the
            // default time zone; text that cannot be parsed returns an empty string.
            SimpleDateFormat utcSdtf = new SimpleDateFormat("yyyy-MM-dd");
            Date utcDate = utcSdtf.parse(utc_data);
            SimpleDateFormat localSdtf = new SimpleDateFormat(pattern);
            return localSdtf.format(utcDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String simpleData(String pattern1, String pattern, String utc_data) {
        if (TextUtils.isEmpty(utc_data)) {
            return "";
        }
        try {
            SimpleDateFormat utcSdtf = new SimpleDateFormat(pattern1);
            Date utcDate = utcSdtf.parse(utc_data);
            SimpleDateFormat localSdtf = new SimpleDateFormat(pattern);
            return localSdtf.format(utcDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getMonthTime(String pattern, int count) {

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern); // 设置时间格式
            Calendar calendar = Calendar.getInstance(); // 获取当前日历
            // Negative counts move backwards, and Calendar clamps the day to the target month's
            // length, so day 31 moved one month into a 30-day month becomes day 30.
            calendar.add(Calendar.MONTH, count); // 月份加上count
            return sdf.format(calendar.getTime()); // 格式化得到的日期
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getTodayStartTime() {
        Calendar todayStart = Calendar.getInstance();
        todayStart.setTime(new Date());

        // Hour, minute, second and millisecond are all reset, so the result is midnight at the
        // start of the current day in the default time zone.
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        SimpleDateFormat inputDataf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        return inputDataf.format(todayStart.getTime());
    }

    public static String getTodayEndTime() {
        Calendar todayEnd = Calendar.getInstance();
        todayEnd.setTime(new Date());

        todayEnd.set(Calendar.HOUR_OF_DAY, 23);
        todayEnd.set(Calendar.MINUTE, 59);
        todayEnd.set(Calendar.SECOND, 59);
        todayEnd.set(Calendar.MILLISECOND, 999);
        SimpleDateFormat inputDataf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return inputDataf.format(todayEnd.getTime());
    }

    public static String secToTime(int time) {
        StringBuffer sb = new StringBuffer();

        // Hours are not capped. For example, 3725 seconds gives 1 hour, then 125 seconds remain,
        // giving 2 minutes, then 5 seconds, producing 01:02:05. Each part under 10 gets a leading
        // zero.
        sb.append(time / 3600 < 10 ? "0" : "").append(time / 3600).append(":");
        time = time % 3600;
        sb.append(time / 60 < 10 ? "0" : "").append(time / 60).append(":");
        time = time % 60;
        sb.append(time < 10 ? "0" : "").append(time);

        return sb.toString();
    }

    public static String secToMinTime(int time) {
        StringBuffer sb = new StringBuffer();

        // Minutes are not carried into hours, so 3725 seconds gives 62:05.
        sb.append(time / 60 < 10 ? "0" : "").append(time / 60).append(":");
        time = time % 60;
        sb.append(time < 10 ? "0" : "").append(time);

        return sb.toString();
    }
}
