/*
 * Icon entry for a second-level category, holding three ints that are set once through the
 * constructor.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.edu;

/**
 * <pre>
 *   desc  :二级分类icon类
 * </pre>
 */
public class EduIndexIconBeans {
    public int icons; //图标
    public int names; // 名称
    public int iconLabel; //是否包含专属标签
    public EduIndexIconBeans(int icons, int names, int iconLabel) {
        this.icons = icons;
        this.names = names;
        this.iconLabel = iconLabel;
    }
}
