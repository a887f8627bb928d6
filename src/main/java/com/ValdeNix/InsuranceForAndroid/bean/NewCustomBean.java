/*
 * One customer of the agent (/mycustomer/detail), handed to the customer profile as the
 * "USER_INFO" parcelable. Every value is kept as the backend sends it, as a string.
 */
package com.ValdeNix.InsuranceForAndroid.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field is a String, so a parcel round trip copies each value exactly as the backend sent
 * it, null included, because Parcel.writeString accepts null and readString gives it back.
 */
public class NewCustomBean implements Parcelable {
    private String _id;
    private String name;
    private String mobile;
    private String sex;
    private String birthday;
    private String cardid;
    private String email;
    private String address;
    private String province_name;
    private String city_name;
    private String profession;
    private String income;
    private String grade;
    private String remark;
    private String type;

    /**
     * The class has no setters, so a bean made with this constructor returns null from every
     * getter; values arrive only through the Parcel constructor below or through direct field
     * filling by a parser.
     */
    public NewCustomBean() {
    }

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCardid() {
        return cardid;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getProfession() {
        return profession;
    }

    public String getIncome() {
        return income;
    }

    public String getGrade() {
        return grade;
    }

    public String getRemark() {
        return remark;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor. A parcel keeps
        // only positions, not names, so moving one line on one side shifts every later value;
        // swapping mobile and sex here alone would put the phone number into sex.
        dest.writeString(_id);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(sex);
        dest.writeString(birthday);
        dest.writeString(cardid);
        dest.writeString(email);
        dest.writeString(address);
        dest.writeString(province_name);
        dest.writeString(city_name);
        dest.writeString(profession);
        dest.writeString(income);
        dest.writeString(grade);
        dest.writeString(remark);
        dest.writeString(type);
    }

    /**
     * Reads the fifteen strings in the same order writeToParcel wrote them, from _id through type.
     */
    protected NewCustomBean(Parcel in) {
        _id = in.readString();
        name = in.readString();
        mobile = in.readString();
        sex = in.readString();
        birthday = in.readString();
        cardid = in.readString();
        email = in.readString();
        address = in.readString();
        province_name = in.readString();
        city_name = in.readString();
        profession = in.readString();
        income = in.readString();
        grade = in.readString();
        remark = in.readString();
        type = in.readString();
    }

    /**
     * Android finds this field by its name when it unparcels the "USER_INFO" extra, so it must
     * stay public, static, final and named CREATOR.
     */
    public static final Creator<NewCustomBean> CREATOR = new Creator<NewCustomBean>() {
        @Override
        public NewCustomBean createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor so the read order is kept in one
            // place.
            return new NewCustomBean(in);
        }

        @Override
        public NewCustomBean[] newArray(int size) {
            return new NewCustomBean[size];
        }
    };
}
