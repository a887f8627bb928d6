/*
 * Scans one file path with the media scanner. The constructor connects immediately, the connected
 * callback starts the scan, and the completion callback disconnects and notifies the optional
 * listener.
 */
package com.valdenix.baselibrary.utils

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri

/**
 * 媒体扫描，扫描指定目录
 */
class SingleMediaScanner(context: Context?, mPath: String, mListener: ScanListener?) :
    MediaScannerConnection.MediaScannerConnectionClient {
    private val listener: ScanListener?
    private val connection: MediaScannerConnection
    private val path:String

    interface ScanListener {
        fun onScanFinish()
    }
    //初始化路径与扫描处理
    init {
        connection = MediaScannerConnection(context, this)
        this.path = mPath
        this.listener = mListener
        connection.connect()
    }
    //已连接到媒体扫描服务，开始扫描该路径
    override fun onMediaScannerConnected() {
        connection.scanFile(path, null)
    }
    //当媒体扫描仪文件已完成扫描时，调用此方法。
    override fun onScanCompleted(mPath: String?, mUri: Uri?) {
        // Disconnecting on the first completion means each instance scans its path only once.
        connection.disconnect()
        listener?.onScanFinish()
    }
}
