/*
 * Turns "yyyy-MM-dd HH:mm:ss" timestamps into relative Chinese labels, and millisecond durations
 * into clock strings. friendlyTime parses through parseDateTime, then picks a label from the local
 * calendar date or the whole-day difference. Both methods share the two static formatters.
 */
package com.valdenix.polyvcourse.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PolyvTimeUtils {
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * A text that doesn't match the pattern yields null rather than an exception, which
     * friendlyTime turns into "Unknown".
     */
    public static Date parseDateTime(String dateTime) {
        Date result = null;
        try {
            result = dateTimeFormat.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String friendlyTime(String postedTime) {
        String result;
        Date postedDate = parseDateTime(postedTime);
        if (postedDate == null) {
            return "Unknown";
        }
        Calendar calendarToday = Calendar.getInstance();
        // Same local calendar date, so the label counts elapsed hours, or minutes when under an
        // hour.
        if (dateFormat.format(calendarToday.getTime()).equals(dateFormat.format(postedDate))) {
            // Example: posted 40 minutes ago gives 2,400,000 / 3,600,000 = 0, so the minute branch
            // prints "40分钟前".
            long span = (calendarToday.getTimeInMillis() - postedDate.getTime()) / 3600000;
            if (span == 0) {
                // The floor of 1 means anything under a minute, or slightly in the future, shows
                // "1分钟前".
                span = Math.max((calendarToday.getTimeInMillis() - postedDate.getTime()) / 60000, 1L);
                result = span + "分钟前";
            } else {
                result = span + "小时前";
            }
        } else {
            // Days are counted on local midnights, by shifting each instant by its zone offset. A
            // diff of 0 is still handled by the next branch.
            int diff = (int) (((calendarToday.getTimeInMillis() + calendarToday.getTimeZone().getOffset(calendarToday.getTimeInMillis())) / 86400000) - ((postedDate.getTime() + calendarToday.getTimeZone().getOffset(postedDate.getTime())) / 86400000));
            if (diff == 0) {
                long span = (calendarToday.getTimeInMillis() - postedDate.getTime()) / 3600000;
                if (span == 0) {
                    span = Math.max((calendarToday.getTimeInMillis() - postedDate.getTime()) / 60000, 1L);
                    result = span + "分钟前";
                } else {
                    result = span + "小时前";
                }
            } else if (diff == 1) {
                result = "昨天";
            } else if (diff == 2) {
                result = "前天";
            } else if (diff > 2 && diff <= 5) {
                // Example: diff 4 gives "4天前"; from diff 6 on, the plain date is shown.
                result = diff + "天前";
            } else if (diff > 5) {
                result = dateFormat.format(postedDate);
            } else {
                // Only a negative diff, meaning a post time on a later day, reaches here.
                result = "";
            }
        }
        return result;
    }

    /**
     * 单位：毫秒
     */
    public static String generateTime(long time) {
        return generateTime(time, false);
    }

    /**
     * 单位：毫秒 onlyMinute 为true或时长满一小时时返回时:分:秒，否则返回分:秒
     */
    public static String generateTime(long time, boolean onlyMinute) {
        // Negative input is clamped to zero. Example: 3,725,000 ms gives 3725 s, so "01:02:05".
        int totalSeconds = (int) (Math.max(0, time) / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return onlyMinute || hours > 0 ? String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds) : String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
}
