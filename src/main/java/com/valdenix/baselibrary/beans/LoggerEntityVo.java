/*
 * Mutable data holder for one log record: tenant, user and device identity, the log's class,
 * method, level and text, device and app metrics, and timestamps, plus a flag for whether it was
 * uploaded. Every field is read and written only through plain getters and setters, with no
 * validation, copying or defaults beyond Java's, so nulls and any string pass straight through.
 */
package com.valdenix.baselibrary.beans;

import java.util.Date;

public class LoggerEntityVo {
    /**
     * 租户ID
     */
    private String tenantId;

    /**
     * Identifying strings with no format check; any of them may be null.
     */
    private String recordId;

    private String businessId;

    private String userId;

    private String userName;

    /**
     * Type and level are kept as strings, so no set of allowed values is enforced here.
     */
    private String logType;

    private String logLevel;

    private String logClass;

    private String logMethod;

    private String logContent;

    private String appVersion;

    private String logPlatform;

    private String systemVersion;

    /**
     * This metric and those below are stored as text, so units and number formats depend entirely
     * on whoever sets them.
     */
    private String memory;
    /**
     * CPU使用率
     */
    private String cpuUsedRate;
    /**
     * CPU温度
     */
    private String cpuTemp;

    /**
     * The kbapp-prefixed fields are kept as separate values next to the plain memory and CPU
     * fields; nothing in this class relates them.
     */
    private String memoryOccupied;

    private String kbappMemoryOccupied;

    private String kbappCpuUsedRate;

    /**
     * Network and device details are plain strings as well; ipAddress is neither parsed nor
     * checked.
     */
    private String networkType;

    private String signalValue;

    private String deviceId;

    private String deviceType;

    private String ipAddress;

    /**
     * The three Date fields hold the caller's object itself, not a copy, so changing that Date
     * later also changes this record.
     */
    private Date logTime;

    private Date createTime;

    private Date updateTime;

    /**
     * Defaults to false; the accessors are isUpload() and setUpload(), so JavaBeans-style
     * introspection sees the property as "upload", not "isUpload".
     */
    private boolean isUpload;

    public String getAppVersion() {
        return appVersion;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getCpuTemp() {
        return cpuTemp;
    }

    public String getCpuUsedRate() {
        return cpuUsedRate;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getKbappCpuUsedRate() {
        return kbappCpuUsedRate;
    }

    public String getKbappMemoryOccupied() {
        return kbappMemoryOccupied;
    }

    public String getLogClass() {
        return logClass;
    }

    public String getLogContent() {
        return logContent;
    }

    public String getLogLevel() {
        return logLevel;
    }

    public String getLogMethod() {
        return logMethod;
    }

    public String getLogPlatform() {
        return logPlatform;
    }

    /**
     * Returns the stored Date reference; mutating the returned object changes this record.
     */
    public Date getLogTime() {
        return logTime;
    }

    public String getLogType() {
        return logType;
    }

    public String getMemory() {
        return memory;
    }

    public String getMemoryOccupied() {
        return memoryOccupied;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getSignalValue() {
        return signalValue;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public String getTenantId() {
        return tenantId;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setCpuTemp(String cpuTemp) {
        this.cpuTemp = cpuTemp;
    }

    public void setCpuUsedRate(String cpuUsedRate) {
        this.cpuUsedRate = cpuUsedRate;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setKbappCpuUsedRate(String kbappCpuUsedRate) {
        this.kbappCpuUsedRate = kbappCpuUsedRate;
    }

    public void setKbappMemoryOccupied(String kbappMemoryOccupied) {
        this.kbappMemoryOccupied = kbappMemoryOccupied;
    }

    public void setLogClass(String logClass) {
        this.logClass = logClass;
    }

    public void setLogContent(String logContent) {
        this.logContent = logContent;
    }

    public void setLogLevel(String logLevel) {
        this.logLevel = logLevel;
    }

    public void setLogMethod(String logMethod) {
        this.logMethod = logMethod;
    }

    public void setLogPlatform(String logPlatform) {
        this.logPlatform = logPlatform;
    }

    /**
     * Stores the reference as given, so a caller that reuses and modifies the same Date alters
     * this record's time too.
     */
    public void setLogTime(Date logTime) {
        this.logTime = logTime;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public void setMemory(String memory) {
        this.memory = memory;
    }

    public void setMemoryOccupied(String memoryOccupied) {
        this.memoryOccupied = memoryOccupied;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setSignalValue(String signalValue) {
        this.signalValue = signalValue;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this qualifier.
     */
    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
