/*
 * Holds the beauty panel's tree of ComposerItem entries and turns it into the flat list of
 * ComposerNode values to apply. Callers load the tree with defaultSelectedComposerItem, then call
 * buildComposerList after each change; that walks the tree through collectNodes, which first
 * handles the special "suit" entry by copying a chosen suit's values into the other items or by
 * collapsing everything. The flat result is kept in composerNodes, which drives the ON/OFF
 * beautyState and the report parameters. The LiveData fields only relay panel events between
 * views.
 */
package com.volcengine.effectone.beauty

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.volcengine.ck.logkit.LogKit
import com.volcengine.effectone.InnerEffectOneConfigList
import com.volcengine.effectone.base.ComposerNode
import com.volcengine.effectone.beauty.data.BeautyState
import com.volcengine.effectone.beauty.data.ComposerItem
import com.volcengine.effectone.beauty.utils.conflictKeyList
import com.volcengine.effectone.beauty.utils.toComposerItem
import com.volcengine.effectone.utils.runOnUiThread
import com.volcengine.effectone.viewmodel.BasePanelViewModel
import com.volcengine.effectone.viewmodel.EffectOneViewModelFactory

class BeautyViewModel(activity: FragmentActivity) : BasePanelViewModel<BeautyUIConfig>(activity) {
    companion object {
        const val TAG = "BeautyViewModel"

        /**
         * Goes through EffectOneViewModelFactory's provider scoped to the activity, so every
         * caller with the same activity gets one shared instance.
         */
        fun get(activity: FragmentActivity): BeautyViewModel {
            return EffectOneViewModelFactory.viewModelProvider(activity)[(BeautyViewModel::class.java)]
        }

        // 组件正式开始应用，递归应用组件
        private fun applyItemSelection(
            curSuitItem: ComposerItem,
            item: ComposerItem,
            multipleSelection: Boolean,
        ) {
            // Every visited item has its close option cleared, so applying a suit always turns the
            // "none" choice off down the whole subtree.
            item.closeItem.isSelected = false
            // Only leaves take values; inner nodes just pass down their own multipleSelection so
            // each leaf knows how its parent selects.
            if (item.items.isEmpty()) {
                val composerItems = curSuitItem.items.filter { item.id == it.id }.ifEmpty { null }
                if (composerItems?.isNotEmpty() == true) {
                    item.open = true
                    // A leaf under a multi-select parent is opened but not marked selected; under
                    // a single-select parent it becomes the selected one.
                    item.isSelected = !multipleSelection
                    item.composeNodeList.forEach { composerNode ->
                        composerItems.firstOrNull()?.composeNodeList?.forEach { composerNode2 ->
                            if (composerNode.key == composerNode2.key) {
                                // The intensity comes from the suit's matching item, in its extra
                                // map under the suit's own id. If, say, extra holds 60 for that
                                // id, each node whose key matches gets floatValue(60).
                                val intensity =
                                    composerItems.firstOrNull()?.resourceItem?.extra?.get(curSuitItem.id) as Int
                                composerNode.value = composerNode.floatValue(intensity)
                            }
                        }
                    }
                } else {
                    // Leaves the suit doesn't list are switched off, so the result holds only the
                    // suit's members.
                    item.open = false
                }
                return
            } else {
                item.items.forEach { childItem ->
                    applyItemSelection(curSuitItem, childItem, item.multipleSelection)
                }
            }
        }

        // 递归收集所有开启的组件并添加到列表中
        private fun collectActiveNodes(
            composerNodeList: MutableList<ComposerNode>,
            item: ComposerItem
        ) {
            // A selected close option drops the whole subtree, children included.
            if (item.closeItem.isSelected) return
            if (item.open && item.enable) {
                composerNodeList.addAll(item.getValidNodes())
                composerNodeList.addAll(item.getColorNodes())
            }
            // Children are walked even when this item is closed or disabled, so an open leaf under
            // a closed parent still adds its nodes.
            item.items.forEach { childItem ->
                collectActiveNodes(composerNodeList, childItem)
            }
        }

        // 递归重置组件
        private fun resetItemTree(item: ComposerItem) {
            item.reset()
            if (item.items.isEmpty()) return
            item.items.forEach { child -> resetItemTree(child) }
        }

        private fun updateConflictEnable(checkConflict: Boolean, item: ComposerItem) {
            // Without checkConflict every item becomes enabled; with it, an item is disabled when
            // any of its node keys contains any entry of conflictKeyList.
            item.enable = !(checkConflict && conflictKeyList.any { key ->
                item.composeNodeList.any { node -> node.key.contains(key) }
            })
            item.items.forEach { child -> updateConflictEnable(checkConflict, child) }
            // Update parent's enable state
            if (item.items.isNotEmpty()) {
                // Runs after the children are updated: a parent stays enabled while at least one
                // child is, whatever its own key check gave.
                item.enable = item.items.any { it.enable }
            }
        }
    }

