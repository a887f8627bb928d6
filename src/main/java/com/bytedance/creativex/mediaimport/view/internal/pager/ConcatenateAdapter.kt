/*
 * Lets a concatenating pager ask which child adapter claims an object, and bundles the children's
 * saved states.
 */
package com.bytedance.creativex.mediaimport.view.internal.pager

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

interface ConcatenateAdapter {

    fun canHandle(item: Any): Boolean

    @Parcelize
    data class ConcatenateState(
        val states: List<Parcelable?>
    ) : Parcelable
}
