/*
 * Tells a listener once a LinearLayout has been laid out, so its measured size can be read.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.utils;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

public class LinearLayoutRender {

    public static void setOnLinearLayoutRenderListener(final LinearLayout layout, final OnLayoutRenderListener listener) {
        if (layout == null || listener == null) {
            return;
        }
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                listener.onLayoutRenderComplete(layout);
            }
        });
    }

    public interface OnLayoutRenderListener {
        void onLayoutRenderComplete(LinearLayout linearLayout);
    }
}
