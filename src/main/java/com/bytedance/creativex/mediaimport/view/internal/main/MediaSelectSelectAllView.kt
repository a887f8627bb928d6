/*
 * Fixes the generic select-all view to material items and folder items, adding no behaviour of its
 * own.
 */
package com.bytedance.creativex.mediaimport.view.internal.main

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.repository.api.IFolderItem
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.IMediaSelectAllViewModel

/**
 * Passes its arguments straight to the base class, so the nullable view model and optional
 * configure block are handled there.
 */
open class MediaSelectSelectAllView(
    lifecycleOwner: LifecycleOwner,
    root: ViewGroup,
    selectAllViewModel: IMediaSelectAllViewModel?,
    viewConfigureBuilder: ((BaseMediaSelectSelectAllView.ViewConfigure) -> Unit)? = null
) : BaseMediaSelectSelectAllView<IMaterialItem, IFolderItem>(
    lifecycleOwner,
    root,
    selectAllViewModel,
    viewConfigureBuilder
)
