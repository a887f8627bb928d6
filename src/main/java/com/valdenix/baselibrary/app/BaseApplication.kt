/*
 * Sets up process-wide state at startup. On Android P and above, each non-default process gets its
 * own WebView data directory suffix. Only the main process then stores the static instance and
 * installs an empty RxJava error handler. A helper checks the WebView lock file for a suffix and
 * recreates it when the lock cannot be taken.
 */
package com.valdenix.baselibrary.app

import android.annotation.TargetApi
import android.app.Application
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import com.valdenix.baselibrary.utils.ApkInfoToolUtil
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

/**
 * Application基类
 */
open class BaseApplication : Application() {
    /**
     * The instance stays null in non-main processes, because onCreate returns before assigning it.
     */
    companion object{
        //全局Context,以供后续使用
        var instance: BaseApplication? = null
            private set
    }

    override fun onCreate() {
        super.onCreate()
        //解决Android P及以上多进程使用WebView时data directory相关crash的问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //get current process's name
            //获取当前进程名称
            val processName: String? =
                Application.getProcessName()
            //get the current process's name If it is not the default WebView suffix，
            // will call WebView.setDataDirectorySuffix().
            //获取当前进程名称，如果不是默认的WebView的后缀，需要调用WebView.setDataDirectorySuffix（）设置后缀
            if (!TextUtils.equals(packageName, processName)) {// 判断不等于默认进程名称
                // The platform requires the suffix to be set before any WebView is used in the
                // process, which is why it runs first in onCreate.
                WebView.setDataDirectorySuffix(
                    if (TextUtils.isEmpty(processName)) packageName else processName!!
                )
            }
        }
        //判断是否在主进程里
        if (!ApkInfoToolUtil.isAppMainProcess(this)) return
        //赋值实例
        instance = this

        //Rx全局异常捕获，避免直接闪退；为了避免崩溃目前此处先不做任何操作
        RxJavaPlugins.setErrorHandler { }
    }

    @TargetApi(Build.VERSION_CODES.P)
    @Throws(IOException::class)
    open fun tryLockOrRecreateFile(suffix: String) {
        val file =
            File("${dataDir.absolutePath}/app_webview$suffix/webview_data.lock")
        if (!file.exists()) return  //允许第一次运行时走WebView.setDataDirectorySuffix(suffix)
        try {
            //The lock has been forcibly obtained
            //锁已经别强制占有,抛出crash
            RandomAccessFile(file, "rw").use { it.channel.tryLock().close() }
        } catch (e: Exception) {
            e.printStackTrace()
            if (file.exists()) {
                var deleted: Boolean = file.delete()
                val exists = file.exists()
                if (deleted && !exists) file.createNewFile()
            }
        }
    }
}
