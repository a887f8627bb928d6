/*
 * Describes one contact entry with name, phone, avatar and id fields. It also holds sortLetters,
 * letter and sortPinyin strings that callers fill for ordering or grouping; nothing here computes
 * them. getName and setName are aliases of the realName accessors, so both names read and write
 * the same field. toString prints only some of the fields.
 */
package com.ValdeNix.InsuranceForAndroid.bean;

import java.io.Serializable;

public class SortModel implements Serializable {


    private String realName;
    private String letter;

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    private String phoneType;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * There is no separate name field, so calling setName and then getRealName returns the new
     * value.
     */
    public String getName() {
        return realName;
    }

    public void setName(String name) {
        this.realName = name;
    }

    private String sortLetters;

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }


    private String phone;
    private String _id;

    /**
     * photo and avatar are separate fields, and setting one leaves the other unchanged.
     */
    private String photo;// 头像
    private String avatar;
    private String lifeinsuranceId;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLifeinsuranceId() {
        return lifeinsuranceId;
    }

    public void setLifeinsuranceId(String lifeinsuranceId) {
        this.lifeinsuranceId = lifeinsuranceId;
    }

    public String getPhoto() {
        return photo;
    }
    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getSortPinyin() {
        return sortPinyin;
    }

    public void setSortPinyin(String sortPinyin) {
        this.sortPinyin = sortPinyin;
    }

    private String sortPinyin;

    /**
     * phoneType, _id, photo and avatar are omitted. On a new SortModel() every listed field prints
     * as 'null'.
     */
    @Override
    public String toString() {
        return "SortModel{" +
                "realName='" + realName + '\'' +
                ", sortLetters='" + sortLetters + '\'' +
                ", phone='" + phone + '\'' +
                ", letter='" + letter + '\'' +
                ", lifeinsuranceId='" + lifeinsuranceId + '\'' +
                ", sortPinyin='" + sortPinyin + '\'' +
                '}';
    }

    public SortModel(){

    }

    /**
     * Only realName is set here; every other field stays null.
     */
    public SortModel(String realName){
        this.realName = realName;
    }


}
