/*
 * Holds one user's profile, room and sharing details and carries them between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must handle the fifteen fields in the
 * same order and with the same read or write type. CREATOR rebuilds the object through that
 * constructor when the parcel is read.
 */
package com.velrovio.screen.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AIUserInfoBean implements Parcelable {

    public String userId;//String	用户id
    public String nickName;//String	用户昵称
    public String avatarUrl;//String	用户头像
    public int roomId;//Integer	房间id
    public String kxbToken;//String	token
    public int gender;//Integer	性别 0:未知 1:男 2:女
    public String unionId;//String	唯一id
    public String teamId;//String	团队id
    public String coverImage;//String	AI板卡轮播头像
    public int limitMember;//	Integer	房间限定人数
    public String userSig;//	String	用户sig
    public String privateMapKey;//	String	用户privateMapKey
    public int shareType;//	Integer	分享方式 0:短信 1:二维码
    public String shareUrl;// String	分享链接
    public String isTempUrl; //String  登录链接（1.临时登录）

    public AIUserInfoBean() {

    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so no special parcel contents are
        // flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Strings and ints are written in declaration order, and the Parcel constructor reads them
        // back by position. A new field must be added at the same spot on both sides.
        parcel.writeString(userId);
        parcel.writeString(nickName);
        parcel.writeString(avatarUrl);
        parcel.writeInt(roomId);
        parcel.writeString(kxbToken);
        parcel.writeInt(gender);
        parcel.writeString(unionId);
        parcel.writeString(teamId);
        parcel.writeString(coverImage);
        parcel.writeInt(limitMember);
        parcel.writeString(userSig);
        parcel.writeString(privateMapKey);
        parcel.writeInt(shareType);
        parcel.writeString(shareUrl);
        parcel.writeString(isTempUrl);
    }

    public AIUserInfoBean(Parcel in) {
        userId = in.readString();
        nickName = in.readString();
        avatarUrl = in.readString();
        // roomId is the fourth value on both sides. If only the write order changed, this readInt
        // would consume the bytes of a different field.
        roomId = in.readInt();
        kxbToken = in.readString();
        gender = in.readInt();
        unionId = in.readString();
        teamId = in.readString();
        coverImage = in.readString();
        limitMember = in.readInt();
        userSig = in.readString();
        privateMapKey = in.readString();
        shareType = in.readInt();
        shareUrl = in.readString();
        isTempUrl = in.readString();
    }

    public static final Creator<AIUserInfoBean> CREATOR = new Creator<AIUserInfoBean>() {
        @Override
        public AIUserInfoBean createFromParcel(Parcel in) {
            return new AIUserInfoBean(in);
        }

        @Override
        public AIUserInfoBean[] newArray(int size) {
            return new AIUserInfoBean[size];
        }
    };
}
