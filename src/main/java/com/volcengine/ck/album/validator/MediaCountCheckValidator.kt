/*
 * Enforces selection count limits. preCheck runs before an item is added and refuses missing media
 * or a full selection, each with a toast. postCheck reports how the current selection stands
 * against both limits.
 */
package com.volcengine.ck.album.validator

import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.util.isMediaExists
import com.bytedance.creativex.mediaimport.view.internal.IPostSelectValidator
import com.bytedance.creativex.mediaimport.view.internal.IPreSelectValidator
import com.volcano.publish.album.R
import com.volcengine.effectone.singleton.AppSingleton
import com.volcengine.effectone.widget.EOToaster

/**
 * 选择最大/最小数目限制
 */
class MediaCountCheckValidator(
    private val maxMediaCount: Int,
    private val minMediaCount: Int
) : IPreSelectValidator<IMaterialItem>, IPostSelectValidator<IMaterialItem> {
    override suspend fun preCheck(
        incoming: IMaterialItem,
        selected: List<IMaterialItem>,
        selectedImage: List<IMaterialItem>,
        selectedVideo: List<IMaterialItem>,
        visible: Boolean
    ): Boolean {
        if (!visible) return true

        // This check runs first, so missing media shows the unsupported-material toast even when
        // the selection is also full.
        if (!isMediaExists(incoming)) {
            EOToaster.show(
                AppSingleton.instance,
                AppSingleton.instance.getString(
                    R.string.eo_album_material_not_supported
                )
            )
            return false
        }

        // The check compares before adding. With maxMediaCount 9, a pick made while 9 are selected
        // is refused, and a pick made at 8 passes.
        return if (selected.size >= maxMediaCount) {
            EOToaster.show(
                AppSingleton.instance,
                AppSingleton.instance.getString(
                    R.string.eo_album_material_limit_tips,
                    maxMediaCount
                )
            )

            false
        } else {
            true
        }
    }

    override suspend fun postCheck(
        selected: List<IMaterialItem>,
        selectedImage: List<IMaterialItem>,
        selectedVideo: List<IMaterialItem>
    ): IPostSelectValidator.Result {
        // The first flag holds once minMediaCount is reached. The other two flags are true only
        // below maxMediaCount: with min 1, max 9 and 9 selected, the result is true, false, false.
        return IPostSelectValidator.Result(
            selected.size >= minMediaCount,
            selected.size < maxMediaCount,
            selected.size < maxMediaCount
        )
    }
}
