/*
 * Lets a video into the album selection only when VEUtils.isCanImport returns zero for its path,
 * while images, and any check made when visible is false, pass straight through. A rejected video
 * shows a not-supported toast through the app singleton and gets false.
 */
package com.volcengine.ck.album.validator

import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.isVideo
import com.bytedance.creativex.mediaimport.view.internal.IPreSelectValidator
import com.ss.android.vesdk.VEUtils
import com.volcano.publish.album.R
import com.volcengine.effectone.singleton.AppSingleton
import com.volcengine.effectone.widget.EOToaster

/**
 *
 * 检查是否能导入VE
 */
class VECheckValidator : IPreSelectValidator<IMaterialItem> {

    override suspend fun preCheck(
        incoming: IMaterialItem,
        selected: List<IMaterialItem>,
        selectedImage: List<IMaterialItem>,
        selectedVideo: List<IMaterialItem>,
        visible: Boolean
    ): Boolean {
        if (!visible) {
            return true
        }

        if (!incoming.isVideo()) {
            return true
        }

        // Any non-zero result from isCanImport counts as not importable.
        if (VEUtils.isCanImport(incoming.path) != 0) {
            EOToaster.show(
                AppSingleton.instance,
                AppSingleton.instance.getString(R.string.eo_album_material_not_supported),
            )
            return false
        }

        return true
    }

}
