/*
 * Selector bar for the preview page. It inflates its layout, finds the select button, index badge,
 * tip text and top mask, and updates them from two live-data streams. init() first runs the base
 * setup, then looks up the views, and only then subscribes, so every update has views to write to.
 * Each selector update passes through handleSelectorUpdate to onSelectorUpdate, which sets the
 * tip, index and background. An optional pre-check can then dim those views. Changes to the
 * selected materials toggle the mask and the confirm view's selected look.
 */
package com.bytedance.creativex.mediaimport.preview.internal.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewPagerViewModel
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewSelectorView
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorUpdater
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorViewModel
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMaterialSelectorView
import com.bytedance.creativex.visibleOrGone
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.volcano.publish.album.R

/**
 * 预览页所使用的 默认媒体选择器 View 封装 配合 [IPreviewSelectorView] 接口使用
 *
 * @param root 承载 [getContentView] 的根节点
 * @param lifecycleOwner 用来 ViewModel 数据观察订阅的 生命周期持有类，比如 Activity 、Fragment
 * @param selectorViewModel 选择器 ViewModel，开发者可通过继承 [IMaterialSelectorViewModel] 来自定义 ViewModel 的实现
 * @param selectorUpdater 从选择组件分发并记录选择器状态的代理实现，开发者可通过继承 [IMaterialSelectorUpdater] 来自定义实现
 * @param previewPagerViewModel 预览页ViewModel
 * @param enableIndexedSelect 选中素材是否显示被选中的序号
 * @param enableIndexedConfirm 是否向 [IMaterialSelectorViewModel] 提供有序数据，这将影响 [IMaterialSelectorViewModel.selectedMaterials] 中的数据是否 保持有序
 * @param viewConfigureBuilder 视图细节配置
 */
