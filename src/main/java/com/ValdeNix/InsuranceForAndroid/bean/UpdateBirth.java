/*
 * Serializable record holding grade, name, mobile, days and _id, all as strings with plain getters
 * and setters. days is stored as text, so any numeric comparison needs parsing by the caller.
 */
package com.ValdeNix.InsuranceForAndroid.bean;

import java.io.Serializable;

public class UpdateBirth implements Serializable {

    private String grade;
    private String name;
    private String mobile;
    private String days;
    private String _id;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Prints all five fields in the order grade, name, mobile, days, _id. A null field appears as
     * 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "UpdateBirth{" +
                "grade='" + grade + '\'' +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", days='" + days + '\'' +
                ", _id='" + _id + '\'' +
                '}';
    }
}
