/*
 * A touch delegate for one child of a TouchDelegateGroup: it forwards touches inside its bounds
 * to its delegate view.
 */
package com.ss.android.ugc.tools.accessibility

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

open class TouchDelegateChildren(bounds: Rect, delegateView: View) : TouchDelegate(bounds, delegateView)
