/*
 * Builds the bottom bar of a media selector on top of BaseMaterialSelectorView, adding a hint
 * label and reacting to page changes from an optional pager view model. A ViewConfigure is created
 * with defaults and then handed to the optional builder lambda for changes. init() lets the base
 * set up first, then binds the hint label and confirm background, then starts observing the
 * selected page. Each page emission carries a category and an index, which decide the hint text
 * and whether the content view is shown.
 */
package com.bytedance.creativex.mediaimport.view.internal.selector

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.MaterialCategory
import com.bytedance.creativex.mediaimport.repository.api.isInternalCategory
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorBottomView
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorViewModel
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectPagerViewModel
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMaterialSelectorView
import com.bytedance.creativex.setVisibleOrGone
import com.ss.android.ugc.tools.CukaieManifest
import com.volcano.publish.album.R

open class MediaSelectorBottomView(
    root: ViewGroup,
    lifecycleOwner: LifecycleOwner,
    selectorViewModel: IMaterialSelectorViewModel<IMaterialItem>?,
    private val pagerViewModel: IMediaSelectPagerViewModel<MaterialCategory>? = null,
    enableIndexedConfirm: Boolean = true,
    confirmText: String = root.context.resources.getString(R.string.tools_media_next),
    viewConfigureBuilder: ((ViewConfigure) -> Unit)? = null
) : BaseMaterialSelectorView<IMaterialItem>(root, lifecycleOwner, selectorViewModel, enableIndexedConfirm, confirmText), IMaterialSelectorBottomView<IMaterialItem> {

    /**
     * Stays null when provideHintView finds no label, in which case updateHintText does nothing.
     */
    var hintTextView: TextView? = null

    open class ViewConfigure(
        /**
         * 默认的文案
         */
        var hintText: String = CukaieManifest.getAppContext().resources.getString(R.string.tools_media_selector_mix_hint),
        /**
         * 分类变化时是否更新HintText
         */
        var updateHintTextOnCategoryChanged: Boolean = true,
        /**
         * 用于提供分类对应的文案 默认使用 hintText
         */
        var hintTextProvider: ((category: MaterialCategory) -> String)? = null,
        /**
         * 只有命中的分类才展示handTextview 以及confirm view
         */
        var showInCategory: (category: MaterialCategory) -> Boolean = { category ->
            category.isInternalCategory()
        },
        /**
         * 可以配置confirm view的背景
         */
        @DrawableRes
        var confirmViewBg: Int = 0
    ) {
        // Uses the provider's text when a provider is set, otherwise hintText, so with no provider
        // every category gets the same hint.
        fun provideHintText(category: MaterialCategory): String {
            return hintTextProvider?.invoke(category) ?: hintText
        }
    }

    /**
     * Declared above the init block so it already exists when the builder runs, since Kotlin runs
     * property initializers and init blocks in source order.
     */
    val viewConfigure: ViewConfigure = ViewConfigure()

    init {
        viewConfigureBuilder?.invoke(viewConfigure)
    }

    private fun initViews() {
        bindHintTextView()
        // Zero means no background was configured, because 0 is never a valid resource id, so the
        // confirm view keeps its own background.
        if (viewConfigure.confirmViewBg != 0) {
            confirmView?.setBackgroundResource(viewConfigure.confirmViewBg)
        }
    }

    private fun observeSelectedPage() {
        // The pair's first value is the category and its second the index; a null pair or a null
        // category is skipped.
        this.pagerViewModel?.selectedPage?.observe(lifecycleOwner) {
            onCategoryChanged(it?.first ?: return@observe, it.second)
        }
    }

    open fun onCategoryChanged(category: MaterialCategory, index: Int) {
        handleHintTextChange(category, index)
        handleSelectorViewVisibility(category, index)
    }

    open fun handleHintTextChange(category: MaterialCategory, index: Int) {
        if (viewConfigure.updateHintTextOnCategoryChanged) {
            updateHintText(viewConfigure.provideHintText(category))
        }
    }

    open fun handleSelectorViewVisibility(category: MaterialCategory, index: Int) {
        contentView.setVisibleOrGone(viewConfigure.showInCategory(category))
    }

    override fun init() {
        super.init()
        initViews()
        observeSelectedPage()
    }

    fun bindHintTextView() {
        // Starts with the default hintText rather than a per-category one; the first page emission
        // replaces it when updateHintTextOnCategoryChanged is true.
        hintTextView = provideHintView(contentView)?.apply {
            text = viewConfigure.hintText
        }
    }

    open fun provideHintView(content: View): TextView? {
        return content.findViewById(R.id.tv_selector_hint) as TextView?
    }

    override fun updateHintText(hintText: String) {
        hintTextView?.text = hintText
    }
}
