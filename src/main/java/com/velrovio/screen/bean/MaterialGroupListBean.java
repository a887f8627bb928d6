/*
 * Parcelable record for one material group: string identifiers, times and titles, integer flags
 * and sort order, and the group's MaterialListBean entries. writeToParcel fixes the order: six
 * strings, three ints, the material list, sort, sourceId, sourceType, title, updateTime, then
 * explainSourceType last, although that field is declared earlier. The Parcel constructor and
 * readFromParcel must read in exactly this sequence. A Parcel carries no field names, so any shift
 * would misassign every later value.
 */
package com.velrovio.screen.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MaterialGroupListBean implements Parcelable {
  public String categoryId;
  public String coverUrl;
  public String createTime;
  public String creatorId;
  public String creatorName;
  public String id;
  public int isDelete;
  public int isDisplay;
  public int isTop;
  private List<MaterialListBean> materialList;
  public int sort;
  public String sourceId;
  public String explainSourceType;
  public int sourceType;
  public String title;
  public String updateTime;

  public List<MaterialListBean> getMaterialList() {
    return materialList;
  }

  /**
   * Duplicates the Parcel constructor's reads onto an existing instance; keep the two in step with
   * writeToParcel.
   */
  public void readFromParcel(Parcel source) {
    this.categoryId = source.readString();
    this.coverUrl = source.readString();
    this.createTime = source.readString();
    this.creatorId = source.readString();
    this.creatorName = source.readString();
    this.id = source.readString();
    this.isDelete = source.readInt();
    this.isDisplay = source.readInt();
    this.isTop = source.readInt();
    // A fresh ArrayList is needed because readList appends into the list it is given. After
    // reading, materialList is therefore never null, and any earlier list reference is dropped.
    this.materialList = new ArrayList<MaterialListBean>();
    source.readList(this.materialList, MaterialListBean.class.getClassLoader());
    this.sort = source.readInt();
    this.sourceId = source.readString();
    this.sourceType = source.readInt();
    this.title = source.readString();
    this.updateTime = source.readString();
    this.explainSourceType = source.readString();
  }

  public void setMaterialList(List<MaterialListBean> materialList) {
    this.materialList = materialList;
  }

  public MaterialGroupListBean() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.categoryId);
    dest.writeString(this.coverUrl);
    dest.writeString(this.createTime);
    dest.writeString(this.creatorId);
    dest.writeString(this.creatorName);
    dest.writeString(this.id);
    dest.writeInt(this.isDelete);
    dest.writeInt(this.isDisplay);
    dest.writeInt(this.isTop);
    // writeList stores each MaterialListBean together with its class name, which is why the
    // readers pass MaterialListBean's class loader.
    dest.writeList(this.materialList);
    dest.writeInt(this.sort);
    dest.writeString(this.sourceId);
    dest.writeInt(this.sourceType);
    dest.writeString(this.title);
    dest.writeString(this.updateTime);
    // Written after updateTime to match its read position, not its declaration position.
    dest.writeString(this.explainSourceType);
  }

  public MaterialGroupListBean(Parcel in) {
    this.categoryId = in.readString();
    this.coverUrl = in.readString();
    this.createTime = in.readString();
    this.creatorId = in.readString();
    this.creatorName = in.readString();
    this.id = in.readString();
    this.isDelete = in.readInt();
    this.isDisplay = in.readInt();
    this.isTop = in.readInt();
    this.materialList = new ArrayList<MaterialListBean>();
    in.readList(this.materialList, MaterialListBean.class.getClassLoader());
    this.sort = in.readInt();
    this.sourceId = in.readString();
    this.sourceType = in.readInt();
    this.title = in.readString();
    this.updateTime = in.readString();
    this.explainSourceType = in.readString();
  }

  public static final Parcelable.Creator<MaterialGroupListBean> CREATOR = new Parcelable.Creator<MaterialGroupListBean>() {
    @Override
    public MaterialGroupListBean createFromParcel(Parcel source) {
      return new MaterialGroupListBean(source);
    }

    @Override
    public MaterialGroupListBean[] newArray(int size) {
      return new MaterialGroupListBean[size];
    }
  };
}