    /**
     * Null when configMap has no entry for BeautyUIConfig or holds another type;
     * defaultSelectedComposerItem then loads an empty list.
     */
    override val uiConfig: BeautyUIConfig? =
        InnerEffectOneConfigList.getConfigMap()[BeautyUIConfig::class.java] as? BeautyUIConfig

    var isDefaultData: Boolean = false
    /**
     * Set only by defaultSelectedComposerItem; reported as "on" or "off" in getReportParam.
     */
    private var hasDefaultBeauty = false
    val beautyState = MutableLiveData<BeautyState>().apply { value = BeautyState.OFF }

    val beautyData: MutableList<ComposerItem> = mutableListOf()
    /**
     * The last flat list built; hasActiveNodes reads it to pick beautyState.
     */
    private val composerNodes: MutableList<ComposerNode> = mutableListOf()

    private val _beautyChanged = MutableLiveData<Unit>()
    val beautyChanged: LiveData<Unit> = _beautyChanged

    private val _beautyIntensityChanged = MutableLiveData<ComposerNode>()
    val beautyIntensityChanged: LiveData<ComposerNode> = _beautyIntensityChanged

    private val _resetBeauty = MutableLiveData<Unit>()
    val resetBeauty: LiveData<Unit> = _resetBeauty

    private val _beautyClicked = MutableLiveData<ComposerItem?>()
    val beautyClicked: LiveData<ComposerItem?> = _beautyClicked
    private val _backClicked = MutableLiveData<Unit>()
    val backClicked: LiveData<Unit> = _backClicked

    private val _currentVisibleComposerItem = MutableLiveData<ComposerItem?>()
    val currentVisibleComposerItem: LiveData<ComposerItem?> = _currentVisibleComposerItem

    private val _currentVisibleComposerNode = MutableLiveData<ComposerNode?>()
    val currentVisibleComposerNode: LiveData<ComposerNode?> = _currentVisibleComposerNode

    fun notifyBeautyChanged(tag: String = "") {
        LogKit.i(TAG, "notify tag: $tag")
        _beautyChanged.value = Unit
    }

    fun clickBeauty(composerItem: ComposerItem?) {
        _beautyClicked.value = composerItem
    }

    fun backClicked() {
        _backClicked.value = Unit
    }

    fun notifyResetBeauty() {
        _resetBeauty.value = Unit
    }

    fun notifyBeautyIntensityChanged(composerNode: ComposerNode) {
        _beautyIntensityChanged.value = composerNode
    }

    fun setCurrentVisibleBeauty(item: ComposerItem?) {
        _currentVisibleComposerItem.value = item
    }

    fun setCurrentVisibleComposerNode(composerNode: ComposerNode?) {
        _currentVisibleComposerNode.value = composerNode
    }

    /**
     * Resets every item recursively, then notifies the views and clears the visible item.
     */
    fun resetBeauty() {
        beautyData.forEach { item -> resetItemTree(item) }
        notifyResetBeauty()
        setCurrentVisibleBeauty(null)
        notifyBeautyChanged(tag = "reset beauty")
    }

