package com.ValdeNix.InsuranceForAndroid.bean.cameravideo;

/**
 * 录制完成事件实体
 */

public class RecordFinishEvent {
    //不需要参数，代表单纯事件
}
