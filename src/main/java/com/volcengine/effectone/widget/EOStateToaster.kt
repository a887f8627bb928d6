/*
 * Builds top-anchored toasts that pair a message with a success or failure icon, using a custom
 * inflated layout. Each method inflates a fresh view, sets the text, picks the icon drawable from
 * ToastType and attaches the view to a new Toast with top gravity and the requested duration.
 * makeToast returns the toast unshown so the caller can show or cancel it, while both show
 * overloads display it immediately. The three methods repeat the same setup, so a layout or icon
 * change has to be made in each.
 */
package com.volcengine.effectone.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes

import com.volcano.publish.album.R

object EOStateToaster {

    enum class ToastType{
        SUCCESS,
        FAILURE
    }

    /**
     * The view is inflated with a null parent, so the root layout parameters from the XML are not
     * applied; the lint warning for that is suppressed.
     */
    @SuppressLint("InflateParams")
    fun makeToast(context: Context, message: String, type: ToastType = ToastType.SUCCESS, duration :Int = Toast.LENGTH_SHORT): Toast {
        val view = LayoutInflater.from(context).inflate(R.layout.eo_base_state_toast_layout, null)
        val textView = view.findViewById<TextView>(R.id.eo_state_toast_tv)
        val iconView = view.findViewById<ImageView>(R.id.eo_state_toast_iv)
        textView.text = message
        // SUCCESS is the default type, so callers that pass no type get the success icon.
        when (type) {
            ToastType.SUCCESS -> {
                iconView.setImageResource(R.drawable.eo_base_success_icon)
            }
            ToastType.FAILURE -> {
                iconView.setImageResource(R.drawable.eo_base_failure_icon)
            }
        }
        val toast = Toast(context)
        // Zero offsets leave the toast exactly at the TOP gravity position.
        toast.setGravity(Gravity.TOP, 0, 0)
        toast.duration = duration
        toast.view = view
        return toast
    }

    @SuppressLint("InflateParams")
    fun show(context: Context, @StringRes message: Int, type: ToastType = ToastType.SUCCESS, duration :Int = Toast.LENGTH_SHORT) {
        val view = LayoutInflater.from(context).inflate(R.layout.eo_base_state_toast_layout, null)
        val textView = view.findViewById<TextView>(R.id.eo_state_toast_tv)
        val iconView = view.findViewById<ImageView>(R.id.eo_state_toast_iv)
        // getText keeps any styling defined in the string resource, while the String overload
        // takes plain text.
        textView.text = context.getText(message)
        when (type) {
            ToastType.SUCCESS -> {
                iconView.setImageResource(R.drawable.eo_base_success_icon)
            }
            ToastType.FAILURE -> {
                iconView.setImageResource(R.drawable.eo_base_failure_icon)
            }
        }
        val toast = Toast(context)
        toast.setGravity(Gravity.TOP, 0, 0)
        toast.duration = duration
        toast.view = view
        toast.show()
    }

    @SuppressLint("InflateParams")
    fun show(context: Context, message: String, type: ToastType = ToastType.SUCCESS, duration :Int = Toast.LENGTH_SHORT) {
        val view = LayoutInflater.from(context).inflate(R.layout.eo_base_state_toast_layout, null)
        val textView = view.findViewById<TextView>(R.id.eo_state_toast_tv)
        val iconView = view.findViewById<ImageView>(R.id.eo_state_toast_iv)
        textView.text = message
        when (type) {
            ToastType.SUCCESS -> {
                iconView.setImageResource(R.drawable.eo_base_success_icon)
            }
            ToastType.FAILURE -> {
                iconView.setImageResource(R.drawable.eo_base_failure_icon)
            }
        }
        val toast = Toast(context)
        toast.setGravity(Gravity.TOP, 0, 0)
        toast.duration = duration
        toast.view = view
        toast.show()
    }
}
