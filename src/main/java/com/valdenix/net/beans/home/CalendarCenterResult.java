/*
 * Month strip of the centre calendar.
 */
package com.valdenix.net.beans.home;

import com.valdenix.net.beans.BaseResult;
import java.util.List;

/**
 * Calendar month for the centre page: datas names the business month and lists each day with its
 * weekday, holiday flag and that day's titled entries with start times.
 */
public class CalendarCenterResult extends BaseResult {
    public DatasBean datas;
    public static class DatasBean {
        public String bizMonth;
        public List<DateListVOSBean> dateListVOS;
        public static class DateListVOSBean {
            public String date;
            public String dayOfWeek;
            public String isHoliday;
            /**
             * An int, unlike the string isHoliday beside it.
             */
            public int selected;
            public List<DateListBean> dateList;
            public static class DateListBean {
                public String startTime;
                public String title;
                public int typeColor;
            }
        }
    }
}
