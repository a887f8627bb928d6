/*
 * Parcelable record for one material item within a group: identifiers, times, a picture URL, text,
 * a delete flag and a sort value. writeToParcel writes six strings and two ints in declared field
 * order. The Parcel constructor, which CREATOR calls, and readFromParcel read them back in that
 * same order. It holds no nested lists, so it is the leaf of the MaterialGroupBean tree.
 */
package com.velrovio.screen.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MaterialListBean implements Parcelable {
  public String createTime;
  public String groupId;
  public String id;
  public int isDelete;
  public String picUrl;
  public int sort;
  public String text;
  public String updateTime;

  /**
   * Refills this instance in place, mirroring the Parcel constructor; both must follow
   * writeToParcel's order.
   */
  public void readFromParcel(Parcel source) {
    this.createTime = source.readString();
    this.groupId = source.readString();
    this.id = source.readString();
    this.isDelete = source.readInt();
    this.picUrl = source.readString();
    this.sort = source.readInt();
    this.text = source.readString();
    this.updateTime = source.readString();
  }

  public MaterialListBean() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.createTime);
    dest.writeString(this.groupId);
    dest.writeString(this.id);
    dest.writeInt(this.isDelete);
    dest.writeString(this.picUrl);
    dest.writeInt(this.sort);
    dest.writeString(this.text);
    dest.writeString(this.updateTime);
  }

  public MaterialListBean(Parcel in) {
    this.createTime = in.readString();
    this.groupId = in.readString();
    this.id = in.readString();
    this.isDelete = in.readInt();
    this.picUrl = in.readString();
    this.sort = in.readInt();
    this.text = in.readString();
    this.updateTime = in.readString();
  }

  public static final Parcelable.Creator<MaterialListBean> CREATOR = new Parcelable.Creator<MaterialListBean>() {
    @Override
    public MaterialListBean createFromParcel(Parcel source) {
      return new MaterialListBean(source);
    }

    @Override
    public MaterialListBean[] newArray(int size) {
      return new MaterialListBean[size];
    }
  };
}
