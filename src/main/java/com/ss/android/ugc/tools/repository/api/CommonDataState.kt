/*
 * Five download states, from UNKNOWN through success or failure.
 */
package com.ss.android.ugc.tools.repository.api

/**
 * 通用下载状态
 */

enum class CommonDataState {
    UNKNOWN, NOT_DOWNLOAD, DOWNLOADING, DOWNLOAD_SUCCESS, DOWNLOAD_FAILED;
}
