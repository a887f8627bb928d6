/*
 * Parcelable wrapper around a single status code, written and read as one int.
 */
package com.velrovio.screen.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanAppLoginVo implements Parcelable {

  public int statusCode;

  /**
   * Overwrites statusCode in place by reading the same single int the Parcel constructor reads.
   */
  public void readFromParcel(Parcel source) {
    this.statusCode = source.readInt();
  }

  public ScanAppLoginVo() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.statusCode);
  }

  public ScanAppLoginVo(Parcel in) {
    this.statusCode = in.readInt();
  }

  /**
   * CREATOR is the static field Android looks up to rebuild this type from a Parcel; it delegates
   * to the Parcel constructor.
   */
  public static final Parcelable.Creator<ScanAppLoginVo> CREATOR = new Parcelable.Creator<ScanAppLoginVo>() {
    @Override
    public ScanAppLoginVo createFromParcel(Parcel source) {
      return new ScanAppLoginVo(source);
    }

    @Override
    public ScanAppLoginVo[] newArray(int size) {
      return new ScanAppLoginVo[size];
    }
  };
}
