/*
 * Online/offline status of the user's device, sent as the content of an MQ "online" message.
 */
package com.valdenix.performance.bean;

public class LoginStatueBean {
    public String userId;
    public String userName;
    public String phone;
    public String tenantId;
    public String deviceId;
    public String deviceModel;
    /** "1" online, "0" offline. */
    public String onlineStatus;
    public String ipAddress;
    public String onlineTime;
}
