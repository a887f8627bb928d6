/*
 * Gathers the utility singletons behind one entry point, so callers reach them as
 * EOUtils.pathUtil, EOUtils.netUtil and so on, with each one fetched on its first read.
 */
package com.volcengine.effectone.utils

import com.volcengine.effectone.permission.PermissionUtil

object EOUtils {

    /**
     * Each lazy wraps a reference to a Kotlin object and uses the default synchronized mode, so
     * the first read resolves the object once and later reads return the cached value.
     */
    private val pathUtilLazy = lazy {
        PathUtil
    }
    private val permissionLazy = lazy {
        PermissionUtil
    }
    private val localeUtilLazy = lazy {
        LocaleUtil
    }
    private val zipUtilLazy = lazy {
        ZipUtil
    }
    private val stringUtilLazy = lazy {
        StringUtil
    }
    private val abiUtilLazy = lazy {
        ABIUtil
    }
    private val previewUtilLazy = lazy {
        PreviewUtil
    }
    private val netUtilLazy = lazy {
        NetUtil
    }
    private val appUtilLazy = lazy {
        AppUtil
    }
    private val bitmapUtilLazy = lazy {
        BitmapUtil
    }
    private val fileUtilLazy = lazy {
        FileUtil
    }
    private val sizeUtilLazy = lazy {
        SizeUtil
    }

    /**
     * Public read-only properties delegate to the private lazies above, so every access goes
     * through the same cached instance.
     */
    val pathUtil: PathUtil by pathUtilLazy
    val permission: PermissionUtil by permissionLazy
    val localeUtil: LocaleUtil by localeUtilLazy
    val zipUtil: ZipUtil by zipUtilLazy
    val stringUtil: StringUtil by stringUtilLazy
    val abiUtil: ABIUtil by abiUtilLazy
    val previewUtil: PreviewUtil by previewUtilLazy
    val netUtil: NetUtil by netUtilLazy
    val appUtil: AppUtil by appUtilLazy
    val bitmapUtil: BitmapUtil by bitmapUtilLazy
    val fileUtil: FileUtil by fileUtilLazy
    val sizeUtil: SizeUtil by sizeUtilLazy

}
