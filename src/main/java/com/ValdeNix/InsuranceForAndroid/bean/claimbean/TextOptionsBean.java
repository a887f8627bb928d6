/*
 * Holds three strings (iconType, label and text) with getters and setters, and makes them
 * Parcelable so ProcessInstanceBean can carry a typed list of them.
 */
package com.ValdeNix.InsuranceForAndroid.bean.claimbean;

import android.os.Parcel;
import android.os.Parcelable;

public class TextOptionsBean implements Parcelable {

    private String iconType;
    private String label;
    private String text;

    public String getIconType() {
        return iconType;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * ProcessInstanceBean passes this CREATOR to createTypedArrayList, which calls
     * createFromParcel once per element.
     */
    public static final Creator<TextOptionsBean> CREATOR = new Creator<TextOptionsBean>() {
        @Override
        public TextOptionsBean createFromParcel(Parcel source) {
            return new TextOptionsBean(source);
        }

        @Override
        public TextOptionsBean[] newArray(int size) {
            return new TextOptionsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes iconType, label, then text; the Parcel constructor reads the same order, so both must
     * change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.iconType);
        dest.writeString(this.label);
        dest.writeString(this.text);
    }

    /**
     * Leaves all three fields null until they are set.
     */
    public TextOptionsBean() {
    }

    public TextOptionsBean(Parcel in) {
        this.iconType = in.readString();
        this.label = in.readString();
        this.text = in.readString();
    }
}
