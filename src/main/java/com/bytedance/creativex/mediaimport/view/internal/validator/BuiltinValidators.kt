/*
 * Measures a material item's pixel dimensions and writes them back onto the item. Videos are
 * measured through the file metadata query. Images are measured from their bitmap bounds, read
 * through the content URI on Android Q or later and through the file path on earlier versions.
 */
package com.bytedance.creativex.mediaimport.view.internal.validator

import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.isVideo
import com.bytedance.creativex.mediaimport.util.isQOrLater
import com.ss.android.ugc.aweme.tools.getBitmapSize
import com.ss.android.ugc.aweme.utils.FileMetaInfoQueryManager
import com.ss.android.ugc.tools.CukaieManifest

/**
 * Fills in the width and height of [data] from the video metadata or the bitmap bounds.
 */
internal fun fillMediaSize(data: IMaterialItem) {
    if (data.isVideo()) {
        // The returned array is read with width at index 0 and height at index 1.
        val videoViewSize =
            FileMetaInfoQueryManager.getVideoViewSize(data.uri.toString(), 3)
        data.width = videoViewSize[0]
        data.height = videoViewSize[1]
    } else {
        val (width, height) = if (isQOrLater()) {
            getBitmapSize(CukaieManifest.getAppContext(), data.uri)
        } else {
            getBitmapSize(data.path)
        }
        data.width = width
        data.height = height
    }
}
