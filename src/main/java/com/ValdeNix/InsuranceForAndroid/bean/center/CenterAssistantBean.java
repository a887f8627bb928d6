/*
 * Pairs an int image id with a name, both set by the only constructor.
 */
package com.ValdeNix.InsuranceForAndroid.bean.center;

public class CenterAssistantBean {
    //  item图片的imageID
    public int imageID;

    //  item名称
    public String name;

    public CenterAssistantBean(int imageID, String name) {
        this.imageID = imageID;
        this.name = name;
    }
}
