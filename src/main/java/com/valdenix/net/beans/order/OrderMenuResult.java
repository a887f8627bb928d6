/*
 * Response wrapper whose datas list carries the order-menu tabs as MenuBean items. The nested
 * DatasBean repeats MenuBean's four fields and Parcelable handling with the same write and read
 * order, while the list field itself is typed with MenuBean.
 */
package com.valdenix.net.beans.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.valdenix.net.beans.BaseResult;

import java.util.List;

public class OrderMenuResult extends BaseResult {


    /**
     * Holds MenuBean entries, not the nested DatasBean.
     */
    public List<MenuBean> datas;

    public static class DatasBean implements Parcelable {
        public String tabId;
        public String tabName;
        public String url;
        public String showGeneralize;

        /**
         * Must read in the same order writeToParcel writes: tabId, tabName, url, showGeneralize.
         */
        public DatasBean(Parcel in) {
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
            return 0;
        }

        /**
         * Required by Android to rebuild DatasBean from a Parcel.
         */
        public static final Creator<DatasBean> CREATOR = new Creator<DatasBean>() {
            @Override
            public DatasBean createFromParcel(Parcel in) {
                return new DatasBean(in);
            }

            @Override
            public DatasBean[] newArray(int size) {
                return new DatasBean[size];
            }
        };
    }
}
