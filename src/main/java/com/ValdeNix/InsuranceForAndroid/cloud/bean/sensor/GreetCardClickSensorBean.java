/*
 * Carries the fields of a greeting-card click report; the constructor leaves no field null, fixing
 * module and terminal text and leaving title, source and clicked element empty.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor;

/**
 * Description  : 贺卡点击上报
 * Package Name : com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor
 */

public class GreetCardClickSensorBean {

    public String title;
    public String refererSource;//来源
    public String elementName;//点击的元素
    public String sourceModule;
    public String access;

    /**
     * The caller fills title, refererSource and elementName after construction.
     */
    public GreetCardClickSensorBean() {
        this.title = "";
        this.refererSource = "";
        this.elementName = "";
        this.sourceModule = "贺卡";
        this.access = "Android";
    }
}
