/*
 * One entry of the learning bar grid: icon and optional label drawables, the name shown and the
 * page key (url) it opens.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

public class EduBarIconBean {
    public int iconDrawable;
    public int labelDrawable;
    public String name;
    public String url;
    public boolean isShowLabel;
}
