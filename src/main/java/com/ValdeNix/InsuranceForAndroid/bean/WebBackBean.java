/*
 * Carries a result or signal back in one of several shapes: a type with a string value, a type
 * with a refresh flag, a progress string, a refresh flag alone, or a voucher. Each constructor
 * fills only its own fields and leaves the rest null or false. writeToParcel and the Parcel
 * constructor form a pair that CREATOR relies on when rebuilding instances, so both must handle
 * the five fields in the same order.
 */
package com.ValdeNix.InsuranceForAndroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WebBackBean implements Parcelable {

    private String type;
    private String value;
    private String app_progress;
    private boolean isRefresh;
    private MyVoucherBean voucherBean;

    public WebBackBean(MyVoucherBean voucherBean) {
        this.voucherBean = voucherBean;
    }

    public WebBackBean(String app_progress) {
        this.app_progress = app_progress;
    }

    public WebBackBean(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public WebBackBean(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public WebBackBean(String type, boolean isRefresh) {
        this.type = type;
        this.isRefresh = isRefresh;
    }

    public String getApp_progress() {
        return app_progress;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public MyVoucherBean getVoucherBean() {
        return voucherBean;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setApp_progress(String app_progress) {
        this.app_progress = app_progress;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVoucherBean(MyVoucherBean voucherBean) {
        this.voucherBean = voucherBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.value);
        dest.writeString(this.app_progress);
        // The flag is written as byte 1 or 0, and the Parcel constructor reads any non-zero byte
        // back as true.
        dest.writeByte(this.isRefresh ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.voucherBean, flags);
    }

    public WebBackBean(Parcel in) {
        this.type = in.readString();
        this.value = in.readString();
        this.app_progress = in.readString();
        this.isRefresh = in.readByte() != 0;
        // MyVoucherBean's class loader lets the nested Parcelable be found when read back, and a
        // null voucher is written and restored as null.
        this.voucherBean = in.readParcelable(MyVoucherBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<WebBackBean> CREATOR = new Parcelable.Creator<WebBackBean>() {
        @Override
        public WebBackBean createFromParcel(Parcel source) {
            return new WebBackBean(source);
        }

        @Override
        public WebBackBean[] newArray(int size) {
            return new WebBackBean[size];
        }
    };
}
