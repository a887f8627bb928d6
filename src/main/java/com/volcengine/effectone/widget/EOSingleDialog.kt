/*
 * Shows a one-button dialog whose message and confirm label come from a Builder. Callers chain
 * Builder setters, then create() attaches the builder to a new dialog through the buider field,
 * and show() also displays it. onCreate reads the builder only when the dialog is first created,
 * so setter calls made after that do not change the views on screen. Clicking the confirm button
 * dismisses the dialog before running the optional listener.
 */
package com.volcengine.effectone.widget

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.volcano.publish.album.R

class EOSingleDialog(context: Context) : BaseDialog(context, R.style.EOTransparentDialog) {

    private var contentView: TextView? = null
    private var confirmView: TextView? = null
    /**
     * Read once in onCreate; if it is still null then, the layout keeps its defaults and the
     * confirm button gets no click handler.
     */
    var buider: Builder? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.eo_base_layout_simple_dialog)
        contentView = findViewById(R.id.one_simple_dialog_content)
        confirmView = findViewById(R.id.one_simple_dialog_confirm)
        // Touches outside the dialog do not cancel it.
        setCanceledOnTouchOutside(false)
        buider?.run {
            contentView?.run {
                // An empty content, which is the Builder default, hides the message view entirely
                // instead of leaving a blank text area.
                if (mContent.isEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = mContent
                }
            }

            confirmView?.run {
                text = mConfirmText
                setOnClickListener {
                    dismiss()
                    // The listener runs only after dismiss() has been called; a null listener just
                    // closes the dialog.
                    mConfirmListener?.onClick()
                }
            }
        }
    }

    class Builder(val context: Context) {
        var mConfirmListener: OnConfirmListener? = null

        var mConfirmText: CharSequence = ""

        var mContent: CharSequence = ""

        fun setConfirmButton(confirmText: CharSequence, confirmListener: OnConfirmListener? = null): Builder {
            this.mConfirmText = confirmText
            this.mConfirmListener = confirmListener
            return this
        }

        /**
         * The resource id is resolved at once through context.getText, which throws if the id does
         * not exist.
         */
        fun setConfirmButton(confirmTextId: Int, confirmListener: OnConfirmListener? = null): Builder {
            this.mConfirmText = context.getText(confirmTextId)
            this.mConfirmListener = confirmListener
            return this
        }

        fun setConfirmListener(confirmListener: OnConfirmListener): Builder {
            this.mConfirmListener = confirmListener
            return this
        }

        fun setContent(contentId: Int): Builder {
            this.mContent = context.getText(contentId)
            return this
        }

        fun setContent(content: CharSequence): Builder {
            this.mContent = content
            return this
        }

        fun setConfirmText(confirmTextId: Int): Builder {
            this.mConfirmText = context.getText(confirmTextId)
            return this
        }

        fun setConfirmText(confirmText: CharSequence): Builder {
            this.mConfirmText = confirmText
            return this
        }

        fun show(): EOSingleDialog {
            val dialog = create()
            dialog.show()
            return dialog
        }

        /**
         * Does not show the dialog; the dialog keeps a reference to this builder, so setters
         * called before its onCreate still affect what it displays.
         */
        fun create(): EOSingleDialog {
            val dialog = EOSingleDialog(context)
            dialog.buider = this
            return dialog
        }
    }

    interface OnConfirmListener {
        fun onClick()
    }
}
