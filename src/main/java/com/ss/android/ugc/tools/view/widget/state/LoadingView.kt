/*
 * Wraps an inflated loading layout in a FrameLayout and keeps its inner progress child reachable,
 * so callers can toggle and reposition it through the container.
 */
package com.ss.android.ugc.tools.view.widget.state

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.volcano.publish.album.R

open class LoadingView(
    context: Context,
    attr: AttributeSet? = null
) : FrameLayout(context, attr) {

    var progress: View? = null

    init {
        val progressLayout = LayoutInflater.from(context).inflate(R.layout.tools_layout_loading, this, true)
        progress = progressLayout.findViewById(R.id.double_loading_view)
    }

    /**
     * Mirrors visibility onto the progress child as well, so hiding the container also hides the
     * inner progress view.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        progress?.visibility = visibility
    }

    fun updateProgressLayoutParams(params: LayoutParams) {
        progress?.layoutParams = params
    }

    /**
     * Null when the progress view is missing or its params are not FrameLayout.LayoutParams.
     */
    val progressLayoutParams: LayoutParams?
        get() {
            return if (progress == null) {
                null
            } else {
                progress?.layoutParams as? LayoutParams
            }
        }
}
