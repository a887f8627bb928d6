/*
 * Mutable holder of five public fields with no Parcel or serialization code of its own.
 */
package com.velrovio.screen.bean;

public class NameValueBean {

    public String name;//分享题目
    public boolean valueBoo;//是否选中
    public String hintStr;//右侧提示文字
    public boolean isBeauty;//是否添加美化
    public int id;

    /**
     * Wraps each string field in single quotes, so a null name prints as name='null'.
     */
    @Override
    public String toString() {
        return "NameValueBean{" +
                "name='" + name + '\'' +
                ", valueBoo=" + valueBoo +
                ", hintStr='" + hintStr + '\'' +
                ", isBeauty=" + isBeauty +
                ", id=" + id +
                '}';
    }
}
