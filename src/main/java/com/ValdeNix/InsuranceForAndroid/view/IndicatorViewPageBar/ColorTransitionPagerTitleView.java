/*
 * A title whose text color moves between mNormalColor and mSelectedColor in proportion to the
 * percentages passed to onLeave and onEnter. The selection callbacks leave the color wherever the
 * last transition put it.
 */
package com.ValdeNix.InsuranceForAndroid.view.IndicatorViewPageBar;

import android.content.Context;

/**
 * 可以设置在指定title下的颜色
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
    /**
     * No color change here; the final color comes from onEnter or onLeave reaching a percentage of
     * 1.
     */
    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    /**
     * leavePercent 0 keeps the selected color, 1 gives the normal color, and 0.5 lands halfway
     * between them.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // 按离开的百分比改变颜色
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Mirror of onLeave: enterPercent 1 reaches mSelectedColor.
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
    }


}
