/*
 * Carries the integer channel of a share click; open for subclassing.
 */
package com.valdenix.share.beans

import kotlin.jvm.JvmField

open class ShareClickEvent(@JvmField val shareChannel: Int)
