/*
 * Base bottom sheet that applies the shared dialog style, forwards start and stop to an optional
 * visibility listener as show and dismiss, and holds request keys and a single-tap flag set by
 * callers. Subclasses get a coroutine scope on demand that lives until onDestroy cancels it.
 */
package com.volcengine.effectone.ui

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.volcano.publish.album.R
import com.volcengine.effectone.api.EOVisibilityListener
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Null until requireCoroutineScope first runs; onDestroy cancels only a scope that was
     * created.
     */
    private var coroutineScope: CoroutineScope? = null
    private var visibilityListener: EOVisibilityListener? = null
    protected var customRequestKey = ""
        private set
    protected var defaultBeautyRequestKey = ""
        private set

    protected var supportShowSingleTap = true
        private set

    abstract fun getFragmentTag(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style applies before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.EffectOne_BottomSheetDialogBg)
    }

    override fun onDestroy() {
        super.onDestroy()
        coroutineScope?.cancel()
    }

    override fun onStart() {
        super.onStart()
        visibilityListener?.onDialogShow()
    }

    override fun onStop() {
        super.onStop()
        visibilityListener?.onDialogDismiss()
    }

    fun requireCoroutineScope(): CoroutineScope {
        // Created once and reused; the SupervisorJob keeps one failed child from cancelling its
        // siblings, and work runs on Dispatchers.Default, not the main thread.
        if (coroutineScope == null) coroutineScope = object : CoroutineScope {
            val job: CompletableJob = SupervisorJob()

            override val coroutineContext: CoroutineContext
                get() = Dispatchers.Default + job
        }
        return coroutineScope!!
    }

    fun setCustomRequestKey(key: String) {
        customRequestKey = key
    }

    fun setDefaultBeautyRequestKey(key: String) {
        defaultBeautyRequestKey = key
    }

    fun setSupportShowSingleTap(support: Boolean) {
        supportShowSingleTap = support
    }

    fun setVisibilityListener(listener: EOVisibilityListener) {
        visibilityListener = listener
    }
}
