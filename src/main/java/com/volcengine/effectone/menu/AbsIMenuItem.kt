/*
 * Gives menu items shared storage for the injected root and icon views, plus helpers that set the
 * icon from a resource item or from provideIcon, and toggle visibility. Every helper does nothing
 * until the matching view is injected.
 */
package com.volcengine.effectone.menu

import android.view.View
import android.widget.ImageView
import com.volcengine.effectone.EffectOneSdk
import com.volcengine.effectone.data.IEOResourceItem
import com.volcengine.effectone.image.ImageOption

abstract class AbsIMenuItem : IMenuItem {

    final override var rootView: View? = null
        private set

    final override var iconView: ImageView? = null
        private set

    override fun injectRootView(rootView: View) {
        this.rootView = rootView
    }

    override fun injectIconView(iconView: ImageView) {
        this.iconView = iconView
    }

    fun updateIcon(resource: IEOResourceItem?) {
        resource ?: run {
            updateIcon()
            return
        }

        iconView?.let {
            // The size comes from the view's current width and height, which are zero before
            // layout.
            EffectOneSdk.imageLoader.loadImageView(it, resource, option = ImageOption.Builder().width(it.width).height(it.height).build())
        }
    }

    fun updateIcon() {
        iconView?.setImageResource(provideIcon())
    }

    fun show() {
        rootView?.visibility = View.VISIBLE
    }

    fun hide() {
        rootView?.visibility = View.GONE
    }
}
