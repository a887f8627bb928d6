/*
 * One crash report as CrashHandler fills it: what failed and when, the app, user, device and
 * network it happened on, and the last pages the user went through (breadcrumbs).
 */
package com.valdenix.performance.bean;

import java.util.List;

public class CrashBean {
    public String errorName;
    public String errorTime;
    public String errorContent;
    public String errorPage;
    public String errorId;
    public String appVersion;
    public String tenantId;
    public String userId;
    public String userName;
    public String deviceId;
    public String deviceType;
    public String systemVersion;
    public String networkType;
    public String ipAddress;
    public List<BreadcrumbsBean> breadcrumbs;

    /** One step of the user's path before the crash. */
    public static class BreadcrumbsBean {
    }
}
