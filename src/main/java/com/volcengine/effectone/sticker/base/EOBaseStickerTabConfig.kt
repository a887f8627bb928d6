/*
 * Parcelable layout settings for a sticker tab grid: column count, spacing, orientation, and item
 * and stroke sizes. The defaults give five vertical columns.
 */
package com.volcengine.effectone.sticker.base

import android.os.Parcelable

import androidx.recyclerview.widget.RecyclerView

import kotlinx.parcelize.Parcelize

@Parcelize
data class EOBaseStickerTabConfig(
    val spanCount: Int = 5,
    val itemHorizontalSpacing: Float = 12f,
    val itemVerticalSpacing: Float = 10f,
    val orientation: Int = RecyclerView.VERTICAL,
    val itemSize: Float = 48f,
    val itemStrokeSize: Float = 56f,
) : Parcelable
