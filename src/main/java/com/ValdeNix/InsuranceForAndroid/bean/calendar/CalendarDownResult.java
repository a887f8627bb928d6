/*
 * Models a response holding a task id and the list of CalendarBean events it carries.
 */
package com.ValdeNix.InsuranceForAndroid.bean.calendar;

import java.util.List;

public class CalendarDownResult extends CalendarBaseResult{

    public BodyBean body;

    public static class BodyBean {

        public String taskId;
        public List<CalendarBean> dataList;

    }
}
