/*
 * Builds the intent that opens the album for a configuration (AlbumEntrance's default opens
 * LocalAlbumActivity; another launcher can be injected).
 */
package com.volcengine.ck.album.api

import android.content.Context
import android.content.Intent
import com.volcengine.ck.album.base.AlbumConfig

interface IAlbumLauncher {
    fun getAlbumIntent(context: Context, albumConfig: AlbumConfig?): Intent
}
