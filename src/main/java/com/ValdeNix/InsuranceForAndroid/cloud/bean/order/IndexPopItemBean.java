/*
 * Names one item; the constructor sets only the name, so isShow starts false.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.order;

public class IndexPopItemBean {
    public String itemName;
    public boolean isShow;

    public IndexPopItemBean(String itemName) {
        this.itemName = itemName;
    }
}
