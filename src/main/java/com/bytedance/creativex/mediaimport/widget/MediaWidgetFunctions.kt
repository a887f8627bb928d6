/*
 * Inflates the media empty-state layout against a parent without attaching it, and lets the caller
 * configure its description TextView before returning it.
 */
package com.bytedance.creativex.mediaimport.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.volcano.publish.album.R

@JvmOverloads
fun mediaEmptyView(parent: ViewGroup, configure: ((TextView) -> Unit)? = null): View {
    val emptyState = LayoutInflater.from(parent.context)
        .inflate(R.layout.tools_media_import_empty_state, parent, false)
    val textView = emptyState.findViewById<TextView>(R.id.tv_desc)
    configure?.invoke(textView)
    return emptyState
}
