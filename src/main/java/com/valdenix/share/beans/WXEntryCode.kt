/*
 * Wraps a single mutable WeChat entry code string for passing along.
 */
package com.valdenix.share.beans

import kotlin.jvm.JvmField

class WXEntryCode(@JvmField var wxEntryCode: String)
