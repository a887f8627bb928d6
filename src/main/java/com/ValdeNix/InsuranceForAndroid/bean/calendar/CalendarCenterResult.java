/*
 * Models a calendar overview response. The body gives the month, a switch flag, a timeline URL and
 * scheduleData. Its dataList holds one entry per day, and each day has its own planList of entries
 * with times, address, type and colour.
 */
package com.ValdeNix.InsuranceForAndroid.bean.calendar;

import java.util.List;

public class CalendarCenterResult extends CalendarBaseResult {

    public BodyBean body;

    public static class BodyBean {

        public String bizMonth;
        public ScheduleDataBean scheduleData;
        public String switchFlag;
        public String timelineIndexUrl;

        public static class ScheduleDataBean {
            public List<TypeListBean> dataList;

            public static class TypeListBean {

                public String day;
                public String dayOfWeek;
                public String label;
                public String isHoliday;
                /**
                 * This is an int rather than a String, so it is 0 whenever it is never assigned,
                 * and the same holds for colour below.
                 */
                public int selected;
                public String detailUrl;
                public List<PlanListBean> planList;

                public static class PlanListBean {

                    public String name;
                    public String type;
                    public String address;
                    public String isCreator;
                    public String isCheck;
                    public String startTime;
                    public String endTime;
                    public int colour;
                    public String id;
                }
            }
        }
    }
}
