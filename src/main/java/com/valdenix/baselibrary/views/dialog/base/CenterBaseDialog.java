package com.valdenix.baselibrary.views.dialog.base;

import android.content.Context;
import android.view.Gravity;


/** A BaseDialog whose content sits in the centre of the screen. */
public abstract class CenterBaseDialog<T extends BaseDialog<T>> extends BaseDialog<T> {

    public CenterBaseDialog(Context context) {
        super(context);
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }
}