open class BasePreviewSelectorView<DATA>(
    root: ViewGroup,
    lifecycleOwner: LifecycleOwner,
    selectorViewModel: IMaterialSelectorViewModel<DATA>?,
    private val selectorUpdater: IMaterialSelectorUpdater<DATA>?,
    private val previewPagerViewModel: IPreviewPagerViewModel<DATA>? = null,
    private val enableIndexedSelect: Boolean = true,
    enableIndexedConfirm: Boolean = true,
    confirmText: String = root.context.resources.getString(R.string.tools_media_next),
    viewConfigureBuilder: (ViewConfigure.() -> Unit)? = null,
) : BaseMaterialSelectorView<DATA>(
    root,
    lifecycleOwner,
    selectorViewModel,
    enableIndexedConfirm,
    confirmText
), IPreviewSelectorView<DATA> {

    /**
     * Starts from the ViewConfigure defaults, then the optional builder lambda changes them once.
     * The update methods read these fields at every call, so later changes to them take effect.
     */
    val viewConfigure: ViewConfigure = ViewConfigure().also { viewConfigureBuilder?.invoke(it) }

    /**
     * These stay null until initViews runs in init(). Each one comes from an overridable
     * provide*View hook.
     */
    var selectView: View? = null
    var tipTextView: TextView? = null
    var indexTextView: TextView? = null
    var topMaskView: View? = null

    /**
     * The order matters. LiveData can deliver its current value as soon as observe is called, so
     * the views must already be found.
     */
    override fun init() {
        super.init()
        initViews()
        observeViewModel(lifecycleOwner)
    }

    /**
     * With attachToRoot true, inflate returns root itself, so this cast yields root and not the
     * layout's top view.
     */
    override fun provideContentView(root: ViewGroup): ViewGroup {
        return LayoutInflater.from(root.context)
            .inflate(R.layout.tools_media_import_preview_selector_view, root, true) as ViewGroup
    }

    /**
     * Returns false when the layout has no mask view.
     */
    override fun getMaskVisible(): Boolean = topMaskView?.visibleOrGone ?: false

    override fun getVisible(): Boolean = contentView.visibleOrGone

    override fun setMaskVisible(value: Boolean) {
        topMaskView?.visibleOrGone = value
    }

    override fun setVisible(value: Boolean) {
        contentView.visibleOrGone = value
    }

    open fun updateIndexBackground(state: MaterialSelectedState) {
        indexTextView?.setBackgroundResource(if (state.isSelected) viewConfigure.indicatorSelectedBg else viewConfigure.indicatorUnSelectedBg)
    }

    open fun updateIndexText(state: MaterialSelectedState, selectionIndex: Int) {
        // Leaves the text as it is when duplicate selection is allowed or indexed selection is
        // off.
        if (viewConfigure.enableDuplicatedSelect || !enableIndexedSelect) return
        // selectionIndex is zero-based, so index 0 shows "1" and index 2 shows "3". An unselected
        // item or a negative index clears the text.
        indexTextView?.text = if (state.isSelected && (selectionIndex >= 0)) (selectionIndex + 1).toString() else ""
    }

    open fun updateTipText(state: MaterialSelectedState) {
        tipTextView?.setText(if (state.isSelected) viewConfigure.tipTextSelected else viewConfigure.tipTextUnSelected)
    }

    open fun provideSelectionView(content: View): View =
        content.findViewById(R.id.select_layout)

    open fun provideTopMaskView(content: View): View? =
        content.findViewById(R.id.preview_top_mask_with_docker)

    open fun provideIndexView(content: View): TextView =
        content.findViewById(R.id.index_txt)

    open fun provideTipView(content: View): TextView =
        content.findViewById(R.id.tip_txt)

    override fun provideConfirmTextView(content: ViewGroup): TextView? {
        val confirmTextView = super.provideConfirmTextView(content)
        // 不一定是默认的 provider
        if (viewConfigure.enableDirectlyConfirm) {
            confirmTextView?.isSelected = true
        }
        return confirmTextView
    }

    override fun concatConfirmTextWithCount(confirmText: String, newCount: Int): String {
        // A custom joiner from the config wins; when it is null, the base formatting is used.
        return viewConfigure.concatConfirmTextWithCount?.invoke(confirmText, newCount)
            ?: super.concatConfirmTextWithCount(confirmText, newCount)
    }

    /**
     * Runs tip, index text and then background. Subclasses can override this to change or extend
     * the refresh.
     */
    open fun onSelectorUpdate(selectionIndex: Int, state: MaterialSelectedState, currentItem: DATA) {
        updateTipText(state)
        updateIndexText(state, selectionIndex)
        updateIndexBackground(state)
    }

    open fun handlePreCheckResult(
        valid: Boolean,
        selectionIndex: Int,
        state: MaterialSelectedState,
        currentItem: DATA
    ) {
        // An alpha of 0.34 dims the tip and index when the item counts as invalid; valid items get
        // full opacity.
        tipTextView?.alpha = if (valid) 1f else 0.34f
        indexTextView?.alpha = if (valid) 1f else 0.34f
    }

    fun observeViewModel(owner: LifecycleOwner) {
        // Each emission carries a Triple of selection index, selected state and item.
        selectorUpdater?.selectorUpdate?.observe(owner) {
            handleSelectorUpdate(it)
        }
        selectorViewModel?.selectedMaterials?.observe(owner) {
            handleSelectedMaterialsChange(it)
        }
    }

    override fun onConfirmClick() {
        // With direct confirm on and nothing selected, the previewed page's first component is
        // selected as a single item. In that case the base confirm handling does not run.
        if (viewConfigure.enableDirectlyConfirm && hasNoSelectedMaterials()) {
            // 是否默认直接选中
            previewPagerViewModel?.selectedPage?.value?.let { (data) ->
                selectorViewModel?.selectSingle(data)
            }
        } else {
            super.onConfirmClick()
        }
    }

    private fun initViews() {
        initSelectView()
        initIndexView()
        initTipView()
        initTopMaskView()

        // A value of 0 means unset, so the background from the layout stays.
        if (viewConfigure.confirmViewBg != 0) {
            confirmView?.setBackgroundResource(viewConfigure.confirmViewBg)
        }
        if (viewConfigure.confirmTextColor != 0) {
            // Loaded as a ColorStateList so the colour can follow states such as selected.
            val confirmTextColor = ContextCompat.getColorStateList(
                contentView.context,
                viewConfigure.confirmTextColor
            )
            confirmTextView?.setTextColor(confirmTextColor)
        }
    }

    private fun initSelectView() {
        selectView = provideSelectionView(contentView).apply {
            setOnClickListener {
                onSelectViewClick(it)
            }
        }
    }

    private fun initIndexView() {
        indexTextView = provideIndexView(contentView)
    }

    private fun initTipView() {
        tipTextView = provideTipView(contentView)
    }

    private fun initTopMaskView() {
        topMaskView = provideTopMaskView(contentView)
    }

    private fun handleSelectedMaterialsChange(data: List<DATA>?) {
        // Both null and an empty list count as empty.
        val isEmpty = data.isNullOrEmpty()

        // The mask shows only while at least one material is selected.
        setMaskVisible(!isEmpty)

        // Under direct confirm, the selected look comes back each time the selection becomes
        // empty.
        if (viewConfigure.enableDirectlyConfirm && isEmpty) {
            confirmTextView?.isSelected = true
        }
    }

    @SensorsDataInstrumented
    private fun onSelectViewClick(view: View) {
        // Only asks the updater to toggle. The visible change arrives later through its
        // selectorUpdate stream.
        selectorUpdater?.changeCurrentSelectState()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun handleSelectorUpdate(value: Triple<Int, MaterialSelectedState, DATA>) {
        val (index, state, data) = value
        // The UI is refreshed before the pre-check, so a dimming result from the check is applied
        // after it.
        onSelectorUpdate(index, state, data)
        dispatchPreCheck(index, state, data)
    }

    /**
     * Runs only when preCheckSelectorValid is set. Selected items are always shown as valid. For
     * unselected items the view model checks with false as its second argument. A true result from
     * that callback is passed on as invalid (dimmed), and false as valid.
     */
    private fun dispatchPreCheck(index: Int, state: MaterialSelectedState, data: DATA) {
        if (viewConfigure.preCheckSelectorValid) {
            if (state.isSelected) {
                handlePreCheckResult(true, index, state, data)
            } else {
                selectorViewModel?.preCheckValid(data, false, onChecked = {
                    if (it) {
                        handlePreCheckResult(false, index, state, data)
                    } else {
                        handlePreCheckResult(true, index, state, data)
                    }
                })
            }
        }
    }

    private fun hasNoSelectedMaterials(): Boolean {
        // True when there is no view model, no value yet, or an empty list.
        return selectorViewModel?.selectedMaterials?.value.isNullOrEmpty()
    }

    /**
     * Mutable settings that are read at each use. A confirmViewBg or confirmTextColor of 0 keeps
     * what the layout defines.
     */
    open class ViewConfigure(
        @param:StringRes
        @setparam:StringRes
        var tipTextSelected: Int = R.string.tools_media_selected_label,
        @param:StringRes
        @setparam:StringRes
        var tipTextUnSelected: Int = R.string.tools_media_select,
        var preCheckSelectorValid: Boolean = false,
        var enableDuplicatedSelect: Boolean = false,// 是否可重复选择
        @param:DrawableRes
        @setparam:DrawableRes
        var indicatorSelectedBg: Int = R.drawable.tools_media_import_ic_media_selected,
        @param:DrawableRes
        @setparam:DrawableRes
        var indicatorUnSelectedBg: Int = R.drawable.tools_media_import_bg_image_select,
        @param:DrawableRes
        @setparam:DrawableRes
        var confirmViewBg: Int = 0,
        @param:ColorRes
        @setparam:ColorRes
        var confirmTextColor: Int = 0,
        var enableDirectlyConfirm: Boolean = false,// 收到在没有选中素材的情况下，默认直接选择当前item
        var concatConfirmTextWithCount: ((confirmText: String, selectedCount: Int) -> String)? = null,// 将确认按钮的文字和所选择的数量进行拼接
    )
}
