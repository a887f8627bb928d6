/*
 * The indicator drawn under the tab titles of a CommonNavigator: it gets the titles' bounds and
 * follows the pager's scrolling.
 */
package com.ValdeNix.InsuranceForAndroid.view.IndicatorViewPageBar;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<Rect> titleBounds);
}
