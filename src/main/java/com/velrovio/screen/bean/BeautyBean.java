/*
 * Holds one user's beauty-filter settings and passes them between Android components as a
 * Parcelable. The int flags and level are copied as they are, with no range check, so a
 * beautyLevel outside 0-9 survives a round trip unchanged.
 */
package com.velrovio.screen.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BeautyBean implements Parcelable {
    /**
     * 是否开启美颜：0=否   1=是
     */
    public int isBeauty;//Integer

    /**
     * 是否开启清晰度：0=否   1=是
     */
    public int isClarity;//Integer

    /**
     * 美颜等级 0-9
     */
    public int beautyLevel;//	Integer

    /**
     * 美颜风格 0 2 5 0：自然  2：美白  5：粉嫩
     */
    public int beautyStyle;//	Integer

    /**
     * 用户id
     */
    public String userId;//String

    /**
     * 用户区别：0老师 1学生端
     */
    public int userType;//	Integer用户



    public BeautyBean() {
        // 默认无参构造方法
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the same sequence as the Parcel constructor into this instance: four ints, then
     * userId, then userType. writeToParcel must keep that order.
     */
    public void readFromParcel(Parcel dest) {// 注意读取元素的顺序要与写入的一样。
        isBeauty = dest.readInt();
        isClarity = dest.readInt();
        beautyLevel = dest.readInt();
        beautyStyle = dest.readInt();
        userId = dest.readString();
        userType = dest.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(isBeauty);
        parcel.writeInt(isClarity);
        parcel.writeInt(beautyLevel);
        parcel.writeInt(beautyStyle);
        // userId sits between the ints, so its position must match on the read side. Reading it as
        // an int would misalign userType.
        parcel.writeString(userId);
        parcel.writeInt(userType);
    }

    public BeautyBean(Parcel in) {
        isBeauty = in.readInt();
        isClarity = in.readInt();
        beautyLevel = in.readInt();
        beautyStyle = in.readInt();
        userId = in.readString();
        userType = in.readInt();
    }

    public static final Creator<BeautyBean> CREATOR = new Creator<BeautyBean>() {
        @Override
        public BeautyBean createFromParcel(Parcel in) {
            return new BeautyBean(in);
        }

        @Override
        public BeautyBean[] newArray(int size) {
            return new BeautyBean[size];
        }
    };
}
