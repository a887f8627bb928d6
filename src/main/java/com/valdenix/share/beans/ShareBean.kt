/*
 * Holds one share-dialog entry: channel, display label and drawable icon.
 */
package com.valdenix.share.beans

import kotlin.jvm.JvmField

class ShareBean(
        @JvmField
        var umshare_media: UMSHARE_MEDIA?,
        @JvmField
        var name: String,
        @JvmField
        var imageId: Int
)
