/*
 * Panel configuration whose resources come from an app-supplied ResourceLoader, and listeners of
 * the effect widgets (mode switch of the mode selector, show/dismiss of a bottom sheet).
 */
package com.volcengine.effectone.api

import com.volcengine.effectone.data.IEffectOneConfig
import com.volcengine.effectone.widget.IEOModelItem

abstract class AsyncResourceConfig : IEffectOneConfig {
    open var resourceLoader: ResourceLoader? = null
}

fun interface EOModelChangeLayoutListener {
    fun onModelChanged(item: IEOModelItem)
}

interface EOVisibilityListener {
    fun onDialogShow()
    fun onDialogDismiss()
}
