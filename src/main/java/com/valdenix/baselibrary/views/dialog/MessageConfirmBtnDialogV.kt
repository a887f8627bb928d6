/*
 * Builds and shows a modal message dialog with a title, a message and up to two buttons,
 * configured through chained setters that return the dialog itself. The setters only store values
 * in fields. onCreateView reads those fields when it inflates the layout, and onAttachedToWindow
 * applies the same rules again. This means values stored after the view is built but before the
 * window attaches still reach the views. setUiBeforeShow wires both buttons so that each one
 * reports to the listener and then closes the dialog.
 */
package com.valdenix.baselibrary.views.dialog

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.text.method.MovementMethod
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.valdenix.baselibrary.databinding.BaseDialogMessageBtnVBinding
import com.valdenix.baselibrary.views.dialog.base.BaseDialog

class MessageConfirmBtnDialogV(context: Activity?) : BaseDialog<MessageConfirmBtnDialogV>(context!!) {
    private var btnClickListener: IConfirmCancelClickListener? = null
    private var dialogClickListener: ClickListener? = null
    private var titleStr: String? = null
    private var messageStr: CharSequence? = null
    private var leftBtnText: String? = null
    /**
     * Colour resource id for the left button text; 0 means none was chosen, so the layout's own
     * colour stays.
     */
    private var leftBtnTextColor = 0
    private var rightBtnText: String? = null
    private var showRightBtn = true
    private var showLeftBtn = true
    private var movementMethod: MovementMethod? = null
    private var mViewBinding: BaseDialogMessageBtnVBinding? = null

    override fun onCreateView(): View {
        dismissAnim(null)
        // Back presses and taps outside the dialog cannot close it, so only the two buttons
        // dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // The binding is kept in a field because setUiBeforeShow and onAttachedToWindow work on
        // the same views, and requireNotNull there depends on this method having run first.
        mViewBinding = BaseDialogMessageBtnVBinding.inflate(
            LayoutInflater.from(mContext)
        ).apply {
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
            if (movementMethod != null) {
                textViewMessage.movementMethod = movementMethod
            }
            // Non-empty left text forces the button visible, so setHiddenLeftBtn() followed by
            // setLeftBtnText("OK") still shows the button; the hide flags only hold when no text
            // is given.
            if (!TextUtils.isEmpty(leftBtnText)) {
                buttonLeft.text = leftBtnText
                if (leftBtnTextColor != 0) {
                    buttonLeft.setTextColor(ContextCompat.getColor(mContext, leftBtnTextColor))
                }
                buttonLeft.visibility = View.VISIBLE
            }
            if (!TextUtils.isEmpty(rightBtnText)) {
                buttonRight.text = rightBtnText
                buttonRight.visibility = View.VISIBLE
            }
            // The divider between the buttons stays only when both texts are non-empty; for
            // example, left "Cancel" with no right text hides it.
            if (TextUtils.isEmpty(leftBtnText) || TextUtils.isEmpty(rightBtnText)) {
                viewVLine.visibility = View.GONE
            }
        }
        return requireNotNull(mViewBinding).root
    }


    /**
     * Each button calls the listener if one is set and then dismisses the dialog, so the dialog
     * closes even when no listener was given.
     */
    override fun setUiBeforeShow() {
        requireNotNull(mViewBinding).apply {
            buttonRight.setOnClickListener {
                if (btnClickListener != null) {
                    btnClickListener!!.btnRightClick()
                }
                dialogClickListener?.onDialogRightBtnClick(this@MessageConfirmBtnDialogV, it)
                dismiss()
            }
            buttonLeft.setOnClickListener {
                if (btnClickListener != null) {
                    btnClickListener!!.btnLeftClick()
                }
                dialogClickListener?.onDialogLeftBtnClick(this@MessageConfirmBtnDialogV, it)
                dismiss()
            }
        }
    }

    fun setClickListener(btnClickListener: IConfirmCancelClickListener?): MessageConfirmBtnDialogV {
        this.btnClickListener = btnClickListener
        return this
    }

    /**
     * Same two buttons, with the dialog and the tapped view handed to the listener.
     */
    fun setClickListener(clickListener: ClickListener?): MessageConfirmBtnDialogV {
        this.dialogClickListener = clickListener
        return this
    }

    interface ClickListener {
        fun onDialogLeftBtnClick(dialog: Dialog, view: View)
        fun onDialogRightBtnClick(dialog: Dialog, view: View)
    }

    fun setTextViewTitle(titleStr: String?): MessageConfirmBtnDialogV {
        this.titleStr = titleStr
        return this
    }

    /**
     * Once the view exists, non-empty text is pushed straight into it. Empty text is only stored,
     * and onAttachedToWindow then hides the message view.
     */
    fun setTextViewMessage(messageStr: CharSequence?): MessageConfirmBtnDialogV {
        this.messageStr = messageStr
        if(!TextUtils.isEmpty(messageStr)){
            mViewBinding?.apply { textViewMessage.text = messageStr }
        }
        return this
    }

    fun setLeftBtnText(leftBtnText: String?): MessageConfirmBtnDialogV {
        this.leftBtnText = leftBtnText
        return this
    }

    /**
     * The resource id is stored here and resolved through ContextCompat.getColor only when the
     * views are filled.
     */
    fun setLeftBtnTextColor(@ColorRes color: Int): MessageConfirmBtnDialogV {
        leftBtnTextColor = color
        return this
    }


    fun setRightBtnText(rightBtnText: String?): MessageConfirmBtnDialogV {
        this.rightBtnText = rightBtnText
        return this
    }

    fun setHiddenLeftBtn(): MessageConfirmBtnDialogV {
        showLeftBtn = false
        return this
    }

    fun setHiddenRightBtn(): MessageConfirmBtnDialogV {
        showRightBtn = false
        return this
    }

    /**
     * A movement method such as a link movement method lets clickable spans in a CharSequence
     * message react to taps.
     */
    fun setMessageMovementMethod(movementMethod: MovementMethod): MessageConfirmBtnDialogV {
        this.movementMethod = movementMethod
        return this
    }

    /**
     * Applies the same rules as onCreateView to the fields' current values. A title or message
     * that was set to GONE is never made visible again here.
     */
    override fun onAttachedToWindow() {
        mViewBinding?.apply {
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
            if (movementMethod != null) {
                textViewMessage.movementMethod = movementMethod
            }
            if (!TextUtils.isEmpty(leftBtnText)) {
                buttonLeft.text = leftBtnText
                if (leftBtnTextColor != 0) {
                    buttonLeft.setTextColor(ContextCompat.getColor(mContext, leftBtnTextColor))
                }
                buttonLeft.visibility = View.VISIBLE
            }
            if (!TextUtils.isEmpty(rightBtnText)) {
                buttonRight.text = rightBtnText
                buttonRight.visibility = View.VISIBLE
            }
            if (TextUtils.isEmpty(leftBtnText) || TextUtils.isEmpty(rightBtnText)) {
                viewVLine.visibility = View.GONE
            }
        }
        super.onAttachedToWindow()
    }
}
