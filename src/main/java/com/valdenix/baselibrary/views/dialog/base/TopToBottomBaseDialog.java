package com.valdenix.baselibrary.views.dialog.base;

import android.content.Context;
import android.view.Gravity;


/** A BaseDialog whose content sits at the top of the screen (entering downwards). */
public abstract class TopToBottomBaseDialog<T extends BaseDialog<T>> extends BaseDialog<T> {

    public TopToBottomBaseDialog(Context context) {
        super(context);
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP;
    }
}
