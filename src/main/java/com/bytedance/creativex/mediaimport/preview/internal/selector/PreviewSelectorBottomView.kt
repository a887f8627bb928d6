/*
 * Bottom selector bar for the preview screen that adds no behaviour of its own. It passes every
 * argument through to BasePreviewSelectorView for IMaterialItem.
 */
package com.bytedance.creativex.mediaimport.preview.internal.selector

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.preview.internal.IPreviewPagerViewModel
import com.bytedance.creativex.mediaimport.preview.internal.base.BasePreviewSelectorView
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorUpdater
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorViewModel
import com.volcano.publish.album.R

/**
 * By default there is no pager view model, indexed selection and indexed confirm are both on, and
 * the confirm label is the tools_media_next string read through root's context.
 */
open class PreviewSelectorBottomView(
    root: ViewGroup,
    lifecycleOwner: LifecycleOwner,
    selectorViewModel: IMaterialSelectorViewModel<IMaterialItem>?,
    selectorUpdater: IMaterialSelectorUpdater<IMaterialItem>?,
    previewPagerViewModel: IPreviewPagerViewModel<IMaterialItem>? = null,
    enableIndexedSelect: Boolean = true,
    enableIndexedConfirm: Boolean = true,
    confirmText: String = root.context.resources.getString(R.string.tools_media_next),
    viewConfigureBuilder: (BasePreviewSelectorView.ViewConfigure.() -> Unit)? = null
) : BasePreviewSelectorView<IMaterialItem>(
    root,
    lifecycleOwner,
    selectorViewModel,
    selectorUpdater,
    previewPagerViewModel,
    enableIndexedSelect,
    enableIndexedConfirm,
    confirmText,
    viewConfigureBuilder,
)
