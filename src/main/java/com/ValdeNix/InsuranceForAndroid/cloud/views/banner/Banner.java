/*
 * The home and learning banners use the open-source ViewPager2 banner library
 * (io.github.youth5201314:banner); this class gives it the name the views and layouts use.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.banner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class Banner<T, BA extends com.youth.banner.adapter.BannerAdapter<T, ? extends RecyclerView.ViewHolder>>
        extends com.youth.banner.Banner<T, BA> {

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
