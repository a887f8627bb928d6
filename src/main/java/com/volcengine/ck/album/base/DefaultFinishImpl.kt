/*
 * Ends the album screen by returning the selected media to the caller as an OK result, then
 * closing the activity.
 */
package com.volcengine.ck.album.base

import android.app.Activity
import android.content.Intent
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.volcengine.ck.album.api.IAlbumFinish

class DefaultFinishImpl : IAlbumFinish{
    override suspend fun finishAction(
        activity: Activity,
        mediaList: List<IMaterialItem>,
        albumConfig: AlbumConfig
    ) {
        val intent = Intent()
        // The list is copied into an ArrayList, the type this extra requires.
        intent.putParcelableArrayListExtra("album_page_selected_media_list", ArrayList(mediaList))
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
