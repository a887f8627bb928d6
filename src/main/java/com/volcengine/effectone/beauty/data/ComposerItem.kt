/*
 * Models a tree of effect entries, each holding composer nodes plus optional child entries, and
 * derives node subsets and a badge flag from that state. A leaf shows the badge when it is open
 * and any node has a nonzero seekBarValue. A parent delegates to leaves gathered recursively,
 * skipping branches whose close item is selected and following only the selected child in
 * single-selection groups. reset restores selection, open state and node values from defaults
 * taken at construction or set through defaultSelectState.
 */
package com.volcengine.effectone.beauty.data

import androidx.annotation.Keep
import com.volcengine.effectone.base.ComposerNode
import com.volcengine.effectone.data.IEOResourceItem

@Keep
data class ComposerItem(
    val id: String,
    val icon: String,
    val title: String,
    val path: String,
    val composeNodeList: List<ComposerNode>,
    val closeItem: ComposerCloseItem = ComposerCloseItem(false),
    var items: List<ComposerItem> = emptyList(),
    val multipleSelection: Boolean = true,
    var open: Boolean,
    var isSelected: Boolean = false,
    var enable: Boolean = true,
    val disableToast: Int = 0,
    var isSuit: Boolean = false,
    var isClickSuit: Boolean = false,
    val selectableColorList: List<SelectableColor> = emptyList(),
    val resourceItem: IEOResourceItem
) {
    var defaultSelectState: Boolean = false

    /**
     * Captured once from the constructor's open, so later changes to open do not move the baseline
     * that reset returns to.
     */
    private val defaultOpenState: Boolean = open

    /**
     * 校验结点有值不为0 ，才认为有值
     */
    private fun valueNotZero(): Boolean {
        // open is tested inside the lambda, so a closed item always reports false even with
        // nonzero values; an empty node list also gives false.
        val hasNotZeroNode = composeNodeList.any { open && it.getSeekBarValue() != 0 }
        return hasNotZeroNode
    }

    /**
     * 是不是某个 item 持有的 结点
     */
    fun containNode(node: ComposerNode): Boolean {
        return composeNodeList.contains(node)
    }

    /**
     * 返回选中颜色的 R、G、B 结点
     */
    fun getColorNodes(): List<ComposerNode> {
        val selectedColor = selectableColorList.firstOrNull { it.selected }
        // With no selected color, no R/G/B nodes are produced at all.
        selectedColor ?: return emptyList()
        return mutableListOf<ComposerNode>().apply {
            // All three nodes use this item's path as their node name, and only the keys R, G and
            // B tell the channels apart.
            val rNode = ComposerNode(node = path, key = "R", value = selectedColor.red)
            val gNode = ComposerNode(node = path, key = "G", value = selectedColor.green)
            val bNode = ComposerNode(node = path, key = "B", value = selectedColor.blue)
            add(rNode)
            add(gNode)
            add(bNode)
        }
    }

    /**
     * 返回所有进度可调节的 结点
     */
    fun getSeekBarNodes(): List<ComposerNode> {
        // A node counts as adjustable only if node and key are nonempty and range holds exactly
        // two entries.
        return composeNodeList.filter { it.node.isNotEmpty() && it.key.isNotEmpty() && it.range.size == 2 }
    }

    /**
     * 过滤掉空node的结点
     */
    fun getValidNodes(): List<ComposerNode> {
        return composeNodeList.filter { it.node.isNotEmpty() }
    }

    fun hasChild(): Boolean {
        return items.isNotEmpty()
    }

    fun reset() {
        // Selected only when both defaults are true; an open suit item is then forced selected
        // just below.
        isSelected = defaultSelectState && defaultOpenState
        closeItem.isSelected = false
        open = defaultOpenState
        if (open && isSuit) {
            isClickSuit = true
            isSelected = true
        }
        // Every node value returns to its defaultValue, whether or not the item is open.
        composeNodeList.forEach {
            it.value = it.defaultValue
        }
    }

    /**
     * 校验所有可见的结点是不是都是0 ，任意点值不为0，则为true，代表有滤镜挂载
     * 存在child的情况下
     */
    fun showPoint(): Boolean {
        if (hasChild()) {
            val filterComposeItems = findShowPointLeafItem(this)
            // A parent whose close item is selected, or whose single-selection group has no
            // selected child, yields no leaves and therefore no badge.
            return filterComposeItems.any { it.valueNotZero() }
        } else {
            return valueNotZero()
        }
    }

    companion object {
        /**
         * 递归查找出包含多个叶节点的 ComposerItems, 给 filter 展示角标使用
         */
        private fun collectLeafItems(collector: MutableList<ComposerItem>, composerItem: ComposerItem) {
            if (composerItem.hasChild()) {
                if (composerItem.closeItem.isSelected) {
                    // 如果是关闭项，则不把子项添加进数据结构，这样可以隐藏角标
                } else {
                    if (composerItem.multipleSelection) {
                        // 多选递归查找子节点
                        composerItem.items.forEach { collectLeafItems(collector, it) }
                    } else {
                        // 单选则递归查找单选的叶节点
                        val selectedItem = composerItem.items.find { it.isSelected } ?: return
                        collectLeafItems(collector, selectedItem)
                    }
                }
            } else {
                // 到达叶节点，将之添加进集合
                collector.add(composerItem)
            }
        }

        /**
         * 查找出叶节点的 ComposerItem，给 filter 展示角标使用
         */
        fun findShowPointLeafItem(composerItem: ComposerItem): List<ComposerItem> {
            val leafItems = mutableListOf<ComposerItem>()
            collectLeafItems(leafItems, composerItem)
            return leafItems
        }
    }
}
