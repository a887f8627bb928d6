/*
 * Holds one page of material-library main categories and passes it between Android components as a
 * Parcelable. Here list is private: setList stores it, and getList returns what GsonParseUtil
 * builds from the JSON string of that list, with ListBean as the element type. ListBean is
 * Parcelable itself, so the outer writeList and readList pair can carry its entries. All three
 * serialization paths use one fixed field order.
 */
package com.velrovio.screen.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrovio.screen.utils.GsonParseUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:素材库主分类返回值
 */
public class MaterialCategory implements Parcelable {
    public int endRow;//5,
    public boolean hasNextPage;//false,
    public boolean hasPreviousPage;//false,
    public boolean isFirstPage;//true,
    public boolean isLastPage;//true,
    /**
     * Outside code reaches this only through getList and setList. After any parcel read it is a
     * fresh, non-null ArrayList.
     */
    private List<ListBean> list;//Array[4],
    public int navigateFirstPage;//1,
    public int navigateLastPage;//1,
    public int navigatePages;//8,
    public int nextPage;//0,
    public int pageNum;//1,
    public int pageSize;//32,
    public int pages;//1,
    public int prePage;//0,
    public int size;//5,
    public int startRow;//1,
    public int total;//5

   /**
    * One category entry. Its nine fields are parcelled by position, in declaration order.
    */
   public static class ListBean implements Parcelable {


        public String createTime;//2022-12-01 10:47:41",
        public String id;//25",
        public int isDelete;//0,
        public String name;//比赛素材",
        public int sort;//null,
        public String sourceId;//4",
        public int sourceType;//0,
        /**
         * Per-category count carried alongside the outer total. The two are separate fields, and
         * neither is computed from the other.
         */
        public int total;//9,
        public String updateTime;//null

       public ListBean(){
       }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Strings and ints are written interleaved, so every read must use the same type at the
         * same position. For example, isDelete is the third value and is read with readInt.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.createTime);
            parcel.writeString(this.id);
            parcel.writeInt(this.isDelete);
            parcel.writeString(this.name);
            parcel.writeInt(this.sort);
            parcel.writeString(this.sourceId);
            parcel.writeInt(this.sourceType);
            parcel.writeInt(this.total);
            parcel.writeString(this.updateTime);
        }

        /**
         * Refills an existing entry with the same nine reads as the Parcel constructor.
         */
        public void readFromParcel(Parcel source) {
            this.createTime = source.readString();
            this.id = source.readString();
            this.isDelete = source.readInt();
            this.name = source.readString();
            this.sort = source.readInt();
            this.sourceId = source.readString();
            this.sourceType = source.readInt();
            this.total = source.readInt();
            this.updateTime = source.readString();
        }

        public ListBean(Parcel in) {
            this.createTime = in.readString();
            this.id = in.readString();
            this.isDelete = in.readInt();
            this.name = in.readString();
            this.sort = in.readInt();
            this.sourceId = in.readString();
            this.sourceType = in.readInt();
            this.total = in.readInt();
            this.updateTime = in.readString();
        }

        /**
         * Lets readList and other Parcel readers rebuild ListBean entries. newArray supplies typed
         * arrays of the requested size.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }

    public MaterialCategory(){
    }

    /**
     * Passes list to getJsonStr and the resulting string to getArrayList with ListBean.class.
     * Because every call repeats that conversion, keep the result if it is needed several times.
     */
    public List<ListBean> getList(){
        return GsonParseUtil.getInstance().getArrayList(GsonParseUtil.getInstance().getJsonStr(list), ListBean.class);
    }

    /**
     * Stores the given reference unchanged. A later getList converts whatever the field holds at
     * that moment.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.endRow);
        // Booleans travel as single bytes, 1 or 0, and on read any non-zero byte is true. So
        // isLastPage=false goes out as 0 and comes back false.
        parcel.writeByte(this.hasNextPage ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.hasPreviousPage ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isFirstPage ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isLastPage ? (byte) 1 : (byte) 0);
        // The list is the sixth item written, after the four flag bytes. readList on the other
        // side must sit at the same position.
        parcel.writeList(this.list);
        parcel.writeInt(this.navigateFirstPage);
        parcel.writeInt(this.navigateLastPage);
        parcel.writeInt(this.navigatePages);
        parcel.writeInt(this.nextPage);
        parcel.writeInt(this.pageNum);
        parcel.writeInt(this.pageSize);
        parcel.writeInt(this.pages);
        parcel.writeInt(this.prePage);
        parcel.writeInt(this.size);
        parcel.writeInt(this.startRow);
        parcel.writeInt(this.total);
    }

    public void readFromParcel(Parcel source) {
        this.endRow = source.readInt();
        this.hasNextPage = source.readByte() != 0;
        this.hasPreviousPage = source.readByte() != 0;
        this.isFirstPage = source.readByte() != 0;
        this.isLastPage = source.readByte() != 0;
        this.list = new ArrayList<ListBean>();
        source.readList(this.list, ListBean.class.getClassLoader());
        this.navigateFirstPage = source.readInt();
        this.navigateLastPage = source.readInt();
        this.navigatePages = source.readInt();
        this.nextPage = source.readInt();
        this.pageNum = source.readInt();
        this.pageSize = source.readInt();
        this.pages = source.readInt();
        this.prePage = source.readInt();
        this.size = source.readInt();
        this.startRow = source.readInt();
        this.total = source.readInt();
    }

    public MaterialCategory(Parcel in) {
        this.endRow = in.readInt();
        this.hasNextPage = in.readByte() != 0;
        this.hasPreviousPage = in.readByte() != 0;
        this.isFirstPage = in.readByte() != 0;
        this.isLastPage = in.readByte() != 0;
        // A new ArrayList is created first, then readList fills it, using ListBean's class loader
        // to find its CREATOR for each entry.
        this.list = new ArrayList<ListBean>();
        in.readList(this.list, ListBean.class.getClassLoader());
        this.navigateFirstPage = in.readInt();
        this.navigateLastPage = in.readInt();
        this.navigatePages = in.readInt();
        this.nextPage = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.pages = in.readInt();
        this.prePage = in.readInt();
        this.size = in.readInt();
        this.startRow = in.readInt();
        this.total = in.readInt();
    }

    public static final Creator<MaterialCategory> CREATOR = new Creator<MaterialCategory>() {
        @Override
        public MaterialCategory createFromParcel(Parcel source) {
            return new MaterialCategory(source);
        }

        @Override
        public MaterialCategory[] newArray(int size) {
            return new MaterialCategory[size];
        }
    };
}
