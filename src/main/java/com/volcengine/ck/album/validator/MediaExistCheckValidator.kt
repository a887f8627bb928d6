/*
 * Pre-select check that refuses an item whose resolved file path no longer exists on disk, showing
 * a toast.
 */
package com.volcengine.ck.album.validator

import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.IPreSelectValidator
import com.volcano.publish.album.R
import com.volcengine.ck.album.utils.getAbsolutePath
import com.volcengine.effectone.singleton.AppSingleton
import com.volcengine.effectone.widget.EOToaster
import java.io.File

/**
 * 素材本地媒体库中是否已经被删除
 */
class MediaExistCheckValidator(
) : IPreSelectValidator<IMaterialItem> {

    override suspend fun preCheck(
        incoming: IMaterialItem,
        selected: List<IMaterialItem>,
        selectedImage: List<IMaterialItem>,
        selectedVideo: List<IMaterialItem>,
        visible: Boolean
    ): Boolean {
        // This check ignores visible. getAbsolutePath may query the ContentResolver; if the query
        // finds nothing, the URI string itself is tested as a path, and the check fails.
        val absolutePath = incoming.getAbsolutePath()
        return if (!File(absolutePath).exists()) {
            // 文件不存在
            EOToaster.show(AppSingleton.instance, R.string.eo_album_material_not_exist)
            false
        } else {
            true
        }
    }
}
