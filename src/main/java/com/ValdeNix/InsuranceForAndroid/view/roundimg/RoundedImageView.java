/*
 * The app's rounded image view, placed by layouts under this name: the RoundedImageView library
 * (com.makeramen) with its corner, border and oval attributes.
 */
package com.ValdeNix.InsuranceForAndroid.view.roundimg;

import android.content.Context;
import android.util.AttributeSet;

public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {
    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
