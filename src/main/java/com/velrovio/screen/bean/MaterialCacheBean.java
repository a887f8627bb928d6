/*
 * Bundles the selected material group and the room's cache details so they can be passed together
 * as one Parcelable. Both members are Parcelable themselves and are written with writeParcelable,
 * pictureGroup first and then roomCacheInfo. Every read path restores them in that order, using
 * each class's own class loader. RoomCacheInfo stores four string ids with the same positional
 * pattern.
 */
package com.velrovio.screen.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description:素材库缓存使用类
 */
public class MaterialCacheBean implements Parcelable {
    public MaterialGroupListBean pictureGroup;//当前选择分类详情
    public RoomCacheInfo roomCacheInfo;//房间详细信息

    public MaterialCacheBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Forwards the flags to each nested writer. A null member is written as a null marker and
        // comes back as null.
        parcel.writeParcelable(this.pictureGroup, i);
        parcel.writeParcelable(this.roomCacheInfo, i);
    }

    /**
     * Applies the same two reads as the Parcel constructor to an existing instance. If the two
     * reads were swapped, each would return the object written in the other slot and the
     * assignment would fail.
     */
    public void readFromParcel(Parcel source) {
        this.pictureGroup = source.readParcelable(MaterialGroupListBean.class.getClassLoader());
        this.roomCacheInfo = source.readParcelable(RoomCacheInfo.class.getClassLoader());
    }

    public MaterialCacheBean(Parcel in) {
        this.pictureGroup = in.readParcelable(MaterialGroupListBean.class.getClassLoader());
        this.roomCacheInfo = in.readParcelable(RoomCacheInfo.class.getClassLoader());
    }

    public static final Creator<MaterialCacheBean> CREATOR = new Creator<MaterialCacheBean>() {
        @Override
        public MaterialCacheBean createFromParcel(Parcel source) {
            return new MaterialCacheBean(source);
        }

        @Override
        public MaterialCacheBean[] newArray(int size) {
            return new MaterialCacheBean[size];
        }
    };

    /**
     * Holds the ids kept with the cache. roomId is a String here, unlike the int room ids in the
     * other beans.
     */
    public static class RoomCacheInfo implements Parcelable {
        public String boardFileId;//文档id
        public String boardId;//白板id
        public String pictureGroupId;//主分类id
        public String roomId;//房间id

        public RoomCacheInfo() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Writes four strings in a fixed order. readFromParcel and the Parcel constructor read
            // them back by position.
            parcel.writeString(this.boardFileId);
            parcel.writeString(this.boardId);
            parcel.writeString(this.pictureGroupId);
            parcel.writeString(this.roomId);
        }

        public void readFromParcel(Parcel source) {
            this.boardFileId = source.readString();
            this.boardId = source.readString();
            this.pictureGroupId = source.readString();
            this.roomId = source.readString();
        }

        public RoomCacheInfo(Parcel in) {
            this.boardFileId = in.readString();
            this.boardId = in.readString();
            this.pictureGroupId = in.readString();
            this.roomId = in.readString();
        }

        public static final Creator<RoomCacheInfo> CREATOR = new Creator<RoomCacheInfo>() {
            @Override
            public RoomCacheInfo createFromParcel(Parcel source) {
                return new RoomCacheInfo(source);
            }

            @Override
            public RoomCacheInfo[] newArray(int size) {
                return new RoomCacheInfo[size];
            }
        };
    }
}
