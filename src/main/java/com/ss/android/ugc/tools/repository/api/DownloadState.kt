/*
 * Download stages; checkIsDownloading treats PENDING and START as still in progress.
 */
package com.ss.android.ugc.tools.repository.api

enum class DownloadState {
    PENDING, START, SUCCESS, FAILED;
}
