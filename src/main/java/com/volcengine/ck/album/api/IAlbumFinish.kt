/*
 * A suspend hook given the host activity, the media list and the album config, so callers need a
 * coroutine.
 */
package com.volcengine.ck.album.api

import android.app.Activity
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.volcengine.ck.album.base.AlbumConfig

interface IAlbumFinish {
    suspend fun finishAction(activity: Activity, mediaList: List<IMaterialItem>, albumConfig: AlbumConfig)
}
