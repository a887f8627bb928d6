/*
 * Holds one page of material-library results and passes it between Android components as a
 * Parcelable. The paging counters and flags are plain fields. The item list is exposed through
 * getList, which runs the stored list through GsonParseUtil's getJsonStr and then getArrayList,
 * with ListBeans as the element type. writeToParcel, readFromParcel and the Parcel constructor
 * must all use the same field order.
 */
package com.velrovio.screen.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrovio.screen.utils.GsonParseUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:素材库返回数据类
 */
public class MaterialBean implements Parcelable {
    public int endRow;//32,
    public boolean hasNextPage;//false,
    public boolean hasPreviousPage;//false,
    public boolean isFirstPage;//true,
    public boolean isLastPage;//true,
    /**
     * setList stores the given list as it is. getList reads it through the JSON conversion on
     * every call.
     */
    public List<ListBeans> list;//Array[16],
    public int navigateFirstPage;//1,
    public int navigateLastPage;//1,
    public int navigatePages;//8,
    public int nextPage;//0,
    public int pageNum;//1,
    public int pageSize;//32,
    public int pages;//1,
    public int prePage;//0,
    public int size;//32,
    public int startRow;//1,
    public int total;//32

    /**
     * Every call repeats the conversion, so a caller that needs the items several times should
     * keep the returned list.
     */
    public List<ListBeans> getList(){
        return GsonParseUtil.getInstance().getArrayList(GsonParseUtil.getInstance().getJsonStr(list), ListBeans.class);
    }

    public void setList(List<ListBeans> list) {
        this.list = list;
    }

    /**
     * Item type for list. It is not Parcelable, and both readFromParcel and the Parcel constructor
     * pass its class loader to readList.
     */
    public static class ListBeans implements java.io.Serializable {
        public String createTime;//2022-12-06 04:12:00",
        public String id;//6097",
        public String text;//检测检测",
        public String picUrl;
        public int sort;//null,
        public int isDelete;//0,
        public String updateTime;//2022-11-11 17:00:10",
        public int groupId;//25

        public ListBeans() {

        }
    }

    public MaterialBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.endRow);
        // Each boolean is stored as one byte, 1 for true and 0 for false. The read side turns any
        // non-zero byte back into true, so hasNextPage=true goes out as 1 and comes back true.
        parcel.writeByte(this.hasNextPage ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.hasPreviousPage ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isFirstPage ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isLastPage ? (byte) 1 : (byte) 0);
        // The list is the sixth item, between the four flag bytes and navigateFirstPage. Its
        // position must match the readList call on the read side.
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

    /**
     * Refills this existing instance and repeats the Parcel constructor step for step. A layout
     * change must be made in writeToParcel, here and in the constructor.
     */
    public void readFromParcel(Parcel source) {
        this.endRow = source.readInt();
        this.hasNextPage = source.readByte() != 0;
        this.hasPreviousPage = source.readByte() != 0;
        this.isFirstPage = source.readByte() != 0;
        this.isLastPage = source.readByte() != 0;
        // A new ArrayList is assigned before readList fills it, so list is never null after
        // reading.
        this.list = new ArrayList<ListBeans>();
        source.readList(this.list, ListBeans.class.getClassLoader());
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

    public MaterialBean(Parcel in) {
        this.endRow = in.readInt();
        this.hasNextPage = in.readByte() != 0;
        this.hasPreviousPage = in.readByte() != 0;
        this.isFirstPage = in.readByte() != 0;
        this.isLastPage = in.readByte() != 0;
        this.list = new ArrayList<ListBeans>();
        in.readList(this.list, ListBeans.class.getClassLoader());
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

    public static final Creator<MaterialBean> CREATOR = new Creator<MaterialBean>() {
        @Override
        public MaterialBean createFromParcel(Parcel source) {
            return new MaterialBean(source);
        }

        @Override
        public MaterialBean[] newArray(int size) {
            return new MaterialBean[size];
        }
    };
}
