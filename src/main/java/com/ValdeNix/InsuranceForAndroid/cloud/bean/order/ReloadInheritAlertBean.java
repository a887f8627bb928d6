package com.ValdeNix.InsuranceForAndroid.cloud.bean.order;

/**
 * 功能描述：重载续保提醒
 */
public class ReloadInheritAlertBean {

}
