/*
 * Carries one page of material groups between Android components as a Parcel: a total, a list of
 * MaterialGroupListBean, and page-position counters and flags. writeToParcel lays the fields out
 * in one fixed order. The Parcel constructor, which CREATOR calls, and readFromParcel both read
 * them back in that same order. Any field added, removed or moved must therefore change all three
 * together. The nested groups are written and read through their own Parcelable code.
 */
package com.velrovio.screen.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MaterialGroupBean implements Parcelable {
  public int total;
  private List<MaterialGroupListBean> list;
  public int pageNum;
  public int pageSize;
  public int size;
  public int startRow;
  public int endRow;
  public int pages;
  public int prePage;
  public int nextPage;
  public boolean isFirstPage;
  public boolean isLastPage;
  public boolean hasPreviousPage;
  public boolean hasNextPage;
  public int navigatePages;
  public int navigateFirstPage;
  public int navigateLastPage;

  public List<MaterialGroupListBean> getList() {
    return list;
  }

  /**
   * Refills an existing instance with the same steps as the Parcel constructor. It replaces list
   * with a new ArrayList, so a list obtained earlier from getList no longer reflects this object.
   */
  public void readFromParcel(Parcel source) {
    total = source.readInt();
    list = new ArrayList<MaterialGroupListBean>();
    // readList adds into the list it is given, so that list must already exist; the class loader
    // lets it resolve the MaterialGroupListBean entries.
    source.readList(list, MaterialGroupListBean.class.getClassLoader());
    pageNum = source.readInt();
    pageSize = source.readInt();
    size = source.readInt();
    startRow = source.readInt();
    endRow = source.readInt();
    pages = source.readInt();
    prePage = source.readInt();
    nextPage = source.readInt();
    isFirstPage = source.readByte() != 0;
    isLastPage = source.readByte() != 0;
    hasPreviousPage = source.readByte() != 0;
    hasNextPage = source.readByte() != 0;
    navigatePages = source.readInt();
    navigateFirstPage = source.readInt();
    navigateLastPage = source.readInt();
  }

  public void setList(List<MaterialGroupListBean> list) {
    this.list = list;
  }

  public MaterialGroupBean() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.total);
    dest.writeList(this.list);
    dest.writeInt(this.pageNum);
    dest.writeInt(this.pageSize);
    dest.writeInt(this.size);
    dest.writeInt(this.startRow);
    dest.writeInt(this.endRow);
    dest.writeInt(this.pages);
    dest.writeInt(this.prePage);
    dest.writeInt(this.nextPage);
    // Each flag goes out as one byte, 1 for true and 0 for false. The readers treat any nonzero
    // byte as true, so a written 1 restores true and a written 0 restores false.
    dest.writeByte(this.isFirstPage ? (byte) 1 : (byte) 0);
    dest.writeByte(this.isLastPage ? (byte) 1 : (byte) 0);
    dest.writeByte(this.hasPreviousPage ? (byte) 1 : (byte) 0);
    dest.writeByte(this.hasNextPage ? (byte) 1 : (byte) 0);
    dest.writeInt(this.navigatePages);
    dest.writeInt(this.navigateFirstPage);
    dest.writeInt(this.navigateLastPage);
  }

  public MaterialGroupBean(Parcel in) {
    this.total = in.readInt();
    this.list = new ArrayList<MaterialGroupListBean>();
    in.readList(this.list, MaterialGroupListBean.class.getClassLoader());
    this.pageNum = in.readInt();
    this.pageSize = in.readInt();
    this.size = in.readInt();
    this.startRow = in.readInt();
    this.endRow = in.readInt();
    this.pages = in.readInt();
    this.prePage = in.readInt();
    this.nextPage = in.readInt();
    this.isFirstPage = in.readByte() != 0;
    this.isLastPage = in.readByte() != 0;
    this.hasPreviousPage = in.readByte() != 0;
    this.hasNextPage = in.readByte() != 0;
    this.navigatePages = in.readInt();
    this.navigateFirstPage = in.readInt();
    this.navigateLastPage = in.readInt();
  }

  public static final Parcelable.Creator<MaterialGroupBean> CREATOR = new Parcelable.Creator<MaterialGroupBean>() {
    @Override
    public MaterialGroupBean createFromParcel(Parcel source) {
      return new MaterialGroupBean(source);
    }

    @Override
    public MaterialGroupBean[] newArray(int size) {
      return new MaterialGroupBean[size];
    }
  };
}
