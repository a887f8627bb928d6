/*
 * Carries device and app details, plus Token and channel, as strings, and implements Parcelable so
 * the whole set can be passed between Android components. The full constructor, writeToParcel and
 * the Parcel constructor all use one shared order, which differs from the field declaration order.
 */
package com.ValdeNix.InsuranceForAndroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SystemInfo implements Parcelable {

    private String Token;
    private String os_name;
    private String app_version;
    private String imei;
    private String os_version;
    private String protocol_version;
    private String channel;

    public SystemInfo() {

    }

    /**
     * Arguments follow the parcel order, not the field order. app_version comes fourth, after
     * os_version, and Token and channel come last.
     */
    public SystemInfo(String os_name, String imei, String os_version, String app_version, String protocol_version,String Token,String channel) {
        this.os_name = os_name;
        this.imei = imei;
        this.os_version = os_version;
        this.app_version = app_version;
        this.protocol_version = protocol_version;
        this.Token = Token;
        this.channel = channel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.os_name);
        dest.writeString(this.imei);
        dest.writeString(this.os_version);
        dest.writeString(this.app_version);
        dest.writeString(this.protocol_version);
        dest.writeString(this.Token);
        dest.writeString(this.channel);
    }

    /**
     * Reads must follow exactly the order writeToParcel writes. A missing or extra read shifts
     * every later string into the wrong field.
     */
    public SystemInfo(Parcel in) {
        this.os_name = in.readString();
        this.imei = in.readString();
        this.os_version = in.readString();
        this.app_version = in.readString();
        this.protocol_version = in.readString();
        this.Token = in.readString();
        this.channel = in.readString();
    }

    public static final Creator<SystemInfo> CREATOR = new Creator<SystemInfo>() {
        @Override
        public SystemInfo createFromParcel(Parcel source) {
            return new SystemInfo(source);
        }

        @Override
        public SystemInfo[] newArray(int size) {
            return new SystemInfo[size];
        }
    };
}
