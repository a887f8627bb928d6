/*
 * Builds the crop-image launch contract. The factory returns a CropImageContract. Its intent names
 * the crop activity by class name and carries the source and output URIs inside one nested bundle.
 * Its result is the returned intent, or an empty one when there is none.
 */
package com.volcengine.effectone.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.volcengine.effectone.contract.IActivityContractFactory.Companion.CROP_IMAGE_EXTRA_BUNDLE
import com.volcengine.effectone.contract.IActivityContractFactory.Companion.CROP_IMAGE_OUTPUT_URI
import com.volcengine.effectone.contract.IActivityContractFactory.Companion.CROP_IMAGE_SOURCE_URI

import androidx.activity.result.contract.ActivityResultContract

import kotlin.Pair

class ActivityContractFactory : IActivityContractFactory {

    override fun createCropImageContract(): ActivityResultContract<Pair<Uri, Uri>, Intent> {
        return CropImageContract()
    }

    class CropImageContract : ActivityResultContract<Pair<Uri, Uri>, Intent>() {
        override fun createIntent(context: Context, input: Pair<Uri, Uri>): Intent {
            return Intent().apply {
                setClassName(context, "com.volcengine.effectone.editorui.sticker.album.CropImageActivityNew")

                val bundle = Bundle()
                // The pair is read in order: first is the image to crop, second is where the
                // cropped output goes.
                bundle.putParcelable(CROP_IMAGE_SOURCE_URI, input.first)
                bundle.putParcelable(CROP_IMAGE_OUTPUT_URI, input.second)
                putExtra(CROP_IMAGE_EXTRA_BUNDLE, bundle)
            }
        }

        /**
         * A cancelled result and a null intent both become an empty Intent, so callers never get
         * null and must check its extras.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Intent {
            return when {
                resultCode != Activity.RESULT_OK -> {
                    null
                }
                else -> {
                    intent
                }
            } ?: Intent()
        }
    }
}
