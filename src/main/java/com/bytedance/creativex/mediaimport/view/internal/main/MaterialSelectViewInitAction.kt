/*
 * A no-op action, and invoking it does nothing.
 */
package com.bytedance.creativex.mediaimport.view.internal.main

internal object MaterialSelectViewInitAction : () -> Unit {

    override fun invoke() {}
}
