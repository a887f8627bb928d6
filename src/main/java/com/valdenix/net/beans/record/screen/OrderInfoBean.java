/*
 * Carries an order's settings together with its people and location rules, as plain public fields
 * with no logic. Most flags and counts are Strings, so callers compare text codes. needSign and
 * orderPersonCnt are the only primitive fields and default to false and 0 when never set. Person
 * entries sit in userList, and the location rules sit in the nested LocationLimitBean.
 */
package com.valdenix.net.beans.record.screen;

import java.util.List;

public class OrderInfoBean {

    public String allProduct;
    public String allowCallin;//是否允许用户呼入远程双录 1是 0否
    public String appInfoId;
    public String callDurationLimit;
    public String companyId;
    public String companyName;
    public String editTime;
    public String editor;
    public String effectEndTime;
    public String effectStartTime;
    public String fast;
    public String id;
    public String localLimit;
    /**
     * Holds its own localLimit and remoteLimit next to the top-level fields of the same names;
     * nothing here keeps the two in step.
     */
    public LocationLimitBean locationLimit;
    public String needPreAudit;
    public boolean needSign;
    /**
     * Record-type codes come in two separate lists, newOrderRecordType and oldOrderRecordType, and
     * either stays null when never assigned.
     */
    public List<String> newOrderRecordType;
    public String normal;
    public List<String> oldOrderRecordType;
    public String onlyAgentOtherSelfOrder;
    public String onlyAgentSelfOrder;
    public String onlyKinshipOrder;
    public String onlyOldAge;
    public int orderPersonCnt;
    public String orgCode;
    public String orgName;
    public String productExclude;
    public String productExcludeDesc;
    public String productForceDoubleRecord;
    public String productForceDoubleRecordDesc;
    public String productInclude;
    public String productIncludeDesc;
    public String recordApp;
    public String recordApp1;
    public String recordNotice;
    public String remoteLimit;
    public String remoteOpByAgent;
    public String remoteTemplateId;
    public String remoteTemplateName;
    public String showLocation;//是否展示双录客服（本端）位置信息 1展示 0不展示
    public String showLocationOnMeeting;
    public String showOccupPic;
    public String signOnApp;
    public String skipLocation;
    public String slow;
    public String supportDoubleRecordAfterSubmit;
    public String templateId;
    public String templateName;
    public String tenantId;
    public List<UserListBean> userList;

    /**
     * One person on the order; age is an int, so a missing value reads as 0 rather than null.
     */
    public static class UserListBean {
        public int age;
        public String certNo;
        public String companyType;
        public String guardianName;
        public String mobile;
        public String name;
        public String personId;
        public String roleType;
    }

    public static class LocationLimitBean {
        public String localLimit;
        public String localLimitLevel;
        public String remoteLimit;
        public String remoteLimitLevel;
        public List<String> remoteRoleLimit;
        public List<String> remoteSceneLimit;
        public List<String> showRemoteLocaitonRole;
    }
}
