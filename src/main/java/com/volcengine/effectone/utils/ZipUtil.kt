/*
 * Zip helper slot of EOUtils; nothing in the kit unzips through it.
 */
package com.volcengine.effectone.utils

object ZipUtil
