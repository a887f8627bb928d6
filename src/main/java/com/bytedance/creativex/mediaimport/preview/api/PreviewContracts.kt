/*
 * Hooks of the preview: a validator that can refuse to open the preview for an item, and an exit
 * action that may take over closing (return true and call actualExit when done, e.g. after an
 * exit animation).
 */
package com.bytedance.creativex.mediaimport.preview.api

interface IPreviewValidator<DATA> {
    fun checkValid(data: DATA): Boolean
}

interface IPreviewExitAction {
    fun onExit(actualExit: () -> Unit): Boolean
}
