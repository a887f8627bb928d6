/*
 * Describes a room together with one attendee and moves it between Android components as a
 * Parcelable. writeToParcel first writes the nested AttendeeBean through writeParcelable, then the
 * room's own ints and strings. The Parcel constructor reads them back in that exact order and uses
 * AttendeeBean's class loader to find its CREATOR. AttendeeBean follows the same positional
 * pattern for its six fields.
 */
package com.velrovio.screen.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateRoomBean implements Parcelable {
    //加入房间

    public AttendeeBean attendee;//	Attendee 属性列表
    public int duration;//	Integer	老师课堂时间，单位：分钟
    public String icon;//	String	房间头像
    public int id;//	Integer	房间id
    public String name;//	String	房间名称
    public int status;//	Integer	房间是否可以续费，1：可以，2：不可以
    public int total;//	Integer	剩余学生可加入人数
    public String unionId;//	String	房间唯一id
    public String privateMapKey;//	String	权限密钥
    public String availableTime;//	String	课堂时间
    public int shareType;//	Integer	分享方式 0:短信 1:二维码
    public String shareUrl;// String	分享链接
    public String isTempUrl; //String  登录链接（1.临时登录）

    public CreateRoomBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is forwarded to the nested object. A null attendee is written as a
        // null marker and read back as null.
        parcel.writeParcelable(attendee, i);
        parcel.writeInt(duration);
        parcel.writeString(icon);
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeInt(status);
        parcel.writeInt(total);
        parcel.writeString(unionId);
        parcel.writeString(privateMapKey);
        parcel.writeString(availableTime);
        parcel.writeInt(shareType);
        parcel.writeString(shareUrl);
        parcel.writeString(isTempUrl);
    }

    public CreateRoomBean(Parcel in) {
        // Uses AttendeeBean's class loader so the nested CREATOR can be resolved. This read must
        // stay first because attendee was written first.
        attendee = in.readParcelable(AttendeeBean.class.getClassLoader());
        duration = in.readInt();
        icon = in.readString();
        id = in.readInt();
        name = in.readString();
        status = in.readInt();
        total = in.readInt();
        unionId = in.readString();
        privateMapKey = in.readString();
        availableTime = in.readString();
        shareType = in.readInt();
        shareUrl = in.readString();
        isTempUrl = in.readString();
    }

    public static final Creator<CreateRoomBean> CREATOR = new Creator<CreateRoomBean>() {
        @Override
        public CreateRoomBean createFromParcel(Parcel in) {
            return new CreateRoomBean(in);
        }

        @Override
        public CreateRoomBean[] newArray(int size) {
            return new CreateRoomBean[size];
        }
    };

    /**
     * Per-student data nested inside a room. It is Parcelable so it can travel inside
     * CreateRoomBean's parcel.
     */
    public static class AttendeeBean implements Parcelable {
        public String brushColor;//	String	画笔色号
        public String icon;//	String	学生头像
        public int id;//	Integer	学生id
        public String name;//	String	学生名称
        public int roomId;//	Integer	房间id
        public String unionId;//	String	唯一id

        public AttendeeBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Refills this instance with the same six reads as the Parcel constructor (string, string,
         * int, string, int, string), matching writeToParcel.
         */
        public void readFromParcel(Parcel dest) {
            brushColor = dest.readString();
            icon = dest.readString();
            id = dest.readInt();
            name = dest.readString();
            roomId = dest.readInt();
            unionId = dest.readString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The field order here sets the parcel layout for both readFromParcel and the Parcel
            // constructor. For example, id is the third value and roomId the fifth.
            parcel.writeString(brushColor);
            parcel.writeString(icon);
            parcel.writeInt(id);
            parcel.writeString(name);
            parcel.writeInt(roomId);
            parcel.writeString(unionId);
        }

        public AttendeeBean(Parcel in) {
            brushColor = in.readString();
            icon = in.readString();
            id = in.readInt();
            name = in.readString();
            roomId = in.readInt();
            unionId = in.readString();
        }

        /**
         * The outer class's readParcelable locates this CREATOR to rebuild the attendee.
         */
        public static final Creator<AttendeeBean> CREATOR = new Creator<AttendeeBean>() {
            @Override
            public AttendeeBean createFromParcel(Parcel in) {
                return new AttendeeBean(in);
            }

            @Override
            public AttendeeBean[] newArray(int size) {
                return new AttendeeBean[size];
            }
        };
    }

}
