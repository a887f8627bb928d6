/*
 * One region (province, city or area) from the /common/* lists, shown in NormalListDialog.
 */
package com.ValdeNix.InsuranceForAndroid.bean;

public class DialogMenuItem {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
