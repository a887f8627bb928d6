/*
 * Holds one process-wide IAlbumImageLoader, which is EmptyImageLoader until something assigns
 * iAlbumImageLoader.
 */
package com.bytedance.image

object AlbumImageLoader {
    private var loader: IAlbumImageLoader = EmptyImageLoader()

    var iAlbumImageLoader: IAlbumImageLoader
        set(value) {
            loader = value
        }
        get() {
            return loader
        }
}
