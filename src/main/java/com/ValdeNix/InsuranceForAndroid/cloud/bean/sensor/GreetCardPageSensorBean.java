/*
 * Carries the fields of a greeting-card page-open report; the constructor leaves no field null,
 * fixing module and terminal text and leaving the referer fields and title empty for the caller.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor;

/**
 * Description  : 贺卡页面打开上报
 * Package Name : com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor
 */

public class GreetCardPageSensorBean {

    public String title;
    public String sourceModule;
    public String access;
    public String refererAssemblyName;
    public String refererTitle;
    public String refererModule;
    public String refererSource;//来源

    public GreetCardPageSensorBean() {
        this.title = "";
        this.sourceModule = "贺卡";
        this.access = "Android";
        this.refererAssemblyName = "";
        this.refererTitle = "";
        this.refererModule = "";
        // Unlike the other referer fields and the click report's source, this one defaults to
        // "APP" rather than empty.
        this.refererSource = "APP";
    }
}
