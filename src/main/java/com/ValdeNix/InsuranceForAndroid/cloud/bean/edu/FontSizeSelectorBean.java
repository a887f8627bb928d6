/*
 * One font-size option for the note editor, built by EditFuncBean.getFontSizeSelectorBean.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.edu;

public class FontSizeSelectorBean {
    public String fontSizeName;
    public int fontSizeValue;
    /**
     * Paired by index with fontSizeValue, so 3 goes with 12.
     */
    public int fontSizeShowValue;

    public FontSizeSelectorBean(String fontSizeName, int fontSizeValue, int fontSizeShowValue) {
        this.fontSizeName = fontSizeName;
        this.fontSizeValue = fontSizeValue;
        this.fontSizeShowValue = fontSizeShowValue;
    }
}
