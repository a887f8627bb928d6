/*
 * The bar under the selected tab of a FixedIndicatorView: a block of colour (or the given
 * drawable) height px tall, as wide as the tab.
 */
package com.ValdeNix.InsuranceForAndroid.view.viewpager.indicator.slidebar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class ColorBar {
    private final Drawable drawable;
    private final int height;

    public ColorBar(Context context, int color, int height) {
        this.drawable = new ColorDrawable(color);
        this.height = height;
    }

    public ColorBar(Context context, int color, int height, int drawableRes) {
        this.drawable = drawableRes != 0 ? context.getDrawable(drawableRes) : new ColorDrawable(color);
        this.height = height;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getHeight() {
        return height;
    }
}
