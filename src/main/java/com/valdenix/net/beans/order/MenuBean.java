/*
 * Describes one order-menu tab (id, name, url, generalize flag) and makes it Parcelable so tabs
 * can pass between Android components. writeToParcel and the Parcel constructor must handle the
 * four strings in the same order, and CREATOR is what Android uses to rebuild the object.
 */
package com.valdenix.net.beans.order;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuBean implements Parcelable {

    public String tabId;
    public String tabName;
    public String url;
    public String showGeneralize;

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side
     * scrambles the fields.
     */
    public MenuBean(Parcel in) {
        tabId = in.readString();
        tabName = in.readString();
        url = in.readString();
        showGeneralize = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tabId);
        dest.writeString(tabName);
        dest.writeString(url);
        dest.writeString(showGeneralize);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field by name when unparcelling, so it must stay public, static
     * and named CREATOR.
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
}
