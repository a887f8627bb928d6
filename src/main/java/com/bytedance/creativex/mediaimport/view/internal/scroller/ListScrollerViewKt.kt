/*
 * Shared constants: the edge snap range in px, and initialOffset, which is 0.
 */
@file:JvmName("ListScrollerViewKt")

package com.bytedance.creativex.mediaimport.view.internal.scroller

// 视作到达边缘的阈值
const val TRACK_SNAP_RANGE = 5
internal const val initialOffset = 0L
