/*
 * Finds the child view a ViewPager is showing for its current item by matching each child's layout
 * position against getCurrentItem(). The non-public position field is looked up once in the static
 * block. getCurrentView hands the work to NormalStrategy, which walks the children in order.
 */
package com.ss.android.ugc.tools.view.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ViewPagerUtils {

    // ViewPager.LayoutParams.position is not public, so it is read through reflection
    public static final Field positionField;

    static {
        try {
            // If the field cannot be found, class initialization fails with a RuntimeException, so
            // code that reaches positionField can rely on it being set.
            positionField = ViewPager.LayoutParams.class.getDeclaredField("position");
            positionField.setAccessible(true);
        } catch (NoSuchFieldException noe) {
            throw new RuntimeException(noe);
        }
    }

    public static class NormalStrategy implements ViewPagerCurrentViewStrategy {

        @Override
        public View findCurrentView(ViewPager viewPager) {
            if (viewPager == null) {
                return null;
            }
            int currentPos = viewPager.getCurrentItem();
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                View child = viewPager.getChildAt(i);
                ViewPager.LayoutParams lp = (ViewPager.LayoutParams) child.getLayoutParams();
                int pos;
                boolean isDecor;
                try {
                    pos = (Integer) positionField.get(lp);
                    isDecor = lp.isDecor;
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
                // Decor children are skipped because they are not pages. The first non-decor child
                // whose position equals the current item is returned, and null is returned when no
                // such child is attached.
                if (!isDecor && currentPos == pos) {
                    return child;
                }
            }
            return null;
        }
    }

    public static View getCurrentView(ViewPager viewPager) {
        // The strategy keeps no state, so making a new instance on every call has no lasting
        // effect.
        return new NormalStrategy().findCurrentView(viewPager);
    }

    public interface ViewPagerCurrentViewStrategy {

        View findCurrentView(ViewPager viewPager);
    }
}
