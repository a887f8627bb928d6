/*
 * Selector view model of the album that lets one file be picked more than once: every pick adds
 * a new numbered copy of the item (duplicate mode).
 */
package com.volcengine.ck.album.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.view.internal.viewmodel.MaterialSelectorViewModel

internal class RepeatMediaSelectViewModel(lifecycleOwner: LifecycleOwner) :
    MaterialSelectorViewModel(lifecycleOwner, duplicateMode = true)
