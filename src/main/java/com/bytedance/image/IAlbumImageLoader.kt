/*
 * Loads the image at a Uri into an ImageView, with an AlbumImageOption that defaults to null.
 */
package com.bytedance.image

import android.net.Uri
import android.widget.ImageView

interface IAlbumImageLoader {
    fun loadImageView(imageView: ImageView, uri: Uri, option: AlbumImageOption? = null)
}
