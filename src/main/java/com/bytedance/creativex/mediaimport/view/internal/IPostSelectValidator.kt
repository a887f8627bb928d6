/*
 * Checks the selection after it changes and returns which actions stay enabled: confirming, and
 * selecting more videos or images.
 */
package com.bytedance.creativex.mediaimport.view.internal

interface IPostSelectValidator<DATA> {

    data class Result(
        val confirmEnable: Boolean,
        val videoSelectEnable: Boolean = true,
        val imageSelectEnable: Boolean = true
    ) {

        companion object {

            val ENABLE: Result = Result(true)

            /**
             * Keeps confirm as given but blocks all further selection.
             */
            fun ofNonSelectable(confirmEnable: Boolean) = Result(confirmEnable, false, false)
        }
    }

    suspend fun postCheck(
        selected: List<DATA>,
        selectedImage: List<DATA>,
        selectedVideo: List<DATA>,
    ): Result
}
