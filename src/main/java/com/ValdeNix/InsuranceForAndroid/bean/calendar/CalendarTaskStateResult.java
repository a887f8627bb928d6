/*
 * Models a response reporting a task's status code and status message for a given task id.
 */
package com.ValdeNix.InsuranceForAndroid.bean.calendar;

public class CalendarTaskStateResult extends CalendarBaseResult {

    public BodyBean body;

    public static class BodyBean {

        public String taskId;
        public String taskStsCode;
        public String taskStsMsg;
    }
}
