/*
 * Shows plain-text toasts centered on screen using a custom layout. Every method inflates a new
 * view, sets its single text field and wraps it in a new Toast with center gravity and the
 * requested duration. makeToast hands back the unshown toast, while the two show overloads display
 * it at once.
 */
package com.volcengine.effectone.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes

import com.volcano.publish.album.R

object EOToaster {

    @SuppressLint("InflateParams")
    fun makeToast(context: Context, message: String, duration :Int = Toast.LENGTH_SHORT): Toast {
        val view = LayoutInflater.from(context).inflate(R.layout.eo_toast_layout, null)
        val textView = view.findViewById<TextView>(R.id.eo_toast_tv)
        textView.text = message
        val toast = Toast(context)
        // Center gravity with zero offsets, unlike EOStateToaster, which anchors its toasts at the
        // top.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = duration
        toast.view = view
        return toast
    }

    @SuppressLint("InflateParams")
    fun show(context: Context, @StringRes message: Int, duration :Int = Toast.LENGTH_SHORT) {
        val view = LayoutInflater.from(context).inflate(R.layout.eo_toast_layout, null)
        val textView = view.findViewById<TextView>(R.id.eo_toast_tv)
        // A missing resource id makes getText throw before any toast is created.
        textView.text = context.getText(message)
        val toast = Toast(context)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = duration
        toast.view = view
        toast.show()
    }

    @SuppressLint("InflateParams")
    fun show(context: Context, message: String, duration :Int = Toast.LENGTH_SHORT) {
        val view = LayoutInflater.from(context).inflate(R.layout.eo_toast_layout, null)
        val textView = view.findViewById<TextView>(R.id.eo_toast_tv)
        textView.text = message
        val toast = Toast(context)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = duration
        toast.view = view
        toast.show()
    }
}
