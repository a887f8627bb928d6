/*
 * The two kinds of local media, each with the media-store table it is queried from. Callers
 * switch over exactly these two values.
 */
package com.bytedance.creativex.mediaimport.repository.api

import android.net.Uri
import android.provider.MediaStore

enum class MediaType(val contentUri: Uri) {
    IMAGE(MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
    VIDEO(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
}
