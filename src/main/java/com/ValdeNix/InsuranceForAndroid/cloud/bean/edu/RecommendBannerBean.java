/*
 * Recommend banner item for the education home page; every field is a string, sort and limitation
 * included, so ordering by sort needs parsing.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.edu;

public class RecommendBannerBean {


    /**
     * imageUrl : string
     * targetUrl : string
     * targetType : string
     * targetId : string
     * type : string
     * sort : string
     * limitation : string
     * title : string
     * id : string
     */

    public String imageUrl;
    public String targetUrl;
    public String targetType;
    public String targetId;
    public String type;
    public String sort;
    public String limitation;
    public String title;
    public String id;

}
