/*
 * Deep-copies a Parcelable by writing it into a pooled Parcel, rewinding to position 0 and reading
 * it back with the receiver class's loader.
 */
package com.bytedance.creativex.model

import android.os.Parcel
import android.os.Parcelable

@Suppress("FINAL_UPPER_BOUND", "UNCHECKED_CAST")
fun <T : Parcelable> T.cloneFromParcel(): T {
    val parcel: Parcel = Parcel.obtain()
    parcel.writeValue(this)
    parcel.setDataPosition(0)
    val parcelable: Parcelable? = parcel.readValue(this::class.java.classLoader) as Parcelable?
    val clone = parcelable
            ?: throw NullPointerException("null cannot be cast to non-null type T of com.bytedance.creativex.model.ModelExtensionsKt.cloneFromParcel")
    parcel.recycle()
    return clone as T
}
