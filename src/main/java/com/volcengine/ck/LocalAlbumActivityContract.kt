/*
 * Activity result contract that opens the album screen for a given AlbumConfig and turns its
 * result into the list of picked materials. The list is empty when the screen is cancelled or when
 * no list comes back.
 */
package com.volcengine.ck

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.volcengine.ck.album.AlbumEntrance
import com.volcengine.ck.album.base.AlbumConfig

class LocalAlbumActivityContract : ActivityResultContract<AlbumConfig, List<IMaterialItem>>() {
    override fun createIntent(context: Context, input: AlbumConfig): Intent {
        return AlbumEntrance.getAlbumIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<IMaterialItem> {
        if (resultCode == Activity.RESULT_OK) {
            // On API 33 and up, the typed overload of getParcelableArrayListExtra is used. Older
            // releases only have the untyped one.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getParcelableArrayListExtra(
                    "album_page_selected_media_list",
                    IMaterialItem::class.java
                )
            } else {
                intent?.getParcelableArrayListExtra("album_page_selected_media_list")
            } ?: emptyList()
        }
        return emptyList()
    }
}
