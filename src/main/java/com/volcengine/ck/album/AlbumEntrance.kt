/*
 * Single entry point for the album screen. Intents come from a swappable launcher, which by
 * default starts LocalAlbumActivity with the config as an extra. injectLauncher replaces it and
 * resetLauncher restores the default. It also builds media items from raw file data and shows a
 * dialog offering to open permission settings when album access is missing.
 */
package com.volcengine.ck.album

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bytedance.creativex.mediaimport.repository.api.BuiltInMaterialType
import com.bytedance.creativex.mediaimport.repository.api.IMediaItem
import com.bytedance.creativex.mediaimport.repository.api.MediaType
import com.bytedance.creativex.mediaimport.repository.internal.main.MediaItemInternal
import com.volcano.publish.album.R
import com.volcengine.ck.album.api.IAlbumLauncher
import com.volcengine.ck.album.base.AlbumConfig
import com.volcengine.effectone.utils.EOUtils
import com.volcengine.effectone.widget.EOCommonDialog

object AlbumEntrance {

  private val defaultLauncher = object : IAlbumLauncher {
    override fun getAlbumIntent(context: Context, albumConfig: AlbumConfig?): Intent {
      return Intent(context, LocalAlbumActivity::class.java).apply {
        // A null config leaves the intent without the album_config_key extra.
        albumConfig?.let { putExtra("album_config_key", it) }
      }
    }
  }

  /**
   * Both getAlbumIntent and startAlbum read this launcher, so an injected launcher affects both
   * until resetLauncher is called.
   */
  private var launcher: IAlbumLauncher = defaultLauncher


  fun getAlbumIntent(context: Context, albumConfig: AlbumConfig?): Intent {
    return launcher.getAlbumIntent(context, albumConfig)
  }

  fun injectLauncher(customLauncher: IAlbumLauncher) {
    this.launcher = customLauncher
  }

  fun resetLauncher() {
    launcher = defaultLauncher
  }

  fun startAlbum(activity: Activity, requestCode: Int, albumConfig: AlbumConfig?) {
    activity.startActivityForResult(launcher.getAlbumIntent(activity, albumConfig), requestCode)
  }

  fun createMediaItem(
    id: Long,
    path: String,
    type: MediaType,
    width: Int,
    height: Int,
    duration: Long,
    mimeType: String? = null
  ): IMediaItem {
    // Every item is placed in the built-in ALL folder, and its uri is parsed directly from path.
    return MediaItemInternal(
      sourceType = if (type == MediaType.VIDEO) BuiltInMaterialType.VIDEO else BuiltInMaterialType.IMAGE,
      folderId = BuiltInMaterialType.ALL.name,
      type = type,
      id = id,
      pathBeforeQ = path,
      width = width,
      height = height,
      duration = duration,
      format = mimeType,
      prebuiltUri = Uri.parse(path),
    )
  }

  fun showAlbumPermissionTips(activity: Activity) {
    EOCommonDialog.Builder(activity)
      .setTitle(activity.getString(R.string.eo_camera_album_unauth_alert_title))
      .setContent(activity.getString(R.string.eo_camera_album_unauth_alert_message))
      .setCancelText(activity.getString(R.string.eo_camera_unauth_alert_cancel))
      .setConfirmText(activity.getString(R.string.eo_camera_unauth_alert_confirm))
      .setConfirmListener(object : EOCommonDialog.OnConfirmListener {
        override fun onClick() {
          // Only the confirm button has a listener, and it hands the activity to the permission
          // settings helper.
          EOUtils.permission.openPermissionSettings(activity)
        }
      })
      .show()
  }

}
