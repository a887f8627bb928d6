/*
 * Holds the string key naming the selected media list.
 */
package com.volcengine.ck.album.base

object AlbumConstant {
    // 已选择的媒体列表key
    const val SELECTED_MEDIA_LIST = "album_page_selected_media_list"
}
