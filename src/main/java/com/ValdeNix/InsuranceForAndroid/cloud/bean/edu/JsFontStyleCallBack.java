/*
 * Font style values held as strings, such as the sample's size "2级" rather than a number.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.edu;

public class JsFontStyleCallBack {

    /**
     * color : 白色
     * backgroundColor : 黄色1
     * fontSize : 2级
     */

    public String color;
    public String backgroundColor;
    public String fontSize;

}
