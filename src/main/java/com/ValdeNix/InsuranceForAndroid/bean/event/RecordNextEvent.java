/*
 * Field-free event object: record the next item, close this page and refresh the list.
 */
package com.ValdeNix.InsuranceForAndroid.bean.event;

/**
 * Description: 成长-点击录制下一项(关闭本页面,录制上一页弹窗,需刷列表)
 */
public class RecordNextEvent {
    public RecordNextEvent(){}
}
