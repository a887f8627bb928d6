/*
 * Does nothing to the ImageView; AlbumImageLoader uses it until a real loader is assigned.
 */
package com.bytedance.image

import android.net.Uri
import android.widget.ImageView

class EmptyImageLoader : IAlbumImageLoader {
    override fun loadImageView(imageView: ImageView, uri: Uri, option: AlbumImageOption?) {
    }
}
