/*
 * Drops media from a MediaHelper query result: isFilter returns true for items to leave out.
 */
package com.ss.android.ugc.aweme.mediachoose.helper

interface IMediaQueryFilter {
    fun isFilter(mediaModel: MediaModel): Boolean
}
