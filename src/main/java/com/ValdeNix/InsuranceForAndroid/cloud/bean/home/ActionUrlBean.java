/*
 * Plain holder of three public string fields, with no constructor logic or validation.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.home;

public class ActionUrlBean {
    /**
     * name : 产品名称
     * productId : 产品id
     * url : H5链接
     */

    public String name;
    public String productId;
    public String url;
}
