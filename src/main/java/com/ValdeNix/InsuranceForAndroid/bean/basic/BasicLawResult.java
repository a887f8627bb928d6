/*
 * Models a response whose body holds a code, a content string and a list of entries, each pairing
 * a name with a url. BodyBean and its list items are Parcelable, so the body can be handed on by
 * itself, while BasicLawResult is not Parcelable.
 */
package com.ValdeNix.InsuranceForAndroid.bean.basic;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BasicLawResult {

    public BodyBean body;

    public static class BodyBean implements Parcelable {

        public String code;
        public String content;
        public List<BasicLawListBean> basicLawList;

        /**
         * Must read in the order writeToParcel writes: first code, then content, then the list,
         * rebuilt item by item through BasicLawListBean.CREATOR.
         */
        public BodyBean(Parcel in) {
            code = in.readString();
            content = in.readString();
            basicLawList = in.createTypedArrayList(BasicLawListBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(content);
            // writeTypedList writes a count and then each item through its own writeToParcel; a
            // null list is written as a marker for which createTypedArrayList returns null.
            dest.writeTypedList(basicLawList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<BodyBean> CREATOR = new Creator<BodyBean>() {
            @Override
            public BodyBean createFromParcel(Parcel in) {
                return new BodyBean(in);
            }

            @Override
            public BodyBean[] newArray(int size) {
                return new BodyBean[size];
            }
        };

        public static class BasicLawListBean implements Parcelable {

            public String name;
            public String url;

            /**
             * Reads name then url, matching the order used by writeToParcel below.
             */
            public BasicLawListBean(Parcel in) {
                name = in.readString();
                url = in.readString();
            }

            public static final Creator<BasicLawListBean> CREATOR = new Creator<BasicLawListBean>() {
                @Override
                public BasicLawListBean createFromParcel(Parcel in) {
                    return new BasicLawListBean(in);
                }

                @Override
                public BasicLawListBean[] newArray(int size) {
                    return new BasicLawListBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(url);
            }
        }
    }
}
