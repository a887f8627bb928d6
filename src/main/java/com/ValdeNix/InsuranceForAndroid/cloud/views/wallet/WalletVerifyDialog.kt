/*
 * Bottom dialog that asks for a password. The confirm button trims the input and rejects a blank
 * value with a toast. Otherwise it shows a loading overlay, greys the button and hands the
 * password to ConfirmClickListener. The caller reports a failed check through setErrorToast, which
 * restores the button and shows the message. show() resets the input and visuals each time, and
 * all listeners are attached in setUiBeforeShow.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.wallet

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.ValdeNix.InsuranceForAndroid.R
import com.ValdeNix.InsuranceForAndroid.databinding.DialogWalletVerifyBinding
import com.valdenix.baselibrary.utils.GlideUtil
import com.valdenix.baselibrary.utils.ToastUtil
import com.valdenix.baselibrary.views.dialog.base.BottomBaseDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * An empty title keeps the layout's own title, and an empty nullToast falls back to a built-in
 * message for blank input. hintText is always set as the input hint.
 */
class WalletVerifyDialog(
    context: Context?,
    private val title: String,
    private val nullToast: String,
    private val hintText: String
) : BottomBaseDialog<WalletVerifyDialog>(context) {

    private var confirmClickListener: ConfirmClickListener?=null
    private var mViewBinding: DialogWalletVerifyBinding?=null
    private var forgetPassword: View.OnClickListener?=null
    override fun onCreateView(): View {
        dismissAnim(null)
        // Back presses and outside taps cannot close the dialog, so it closes only through the
        // cancel icon, the forget-password link or an explicit dismiss call.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mViewBinding = DialogWalletVerifyBinding.inflate(LayoutInflater.from(mContext))
        if (!TextUtils.isEmpty(title)) {
            mViewBinding!!.textViewTitle.text = title
        }
        mViewBinding!!.etPassWord.hint = hintText
        // The GIF is loaded once here; after that, showing or hiding the flVerifyLoading container
        // controls whether it is visible.
        GlideUtil.loadImageGif(
            R.drawable.wallet_dialog_loading,
            mViewBinding!!.ivVerifyLoading
        )
        return mViewBinding!!.root
    }

    fun setConfirmClickListener(confirmClickListener: ConfirmClickListener?) {
        this.confirmClickListener = confirmClickListener
    }

    //密码校验失败的显示
    fun setErrorToast(errorToast: String?) {
        // Undoes the loading state set by the confirm click: the button returns to red and the
        // overlay is hidden, so the user can retry while the message is shown.
        mViewBinding!!.buttonOK.background = ContextCompat.getDrawable(
            mContext,
            R.drawable.corner_radius23_redff3333
        )
        mViewBinding!!.flVerifyLoading.visibility = View.INVISIBLE
        mViewBinding!!.tvErrorToast.text = errorToast
        mViewBinding!!.tvErrorToast.visibility = View.VISIBLE
    }

    fun setForgetPassword(forgetPassword: View.OnClickListener?): WalletVerifyDialog {
        this.forgetPassword = forgetPassword
        return this
    }

    override fun setUiBeforeShow() {
        // Giving the loading overlay a click listener makes it clickable, so taps on it are
        // handled here.
        mViewBinding!!.flVerifyLoading.setOnClickListener(View.OnClickListener {view->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        })
        mViewBinding!!.ivCancel.setOnClickListener(View.OnClickListener { v ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        })
        // If no ConfirmClickListener is set, the click is only tracked.
        mViewBinding!!.buttonOK.setOnClickListener(View.OnClickListener { v ->
            if (confirmClickListener != null) {
                // Trims every character at or below the space character from both ends, which
                // covers spaces, tabs and newlines. For "  ab1 ", start moves to 2, end moves from
                // 5 to 4, and the result is "ab1". An empty or all-blank entry ends with start
                // past end, which gives an empty string.
                var mEdit = mViewBinding!!.etPassWord.text.toString()
                var start = 0
                var end = mEdit.length - 1
                var first = true

                while (start <= end) {
                    val index = if (first) start else end
                    val isSpace = mEdit[index] <= ' '

                    if (first) {
                        if (!isSpace) {
                            first = false
                        } else {
                            start++
                        }
                    } else if (isSpace) {
                        end--
                    } else {
                        break
                    }
                }
                mEdit = mEdit.subSequence(start, (end + 1)).toString()
                if (TextUtils.isEmpty(mEdit)) {
                    // The built-in message reads "password cannot be empty".
                    if (TextUtils.isEmpty(nullToast)) {
                        ToastUtil.showToastShort(mContext, "密码不能为空")
                    } else {
                        ToastUtil.showToastShort(mContext, nullToast)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return@OnClickListener
                }
                // The overlay and grey button stay until setErrorToast or the next show() puts
                // them back to the idle look.
                mViewBinding!!.flVerifyLoading.visibility = View.VISIBLE
                mViewBinding!!.buttonOK.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.corner_radius23_graycc
                )
                confirmClickListener!!.confirmClick(mEdit)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        })
        mViewBinding!!.tvForgetToast.setOnClickListener(View.OnClickListener { v->
            if (forgetPassword!=null){
                // The listener receives a null View instead of the clicked link, and then the
                // dialog closes. Without a listener, the click is only tracked.
                forgetPassword!!.onClick(null);
                dismiss()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        })
    }

    /**
     * Runs after super.show() so that each showing starts from the idle state: empty input, hidden
     * error text, hidden overlay and a red button. The safe calls skip the reset if the binding
     * has not been inflated.
     */
    override fun show() {
        super.show()
        mViewBinding?.etPassWord?.setText("")
        mViewBinding?.tvErrorToast?.visibility = View.INVISIBLE
        mViewBinding?.flVerifyLoading?.visibility = View.INVISIBLE
        mViewBinding?.buttonOK?.background = ContextCompat.getDrawable(
            mContext,
            R.drawable.corner_radius23_redff3333
        )
    }

    /**
     * confirmClick is called only with the trimmed, non-empty password.
     */
    interface ConfirmClickListener {
        fun confirmClick(passWord: String?)
    }
}
