/*
 * Galaxy list entry: string fields plus a single int drawable field.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.edu;

public class GalaxyBannerBean {
    public String imageUrl; //图片
    public String url;//跳转链接
    public String galaxyCode;//专业编码
    public String galaxyName;//专业名字
    public int drawable;//小图标

}
