/*
 * Folder entrance that keeps the shared folder-list entrance behaviour and only replaces its
 * content with the album layout.
 */
package com.volcengine.ck.album.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.creativex.mediaimport.view.internal.folder.MediaSelectFolderEntranceView
import com.volcano.publish.album.R

class AlbumFolderEntranceView(
    root: ViewGroup,
    folderListContentView: View,
    enableFolderList: Boolean = true,
    viewConfigureBuilder: (MediaSelectFolderEntranceView.ViewConfigure.() -> Unit)? = null
) : MediaSelectFolderEntranceView(
    root,
    folderListContentView,
    enableFolderList,
    viewConfigureBuilder
) {
    /**
     * The layout is inflated without attaching to root. The result is cast to ViewGroup, so the
     * layout's root element must be a ViewGroup.
     */
    override fun provideContentView(root: ViewGroup): ViewGroup {
        return LayoutInflater.from(root.context)
            .inflate(R.layout.album_import_folder_entrance_view, root, false) as ViewGroup
    }
}
