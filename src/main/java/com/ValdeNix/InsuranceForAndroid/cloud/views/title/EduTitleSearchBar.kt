/*
 * Builds a title bar with a back button, a search field, a text button and an image button on the
 * right, inflated once from its binding in every constructor. Setters write straight to views in
 * the shared binding and mostly return the bar so calls can be chained. The search field starts
 * unfocusable, so by default it only acts as a tap target; setSearchFousableTrue makes it editable
 * and focuses it.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.title

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout

import com.ValdeNix.InsuranceForAndroid.base.BaseWebActivity_V2
import com.ValdeNix.InsuranceForAndroid.base.IBaseActivity
import com.ValdeNix.InsuranceForAndroid.databinding.SearchBartitleBinding
import com.ValdeNix.InsuranceForAndroid.utils.Util
import com.ValdeNix.InsuranceForAndroid.view.ClearEditText
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.gif.GifDrawable

class EduTitleSearchBar : FrameLayout {
    /**
     * Set by initView in every constructor, so it is non-null for any method called after
     * construction, which is what each !! below relies on.
     */
    private var mViewBinding: SearchBartitleBinding? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        // attachToRoot is false here, so the root is added to this layout only once, by the
        // addView call at the end of initView.
        mViewBinding = SearchBartitleBinding.inflate(LayoutInflater.from(context), this, false)
        setSearchFocusableFalse()
        // Web activities handle the back button themselves
        mViewBinding!!.titleBarBtnBack.setOnClickListener {
            // Any other host context is cast to IBaseActivity; a failure while hiding the keyboard
            // is only logged, so the back action still runs.
            if (context !is BaseWebActivity_V2) {
                try {
                    Util.hideSystemKeyBoard(context, this.getContext() as IBaseActivity)
                } catch (e: Exception) {
                    Util.showLogError("TAG", "父类隐藏键盘异常")
                }

                (this.getContext() as IBaseActivity).onBackPressed()
            }
        }
        addView(mViewBinding!!.root)
    }

    fun getSearch(): ClearEditText {
        return mViewBinding!!.titleSearch
    }


    fun setButtonRightClick(onClickListener: View.OnClickListener?): EduTitleSearchBar {
        mViewBinding!!.buttonRight.setOnClickListener(onClickListener)
        return this
    }

    fun setButtonRightText(strId: Int): Button {
        // An id of 0 or less hides the button and leaves its text unchanged; the button itself is
        // returned so callers can style it further.
        mViewBinding!!.buttonRight.visibility = if (strId > 0) VISIBLE else GONE
        if (strId > 0) {
            mViewBinding!!.buttonRight.setText(strId)
        }
        return mViewBinding!!.buttonRight
    }

    fun setLeftClick(onClickListener: View.OnClickListener?): EduTitleSearchBar {
        // Replaces the default back handler installed in initView, including its keyboard hiding.
        mViewBinding!!.titleBarBtnBack.setOnClickListener(onClickListener)
        return this
    }

    fun setRightClick(onClickListener: View.OnClickListener?): EduTitleSearchBar {
        mViewBinding!!.imagebuttonTitleright.setOnClickListener(onClickListener)
        return this
    }

    fun setRightSrc(resDraw: Int): EduTitleSearchBar {
        // A non-positive id hides the image button, e.g. 0 gives GONE, and the id is still passed
        // on to setImageResource.
        mViewBinding!!.imagebuttonTitleright.visibility = if (resDraw > 0) VISIBLE else GONE
        mViewBinding!!.imagebuttonTitleright.setImageResource(resDraw)
        return this
    }

    fun setRightSrcGif(resDraw: Int): EduTitleSearchBar {
        mViewBinding!!.imagebuttonTitleright.visibility = if (resDraw > 0) VISIBLE else GONE
        // The resource is decoded through Glide as an animated GIF, using this view's context.
        val builder: RequestBuilder<GifDrawable> = Glide.with(context)
            .asGif()
            .load(resDraw)
        builder.into(mViewBinding!!.imagebuttonTitleright)
        return this
    }

    fun setSearchClick(onClickListener: View.OnClickListener?): EduTitleSearchBar {
        mViewBinding!!.titleSearch.setOnClickListener(onClickListener)
        return this
    }

    fun setSearchFocusableFalse(): EduTitleSearchBar {
        // With both flags cleared, tapping the field gives it no focus and no keyboard, so a
        // listener set with setSearchClick receives the tap instead.
        mViewBinding!!.titleSearch.setFocusable(false)
        mViewBinding!!.titleSearch.setFocusableInTouchMode(false)
        return this
    }

    fun setSearchFousableTrue(): EduTitleSearchBar {
        // Touch-mode focusability is restored before requestFocus, because in touch mode
        // requestFocus fails on a view that is not focusable in touch mode.
        mViewBinding!!.titleSearch.setFocusableInTouchMode(true)
        mViewBinding!!.titleSearch.setFocusable(true)
        mViewBinding!!.titleSearch.requestFocus()
        return this
    }

    fun setTextHint(hintText: String?) {
        mViewBinding!!.titleSearch.hint = hintText
    }
}
