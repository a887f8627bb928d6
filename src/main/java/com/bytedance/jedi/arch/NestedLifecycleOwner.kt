/*
 * Extends LifecycleOwner with a single boolean query, isLastEventEmittedByParent, for library use
 * only.
 */
package com.bytedance.jedi.arch

import androidx.annotation.RestrictTo
import androidx.lifecycle.LifecycleOwner

@RestrictTo(RestrictTo.Scope.LIBRARY)
interface NestedLifecycleOwner : LifecycleOwner {
    fun isLastEventEmittedByParent(): Boolean
}
