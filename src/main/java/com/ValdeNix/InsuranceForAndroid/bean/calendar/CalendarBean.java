/*
 * Describes one calendar event, with its ids, account, times and recurrence rule kept as strings
 * and its reminder times kept as a list of longs.
 */
package com.ValdeNix.InsuranceForAndroid.bean.calendar;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class CalendarBean {

    public String appEventId;
    public String serverEventId;
    public String eventTitle;
    public String eventDescText;
    public String eventDescUrl;
    public String eventLocationText;
    public String appAccountId;
    public String appAccountType;
    public String appAccountName;
    public String eventStartTime;
    public String eventEndTime;
    public String eventDuration;
    public String eventAllDay;
    public String eventRule;
    public String eventRuleDate;

    /**
     * Starts as an empty list rather than null, so callers can add to it or iterate it without a
     * null check.
     */
    public List<Long> notifyTimeList =  new ArrayList<>();

    // Description text followed by the description URL, skipping whichever is empty
    public String getEventDescText() {
        // TextUtils.isEmpty treats null as empty, so this never returns null; the parts are joined
        // with no separator, so "abc" and "def" give "abcdef".
        if(TextUtils.isEmpty(eventDescText)){
            return TextUtils.isEmpty(eventDescUrl)? "" : eventDescUrl;
        }else{
            return TextUtils.isEmpty(eventDescUrl)? eventDescText : eventDescText.concat(eventDescUrl);
        }
    }
}
