/*
 * Bundles the seven string fields of a payment request (timestamp, app id, partner id, prepay id,
 * nonce, package and signature) so they can be passed between components as a Parcelable. An
 * instance comes from the empty constructor plus setters, from the all-fields constructor, or from
 * a Parcel through CREATOR. writeToParcel and the Parcel constructor must keep the same field
 * order, because Parcel strings are read back by position.
 */
package com.ValdeNix.InsuranceForAndroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WechatParamsBean implements Parcelable {

    private String timestamp;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * The field is called packages because package is a reserved word in Java.
     */
    private String packages;
    private String sign;

    public WechatParamsBean() {
    }

    /**
     * The arguments are positional and all strings, so swapping two of them, say appid and
     * partnerid, still compiles and silently stores the wrong values.
     */
    public WechatParamsBean(String timestamp, String appid, String partnerid, String prepayid, String noncestr, String packages, String sign) {
        this.timestamp = timestamp;
        this.appid = appid;
        this.partnerid = partnerid;
        this.prepayid = prepayid;
        this.noncestr = noncestr;
        this.packages = packages;
        this.sign = sign;
    }

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackages() {
        return packages;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Prints every field, sign included, and a null field shows as the text null.
        return "WechatParamsBean{" +
                "timestamp='" + timestamp + '\'' +
                ", appid='" + appid + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", packages='" + packages + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is timestamp, appid, partnerid, prepayid, noncestr, packages, sign; a
        // new field must go at the same position in the Parcel constructor below.
        dest.writeString(this.timestamp);
        dest.writeString(this.appid);
        dest.writeString(this.partnerid);
        dest.writeString(this.prepayid);
        dest.writeString(this.noncestr);
        dest.writeString(this.packages);
        dest.writeString(this.sign);
    }

    public WechatParamsBean(Parcel in) {
        // Reads in exactly the order writeToParcel wrote; any mismatch shifts every later value
        // into the wrong field without raising an error.
        this.timestamp = in.readString();
        this.appid = in.readString();
        this.partnerid = in.readString();
        this.prepayid = in.readString();
        this.noncestr = in.readString();
        this.packages = in.readString();
        this.sign = in.readString();
    }

    public static final Creator<WechatParamsBean> CREATOR = new Creator<WechatParamsBean>() {
        @Override
        public WechatParamsBean createFromParcel(Parcel source) {
            return new WechatParamsBean(source);
        }

        @Override
        public WechatParamsBean[] newArray(int size) {
            return new WechatParamsBean[size];
        }
    };
}
