/*
 * Holds style settings (a default font provider, a view configuration callback and a font source)
 * and registers itself with StyleCentre and AVViewConfig on launch. Every getter runs the stored
 * lazyInitializer once first, so a block set through Cukaie.style fills these fields on the first
 * read.
 */
package com.ss.android.ugc.tools.launcher

import android.graphics.Typeface
import com.ss.android.ugc.tools.AVViewConfig
import com.ss.android.ugc.tools.view.style.IFontSource
import com.ss.android.ugc.tools.view.style.StyleCentre

class StyleLaunchComponent : IStyleLaunchHandler, ILaunchComponent {
    /**
     * Returns the provider function itself, so no Typeface is created until the caller invokes it.
     */
    override val defaultFont: (() -> Typeface)?
        get() {
            invokeLazyInitializer()
            return defaultFontProvider
        }

    /**
     * Likewise returns the stored callback without calling it; the receiver decides when to apply
     * it to an AVViewConfig.
     */
    override val viewConfig: ((AVViewConfig) -> Unit)?
        get() {
            invokeLazyInitializer()
            return viewConfigure
        }

    private var fontSourceValue: IFontSource? = null
    override val fontSource: IFontSource?
        get() {
            invokeLazyInitializer()
            return fontSourceValue
        }

    private var defaultFontProvider: (() -> Typeface)? = null
    private var viewConfigure: ((AVViewConfig) -> Unit)? = null

    var lazyInitializer: ((IStyleLaunchHandler) -> Unit)? = null

    /**
     * This one is public, so outside code can run the pending block without reading a property.
     * The lock and the inner null check keep it to one run per assignment.
     */
    fun invokeLazyInitializer() {
        lazyInitializer?.takeIf { it != null }?.let {
            synchronized(this) {
                lazyInitializer?.invoke(this@StyleLaunchComponent)
                lazyInitializer = null
            }
        }
    }

    override fun defaultFont(provider: () -> Typeface) {
        this.defaultFontProvider = provider
    }

    override fun fontSource(source: IFontSource) {
        this.fontSourceValue = source
    }

    override fun launch() {
        launch(false)
    }

    override fun viewConfig(configure: (AVViewConfig) -> Unit) {
        this.viewConfigure = configure
    }

    /**
     * Both receivers get the same delay flag.
     */
    override fun launch(delay: Boolean) {
        StyleCentre.setStyleLaunchHandler(this, delay)
        AVViewConfig.setStyleLaunchHandler(this, delay)
    }

}
