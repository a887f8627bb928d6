/*
 * Wraps one string, isFouce, given at construction and returned unchanged, with null stored as is.
 */
package com.ValdeNix.InsuranceForAndroid.bean;

import java.io.Serializable;

public class XB_TeacherFollowChange implements Serializable {

    private String isFouce;

    public XB_TeacherFollowChange(String isFouce) {
        this.isFouce = isFouce;
    }

    public String getIsFouce() {
        return isFouce;
    }
}
