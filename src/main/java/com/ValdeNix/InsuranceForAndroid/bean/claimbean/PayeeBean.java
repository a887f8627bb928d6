/*
 * Holds ten strings for a payee (name, bank account, bank, opening bank, and province and city,
 * each with a name and a code) with plain getters and setters, and makes them Parcelable. The
 * Parcel constructor and writeToParcel move the same ten strings in the same order. A Parcel keeps
 * no field names, so any mismatch silently shifts values into the wrong fields.
 */
package com.ValdeNix.InsuranceForAndroid.bean.claimbean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收款人数据实体类
 */

public class PayeeBean implements Parcelable {

    /**
     * Fields start null and stay null until set; the getters return them unchanged, null included.
     */
    private String bankAccount;
    private String bankCode;
    private String cityName;
    private String provinceCode;
    private String cityCode;
    private String openBankCode;
    private String bankName;
    private String provinceName;
    private String payeeName;
    private String openBankName;

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getOpenBankCode() {
        return openBankCode;
    }

    public void setOpenBankCode(String openBankCode) {
        this.openBankCode = openBankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }


    /*Parcelable序列化方法*/
    public static final Creator<PayeeBean> CREATOR = new Creator<PayeeBean>() {
        // Android calls this with a Parcel positioned at the start of this object's data to
        // rebuild it.
        @Override
        public PayeeBean createFromParcel(Parcel source) {
            return new PayeeBean(source);
        }

        @Override
        public PayeeBean[] newArray(int size) {
            return new PayeeBean[size];
        }
    };

    /**
     * No-argument constructor for building the object through the setters.
     */
    public PayeeBean() {
    }

    /**
     * Reads bankAccount, bankCode, cityName, provinceCode, cityCode, openBankCode, bankName,
     * provinceName, payeeName and openBankName, the exact order writeToParcel uses.
     */
    public PayeeBean(Parcel in) {
        this.bankAccount = in.readString();
        this.bankCode = in.readString();
        this.cityName = in.readString();
        this.provinceCode = in.readString();
        this.cityCode = in.readString();
        this.openBankCode = in.readString();
        this.bankName = in.readString();
        this.provinceName = in.readString();
        this.payeeName = in.readString();
        this.openBankName = in.readString();
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writing order must match the Parcel constructor, so a new field must be inserted at
        // the same position in both. A null field is written and read back as null.
        dest.writeString(this.bankAccount);
        dest.writeString(this.bankCode);
        dest.writeString(this.cityName);
        dest.writeString(this.provinceCode);
        dest.writeString(this.cityCode);
        dest.writeString(this.openBankCode);
        dest.writeString(this.bankName);
        dest.writeString(this.provinceName);
        dest.writeString(this.payeeName);
        dest.writeString(this.openBankName);
    }
}
