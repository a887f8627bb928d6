/*
 * Three states that a music item's download moves through; EOBaseMusicResultItem starts every item
 * at REOMTE.
 */
package com.volcengine.effectone.music.data

enum class DownloadStatus {
    DOWNLOADING,
    DOWNLOADED,
    REOMTE
}
