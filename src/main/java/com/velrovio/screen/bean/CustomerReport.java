/*
 * Plain data holder for one class-session report entry, with public string fields and no
 * behaviour.
 */
package com.velrovio.screen.bean;

public class CustomerReport {

    /**
     * 上课ID
     */
    public String recordId;
    /**
     * 客户ID
     */
    public String hostCustomerId;
    /**
     * 客户姓名
     */
    public String customerName;
    /**
     * 上课日期
     */
    public String recordDate;
    /**
     * 主持人经纪人代码
     */
    public String hostAgentCode;

}
