/*
 * Builds and shows a two-button confirmation dialog whose texts, listeners and outside-touch
 * behaviour are collected on a Builder. Builder.create hands the builder itself to the new dialog
 * through buider, and onCreate later reads it to fill the layout's title, content, confirm and
 * cancel views. Because the views are filled only when onCreate runs, the builder must be attached
 * before the dialog is created. Each button click dismisses the dialog, then runs the matching
 * listener, then reports the click to the analytics helper.
 */
package com.volcengine.effectone.widget

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.volcano.publish.album.R

class EOCommonDialog(
    context: Context
) : BaseDialog(context, R.style.EOTransparentDialog) {

    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var confirmView: TextView? = null
    private var cancelView: TextView? = null
    /**
     * Set by Builder.create and kept as a shared reference, so the dialog sees whatever the
     * builder holds at creation time and, for listeners, at click time.
     */
    var buider: Builder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.eo_base_layout_common_dialog)

        titleView = findViewById(R.id.one_common_dialog_title)
        contentView = findViewById(R.id.one_common_dialog_content)
        cancelView = findViewById(R.id.one_common_dialog_cancel)
        confirmView = findViewById(R.id.one_common_dialog_confirm)

        // With no builder attached, outside touches never cancel the dialog, and the views keep
        // the layout's defaults with no click listeners.
        setCanceledOnTouchOutside(buider?.canceledOnTouchOutside ?: false)
        buider?.let {
            titleView?.let { view ->
                if (it.mTitle.isEmpty()) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = View.VISIBLE
                    view.text = it.mTitle
                }
            }
            contentView?.let { view ->
                if (it.mContent.isEmpty()) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = View.VISIBLE
                    view.text = it.mContent
                }
            }

            confirmView?.let { view ->
                view.text = it.mConfirmText
                view.setOnClickListener { v ->
                    dismiss()
                    it.mConfirmListener?.onClick()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }

            cancelView?.let { view ->
                view.text = it.mCancelText
                view.setOnClickListener { v ->
                    dismiss()
                    it.mCancelListener?.onClick()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }
        }
    }

    /**
     * Collects dialog settings through chainable setters that each return the same builder.
     * Overloads taking an Int resolve a string resource through context.getText.
     */
    class Builder(
        val context: Context
    ) {
        var mConfirmListener: OnConfirmListener? = null
        var mConfirmText: CharSequence = ""
        var mCancelListener: OnCancelListener? = null
        var mCancelText: CharSequence = ""
        var mTitle: CharSequence = ""
        var mContent: CharSequence = ""
        var canceledOnTouchOutside = false

        fun setConfirmListener(confirmListener: OnConfirmListener): Builder {
            mConfirmListener = confirmListener
            return this
        }

        fun setConfirmText(confirmText: CharSequence): Builder {
            mConfirmText = confirmText
            return this
        }

        fun setConfirmText(confirmTextId: Int): Builder {
            mConfirmText = context.getText(confirmTextId)
            return this
        }

        /**
         * Replaces both text and listener together; calling it without a listener clears any
         * earlier one, leaving a button that only dismisses.
         */
        fun setConfirmButton(confirmText: CharSequence,
                             confirmListener: OnConfirmListener? = null): Builder {
            mConfirmText = confirmText
            mConfirmListener = confirmListener
            return this
        }

        fun setConfirmButton(confirmTextId: Int,
                             confirmListener: OnConfirmListener? = null): Builder {
            mConfirmText = context.getText(confirmTextId)
            mConfirmListener = confirmListener
            return this
        }

        fun setCancelListener(cancelListener: OnCancelListener): Builder {
            mCancelListener = cancelListener
            return this
        }

        fun setCancelText(cancelText: CharSequence): Builder {
            mCancelText = cancelText
            return this
        }

        fun setCancelText(cancelTextId: Int): Builder {
            mCancelText = context.getText(cancelTextId)
            return this
        }

        fun setCancelButton(cancelText: CharSequence,
                            cancelListener: OnCancelListener? = null): Builder {
            mCancelText = cancelText
            mCancelListener = cancelListener
            return this
        }

        fun setCancelButton(cancelTextId: Int,
                            cancelListener: OnCancelListener? = null): Builder {
            mCancelText = context.getText(cancelTextId)
            mCancelListener = cancelListener
            return this
        }

        fun setTitle(title: CharSequence): Builder {
            mTitle = title
            return this
        }

        fun setTitle(titleId: Int): Builder {
            mTitle = context.getText(titleId)
            return this
        }

        fun setContent(content: CharSequence): Builder {
            mContent = content
            return this
        }

        fun setContent(contentId: Int): Builder {
            mContent = context.getText(contentId)
            return this
        }

        fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): Builder {
            this.canceledOnTouchOutside = canceledOnTouchOutside
            return this
        }


        /**
         * Creates the dialog without showing it. Text changes made on this builder afterwards
         * still apply if they happen before the dialog's onCreate runs.
         */
        fun create(): EOCommonDialog {
            val dialog = EOCommonDialog(context)
            dialog.buider = this
            return dialog
        }

        /**
         * Shorthand for create followed by show; the dialog is returned so the caller can dismiss
         * it later.
         */
        fun show(): EOCommonDialog {
            val dialog = create()
            dialog.show()
            return dialog
        }
    }

    /**
     * The two buttons use separate listener types, each with a no-argument onClick that fires
     * after dismissal.
     */
    interface OnConfirmListener {
        fun onClick()
    }

    interface OnCancelListener {
        fun onClick()
    }
}
