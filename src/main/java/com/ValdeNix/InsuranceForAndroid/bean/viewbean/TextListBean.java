/*
 * Pairs a title with a selection flag that always starts as false.
 */
package com.ValdeNix.InsuranceForAndroid.bean.viewbean;

public class TextListBean {
    public String title;
    public boolean isSelect;

    public TextListBean(String title) {
        this.title = title;
        isSelect = false;
    }
}
