/*
 * Date and time helpers for calendar display, formatting, parsing and interval checks. Methods
 * without a string argument read the current time through Calendar or Date in the device's default
 * zone. The string variants first parse fixed patterns such as yyyy-MM-dd or yyyy-MM. Each call
 * builds its own SimpleDateFormat, so no formatter is shared between threads. Most parse failures
 * are swallowed and mapped to a fallback (0, 1, null or an empty string) that differs per method,
 * so callers must know which fallback applies.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import com.valdenix.baselibrary.utils.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {

    public static String getCurrentYearAndMonth() {

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1 for display.
        int month =calendar.get(Calendar.MONTH) +1;

        String monthString = year + "年" + month + "月";
        return monthString;
    }

    //获取当月最后一天
    public static int getCurrentMonthLastDay()
    {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);//把日期设置为当月第一天
        // roll changes only the day field and wraps inside the month, so rolling back from day 1
        // lands on the last day (28 in a non-leap February) without moving to the previous month.
        calendar.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        int maxDate = calendar.get(Calendar.DATE);
        return maxDate;
    }

    //获取当月第一天是星期几
    public static int getFirstDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar day-of-week constant: 1 for Sunday through 7 for Saturday.
        int w = calendar.get(Calendar.DAY_OF_WEEK);
        return w;
    }

    public static int getCurrentDayInMonth() {
        Calendar calendar = Calendar.getInstance();
        int d = calendar.get(Calendar.DATE);
        return d;
    }

    /**
     * 获取当前日期 (yyyyMMdd)
     */
    public static String getTodayTime() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    /**
     * 获取 月日 时间
     */
    public static String getMonthDayTime() {
        String time = new SimpleDateFormat("MMdd").format(System.currentTimeMillis());
        return time;
    }

    /**
     * 获取 年 时间
     */
    public static String getYearTime() {
        String time = new SimpleDateFormat("yyyy").format(System.currentTimeMillis());
        return time;
    }

    /**
     * 时间格式转换
     * @param secondTime 毫秒数
     */
    public static String secondToTime(long secondTime) {
        // The input is in milliseconds, as the unit constants show. Example: 3,725,000 ms gives
        // day 0, hour 1, minute 2, second 5 and returns 01:02:05, while 5,000 ms returns 00:05.
        long ss = 1000;
        long mi = ss * 60;
        long hh = mi * 60;
        long dd = hh * 24;

        long day = secondTime / dd;
        long hour = (secondTime - day * dd) / hh;
        long minute = (secondTime - day * dd - hour * hh) / mi;
        long second = (secondTime - day * dd - hour * hh - minute * mi) / ss;

        String stringDay = String.valueOf(day);
        String stringHour = String.valueOf(hour);
        String stringMinute = String.valueOf(minute);
        String stringSecond = String.valueOf(second);

        // Only values 0 to 9 get a leading zero; negative parts keep their sign and are not
        // padded.
        if (10 > day && 0 <= day) {
            stringDay = "" + "0" + day;
        }

        if (10 > hour && 0 <= hour) {
            stringHour = "" + "0" + hour;
        }

        if (10 > minute && 0 <= minute) {
            stringMinute = "" + "0" + minute;
        }

        if (10 > second && 0 <= second) {
            stringSecond = "" + "0" + second;
        }

        // Leading zero-valued units are dropped, but seconds always come with at least a minutes
        // field, as in 00:ss.
        if (0 < day) {
            return stringDay + ":" + stringHour + ":" + stringMinute + ":" + stringSecond;
        } else if (0 < hour) {
            return stringHour + ":" + stringMinute + ":" + stringSecond;

        } else if (0 < minute) {
            return stringMinute + ":" + stringSecond;

        } else {
            return "00:" + stringSecond;
        }
    }

    public static String getDateStr(Date date,String format) {

        try {

            // A null or empty format falls back to yyyy-MM-dd HH:mm:ss.
            if (format == null || format.isEmpty()) {
                format = "yyyy-MM-dd HH:mm:ss";
            }

            SimpleDateFormat df = new SimpleDateFormat(format);

            return df.format(date);

        } catch (Exception e) {
            // On failure the exception message, which may be null, is returned in place of a date
            // string.
            return e.getMessage();
        }
    }

    public static Date parseServerTime(String time, String patten) {

        if (patten == null || patten.isEmpty()) {
            patten = "yyyy-MM-dd HH:mm:ss";
        }

        // Parses as UTC+8 whatever the device zone is, so the same text gives the same instant on
        // every device; on failure an empty message is logged and null is returned.
        SimpleDateFormat sdf = new SimpleDateFormat(patten, Locale.CHINESE);

        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        Date d = null;
        try {
            d = sdf.parse(time);
        } catch (Exception e) {
            LogUtil.e("TAG","");
        }

        if (d != null) {
            return d;
        }

        return null;
    }

    /**
     * 将指定时间字符串转换成 Date 对象
     */
    public static Date getDateWithString(String time, String patten) {
        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat(patten);
        try {
            // Returns null when parsing fails; a null pattern makes the constructor above throw
            // before the try is reached.
            date =sdf.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 当前系统时间是否在指定的时间区间内
     */
    public static boolean currentIsInTimeInterval(String startTime, String endTime) {

        long currentTime = 0;//系统当前时间
        long startMlls = 0;//开始时间
        long endMlls = 0;//结束时间

        Date currentDate = new Date();
        currentTime = currentDate.getTime();
        startMlls = getTimeToMillis(startTime, "yyyy-MM-dd HH:mm:ss");
        endMlls = getTimeToMillis(endTime, "yyyy-MM-dd HH:mm:ss");

        // Both bounds are exclusive. An unparseable start becomes 0 and leaves only the end check;
        // an unparseable end becomes 0 and makes the result always false.
        if ((currentTime > startMlls) && (currentTime < endMlls)) {
            return true;
        } else {
            return false;
        }
    }

    public static long getTimeToMillis(String timeStr, String pattren) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattren);
        long mills = 0;
        try {
            Date date = sdf.parse(timeStr);
            // A ParseException leaves mills at 0, which callers cannot tell apart from the epoch.
            mills = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mills;
    }

    public static int getDayWithTimeString(String timeStr) {
        String patten = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(patten);
        int day = 0;
        try {
            Date date = sdf.parse(timeStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Day of month 1 to 31 on success; 0 means parsing failed.
            day = calendar.get(Calendar.DATE);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return day;
    }

    /**
     * 判断是否为周末
     */
    public static boolean isWeekend(String timeStr) throws ParseException {
        String patten = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(patten);
        // Unlike the other parsing helpers, this one lets a ParseException reach the caller.
        Date date = sdf.parse(timeStr);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            return true;
        } else {
            return false;
        }
    }

    public static String getCurrentYearAndMonth(String timeStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date d = null;
        try {
            d = sdf.parse(timeStr);
            Calendar c = Calendar.getInstance();
            c.setTime(d);

            int year = c.get(Calendar.YEAR);
            int month =c.get(Calendar.MONTH) +1;

            String monthString = year + "年" + month + "月";
            return monthString;
        } catch (Exception e) {
            e.printStackTrace();

            return "";
        }
    }

    public static int getFirstDayOfMonth(String timeStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date d = null;
        try {
            d = sdf.parse(timeStr);
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            // Only year and month come from the string; the day is forced to 1 here.
            c.set(Calendar.DAY_OF_MONTH, 1);
            int w = c.get(Calendar.DAY_OF_WEEK);
            return w;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The fallback 1 equals Calendar.SUNDAY, so a bad string looks like a month that starts on
        // Sunday.
        return 1;
    }
}
