/*
 * The home and learning banners use the open-source ViewPager2 banner library
 * (io.github.youth5201314:banner); this class gives it the name the views and layouts use.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.banner.config;

public class IndicatorConfig extends com.youth.banner.config.IndicatorConfig {

    public static class Margins extends com.youth.banner.config.IndicatorConfig.Margins {

        public Margins(int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
            super(leftMargin, topMargin, rightMargin, bottomMargin);
        }
    }
}
