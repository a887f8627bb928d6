/*
 * Holds a study-statistics response and turns its minute and count values, kept as numeric
 * strings, into display text. getTotalTime and getCurrentMonthTotalTime(Context) split minutes
 * into parts and pass them to the private getSpannableString. That method picks a layout from
 * which parts are zero and enlarges each number to 20dp through Util.dp2px, leaving the unit text
 * at normal size. The smaller getters append one unit and enlarge the leading value. Parsing uses
 * Integer.valueOf, so a null or non-numeric minute field throws NumberFormatException.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import com.ValdeNix.InsuranceForAndroid.utils.Util;

public class MyStudyTopDataResult {

    public BodyBean body;

    public static class BodyBean {

        /**
         * Minutes in the current month; both getCurrentMonthTotalTime forms divide it by 60, so it
         * must be an integer string.
         */
        public String currentMonthTotalTime;
        public String totalDays;
        public String totalExams;
        public String totalTime;
        public String totalViewCourseNum;
        public String todayTotalTime;
        public String weekViewTime;
        public String recentTotalCourse;
        public String learnDataTips;


        /**
         * Parses totalTime three times and splits it by 1440 minutes per day. For 1565: day =
         * 1565/1440 = 1, hour = (1565%1440)/60 = 125/60 = 2, minute = 125%60 = 5. The result is
         * "1天 2小时 5分钟" with 1, 2 and 5 enlarged.
         */
        public CharSequence getTotalTime(Context context){
            int day=Integer.valueOf(totalTime)/(24*60);
            int hour=Integer.valueOf(totalTime)%(24*60) /60;
            int minute=Integer.valueOf(totalTime)%(24*60) %60;
            return getSpannableString(context,day,hour,minute);

        }

        public CharSequence getTodayTotalTime(Context context){
            // The span covers only the original characters, so "35" becomes "35分钟" with indices 0
            // to 2 enlarged. A null value builds "null分钟", then throws NullPointerException at
            // length().
            String todayTotal = todayTotalTime+"分钟";
            SpannableString str = new SpannableString(todayTotal);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(Util.dp2px(context,20));
            str.setSpan(span,0,todayTotalTime.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return str;

        }
        public CharSequence getWeekViewTime(Context context){
            // The local variable shadows the field, so this.weekViewTime names the raw value.
            // String.valueOf turns null into "null", so a null field yields "null分钟" with those
            // four characters enlarged instead of throwing.
            String weekViewTime = String.valueOf(this.weekViewTime)+"分钟";
            SpannableString str = new SpannableString(weekViewTime);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(Util.dp2px(context,20));
            str.setSpan(span,0,String.valueOf(this.weekViewTime).length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return str;

        }

        public CharSequence getTotalViewCourseNum(Context context) {
            // Same pattern as the minute getters, with the unit 节; a null count throws at
            // length().
            String totalViewCourse = totalViewCourseNum+"节";
            SpannableString str = new SpannableString(totalViewCourse);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(Util.dp2px(context,20));
            str.setSpan(span,0,totalViewCourseNum.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return str;
        }

        /**
         * Plain-text form without spans. 130 gives hour 2 and minute 10, so the hours clause is
         * included; 45 gives hour 0, so the text starts "本月听课45分钟". With nonzero hours the minutes
         * always appear, even as 0.
         */
        public String getCurrentMonthTotalTime(){
            int hour=Integer.valueOf(currentMonthTotalTime)/60;
            int minute=Integer.valueOf(currentMonthTotalTime)%60;


            if(hour != 0){
                return "本月听课"+String.valueOf(hour)+"小时"+String.valueOf(minute)+"分钟，查看学习数据";
            }else {
                return "本月听课"+String.valueOf(minute)+"分钟，查看学习数据";
            }
        }



        /**
         * Passes day 0, so getSpannableString never takes a day branch and hours may exceed 23:
         * 1500 minutes gives hour 25, minute 0 and the text "25小时".
         */
        public CharSequence getCurrentMonthTotalTime(Context context){
            int hour=Integer.valueOf(currentMonthTotalTime)/60;
            int minute=Integer.valueOf(currentMonthTotalTime)%60;

            return getSpannableString(context,0,hour,minute);

        }

        /**
         * Chooses one of six layouts from which of day, hour and minute are zero. With a nonzero
         * day and remaining minutes, the hour shows even when 0: 1, 0, 5 gives "1天 0小时 5分钟". All
         * zeros give "0分钟". Each number gets its own AbsoluteSizeSpan, because setSpan with an
         * already attached object moves it rather than adding a second span.
         */
        private SpannableString getSpannableString(Context context,int day,int hour,int minute){
            SpannableString str;
            if(day!=0){
                if(minute!=0){
                    String s= String.valueOf(day).concat("天 ").concat(String.valueOf(hour)).concat("小时 ").concat(String.valueOf(minute)).concat("分钟");
                    str = new SpannableString(s);
                    AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(Util.dp2px(context,20));
                    AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(Util.dp2px(context,20));
                    AbsoluteSizeSpan span3 = new AbsoluteSizeSpan(Util.dp2px(context,20));

                    str.setSpan(span1,0,String.valueOf(day).length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    // Hour digits start after the day digits plus the two characters "天 ": for day
                    // 12 and hour 3 the span runs from 4 to 5.
                    str.setSpan(span2,String.valueOf(day).length()+2,String.valueOf(day).length()+2+String.valueOf(hour).length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    // Minute digits are found from the end: the text ends with the two characters
                    // "分钟", so the span runs from length-2-digits to length-2.
                    str.setSpan(span3,s.length()-2-String.valueOf(minute).length(),s.length()-2,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    return str;
                }else {
                    if (hour != 0){
                        String s= String.valueOf(day).concat("天 ").concat(String.valueOf(hour)).concat("小时");
                        str = new SpannableString(s);
                        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(Util.dp2px(context,20));
                        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(Util.dp2px(context,20));
                        str.setSpan(span1,0,String.valueOf(day).length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        str.setSpan(span2,s.length()-2-String.valueOf(hour).length(),s.length()-2,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        return str;
                    }else{
                        String s= String.valueOf(day).concat("天");
                        str = new SpannableString(s);
                        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(Util.dp2px(context,20));
                        str.setSpan(span1,0,String.valueOf(day).length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        return str;
                    }
                }
            }else {
                if (hour != 0){
                    if(minute!=0){
                        String s= String.valueOf(hour).concat("小时 ").concat(String.valueOf(minute)).concat("分钟");
                        str = new SpannableString(s);
                        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(Util.dp2px(context,20));
                        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(Util.dp2px(context,20));
                        str.setSpan(span1,0,String.valueOf(hour).length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        str.setSpan(span2,s.length()-2-String.valueOf(minute).length(),s.length()-2,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        return str;
                    }else{
                        String s= String.valueOf(hour).concat("小时");
                        str = new SpannableString(s);
                        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(Util.dp2px(context,20));
                        str.setSpan(span1,0,String.valueOf(hour).length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        return str;
                    }
                }else {
                    String s= String.valueOf(minute).concat("分钟");
                    str = new SpannableString(s);
                    AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(Util.dp2px(context,20));
                    str.setSpan(span1,0,String.valueOf(minute).length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    return str;
                }

            }
        }


    }
}
