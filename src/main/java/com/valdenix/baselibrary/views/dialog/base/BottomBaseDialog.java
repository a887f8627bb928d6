package com.valdenix.baselibrary.views.dialog.base;

import android.content.Context;
import android.view.Gravity;

/** A BaseDialog whose content sits at the bottom of the screen (bottom sheets). */
public abstract class BottomBaseDialog<T extends BaseDialog<T>> extends BaseDialog<T> {

    public BottomBaseDialog(Context context) {
        super(context);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }
}
