/*
 * The crop screen that ActivityContractFactory.CropImageContract opens by name: it shows the
 * source image (CROP_IMAGE_SOURCE_URI of the CROP_IMAGE_EXTRA_BUNDLE) in a CropImageView, and
 * "完成" writes the cropped part as PNG to CROP_IMAGE_OUTPUT_URI and returns that URI under
 * CROP_IMAGE_EXTRA_RESULT. An image that can't be read or written ends with
 * CROP_IMAGE_RESULT_ERROR_CODE; back cancels.
 */
package com.volcengine.effectone.editorui.sticker.album

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.volcano.publish.album.R
import com.volcengine.effectone.contract.IActivityContractFactory
import com.volcengine.effectone.crop.CropImageView

class CropImageActivityNew : AppCompatActivity() {
    private lateinit var cropImageView: CropImageView
    private var outputUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.eo_activity_crop_image)
        cropImageView = findViewById(R.id.eo_crop_image_view)
        val bundle = intent.getBundleExtra(IActivityContractFactory.CROP_IMAGE_EXTRA_BUNDLE)
        val sourceUri = bundle?.getParcelable<Uri>(IActivityContractFactory.CROP_IMAGE_SOURCE_URI)
        outputUri = bundle?.getParcelable(IActivityContractFactory.CROP_IMAGE_OUTPUT_URI)
        val bitmap = sourceUri?.let { uri ->
            runCatching { contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }.getOrNull()
        }
        if (bitmap == null || outputUri == null) {
            finishWith(IActivityContractFactory.CROP_IMAGE_RESULT_ERROR_CODE, null)
            return
        }
        // The view fits the image to its own size, so the image is set once it is laid out.
        cropImageView.post { cropImageView.setImageBitmap(bitmap) }
        findViewById<TextView>(R.id.eo_crop_cancel).setOnClickListener { finishWith(Activity.RESULT_CANCELED, null) }
        findViewById<TextView>(R.id.eo_crop_confirm).setOnClickListener { onConfirm() }
    }

    private fun onConfirm() {
        val uri = outputUri ?: return
        val cropped = cropImageView.getCroppedImage()
        val written = cropped != null && runCatching {
            contentResolver.openOutputStream(uri)?.use { cropped.compress(Bitmap.CompressFormat.PNG, 100, it) } == true
        }.getOrDefault(false)
        if (written) {
            finishWith(Activity.RESULT_OK, Intent().putExtra(IActivityContractFactory.CROP_IMAGE_EXTRA_RESULT, uri))
        } else {
            finishWith(IActivityContractFactory.CROP_IMAGE_RESULT_ERROR_CODE, null)
        }
    }

    private fun finishWith(resultCode: Int, data: Intent?) {
        setResult(resultCode, data)
        finish()
    }
}
