/*
 * Declares a final class with no members, so nothing in it can be read or called.
 */
package com.ss.android.ugc.tools.view.widget;

public final class WidgetConstants {
}
