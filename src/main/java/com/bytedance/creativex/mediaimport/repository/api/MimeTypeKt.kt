/*
 * ArraySet helpers that build a set from varargs and add an element while returning the same set
 * for chaining.
 */
@file:JvmName("MimeTypeKt")

package com.bytedance.creativex.mediaimport.repository.api

import androidx.collection.ArraySet

fun <T> arraySetOf(vararg element: T): ArraySet<T> {
    return ArraySet(element.toList())
}

fun <T> ArraySet<T>.addElement(element: T): ArraySet<T> {
    this.add(element)
    return this
}
