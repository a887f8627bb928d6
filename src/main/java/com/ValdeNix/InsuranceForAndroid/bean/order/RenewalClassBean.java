/*
 * Holds one renewal category entry: an icon resource id, a name, an optional url and its postiton.
 * It is Parcelable, so it can be written to a Parcel and rebuilt from one.
 */
package com.ValdeNix.InsuranceForAndroid.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

public class RenewalClassBean implements Parcelable {
    public int resIcon;
    public String name;

    public String url;

    public int postiton;

    public RenewalClassBean(int resId, String name, int position) {
        this.resIcon = resId;
        this.name = name;
        this.postiton = position;
    }

    /**
     * Returns this so the url can be chained onto construction, e.g. new RenewalClassBean(id,
     * name, 0).setUrl(link).
     */
    public RenewalClassBean setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as int, String, String, int; the Parcel constructor must read in exactly this
        // order or values land in the wrong fields.
        dest.writeInt(resIcon);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeInt(postiton);
    }

    public RenewalClassBean(Parcel in) {
        resIcon = in.readInt();
        name = in.readString();
        url = in.readString();
        postiton = in.readInt();
    }

    /**
     * Parcelable requires this CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<RenewalClassBean> CREATOR = new Creator<RenewalClassBean>() {
        @Override
        public RenewalClassBean createFromParcel(Parcel in) {
            return new RenewalClassBean(in);
        }

        @Override
        public RenewalClassBean[] newArray(int size) {
            return new RenewalClassBean[size];
        }
    };
}
