/*
 * Builds an InitialModelExtraMapping that accepts only the types listed here: Parcelable,
 * Serializable, String and the eight primitives.
 */
@file:JvmName("DefaultModelExtraMappingKt")

package com.bytedance.creativex.model.mapping

import android.os.Parcelable
import java.io.Serializable

/**
 * isAssignableFrom also matches subtypes, so any Serializable class passes, boxed numbers
 * included. A primitive entry matches only its own primitive class, such as the one from
 * Int::class.javaPrimitiveType.
 */
private val supportedTypes = arrayOf(
        Parcelable::class.java,
        Serializable::class.java,
        Byte::class.javaPrimitiveType!!, Char::class.javaPrimitiveType!!,
        Boolean::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
        Short::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
        Float::class.javaPrimitiveType!!, Double::class.javaPrimitiveType!!,
        String::class.java
)

fun simpleBundleModelExtraMapping(): InitialModelExtraMapping =
        InitialModelExtraMapping(
                isTypeSupported = { clazz -> supportedTypes.any { it.isAssignableFrom(clazz) } }
        )
