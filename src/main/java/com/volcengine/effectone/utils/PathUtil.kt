/*
 * Builds the app's internal and external storage directories, creating each missing level on
 * access. Internal paths sit under filesDir/effectone with cache, license and resource subfolders,
 * and external paths sit under the app's external files directory. recorderPath is filled when the
 * object first initializes, so first use needs AppSingleton.instance to be ready.
 */
package com.volcengine.effectone.utils

import com.volcengine.effectone.singleton.AppSingleton
import java.io.File

object PathUtil {

    const val path = "effectone"
    const val assetsResourcePath = "EffectResource"
    const val assetsLicensePath = "License"
    const val androidAssetPrefix = "file:///android_asset/"

    private const val cacheDirName = "cache"
    private const val resourceDirName = "resource"
    private const val licenseDirName = "license"

    /**
     * mkdir creates only one level; it works here because each helper calls its parent helper
     * first.
     */
    internal fun internalRootDir() = File(AppSingleton.instance.filesDir, path).also {
        if (!it.exists()) {
            it.mkdir()
        }
    }

    fun internalCache() = File(internalRootDir(), cacheDirName).also {
        if (!it.exists()) {
            it.mkdir()
        }
    }

    fun internalLicense() = File(internalRootDir(), licenseDirName).also {
        if (!it.exists()) {
            it.mkdir()
        }
    }

    fun internalResource() = File(internalRootDir(), resourceDirName).also {
        if (!it.exists()) {
            it.mkdir()
        }
    }

    /**
     * 草稿文件目录
     */
    fun draftFilesDir(draftId: String?, subDir: String?): File {
        // A null id falls back to the default folder. With a subDir the call recurses once with
        // null to create the draft folder, giving external/draft/<id>/<subDir>.
        val id = draftId ?: "default"
        return if (subDir.isNullOrEmpty()) {
            File(externalDir("draft"), id).also {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }
        } else {
            File(draftFilesDir(id, null), subDir).also {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }
        }
    }

    /**
     * 外部存储根目录下的子目录
     */
    fun externalDir(subDir: String): File {
        val dirPath = File(externalRootPath(), subDir)
        if (!dirPath.exists()) {
            dirPath.mkdirs()
        }
        return dirPath
    }

    /**
     * 获取外部存储根目录
     */
    fun externalRootPath() =
        AppSingleton.instance.getExternalFilesDir(path)!!.also {
            if (!it.exists()) {
                it.mkdir()
            }
        }

    /**
     * Nests type, then id, under the resource root as resource/<type>/<id>, using mkdirs because
     * both levels may be missing.
     */
    fun getResourceFile(id: String, type: String): File {
        val dirPath =
            File(EOUtils.pathUtil.internalResource().path + "/" + type + "/" + id)
        if (!dirPath.exists()) {
            dirPath.mkdirs()
        }
        return dirPath
    }

    fun getRecorderPath(): File {
        return recorderPath
    }

    fun setRecorderPath(path : String) {
        recorderPath = File(path)
    }

    /**
     * Defaults to cache/recorder; setRecorderPath replaces it with a File that is neither created
     * nor checked.
     */
    internal var recorderPath: File = internalCache("recorder")

    /**
     * 内部缓存目录
     */
    fun internalCache(subDir: String): File {
        val dirPath = File(internalCache(), subDir)
        if (!dirPath.exists()) {
            dirPath.mkdir()
        }
        return dirPath
    }

    /**
     * 内部资源目录
     */
    fun internalResource(subDir: String): File {
        val dirPath = File(internalResource(), subDir)
        if (!dirPath.exists()) {
            dirPath.mkdir()
        }
        return dirPath
    }

}
