/*
 * Base ViewModel that holds its activity only through a weak reference; the activity property
 * reads that reference on each access.
 */
package com.volcengine.effectone.viewmodel

import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity

import java.lang.ref.WeakReference

/**
 * A base ViewModel class to be derived only.
 */
@Keep
open class BaseViewModel(activity: FragmentActivity) : LifecycleViewModel(activity.application) {
    private val activityRef = WeakReference(activity)

    val activity: FragmentActivity?
        get() = activityRef.get()

    open fun getReportParam(): Map<String, String>? = null
}
