/*
 * Saves the beauty panel state into two key-value repositories, each opened lazily on first use.
 * The beauty repository maps node paths, or group ids for closed groups, to float intensities. The
 * UI repository stores a marker for each selected item id. updateRepo clears both and rewrites
 * them from the current item tree; the getters read them back.
 */
package com.volcengine.effectone.beauty

import com.bytedance.keva.Keva
import com.volcengine.ck.logkit.LogKit
import com.volcengine.effectone.beauty.data.ComposerItem

object BeautyRepo {
    private const val LOG_TAG = "BeautyRepo"
    private const val BEAUTY_REPO_NAME = "eo_recorder_beauty_repo"
    private const val UI_REPO_NAME = "eo_recorder_beauty_ui_repo"

    private val beautyKeva = lazy {
        Keva.getRepo(BEAUTY_REPO_NAME, 0)
    }

    private val uiKeva = lazy {
        Keva.getRepo(UI_REPO_NAME, 0)
    }

    fun getBeautyKeva() = beautyKeva.value
    fun getUiKeva() = uiKeva.value

    /**
     * An empty list returns early, so stored state is only cleared when there is data to replace
     * it. A top-level group whose close item is selected saves 0f under its own id in place of its
     * children.
     */
    fun updateRepo(data: List<ComposerItem>) {
        if (data.isEmpty()) return
        getBeautyKeva().clear()
        getUiKeva().clear()
        data.forEach {
            if (it.closeItem.isSelected) {
                getBeautyKeva().storeFloat(it.id, 0f)
            } else {
                it.items.forEach { item ->
                    saveItem(item)
                }
            }
        }
        getBeautyKeva().all.forEach {
            LogKit.i(LOG_TAG, "${it.key}:${it.value}")
        }
    }

    /**
     * Walks the tree recursively. Leaves save their node values only when open, and a selected
     * leaf saves 1f as a marker. Nested groups follow the same close-item rule as top-level
     * groups.
     */
    private fun saveItem(it: ComposerItem) {
        if (it.items.isEmpty()) {
            if (it.open) {
                it.composeNodeList.forEach { node ->
                    getBeautyKeva().storeFloat(node.getPathNode(), node.value)
                }
            }
            if (it.isSelected) {
                getUiKeva().storeFloat(it.id, 1f)
            }
        } else {
            if (it.closeItem.isSelected) {
                getBeautyKeva().storeFloat(it.id, 0f)
            } else {
                it.items.forEach { item ->
                    saveItem(item)
                }
            }
        }
    }

    /**
     * Only whether the id exists is checked; the stored 1f is not read.
     */
    fun getUISelected(id: String): Boolean {
        return getUiKeva().contains(id)
    }

    /**
     * An id that was never stored gives 0f.
     */
    fun getValue(id: String): Float {
        return getBeautyKeva().getFloat(id, 0f)
    }

    fun isNotEmpty() = getBeautyKeva().count() > 0
    /**
     * This is also true for closed-group ids that were stored with 0f.
     */
    fun isOpen(id: String): Boolean = getBeautyKeva().contains(id)

}
