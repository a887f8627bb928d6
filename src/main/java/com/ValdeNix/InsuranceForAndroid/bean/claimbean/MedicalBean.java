/*
 * Holds type, title, help_url, force, limit and a LinkedList of MedicalPics, and makes them
 * Parcelable. The Parcel constructor must read values in exactly the order writeToParcel writes
 * them, because a Parcel stores no field names.
 */
package com.ValdeNix.InsuranceForAndroid.bean.claimbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedList;

/**
 * 就诊材料品类列表 item bean
 */

public class MedicalBean implements Parcelable {

    private String type;
    private String title;
    private String help_url;
    private String force;   //是否必选，0：非必填；1：必填

    private String limit;   // 当前品类最多可取多少分类
    /**
     * Each element must be a type that Parcel.writeValue accepts, such as a Parcelable, or
     * writeList fails while marshalling.
     */
    private LinkedList<MedicalPics> pics;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHelp_url() {
        return help_url;
    }

    public void setHelp_url(String help_url) {
        this.help_url = help_url;
    }

    public String getForce() {
        return force;
    }

    public void setForce(String force) {
        this.force = force;
    }

    public LinkedList<MedicalPics> getPics() {
        return pics;
    }

    public void setPics(LinkedList<MedicalPics> pics) {
        this.pics = pics;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    /**
     * Returns the same CREATOR instance that Android looks up by name.
     */
    public static Creator<MedicalBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * 序列化实现
     */
    public static final Creator<MedicalBean> CREATOR = new Creator<MedicalBean>() {
        @Override
        public MedicalBean createFromParcel(Parcel source) {
            return new MedicalBean(source);
        }

        @Override
        public MedicalBean[] newArray(int size) {
            return new MedicalBean[size];
        }
    };

    /**
     * Leaves all fields null, including pics, until the setters fill them.
     */
    public MedicalBean() {
    }

    public MedicalBean(Parcel in) {
        this.type = in.readString();
        this.title = in.readString();
        this.help_url = in.readString();
        this.force = in.readString();
        this.limit = in.readString();
        // pics is created before readList because readList adds into an existing list, so after
        // this constructor pics is never null.
        this.pics = new LinkedList<>();
        in.readList(this.pics, MedicalPics.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 序列化实现
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first five values are strings, written in the order the Parcel constructor reads
        // them back.
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.help_url);
        dest.writeString(this.force);
        dest.writeString(this.limit);
        // written with writeList so that readList can read it back
        dest.writeList(pics);
    }
}
