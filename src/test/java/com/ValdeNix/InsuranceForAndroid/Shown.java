package com.ValdeNix.InsuranceForAndroid;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** What a user sees of a view: it is shown, laid out with a size, and no view drawn after it in its window lies over it. */
public final class Shown {
    private Shown() {
    }

    public static void assertShown(View view) {
        String name = view instanceof TextView ? "\"" + ((TextView) view).getText() + "\"" : view.toString();
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        Rect own = onScreen(view);
        View child = view;
        // the siblings drawn after the view and after each of its parents, up to the window's root
        while (child.getParent() instanceof ViewGroup && child.getParent() != view.getRootView()) {
            ViewGroup parent = (ViewGroup) child.getParent();
            for (int i = parent.indexOfChild(child) + 1; i < parent.getChildCount(); i++) {
                View above = parent.getChildAt(i);
                if (above.getVisibility() == View.VISIBLE && Rect.intersects(own, onScreen(above))) {
                    fail(name + " is covered by " + above);
                }
            }
            child = parent;
        }
    }

    /** The visible text view under root that shows text, asserted as seen by the user. */
    public static TextView assertShown(View root, String text) {
        TextView view = find(root, text);
        assertTrue("\"" + text + "\" not on screen: " + Screens.texts(root), view != null);
        assertShown(view);
        return view;
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }
}
