/*
 * Event that carries a teacher id and a focus state; isFocus is final and fixed at construction,
 * while teacherId can be changed.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

public class MakeFocusEvent {
    public String teacherId;
    public final String isFocus;
    public MakeFocusEvent(String teacherId, String isFocus){
        this.teacherId = teacherId;
        this.isFocus = isFocus;
    }
}
