/*
 * Folder entrance view with Boolean streams for clicks and for show or hide, a mutable
 * folderVisible flag and a setter for its text.
 */
package com.bytedance.creativex.mediaimport.view.internal

import io.reactivex.Observable

interface IMediaSelectFolderEntranceView {

    fun observeClick(): Observable<Boolean>

    fun observeShowHide(): Observable<Boolean>

    var folderVisible: Boolean

    fun updateEntranceText(text: String)
}
