/*
 * Shows a cancelable dialog with a text field and an OK button that hands the typed text to an
 * optional InputConfirmClickListener. onCreateView creates the binding, and setUiBeforeShow
 * subscribes to OK clicks on it, so onCreateView must run first.
 */
package com.valdenix.baselibrary.views.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.valdenix.baselibrary.databinding.BaseDialogInputBinding
import com.valdenix.baselibrary.utils.InputTools
import com.valdenix.baselibrary.views.dialog.base.BaseDialog
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit

/**
 * A null context throws at the context!! passed to BaseDialog.
 */
class InputDialog(
    context: Context?,
    private val confirmClickListener: InputConfirmClickListener?,
    private val textMessage: String,
) : BaseDialog<InputDialog>(context!!) {
    private var mViewBinding: BaseDialogInputBinding? = null

    override fun onCreateView(): View {
        dismissAnim(null)
        isCancelable = true
        isCanceledOnTouchOutside = true
        mViewBinding = BaseDialogInputBinding.inflate(LayoutInflater.from(mContext))
        if (!TextUtils.isEmpty(textMessage)) {
            // textMessage becomes the field's hint, not its text.
            mViewBinding!!.textViewMessage.hint = textMessage
        }
        return mViewBinding!!.root
    }

    override fun setUiBeforeShow() {
        mViewBinding!!.buttonOK.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // The keyboard is hidden and the dialog dismissed on every accepted tap, whether
                // or not a listener exists.
                InputTools.hideKeyboard(mViewBinding!!.textViewMessage)
                if (confirmClickListener != null) {
                    val str = mViewBinding!!.textViewMessage.text.toString()
                    confirmClickListener.confirmClick(str)
                }
                dismiss()
            }
    }

    interface InputConfirmClickListener {
        fun confirmClick(inputStr: String?)
    }

}
