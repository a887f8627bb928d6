/*
 * Describes one menu tab as six strings that can travel between Android components as a Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, or values
 * land in the wrong fields.
 */
package com.valdenix.net.beans.renewal;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuBean implements Parcelable {

    public String tabId;
    public String tabName;
    public String url;
    public String showGeneralize;
    public String renewalCode;
    public String selectedState;

    public MenuBean(Parcel in) {
        tabId = in.readString();
        tabName = in.readString();
        url = in.readString();
        showGeneralize = in.readString();
        renewalCode = in.readString();
        selectedState = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild MenuBean instances and arrays from a Parcel.
     */
    public static final Creator<MenuBean> CREATOR = new Creator<MenuBean>() {
        @Override
        public MenuBean createFromParcel(Parcel in) {
            return new MenuBean(in);
        }

        @Override
        public MenuBean[] newArray(int size) {
            return new MenuBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tabId);
        dest.writeString(tabName);
        dest.writeString(url);
        dest.writeString(showGeneralize);
        dest.writeString(renewalCode);
        dest.writeString(selectedState);
    }
}
