/*
 * Opens an exported video in an external viewer through a FileProvider content URI.
 */
package com.volcengine.effectone.utils

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

object PreviewUtil {

    fun previewExportVideo(context: Context, exportFilePath: String) {
        val exportFile = File(exportFilePath)
        val exportUri = FileProvider.getUriForFile(context, AppUtil.fileProviderAuthority, exportFile)
        val previewIntent = Intent(Intent.ACTION_VIEW).apply {
            // The read grant lets the viewer open the URI, and NEW_TASK allows starting from a
            // non-Activity context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(exportUri, "video/*")
        }
        context.startActivity(previewIntent)
    }
}
