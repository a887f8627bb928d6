/*
 * Wraps a calendar download reply: on top of BaseResult it carries a datas object with a task id
 * and the list of CalendarBean events, shaped as in the sample JSON below.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.calendar;

import com.valdenix.net.beans.BaseResult;

import java.util.List;

public class CalendarDownResult extends BaseResult{


    /**
     * datas : {"dataList":[{"appEventId":"string","appAccountId":"string","eventTitle":"string","eventStartTime":"2018-01-24 12:00:00","eventEndTime":"string","eventDuration":"string","eventAllDay":"0","eventLocationText":"string","eventDescText":"string","eventDescUrl":"string","eventRule":"string","eventRuleDate":"string","appAccountName":"string","appAccountType":"string","serverEventId":"string","notifyTimeList":[0]}],"taskId":"string"}
     */

    public DataBean datas;


    /**
     * Neither field has an initializer, so both stay null when the reply leaves them out; taskId
     * comes back together with the batch of events in dataList.
     */
    public static class DataBean {
        /**
         * dataList : [{"appEventId":"string","appAccountId":"string","eventTitle":"string","eventStartTime":"2018-01-24 12:00:00","eventEndTime":"string","eventDuration":"string","eventAllDay":"0","eventLocationText":"string","eventDescText":"string","eventDescUrl":"string","eventRule":"string","eventRuleDate":"string","appAccountName":"string","appAccountType":"string","serverEventId":"string","notifyTimeList":[0]}]
         * taskId : string
         */

        public String taskId;
        public List<CalendarBean> dataList;


    }
}
