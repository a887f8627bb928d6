/*
 * Carries an app id, a user signature, a default background image and a member limit across
 * Android components as a Parcelable. Every read and write path uses the fixed order string,
 * string, string, int.
 */
package com.velrovio.screen.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AIUserSign implements Parcelable {
    public String appId;
    public String userSig;
    public String defaultBackImage;
    public int limitMember;

    /**
     * Leaves all strings null and limitMember at 0 until the fields are set directly.
     */
    public AIUserSign() {
        // 默认无参构造方法
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance with the same four reads as the Parcel constructor, so both
     * must change together with writeToParcel.
     */
    public void readFromParcel(Parcel dest) {// 注意读取元素的顺序要与写入的一样。
        appId = dest.readString();
        userSig = dest.readString();
        defaultBackImage = dest.readString();
        limitMember = dest.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(appId);
        parcel.writeString(userSig);
        parcel.writeString(defaultBackImage);
        parcel.writeInt(limitMember);
    }

    public AIUserSign(Parcel in) {
        appId = in.readString();
        userSig = in.readString();
        defaultBackImage = in.readString();
        limitMember = in.readInt();
    }

    public static final Creator<AIUserSign> CREATOR = new Creator<AIUserSign>() {
        @Override
        public AIUserSign createFromParcel(Parcel in) {
            return new AIUserSign(in);
        }

        @Override
        public AIUserSign[] newArray(int size) {
            return new AIUserSign[size];
        }
    };
}
