package com.valdenix.baselibrary.views.dialog.base;

import android.content.Context;
import android.view.Gravity;


/** A BaseDialog whose content sits in the centre of the screen (entering from the left). */
public abstract class LeftToRightBaseDialog<T extends BaseDialog<T>> extends BaseDialog<T> {

    public LeftToRightBaseDialog(Context context) {
        super(context);
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }
}
