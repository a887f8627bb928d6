/*
 * Holds one calendar event as plain public fields that are exchanged as JSON in calendar replies.
 * All values except notifyTimeList are strings, so the code that reads them parses the times,
 * durations and flags.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.calendar;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class CalendarBean {
    public String appEventId;//日历id

    public String appAccountId;//账号id

    public String eventTitle;//日历标题

    public String eventStartTime;//开始时间

    public String eventEndTime;//结束时间

    public String eventDuration; //持续时长(格式P0Y0M7DT23H59M59S)

    public String eventAllDay;//是否为全天事件(0或1)

    public String eventLocationText;//活动地点文本描述

    public String eventDescText;//活动详情文本描述

    public String eventDescUrl;//活动关联的URL

    public String eventRule;//日历事件重复规则(D天/W周/M月/Y年)

    public String eventRuleDate;//日历事件重复日期(日期用逗号连接)

    public String appAccountName;//账户名(用于标识用户的数据来源)

    public String appAccountType;//账户类型,定长10位,首位为0标识手机日历，1标识网络上传端日历

    public String serverEventId;//H5端事件id(用于端间事件同步)

    /**
     * Starts as an empty list, not null; each entry is a reminder instant in milliseconds.
     */
    public List<Long> notifyTimeList=new ArrayList<>();//提醒时间的毫秒值


    /**
     * Appends the URL right after the text with no separator, so "abc" and "xyz" give "abcxyz"; an
     * empty or null part is skipped, and if both are missing the result is "", never null.
     */
    public String getEventDescText() {
        if (TextUtils.isEmpty(eventDescText)){
            if (TextUtils.isEmpty(eventDescUrl)){
                return "";
            }else {
                return eventDescUrl;
            }
        }else {
            if (TextUtils.isEmpty(eventDescUrl)){
                return eventDescText;
            }else {
                return eventDescText.concat(eventDescUrl);
            }
        }
    }
}
