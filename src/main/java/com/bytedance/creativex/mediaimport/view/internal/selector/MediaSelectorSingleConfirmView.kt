/*
 * Provides a confirm-only selector view that inflates its own layout into the root and forces the
 * confirm label visible, while selection handling stays in BaseMaterialSelectorView.
 */
package com.bytedance.creativex.mediaimport.view.internal.selector

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.IMaterialSelectorViewModel
import com.bytedance.creativex.mediaimport.view.internal.base.BaseMaterialSelectorView
import com.bytedance.creativex.setVisibleOrGone
import com.volcano.publish.album.R

class MediaSelectorSingleConfirmView(
    root: ViewGroup,
    lifecycleOwner: LifecycleOwner,
    selectorViewModel: IMaterialSelectorViewModel<IMaterialItem>?,
    enableIndexedConfirm: Boolean = true,
    confirmText: String = root.context.resources.getString(R.string.tools_media_next)
) : BaseMaterialSelectorView<IMaterialItem>(root, lifecycleOwner, selectorViewModel, enableIndexedConfirm, confirmText) {

    override fun provideContentView(root: ViewGroup): ViewGroup {
        // With attachToRoot true, inflate adds the layout to root and returns root itself, so the
        // base receives root as its content view.
        return LayoutInflater.from(root.context)
            .inflate(R.layout.tools_media_import_single_confirm_view, root, true) as ViewGroup
    }

    override fun provideConfirmTextView(content: ViewGroup): TextView? {
        // A null label from the base stays null; otherwise it is shown whatever visibility the
        // layout gave it.
        return super.provideConfirmTextView(content)?.also {
            it.setVisibleOrGone(true)
        }
    }
}
