/*
 * Three string fields, each null until assigned, with no constructor logic.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.record;

/**
 * 功能说明：接收步骤消息
 **/
public class StepInfoIMBean {

    public String ocrFlag;
    public String speechFlag;
    public String title;
}
