/*
 * Turns a tree of beauty resource items into a matching tree of ComposerItem entries. Each item's
 * JSON config under extra "config" supplies composer nodes, colour hex strings and defaults. Saved
 * state from BeautyRepo overrides the default on/off state and the node values. Items whose node
 * keys match conflictKeyList, or notSupportHackKeyList when the GPU is unsupported, are built
 * disabled with a matching toast string. toComposerItem is the entry point and recurses through
 * subItems, while parseAllSubItems flattens a tree to its leaves.
 */
package com.volcengine.effectone.beauty.utils

import android.graphics.Color
import android.util.Log
import com.volcano.publish.album.R
import com.volcengine.effectone.base.ComposerNode
import com.volcengine.effectone.beauty.BeautyRepo
import com.volcengine.effectone.beauty.data.ComposerCloseItem
import com.volcengine.effectone.beauty.data.ComposerItem
import com.volcengine.effectone.beauty.data.EOBeautyConfig
import com.volcengine.effectone.beauty.data.SelectableColor
import com.volcengine.effectone.data.IEOResourceItem
import com.volcengine.effectone.utils.GsonSingleton

/**
 * A missing or non-String "config" entry yields a default EOBeautyConfig. A malformed JSON string
 * lets Gson's parse exception escape to the caller.
 */
private fun IEOResourceItem.createComposerItem(checkConflict: Boolean = true, isGPUSupport:Boolean = false): ComposerItem {
    val extra = extra
    val configString: String = extra?.get("config") as? String ?: ""
    val eoBeautyConfig = if (configString.isNotEmpty()) {
        GsonSingleton.gson.fromJson(configString, EOBeautyConfig::class.java)
    } else {
        EOBeautyConfig()
    }
    val id = uniqueId
    // The item is open if its config marks it on by default or BeautyRepo has it saved as open. A
    // saved closed state does not switch off a default-on item.
    var open = eoBeautyConfig.defaultOn == 1
    val savedOpen = BeautyRepo.isOpen(id)
    if (savedOpen) {
        open = true
    }
    val composerNodes = mutableListOf<ComposerNode>()

    val selectableColors = mutableListOf<SelectableColor>()
    eoBeautyConfig.composerNodes.forEachIndexed { index, composerNode ->
        var defaultValue = composerNode.floatValue()
        // When the item was saved open, every node starts from the one saved value for this id
        // instead of its own configured value.
        if (savedOpen) {
            defaultValue = BeautyRepo.getValue(id)
        }
        // Only the first node gets true as the third argument.
        val key = composerNode.toComposeNode(
            absPath,
            defaultValue,
            index == 0
        )
        composerNodes.add(key)
    }
    // Each entry is a hex string without '#'. For "FF8000" the stored components are 1.0, about
    // 0.502 and 0. Entries that Color.parseColor rejects are dropped silently.
    eoBeautyConfig.selectableColors.forEach { realColor ->
        try {
            val colorParsed: Int = Color.parseColor("#${realColor}")
            val selectableColor = SelectableColor(
                color = colorParsed,
                red = Color.red(colorParsed) / 255f,
                green = Color.green(colorParsed) / 255f,
                blue = Color.blue(colorParsed) / 255f,
            )
            selectableColors.add(selectableColor)
        } catch (_: Exception) {
        }
    }

    // The first colour that survived parsing starts selected. If none survived, the list stays
    // empty.
    selectableColors.forEachIndexed { index, selectableColor ->
        selectableColor.selected = (index == 0)
    }

    var hasProblem = false
    if (checkConflict) {
        // Matching is by substring, so a node key such as X_Full_Y counts as containing "Full".
        hasProblem = conflictKeyList.any { key ->
            composerNodes.any { it.key.contains(key) }
        }
    }
    var reasonId = R.string.eo_camera_toast_beauty_items_conflict_with_stick


    //针对不支持GPU的设备,hack的内容不可以叠加,需要禁用这些项
    if (!hasProblem && !isGPUSupport){
        // Runs only when no sticker conflict was found. reasonId switches to the GPU message even
        // if no key matches here, but enabled then stays true.
        hasProblem = notSupportHackKeyList.any { key ->
            composerNodes.any { it.key.contains(key) }
        }
        reasonId = R.string.eo_camera_toast_beauty_items_hack_gpu_not_support
    }

    val titleDict = eoBeautyConfig.titleDict
    // The configured title replaces the resource title before the entity below reads title.
    if (titleDict!=null && titleDict.getTitle()!=null){
        title = titleDict.getTitle()!!
    }

    val entity = ComposerItem(
        id,
        icon,
        title,
        absPath,
        composerNodes,
        multipleSelection = eoBeautyConfig.multipleSelection,
        open = open,
        closeItem = ComposerCloseItem(false),
        enable = !hasProblem,
        disableToast = reasonId,
        resourceItem = this,
        selectableColorList = selectableColors)

    return entity
}

