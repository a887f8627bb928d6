/*
 * Holds the result of a payment as string fields and implements Parcelable so it can travel in an
 * Android Intent or Bundle. writeToParcel and the Parcel constructor must handle fields in
 * matching order. CREATOR is the static hook the framework uses to rebuild instances, and
 * getCREATOR just returns that same object.
 */
package com.ValdeNix.InsuranceForAndroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayResultBean implements Parcelable {

    private String product_name;
    private String start_date;
    private String is_renewal;
    private String able_underwrite;
    private String ordernum; // 支付成功后订单号

    public PayResultBean() {
    }

    public static Parcelable.Creator<PayResultBean> getCREATOR() {
        return CREATOR;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getIs_renewal() {
        return is_renewal;
    }

    public void setIs_renewal(String is_renewal) {
        this.is_renewal = is_renewal;
    }

    public String getAble_underwrite() {
        return able_underwrite;
    }

    public void setAble_underwrite(String able_underwrite) {
        this.able_underwrite = able_underwrite;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in a fixed order: product_name, start_date, is_renewal, able_underwrite,
     * ordernum.
     * The Parcel constructor reads them back in that same order, so adding or moving a field means
     * changing both methods together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.product_name);
        dest.writeString(this.start_date);
        dest.writeString(this.is_renewal);
        dest.writeString(this.able_underwrite);
        dest.writeString(this.ordernum);
    }

    /**
     * Each readString takes the next value in write order. A mismatch silently shifts values into
     * the wrong fields rather than raising an error.
     */
    public PayResultBean(Parcel parcel){
        this.product_name = parcel.readString();
        this.start_date = parcel.readString();
        this.is_renewal = parcel.readString();
        this.able_underwrite = parcel.readString();
        this.ordernum = parcel.readString();
    }

    /**
     * Parcelable requires a public static field named CREATOR. newArray only allocates an array of
     * the requested length, filled with nulls.
     */
    public static final Parcelable.Creator<PayResultBean> CREATOR = new Parcelable.Creator<PayResultBean>() {
        @Override
        public PayResultBean createFromParcel(Parcel parcel) {
            return new PayResultBean(parcel);
        }

        @Override
        public PayResultBean[] newArray(int i) {
            return new PayResultBean[i];
        }
    };

}
