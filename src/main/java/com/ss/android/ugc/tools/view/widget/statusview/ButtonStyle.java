/*
 * Look of a status-view button: filled or outlined.
 */
package com.ss.android.ugc.tools.view.widget.statusview;

public enum ButtonStyle {
    SOLID,
    BORDER
}
