/*
 * Holds one voucher (amount, conditions, description, validity, transfer flags and status as
 * strings) plus an int isSelected, and can cross Android component boundaries as a Parcelable.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class VouchersInfoBean implements Parcelable, Serializable {
	/**
	 * amount : 1.00
	 * free : false
	 * classify : 1
	 * conditions : null
	 * description : 满20可用，可做活动报名、精品课程费用的抵用券
	 * goodsId : 107
	 * id : 2048
	 * name : 10元抵用券
	 * sendTime : 2018-05-14 13:46:08
	 * status : 0
	 * useType : 2
	 */

	public String amount;
	public String free;
	public String classify;
	public String conditions;
	public String description;
	public String goodsId;
	public String id;
	public String name;
	public String sendTime;
	public String status;
	public String useType;
	public String userId;
	public String usedTime;
	public String isTransfer;
	public String validityTime;

	public String allownTransfer;

	//增加属性，用于判断优惠券是否选中
	public int isSelected;

	/**
	 * Reads the sixteen strings and then isSelected in the same sequence writeToParcel uses, which
	 * is not declaration order: isTransfer comes before userId and validityTime comes last.
	 */
	public VouchersInfoBean(Parcel in) {
		amount = in.readString();
		free = in.readString();
		classify = in.readString();
		conditions = in.readString();
		description = in.readString();
		goodsId = in.readString();
		id = in.readString();
		name = in.readString();
		sendTime = in.readString();
		status = in.readString();
		useType = in.readString();
		isTransfer = in.readString();
		userId = in.readString();
		usedTime = in.readString();
		allownTransfer = in.readString();
		validityTime = in.readString();
		isSelected = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// order must match the Parcel constructor
		dest.writeString(amount);
		dest.writeString(free);
		dest.writeString(classify);
		dest.writeString(conditions);
		dest.writeString(description);
		dest.writeString(goodsId);
		dest.writeString(id);
		dest.writeString(name);
		dest.writeString(sendTime);
		dest.writeString(status);
		dest.writeString(useType);
		dest.writeString(isTransfer);
		dest.writeString(userId);
		dest.writeString(usedTime);
		dest.writeString(allownTransfer);
		dest.writeString(validityTime);
		// isSelected goes last as an int, so the selection state survives parcelling with the
		// voucher.
		dest.writeInt(isSelected);
	}

	/**
	 * Lets Android rebuild single vouchers and arrays from a Parcel through the Parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<VouchersInfoBean> CREATOR = new Parcelable.Creator<VouchersInfoBean>() {
		public VouchersInfoBean createFromParcel(Parcel in) {
			return new VouchersInfoBean(in);
		}

		public VouchersInfoBean[] newArray(int size) {
			return new VouchersInfoBean[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

}
