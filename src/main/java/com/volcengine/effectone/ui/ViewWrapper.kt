/*
 * Pairs a child view with an enable flag. When the flag is false, the view stays GONE whatever
 * setVisibility is given, and a null flag counts as enabled.
 */
package com.volcengine.effectone.ui

import android.view.View
import androidx.annotation.IdRes

class ViewWrapper(parent: View, @IdRes id: Int, enable: Boolean?) {
    /**
     * Throws if parent has no view with this id.
     */
    val view: View = parent.findViewById(id)
    val enable: Boolean = enable ?: true

    init {
        if (!this.enable) {
            view.visibility = View.GONE
        }
    }

    fun setVisibility(visibility: Int) {
        if (!this.enable) {
            view.visibility = View.GONE
        } else {
            view.visibility = visibility
        }
    }

    fun getVisibility(): Int {
        return view.visibility
    }
}
