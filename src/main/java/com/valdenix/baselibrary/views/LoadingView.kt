/*
 * Image view that plays the library's page-loading GIF, which Glide loads into it as soon as it is
 * constructed.
 */
package com.valdenix.baselibrary.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.valdenix.baselibrary.R

class LoadingView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatImageView(context!!, attrs, defStyle) {

    init {
        initView()
    }

    private fun initView() {
        Glide.with(context)
                .asGif()
                .load(R.drawable.page_loading)
                .into(this)
    }
}
