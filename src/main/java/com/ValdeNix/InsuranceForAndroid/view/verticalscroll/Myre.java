/*
 * A RecyclerView subclass that adds no behaviour: its constructors and its smooth scroll hand
 * everything to RecyclerView.
 */
package com.ValdeNix.InsuranceForAndroid.view.verticalscroll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class Myre extends RecyclerView {
    public Myre(Context context) {
        super(context);
    }

    public Myre(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Myre(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only forwards the same dx and dy, so scrolling behaves exactly as in RecyclerView.
     */
    @Override
    public void smoothScrollBy(int dx, int dy) {
        super.smoothScrollBy(dx, dy);
    }
}
