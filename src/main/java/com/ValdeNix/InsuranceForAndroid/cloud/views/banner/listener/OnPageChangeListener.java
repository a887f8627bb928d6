/*
 * The home and learning banners use the open-source ViewPager2 banner library
 * (io.github.youth5201314:banner); this class gives it the name the views and layouts use.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.banner.listener;

public interface OnPageChangeListener extends com.youth.banner.listener.OnPageChangeListener {
}
