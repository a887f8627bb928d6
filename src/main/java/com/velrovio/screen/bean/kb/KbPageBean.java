/*
 * Parcelable record for one listed item, made mostly of display strings such as names, dates,
 * detail URLs and amounts, plus a list of condition label strings and an int selectId.
 * writeToParcel fixes the order of eighteen values ending with pcDetailUrl. Both the Parcel
 * constructor and readFromParcel read them back in that order. A Parcel holds no names, so a field
 * inserted anywhere but the same spot in all three methods shifts every later value.
 */
package com.velrovio.screen.bean.kb;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class KbPageBean implements Parcelable {
  public String age;
  public String amount;
  public String companyName;
  public String coverage;
  public String createTime;
  public String gender;
  public String id;
  public String insureTypeTwoName;
  public String name;
  public String payPeriod;
  /**
   * total and totalPrem are strings, so any arithmetic on them needs parsing first.
   */
  public String total;
  public String totalPrem;
  public List<String> conditionLabels;
  public String memberNames;
  public String detailUrl;
  public String guaranteePlanName;
  public int selectId;
  public String pcDetailUrl;

  public void readFromParcel(Parcel source) {
    this.age = source.readString();
    this.amount = source.readString();
    this.companyName = source.readString();
    this.coverage = source.readString();
    this.createTime = source.readString();
    this.gender = source.readString();
    this.id = source.readString();
    this.insureTypeTwoName = source.readString();
    this.name = source.readString();
    this.payPeriod = source.readString();
    this.total = source.readString();
    this.totalPrem = source.readString();
    // createStringArrayList creates the list itself, so a null conditionLabels written by
    // writeStringList comes back null.
    this.conditionLabels = source.createStringArrayList();
    this.memberNames = source.readString();
    this.detailUrl = source.readString();
    this.guaranteePlanName = source.readString();
    this.selectId = source.readInt();
    // Read last because writeToParcel writes it last.
    pcDetailUrl=source.readString();
  }

  public KbPageBean() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.age);
    dest.writeString(this.amount);
    dest.writeString(this.companyName);
    dest.writeString(this.coverage);
    dest.writeString(this.createTime);
    dest.writeString(this.gender);
    dest.writeString(this.id);
    dest.writeString(this.insureTypeTwoName);
    dest.writeString(this.name);
    dest.writeString(this.payPeriod);
    dest.writeString(this.total);
    dest.writeString(this.totalPrem);
    dest.writeStringList(this.conditionLabels);
    dest.writeString(this.memberNames);
    dest.writeString(this.detailUrl);
    dest.writeString(this.guaranteePlanName);
    // selectId is the only non-string scalar; it must stay between guaranteePlanName and
    // pcDetailUrl in every method.
    dest.writeInt(this.selectId);
    dest.writeString(pcDetailUrl);
  }

  public KbPageBean(Parcel in) {
    this.age = in.readString();
    this.amount = in.readString();
    this.companyName = in.readString();
    this.coverage = in.readString();
    this.createTime = in.readString();
    this.gender = in.readString();
    this.id = in.readString();
    this.insureTypeTwoName = in.readString();
    this.name = in.readString();
    this.payPeriod = in.readString();
    this.total = in.readString();
    this.totalPrem = in.readString();
    this.conditionLabels = in.createStringArrayList();
    this.memberNames = in.readString();
    this.detailUrl = in.readString();
    this.guaranteePlanName = in.readString();
    this.selectId = in.readInt();
    this.pcDetailUrl=in.readString();

  }

  public static final Creator<KbPageBean> CREATOR = new Creator<KbPageBean>() {
    @Override
    public KbPageBean createFromParcel(Parcel source) {
      return new KbPageBean(source);
    }

    @Override
    public KbPageBean[] newArray(int size) {
      return new KbPageBean[size];
    }
  };
}
