/*
 * Immutable bundle of a color int (annotated @ColorInt), a size in dp and start and end ints. All
 * four are public final fields, fixed once by the constructor.
 */
package com.ValdeNix.InsuranceForAndroid.bean;

import androidx.annotation.ColorInt;

public class StyleConfig {
    @ColorInt
    public final int color;
    public final int sizeDp;
    public final int start;
    public final int end;

    public StyleConfig(@ColorInt int color, int sizeDp, int start, int end) {
        this.color = color;
        this.sizeDp = sizeDp;
        this.start = start;
        this.end = end;
    }
}
