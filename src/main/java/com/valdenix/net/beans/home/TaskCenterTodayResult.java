/*
 * Today's attendance of the task centre.
 */
package com.valdenix.net.beans.home;

import com.valdenix.net.beans.BaseResult;

/**
 * Today's task-centre figures: todayAttendance is an int, while weekAttendanceTimes comes as a
 * string.
 */
public class TaskCenterTodayResult extends BaseResult {
    public DatasDTO datas;
    public static class DatasDTO {
        public int todayAttendance;
        public String weekAttendanceTimes;
    }
}
