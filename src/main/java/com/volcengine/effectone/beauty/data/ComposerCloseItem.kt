/*
 * Mutable selection flag for a close entry; ComposerItem checks it when collecting badge leaves.
 */
package com.volcengine.effectone.beauty.data

import androidx.annotation.Keep

@Keep
data class ComposerCloseItem(var isSelected: Boolean)
