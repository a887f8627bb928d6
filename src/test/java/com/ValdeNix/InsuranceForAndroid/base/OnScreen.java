package com.ValdeNix.InsuranceForAndroid.base;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/** What a user sees of a view, for the screen tests. */
public final class OnScreen {
    private OnScreen() {
    }

    /**
     * Fails unless the view is shown on its window, laid out with a size, and nothing drawn after it (a later sibling
     * of it or of one of its parents, or what such a sibling holds) paints a background over its centre.
     */
    public static void assertShown(View view) {
        assertTrue(name(view) + " is not shown", view.isShown());
        assertTrue(name(view) + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        Rect rect = new Rect();
        assertTrue(name(view) + " is off the screen", view.getGlobalVisibleRect(rect));
        View child = view;
        for (ViewParent parent = view.getParent(); parent instanceof ViewGroup; child = (View) parent, parent = parent.getParent()) {
            ViewGroup group = (ViewGroup) parent;
            for (int i = group.indexOfChild(child) + 1; i < group.getChildCount(); i++) {
                View over = painted(group.getChildAt(i), rect.centerX(), rect.centerY());
                if (over != null) {
                    fail(name(view) + " is covered by " + name(over));
                }
            }
        }
    }

    /** The view under (x, y) in view's tree that paints a background there, if any. */
    private static View painted(View view, int x, int y) {
        Rect rect = new Rect();
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(rect) || !rect.contains(x, y)) {
            return null;
        }
        if (view.getBackground() != null) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = painted(((ViewGroup) view).getChildAt(i), x, y);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            return view.getClass().getSimpleName();
        }
    }
}