    private fun collectNodes(composerItems: List<ComposerItem>): List<ComposerNode> {
        val selectedNodes = mutableListOf<ComposerNode>()
        val suitItem = composerItems.firstOrNull { item -> item.id == "suit" }
        suitItem?.let {
            // isClickSuit is a one-shot flag: it is cleared before acting, so a later call (for
            // example from getReportParam) doesn't collapse or re-apply the suit again.
            if (suitItem.closeItem.isSelected && suitItem.isClickSuit) {
                suitItem.isClickSuit = false
                // Collapses the suit entry too, and returns an empty list, so no beauty node stays
                // active.
                beautyData.forEach {
                    // 点击关闭组合，清空所有已选的值
                    collapseItem(it)
                }
                runOnUiThread { notifyResetBeauty() }
                return selectedNodes
            } else if (!suitItem.closeItem.isSelected) {
                // 选择不同组合，应用组合元素到子子->子->父
                suitItem.items.firstOrNull { composerItem -> composerItem.open && composerItem.enable }
                    ?.let { item ->
                        if (item.isClickSuit) {
                            item.isClickSuit = false
                            applySuitToItems(item)
                            runOnUiThread { notifyResetBeauty() }
                        }
                    }
            }
        }
        // The suit entry itself never adds nodes; its effect is only the values copied into the
        // other items.
        composerItems.filter { composeItem -> composeItem.id != "suit" }
            .forEach {
                collectActiveNodes(selectedNodes, it)
            }
        return selectedNodes
    }

    // 选择不同组合，应用组合元素到子子->子->父
    private fun applySuitToItems(it: ComposerItem) {
        beautyData.filter { item -> item.id != "suit" }.forEach { item ->
            applyItemSelection(it, item, false)
        }
    }

    // 关闭组合，清空所有已选的值
    private fun collapseItem(item: ComposerItem) {
        item.open = false
        item.isSelected = false
        item.items.forEach { collapseItem(it) }
    }

    fun updateBeautyConflictWithSticker(checkConflict: Boolean) {
        beautyData.forEach { item -> updateConflictEnable(checkConflict, item) }
    }

    fun defaultSelectedComposerItem(isGPUSupport: Boolean = true): List<ComposerNode> {
        val defaultResourceList = uiConfig?.defaultBeautyAction?.invoke() ?: emptyList()
        composerNodes.clear()
        // Appends to beautyData rather than replacing it.
        beautyData.addAll(defaultResourceList.map { it.toComposerItem(false, isGPUSupport) })
        isDefaultData = true
        buildComposerList()
        triggerBeautySideBarState()
        // Read after the list is built, so this is true only when the default data produced at
        // least one node.
        hasDefaultBeauty = composerNodes.isNotEmpty()
        return composerNodes
    }

    fun triggerBeautySideBarState() {
        // Uses composerNodes as last built, so buildComposerList must run first for the state to
        // be current.
        if (hasActiveNodes()) {
            beautyState.value = BeautyState.ON
        } else {
            beautyState.value = BeautyState.OFF
        }
    }

    fun buildComposerList(): List<ComposerNode> {
        composerNodes.clear()
        composerNodes.addAll(collectNodes(beautyData))
        return composerNodes
    }

    /**
     * Zero counts as off: a list whose nodes are all 0f gives false and so BeautyState.OFF.
     */
    private fun hasActiveNodes(): Boolean = composerNodes.any { it.value != 0f }

    override fun getReportParam(): Map<String, String> {
        val beautyList: MutableList<ComposerNode> = ArrayList()
        // Rebuilds the list through collectNodes rather than reading composerNodes, so a pending
        // suit click is consumed here too.
        beautyList.addAll(collectNodes(beautyData))
        val beautyIdList = beautyList.joinToString(separator = ", ") { it.title }
        val beautyColumnVal =
            beautyList.joinToString(separator = ", ") { " ${it.key}:${it.value}" }
        val defaultBeauty = if (hasDefaultBeauty) "on" else "off"
        return linkedMapOf(
            "beautyId" to beautyIdList,
            "beautyValue" to beautyColumnVal,
            "defaultBeauty" to defaultBeauty,
        )
    }
}
