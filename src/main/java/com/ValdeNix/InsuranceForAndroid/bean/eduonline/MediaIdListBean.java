/*
 * Links a media id to its course, with a sort value for ordering.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

public class MediaIdListBean {
    public String mediaId;
    public String courseId;
    public String sort;   //排序
}
