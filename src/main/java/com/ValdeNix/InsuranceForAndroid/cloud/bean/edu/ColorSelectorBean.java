/*
 * One selectable text colour for the note editor, built in matching order by
 * EditFuncBean.getColorSelectorBean.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.edu;

public class ColorSelectorBean {
    public String colorName;
    public int colorValue;
    /**
     * Same RGB as colorValue but with a zero alpha byte, so 0xfffe2a1f gives 0x00FE2A1F.
     */
    public int colorHtmlValue;
    public int colorResDrawable;

    public ColorSelectorBean(String colorName, int colorValue, int colorHtmlValue, int colorResDrawable) {
        this.colorName = colorName;
        this.colorValue = colorValue;
        this.colorHtmlValue = colorHtmlValue;
        this.colorResDrawable = colorResDrawable;
    }
}
