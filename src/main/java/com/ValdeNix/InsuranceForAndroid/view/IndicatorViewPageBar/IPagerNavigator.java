/*
 * What a MagicIndicator shows: it is attached to the indicator and follows the pager's scrolling.
 */
package com.ValdeNix.InsuranceForAndroid.view.IndicatorViewPageBar;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();
}