/**
 * Walks depth-first and appends, in order, every item whose subItems is null or empty. An item
 * with no children is itself the only leaf.
 */
private fun collectLeafItems(list: MutableList<IEOResourceItem>, leaf: IEOResourceItem) {
    val subList = leaf.subItems
    if (subList.isNullOrEmpty()) {
        list.add(leaf)
    } else {
        subList.forEach { collectLeafItems(list, it) }
    }
}

private fun IEOResourceItem.createComposerItemTree(checkStickerConflict: Boolean = true, isGPUSupport: Boolean): ComposerItem {
    Log.e("nr_ebox","resource2ComposerItem: isGPUSupport = ${isGPUSupport}")
    // The node itself is built first and then each child with the same flags, so conflicts are
    // checked at every level.
    val composerItem = createComposerItem(checkStickerConflict, isGPUSupport)
    val subItems = this.subItems
    if (!subItems.isNullOrEmpty()){
        // For groups, the close entry is selected when BeautyRepo has the group's own id saved as
        // open.
        composerItem.closeItem.isSelected = BeautyRepo.isOpen(composerItem.id)
        val mutableList = this.subItems?.map { it.createComposerItemTree(checkStickerConflict, isGPUSupport) } ?: emptyList()
        if (!composerItem.multipleSelection) {
            // In single-selection groups only the first open child is marked selected and
            // default-selected. Later open children keep their own state.
            val firstOu = mutableList.firstOrNull { it.open }
            firstOu?.isSelected = true
            firstOu?.defaultSelectState = true
        }
        // Every child of the "suit" group is force-enabled, overriding any conflict found above,
        // and flagged as a suit. In single selection, "suit_moren" is also selected.
        if (composerItem.id == "suit") {
            mutableList.forEach {
                if (!composerItem.multipleSelection && it.id == "suit_moren") {
                    it.isSelected = true
                    it.isClickSuit = true
                }
                it.enable = true
                it.isSuit = true
            }
        }
        composerItem.items = mutableList
    }
    return composerItem
}

// 主要用于解析非叶子结点下的所有子结点 如果实在叶子结点的话,直接返回自己
fun IEOResourceItem.parseAllSubItems(): List<IEOResourceItem> {
    // For a leaf the result holds just this item. For a group it holds its leaves in depth-first
    // order.
    val resultList = mutableListOf<IEOResourceItem>()
    collectLeafItems(resultList, this)
    return resultList
}

fun IEOResourceItem.toComposerItem(checkStickerConflict: Boolean, isGPUSupport: Boolean) = createComposerItemTree(checkStickerConflict, isGPUSupport)

/**
 * Substrings of node keys that disable an item when sticker conflicts are checked.
 */
val conflictKeyList = setOf("BEF_BEAUTY_BODY_SHRINK_HEAD", "Internal_Makeup", "Levelling", "Full", "Fluid_Face")

/**
 * A subset of conflictKeyList that also disables items on devices without GPU support, even when
 * sticker checks are off.
 */
val notSupportHackKeyList = setOf("Levelling", "Full", "Fluid_Face")
