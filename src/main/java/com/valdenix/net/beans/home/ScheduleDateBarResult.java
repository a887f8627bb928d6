/*
 * Schedule strip of the home page: days with entries, to-do count and links.
 */
package com.valdenix.net.beans.home;

import com.valdenix.net.beans.BaseResult;
import java.util.List;

/**
 * Home schedule strip: datas lists days, each with entries giving a level, type code and title,
 * plus the to-do count, a time range and the schedule and to-do home addresses.
 */
public class ScheduleDateBarResult extends BaseResult {
    public DataBean datas;
    public static class DataBean {
        public List<ScheduleDateListDTO> scheduleDateList;
        public String todoCount;
        /**
         * Spelled starTime; field-name JSON binding fills it only from a key spelled the same way.
         */
        public String starTime;
        public String endTime;
        public String scheduleHomeUrl;
        public String todoHomeUrl;
        public static class ScheduleDateListDTO {
            public String date;
            public List<ScheduleListDTO> scheduleList;
            public static class ScheduleListDTO {
                public String level;
                public String typeCode;
                public String title;
            }
        }
    }
}
