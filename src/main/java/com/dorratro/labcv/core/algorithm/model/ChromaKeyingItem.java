/*
 * An algorithm item that carries chroma-keying settings. These are an intensity, a three-element
 * int color array, and flags for a solid-color display and for choosing and using a custom color.
 * It also holds an optional safe-area rectangle, visibility, and a selected state with paired
 * selected and unselected icon ids. Two setters have side effects. setUndefinedColor also turns on
 * the inherited need-point flag. setSelectIcon also makes that icon the button's current icon. The
 * only constructor takes just a key, so the dependency list starts null.
 */
package com.dorratro.labcv.core.algorithm.model;

import android.graphics.Rect;

import com.dorratro.labcv.core.algorithm.base.AlgorithmTaskKey;

public class ChromaKeyingItem extends AlgorithmItem {

    public ChromaKeyingItem(AlgorithmTaskKey key) {
        super(key);
    }

    public boolean undefinedColor = false;
    /**
     * Starts at 0 and is stored as given; this class applies no range check.
     */
    public float intensity = 0.f;
    /**
     * Defaults to three zero entries. setColor replaces the whole array reference, so later
     * changes to the caller's array show through here.
     */
    public int[] color = new int[]{0, 0, 0};

    public boolean showSolidColor = false;
    /**
     * 是否选择自定义色度
     */
    public boolean selectColor = false;
    /**
     * 是否使用自定义色度
     */
    public boolean useColor;
    /**
     * 安全区域
     */
    public Rect safeArea = null;
    /**
     * Items start visible and unselected, with both icon ids 0 until they are set.
     */
    public boolean visible = true;
    public boolean select = false;
    public int selectIcon = 0;
    public int unSelectIcon = 0;

    /**
     * Chaining setter that stores the array without copying it or checking its length.
     */
    public ChromaKeyingItem setColor(int[] color, boolean showSolidColor) {
        this.color = color;
        this.showSolidColor = showSolidColor;
        return this;
    }

    public int[] getColor() {
        return color;
    }

    public boolean isShowSolidColor() {
        return showSolidColor;
    }

    public ChromaKeyingItem setUndefinedColor(boolean undefinedColor) {
        this.undefinedColor = undefinedColor;
        // Sets the need-point flag even when undefinedColor is false, and nothing in this class
        // clears it again.
        this.isNeedPoint = true;
        return this;
    }

    public boolean isUndefinedColor() {
        return undefinedColor;
    }

    public float getIntensity() {
        return intensity;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public boolean getVisible() {
        return visible;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public ChromaKeyingItem setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public int getSelectIcon() {
        return selectIcon;
    }

    public void setSelectIcon(int selectIcon) {
        this.selectIcon = selectIcon;
        // Also copies the id into the inherited icon field, so getIcon returns the selected icon
        // at once.
        setIcon(selectIcon);
    }

    public int getUnSelectIcon() {
        return unSelectIcon;
    }

    /**
     * Unlike setSelectIcon, this leaves the current icon unchanged; a caller switching to the
     * unselected look must call setIcon itself.
     */
    public void setUnSelectIcon(int unSelectIcon) {
        this.unSelectIcon = unSelectIcon;
    }

    public boolean isSelectColor() {
        return selectColor;
    }

    public void setSelectColor(boolean selectColor) {
        this.selectColor = selectColor;
    }

    public boolean isUseColor() {
        return useColor;
    }

    public void setUseColor(boolean useColor) {
        this.useColor = useColor;
    }

    public Rect getSafeArea() {
        return safeArea;
    }

    public void setSafeArea(Rect safeArea) {
        this.safeArea = safeArea;
    }
}
