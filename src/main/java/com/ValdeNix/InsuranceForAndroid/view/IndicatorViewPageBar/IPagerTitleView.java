/*
 * A tab title of a pager indicator: told when its page is selected or left, and how far a swipe
 * has moved towards or away from it.
 */
package com.ValdeNix.InsuranceForAndroid.view.IndicatorViewPageBar;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
