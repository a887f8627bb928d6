/*
 * Shows a modal message dialog with a title, a start-aligned message and up to two buttons,
 * configured through chained setters that store values in fields. onCreateView reads those fields
 * once, when it inflates the layout. There is no later refresh, so the setters must be called
 * before the view is built. Unlike the confirm variant, the buttons only report clicks to the
 * listener and never close the dialog. The listener's owner has to dismiss it.
 */
package com.valdenix.baselibrary.views.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import com.valdenix.baselibrary.databinding.BaseDialogMessageBtnVBinding
import com.valdenix.baselibrary.views.dialog.base.BaseDialog

class MessageNoDismissDialogV(context: Activity?) : BaseDialog<MessageNoDismissDialogV>(context!!) {
    private var btnClickListener: IConfirmCancelClickListener? = null
    private var titleStr: String? = null
    private var messageStr: String? = null
    private var leftBtnText: String? = null
    private var rightBtnText: String? = null
    private var showRightBtn = true
    private var showLeftBtn = true
    private var mViewBinding: BaseDialogMessageBtnVBinding? = null
    override fun onCreateView(): View {
        dismissAnim(null)
        // With cancelling and outside taps disabled and no dismiss on the buttons, the dialog
        // stays up until code outside it calls dismiss.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        mViewBinding = BaseDialogMessageBtnVBinding.inflate(
            LayoutInflater.from(mContext)
        )
        mViewBinding?.apply {
            // The message is aligned to the start edge in code, whatever gravity the shared layout
            // sets.
            textViewMessage.gravity = Gravity.START
            if (!TextUtils.isEmpty(titleStr)) {
                textViewTitle.text = titleStr
            } else {
                textViewTitle.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(messageStr)) {
                textViewMessage.text = messageStr
            } else {
                textViewMessage.visibility = View.GONE
            }
            if (!showLeftBtn) {
                buttonLeft.visibility = View.GONE
            }
            if (!showRightBtn) {
                buttonRight.visibility = View.GONE
            }
            // Non-empty text makes the button visible even after setHiddenLeftBtn or
            // setHiddenRightBtn, so the hide flags only hold when no text is given.
            if (!TextUtils.isEmpty(leftBtnText)) {
                buttonLeft.text = leftBtnText
                buttonLeft.visibility = View.VISIBLE
            }
            if (!TextUtils.isEmpty(rightBtnText)) {
                buttonRight.text = rightBtnText
                buttonRight.visibility = View.VISIBLE
            }
            // The divider is kept only when both button texts are non-empty.
            if (TextUtils.isEmpty(leftBtnText) || TextUtils.isEmpty(rightBtnText)) {
                viewVLine.visibility = View.GONE
            }
        }
        return requireNotNull(mViewBinding).root
    }

    /**
     * Clicks are forwarded only; with a null listener the buttons do nothing, and the dialog
     * cannot be closed from inside.
     */
    override fun setUiBeforeShow() {
        requireNotNull(mViewBinding).apply {
            buttonRight.setOnClickListener { view ->
                if (btnClickListener != null) {
                    btnClickListener!!.btnRightClick()
                }
            }
            buttonLeft.setOnClickListener { view ->
                if (btnClickListener != null) {
                    btnClickListener!!.btnLeftClick()
                }
            }
        }
    }

    fun setClickListener(btnClickListener: IConfirmCancelClickListener?): MessageNoDismissDialogV {
        this.btnClickListener = btnClickListener
        return this
    }

    fun setTextViewTitle(titleStr: String?): MessageNoDismissDialogV {
        this.titleStr = titleStr
        return this
    }

    /**
     * The text is only stored, so a change after the view is built does not reach the screen.
     */
    fun setTextViewMessage(messageStr: String?): MessageNoDismissDialogV {
        this.messageStr = messageStr
        return this
    }

    fun setLeftBtnText(leftBtnText: String?): MessageNoDismissDialogV {
        this.leftBtnText = leftBtnText
        return this
    }

    fun setRightBtnText(rightBtnText: String?): MessageNoDismissDialogV {
        this.rightBtnText = rightBtnText
        return this
    }

    fun setHiddenLeftBtn(): MessageNoDismissDialogV {
        showLeftBtn = false
        return this
    }

    fun setHiddenRightBtn(): MessageNoDismissDialogV {
        showRightBtn = false
        return this
    }
}
