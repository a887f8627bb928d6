/*
 * A course voucher passed back to a web page inside WebBackBean; it travels as a Parcelable.
 */
package com.ValdeNix.InsuranceForAndroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyVoucherBean implements Parcelable {

    public MyVoucherBean() {
    }

    protected MyVoucherBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<MyVoucherBean> CREATOR = new Creator<MyVoucherBean>() {
        @Override
        public MyVoucherBean createFromParcel(Parcel in) {
            return new MyVoucherBean(in);
        }

        @Override
        public MyVoucherBean[] newArray(int size) {
            return new MyVoucherBean[size];
        }
    };
}
