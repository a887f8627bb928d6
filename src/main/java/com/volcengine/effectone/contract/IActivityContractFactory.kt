/*
 * Declares the factory for the crop-image contract, plus the shared keys the launcher and the crop
 * screen use to pass URIs, the nested bundle and result data.
 */
package com.volcengine.effectone.contract

import android.content.Intent
import android.net.Uri

import androidx.activity.result.contract.ActivityResultContract

import kotlin.Pair

interface IActivityContractFactory {
    fun createCropImageContract(): ActivityResultContract<Pair<Uri, Uri>, Intent>

    companion object {
        const val CROP_IMAGE_RESULT_ERROR_CODE = -100
        const val CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT"
        const val CROP_IMAGE_EXTRA_BUNDLE = "CROP_IMAGE_EXTRA_BUNDLE"
        const val CROP_IMAGE_OUTPUT_URI = "CROP_IMAGE_OUTPUT_URI"
        const val CROP_IMAGE_SOURCE_URI = "CROP_IMAGE_SOURCE_URI"
    }
}
