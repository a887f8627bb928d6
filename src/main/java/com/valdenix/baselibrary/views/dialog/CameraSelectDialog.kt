/*
 * Builds a cancelable picker dialog with an album option, a take-photo option and a cancel button,
 * and passes the choice to an optional CameraSelectClickListener. onCreateView inflates the
 * binding and applies the title. setUiBeforeShow then attaches the click handlers to that same
 * binding, so it relies on onCreateView having run first, or the !! access throws.
 */
package com.valdenix.baselibrary.views.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.valdenix.baselibrary.databinding.BaseDialogCameraSelectBinding
import com.valdenix.baselibrary.views.dialog.base.BottomBaseDialog

class CameraSelectDialog(context: Context?, private val textTitle: String) : BottomBaseDialog<CameraSelectDialog>(context) {
    private var mViewBinding: BaseDialogCameraSelectBinding? = null
    private var cameraSelectClickListener: CameraSelectClickListener? = null
    override fun onCreateView(): View {
        isCancelable = true
        isCanceledOnTouchOutside = true
        mViewBinding = BaseDialogCameraSelectBinding.inflate(LayoutInflater.from(mContext))
        // A null or empty title leaves the layout's own title text unchanged.
        if (!TextUtils.isEmpty(textTitle)) {
            mViewBinding!!.tvCameraTitle.text = textTitle
        }
        return mViewBinding!!.root
    }

    /**
     * Returns this so the listener can be chained onto construction before the dialog is shown.
     */
    fun setCameraSelectClickListener(cameraSelectClickListener: CameraSelectClickListener?): CameraSelectDialog {
        this.cameraSelectClickListener = cameraSelectClickListener
        return this
    }

    override fun setUiBeforeShow() {
        mViewBinding!!.buttonDialogCancel.setOnClickListener {
            dismiss()
        }
        mViewBinding!!.llPhotoAlbum.setOnClickListener {
            // The dialog is dismissed before the callback runs, and with no listener set a tap
            // only closes it.
            dismiss()
            if (cameraSelectClickListener != null) {
                cameraSelectClickListener!!.photoAlbumClick()
            }
        }
        mViewBinding!!.llTakePhoto.setOnClickListener {
            dismiss()
            if (cameraSelectClickListener != null) {
                cameraSelectClickListener!!.takePhotoClick()
            }
        }
    }

    interface CameraSelectClickListener {
        /**
         * 相册
         */
        fun photoAlbumClick()

        /**
         * 照相
         */
        fun takePhotoClick()
    }
}
