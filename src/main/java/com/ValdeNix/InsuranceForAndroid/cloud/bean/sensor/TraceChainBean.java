/*
 * Builds one trace-chain record at construction: trace and span ids are reused when given or newly
 * generated when empty, the parent id and title are taken as passed, and the trigger time is
 * stamped from the current clock. Event name, terminal and module are fixed text, while the
 * referer fields stay empty for the caller.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.valdenix.baselibrary.utils.StringUtil;

/**
 * Description  : 跟踪上报
 * Package Name : com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor
 */

public class TraceChainBean {

    public String traceId;
    public String spanId;
    public String parentId;

    public String viewEventName;
    public String triggerTime;
    public String title;
    public String access;
    public String sourceModule;

    public String refererMoude;
    public String refererAssemblyName;
    public String refererTitle;
    public String refererSource;


    /**
     * All twelve fields are blanked first; the id, name, time, title, terminal and module fields
     * are then overwritten below.
     */
    public TraceChainBean(String traceId,String spanId,String parentId,String title) {
        this.traceId = "";
        this.spanId = "";
        this.parentId = "";
        this.viewEventName = "";
        this.triggerTime = "";
        this.title = "";
        this.refererMoude = "";
        this.refererAssemblyName = "";
        this.refererTitle = "";
        this.refererSource = "";
        this.access = "";
        this.sourceModule = "";

        // 未传入时生成新的 id
        this.traceId =  (StringUtil.isEmpty(traceId)) ? StringUtil.getUUID() : traceId;
        // Same rule as the trace id: an empty or missing span id gets a fresh value from
        // StringUtil.getUUID.
        this.spanId =  (StringUtil.isEmpty(spanId)) ? StringUtil.getUUID() : spanId;
        // Stored as passed, with no empty check, so a null argument leaves the field null despite
        // the blank default above; the same holds for title.
        this.parentId = parentId;
        this.viewEventName = "traceChain";
        // Uses a colon, not a dot, before the milliseconds, so a time of 9:05:07 and 42 ms is
        // written as "09:05:07:042".
        this.triggerTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
        this.title = title;
        this.access = "APP";
        this.sourceModule = "快保";
    }
}
