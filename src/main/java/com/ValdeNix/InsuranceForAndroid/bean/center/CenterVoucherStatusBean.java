/*
 * Holds a single body string, with no status or message.
 */
package com.ValdeNix.InsuranceForAndroid.bean.center;

/**
 * 用户中心——代金券状态实体类
 */

public class CenterVoucherStatusBean {

    public String body;

}
