/*
 * Pairs a tab title with the mutable list of sticker items shown under it.
 */
package com.volcengine.effectone.sticker.data

data class EOBaseStickerTabItem(val title: String, val stickerList: MutableList<EOBaseStickerItem>)
