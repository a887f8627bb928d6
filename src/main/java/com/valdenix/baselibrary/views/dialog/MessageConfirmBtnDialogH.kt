/*
 * Shows a non-cancelable message dialog with an optional title, an optional message and up to two
 * buttons separated by a vertical line, and reports taps to an optional
 * IConfirmCancelClickListener. The setters only store values in fields and return this for
 * chaining. onCreateView reads those fields once while inflating, so the setters must be called
 * before the view is created. setUiBeforeShow then wires both buttons on the same binding.
 */
package com.valdenix.baselibrary.views.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.valdenix.baselibrary.databinding.BaseDialogMessageBtnHBinding
import com.valdenix.baselibrary.views.dialog.base.BaseDialog

/**
 * 可配置左右按钮 中间一条竖线
 */
class MessageConfirmBtnDialogH(context: Context?) : BaseDialog<MessageConfirmBtnDialogH>(context!!) {
    private var mViewBinding: BaseDialogMessageBtnHBinding? = null
    private var titleStr: String? = null
    private var messageStr: String? = null
    private var btnClickListener: IConfirmCancelClickListener? = null
    /**
     * Both buttons start shown, and the setHidden methods clear these flags.
     */
    private var showRightBtn = true
    private var showLeftBtn = true

    //按钮文字
    private var leftBtnText: String? = null
    private var rightBtnText: String? = null
    override fun onCreateView(): View {
        dismissAnim(null)
        isCancelable = false
        isCanceledOnTouchOutside = false
        mViewBinding = BaseDialogMessageBtnHBinding.inflate(LayoutInflater.from(mContext))
        // A null or empty title or message hides its view with GONE instead of leaving it blank.
        if (!TextUtils.isEmpty(titleStr)) {
            mViewBinding!!.textViewTitle.text = titleStr
        } else {
            mViewBinding!!.textViewTitle.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(messageStr)) {
            mViewBinding!!.textViewMessage.text = messageStr
        } else {
            mViewBinding!!.textViewMessage.visibility = View.GONE
        }
        if (!showLeftBtn) {
            mViewBinding!!.buttonLeft.visibility = View.GONE
        }
        if (!showRightBtn) {
            mViewBinding!!.buttonRight.visibility = View.GONE
        }
        // Button text is applied after the hide flags and forces the button VISIBLE, so
        // setHiddenLeftBtn followed by setLeftBtnText("OK") still shows the left button.
        if (!TextUtils.isEmpty(leftBtnText)) {
            mViewBinding!!.buttonLeft.text = leftBtnText
            mViewBinding!!.buttonLeft.visibility = View.VISIBLE
        }
        if (!TextUtils.isEmpty(rightBtnText)) {
            mViewBinding!!.buttonRight.text = rightBtnText
            mViewBinding!!.buttonRight.visibility = View.VISIBLE
        }
        //如果有一个按钮没显示 隐藏竖线
        if (mViewBinding!!.buttonRight.visibility == View.VISIBLE && mViewBinding!!.buttonLeft.visibility == View.VISIBLE) {
        } else {
            // Reached when either button is not VISIBLE, for example after setHiddenRightBtn with
            // no right text, so no divider sits beside a single button.
            mViewBinding!!.viewVLine.visibility = View.GONE
        }
        return mViewBinding!!.root
    }

    fun setClickListener(btnClickListener: IConfirmCancelClickListener?): MessageConfirmBtnDialogH {
        this.btnClickListener = btnClickListener
        return this
    }

    fun setHiddenLeftBtn(): MessageConfirmBtnDialogH {
        showLeftBtn = false
        return this
    }

    fun setHiddenRightBtn(): MessageConfirmBtnDialogH {
        showRightBtn = false
        return this
    }

    fun setLeftBtnText(leftBtnText: String?): MessageConfirmBtnDialogH {
        this.leftBtnText = leftBtnText
        return this
    }

    fun setRightBtnText(rightBtnText: String?): MessageConfirmBtnDialogH {
        this.rightBtnText = rightBtnText
        return this
    }

    fun setTextViewMessage(messageStr: String?): MessageConfirmBtnDialogH {
        this.messageStr = messageStr
        return this
    }

    fun setTextViewTitle(titleStr: String?): MessageConfirmBtnDialogH {
        this.titleStr = titleStr
        return this
    }

    override fun setUiBeforeShow() {
        // Each button calls its listener method first and then dismisses, and with no listener a
        // tap only closes the dialog.
        mViewBinding!!.buttonRight.setOnClickListener {
            if (btnClickListener != null) {
                btnClickListener!!.btnRightClick()
            }
            dismiss()
        }
        mViewBinding!!.buttonLeft.setOnClickListener {
            if (btnClickListener != null) {
                btnClickListener!!.btnLeftClick()
            }
            dismiss()
        }
    }

}
