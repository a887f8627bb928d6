/*
 * Carries four strings and makes them Parcelable, so the object can travel inside a
 * ProcessInstanceBean through a Parcel. writeToParcel and the Parcel constructor must handle the
 * fields in the same order.
 */
package com.ValdeNix.InsuranceForAndroid.bean.claimbean;

import android.os.Parcel;
import android.os.Parcelable;

public class DurationBean implements Parcelable {

    private String countDownTime;
    private String timeout;
    private String text;
    private String text2;

    public String getCountDownTime() {
        return countDownTime;
    }

    public void setCountDownTime(String countDownTime) {
        this.countDownTime = countDownTime;
    }

    public String getTimeout() {
        return timeout;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }

    /**
     * Android uses this to rebuild the object from a Parcel; ProcessInstanceBean reaches it
     * through readParcelable with this class's loader.
     */
    public static final Creator<DurationBean> CREATOR = new Creator<DurationBean>() {
        @Override
        public DurationBean createFromParcel(Parcel source) {
            return new DurationBean(source);
        }

        @Override
        public DurationBean[] newArray(int size) {
            return new DurationBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is countDownTime, timeout, text, text2, and the Parcel constructor reads in
        // this same order, so a new field must be added to both at the same position.
        dest.writeString(this.countDownTime);
        dest.writeString(this.timeout);
        dest.writeString(this.text);
        dest.writeString(this.text2);
    }

    /**
     * Leaves every field null until the setters fill it.
     */
    public DurationBean() {
    }

    public DurationBean(Parcel in) {
        this.countDownTime = in.readString();
        this.timeout = in.readString();
        this.text = in.readString();
        this.text2 = in.readString();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }
}
