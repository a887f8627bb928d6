/*
 * Supplies a CommonNavigator with its tab count, one title view per tab and the indicator.
 */
package com.ValdeNix.InsuranceForAndroid.view.IndicatorViewPageBar;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
