/*
 * Album-styled title bar: the album title layout is inflated into root, and its btn_close serves
 * as the close control.
 */
package com.volcengine.ck.album.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.creativex.mediaimport.view.internal.main.MediaSelectTitleView
import com.volcano.publish.album.R

class AlbumSelectTitleView constructor(
    root: ViewGroup,
    showCloseView: Boolean = true
) : MediaSelectTitleView(root,showCloseView) {
    override fun provideContentView(root: ViewGroup): ViewGroup {
        return LayoutInflater.from(root.context)
            .inflate(R.layout.album_import_title_view, root, true) as ViewGroup
    }

    override fun provideCloseView(content: ViewGroup): View? {
        // Returns null if the layout has no btn_close.
        return content.findViewById(R.id.btn_close)

    }

}
